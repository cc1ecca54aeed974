/*
 * One static slot, shared by the whole process, passes a loaded interstitial between screens.
 */
package adcache;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Keeps the smart-disconnect interstitial loaded on the splash screen until AdFlow takes it.
 */
public final class InterstitialCache {
    private static InterstitialAd ad;

    public static void store(InterstitialAd interstitialAd) {
        ad = interstitialAd;
    }

    /**
     * Returns the ad and empties the slot, so each stored ad is handed out once and a second take
     * gets null.
     */
    public static InterstitialAd take() {
        InterstitialAd taken = ad;
        ad = null;
        return taken;
    }
}
