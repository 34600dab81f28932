/*
 * Drives the photo editor screen under Robolectric. Each test puts a bitmap, and sometimes a
 * filter configuration, into the AppConstant2 statics and opens the editor. It then waits until
 * the original image view has a drawable, and taps list rows, buttons or the slider. Finally it
 * checks the rule string the GL image view reports, the share intent started, the files written
 * under DCIM, and the toast shown. Before each test the FilterManager singleton and the current
 * filter group are reset, and external storage is mounted. The helpers measure and lay out views
 * by hand and idle the main looper after each action, so posted work has run before the asserts.
 */
package com.pelbezo.kunicam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import galdevio.camera.com.adslib.purchase.AppPurchaseView;
import galdevio.camera.com.commonlib.TwoLineSeekBar;
import galdevio.camera.com.commonlib.view.TypeBtnRecylerView;
import org.wysaid.view.ImageGLSurfaceView;
import unnamed.AppConstant2;
import unnamed.FilterConfig;
import unnamed.FilterListAdapter;
import unnamed.FilterManager;
import unnamed.LightLeakFilterInfo;
import unnamed.ViewIds;

/** The editor: each pick changes the rule string the image view renders with, save hands the file to the share screen, a locked pick blocks saving. */
@RunWith(RobolectricTestRunner.class)
public class ImageHandleActivityTest {
    private Application app;
    /**
     * The DCIM subfolder the editor is expected to save into while storage is mounted; savedFiles
     * counts its entries, and one test replaces it with a plain file to make a save fail.
     */
    private File saveDir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Mounted storage makes the editor pick the public DCIM folder; a test that needs the
        // private fallback unmounts it after the editor has started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "galdevio");
        // Both are static, so a filter picked or a group set in an earlier test would otherwise
        // still be active when the next editor starts.
        FilterManager.getInstance().reset();
        AppConstant2.setCurrentPinkGroupFilter(null);
    }

    private static Bitmap photo() {
        // A 60 by 80 photo; the width 60 is what the saved PNG is checked against, which shows the
        // save keeps the input's size.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    /** Opens the editor as the home screen does after the album, and waits for the photo to be loaded. */
    private Activity startEditor() throws InterruptedException {
        // setup() runs create, start and resume, so the editor has already begun loading the photo
        // from AppConstant2 when this returns.
        Activity editor = Robolectric.buildActivity(ImageHandleActivity.class, new Intent(app, ImageHandleActivity.class)).setup().get();
        ImageView origin = editor.findViewById(ViewIds.originImageView);
        // Polls up to 200 times, 10 ms apart (about two seconds in all), idling the main looper on
        // each pass so work posted back to it can run; it stops as soon as the drawable appears.
        for (int i = 0; i < 200 && origin.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("the photo was loaded", origin.getDrawable());
        return editor;
    }

    private static String rule(Activity editor) {
        // The filter configuration string the GL view currently holds; tests compare it before and
        // after an action to see that the action reached the renderer.
        return ((ImageGLSurfaceView) editor.findViewById(ViewIds.imageFilterGlView)).getFilterConfig();
    }

    /** Taps a row of one of the editor's lists as a user does. */
    private static void tap(RecyclerView list, String filterName) {
        FilterListAdapter adapter = (FilterListAdapter) list.getAdapter();
        int position = -1;
        // Scans every row and keeps the last match, so with duplicate names the later row is
        // tapped; if no row matches, position stays -1 and the assert fails with the filter name
        // as its message.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.filters.get(i).getFilterName().equals(filterName)) {
                position = i;
            }
        }
        assertTrue(filterName, position >= 0);
        // Robolectric does no real layout, so the list is scrolled, then measured and laid out at
        // 1080 by 300; without this the row has no bound view holder and the lookup below returns
        // null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs whatever the row's click handler posted, so the rule string is up to date before
        // the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    /** Drags the intensity slider to the far end of its range. */
    private static void slideToEnd(Activity editor) {
        TwoLineSeekBar bar = editor.findViewById(ViewIds.filterSeekBar);
        // The bar is laid out 220 wide so that a touch at x 220 lands on its right edge; y 20 is
        // the middle of its 40 px height.
        bar.measure(View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 220, 40);
        long now = SystemClock.uptimeMillis();
        // A down followed by an up at the same point, both stamped with the same time, acts as a
        // single tap at the end of the track.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 220f, 20f, 0);
            bar.onTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    private int savedFiles() {
        // list() returns null when the folder does not exist or is not a directory; that case
        // counts as zero files.
        String[] names = saveDir.list();
        return names == null ? 0 : names.length;
    }

    @Test
    public void choosingAndSavingWritesAFileAndOpensTheShareScreenWithIt() throws Exception {
        // The input bitmap is the path the album uses; the last test uses the handle bitmap
        // instead.
        AppConstant2.setInputBitmap(photo());
        Activity editor = startEditor();

        tap(editor.findViewById(ViewIds.filterlistview2), "film2");
        assertTrue(rule(editor), rule(editor).contains("lookup/film2.png"));
        editor.findViewById(ViewIds.savebutton).performClick();
        ShadowLooper.idleMainLooper();

        // Pops the most recent started intent, so each test sees only the activity its own save
        // started.
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals("com.pelbezo.kunicam.activity.PhotoShareActivity", share.getComponent().getClassName());
        // The extra holds a URI string; its path is the file the editor wrote.
        File saved = new File(Uri.parse(share.getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath());
        assertEquals(saveDir, saved.getParentFile());
        // A saved name is "img", then digits, then ".png", for example img1712345678901.png.
        assertTrue(saved.getName(), saved.getName().matches("img\\d+\\.png"));
        assertEquals(60, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        boolean scanned = false;
        // Passes if any broadcast is a media scanner request whose data is exactly the saved
        // file's URI; the |= keeps an earlier match once found.
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(broadcast.getAction())
                    && Uri.fromFile(saved).equals(broadcast.getData());
        }
        assertTrue("the saved file is scanned", scanned);
    }

    @Test
    public void withoutExternalStorageTheSaveGoesToThePrivateFolderAndAFailedSaveOpensNoShareScreen() throws Exception {
        AppConstant2.setInputBitmap(photo());
        Activity editor = startEditor();
        // Storage is unmounted only after the editor has started, so only the save sees it and
        // must fall back to the app's private folder named swwwcam.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        editor.findViewById(ViewIds.savebutton).performClick();
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(app).getNextStartedActivity();
        File saved = new File(Uri.parse(share.getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath());
        assertEquals(app.getDir("swwwcam", Application.MODE_PRIVATE), saved.getParentFile());
        assertTrue(saved.exists());

        // The folder that the photos go to is a plain file: nothing is written and nothing is shared
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Making the save folder a plain file means it cannot become a directory, so the write
        // fails; a null next activity shows that no share screen was opened.
        saveDir.getParentFile().mkdirs();
        assertTrue(saveDir.createNewFile());
        editor.findViewById(ViewIds.savebutton).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void eachPickAndTheSliderChangeTheRuleStringOfTheImageView() throws Exception {
        AppConstant2.setInputBitmap(photo());
        Activity editor = startEditor();
        // The rule before any pick; the first pick must change it.
        String before = rule(editor);
        View filtered = editor.findViewById(ViewIds.imageFilterGlView);
        ViewGroup screen = (ViewGroup) filtered.getParent();
        // A higher child index is drawn later, so the GL view covers the original image.
        assertTrue("the filtered photo is in front of the original",
                screen.indexOfChild(filtered) > screen.indexOfChild(editor.findViewById(ViewIds.originImageView)));

        tap(editor.findViewById(ViewIds.filterlistview2), "film3");
        String lookup = rule(editor);
        assertTrue(lookup, lookup.contains("lookup/film3.png"));
        assertNotEquals(before, lookup);

        // Each category button switches which list is shown; the row is then tapped in that
        // category's list.
        editor.findViewById(ViewIds.leakButton2Container).performClick();
        // The leak list is wrapped in a TypeBtnRecylerView, which holds both the recycler and the
        // blend type button used below.
        tap(((TypeBtnRecylerView) editor.findViewById(ViewIds.leaklistviewContainer)).recyclerView, "leak2");
        assertTrue(rule(editor), rule(editor).contains("lightleak/leak2.png"));
        String lighten = rule(editor);
        ((TypeBtnRecylerView) editor.findViewById(ViewIds.leaklistviewContainer)).typeButton.performClick();
        assertNotEquals("the blend button changes the leak's blend", lighten, rule(editor));

        editor.findViewById(ViewIds.dustbutton2Container).performClick();
        tap(editor.findViewById(ViewIds.imagedustlistview2), "dust2");
        assertTrue(rule(editor), rule(editor).contains("dust/dust2.png"));

        editor.findViewById(ViewIds.adjustButton2Container).performClick();
        // The adjust row is found by the name FilterType.BRIGHTNESS reports; the rule is recorded
        // after the pick and before the slide, so the slide alone has to change it.
        tap(editor.findViewById(ViewIds.adjustlistview2), unnamed.FilterType.BRIGHTNESS.getCurString());
        String unchanged = rule(editor);
        slideToEnd(editor);
        assertTrue(rule(editor), rule(editor).contains("brightness"));
        assertNotEquals(unchanged, rule(editor));
        // The progress text view must hold some text after the slide.
        assertTrue("the slider's value is shown",
                ((android.widget.TextView) editor.findViewById(ViewIds.showProgressTextView)).getText().length() > 0);
    }

    @Test
    public void aLockedPickShowsThePurchaseViewAndRefusesToSave() throws Exception {
        AppConstant2.setInputBitmap(photo());
        Activity editor = startEditor();
        // Counted before the pick, so the check below shows that the refused save added no file.
        int before = savedFiles();

        // Picking a locked filter shows the purchase view and marks the save button as selected;
        // the save button's selected state tracks whether a locked filter is in use.
        tap(editor.findViewById(ViewIds.filterlistview2), "paris3");
        AppPurchaseView purchaseView = editor.findViewById(ViewIds.apppurchaseview);
        assertEquals(View.VISIBLE, purchaseView.getVisibility());
        assertTrue(editor.findViewById(ViewIds.savebutton).isSelected());

        editor.findViewById(ViewIds.savebutton).performClick();
        ShadowLooper.idleMainLooper();
        // A locked save shows this toast, starts no activity and leaves the file count as it was.
        assertEquals("Please Unlock Filters~", ShadowToast.getTextOfLatestToast());
        assertNull("no share screen", shadowOf(app).getNextStartedActivity());
        assertEquals("nothing written", before, savedFiles());

        // Picking an unlocked filter clears the lock flag and the save button's selected state.
        tap(editor.findViewById(ViewIds.filterlistview2), "film1");
        assertFalse(AppConstant2.hasLockedFilter());
        assertFalse(editor.findViewById(ViewIds.savebutton).isSelected());
    }

    @Test
    public void theEditorStartsFromTheCamerasPhotoAndConfigurationAndTakesThemOnce() throws Exception {
        FilterConfig handed = new FilterConfig();
        // The third leak entry, index 2, is the one expected to appear as leak3.png in the rule
        // string.
        LightLeakFilterInfo leak = (LightLeakFilterInfo) unnamed.FilterData.getLeakList().get(2);
        handed.setLightLeakPath(leak.getLeakPath());
        // The handle statics are how a camera shot reaches the editor, unlike the input bitmap
        // used by the other tests.
        AppConstant2.setHandleBitmap(photo());
        AppConstant2.setHandleFilterConfig(handed);

        Activity editor = startEditor();
        // The editor's starting rule must be exactly the handed configuration's legacy string, not
        // a default one.
        assertEquals(handed.buildLegacyConfig(), rule(editor));
        assertTrue(rule(editor).contains("lightleak/leak3.png"));
        assertNull("the configuration is taken once", AppConstant2.getCurrentPinkGroupFilter());
    }
}
