/*
 * Receives the result of loading the interstitial for the disconnecting screen and logs it under
 * "InterstitialDisconnect". On success it stores the ad in the activity and attaches a
 * DisconnectInterstitialCallback, so dismissal and show failures close the screen. On failure it
 * clears the stored ad. Both paths end by calling DisConnectingActivity.onAdLoadFinished, so the
 * activity hears that loading is over either way.
 */
package com.selrabex.jimbo2023.app.ui;

import analytics.Analytics;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class that handles Interstitial load callback events for the ad load.
 * This class is for ads that appear between the disconnection process and the main activity.
 */
public final class DisconnectInterstitialLoadCallback extends InterstitialAdLoadCallback {

    final DisConnectingActivity activity;

    DisconnectInterstitialLoadCallback(DisConnectingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Bundle bundle = new Bundle();
        bundle.putString("label", "InterstitialDisconnect");
        bundle.putString("detail", "WithoutVPN");
        Analytics.logEvent(bundle, "IntDisAdLoaded53.0");
        DisConnectingActivity.setInterstitialAd(activity, interstitialAd);
        // Attaches the show callback to the ad the activity actually holds after the setter; if
        // that is null, no callback is set.
        InterstitialAd currentAd = DisConnectingActivity.getInterstitialAd(activity);
        if (currentAd != null) {
            currentAd.setFullScreenContentCallback(new DisconnectInterstitialCallback(activity));
        }
        DisConnectingActivity.onAdLoadFinished(activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        String errorDescription = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        // Built as "WithoutVPN - Error:" with no space, e.g. "WithoutVPN - Error:domain: d, code:
        // 2, message: m".
        String detail = "WithoutVPN - Error:" + errorDescription;
        Bundle bundle = Analytics.bundleOf("label", "InterstitialDisconnect", "detail", detail);
        Analytics.logEvent(bundle, "IntDisAdFailedToLoad53.0");
        // No error handler is called on a load failure; only the stored ad is cleared before the
        // activity is told loading finished.
        DisConnectingActivity.setInterstitialAd(activity, null);
        DisConnectingActivity.onAdLoadFinished(activity);
    }
}
