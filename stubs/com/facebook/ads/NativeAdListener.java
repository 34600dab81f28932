/* Stand-in for the Audience Network SDK's NativeAdListener (ad service, not rebuilt). */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
