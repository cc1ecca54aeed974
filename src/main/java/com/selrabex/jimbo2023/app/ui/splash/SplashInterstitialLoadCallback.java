/*
 * Receives the result of loading an interstitial for the splash activity. It logs success or
 * failure to analytics and keeps the activity field and InterstitialCache in step with the
 * outcome. On success the ad gets a SplashFullScreenCallback before it is cached, so its later
 * show events are handled there. On failure both the field and the cache are set to null.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adcache.InterstitialCache;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final SplashActivity activity;

    SplashInterstitialLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override //  com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        String errorDescription = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
        String detail = "ByVPN - Error: " + errorDescription;
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", detail);
        Analytics.logEvent(bundle, "SmartDisconnectAd Failed53.0");
        SplashActivity.setSmartDisconnectAd(this.activity, null);
        // Setting both the field and the cache to null keeps them in agreement after a failed
        // load.
        InterstitialCache.store(null);
    }

    @Override //  com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        Analytics.logEvent(bundle, "SmartDisconnectAd Loaded53.0");
        SplashActivity.setSmartDisconnectAd(this.activity, interstitialAd);
        // The ad is read back through the activity's getter, so the callback goes on whatever the
        // field now holds. The null check guards that read.
        InterstitialAd loadedAd = SplashActivity.getSmartDisconnectAd(this.activity);
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new SplashFullScreenCallback(this.activity));
        }
        InterstitialCache.store(interstitialAd);
    }
}
