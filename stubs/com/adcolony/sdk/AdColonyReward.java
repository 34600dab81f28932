/* Stand-in for the AdColony SDK's AdColonyReward (ad service, not rebuilt): no ad is shown here, so no
 * reward is ever given. */
package com.adcolony.sdk;

public class AdColonyReward {
    AdColonyReward() {
    }

    public boolean success() {
        return false;
    }
}
