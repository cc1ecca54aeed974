/*
 * Starts the app: the application context is stored for static helpers, MMKV is initialised and
 * one app-open ad begins loading. The single VpnTunnel lives here, so every screen reads and
 * drives the same tunnel state through getApplication(). AppOpenAdManager keeps the loaded
 * app-open ad until showAdIfAvailable puts it on screen, and it reports back through a
 * SplashAdListener.
 */
package com.selrabex.jimbo2023.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.fast.vpn.v2nitrovpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selrabex.jimbo2023.app.ui.splash.SplashAdListener;
import com.tencent.mmkv.MMKV;

import tunnel.VpnTunnel;

/**
 * The application: it keeps its context for the helpers, initialises MMKV and loads the first
 * app-open ad when it starts. It also holds the VPN tunnel that the screens start, stop and read.
 */
public final class App extends Application {
    /**
     * Public and mutable; the about dialog formats it into its text.
     */
    public static int versionCode = 53;

    public final VpnTunnel tunnel = new VpnTunnel();
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else so that helpers such as Analytics can read it; get returns
        // null until this line runs.
        ContextHolder.context = getApplicationContext();
        MMKV.initialize(this);
        appOpenAdManager = new AppOpenAdManager(this);
        // The load is asynchronous, so the ad field stays null until onAdLoaded, and an early
        // showAdIfAvailable releases its listener at once.
        appOpenAdManager.loadAd();
    }

    public static final class ContextHolder {
        private static Context context;

        public static Context get() {
            return context;
        }
    }

    /**
     * Told when the ad shown over the splash screen has ended, so the splash can go on.
     */
    public interface SplashListener {
        void onAdFinished();
    }

    /**
     * Keeps one loaded app-open ad. A shown ad is dropped and the next one loaded by
     * AppOpenAdCallback.
     */
    public static final class AppOpenAdManager {
        private final Context context;
        private AppOpenAd appOpenAd;

        AppOpenAdManager(Context context) {
            this.context = context;
        }

        public static void setAppOpenAd(AppOpenAdManager manager, AppOpenAd ad) {
            manager.appOpenAd = ad;
        }

        public void loadAd() {
            // Only success is handled; after a failed load the field keeps whatever value it had.
            AppOpenAd.load(context, context.getString(R.string.ad_unit_app_open), new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                        }
                    });
        }

        /**
         * Shows the loaded ad over the activity; without one the listener is released at once.
         */
        public void showAdIfAvailable(Activity activity, SplashAdListener listener) {
            if (appOpenAd == null) {
                listener.onAdFinished();
                return;
            }
            // Set before show so that this callback receives every full-screen event of this ad.
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this, listener));
            appOpenAd.show(activity);
        }
    }
}
