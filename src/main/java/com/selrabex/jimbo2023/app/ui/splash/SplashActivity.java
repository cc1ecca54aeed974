/*
 * Runs the launcher as a chain of SplashTask steps posted to one main-looper handler. onCreate
 * requests consent and starts the wait side by side, so the wait never blocks on the consent
 * answer; a consent error marks the load as finished. runDefaultStep polls the shared loadFinished
 * flag, runDelayedStep picks one ad to show, and continueAfterSplashAd posts step 18 to leave.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fast.vpn.v2nitrovpn.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.selrabex.jimbo2023.app.App;

import adflow.AdFlow;

import kotlin.jvm.internal.Ref;

import tunnel.VpnTunnel;

/**
 * The launcher screen. It asks for consent, requests the ads (RequestAdsTask), waits for the splash
 * interstitial, shows one ad and goes on to the privacy or the main screen. The steps run as
 * SplashTask: 0 starts the wait, the default step waits for the load, 13 shows the ad and 18 leaves.
 */
public final class SplashActivity extends Activity {
    /**
     * Step number posted for each check of the wait.
     */
    static final int WAIT_STEP = 1;
    private static final long FIRST_WAIT_MS = 1000L;
    private static final long WAIT_MS = 500L;
    private static final int MAX_WAITS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Set by SplashLegacyLoadCallback when the splash interstitial's load has ended either way. */
    final Ref.BooleanRef loadFinished = new Ref.BooleanRef();
    /**
     * Set by RequestAdsTask; false means no ad load was ever started.
     */
    boolean adsRequested;
    /**
     * Counts the wait checks. With FIRST_WAIT_MS 1000, WAIT_MS 500 and MAX_WAITS 16, an unfinished
     * load is given up after 1000 + 15 × 500 = 8500 ms.
     */
    private int waits;
    private ConsentInformation consentInformation;
    private InterstitialAd splashAd;
    private InterstitialAd smartDisconnectAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                new SplashConsentListener(this), error -> onConsentNotObtained(this));
        // Posted at once, independent of the consent reply.
        handler.post(new SplashTask(this, 0));
    }

    public static ConsentInformation getConsentInformation(SplashActivity activity) {
        return activity.consentInformation;
    }

    /** Without consent no ads are requested, so there is no load to wait for. */
    public static void onConsentNotObtained(SplashActivity activity) {
        // The next wait check then posts step 13 at once.
        activity.loadFinished.element = true;
    }

    public static void setSplashAd(SplashActivity activity, InterstitialAd ad) {
        activity.splashAd = ad;
    }

    public static InterstitialAd getSplashAd(SplashActivity activity) {
        return activity.splashAd;
    }

    public static void onSplashAdLoaded(SplashActivity activity) {
        Log.d("SplashActivity", "Splash interstitial loaded");
    }

    public static void continueAfterSplashAd(SplashActivity activity) {
        activity.handler.post(new SplashTask(activity, 18));
    }

    public static void setSmartDisconnectAd(SplashActivity activity, InterstitialAd ad) {
        activity.smartDisconnectAd = ad;
    }

    public static InterstitialAd getSmartDisconnectAd(SplashActivity activity) {
        return activity.smartDisconnectAd;
    }

    public static void runStartStep(SplashActivity activity) {
        activity.handler.postDelayed(new SplashTask(activity, WAIT_STEP), FIRST_WAIT_MS);
    }

    /** Waits until the splash interstitial's load has ended, or for MAX_WAITS rounds at most. */
    public static void runDefaultStep(SplashActivity activity) {
        // Pre-increment, so the 16th check leaves even if the load is still running.
        if (activity.loadFinished.element || ++activity.waits >= MAX_WAITS) {
            activity.handler.post(new SplashTask(activity, 13));
        } else {
            activity.handler.postDelayed(new SplashTask(activity, WAIT_STEP), WAIT_MS);
        }
    }

    /**
     * Shows one ad: the cached smart-disconnect ad while the tunnel is connected, else the splash
     * interstitial, else the app-open ad. Each goes on when it ends; without ads it goes on at once.
     */
    public static void runDelayedStep(SplashActivity activity) {
        // If RequestAdsTask never ran, no ad can exist, so the screen leaves at once.
        if (!activity.adsRequested) {
            continueAfterSplashAd(activity);
            return;
        }
        App app = (App) activity.getApplication();
        // The && short-circuits, so the cache is only taken while the tunnel is connected; a false
        // return falls through to the splash ad.
        if (app.tunnel.getState() == VpnTunnel.CONNECTED && AdFlow.show(activity)) return;
        if (activity.splashAd != null) {
            // Returns here, and leaving waits for this ad to end.
            activity.splashAd.show(activity);
            return;
        }
        // With no app-open ad loaded, showAdIfAvailable calls the listener at once.
        app.appOpenAdManager.showAdIfAvailable(activity, new SplashAdListener(activity));
    }
}
