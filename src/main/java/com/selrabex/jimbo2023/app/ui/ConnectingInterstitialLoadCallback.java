/*
 * Receives the result of loading the interstitial shown on the connecting screen without a VPN
 * connection, and logs it. On success it stores the ad in the activity and attaches a
 * ConnectingNoVpnAdCallback so later show events are handled. On failure it clears the stored ad
 * and calls the activity's error handler. Both paths end with onAdLoadFinished, so the activity
 * learns the load is over whatever the outcome.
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
 * This class is for ads that appear between the main activity and the connecting activity
 * when the user does not want a connection to VPN.
 */
public final class ConnectingInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final ConnectingActivity activity;

    ConnectingInterstitialLoadCallback(ConnectingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "WithOutVPN");
        Analytics.logEvent(bundle, "IntConAdLoaded53.0");
        ConnectingActivity.setInterstitialAd(activity, interstitialAd);
        // Reads the ad back from the activity so the callback is attached to the ad the activity
        // actually holds; if it holds none, no callback is set.
        InterstitialAd currentAd = ConnectingActivity.getInterstitialAd(activity);
        if (currentAd != null) {
            currentAd.setFullScreenContentCallback(new ConnectingNoVpnAdCallback(activity));
        }
        activity.onAdLoadFinished();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // For a domain "d", code 2 and message "m" this yields "domain: d, code: 2, message: m",
        // and the detail becomes "WithOutVPN - Error:domain: d, code: 2, message: m".
        String errorDescription = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        String detail = "WithOutVPN - Error:" + errorDescription;
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", detail);
        Analytics.logEvent(bundle, "IntConAdFailedToLoad53.0");
        ConnectingActivity.setInterstitialAd(activity, null);
        // handleAdError runs before onAdLoadFinished, so the error is handled before the activity
        // acts on the finished load.
        activity.handleAdError();
        activity.onAdLoadFinished();
    }
}
