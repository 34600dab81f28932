/* Stand-in for the AdMob SDK's RewardItem (ad service, not rebuilt): never handed out here. */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
