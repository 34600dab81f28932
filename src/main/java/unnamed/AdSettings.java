package unnamed;

import android.content.Context;

import galdevio.camera.com.adslib.ApplicationHelpr;

public class AdSettings {
    public static final AdSettings instance = new AdSettings();

    // Whether ads are hidden here: only where buying removes them, and only once it is bought
    public boolean isAdHidden(Context context, boolean hiddenWhenBought) {
        return hiddenWhenBought && ApplicationHelpr.getAdNeedRemoved(context);
    }
}
