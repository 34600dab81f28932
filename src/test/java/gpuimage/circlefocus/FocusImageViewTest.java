/*
 * Exercises FocusImageView's touch editing for both focus types. The listener copies each reported
 * circle (x, y, radius) and line (x, y, distance from the line to the band edge, angle) into
 * fields. drag sends a down, one move and an up. send builds events with several pointers so
 * two-finger rotation can be tested. Checks read either what the listener last heard or getCircle
 * and getLineInfo.
 */
package gpuimage.circlefocus;

import static org.junit.Assert.assertArrayEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The focus overlay's editing rules, on a 400 x 600 area at density 1. */
@RunWith(RobolectricTestRunner.class)
public class FocusImageViewTest {
    private static final float EPS = 0.01f;
    private FocusImageView view;
    private float[] circle;
    private float[] line;

    @Before
    public void setUp() {
        view = new FocusImageView(RuntimeEnvironment.getApplication());
        view.setOnImageFocusListener(new FocusImageView.OnImageFocusListener() {
            @Override
            public void onCircleFocusChanged(float[] position, float radius) {
                circle = new float[]{position[0], position[1], radius};
            }

            @Override
            public void onLinearFocusChanged(float[] position, float angle) {
                line = new float[]{position[0], position[1], position[2], angle};
            }
        });
        // Sets a 400 x 600 area. The circle starts at its centre with radius 100, and the band
        // starts there with 50 from line to edge.
        view.initFocus(400, 600);
        view.setDisplayFocus(true);
    }

    @Test
    public void draggingTheRingResizesTheCircleAndDraggingInsideMovesIt() {
        assertArrayEquals(new float[]{200, 300, 100}, view.getCircle(), EPS);

        // The ring is touched at (300, 300), 100 from the centre; moving that touch to x 350 makes
        // the radius 150.
        drag(300, 300, 350, 300);
        assertArrayEquals(new float[]{200, 300, 150}, circle, EPS);

        // A touch inside the circle moves it by the drag, 30 right and 40 down, and keeps its
        // radius.
        drag(200, 300, 230, 340);
        assertArrayEquals(new float[]{230, 340, 150}, circle, EPS);

        // Dragged far outside, the centre is held inside the area: x becomes 400 and y becomes 0.
        drag(230, 340, 1000, -500);
        assertArrayEquals(new float[]{400, 0, 150}, view.getCircle(), EPS);
    }

    @Test
    public void theBandIsReportedInTheFilterFrameWithYUp() {
        view.setFocusType(FocusImageView.FOCUS_LINEAR);
        assertArrayEquals(new float[]{200, 300, 50, 0}, view.getLineInfo(400, 600), EPS);

        // down 100 on screen is down 100 in the filter frame too: 300 from the bottom becomes 200
        drag(200, 300, 200, 400);
        assertArrayEquals(new float[]{200, 200, 50, 0}, line, EPS);

        // the band's lower edge is at 450 on screen; dragging it out widens the band
        drag(200, 450, 200, 480);
        // The edge moves 30 px outward, so the distance becomes 50 + 30 = 80.
        assertArrayEquals(new float[]{200, 200, 80, 0}, line, EPS);

        // two fingers turned 45 degrees clockwise on screen turn the line counter-clockwise in the filter frame
        long t = SystemClock.uptimeMillis();
        send(MotionEvent.ACTION_DOWN, t, 100, 400);
        // A second pointer goes down at (300, 400). The fingers now span a 200 px horizontal
        // segment centred on (200, 400).
        send(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), t, 100, 400, 300, 400);
        float d = 100 / (float) Math.sqrt(2);
        // Both fingers move to the ends of the same 200 px segment, turned 45 degrees about (200,
        // 400), with d = 100 / √2 ≈ 70.71.
        send(MotionEvent.ACTION_MOVE, t, 200 - d, 400 - d, 200 + d, 400 + d);
        assertArrayEquals(new float[]{200, 200, 80, (float) (-Math.PI / 4)}, line, EPS);
        // getLineInfo returns the same numbers the listener last received.
        assertArrayEquals(line, view.getLineInfo(400, 600), EPS);
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        send(MotionEvent.ACTION_DOWN, t, fromX, fromY);
        send(MotionEvent.ACTION_MOVE, t, toX, toY);
        send(MotionEvent.ACTION_UP, t, toX, toY);
    }

    private void send(int action, long downTime, float... xy) {
        // xy holds one x, y pair per pointer, and pointer ids run 0, 1 and so on in that order.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Every event of one gesture carries the same downTime, with the current time as its event
        // time.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords,
                0, 0, 1f, 1f, 0, 0, 0, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
