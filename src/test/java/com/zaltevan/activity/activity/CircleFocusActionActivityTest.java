/*
 * Checks the focus-blur screen under Robolectric with native graphics. A checkerboard goes in
 * through ImageTempHolder.bitmap, and the screen is launched from the intent a plain activity
 * starts. The result is read back from the same holder after the complete button finishes the
 * screen. Sharpness is judged by the grey-level variance of 40 x 40 squares against the SHARP and
 * BLURRED limits. awaitBlur polls circleFilter's input bitmap because the blurred copy is made off
 * the main thread; after a strength change it is given the old bitmap so it waits for a new one.
 */
package com.zaltevan.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import unnamed.ImageTempHolder;
import unnamed.ViewIds2;

/** Focus blur: the editor's photo goes in and the blurred one comes back through ImageTempHolder.bitmap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleFocusActionActivityTest {
    /**
     * Side of the square test picture. The variance squares sit inside it: 130..170 around the
     * centre 150, 260..300 at the far edge, and 0..40 at the near edge.
     */
    private static final int SIZE = 300;
    /** Grey-level variance of a sharp checkerboard square (about 16000) and of a blurred one (below 200). */
    private static final double SHARP = 10000;
    /**
     * A square must fall under this to count as blurred. A square whose variance lies between
     * BLURRED and SHARP fails both kinds of assert.
     */
    private static final double BLURRED = 1000;

    @After
    public void tearDown() {
        // ImageTempHolder.bitmap is static and outlives each test, so it is cleared here;
        // otherwise a later start or assertNull could see this test's picture.
        ImageTempHolder.bitmap = null;
    }

    /** Black and white pixels in turn: the sharpest picture there is, grey once blurred. */
    private static Bitmap checkerboard() {
        int[] pixels = new int[SIZE * SIZE];
        for (int i = 0; i < pixels.length; i++) {
            // (column + row) % 2 alternates along both rows and columns. For example, index 301 is
            // column 1, row 1; the sum is 2, so that pixel is black.
            pixels[i] = (i % SIZE + i / SIZE) % 2 == 0 ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }

    /** Started as the editors start it: the photo in ImageTempHolder.bitmap, then launch(activity, code). */
    private static CircleFocusActionActivity start(Bitmap input) {
        ImageTempHolder.bitmap = input;
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // The launch call is given the editor and a request code. The intent it starts is taken
        // from the editor's shadow, so the screen is built from exactly what launch put in it.
        CircleFocusActionActivity.launch(editor, 1599);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        CircleFocusActionActivity activity =
                Robolectric.buildActivity(CircleFocusActionActivity.class, intent).setup().get();
        // the blurred copy is made on a thread of its own; then the panel slides in
        awaitBlur(activity, null);
        // A further second of main-looper time lets the panel slide-in finish before any button is
        // clicked.
        idle(1000);
        return activity;
    }

    private static void idle(long millis) {
        // Robolectric's main looper is paused, so posted tasks and delayed animations run only
        // when it is advanced by this amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Bitmap complete(CircleFocusActionActivity activity) {
        activity.findViewById(ViewIds2.filterconpletebutton).performClick();
        idle(1000);
        // The holder is read as the result only after the screen is finishing with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return ImageTempHolder.bitmap;
    }

    /** How much the grey level varies in a size x size square of the picture. */
    private static double variance(Bitmap bitmap, int left, int top, int size) {
        int[] pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, size, left, top, size, size);
        double sum = 0, squares = 0;
        for (int p : pixels) {
            // Only the low (blue) byte is read as the grey level. Black, white and the greys a
            // blur makes from them have equal channels, so one channel is enough.
            int grey = p & 0xff;
            sum += grey;
            squares += grey * grey;
        }
        double mean = sum / pixels.length;
        // The variance is the mean of the squares minus the square of the mean. An exact
        // checkerboard gives 32512.5 − 127.5² = 16256.25; a flat grey gives 0.
        return squares / pixels.length - mean * mean;
    }

    /** The blurred copy the focus filters were given, once the thread that makes it is done. */
    private static Bitmap awaitBlur(CircleFocusActionActivity activity, Bitmap previous) {
        // The deadline is 20 s of wall time, because the blur thread is not driven by the looper.
        // Each pass idles 10 ms so that the result, once posted, is delivered.
        long end = System.currentTimeMillis() + 20000;
        // The loop waits until the input bitmap is set and is a different object from previous.
        // When previous is null, it waits only for the bitmap to appear.
        while ((activity.circleFilter.getInputBitmap() == null || activity.circleFilter.getInputBitmap() == previous)
                && System.currentTimeMillis() < end) {
            idle(10);
        }
        assertNotNull(activity.circleFilter.getInputBitmap());
        // A short extra idle lets anything posted after the new bitmap arrives finish running.
        idle(100);
        return activity.circleFilter.getInputBitmap();
    }

    /** A tap on the blur strength bar at x (a tap ends a seek, which blurs anew). */
    private static void tapStrength(CircleFocusActionActivity activity, float x) {
        long now = SystemClock.uptimeMillis();
        // A down, then an up 50 ms later at the same point, make a single tap at x on the bar.
        activity.blurSeekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        activity.blurSeekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void circleFocusKeepsTheMiddleSharpAndBlursTheCorners() {
        Bitmap input = checkerboard();
        Bitmap result = complete(start(input));

        // The result is a new bitmap, not the input blurred in place.
        assertNotSame(input, result);
        assertEquals(SIZE, result.getWidth());
        assertEquals(SIZE, result.getHeight());
        // The square at 130,130 covers the centre and must stay sharp. The corner squares and the
        // left-edge middle square lie outside the focus circle and must be blurred.
        assertTrue(variance(result, 130, 130, 40) > SHARP);
        assertTrue(variance(result, 0, 0, 40) < BLURRED);
        assertTrue(variance(result, 260, 260, 40) < BLURRED);
        assertTrue(variance(result, 0, 130, 40) < BLURRED);
    }

    @Test
    public void lineFocusKeepsTheBandSharpAndBlursAboveAndBelow() {
        CircleFocusActionActivity activity = start(checkerboard());
        // This switches from circle focus to line focus before completing.
        activity.findViewById(ViewIds2.linearbutton).performClick();
        idle(100);
        Bitmap result = complete(activity);

        assertTrue(variance(result, 130, 130, 40) > SHARP);
        // The left-edge middle square, blurred under circle focus, stays sharp here because the
        // sharp band runs the whole width.
        assertTrue(variance(result, 0, 130, 40) > SHARP);
        assertTrue(variance(result, 130, 0, 40) < BLURRED);
        assertTrue(variance(result, 130, 260, 40) < BLURRED);
    }

    @Test
    public void theStrengthBarSetsHowMuchTheOutsideBlurs() {
        CircleFocusActionActivity activity = start(checkerboard());
        // The first blurred copy is kept so that awaitBlur waits for the one the tap produces.
        Bitmap blurred = activity.circleFilter.getInputBitmap();
        tapStrength(activity, 0);
        awaitBlur(activity, blurred);
        // A tap at x 0 puts the bar at its lowest value, 0.
        assertEquals(0f, activity.blurSeekBar.getValue(), 0f);

        Bitmap result = complete(activity);
        // At strength 0 the top-left corner keeps the checkerboard's variance, although it was
        // blurred in the first test.
        assertTrue(variance(result, 0, 0, 40) > SHARP);
    }

    @Test
    public void closingOrNoPhotoHandsNoPhotoBack() {
        CircleFocusActionActivity activity = start(checkerboard());
        activity.findViewById(ViewIds2.filterclosebutton).performClick();
        idle(1000);
        assertTrue(activity.isFinishing());
        // Closing finishes the screen and leaves null in the holder, so the caller gets no photo
        // back.
        assertNull(ImageTempHolder.bitmap);

        ImageTempHolder.bitmap = null;
        activity = Robolectric.buildActivity(CircleFocusActionActivity.class).setup().get();
        // With nothing in the holder, the screen built directly finishes during setup.
        assertTrue(activity.isFinishing());
    }
}
