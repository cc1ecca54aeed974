/*
 * Handles display events for the interstitial on the connecting screen in the no-VPN case, logging
 * each to Analytics with the "WithOutVPN" detail. Dismissal and failure to show both clear the
 * activity's stored ad, send the same broadcast whose action names connecting, and finish the
 * activity. Failure also logs the error text and calls handleAdError first. Show, click and
 * impression events only log, so the activity stays open until the ad ends one way or the other.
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
 * This class is for ads that appear between the main activity and the connecting activity
 * when the user does not want a connection to VPN.
 */
public final class ConnectingNoVpnAdCallback extends FullScreenContentCallback {
    final ConnectingActivity activity;

    ConnectingNoVpnAdCallback(ConnectingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "WithOutVPN");
        Analytics.logEvent(bundle, "IntConAdDismissedFullScreenContent53.0");
        // Clearing the ad before finishing keeps the activity from holding an ad that has already
        // been used.
        ConnectingActivity.setInterstitialAd(activity, null);
        // Sent on both the dismiss and the fail path, so the next step starts whether or not the
        // ad was seen.
        activity.sendBroadcast(new Intent("v2nitrovpnconnectV2rayBroadCastIntentFilter"));
        activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Built the same way as in the load callback, e.g. code 2 gives "..., code: 2, message:
        // ...", and the detail has no space after "Error:".
        String errorDescription = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        String detail = "WithOutVPN - Error:" + errorDescription;
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", detail);
        Analytics.logEvent(bundle, "IntConAdFailedToShowFullScreenContent53.0");
        ConnectingActivity.setInterstitialAd(activity, null);
        // Called after the ad is cleared and before the broadcast and finish, which still follow
        // as they do after a normal dismissal.
        activity.handleAdError();
        activity.sendBroadcast(new Intent("v2nitrovpnconnectV2rayBroadCastIntentFilter"));
        activity.finish();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "WithOutVPN");
        Analytics.logEvent(bundle, "IntConAdShowedFullScreenContent53.0");
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "WithOutVPN");
        Analytics.logEvent(bundle, "IntConAdClicked53.0");
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = Analytics.bundleOf("label", "Interstitial", "detail", "WithOutVPN");
        Analytics.logEvent(bundle, "IntConAdImpression53.0");
    }
}
