package galdevio.camera.com.adslib;

import android.content.Context;

import galdevio.camera.com.commonlib.PurchaseHelpr;

public class ApplicationHelpr {
    // Ads are removed once the unlock-all purchase is made
    public static boolean getAdNeedRemoved(Context context) {
        return PurchaseHelpr.hasAllBuy(context);
    }
}
