/*
 * Lets a component receive an activity's resume and stop events.
 */
package com.applovin.apps.demoapp.nativeads.carouselui;

import android.app.Activity;

public interface AppLovinActivityCallbacks {
    void onResume(final Activity activity);

    void onStop(final Activity activity);
}
