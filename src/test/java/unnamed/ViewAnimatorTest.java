package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Panels and toolbar buttons hide when their animation run ends. */
@RunWith(RobolectricTestRunner.class)
public class ViewAnimatorTest {

    @Test
    public void aChainedRunPlaysEveryViewAndStopsOnce() {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        int[] stops = {0};

        PropertyAnimatorWrapper builder = AnimatorHelper.animate(first);
        builder.setScale(1f, 0f);
        builder.setDuration(100);
        PropertyAnimatorWrapper next = builder.andAnimate(second);
        next.setScale(1f, 0f);
        next.setDuration(300);
        next.setStopListener(new AnimatorStopListener() {
            @Override
            public void onStop() {
                stops[0]++;
            }
        });
        next.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertEquals(1, stops[0]);
        assertEquals(0f, first.getScaleX(), 0f);
        assertEquals(0f, second.getScaleY(), 0f);
    }

    @Test
    public void hideLeavesTheViewGoneAndOpaque() {
        View panel = new View(RuntimeEnvironment.getApplication());
        ViewAnimator.Builder hide = ViewAnimator.hide(panel);
        hide.duration(300);
        hide.go();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(1f, panel.getAlpha(), 0f);
    }
}
