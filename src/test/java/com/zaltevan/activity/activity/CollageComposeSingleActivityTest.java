/*
 * Drives the free single-photo editor under Robolectric. start launches it from the application
 * with a red-and-blue photo, builds it from the captured intent and waits for the blurred copy in
 * blurImageView. waitFor sleeps on the real clock between main-looper idles, so work done on other
 * threads can land. idle, waitFor and photo are static and package-visible, and the one-photo
 * puzzle test imports them. Tests click panel buttons and read the activity's fields directly:
 * saved-file pixels, the blur background, the container ratio, the rounded corner, and the crop
 * and focus-blur round trips through ImageTempHolder.
 */
package com.zaltevan.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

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

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ImageTempHolder;
import unnamed.ViewIds2;

/**
 * The free single-photo editor (home "single collage", code 1212): the photo SinglePhotoSelectorActivity
 * picked, over a blurred or chosen background, in the ratio chosen, saved as the container shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageComposeSingleActivityTest {
    /**
     * This is kept so that tearDown can take the activity through pause, stop and destroy after
     * each test.
     */
    private ActivityController<CollageComposeSingleActivity> controller;

    @Before
    public void setUp() {
        // The shadow environment reports external storage as mounted before any activity is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The controller is null only if start never ran. The calls follow the lifecycle order
            // pause, stop, destroy.
            controller.pause().stop().destroy();
        }
        ImageTempHolder.bitmap = null;
    }

    /** 400 x 300: the left half red, the right half blue. */
    static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // The whole bitmap is painted red first, then columns 200..399 are repainted blue, so the
        // colours meet at x 200.
        bitmap.eraseColor(Color.RED);
        for (int y = 0; y < 300; y++) {
            for (int x = 200; x < 400; x++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        return bitmap;
    }

    /** Started as SinglePhotoSelectorActivity starts it for code 1212: launch(activity, photo, null). */
    private CollageComposeSingleActivity start(Bitmap photo) {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is not actually sent. It is taken from the application's shadow and then
        // handed to the controller.
        CollageComposeSingleActivity.launch(app, photo, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The started intent must name this activity; otherwise the controller would be built from
        // the wrong screen's intent.
        assertEquals(CollageComposeSingleActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(CollageComposeSingleActivity.class, intent);
        CollageComposeSingleActivity activity = controller.setup().get();
        idle();
        // the blurred copy of the photo comes in behind it
        waitFor(() -> activity.blurImageView.getDrawable() != null);
        return activity;
    }

    static void idle() {
        // Each idle advances the paused main looper by 100 ms, running whatever is due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(BooleanSupplier done) {
        // The deadline is 10 s of wall time; after it, the test fails with "timed out" instead of
        // hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // Sleeping 20 ms gives background threads real time to run. The idle that follows
                // then delivers their posted results on the main thread.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static boolean near(int expected, int actual) {
        // Each channel may differ by up to 23. This lets a pixel match after the saved JPEG's
        // lossy encoding.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
    }

    @Test
    public void thePickedPhotoIsSavedOverThePickedColourAndTheShareScreenOpens() throws Exception {
        CollageComposeSingleActivity activity = start(photo());

        click(activity, ViewIds2.bg_tv);
        assertEquals(View.VISIBLE, activity.bgView.getVisibility());
        // The loop keeps the last adapter index that holds this colour. If none does, position
        // stays -1 and there is no view holder to click.
        int colour = 0xffef9286;
        int position = -1;
        for (int i = 0; i < activity.bgView.colorAdapter.getItemCount(); i++) {
            if (((unnamed.BackgroundItem) activity.bgView.colorAdapter.items.get(i)).color == colour) {
                position = i;
            }
        }
        // RecyclerView binds only rows near the visible area, so the list is scrolled first;
        // without it, findViewHolderForAdapterPosition could return null.
        activity.bgView.colorListView.scrollToPosition(position);
        idle();
        activity.bgView.colorListView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();

        // Saving is triggered by calling the click handler directly with a null view.
        activity.saveShareBtnClicked(null);
        idle();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pelbezo.kunicam.activity.PhotoShareActivity", share.getComponent().getClassName());
        // The share intent carries the saved file's Uri as a string extra, and its path leads to
        // the file decoded below.
        File saved = new File(Uri.parse(share.getStringExtra("PhotoShareActivity_ToShareImageUri")).getPath());
        assertTrue(saved.getName().endsWith(".jpg"));
        Bitmap out;
        try (FileInputStream in = new FileInputStream(saved)) {
            out = BitmapFactory.decodeStream(in);
        }
        assertNotNull(out);
        // the 1:1 container is saved at the screen's long side; its corner shows the colour, its middle the photo
        assertEquals(out.getWidth(), out.getHeight());
        assertTrue(near(colour, out.getPixel(2, 2)));
        // With the 4:3 photo centred in the square, the points at a quarter and three quarters of
        // the width, at mid-height, fall in its red and blue halves.
        assertTrue(near(Color.RED, out.getPixel(out.getWidth() / 4, out.getHeight() / 2)));
        assertTrue(near(Color.BLUE, out.getPixel(out.getWidth() * 3 / 4, out.getHeight() / 2)));
    }

    @Test
    public void theBackgroundIsABlurOfThePhotoUntilAnotherIsPicked() {
        CollageComposeSingleActivity activity = start(photo());

        // The background is read back from the drawable that the blur step set on blurImageView.
        Bitmap blurred = ((BitmapDrawable) activity.blurImageView.getDrawable()).getBitmap();
        // The middle pixel sits where the photo's red and blue halves meet, so a blur mixes both
        // into it.
        int middle = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        // red and blue run into each other where the photo's halves meet
        assertTrue(Color.red(middle) > 40 && Color.blue(middle) > 40);

        // the Blur entry of the background list (an item with no picture) blurs the photo again
        activity.blurImageView.setImageDrawable(null);
        // The drawable was cleared just before this call, so the wait below passes only when this
        // selection sets a fresh one.
        activity.onItemSelected(new unnamed.BackgroundItem());
        waitFor(() -> activity.blurImageView.getDrawable() != null);
    }

    @Test
    public void aRatioShapesTheContainerAndNoRatioFollowsThePhoto() {
        CollageComposeSingleActivity activity = start(photo());
        // The same LayoutParams object is read after every click, so these checks pass only if the
        // activity updates it in place.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) activity.containerView.getLayoutParams();
        // Before any ratio is picked, the container opens square.
        assertEquals(lp.width, lp.height);

        click(activity, ViewIds2.layout_tv);
        click(activity, ViewIds2.collage_16_9);
        // The 0.02 tolerance absorbs rounding to whole pixels. For example, 640 x 360 gives
        // 1.7778, against 16/9 = 1.7778.
        assertEquals(16f / 9f, lp.width / (float) lp.height, 0.02f);

        click(activity, ViewIds2.collage_fav);
        // Here 4:3 is the photo's own 400 x 300 shape.
        assertEquals(4f / 3f, lp.width / (float) lp.height, 0.02f);

        // the down button closes the panel and keeps the ratio
        click(activity, ViewIds2.collage_down);
        assertEquals(4f / 3f, lp.width / (float) lp.height, 0.02f);
        // The down button clears panelShown without changing the ratio set before it.
        assertTrue(!activity.panelShown);
    }

    @Test
    public void theCornerSliderRoundsThePhotoTheViewShows() {
        CollageComposeSingleActivity activity = start(photo());
        click(activity, ViewIds2.effects_tv);
        assertEquals(View.VISIBLE, activity.borderEffectsView.getVisibility());

        // a point 6 px inside the photo's top-left corner: inside the 10 px corner it opens with,
        // outside the 40 px one the full corner slider gives
        com.lorsatec.shareinstagram.HandleBmpView view = activity.freeImageView;
        int x = (int) (view.borderRadius + view.shadowRadiusPx + 6);
        int y = (int) (view.offset.y + view.borderRadius + view.shadowRadiusPx + 6);
        // At the start, the point is fully opaque: it lies inside the photo, past the small
        // corner.
        assertEquals(255, Color.alpha(((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y)));

        // The slider stops at 1f. After the redraw, the same point lies in the cut-away corner and
        // has alpha 0.
        activity.borderEffectsView.onProgressStopped(1f, 1604);
        idle();
        assertEquals(0, Color.alpha(((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y)));
    }

    @Test
    public void cropAndFocusBlurTakeThePhotoAndGiveTheirResultBackThroughImageTempHolder() {
        Bitmap photo = photo();
        CollageComposeSingleActivity activity = start(photo);

        click(activity, ViewIds2.crop_tv);
        // The crop screen is started for a result, and the photo travels to it through the static
        // holder, not through the intent.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        assertSame(photo, ImageTempHolder.bitmap);

        // The left 200 x 300 half is returned as the crop result.
        Bitmap cropped = Bitmap.createBitmap(photo, 0, 0, 200, 300);
        ImageTempHolder.bitmap = cropped;
        // The result data is null: the editor takes the crop from the holder, not from the intent.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        idle();
        assertSame(cropped, activity.bitmapList.get(0));
        // The editor clears the holder once it has taken the photo, so no stale bitmap is left for
        // the next screen.
        assertNull(ImageTempHolder.bitmap);
        // the filters run again on the new photo, off the main thread, and the view shows the result
        waitFor(() -> activity.freeImageView.getSrcBitmap() != photo
                && activity.freeImageView.getSrcBitmap().getWidth() == 200);

        click(activity, ViewIds2.circle_focus_tv);
        Intent blur = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CircleFocusActionActivity.class.getName(), blur.getComponent().getClassName());
        // Focus blur receives the cropped photo, which confirms that the crop replaced the
        // editor's photo.
        assertSame(cropped, ImageTempHolder.bitmap);
    }
}
