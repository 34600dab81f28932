/*
 * Tests SinglePhotoSelectorActivity over a fake media store, covering both its own album grid and
 * its launchForResult path through AlbumActivity. setUp fills the store, binds the scanner service
 * to the shadow application and resets the activity's public statics requestCode and
 * nextActivityClass, which decide where a tapped photo goes. The activity shows a "files" fragment
 * holding the grid and a "collection" fragment holding the album list; the album name appears in
 * tx_tip. await idles the main looper between polls, so results posted by the scan threads reach
 * the views.
 */
package com.zaltevan.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorsatec.photoselector.MediaStoreScannerService;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import galdevio.camera.com.commonlib.activity.BaseActivity;
import unnamed.ImageTempHolder;
import unnamed.PhotoItem;
import unnamed.ViewIds;

/**
 * The single photo selector over a media store of five images: two photos in "Camera" (bucket 111),
 * one in "Screenshots" (222), and two the scanner skips, a 12 x 12 PNG (under 30 KB) in Camera and
 * a GIF in Screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SinglePhotoSelectorActivityTest {
    /**
     * The class names that started intents are compared against.
     */
    private static final String SPS = SinglePhotoSelectorActivity.class.getName();
    private static final String CCS = CollageComposeSingleActivity.class.getName();
    private static final String CCSN = CollageComposeSingleNewActitivy.class.getName();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private Uri beach;
    private Uri cat;
    private Uri shot;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MediaStoreTestProvider.install();
        beach = addImage("Camera/beach.png", 160, "111", "Camera", 5);
        cat = addImage("Camera/cat.png", 160, "111", "Camera", 4);
        addImage("Camera/tiny.png", 12, "111", "Camera", 3);
        shot = addImage("Screenshots/shot.png", 160, "222", "Screenshots", 2);
        addImage("Screenshots/anim.gif", 160, "222", "Screenshots", 1);
        // The host's part: binding the declared service hands out its binder.
        MediaStoreScannerService service = Robolectric.buildService(MediaStoreScannerService.class).create().get();
        // With this call, bindService for the scanner's component hands back the binder of the
        // service created above, so the activity gets a live scanner.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaStoreScannerService.class), service.onBind(null));
        // As after a fresh start (the statics outlive a test).
        setStatic("requestCode", -1);
        setStatic("nextActivityClass", null);
        ImageTempHolder.bitmap = null;
    }

    private Uri addImage(String name, int side, String bucketId, String bucketName, long date) throws Exception {
        return MediaStoreTestProvider.addImage(app, folder.getRoot(), name, side, bucketId, bucketName, date);
    }

    private static void setStatic(String field, Object value) throws Exception {
        // getField finds only public fields, and set with a null target writes the static value.
        SinglePhotoSelectorActivity.class.getField(field).set(null, value);
    }

    /** Runs the main looper until the condition holds; the scans run on the service's pool threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before each check, so results posted by the scan are on screen
            // when the condition is read.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Started as the collage editor starts it to replace a photo, once the scan has filled the grid. */
    private AppCompatActivity startAsCollageReplace() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(SinglePhotoSelectorActivity.class, new Intent(app, SinglePhotoSelectorActivity.class)).setup().get();
        // The grid is null until the files fragment has a view. A count of 3 means beach, cat and
        // shot, the photos the scan keeps.
        await(() -> grid(activity) != null && grid(activity).getAdapter().getCount() == 3);
        return activity;
    }

    private static GridView grid(AppCompatActivity activity) {
        Fragment files = activity.getSupportFragmentManager().findFragmentByTag("files");
        return files == null || files.getView() == null ? null : (GridView) files.getView().findViewById(ViewIds.encrypt_gridView);
    }

    private static Uri uriAt(GridView grid, int position) {
        return ((PhotoItem) grid.getAdapter().getItem(position)).getUri();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(ViewIds.tx_tip)).getText().toString();
    }

    @Test
    public void listsTheMediaStoreByAlbumAndReturnsTheTappedPhoto() throws Exception {
        AppCompatActivity activity = startAsCollageReplace();

        // The first album, all images, is shown (the small PNG and the GIF are left out).
        assertEquals("All", title(activity));
        GridView grid = grid(activity);
        // The grid runs newest first: beach (5), cat (4), then shot (2).
        assertEquals(beach, uriAt(grid, 0));
        assertEquals(cat, uriAt(grid, 1));
        assertEquals(shot, uriAt(grid, 2));

        // The title opens the album list; picking Screenshots shows its one photo.
        activity.findViewById(ViewIds.btn_title).performClick();
        ShadowLooper.idleMainLooper();
        Fragment collection = activity.getSupportFragmentManager().findFragmentByTag("collection");
        ListView list = (ListView) collection.getView().findViewById(ViewIds.photocollectionlistview);
        // The album list has All, Camera and Screenshots, so position 2 is Screenshots.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        // The album switch completes only after the looper's clock is advanced by 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(collection.isHidden());
        assertEquals("Screenshots", title(activity));
        // The same grid object now holds the Screenshots album, because its adapter changes in
        // place rather than being replaced.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(shot, uriAt(grid, 0));

        // A tap with no editor to open returns the photo's uri to the collage editor.
        grid.performItemClick(null, 0, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the content uri of shot, and a 160 px bitmap of it is left in
        // ImageTempHolder.bitmap.
        assertEquals(shot, shadowOf(activity).getResultIntent().getData());
        assertEquals(160, ImageTempHolder.bitmap.getWidth());
    }

    @Test
    public void aTapFollowsTheRequestCode() throws Exception {
        AppCompatActivity activity = startAsCollageReplace();
        GridView grid = grid(activity);

        // Request code 1212 sends the tapped photo to CollageComposeSingleActivity.
        setStatic("requestCode", 1212);
        grid.performItemClick(null, 1, 1);
        assertEquals(CCS, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Request code 1213 sends it to CollageComposeSingleNewActitivy, with the photo's uri as a
        // string extra; position 1 is cat.
        setStatic("requestCode", 1213);
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CCSN, started.getComponent().getClassName());
        assertEquals(cat.toString(), started.getStringExtra("SelectedImageUriStrings"));

        // With no request code and nextActivityClass set, the tap opens the crop screen. The
        // bitmap is left in the static for it, and the selector stays open.
        setStatic("requestCode", -1);
        setStatic("nextActivityClass", ImageCropActivity.class);
        grid.performItemClick(null, 1, 1);
        assertEquals(ImageCropActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(160, ImageTempHolder.bitmap.getHeight());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backClosesTheAlbumListBeforeTheScreen() throws Exception {
        AppCompatActivity activity = startAsCollageReplace();
        activity.findViewById(ViewIds.btn_title).performClick();
        ShadowLooper.idleMainLooper();
        Fragment collection = activity.getSupportFragmentManager().findFragmentByTag("collection");
        assertTrue(collection.isVisible());

        // The first back hides the album list, shows the grid again and keeps the current album's
        // title.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(collection.isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("files").isVisible());
        assertEquals("All", title(activity));
        assertFalse(activity.isFinishing());

        // With the list already hidden, a second back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** From the home screen's cards: the album picker opens, and the picked photo goes to the editor. */
    @Test
    public void launchForResultOpensTheEditorForThePickedPhoto() throws Exception {
        // A plain BaseActivity serves as the caller that launchForResult starts from.
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();

        // For 1212 the editor is started by the album picker itself, not by the caller.
        SinglePhotoSelectorActivity.launchForResult(home, 1212);
        AlbumActivity album = pickNewest(home);
        assertEquals(CCS, shadowOf(album).getNextStartedActivity().getComponent().getClassName());

        // For 1213 the editor is started by the caller. The extra is beach's file uri, not its
        // media store uri, and nextActivityClass remains null afterwards.
        SinglePhotoSelectorActivity.launchForResult(home, 1213);
        pickNewest(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CCSN, started.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(folder.getRoot(), "Camera/beach.png")).toString(),
                started.getStringExtra("SelectedImageUriStrings"));
        assertNull(SinglePhotoSelectorActivity.nextActivityClass);
    }

    /** Opens the album picker the caller started and taps its first (newest) image. */
    private AlbumActivity pickNewest(Activity caller) throws InterruptedException {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        // The grid is found by layout position: it is the second child of the content root.
        ViewGroup root = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // This picker counts all five images, including the tiny PNG and the GIF that the scanner
        // leaves out.
        await(() -> grid.getAdapter().getCount() == 5);
        // Position 0 is the newest image, beach (date 5).
        grid.performItemClick(null, 0, 0);
        return album;
    }
}
