/*
 * Logs each full-screen callback of a rewarded interstitial ad under the label
 * "RewardedInterstitialDisconnect" with detail "ByVPN". Dismissal and failure to show both clear
 * the activity's stored rewarded interstitial. Unlike InterstitialAdCallback, neither of them
 * calls a close handler, so the end of this ad triggers nothing further in the activity from here.
 * Impression, click and show callbacks only log.
 */
package com.selrabex.jimbo2023.app.ui.home;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.Analytics;

public final class RewardedInterstitialAdCallback extends FullScreenContentCallback {
    final MainActivity activity;

    @Override
    public final void onAdClicked() {
        var bundle = Analytics.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        Analytics.logEvent(bundle, "RewIntDisAdClicked53.0");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        var bundle = Analytics.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        Analytics.logEvent(bundle, "RewIntDisAdDismissedFullScreenContent53.0");
        // Clearing the stored ad on dismissal leaves the activity with no reference to an ad that
        // has already been shown.
        MainActivity.setRewardedInterstitialAd(activity, null);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        String error = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        // The failure detail begins "ByVPN - Error : ", with a space before the colon, followed by
        // the joined domain, code and message.
        var errorDetail = "ByVPN - Error : " + error;
        var bundle = Analytics.bundleOf("label", "RewardedInterstitialDisconnect", "detail", errorDetail);
        Analytics.logEvent(bundle, "RewIntDisAdFailedToShowFullScreenContent53.0");
        // Clears the stored ad just as dismissal does, so an ad that failed to show is not left in
        // the activity.
        MainActivity.setRewardedInterstitialAd(activity, null);
    }

    @Override
    public final void onAdImpression() {
        var bundle = Analytics.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        Analytics.logEvent(bundle, "RewIntDisAdImpression53.0");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        var bundle = Analytics.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        Analytics.logEvent(bundle, "RewIntDisAdShowedFullScreenContent53.0");
    }

    /**
     * The constructor is package-private; the activity is kept only so the terminal callbacks can
     * clear its stored ad.
     */
    RewardedInterstitialAdCallback(MainActivity activity) {
        this.activity = activity;
    }
}
