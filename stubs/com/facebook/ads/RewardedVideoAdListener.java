/* Stand-in for the Audience Network SDK's RewardedVideoAdListener (ad service, not rebuilt). */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
