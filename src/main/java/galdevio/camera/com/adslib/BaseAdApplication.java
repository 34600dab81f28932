/*
 * Application base that starts Google Mobile Ads once the parent's onCreate setup has run.
 */
package galdevio.camera.com.adslib;

import galdevio.camera.com.commonlib.BaseApplication;

public class BaseAdApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AdsNormalHelpr.initAdsWithApplication(this);
    }
}
