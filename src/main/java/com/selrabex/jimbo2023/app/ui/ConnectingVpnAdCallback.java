/*
 * Handles display events for the interstitial on the connecting screen when a VPN connection is
 * being made, logging each with a "ByVPN" detail. Dismissal always broadcasts the connected UI
 * state, then also sends the stop-and-disconnect broadcast if the activity has a disconnect
 * pending, and finishes. Failure to show logs the error and calls handleAdError. It then
 * broadcasts the connected UI state only when the activity reports a connection, and finishes
 * without checking for a pending disconnect. Other events only log.
 */
package com.selrabex.jimbo2023.app.ui;

import analytics.Analytics;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class that handles Interstitial callback events for the ad show.
 * This class is for ads that appear between the main activity and the connecting activity.
 */
public final class ConnectingVpnAdCallback extends FullScreenContentCallback {
    final ConnectingActivity activity;

    ConnectingVpnAdCallback(ConnectingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntConAdDismissedFullScreenContent53.0");
        // Clears the used ad so the activity does not hold it after the screen closes.
        ConnectingActivity.setInterstitialAd(activity, null);
        // Sent before the pending-disconnect check, so when a disconnect is pending the UI first
        // gets the connected state and then the stop broadcast.
        activity.sendBroadcast(new Intent("v2nitrovpnchangeUiStateToConnectedBroadCastIntentFilter"));
        if (activity.isDisconnectPending()) {
            activity.sendBroadcast(new Intent("v2nitrovpnStopV2rayServiceAndDisconnectIntentFilter"));
        }
        activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        String errorDescription = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        // Here the detail has a space after "Error:", e.g. "ByVPN - Error: domain: d, code: 2,
        // message: m".
        String detail = "ByVPN - Error: " + errorDescription;
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", detail);
        Analytics.logEvent(bundle, "IntConAdFailedToShowFullScreenContent53.0");
        ConnectingActivity.setInterstitialAd(activity, null);
        activity.handleAdError();
        // The connected state is broadcast only when isConnected holds, unlike the dismiss path
        // where it is sent unconditionally.
        if (ConnectingActivity.isConnected(activity)) {
            activity.sendBroadcast(new Intent("v2nitrovpnchangeUiStateToConnectedBroadCastIntentFilter"));
        }
        activity.finish();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntConAdShowedFullScreenContent53.0");
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntConAdClicked53.0");
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntConAdImpression53.0");
    }
}
