/*
 * Robolectric tests that drive ImageCropActivity through its views and check the bitmap it leaves
 * in the static ImageTempHolder.bitmap. start puts the input photo into that static, sets the
 * activity up and idles the main looper. clickRatio, click and confirm tap views and idle after
 * each tap, so posted work runs before the next step. confirm expects the activity to be finishing
 * with RESULT_OK and returns whatever the static then holds. tearDown clears the static after each
 * test so no bitmap reaches the next one.
 */
package com.zaltevan.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import unnamed.ImageTempHolder;
import unnamed.ViewIds2;

/** Crop: the editor's photo goes in and comes back through ImageTempHolder.bitmap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropActivityTest {
    private ActivityController<ImageCropActivity> controller;

    @After
    public void tearDown() {
        ImageTempHolder.bitmap = null;
    }

    /** 400 x 300, each pixel's red and green give its x and y (in steps of 2 so they fit a byte). */
    private static Bitmap photo() {
        // Pixel index i maps to x = i % 400 and y = i / 400. For example, i = 4020 gives x = 20
        // and y = 10, so the colour is red 10, green 5. The largest values are 399 / 2 = 199 and
        // 299 / 2 = 149. Two neighbouring columns share a colour, so pixel checks tell positions
        // apart only to within 2 px.
        int[] pixels = new int[400 * 300];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(i % 400 / 2, i / 400 / 2, 0);
        }
        return Bitmap.createBitmap(pixels, 400, 300, Bitmap.Config.ARGB_8888);
    }

    /** Started as the editors start it: ImageTempHolder.bitmap set, for result, no extras. */
    private ImageCropActivity start(Bitmap input) {
        ImageTempHolder.bitmap = input;
        // The intent has no extras; the activity can get its photo only through the static set
        // just above.
        controller = Robolectric.buildActivity(ImageCropActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("com.camerafilter.pinkanalog", ImageCropActivity.class.getName()));
        // setup runs the lifecycle up to resume, so the views and the ratio adapter exist before
        // the idle.
        ImageCropActivity activity = controller.setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // idleFor advances the main looper's clock by 100 ms and runs any tasks posted with delays
        // up to that, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void clickRatio(ImageCropActivity activity, String name) {
        RecyclerView list = activity.findViewById(ViewIds2.ratiorecylerview);
        for (int i = 0; i < activity.ratioAdapter.getItemCount(); i++) {
            if (activity.ratioAdapter.items.get(i).name.equals(name)) {
                // The item is scrolled to first because findViewHolderForAdapterPosition returns
                // null for positions that are not laid out. The idle lets that layout happen
                // before the click.
                list.scrollToPosition(i);
                idle();
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle();
                return;
            }
        }
        // This is reached only when no adapter item has that name.
        throw new AssertionError("no ratio " + name);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Bitmap confirm(ImageCropActivity activity) {
        click(activity, ViewIds2.surebutton);
        // Both checks come before the static is read, so a result is taken only from a finished,
        // accepted crop.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return ImageTempHolder.bitmap;
    }

    @Test
    public void cropWithARatioReturnsTheCentredPartOfThatRatio() {
        Bitmap input = photo();
        ImageCropActivity activity = start(input);
        // The ratio list starts with the free ratio; "1:1" is found by name, wherever it sits.
        assertEquals("Free", activity.ratioAdapter.items.get(0).name);

        // On a 400 x 300 photo, 1:1 gives a 300 px square, centred with (400 - 300) / 2 = 50 px
        // cut from each side. Result (0, 0) therefore comes from input (50, 0), and result (299,
        // 299) comes from input (349, 299).
        clickRatio(activity, "1:1");
        Bitmap result = confirm(activity);

        assertNotSame(input, result);
        assertEquals(300, result.getWidth());
        assertEquals(300, result.getHeight());
        assertEquals(input.getPixel(50, 0), result.getPixel(0, 0));
        assertEquals(input.getPixel(349, 299), result.getPixel(299, 299));
    }

    @Test
    public void rotateAndFlipsTurnTheResult() {
        Bitmap input = photo();
        ImageCropActivity activity = start(input);
        // A quarter turn swaps the sides, so 400 x 300 becomes 300 x 400.
        click(activity, ViewIds2.rotatebutton);
        Bitmap rotated = confirm(activity);
        assertEquals(300, rotated.getWidth());
        assertEquals(400, rotated.getHeight());
        // turned clockwise: the bottom-left corner comes to the top left
        assertEquals(input.getPixel(0, 299), rotated.getPixel(0, 0));

        // Each transform gets its own fresh activity over the same input, so each check is against
        // the unturned photo.
        activity = start(input);
        click(activity, ViewIds2.horizonflipbutton);
        Bitmap mirrored = confirm(activity);
        // A horizontal flip maps x to 399 - x, so the result's top left is the input's top right.
        assertEquals(input.getPixel(399, 0), mirrored.getPixel(0, 0));

        activity = start(input);
        click(activity, ViewIds2.vertivalflipbutton);
        Bitmap flipped = confirm(activity);
        // A vertical flip maps y to 299 - y and keeps x. The result's top left comes from the
        // input's bottom left, and its bottom right from the input's top right.
        assertEquals(input.getPixel(0, 299), flipped.getPixel(0, 0));
        assertEquals(input.getPixel(399, 0), flipped.getPixel(399, 299));
    }

    @Test
    public void closeLeavesThePhotoAsItWas() {
        Bitmap input = photo();
        ImageCropActivity activity = start(input);
        clickRatio(activity, "1:1");
        click(activity, ViewIds2.rotatebutton);
        click(activity, ViewIds2.closebutton);

        // Close is tapped after both a ratio and a rotation. The activity must still cancel, and
        // assertSame checks that the static holds the very same input object, not a copy.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertSame(input, ImageTempHolder.bitmap);
    }
}
