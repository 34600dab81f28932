/* Stand-in for the AdMob SDK's InitializationStatus (ad service, not rebuilt). */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
