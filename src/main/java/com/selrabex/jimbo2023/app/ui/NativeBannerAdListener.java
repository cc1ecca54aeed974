/*
 * Reports each lifecycle callback of a native banner ad to analytics. Every override builds a
 * bundle labelled "NativeBanner" and logs it under an event name of its own. Only the load failure
 * fills the detail, with the error's domain, code and message joined into one string; every other
 * callback passes an empty detail. The class holds no fields, so its callbacks share no state.
 */
package com.selrabex.jimbo2023.app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import analytics.Analytics;

public final class NativeBannerAdListener extends AdListener {
    @Override
    public final void onAdClicked() {
        var bundle = Analytics.bundleOf("label", "NativeBanner", "detail", "");
        Analytics.logEvent(bundle, "NatDisDialogAdClicked53.0");
    }

    @Override
    public final void onAdClosed() {
        var bundle = Analytics.bundleOf("label", "NativeBanner", "detail", "");
        Analytics.logEvent(bundle, "NatDisDialogAdClosed53.0");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Joins the three error fields into one detail string; for example, a code of 3 yields
        // "domain: <domain>, code: 3, message: <message>".
        String error = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
        var bundle = Analytics.bundleOf("label", "NativeBanner", "detail", error);
        Analytics.logEvent(bundle, "NatDisDialogAdFailedToLoad53.0");
    }

    @Override
    public final void onAdImpression() {
        var bundle = Analytics.bundleOf("label", "NativeBanner", "detail", "");
        Analytics.logEvent(bundle, "NatDisDialogAdImpression53.0");
    }

    @Override
    public final void onAdLoaded() {
        var bundle = Analytics.bundleOf("label", "NativeBanner", "detail", "");
        Analytics.logEvent(bundle, "NatDisDialogAdLoaded53.0");
    }

    @Override
    public final void onAdOpened() {
        var bundle = Analytics.bundleOf("label", "NativeBanner", "detail", "");
        Analytics.logEvent(bundle, "NatDisDialogAdOpened53.0");
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        var bundle = Analytics.bundleOf("label", "NativeBanner", "detail", "");
        Analytics.logEvent(bundle, "NatDisDialogAdSwipeGestureClicked53.0");
    }

    /**
     * The constructor is package-private, so instances can only be created from this package.
     */
    NativeBannerAdListener() {}
}
