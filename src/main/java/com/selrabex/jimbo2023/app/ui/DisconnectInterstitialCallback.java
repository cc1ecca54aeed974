/*
 * Handles display events for the interstitial shown on the disconnecting screen, logging each
 * under the "InterstitialDisconnect" label. Dismissal and failure to show both clear the
 * activity's stored interstitial and finish the activity, so the user leaves the screen whether or
 * not the ad was seen. Failure also records the error's domain, code and message in the detail.
 * Show, click and impression events only log, and no broadcast is sent from here.
 */
package com.selrabex.jimbo2023.app.ui;

import analytics.Analytics;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class that handles Interstitial callback events for the ad show.
 * This class is for ads that appear between the disconnection process and the main activity.
 */
public final class DisconnectInterstitialCallback extends FullScreenContentCallback {

    /**
     * Activity whose stored interstitial is cleared, and which is finished, when the ad ends.
     */
    final DisConnectingActivity activity;

    DisconnectInterstitialCallback(DisConnectingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        Analytics.logEvent(bundle, "IntDisAdDismissedFullScreenContent53.0");
        // Clearing before finish leaves the activity holding no used ad.
        DisConnectingActivity.setInterstitialAd(activity, null);
        activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // E.g. domain "d", code 2 and message "m" give the detail "WithoutVPN - Error: domain: d,
        // code: 2, message: m".
        String errorDescription = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        String detail = "WithoutVPN - Error: " + errorDescription;
        Bundle bundle = Analytics.bundleOf("label", "InterstitialDisconnect", "detail", detail);
        Analytics.logEvent(bundle, "IntDisAdFailedToShowFullScreenContent53.0");
        DisConnectingActivity.setInterstitialAd(activity, null);
        // Unlike the connecting screen's callbacks, a failure here calls no error handler; it only
        // clears the ad and finishes.
        activity.finish();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        Analytics.logEvent(bundle, "IntDisAdShowedFullScreenContent53.0");
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = Analytics.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        Analytics.logEvent(bundle, "IntDisAdClicked53.0");
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = Analytics.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        Analytics.logEvent(bundle, "IntDisAdImpression53.0");
    }
}
