/*
 * Handles full-screen events of the splash ad loaded by SplashLegacyLoadCallback. Clicks,
 * dismissals, impressions and show failures are logged to analytics. A dismissal, and any show
 * failure whose code is not 1, then clears the activity's splash ad and calls
 * continueAfterSplashAd so the splash flow moves on. The showed event changes nothing.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

public final class SplashLegacyFullScreenCallback extends FullScreenContentCallback {
    final SplashActivity activity;

    SplashLegacyFullScreenCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "ByVPN");
        Analytics.logEvent(bundle, "53.0");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "ByVPN");
        Analytics.logEvent(bundle, "53.0");
        SplashActivity.setSplashAd(this.activity, null);
        SplashActivity.continueAfterSplashAd(this.activity);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        String errorDescription = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        String detail = "ByVPN - Error: " + errorDescription;
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", detail);
        // This event goes straight to the FirebaseAnalytics instance for the context from
        // App.ContextHolder, not through the Analytics helper.
        FirebaseAnalytics.getInstance(App.ContextHolder.get()).logEvent("53.0", bundle);
        // With error code 1 the ad field is kept and the splash does not continue from here. Any
        // other code clears the ad and continues, just as a dismissal does.
        if (adError.getCode() != 1) {
            SplashActivity.setSplashAd(this.activity, null);
            SplashActivity.continueAfterSplashAd(this.activity);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "ByVPN");
        Analytics.logEvent(bundle, "Interstitial53.0");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
    }
}
