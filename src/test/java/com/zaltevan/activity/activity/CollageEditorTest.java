/*
 * Exercises the multi-photo collage editor on three photos registered through
 * MediaStoreTestProvider and CollageJobTest.addPhoto. setUp launches the editor with start2,
 * builds it from the captured intent and waits until the puzzle is laid out with three pieces.
 * pieceTools covers the tools on a tapped piece, and a recreation test checks that the current
 * photo list survives. panelTools walks the grid, border, background, sticker, text, font, draw
 * and filter panels, then checks the saved image's size. backgroundPanelLockAndStore covers a
 * locked background group and the round trip through the store. Many checks read activity fields
 * directly, including the static CollageComposeActitivy.selectedLayout.
 */
package com.zaltevan.activity.activity;

import static com.zaltevan.activity.activity.CollageJobTest.decode;
import static com.zaltevan.activity.activity.CollageJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.zaltevan.activity.activity.store.StoreActivity;
import com.zaltevan.activity.commonview.collageview.TCollageHandleEffectsView;
import com.zaltevan.activity.commonview.fontview.FontTFontView;
import com.zaltevan.activity.commonview.linkrecylerview.LinkRecylerView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.wysaid.nativePort.CGENativeLibrary;

import unnamed.BackgroundItem;
import unnamed.CollagePiece;
import unnamed.FilterType;
import unnamed.FrameBitmap;
import unnamed.ImageTempHolder;
import unnamed.ItemSource;
import unnamed.RatioItem;
import unnamed.ResourceIds;
import unnamed.StoreItemFragment;
import unnamed.TiezhiData;
import unnamed.TiezhiTextInfo;
import unnamed.ViewIds;

