/*
 * Checks the sticker layer's touch handling and export through its public touch entry point. A
 * listener writes each callback as a string into events and keeps the last selected info. Each
 * test starts from one sticker, placed as the class comment describes. The tap and drag helpers
 * build raw down, move and up events, so the results depend only on the coordinates, and handles
 * are hit by tapping the sticker's corner points.
 */
package com.zaltevan.activity.commonview.tiezhiview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import unnamed.TiezhiData;
import unnamed.TiezhiInfo;
import unnamed.TiezhiTextInfo;

/**
 * The sticker layer on a 200 x 200 area at density 1, with the 48 x 48 asset sticker
 * sticker/squares/1.png (opaque from 6 to 42): placed at the centre at half the side, it covers
 * 50..150 and its opaque part 62.5..137.5.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TTieZhiComposeViewTest {
    private TTieZhiComposeView view;
    /**
     * Callback log; tests compare its toString, so both the order and the exact wording of the
     * entries matter.
     */
    private final ArrayList<String> events = new ArrayList<>();
    private TiezhiInfo selected;

    @Before
    public void setUp() {
        view = new TTieZhiComposeView(RuntimeEnvironment.getApplication());
        // Laid out before the sticker is added, so the view already has the 200 x 200 size that
        // the centre placement and half-side size come from.
        view.layout(0, 0, 200, 200);
        view.setComposeHandleLisener(new TTieZhiComposeView.ComposeHandleListener() {
            @Override
            public void onItemSelected(TiezhiInfo info, boolean isSelected) {
                selected = info;
                events.add("selected " + isSelected);
            }

            @Override
            public void onTieZhiEdit(String text) {
                events.add("edit " + text);
            }

            @Override
            public void onComposeDismiss() {
                events.add("dismiss");
            }
        });
        // The added sticker starts selected without firing a callback, so the delete and drag
        // tests act on it without a tap, and their logs hold no selection entry.
        view.addTiezhi(new TiezhiData("sticker/squares/1.png"));
    }

    @Test
    public void aTapSelectsTheStickerUnderItAndATapBesideItClearsAndPassesTheTouchOn() {
        // Drops the initial selection so the tap below has to select by hit test; clearing adds
        // nothing to the log.
        view.clearSelection();

        assertTrue(tap(100, 100));
        assertSame(view.items.get(0).info, selected);
        assertSame(view.items.get(0), view.selectedItem);

        // (20, 180) lies outside 50..150, so the tap is not consumed and the selection drops;
        // deselecting adds no log entry.
        assertFalse(tap(20, 180));
        assertNull(view.selectedItem);
        assertEquals("[selected true]", events.toString());
    }

    @Test
    public void draggingMovesTheStickerAndTheCornerHandleScalesAndTurnsIt() {
        // Dragging from the centre (100, 100) to (130, 110) moves the centre by the same (30, 10).
        drag(100, 100, 130, 110);
        assertEquals(130, view.selectedItem.centerX, 0.01f);
        assertEquals(110, view.selectedItem.centerY, 0.01f);

        // bottom-right corner is now at (180, 160); drag it to twice the distance, a quarter turn on
        TTieZhiComposeView.Item item = view.selectedItem;
        float scale = item.scale;
        // The corner (180, 160) is at offset (50, 50) from the centre (130, 110); the target (30,
        // 210) is at (-100, 100). That length, 141.4 against 70.7, doubles the scale, and its
        // direction, 135 degrees against 45, adds 90 degrees of turn.
        drag(180, 160, 130 - 100, 110 + 100);
        assertEquals(scale * 2, item.scale, 0.01f);
        assertEquals(90, item.angle, 0.01f);
    }

    @Test
    public void theTopLeftHandleDeletesTheSelectedSticker() {
        // (50, 50) is the selected sticker's top-left corner, where its delete handle sits; the
        // tap is consumed and the listener hears only dismiss.
        assertTrue(tap(50, 50));
        assertTrue(view.items.isEmpty());
        assertNull(view.selectedItem);
        assertEquals("[dismiss]", events.toString());
    }

    @Test
    public void textItemsOfferEditingAndTheTextPanelFindsThemWithoutSelection() {
        TiezhiTextInfo text = new TiezhiTextInfo();
        text.setText("hello");
        // With false, the new text item is not selected, yet getNormalTiezhiTextInfo still finds
        // it.
        view.addTextInfo(text, false);
        assertNull(view.getSelectedTextInfo());
        assertSame(text, view.getNormalTiezhiTextInfo());

        // The text item and the sticker both cover the centre, and this tap selects the text item.
        tap(100, 100);
        assertSame(text, view.getSelectedTextInfo());
        // getCorners holds x, y pairs; indices 2 and 3 are the second corner, whose handle passes
        // the item's text to onTieZhiEdit.
        float[] corners = view.selectedItem.getCorners();
        tap(corners[2], corners[3]);
        assertEquals("[selected true, edit hello]", events.toString());
    }

    @Test
    public void savingDrawsTheStickersAtTheExportScaleWithoutTheFrame() {
        Bitmap out = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // At factor 2 the opaque part 62.5..137.5 maps to 125..275, so x 130, 200 and 270 are
        // yellow, while 115 and 285 fall in the transparent margins 100..125 and 275..300.
        view.drawToCanvas(new Canvas(out), 2f);

        int yellow = Color.rgb(255, 193, 7);
        assertEquals(yellow, out.getPixel(200, 200));
        assertEquals(yellow, out.getPixel(130, 200));
        assertEquals(yellow, out.getPixel(270, 200));
        assertEquals(0, Color.alpha(out.getPixel(115, 200)));
        assertEquals(0, Color.alpha(out.getPixel(285, 200)));
        // the selected sticker's delete handle sits at (50, 50) on screen
        assertEquals(0, Color.alpha(out.getPixel(100, 100)));
    }

    private boolean tap(float x, float y) {
        // Down and up share one position, so the view sees a tap with no movement; only the down's
        // return value is reported.
        long t = SystemClock.uptimeMillis();
        boolean handled = view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        return handled;
    }

    private void drag(float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        // One move straight to the target, so the view has to apply the whole offset from a single
        // move event.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
