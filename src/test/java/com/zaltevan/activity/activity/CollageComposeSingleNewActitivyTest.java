/*
 * Tests the one-photo puzzle editor. start writes the red-and-blue photo as a PNG in the cache,
 * launches the editor through startCollage with that file's Uri, and waits until baseBitmap is
 * decoded, the puzzle holds one piece and the progress view is gone. idle, photo and waitFor are
 * reused from the single-photo editor test. Tests drive panels by clicks and direct calls. They
 * check the saved PNG's pixels, the container ratio in original and fitted modes, the rule string
 * CGENativeLibrary records, the blur background, and the crop and focus-blur round trips through
 * ImageTempHolder.
 */
package com.zaltevan.activity.activity;

import static com.zaltevan.activity.activity.CollageComposeSingleActivityTest.idle;
import static com.zaltevan.activity.activity.CollageComposeSingleActivityTest.photo;
import static com.zaltevan.activity.activity.CollageComposeSingleActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.camerafilter.pinkanalog.R;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.wysaid.nativePort.CGENativeLibrary;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import unnamed.BackgroundItem;
import unnamed.ImageTempHolder;
import unnamed.RatioItem;
import unnamed.ViewIds2;

/**
 * The puzzle editor for one photo (home "sticker", code 1213): the picked file in a one-piece
 * puzzle, original or fitted, with a ratio, a background, crop and focus blur, saved as a PNG and
 * shared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageComposeSingleNewActitivyTest {
    /**
     * This is kept so that tearDown can destroy the activity, and so that one test can recreate
     * it.
     */
    private ActivityController<CollageComposeSingleNewActitivy> controller;

    @Before
    public void setUp() {
        // The shadow environment reports external storage as mounted before each activity starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ImageTempHolder.bitmap = null;
    }

    /** Started as SinglePhotoSelectorActivity starts it for code 1213: no layout, the file's Uri. */
    private CollageComposeSingleNewActitivy start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded photo keeps its exact red and blue.
            photo().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // startCollage is given null for its second argument and the file Uri as a string. The
        // started intent is then taken from the application shadow.
        CollageComposeSingleNewActitivy.startCollage(app, null, Uri.fromFile(file).toString());
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(CollageComposeSingleNewActitivy.class, intent);
        CollageComposeSingleNewActitivy activity = controller.setup().get();
        // All three conditions are polled, because loading finishes off the main thread and the
        // progress view is hidden only after that.
        waitFor(() -> activity.baseBitmap != null && activity.puzzleView.getAllPiece().size() == 1
                && activity.progressContainer.getVisibility() == View.GONE);
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static boolean near(int expected, int actual) {
        // The tolerance here is 7 per channel, tighter than in the single-photo test, because the
        // output is a lossless PNG.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8;
    }

    private static float ratioOf(CollageComposeSingleNewActitivy activity) {
        // The ratio is taken from the LayoutParams width and height the editor sets, not from a
        // measured view size.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) activity.puzzleShowContainer.getLayoutParams();
        return lp.width / (float) lp.height;
    }

    @Test
    public void thePickedFileIsFittedOverAColourSavedAsPngAndShared() throws Exception {
        CollageComposeSingleNewActitivy activity = start();
        // The decoded base photo keeps the file's 400 x 300 shape.
        assertEquals(4f / 3f, activity.baseBitmap.getWidth() / (float) activity.baseBitmap.getHeight(), 0.01f);
        // the sticker panel opens on the first resume
        assertEquals(View.VISIBLE, activity.stickerView.getVisibility());
        assertTrue(activity.panelOpen);
        // Back closes the open panel instead of leaving the editor.
        activity.onBackPressed();
        idle();
        assertFalse(activity.panelOpen);

        // fit_origin_tv toggles the mode; the first click turns original mode off, giving the
        // fitted layout.
        click(activity, ViewIds2.fit_origin_tv);
        assertFalse(activity.originalMode);
        click(activity, ViewIds2.background_tv);
        int colour = 0xffef9286;
        int position = -1;
        // The last index holding the colour is kept. A missing colour leaves -1, and then no view
        // holder is found to click.
        for (int i = 0; i < activity.bgHandleView.colorAdapter.getItemCount(); i++) {
            if (((BackgroundItem) activity.bgHandleView.colorAdapter.items.get(i)).color == colour) {
                position = i;
            }
        }
        activity.bgHandleView.colorListView.scrollToPosition(position);
        idle();
        activity.bgHandleView.colorListView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();

        activity.saveShareBtnClicked(null);
        idle();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pelbezo.kunicam.activity.PhotoShareActivity", share.getComponent().getClassName());
        File saved = new File(Uri.parse(share.getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath());
        // This editor saves as PNG; the single-photo editor saves as JPEG.
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap out;
        try (FileInputStream in = new FileInputStream(saved)) {
            out = BitmapFactory.decodeStream(in);
        }
        assertNotNull(out);
        // the fitted piece is inset, so the colour shows at the edge; the photo fills the middle
        assertTrue(near(colour, out.getPixel(1, out.getHeight() / 2)));
        assertTrue(near(Color.RED, out.getPixel(out.getWidth() / 4, out.getHeight() / 2)));
        assertTrue(near(Color.BLUE, out.getPixel(out.getWidth() * 3 / 4, out.getHeight() / 2)));
    }

    @Test
    public void aRecreatedEditorOpensThePhotoOfItsIntentAgain() throws Exception {
        start();
        // The recreated activity must reload the photo from its intent and must not finish for
        // lack of one.
        controller.recreate();
        CollageComposeSingleNewActitivy activity = controller.get();
        assertFalse(activity.isFinishing());
        waitFor(() -> activity.baseBitmap != null && activity.puzzleView.getAllPiece().size() == 1);
    }

    @Test
    public void theOriginalFollowsThePhotoAndARatioShapesTheFittedPuzzle() throws Exception {
        CollageComposeSingleNewActitivy activity = start();
        // In original mode the container follows the photo: 400 x 300 gives 4/3.
        assertEquals(4f / 3f, ratioOf(activity), 0.02f);

        click(activity, ViewIds2.fit_origin_tv);
        click(activity, ViewIds2.ratio_tv);
        assertEquals(View.VISIBLE, activity.layoutRatioView.collageratiolistview.getVisibility());
        int position = -1;
        for (int i = 0; i < activity.layoutRatioView.ratioAdapter.getItemCount(); i++) {
            RatioItem item = activity.layoutRatioView.ratioAdapter.items.get(i);
            // The 9:16 item is found by its fields, not by its index in the list.
            if (item.ratioWidth == 9 && item.ratioHeight == 16) {
                position = i;
            }
        }
        activity.layoutRatioView.collageratiolistview.scrollToPosition(position);
        idle();
        activity.layoutRatioView.collageratiolistview.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // Once a ratio is picked in fitted mode, the container takes that shape.
        assertEquals(9f / 16f, ratioOf(activity), 0.02f);

        // back to the original: the photo's own ratio again
        click(activity, ViewIds2.fit_origin_tv);
        // A second click returns to original mode, and the photo's 4:3 shape replaces 9:16.
        assertEquals(4f / 3f, ratioOf(activity), 0.02f);
    }

    @Test
    public void aFilterPickFiltersACopyOfThePhotoWithThePanelsRule() throws Exception {
        CollageComposeSingleNewActitivy activity = start();
        Bitmap photo = activity.baseBitmap;
        // lastConfig is reset so that only a rule recorded after the click can satisfy the check
        // below.
        CGENativeLibrary.lastConfig = null;

        click(activity, ViewIds2.filter_tv);
        assertEquals(View.VISIBLE, activity.filterView.getVisibility());
        RecyclerView lookups = activity.filterView.findViewById(R.id.lookupfilterlistview);
        // The list is scrolled so the row at position 1 is bound before it is clicked.
        lookups.scrollToPosition(1);
        idle();
        lookups.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The wait ends when the piece shows a different bitmap from the base photo, meaning the
        // filtered copy has arrived.
        waitFor(() -> activity.puzzleView.getCurrentPiece().getBitmap() != photo);

        // lastConfig is passed as the failure message, so a mismatch prints the whole rule string.
        assertTrue(CGENativeLibrary.lastConfig, CGENativeLibrary.lastConfig.contains("@adjust newlut lookup/film2.png"));
        // The filter works on a copy: baseBitmap is still the original photo.
        assertSame(photo, activity.baseBitmap);
    }

    @Test
    public void theBlurEntryLaysABlurOfThePieceBehindIt() throws Exception {
        CollageComposeSingleNewActitivy activity = start();
        click(activity, ViewIds2.fit_origin_tv);

        // the Blur entry of the background list is an item with no picture
        activity.onItemSelected(new BackgroundItem());
        // The puzzle is redrawn on each poll. The top-middle pixel, at the inset edge, must have
        // red and blue both above 40, which is where the blurred halves run together.
        waitFor(() -> {
            Bitmap drawn = activity.puzzleView.createBitmap(1f);
            int top = drawn.getPixel(drawn.getWidth() / 2, 1);
            return Color.red(top) > 40 && Color.blue(top) > 40;
        });
    }

    @Test
    public void cropAndBlurTakeThePhotoAndGiveTheirResultBackThroughImageTempHolder() throws Exception {
        CollageComposeSingleNewActitivy activity = start();
        Bitmap photo = activity.baseBitmap;

        click(activity, ViewIds2.crop_tv);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        assertSame(photo, ImageTempHolder.bitmap);

        // The left 200 x 300 part of the photo is returned as the crop.
        Bitmap cropped = Bitmap.createBitmap(photo, 0, 0, 200, 300);
        ImageTempHolder.bitmap = cropped;
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        idle();
        // The crop becomes the new base photo, and the holder is emptied once it has been taken.
        assertSame(cropped, activity.baseBitmap);
        assertNull(ImageTempHolder.bitmap);
        // the piece gets a filtered copy of the crop, made off the main thread
        waitFor(() -> activity.puzzleView.getCurrentPiece().getBitmap().getWidth() == 200);
        // Original mode follows the crop's 200 x 300 shape, which gives 2/3.
        assertEquals(2f / 3f, ratioOf(activity), 0.02f);

        click(activity, ViewIds2.circle_focus_tv);
        Intent blur = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CircleFocusActionActivity.class.getName(), blur.getComponent().getClassName());
        // Focus blur is handed the crop, the current base photo.
        assertSame(cropped, ImageTempHolder.bitmap);

        // A new blank bitmap of the crop's size is placed in the holder as the focus-blur result.
        Bitmap focused = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        ImageTempHolder.bitmap = focused;
        shadowOf(activity).receiveResult(blur, Activity.RESULT_OK, null);
        idle();
        // The focus result replaces baseBitmap by reference, and the holder is cleared.
        assertSame(focused, activity.baseBitmap);
        assertNull(ImageTempHolder.bitmap);
    }
}
