/*
 * Reacts to app-open ad display events by logging each one to Analytics under the "AppOpen" label.
 * When the ad is dismissed or fails to show, it clears the manager's stored ad, asks the manager
 * to load a new one, and then tells the splash listener the ad is finished. The splash flow
 * therefore continues either way. Show, click and impression events only log.
 */
package com.selrabex.jimbo2023.app;

import analytics.Analytics;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selrabex.jimbo2023.app.ui.splash.SplashAdListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class that handles AppOpenAd callback events for the ad show.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    /**
     * Manager whose stored ad is cleared and reloaded after each ad ends.
     */
    final App.AppOpenAdManager manager;
    /**
     * Told through onAdFinished when an ad is dismissed or fails to show; it is assigned from the
     * constructor's SplashAdListener argument.
     */
    final App.SplashListener listener;

    AppOpenAdCallback(App.AppOpenAdManager manager, SplashAdListener listener) {
        super();
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clears the used ad before loadAd, so the manager holds no ad that has already been shown
        // while the new load runs.
        App.AppOpenAdManager.setAppOpenAd(manager, null);
        manager.loadAd();
        Bundle bundle = Analytics.bundleOf("label", "AppOpen", "detail", "");
        Analytics.logEvent(bundle, "AppOpenAdDismissedFullScreenContent53.0");
        listener.onAdFinished();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        App.AppOpenAdManager.setAppOpenAd(manager, null);
        manager.loadAd();
        Bundle bundle = Analytics.bundleOf("label", "AppOpen", "detail", "");
        Analytics.logEvent(bundle, "AppOpenAdFailedToShowFullScreenContent53.0");
        // The listener is called on failure too, so a show error still lets the splash flow move
        // on.
        listener.onAdFinished();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = Analytics.bundleOf("label", "AppOpen", "detail", "");
        Analytics.logEvent(bundle, "AppOpenAdShowedFullScreenContent53.0");
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = Analytics.bundleOf("label", "AppOpen", "detail", "");
        Analytics.logEvent(bundle, "AppOpenAdClicked53.0");
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = Analytics.bundleOf("label", "AppOpen", "detail", "");
        Analytics.logEvent(bundle, "AppOpenAdImpression53.0");
    }
}
