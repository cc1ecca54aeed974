// Stand-in for Google Mobile Ads (an ad service, not served here): told when a rewarded ad grants its reward.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    /**
     * Takes no argument here; the library passes a RewardItem.
     */
    void onUserEarnedReward();
}
