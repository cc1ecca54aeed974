/*
 * Handles display events for the rewarded interstitial on the disconnecting screen, logging each
 * under the "RewardedInterstitialDisconnect" label. Dismissal and failure to show both clear the
 * activity's stored rewarded ad and finish the activity, so the screen closes whether or not the
 * ad was seen. Failure also puts the error's domain, code and message into the detail. Show, click
 * and impression events only log.
 */
package com.selrabex.jimbo2023.app.ui;

import analytics.Analytics;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class that handles Rewarded callback events for the ad show.
 * This class is for ads that appear between the disconnection process and the main activity.
 */
public final class DisconnectRewardedCallback extends FullScreenContentCallback {

    /**
     * Activity whose rewarded-ad slot this callback clears, and which it finishes.
     */
    final DisConnectingActivity activity;

    DisconnectRewardedCallback(DisConnectingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        Analytics.logEvent(bundle, "RewIntDisAdDismissedFullScreenContent53.0");
        // Clears the rewarded slot, the one DisconnectRewardedLoadCallback fills before attaching
        // this callback, rather than the interstitial slot.
        DisConnectingActivity.setRewardedAd(activity, null);
        activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        String errorDescription = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        // E.g. domain "d", code 2 and message "m" give "WithoutVPN - Error: domain: d, code: 2,
        // message: m".
        String detail = "WithoutVPN - Error: " + errorDescription;
        Bundle bundle = Analytics.bundleOf("label", "RewardedInterstitialDisconnect", "detail", detail);
        Analytics.logEvent(bundle, "RewIntDisAdFailedToShowFullScreenContent53.0");
        DisConnectingActivity.setRewardedAd(activity, null);
        // As on dismissal, the screen finishes even though the ad never showed.
        activity.finish();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        Analytics.logEvent(bundle, "RewIntDisAdShowedFullScreenContent53.0");
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = Analytics.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        Analytics.logEvent(bundle, "RewIntDisAdClicked53.0");
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = Analytics.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        Analytics.logEvent(bundle, "RewIntDisAdImpression53.0");
    }
}
