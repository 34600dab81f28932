/*
 * Drives a TwoLineSeekBar laid out at 220 x 40 with a 20 px thumb, a range of -1 to 1, a default
 * of 0 and a step of 0.1. Touch events go straight to onTouchEvent. The first listener records
 * each call as text, so a test can compare the whole start, changed and stopped sequence at once.
 * The new listener is also handed the bar itself. A value is the raw touch position snapped to the
 * step and clamped to the range.
 */
package galdevio.camera.com.commonlib;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Dragging the slider: values snap to the step, stay in the range, and reach both listeners. */
@RunWith(RobolectricTestRunner.class)
public class TwoLineSeekBarTest {
    private static final float EPS = 1e-4f;
    private TwoLineSeekBar bar;
    /**
     * Filled by the listener set in setUp, in call order. JUnit makes a new instance for each
     * test, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        bar = new TwoLineSeekBar(RuntimeEnvironment.getApplication());
        bar.setThumbSize(20);
        bar.setLineWidth(2);
        bar.measure(View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 220, 40);
        // the line runs from x = 10 to x = 210: 200 px for the range
        bar.setSeekLength(-1f, 1f, 0f, 0.1f);
        bar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeekStart() {
                events.add("start");
            }

            @Override
            public void onSeekChanged(float value, float rawValue) {
                // Formatted to two places with the default locale's decimal mark; the expected
                // strings use a dot.
                events.add(String.format("changed %.2f %.2f", value, rawValue));
            }

            @Override
            public void onSeekStopped(float value, float rawValue) {
                events.add(String.format("stopped %.2f %.2f", value, rawValue));
            }
        });
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at y 20, the bar's vertical middle; only x decides the value.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 20, 0);
        bar.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aDragSnapsToTheStepAndIsReportedFromStartToStop() {
        // x 147 lies 137 px along the line, so the raw value is -1 + 137 × 0.01 = 0.37, which
        // snaps to 0.4.
        touch(MotionEvent.ACTION_DOWN, 147f);   // raw 0.37
        touch(MotionEvent.ACTION_MOVE, 148f);   // raw 0.38, still 0.4: not reported again
        touch(MotionEvent.ACTION_UP, 148f);
        assertEquals(0.4f, bar.getValue(), EPS);
        // changed is heard once, with the raw value from the down event. stopped carries the raw
        // value of the last position, 0.38.
        assertEquals(List.of("start", "changed 0.40 0.37", "stopped 0.40 0.38"), events);
    }

    @Test
    public void aDragPastTheEndsStopsAtMinAndMax() {
        // x 500 lies past the line's end, so the value clamps to the maximum, 1. x -50 later
        // clamps to -1.
        touch(MotionEvent.ACTION_DOWN, 500f);
        assertEquals(1f, bar.getValue(), EPS);
        touch(MotionEvent.ACTION_MOVE, -50f);
        touch(MotionEvent.ACTION_UP, -50f);
        assertEquals(-1f, bar.getValue(), EPS);
    }

    @Test
    public void theNewListenerHearsTheBarItself() {
        final List<Object> heard = new ArrayList<>();
        bar.setOnSeekChangeListenerNew(new TwoLineSeekBar.OnSeekChangeListenerNew() {
            @Override
            public void onSeekStart(TwoLineSeekBar seekBar) {
                heard.add(seekBar);
            }

            @Override
            public void onSeekChanged(TwoLineSeekBar seekBar, float value, float rawValue) {
                heard.add(value);
            }

            @Override
            public void onSeekStopped(TwoLineSeekBar seekBar, float value, float rawValue) {
                heard.add(seekBar.getValue());
            }
        });
        // x 10 is the start of the line, so the value is -1. changed hears -1, and stopped reads
        // -1 back from the bar.
        touch(MotionEvent.ACTION_DOWN, 10f);
        touch(MotionEvent.ACTION_UP, 10f);
        assertEquals(List.of(bar, -1f, -1f), heard);
    }
}
