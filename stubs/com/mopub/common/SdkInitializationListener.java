/* Stand-in for the MoPub SDK's SdkInitializationListener (ad service, not rebuilt). */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
