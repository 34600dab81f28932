/*
 * Exercises the screen that shows a saved photo and passes it to other apps. Each test writes a
 * small PNG and calls PhotoShareActivity.launch through reflection to capture the intent it
 * starts. It then builds the screen from that intent and lets the main looper run 1.5 s of
 * scheduled work. The tests read the content URI the screen exposes, tap each button whose tag
 * starts with sync_ and inspect the intent it starts. They also cover the home, cancel, ad button
 * and back paths. setUp clears FileProvider's static cache of roots and makes the parent of DCIM
 * the external storage root, so provider paths resolve against the folder the photo is written in.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.camerafilter.pinkanalog.R;
import unnamed.AppConstant2;
import unnamed.ViewIds;

/** The share screen: the saved file's preview, the intent each share target starts, home and cancel. */
@RunWith(RobolectricTestRunner.class)
public class PhotoShareActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it read in a static cache: forget the previous test's folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // one storage root, as on a device (Robolectric keeps the public folders apart from it)
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
    }

    private static File savedPhoto(File dir) throws Exception {
        // Creates the folder if needed and writes a 40 by 30 green PNG named img followed by the
        // current time in milliseconds; the quality value is ignored for PNG.
        dir.mkdirs();
        File file = new File(dir, "img" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the share screen with the intent PhotoShareActivity.launch builds, as the editor does after saving. */
    private Activity openShare(File file) throws Exception {
        // A bare Activity serves as the Context that launch needs; the intent it starts is then
        // popped from the application's queue.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // launch is static, so it is invoked with a null receiver.
        PhotoShareActivity.class.getMethod("launch", Context.class, File.class).invoke(null, caller, file);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity share = Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
        // Advances the main looper clock by 1.5 s, running every task the screen schedules within
        // that time after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return share;
    }

    /** The tray's share buttons by their tags. */
    private static void collectTargets(View view, Map<String, View> targets) {
        // Walks the whole view tree and keys each button by its string tag; if two views share a
        // tag, the one visited later wins.
        if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("sync_")) {
            targets.put((String) view.getTag(), view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTargets(((ViewGroup) view).getChildAt(i), targets);
            }
        }
    }

    private Intent tapTarget(Map<String, View> targets, String tag) {
        targets.get(tag).performClick();
        ShadowLooper.idleMainLooper();
        // Returns null when the tap started nothing, which the missing-app check relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theShareTargetsStartTheIntentsTheirCodeBuilds() throws Exception {
        File file = savedPhoto(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "galdevio"));
        Activity share = openShare(file);

        assertNotNull("the preview shows the file", ((ImageView) share.findViewById(ViewIds.share_preview_start)).getDrawable());
        assertEquals(View.VISIBLE, share.findViewById(ViewIds.photo_share_btns).getVisibility());
        // The public field is read by reflection; a content scheme with the provider authority
        // shows the file is shared through FileProvider rather than as a file URI.
        Uri shared = (Uri) PhotoShareActivity.class.getField("shareImageUri").get(share);
        assertEquals("content", shared.getScheme());
        assertEquals("com.camerafilter.pinkanalog.provider", shared.getAuthority());

        Map<String, View> targets = new HashMap<>();
        collectTargets(share.findViewById(ViewIds.tShareScrollView1), targets);

        // The generic target wraps an ACTION_SEND in a chooser; the inner intent carries the same
        // URI as its stream and the app name as its subject.
        Intent chooser = tapTarget(targets, "sync_more");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, more.getAction());
        assertEquals(shared, more.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(app.getString(R.string.app_name), more.getStringExtra(Intent.EXTRA_SUBJECT));

        // Each row pairs a button tag with the package its ACTION_SEND must be limited to; every
        // one must carry the same content URI.
        String[][] byPackage = {
                {"sync_facebook", "com.facebook.katana"},
                {"sync_messenger", "com.facebook.orca"},
                {"sync_twitter", "com.twitter.android"},
                {"sync_sina", "com.sina.weibo"},
        };
        for (String[] target : byPackage) {
            Intent sent = tapTarget(targets, target[0]);
            assertEquals(target[0], Intent.ACTION_SEND, sent.getAction());
            assertEquals(target[0], target[1], sent.getPackage());
            assertEquals(target[0], shared, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // This target addresses a specific activity class instead of a package.
        Intent moment = tapTarget(targets, "sync_moment");
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", moment.getComponent().getClassName());
        assertEquals(shared, moment.getParcelableExtra(Intent.EXTRA_STREAM));

        // When the target's package is not installed, the tap starts nothing and shows the
        // not-installed toast; once the shadow package manager lists the package, the same tap
        // starts an intent for it.
        assertNull("Instagram missing: nothing starts", tapTarget(targets, "sync_instagram"));
        assertEquals(app.getString(R.string.shareInstagramNotInstall), ShadowToast.getTextOfLatestToast());
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(app.getPackageManager()).installPackage(instagram);
        assertEquals("com.instagram.android", tapTarget(targets, "sync_instagram").getPackage());
    }

    @Test
    public void homeReturnsToTheHomeScreenAndCancelCloses() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "galdevio");
        // A marker object is placed in the static so that its being cleared by the home button can
        // be seen.
        AppConstant2.cachedData = new Object();
        Activity share = openShare(savedPhoto(dir));
        share.findViewById(ViewIds.btn_home).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("com.pelbezo.kunicam.activity.MainActivity", home.getComponent().getClassName());
        // CLEAR_TOP is checked as a bit, since other flags may also be set on the intent.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());
        assertNull("the photo's data is dropped", AppConstant2.cachedData);

        Activity other = openShare(savedPhoto(dir));
        // Cancel finishes this screen without starting anything.
        other.findViewById(ViewIds.btn_cancel).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void afterAFailedGiftAdTheScreenStaysShownAndBackLeavesIt() throws Exception {
        Activity share = openShare(savedPhoto(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "galdevio")));
        share.findViewById(ViewIds.adlayoutbutton).performClick();
        // One second of scheduled work runs after the ad tap; isShown is true only if the view and
        // every ancestor are visible, so the screen must still be fully shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(share.findViewById(ViewIds.share_preview_start).isShown());
        assertTrue(share.findViewById(ViewIds.photo_share_btns).isShown());
        // A single back key press is enough to finish the screen here.
        share.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue("the first back leaves", share.isFinishing());
    }

    @Test
    public void aFileTheProviderDoesNotServeClosesTheScreen() throws Exception {
        // The temporary folder lies outside every root the provider serves, so FileProvider cannot
        // make a content URI for the file; the screen then finishes and never shows its share
        // buttons.
        File outside = savedPhoto(new File(System.getProperty("java.io.tmpdir"), "kunicam-share"));
        Activity share = openShare(outside);
        assertTrue(share.isFinishing());
        assertFalse(share.findViewById(ViewIds.photo_share_btns).getVisibility() == View.VISIBLE);
    }
}
