// Stand-in for Google Mobile Ads (an ad service, not served here): a banner view. A load with a
// non-empty ad unit id reports loaded and impression on the main looper, an empty one a failure with
// code 1, by the same rule as the full-screen ads' loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        // With no listener set, this stub skips the load entirely, whereas the library loads
        // anyway; no ad size is required here either.
        if (listener == null) return;
        FullScreenAd.answer(adUnitId, this, new AdLoadCallback<AdView>() {
            @Override
            public void onAdLoaded(AdView banner) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                listener.onAdFailedToLoad(loadAdError);
            }
        });
    }
}
