/*
 * Starts the home screen from the package's launch intent, as a launcher would, and checks which
 * activity each home button starts. It also checks how the unlock-all purchase state shows on the
 * cards, and that two back presses in a row exit. setUp installs NoNetworkImages on the
 * application and grants both storage permissions before any home screen is built.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.yanzhenjie.album.app.album.AlbumActivity;
import com.zaltevan.activity.activity.ComposeCollagePhotoSelectorActivity_Normal;
import com.zaltevan.activity.activity.store.StoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import galdevio.camera.com.adslib.BaseAdApplication;
import galdevio.camera.com.adslib.NoNetworkImages;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import unnamed.PaidCheckout;
import unnamed.ViewIds;

/** Job 1: the program starts from its manifest and the home cards open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NoNetworkImages.install(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private MainActivity start() {
        // Resolving the launch intent from the package manager checks that the manifest's launcher
        // entry is MainActivity, rather than building the intent by hand.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * Clicks, runs posted work, then pops the next started intent and returns its class, or null
     * when the click started nothing.
     */
    private static Class<?> clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : classOf(started);
    }

    /**
     * Turns an intent naming a class that cannot be loaded into a test failure carrying the cause.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeCardsOpenTheirScreens() {
        MainActivity home = start();
        assertTrue(app instanceof BaseAdApplication);

        // Each call pops the intent it produced, so the checks in sequence do not see one
        // another's intents.
        assertEquals(AppConfigsActivity.class, clickAndGetStarted(home, ViewIds.mainsettingbutton));
        assertEquals(ImageCameraActivity.class, clickAndGetStarted(home, ViewIds.maincamerabutton));
        assertEquals(AlbumActivity.class, clickAndGetStarted(home, ViewIds.mainaddbutton));
        assertEquals(AlbumActivity.class, clickAndGetStarted(home, ViewIds.stickerbutton));
        assertEquals(AlbumActivity.class, clickAndGetStarted(home, ViewIds.singlecollagebutton));
        assertEquals(ComposeCollagePhotoSelectorActivity_Normal.class, clickAndGetStarted(home, ViewIds.collagebutton));
        // The store is started for a result, so it shows up in the for-result queue and carries
        // request code 1234.
        home.findViewById(ViewIds.storebutton).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult store = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(StoreActivity.class, classOf(store.intent));
        assertEquals(1234, store.requestCode);
    }

    @Test
    public void unlockAllAnsweredUnpaidLeavesTheHomeNotPro() {
        // The purchase flag is stored as true before the start, yet the started home reports
        // unpaid, so starting it resets the stored answer.
        PurchaseHelpr.setHasAllBuy(app, true);
        MainActivity home = start();
        assertFalse("the home starts unpaid whatever was stored", PurchaseHelpr.hasAllBuy(home));
        // With the default checkout, a tap on unlock all leaves the flag false, and the unlock
        // card and ad card stay visible.
        home.findViewById(ViewIds.shimmer_unlockall).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(PurchaseHelpr.hasAllBuy(home));
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.shimmer_unlockall).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.adsbutton).getVisibility());
    }

    @Test
    public void boughtUnlockAllHidesTheUnlockCardAndTheAdCards() {
        MainActivity home = start();
        // PaidCheckout is installed on this home so that the unlock-all tap completes as a
        // purchase.
        PaidCheckout.install(home);
        home.findViewById(ViewIds.shimmer_unlockall).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PurchaseHelpr.hasAllBuy(home));

        // the next start keeps the paid answer instead of reloading the unpaid inventory
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class);
        // The checkout is set on the activity before setup() drives creation, so the paid checkout
        // is in place when the home builds its cards.
        next.get().mCheckout = new PaidCheckout(next.get());
        MainActivity pro = next.setup().get();
        assertEquals(View.GONE, pro.findViewById(ViewIds.shimmer_unlockall).getVisibility());
        assertEquals(View.GONE, pro.findViewById(ViewIds.adsbutton).getVisibility());
        assertEquals(View.GONE, pro.findViewById(ViewIds.adsbutton2).getVisibility());
    }

    @Test
    public void backTwiceExitsWithTheToastBetween() {
        MainActivity home = start();
        // The first back press only shows the press-again toast; the second, made straight after,
        // finishes the activity.
        home.onBackPressed();
        assertEquals(home.getString(org.wysaid.library.R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
