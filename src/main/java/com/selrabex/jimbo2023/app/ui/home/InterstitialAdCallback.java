/*
 * Logs each full-screen callback of an interstitial ad under the label "InterstitialDisconnect"
 * with detail "ByVPN". The two terminal callbacks, dismissal and failure to show, both clear the
 * activity's stored interstitial and then call its close handler with true. This lets the flow
 * continue the same way whether or not the ad appeared. Impression, click and show callbacks only
 * log.
 */
package com.selrabex.jimbo2023.app.ui.home;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.Analytics;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    final MainActivity activity;

    @Override
    public final void onAdClicked() {
        var bundle = Analytics.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntDisAdClicked53.0");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        var bundle = Analytics.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntDisAdDismissedFullScreenContent53.0");
        // Clears the stored ad before calling the close handler, so that handler runs while the
        // activity holds no interstitial.
        MainActivity.setInterstitialAd(activity, null);
        MainActivity.onInterstitialClosed(activity, true);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        String error = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        // On failure the detail becomes "ByVPN - Error:" followed by the joined domain, code and
        // message, instead of plain "ByVPN".
        var errorDetail = "ByVPN - Error:" + error;
        var bundle = Analytics.bundleOf("label", "InterstitialDisconnect", "detail", errorDetail);
        Analytics.logEvent(bundle, "IntDisAdFailedToShowFullScreenContent53.0");
        // Does the same cleanup in the same order as on dismissal, so a failed show ends the flow
        // exactly like a closed ad.
        MainActivity.setInterstitialAd(activity, null);
        MainActivity.onInterstitialClosed(activity, true);
    }

    @Override
    public final void onAdImpression() {
        var bundle = Analytics.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntDisAdImpression53.0");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        var bundle = Analytics.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        Analytics.logEvent(bundle, "IntDisAdShowedFullScreenContent53.0");
    }

    /**
     * The constructor is package-private; the callback keeps the activity so the terminal
     * callbacks can reset its ad and continue its flow.
     */
    InterstitialAdCallback(MainActivity activity) {
        this.activity = activity;
    }
}
