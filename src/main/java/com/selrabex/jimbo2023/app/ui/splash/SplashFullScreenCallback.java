/*
 * Handles full-screen events of the interstitial that SplashInterstitialLoadCallback attaches it
 * to. Every event is logged to analytics with label Interstitial. The dismiss and failed-to-show
 * events also reset shared state: they clear the activity's ad field, turn off the ad-showing flag
 * in AppSettings, update InterstitialCache and call AdFlow.resume on the activity.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adcache.InterstitialCache;

import adflow.AdFlow;

import kotlin.jvm.internal.Intrinsics;

import settings.AppSettings;

import analytics.Analytics;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    final SplashActivity activity;

    SplashFullScreenCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override //  com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntConAdClicked53.0");
    }

    @Override //  com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntConAdDismissedFullScreenContent53.0");
        SplashActivity.setSmartDisconnectAd(this.activity, null);
        // The showing flag is turned off before resuming, so the resumed flow already sees that no
        // ad is on screen.
        AppSettings.setAdShowing(false);
        InterstitialCache.store(SplashActivity.getSmartDisconnectAd(this.activity));
        AdFlow.resume(this.activity);
    }

    @Override //  com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The error's domain, code and message are joined into one detail string. For example,
        // domain X, code 3 and message Y give "ByVPN - Error: domain: X, code: 3, message: Y".
        String errorDescription = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        String detail = "ByVPN - Error: " + errorDescription;
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", detail);
        Analytics.logEvent(bundle, "IntConAdFailedToShowFullScreenContent53.0");
        SplashActivity.setSmartDisconnectAd(this.activity, null);
        // A failed show stores null explicitly, so this ad is not handed back to the cache.
        InterstitialCache.store(null);
        AppSettings.setAdShowing(false);
        AdFlow.resume(this.activity);
    }

    @Override //  com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntConAdImpression53.0");
    }

    @Override //  com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntConAdShowedFullScreenContent53.0");
    }
}
