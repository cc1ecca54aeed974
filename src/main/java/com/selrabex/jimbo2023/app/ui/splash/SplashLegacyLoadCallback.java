/*
 * Receives the result of loading the splash interstitial and reports it both to the activity and
 * through a shared BooleanRef. Success calls onSplashAdLoaded, stores the ad and attaches a
 * SplashLegacyFullScreenCallback; failure stores null. In both branches loadFinished is set to
 * true as the last step, so once the flag reads true the ad field has already been updated.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import analytics.Analytics;

public final class SplashLegacyLoadCallback extends InterstitialAdLoadCallback {
    final SplashActivity activity;
    /**
     * A mutable box shared with whoever created this callback. Writing element is how the load
     * result reaches them.
     */
    final Ref.BooleanRef loadFinished;

    SplashLegacyLoadCallback(SplashActivity splashActivity, Ref.BooleanRef loadFinished) {
        this.activity = splashActivity;
        this.loadFinished = loadFinished;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        String errorDescription = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
        String detail = "ByVPN - Error: " + errorDescription;
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", detail);
        Analytics.logEvent(bundle, "53.0");
        SplashActivity.setSplashAd(this.activity, null);
        this.loadFinished.element = true;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // The activity is notified before the ad is stored here, so this call runs while the field
        // still holds its previous value.
        SplashActivity.onSplashAdLoaded(this.activity);
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        Analytics.logEvent(bundle, "53.0");
        SplashActivity.setSplashAd(this.activity, interstitialAd);
        InterstitialAd loadedAd = SplashActivity.getSplashAd(this.activity);
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new SplashLegacyFullScreenCallback(this.activity));
        }
        this.loadFinished.element = true;
    }
}
