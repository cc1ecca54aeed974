// Stand-in for Google Mobile Ads (an ad service, not served here): what its full-screen ads share.
// A load with a non-empty ad unit id answers onAdLoaded on the main looper, an empty one
// onAdFailedToLoad with code 1; show reports shown and impression, then dismissed on the main looper.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(Activity activity) {
        FullScreenContentCallback shown = callback;
        if (shown == null) return;
        shown.onAdShowedFullScreenContent();
        shown.onAdImpression();
        // Dismissal is posted at once, with no user action and the activity unused; the library
        // reports it only when the user closes the ad.
        new Handler(Looper.getMainLooper()).post(shown::onAdDismissedFullScreenContent);
    }

    protected static <AdT> void answer(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            main.post(() -> callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads")));
        } else {
            main.post(() -> callback.onAdLoaded(ad));
        }
    }
}
