package galdevio.camera.com.adslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

/** Purchase locks and remote-config defaults, as the program's own classes use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PurchaseAndRemoteConfigTest.App.class)
public class PurchaseAndRemoteConfigTest {
    public static class App extends BaseApplication {
    }

    @Test
    public void remoteConfigGivesTheDefaultsThatKeepAdsOn() {
        RemoteConfigHelpr config = RemoteConfigHelpr.instance();
        assertEquals(100, config.canShowFBNativeAdRate, 0);
        assertEquals(100, config.canShowAdmobRewardAdRate, 0);
        assertTrue(config.needShowBanner);
        assertEquals(4, config.ScreenAdShowSpacingTime, 0);
        assertEquals(3, config.openFiveStarMaxAppOpenNum, 0);
        assertFalse(config.openFiveStarLock);
        assertEquals("", config.collageBgJson);

        boolean[] ran = {false};
        config.fetchData(null, () -> ran[0] = true);
        assertTrue(ran[0]);
        assertEquals(100, config.canShowFBNativeAdRate, 0);
    }

    @Test
    public void aScreenStartsUnpaidWhateverWasStored() {
        PurchaseHelpr.setHasAllBuy(BaseApplication.context, true);
        Robolectric.buildActivity(BaseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(PurchaseHelpr.hasAllBuy(BaseApplication.context));
        assertFalse(ApplicationHelpr.getAdNeedRemoved(BaseApplication.context));
        assertEquals("$1.49", PurchaseHelpr.allBuyPrice(BaseApplication.context, "-"));
    }

    @Test
    public void buyingEndsInAnErrorThatClosesTheProgressAndUnlocksNothing() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.startPurchase();
        ShadowLooper.idleMainLooper();
        assertNull(activity.progressDialog);
        assertFalse(PurchaseHelpr.hasAllBuy(activity));
    }
}
