/*
 * Receives the result of loading the rewarded interstitial for the disconnecting screen and logs
 * it under "RewardedInterstitialDisconnect". On success it stores the ad in the activity's
 * rewarded slot and attaches a DisconnectRewardedCallback to handle show events. On failure it
 * clears that slot. Both paths end with DisConnectingActivity.onAdLoadFinished, so the activity is
 * told whatever the load result.
 */
package com.selrabex.jimbo2023.app.ui;

import analytics.Analytics;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class that handles Rewarded load callback events for the ad show.
 * This class is for ads that appear between the disconnection process and the main activity.
 */
public final class DisconnectRewardedLoadCallback extends RewardedInterstitialAdLoadCallback {

    final DisConnectingActivity activity;

    DisconnectRewardedLoadCallback(DisConnectingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        // A null ad fails here with a message naming "rewardInterstitialAd", before anything is
        // logged or stored.
        Intrinsics.checkNotNullParameter(ad, "rewardInterstitialAd");
        Bundle bundle = new Bundle();
        bundle.putString("label", "RewardedInterstitialDisconnect");
        bundle.putString("detail", "WithoutVPN");
        Analytics.logEvent(bundle, "RewIntDisAdLoaded53.0");
        DisConnectingActivity.setRewardedAd(activity, ad);
        // Re-reads the slot so the callback goes on the ad the activity holds, and a null slot
        // gets no callback.
        RewardedInterstitialAd currentAd = DisConnectingActivity.getRewardedAd(activity);
        if (currentAd != null) {
            currentAd.setFullScreenContentCallback(new DisconnectRewardedCallback(activity));
        }
        DisConnectingActivity.onAdLoadFinished(activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        String errorDescription = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        // Includes a space after "Error:", e.g. "WithoutVPN - Error: domain: d, code: 2, message:
        // m".
        String detail = "WithoutVPN - Error: " + errorDescription;
        Bundle bundle = Analytics.bundleOf("label", "RewardedInterstitialDisconnect", "detail", detail);
        Analytics.logEvent(bundle, "RewIntDisAdFailedToLoad53.0");
        DisConnectingActivity.setRewardedAd(activity, null);
        DisConnectingActivity.onAdLoadFinished(activity);
    }
}