/** The collage editor's tools on a collage of three media-store photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CollageEditorTest {
    private Context context;
    private ActivityController<CollageComposeActitivy> controller;
    private CollageComposeActitivy editor;
    /**
     * These are the Uri strings handed to start2, in order: red 400 x 300, green 300 x 400 and
     * blue 200 x 200.
     */
    private final ArrayList<String> photos = new ArrayList<>();

    /** Lets no image load of this test run on into the next one. */
    @After
    public void stopImageLoads() {
        Glide.tearDown();
    }

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The test media store is installed before addPhoto registers any photo in it.
        MediaStoreTestProvider.install();
        context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "camera");
        photos.add(CollageJobTest.addPhoto(context, dir, 400, 300, Color.RED).toString());
        photos.add(CollageJobTest.addPhoto(context, dir, 300, 400, Color.GREEN).toString());
        photos.add(CollageJobTest.addPhoto(context, dir, 200, 200, Color.BLUE).toString());
        // start2 starts the editor from the application context. Its intent is then taken from the
        // application shadow and built with a controller.
        CollageComposeActitivy.start2(context, null, photos);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(CollageComposeActitivy.class, intent).setup();
        editor = controller.get();
        // The width check ensures layout has run, so tapPiece can turn fractional areas into pixel
        // positions.
        waitFor(() -> editor.puzzleView.getAllPiece().size() == 3 && editor.puzzleView.getWidth() > 0);
    }

    private Uri newPhoto(int color) throws Exception {
        return CollageJobTest.addPhoto(context, new File(context.getCacheDir(), "camera"), 100, 100, color);
    }

    private CollagePiece piece(int index) {
        // Every piece in this editor's puzzle is assumed to be a CollagePiece; the cast would fail
        // otherwise.
        return (CollagePiece) editor.puzzleView.getAllPiece().get(index);
    }

    /** Taps the middle of piece {@code index}. */
    private void tapPiece(int index) {
        PuzzleView view = editor.puzzleView;
        // The layout's area is in fractions of the view. A centre x of 0.25 on a 360 px wide view
        // gives a tap at x 90.
        RectF area = CollageComposeActitivy.selectedLayout.getArea(index);
        float x = area.centerX() * view.getWidth();
        float y = area.centerY() * view.getHeight();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the selection and toolbar changes posted by the tap run.
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private int cornerPixel() {
        // The collage is rendered at scale 1 and the pixel at (1,1) is read. The tests below
        // expect the background colour there.
        return editor.puzzleView.createBitmap(1f).getPixel(1, 1);
    }

    @Test
    public void pieceTools() throws Exception {
        tapPiece(1);
        // The tap makes piece 1 the handling piece and shows its tool strip.
        assertSame(piece(1), editor.puzzleView.getHandlingPiece());
        assertEquals(View.VISIBLE, editor.imageItemScrollView.getVisibility());

        click(ViewIds.btn_rotate_photo);
        // The unit x-vector is mapped through the piece's transform. After one rotate it becomes
        // (0,1), so its y is 1.
        float[] point = {1, 0};
        piece(1).getTransform().mapVectors(point);
        assertEquals(1f, point[1], 0.001f);
        click(ViewIds.btn_horizon_flip);
        click(ViewIds.btn_vertical_flip);
        point = new float[]{1, 0};
        piece(1).getTransform().mapVectors(point);
        // Both flips together make a half turn, so (0,1) becomes (0,-1) in whichever order they
        // combine.
        assertEquals(-1f, point[1], 0.001f);

        // crop: the piece's photo goes to the crop screen and the cropped one comes back
        Bitmap before = piece(1).getBitmap();
        click(ViewIds.btn_clip_top);
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertSame(before, ImageTempHolder.bitmap);
        // The left half of the piece's photo is returned as the crop result.
        Bitmap cropped = Bitmap.createBitmap(before, 0, 0, before.getWidth() / 2, before.getHeight());
        ImageTempHolder.bitmap = cropped;
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The crop replaces piece 1's bitmap at once, on receiving the result, and the holder is
        // cleared.
        assertSame(cropped, piece(1).getBitmap());
        assertNull(ImageTempHolder.bitmap);

        // replace: the picked photo takes the piece's place
        click(ViewIds.btn_choosephoto);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SinglePhotoSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        Uri replacement = newPhoto(Color.YELLOW);
        // The picked photo comes back as the result intent's data Uri.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(replacement));
        // Decoding is asynchronous, so the test polls until piece 1's corner pixel is the new
        // photo's yellow.
        waitFor(() -> piece(1).getBitmap() != null && piece(1).getBitmap().getPixel(0, 0) == Color.YELLOW);
        // The Uri list is updated at the replaced index, which is what a recreated editor reloads
        // from.
        assertEquals(replacement.toString(), editor.selectedImageUris.get(1));

        // delete: two photos left, in a two-photo layout
        click(ViewIds.btn_delete_top);
        waitFor(() -> editor.puzzleView.getAllPiece().size() == 2);
        // Deleting the piece updates both the count and the Uri list, not just the view.
        assertEquals(2, editor.photoCount);
        assertEquals(2, editor.selectedImageUris.size());

        // add through the bottom bar: three again
        editor.bottomButtonView.findViewById(ViewIds.addimage_tv).performClick();
        // Adding goes through the same for-result picker as replacing.
        ShadowActivity.IntentForResult add = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(add.intent, Activity.RESULT_OK, new Intent().setData(newPhoto(Color.CYAN)));
        waitFor(() -> editor.puzzleView.getAllPiece().size() == 3);
        assertEquals(3, editor.photoCount);
    }

    @Test
    public void aRecreatedEditorKeepsThePhotosItHasNow() throws Exception {
        tapPiece(1);
        click(ViewIds.btn_delete_top);
        waitFor(() -> editor.puzzleView.getAllPiece().size() == 2);
        // A copy is taken because recreation builds a new activity instance.
        ArrayList<String> left = new ArrayList<>(editor.selectedImageUris);

        controller.recreate();
        editor = controller.get();
        assertFalse(editor.isFinishing());
        // The new instance has the two remaining photos, not the three its launch intent listed.
        assertEquals(left, editor.selectedImageUris);
        waitFor(() -> editor.puzzleView.getAllPiece().size() == 2);
    }

    /** Clicks the text panel's font row with this name. */
    private void pickFont(String name) {
        // The font list is searched by name, and the matching row is clicked with a null view.
        FontTFontView fonts = editor.collageTextView.fontListView;
        for (int i = 0; i < fonts.fontList.size(); i++) {
            if (name.equals(fonts.fontList.get(i).fontName)) {
                fonts.performItemClick(null, i, i);
                return;
            }
        }
        // If the name is missing, the test fails here instead of going on with the old face.
        throw new AssertionError("no font " + name);
    }

    @Test
    public void panelTools() throws Exception {
        // layout and ratio from the grid panel; the saved collage follows the ratio
        editor.bottomButtonView.findViewById(ViewIds.layout_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, editor.handleTotalContainerView.getVisibility());
        FrameBitmap second = editor.handleTotalContainerView.layoutRatioView.frameBitmapList.get(1);
        // Picking the second frame sets the static selectedLayout, which tapPiece also reads.
        editor.handleTotalContainerView.layoutRatioView.frameClickListener.onItemClick(second, 1);
        assertSame(second, CollageComposeActitivy.selectedLayout);
        // Index 2 of the ratio list is the 3:4 entry, as the next assert confirms.
        RatioItem threeFour = editor.handleTotalContainerView.layoutRatioView.ratioList.get(2);
        assertEquals(3, threeFour.ratioWidth);
        editor.handleTotalContainerView.layoutRatioView.ratioClickListener.onRatioClicked(threeFour, 2);
        // The wait allows 4 px of rounding. For example, 300 x 400 gives 1200 − 1200 = 0.
        waitFor(() -> Math.abs(editor.puzzleView.getWidth() * 4 - editor.puzzleView.getHeight() * 3) <= 4);

        // spacing, border and corner from the border tab's sliders
        editor.handleTotalContainerView.selectTab(1);
        TCollageHandleEffectsView effects = editor.handleTotalContainerView.effectsView;
        // These are the stopped values of three sliders. The asserts expect 40 dp of spacing, a 20
        // dp corner radius and a 15 dp frame.
        effects.onProgressStopped(1f, 1602);
        effects.onProgressStopped(0.5f, 1604);
        effects.onProgressStopped(0.5f, 1603);
        assertEquals(40f, editor.puzzleView.getPiecePaddingDp(), 0.01f);
        assertEquals(20f, editor.puzzleView.getPieceRadianDp(), 0.01f);
        assertEquals(15f, editor.puzzleView.getFrameSizeDp(), 0.01f);

        // a colour background, then a blur of a photo
        editor.onItemSelected(BackgroundItem.create("magenta", "", ItemSource.ASSET, Color.MAGENTA));
        // A colour item fills the background, and the magenta shows in the rendered corner.
        assertEquals(Color.MAGENTA, cornerPixel());
        editor.onItemSelected(new BackgroundItem());
        // The blur item makes the background asynchronously, so the test waits for the corner to
        // change.
        waitFor(() -> cornerPixel() != Color.MAGENTA);

        // sticker from the sticker panel, text added and edited
        editor.handleTotalContainerView.completeButton.performClick();
        // The grid panel is closed with its complete button before the sticker panel opens.
        editor.bottomButtonView.findViewById(ViewIds.sticker_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, editor.stickerView.getVisibility());
        // Clicking a sticker asset path adds one item to the compose view.
        editor.stickerView.itemClickListener.onItemClicked(new TiezhiData("sticker/dots/1.png"), 0);
        assertEquals(1, editor.tieZhiComposeView.items.size());
        editor.stickerView.storeButton.performClick();
        // The store button uses the same request code as the background list's MORE cell below.
        assertEquals(1232, shadowOf(editor).getNextStartedActivityForResult().requestCode);
        editor.hidePanel();
        editor.bottomButtonView.findViewById(ViewIds.text_tv).performClick();
        ShadowLooper.idleMainLooper();
        // Adding text leaves the new text selected, and this selected text is what gets edited.
        TiezhiTextInfo text = editor.tieZhiComposeView.getSelectedTextInfo();
        assertNotNull(text);
        // The edit input opens in the activity's own window, so its views are found through the
        // decor view.
        editor.onTieZhiEdit(text.getText());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View keyboard = editor.getWindow().getDecorView();
        ((EditText) keyboard.findViewById(ViewIds.edittext)).setText("Hello");
        keyboard.findViewById(ViewIds.btn_ok_frame).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("Hello", editor.tieZhiComposeView.getSelectedTextInfo().getText());

        // a free font picked in the text panel's list gives the text its own face
        Typeface before = editor.tieZhiComposeView.getSelectedTextInfo().fillPaint.getTypeface();
        for (String name : new String[] {"BebasNeue", "Didot"}) {
            // Each free font must give a face that is not the default and differs from the
            // previous one. before moves on each time.
            pickFont(name);
            Typeface picked = editor.tieZhiComposeView.getSelectedTextInfo().fillPaint.getTypeface();
            assertNotNull(picked);
            assertNotEquals(Typeface.DEFAULT, picked);
            assertNotEquals(before, picked);
            before = picked;
        }
        // Espacio shows a dialog instead, and after it is dismissed the text keeps Didot's face.
        pickFont("Espacio");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertSame(before, editor.tieZhiComposeView.getSelectedTextInfo().fillPaint.getTypeface());

        // draw a stroke and take it back
        editor.hidePanel();
        editor.bottomButtonView.findViewById(ViewIds.draw_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, editor.drawingView.getVisibility());
        long now = SystemClock.uptimeMillis();
        editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 60, 0));
        // A stroke from (10,10) to (60,60) pushes one undo entry, and undo pops it.
        editor.drawingView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 60, 60, 0));
        assertFalse(editor.drawingView.isUndoStackEmpty());
        editor.collageDrawView.undoView.performClick();
        assertTrue(editor.drawingView.isUndoStackEmpty());

        // a filter on the selected piece reaches the renderer as its rule string
        editor.collageDrawView.findViewById(ViewIds.down_iv).performClick();
        editor.bottomButtonView.findViewById(ViewIds.filter_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, editor.filterContainerView.getVisibility());
        // The tap selects piece 0 as the filter's target.
        tapPiece(0);
        editor.getFilterConfig().getFilterParam(FilterType.BRIGHTNESS).value = 0.5f;
        CGENativeLibrary.lastConfig = null;
        // The changed brightness is applied, and the rule string reaches CGENativeLibrary off the
        // main thread.
        editor.onFilterConfigChanged(true);
        // The wait needs both a recorded rule and processing finished, so pieceInfos is read only
        // after the update.
        waitFor(() -> CGENativeLibrary.lastConfig != null && !editor.isProcessing);
        assertEquals(editor.pieceInfos.get(0).getConfig(), CGENativeLibrary.lastConfig);
        assertTrue(CGENativeLibrary.lastConfig.contains("brightness"));

        // saved at the 3:4 ratio
        editor.saveShareBtnClicked(null);
        // The first file in the save folder is decoded; the folder is expected to hold only this
        // save.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "galdevio").listFiles();
        Bitmap result = decode(saved[0]);
        assertEquals(ImageTempHolder.getDisplaySize(editor), result.getHeight());
        // The height equals the editor's display size and the width is three quarters of it,
        // within 2 px. With a display size of 640, the width must be 478..482.
        assertEquals(result.getHeight() * 3 / 4f, result.getWidth(), 2f);
    }

    /** The background panel's group cell with this title. */
    private View groupCell(String title) {
        RecyclerView list = editor.handleTotalContainerView.bgView.bgListView.groupListView;
        // The list is measured and laid out 2000 px wide, so every group cell exists as a child
        // and can be found by its title.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 200);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(ViewIds.titletextview)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no group " + title);
    }

    @Test
    public void backgroundPanelLockAndStore() {
        // The grid panel is opened by its button text, and tab 2 shows the background panel.
        editor.onButtonClick(editor.getString(ResourceIds.grid_new));
        editor.handleTotalContainerView.selectTab(2);
        ShadowLooper.idleMainLooper();
        LinkRecylerView groups = editor.handleTotalContainerView.bgView.bgListView;
        // The corner's colour before any group is opened, used to show the locked group changed
        // nothing.
        int plain = cornerPixel();

        // a locked group answers with the unlock dialog and, unpaid, stays locked and shut
        View kraft = groupCell("Kraft");
        kraft.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The group stays locked, its items stay hidden and the background keeps its first colour.
        assertEquals(View.VISIBLE, kraft.findViewById(ViewIds.lockview).getVisibility());
        assertEquals(View.GONE, groups.itemContainer.getVisibility());
        assertEquals(plain, cornerPixel());

        // MORE opens the store on its background page; the pack picked there opens in the panel
        groupCell("MORE").performClick();
        // The MORE cell starts the store for a result.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1232, started.requestCode);
        // The store is built from the editor's intent, as the real start would build it.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = store.findViewById(ViewIds.viewpager);
        String background = editor.getString(ResourceIds.bg_new);
        // The store opens on the page titled with the editor's bg_new string.
        assertEquals(background, pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            StoreItemFragment page = (StoreItemFragment) f;
            if (page.getPageTitle().equals(background)) {
                page.listView.measure(0, 0);
                // The page's list is laid out so the first pack's view holder exists and can be
                // clicked.
                page.listView.layout(0, 0, 1080, 2000);
                page.listView.findViewHolderForAdapterPosition(0).itemView.performClick();
            }
        }
        // Picking a pack finishes the store.
        assertTrue(store.isFinishing());
        // Pausing and resuming the editor lets it act on the pick before the panel is checked.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, groups.itemContainer.getVisibility());
        // The panel opens the picked pack's group, "Paper", with its items shown.
        assertEquals("Paper", groups.openGroup.label);
    }
}
