/*
 * Marks that ads were requested and starts two interstitial loads at once; the splash screen waits
 * only on the first.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import com.fast.vpn.v2nitrovpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Requests the splash interstitial and the smart-disconnect interstitial once consent allows ads.
 */
final class RequestAdsTask implements Runnable {
    final SplashActivity activity;

    RequestAdsTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        // Set before the loads, so the showing step tries ads even if neither load has ended yet.
        activity.adsRequested = true;
        // Shares the activity's loadFinished flag, so the splash wait ends when this load ends.
        InterstitialAd.load(activity, activity.getString(R.string.ad_unit_splash_interstitial),
                new AdRequest.Builder().build(), new SplashLegacyLoadCallback(activity, activity.loadFinished));
        InterstitialAd.load(activity, activity.getString(R.string.ad_unit_smart_disconnect_interstitial),
                new AdRequest.Builder().build(), new SplashInterstitialLoadCallback(activity));
    }
}
