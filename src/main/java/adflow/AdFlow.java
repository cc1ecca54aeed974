/*
 * Takes the cached interstitial and shows it over the splash screen, or hands control back to the
 * splash steps.
 */
package adflow;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import adcache.InterstitialCache;

import settings.AppSettings;

/**
 * Shows the cached smart-disconnect interstitial over the splash screen and goes on from it.
 */
public final class AdFlow {
    /** Shows the cached ad with the ad-showing flag set; false when none is cached. */
    public static boolean show(SplashActivity activity) {
        // take empties the cache, so a second call without a new store finds null and returns
        // false.
        InterstitialAd ad = InterstitialCache.take();
        if (ad == null) return false;
        AppSettings.setAdShowing(true);
        ad.show(activity);
        return true;
    }

    public static void resume(SplashActivity activity) {
        // Posts SplashTask step 18 on the splash screen's handler.
        SplashActivity.continueAfterSplashAd(activity);
    }
}
