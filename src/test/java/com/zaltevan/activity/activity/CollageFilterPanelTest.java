/*
 * Robolectric tests that open the collage editor with two generated photos and open its filter
 * panel. They then drive the panel with real clicks, touch events and slider drags, and judge the
 * result by the selected piece's FilterConfig.buildConfig() string and by the config last recorded
 * in CGENativeLibrary.lastConfig. setUp has to run first: it mounts storage, installs the test
 * media store, starts the editor, waits until both pieces are laid out and taps the filter button.
 * selectFirstPiece, tapRow and drag each end by draining the main looper, so posted work has run
 * before any assertion.
 */
package com.zaltevan.activity.activity;

import static com.zaltevan.activity.activity.CollageJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bridaren.view.collageview.TcollageImageFilterContainerView;
import com.bumptech.glide.Glide;
import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustItemView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.wysaid.nativePort.CGENativeLibrary;

import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.TwoLineSeekBar;
import galdevio.camera.com.commonlib.view.TypeBtnRecylerView;
import unnamed.FilterConfig;
import unnamed.FilterType;
import unnamed.R;
import unnamed.RateUsHelper;
import unnamed.ViewIds;

/** The collage editor's filter panel: picks reach the selected piece's rule, locks hold, sliders apply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CollageFilterPanelTest {
    /**
     * The activity built in setUp and shared by every helper and test.
     */
    private CollageComposeActitivy editor;
    /**
     * The editor's filter container, captured only after the filter button tap; every test looks
     * up its child views by id.
     */
    private TcollageImageFilterContainerView panel;

    @After
    public void stopImageLoads() {
        // Stops pending image loads so none from this test runs on into the next one.
        Glide.tearDown();
    }

    @Before
    public void setUp() throws Exception {
        // Storage is reported mounted and the test media store is installed before addPhoto
        // inserts anything into it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaStoreTestProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "camera");
        ArrayList<String> photos = new ArrayList<>();
        // One landscape photo and one portrait photo, each a single colour; their content Uri
        // strings become the editor's photo list.
        photos.add(CollageJobTest.addPhoto(app, dir, 400, 300, Color.RED).toString());
        photos.add(CollageJobTest.addPhoto(app, dir, 300, 400, Color.GREEN).toString());
        // start2 records a start intent on the application; the next line takes that intent and
        // builds the activity with it, so the editor gets the same extras as in a real launch.
        CollageComposeActitivy.start2(app, null, photos);
        editor = Robolectric.buildActivity(CollageComposeActitivy.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Both checks are needed: selectFirstPiece turns area fractions into pixels with the
        // view's width and height, which are 0 before layout.
        waitFor(() -> editor.puzzleView.getAllPiece().size() == 2 && editor.puzzleView.getWidth() > 0);
        // Opening the panel posts work, so idle() must run before the visibility assertion.
        editor.bottomButtonView.findViewById(ViewIds.filter_tv).performClick();
        idle();
        panel = editor.filterContainerView;
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving the clock forward; delayed
        // work needs idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the middle of the first piece, which selects it. */
    private FilterConfig selectFirstPiece() {
        // The area is scaled by the view size, so it holds fractions; a centreX of 0.25 on a
        // 300-pixel-wide view puts the tap at x = 75.
        RectF area = CollageComposeActitivy.selectedLayout.getArea(0);
        float x = area.centerX() * editor.puzzleView.getWidth();
        float y = area.centerY() * editor.puzzleView.getHeight();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart reads as a tap, not a drag.
        editor.puzzleView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        editor.puzzleView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // getFilterConfig is non-null only once a piece is selected, and the returned object is
        // the rule that later assertions read.
        assertNotNull("a piece is selected", editor.getFilterConfig());
        return editor.getFilterConfig();
    }

    /** Taps the list row at a position, as a finger would. */
    private static void tapRow(RecyclerView list, int position) {
        // RecyclerView binds holders only for rows on screen, so without the scroll and the idle
        // that lays it out, findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", row);
        row.itemView.performClick();
        idle();
    }

    private static void drag(TwoLineSeekBar bar, float fraction) {
        // The touch x is a share of the bar width: 0.25 on a 200-pixel bar gives x = 50, at half
        // the bar's height.
        float x = bar.getWidth() * fraction;
        long now = SystemClock.uptimeMillis();
        // Down, move and up all at the same point go straight to onTouchEvent, skipping dispatch;
        // each event is recycled once the bar has handled it.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
            bar.onTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    private RecyclerView leakList() {
        // The leak list sits inside a TypeBtnRecylerView, which also holds the blend-type button
        // that the first test clicks.
        return ((TypeBtnRecylerView) panel.findViewById(R.id.leaklistcontianer)).recyclerView;
    }

    @Test
    public void freeFilterLeakAndDustPicksReachTheSelectedPiecesRule() throws Exception {
        FilterConfig piece = selectFirstPiece();
        panel.selectTitleByName(editor.getString(R.string.filter_new));
        // Row 1 of the lookup list is expected to add film2 at full strength, 1.0.
        tapRow(panel.findViewById(R.id.lookupfilterlistview), 1);
        assertTrue(piece.buildConfig(), piece.buildConfig().contains("@adjust newlut lookup/film2.png 1.0"));

        panel.selectTitleByName(editor.getString(R.string.LIGHT_LEAK));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.leaklistcontianer).getVisibility());
        // Row 2 of the leak list is expected to add leak3 at intensity 100.
        tapRow(leakList(), 2);
        assertTrue(piece.buildConfig(), piece.buildConfig().contains("lightleak/leak3.png 100"));
        // the blend-type button cycles the leak's blend mode and names it
        String blend = piece.lightLeakTypeName();
        TypeBtnRecylerView leaks = panel.findViewById(R.id.leaklistcontianer);
        leaks.typeButton.performClick();
        assertFalse(blend.equals(piece.lightLeakTypeName()));
        assertEquals(piece.lightLeakTypeName().toUpperCase(), leaks.typeButton.getText().toString());
        assertTrue(piece.buildConfig(), piece.buildConfig().contains(
                "@blend " + piece.lightLeakBlend.getEnumString() + " lightleak/leak3.png"));

        panel.selectTitleByName(editor.getString(R.string.DUST));
        tapRow(panel.findViewById(R.id.dustlistview2), 1);
        assertTrue(piece.buildConfig(), piece.buildConfig().contains("@blend colordodge dust/dust2.png 100"));

        // tapping the chosen dust again opens the intensity slider; a drag to a quarter sets it
        tapRow(panel.findViewById(R.id.dustlistview2), 1);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.filterseekbarcontainer).getVisibility());
        // Clearing the recorded config means the wait below passes only after a render that
        // follows the drag.
        CGENativeLibrary.lastConfig = null;
        drag(panel.findViewById(R.id.filterSeekBar2), 0.25f);
        // Dust intensity is stored under the Grain parameter; the rule prints it times 100,
        // truncated, so 0.25 appears as "dust/dust2.png 25 ".
        float dust = piece.getFilterParam(FilterType.Grain).value;
        assertTrue("dust intensity " + dust, dust > 0.1f && dust < 0.4f);
        assertTrue(piece.buildConfig().contains("dust/dust2.png " + (int) (dust * 100) + " "));
        // Rendering runs asynchronously, so the test waits for a recorded config and for
        // isProcessing to be false.
        waitFor(() -> CGENativeLibrary.lastConfig != null && !editor.isProcessing);
        assertEquals("the piece is rendered with its rule", piece.getConfig(), CGENativeLibrary.lastConfig);
    }

    @Test
    public void aLockedItemOpensTheUnlockDialogAndChangesNothingUntilItsPackIsUnlocked() {
        FilterConfig piece = selectFirstPiece();
        panel.selectTitleByName(editor.getString(R.string.LIGHT_LEAK));
        String before = piece.buildConfig();
        tapRow(leakList(), 4); // FLARE 1, behind a rewarded ad

        // The tap on a locked row must leave the rule exactly as it was.
        assertEquals(before, piece.buildConfig());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the unlock dialog opens", dialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        // Once the FLARE pack is unlocked, row 5 applies directly, and the latest dialog is still
        // the dismissed one, so isShowing is false.
        PurchaseHelpr.addUnlockFilterType(editor, "FLARE");
        tapRow(leakList(), 5);
        assertTrue(piece.buildConfig(), piece.buildConfig().contains("lightleak/flare2.png"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the Paris lookups are the rate-to-unlock kind: locked until the app is rated
        panel.selectTitleByName(editor.getString(R.string.filter_new));
        RecyclerView lookups = panel.findViewById(R.id.lookupfilterlistview);
        tapRow(lookups, 4);
        assertFalse(piece.buildConfig().contains("paris"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // A rate-us click counts as rating the app, which unlocks the Paris lookups for row 5.
        RateUsHelper.INSTANCE.onRateUsClicked(editor);
        tapRow(lookups, 5);
        assertTrue(piece.buildConfig(), piece.buildConfig().contains("lookup/paris2.png"));
    }

    @Test
    public void withNoPieceSelectedAnAdjustSliderReachesEveryPiecesRule() {
        // No piece is tapped in this test, so the slider change goes to every piece's rule.
        panel.selectTitleByName(editor.getString(R.string.edit_new));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.adjustbuttonscrollview).getVisibility());
        panel.findViewById(R.id.HSL_tv).performClick();
        idle();
        View hsl = panel.findViewById(R.id.hslAdjustView);
        assertEquals(View.VISIBLE, hsl.getVisibility());

        AdjustItemView saturation = hsl.findViewById(R.id.saturationItemView);
        drag(saturation.seekBar, 0.9f);
        // Each rule prints hue, saturation and lightness in that order, with only saturation
        // changed from 0.0.
        for (FilterConfig piece : editor.getFilterConfigList()) {
            float value = piece.getFilterParam(FilterType.HSL_SATURATION).value;
            assertTrue("saturation " + value, value > 0.5f);
            assertTrue(piece.buildConfig(), piece.buildConfig().contains("@adjust hsl 0.0 " + value + " 0.0"));
        }

        // complete first closes the open sub-panel, then the editor closes the panel
        panel.findViewById(R.id.filterconpletebutton).performClick();
        // idleFor moves the clock forward one second so delayed hiding of the sub-panel finishes
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.findViewById(R.id.adjustviewcontainer).getVisibility());
        // After the first click the editor panel is still open; only the second click closes it.
        assertTrue(editor.panelOpen);
        panel.findViewById(R.id.filterconpletebutton).performClick();
        idle();
        assertFalse(editor.panelOpen);
    }
}
