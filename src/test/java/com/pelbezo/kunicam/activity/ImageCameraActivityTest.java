/*
 * Drives the camera activity under Robolectric and checks what it hands to the editor through
 * AppConstant2's static bitmap and filter configuration, as well as the filter locks and preview
 * controls. Every test starts the camera through startCamera, which also answers a Dexter
 * permission screen if one was launched. Filters are chosen with tapFilter, which clicks a real
 * row of the strip so the adapter's click handling runs. Started activities come from the
 * application's shadow queue and are consumed in order. FilterManager and the AppConstant2 statics
 * outlive any activity, so setUp clears them before each test.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.karumi.dexter.DexterActivity;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import galdevio.camera.com.adslib.purchase.AppPurchaseView;
import unnamed.AppConstant2;
import unnamed.BaseFilterInfo;
import unnamed.FilterConfig;
import unnamed.FilterListAdapter;
import unnamed.FilterManager;
import unnamed.ViewIds;

/** The camera screen: what a capture or a picked photo hands to the editor, and the lock of a chosen filter. */
@RunWith(RobolectricTestRunner.class)
public class ImageCameraActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Permissions are granted before any activity starts. The camera may still launch Dexter's
        // screen, which answerPermissionRequest handles.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Static state lasts across tests in one JVM. Clearing it stops a previous test's bitmap
        // or filter from satisfying this test's assertions.
        FilterManager.getInstance().reset();
        AppConstant2.setCurrentBitmap(null);
        AppConstant2.setCurrentPinkGroupFilter(null);
    }

    /** Starts the camera as the home card does and answers the camera permission request of onResume. */
    private Activity startCamera() {
        Activity camera = Robolectric.buildActivity(ImageCameraActivity.class, new Intent(app, ImageCameraActivity.class)).setup().get();
        answerPermissionRequest(camera);
        // The looper is drained after the permission answer so work the camera posts in response
        // runs before the test continues.
        ShadowLooper.idleMainLooper();
        return camera;
    }

    /** The configuration the camera previews with (its filterConfig). */
    private static FilterConfig previewConfig(Activity camera) throws Exception {
        // The method is looked up by name at run time, so this throws if the camera class has no
        // public getFilterConfig.
        return (FilterConfig) camera.getClass().getMethod("getFilterConfig").invoke(camera);
    }

    /** Dexter asks through its own screen when a permission is missing; opening it answers the request. */
    private static void answerPermissionRequest(Activity from) {
        // The queue is peeked rather than popped so a non-Dexter start stays queued for the test.
        // Only a Dexter intent is consumed and built through setup, which delivers the permission
        // result.
        Intent next = shadowOf(from.getApplication()).peekNextStartedActivity();
        if (next != null && DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
            shadowOf(from.getApplication()).getNextStartedActivity();
            Robolectric.buildActivity(DexterActivity.class, next).setup();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The file the media store keeps an inserted image in. */
    private String dataPath(Uri uri) {
        // The DATA column gives the file path behind the media store row. assertTrue fails if no
        // row exists.
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    private static int positionOf(Activity camera, String filterName) {
        RecyclerView strip = camera.findViewById(ViewIds.filterlistview2);
        unnamed.FilterListAdapter adapter = (unnamed.FilterListAdapter) strip.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A linear search by filter name. A missing name throws an AssertionError carrying
            // that name.
            if (adapter.filters.get(i).getFilterName().equals(filterName)) {
                return i;
            }
        }
        throw new AssertionError(filterName);
    }

    /** Taps a filter of the strip as a user does. */
    private static BaseFilterInfo tapFilter(Activity camera, String filterName) {
        RecyclerView strip = camera.findViewById(ViewIds.filterlistview2);
        int position = positionOf(camera, filterName);
        // Scrolling alone only requests a layout. Measuring and laying out at an exact 1080 by 300
        // binds the rows now, so findViewHolderForAdapterPosition can return the row for this
        // position instead of null.
        strip.scrollToPosition(position);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 300);
        RecyclerView.ViewHolder holder = strip.findViewHolderForAdapterPosition(position);
        assertNotNull("row of " + filterName, holder);
        holder.itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The entry is read back after the click, at the same adapter position.
        return ((unnamed.FilterListAdapter) strip.getAdapter()).filters.get(position);
    }

    private static void assertEditorStarted(Activity from) {
        // This pops the intent, so a later assertEditorStarted or null check looks only at newer
        // starts.
        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        assertNotNull("the editor was started", next);
        assertEquals("com.pelbezo.kunicam.activity.ImageHandleActivity", next.getComponent().getClassName());
    }

    @Test
    public void aCaptureHandsThePhotoAndTheChosenFilterToTheEditor() throws Exception {
        Activity camera = startCamera();
        assertTrue("the strip lists the filters", ((RecyclerView) camera.findViewById(ViewIds.filterlistview2)).getAdapter().getItemCount() > 0);
        tapFilter(camera, "leak2");

        camera.findViewById(ViewIds.capturebutton).performClick();
        ShadowLooper.idleMainLooper();

        assertEditorStarted(camera);
        assertNotNull(AppConstant2.getCurrentBitmap());
        // The configuration handed to the editor must contain the leak2 light-leak image at
        // strength 70.
        assertTrue(AppConstant2.getCurrentPinkGroupFilter().buildLegacyConfig().contains("lightleak/leak2.png 70"));
        // This is an identity check: the editor's configuration must be a different object from
        // the preview's.
        assertTrue("the editor gets a copy, not the camera's own configuration",
                AppConstant2.getCurrentPinkGroupFilter() != previewConfig(camera));
    }

    @Test
    public void aTimedCaptureWaitsForItsCountdown() {
        Activity camera = startCamera();
        // With the delay button on, a capture starts a countdown instead of opening the editor at
        // once.
        camera.findViewById(ViewIds.cameradelaytimeButton).performClick();
        camera.findViewById(ViewIds.capturebutton).performClick();
        ShadowLooper.idleMainLooper();
        assertNull("nothing yet", shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, camera.findViewById(ViewIds.delayTimeContainer).getVisibility());

        // Four seconds of virtual time pass in total before the editor is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEditorStarted(camera);
        assertNotNull(AppConstant2.getCurrentBitmap());

        // Tapped twice during the countdown: one picture, one editor
        camera.findViewById(ViewIds.capturebutton).performClick();
        camera.findViewById(ViewIds.capturebutton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEditorStarted(camera);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theGalleryButtonHandsThePickedPhotoToTheEditor() throws Exception {
        // External storage must be mounted for the media store insert and the file path to be
        // usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // A media store row is inserted, then a 30 by 40 red PNG is written to the file it points
        // to, so the album can list and decode it. The size check at the end shows that this exact
        // picture reached the editor.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Bitmap picked = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        File file = new File(dataPath(uri));
        // mkdirs makes sure the folder exists before writing. It simply returns false if the
        // folder is already there.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Activity camera = startCamera();
        tapFilter(camera, "dust1");
        camera.findViewById(ViewIds.gallerybutton).performClick();
        // The gallery button may first ask for storage permission through Dexter.
        answerPermissionRequest(camera);

        Intent albumIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), albumIntent.getComponent().getClassName());
        // The album is built from the intent the camera started, so it receives the camera's
        // settings.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumIntent).setup().get();
        GridView grid = findGrid(album.getWindow().getDecorView());
        // The album fills its grid asynchronously. This polls up to 100 times at 20 ms, about two
        // seconds, draining the looper each time. If the grid is still empty, the click below is
        // attempted anyway.
        for (int i = 0; i < 100 && grid.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A null view with position 0 and id 0 picks the first image in the grid.
        grid.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();

        assertEditorStarted(album);
        Bitmap handed = AppConstant2.getCurrentBitmap();
        assertEquals(30, handed.getWidth());
        assertEquals(40, handed.getHeight());
        // The filter chosen on the camera before opening the gallery is carried into the editor's
        // configuration.
        assertTrue(AppConstant2.getCurrentPinkGroupFilter().buildLegacyConfig().contains("dust/dust1.png"));
    }

    /**
     * A depth-first search that returns the first GridView found, or null if there is none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GridView found = findGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aLockedFilterShowsThePurchaseViewUntilAFreeOneIsChosen() {
        Activity camera = startCamera();
        AppPurchaseView purchaseView = camera.findViewById(ViewIds.apppurchaseview);
        assertEquals(View.GONE, purchaseView.getVisibility());

        tapFilter(camera, "paris1");
        // Picking a locked filter shows both the purchase view and the lock overlay.
        assertEquals(View.VISIBLE, purchaseView.getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(ViewIds.lockView).getVisibility());

        tapFilter(camera, "film2");
        // After a free filter is chosen, one second is idled before the lock overlay is expected
        // to be hidden and no locked filter remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, camera.findViewById(ViewIds.lockView).getVisibility());
        assertFalse(AppConstant2.hasLockedFilter());
    }

    @Test
    public void watchingTheAdUnlocksExactlyTheLockedPicks() {
        Activity camera = startCamera();
        BaseFilterInfo paris = tapFilter(camera, "paris1");
        BaseFilterInfo flare = tapFilter(camera, "flare1");
        // Both locked picks are recorded, comma-joined in the order they were tapped, not just the
        // latest.
        assertEquals("Paris,FLARE", AppConstant2.lockedFilters());

        AppPurchaseView purchaseView = camera.findViewById(ViewIds.apppurchaseview);
        // The watch-video unlock is clicked, and five seconds are idled for it to complete.
        purchaseView.findViewById(galdevio.camera.com.adslib.R.id.button_unlockfilter_withwatchvideo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertFalse(AppConstant2.hasLockedFilter());
        assertFalse(FilterListAdapter.isLocked(app, paris));
        assertFalse(FilterListAdapter.isLocked(app, flare));
        // grain1 was never picked, so it must remain locked. The unlock covers only the recorded
        // picks.
        BaseFilterInfo grain = unnamed.FilterData.getDustList().stream()
                .filter(f -> f.getFilterName().equals("grain1")).findFirst().get();
        assertTrue("a filter that was not picked stays locked", FilterListAdapter.isLocked(app, grain));
        // Choosing paris1 again after its unlock must not add it back to the locked list.
        tapFilter(camera, "paris1");
        assertFalse("an unlocked filter is not locked again", AppConstant2.hasLockedFilter());
    }

    @Test
    public void aLookupChosenAfterALightLeakKeepsTheLeaksStrength() throws Exception {
        Activity camera = startCamera();
        // The lookup filter is chosen after the light leak. The rule must still contain the leak
        // at 70 alongside the lookup at 1.0. The rule is passed as the message so a failure prints
        // it.
        tapFilter(camera, "leak1");
        tapFilter(camera, "film1");
        String rule = previewConfig(camera).buildLegacyConfig();
        assertTrue(rule, rule.contains("lightleak/leak1.png 70"));
        assertTrue(rule, rule.contains("lookup/film1.png 1.0"));
    }

    @Test
    public void theGridRatioAndFocusControlsChangeThePreview() {
        Activity camera = startCamera();
        View grid = camera.findViewById(ViewIds.gridlinesview);
        // The grid button toggles the grid lines between VISIBLE and GONE.
        camera.findViewById(ViewIds.cameraWanggeButton).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        camera.findViewById(ViewIds.cameraWanggeButton).performClick();
        assertEquals(View.GONE, grid.getVisibility());

        // The preview button toggles the preview between 1:1 and 3:4. The filter strip is
        // INVISIBLE in 1:1, keeping its space, and VISIBLE again in 3:4.
        camera.findViewById(ViewIds.cameraPreviewButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1:1", ((ConstraintLayout.LayoutParams) camera.findViewById(ViewIds.tempContainer).getLayoutParams()).dimensionRatio);
        assertEquals(View.INVISIBLE, camera.findViewById(ViewIds.filterlistview2).getVisibility());
        camera.findViewById(ViewIds.cameraPreviewButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("3:4", ((ConstraintLayout.LayoutParams) camera.findViewById(ViewIds.tempContainer).getLayoutParams()).dimensionRatio);
        assertEquals(View.VISIBLE, camera.findViewById(ViewIds.filterlistview2).getVisibility());

        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (120, 160) with meta state 0. dispatchTouchEvent returns true
        // only if the preview consumes it.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120f, 160f, 0);
        assertTrue("a tap on the preview focuses there", camera.findViewById(ViewIds.cameraView).dispatchTouchEvent(down));
    }
}
