/*
 * Runs the disconnect screen as a chain of DisconnectRunnable steps on a main-looper handler.
 * After the tunnel stops, an interstitial is requested. If none arrives, one rewarded interstitial
 * is requested, and the second call to onAdLoadFinished posts the showing step. continueDisconnect
 * then shows whichever ad is held, interstitial first. createDialogBanner is a separate helper for
 * MainActivity's disconnect dialog.
 */
package com.selrabex.jimbo2023.app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.fast.vpn.v2nitrovpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Shown while disconnecting. DisconnectRunnable step 0 stops the tunnel, step 2 (onServiceStopped)
 * loads the interstitial, or the rewarded ad when that fails, and step 1 (continueDisconnect)
 * shows it; the screen closes when the ad is over, or at once without one.
 */
public final class DisConnectingActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAd interstitialAd;
    private RewardedInterstitialAd rewardedAd;
    /**
     * Set before the rewarded request, so the second onAdLoadFinished goes on instead of
     * requesting again.
     */
    private boolean rewardedRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        ((TextView) findViewById(R.id.progress_text)).setText(R.string.disconnecting);
        // Posted rather than run directly, so the first step starts after onCreate returns.
        handler.post(new DisconnectRunnable(this, 0));
    }

    /** The banner of MainActivity's disconnect dialog, loading, with its events logged. */
    public static AdView createDialogBanner(Context context) {
        // Builds a new banner on each call, and it starts loading right away, before it is added
        // to any layout.
        AdView banner = new AdView(context);
        banner.setAdUnitId(context.getString(R.string.ad_unit_disconnect_banner));
        banner.setAdListener(new NativeBannerAdListener());
        banner.loadAd(new AdRequest.Builder().build());
        return banner;
    }

    public static void setInterstitialAd(DisConnectingActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    public static InterstitialAd getInterstitialAd(DisConnectingActivity activity) {
        return activity.interstitialAd;
    }

    public static void setRewardedAd(DisConnectingActivity activity, RewardedInterstitialAd ad) {
        activity.rewardedAd = ad;
    }

    public static RewardedInterstitialAd getRewardedAd(DisConnectingActivity activity) {
        return activity.rewardedAd;
    }

    public static void onServiceStopped(DisConnectingActivity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.ad_unit_disconnect_interstitial),
                new AdRequest.Builder().build(), new DisconnectInterstitialLoadCallback(activity));
    }

    /** Without an interstitial the rewarded ad is tried once; then the disconnect goes on. */
    public static void onAdLoadFinished(DisConnectingActivity activity) {
        // Example: the interstitial fails, so the first call requests the rewarded ad and returns.
        // When that load ends, the second call finds rewardedRequested set and posts step 1,
        // whether or not the rewarded ad arrived.
        if (activity.interstitialAd == null && !activity.rewardedRequested) {
            activity.rewardedRequested = true;
            RewardedInterstitialAd.load(activity, activity.getString(R.string.ad_unit_disconnect_rewarded),
                    new AdRequest.Builder().build(), new DisconnectRewardedLoadCallback(activity));
            return;
        }
        activity.handler.post(new DisconnectRunnable(activity, 1));
    }

    public static void continueDisconnect(DisConnectingActivity activity) {
        // The interstitial takes priority over the rewarded ad; with neither, the screen just
        // finishes.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else if (activity.rewardedAd != null) {
            // The reward listener is empty, so the earned reward is not acted on.
            activity.rewardedAd.show(activity, () -> { });
        } else {
            activity.finish();
        }
    }
}
