/*
 * A LinearLayoutManager whose smooth scrolls bring the target item to the center of the
 * RecyclerView rather than to an edge. smoothScrollToPosition builds a CenterSmoothScroller for
 * each request and starts it. The scroller keeps the parent's direction vector, measures the
 * offset from center to center, and sets a fixed speed of 150 ms per inch of screen.
 */
package galdevio.camera.com.commonlib;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearManager extends LinearLayoutManager {
    /**
     * Milliseconds to scroll one inch; dividing it by densityDpi gives the time per pixel.
     */
    public static final float MILLISECONDS_PER_INCH = 150f;

    public CenterLinearManager(Context context) {
        super(context);
    }

    public CenterLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLinearManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(rv.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    // Scrolls so that the target item ends up centered in the visible area.
    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Distance from the item's center to the box's center, so snapPreference plays no
            // part; e.g. box 0..1000 and view 700..900 give 500 - 800 = -300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // At 480 dpi this gives 150 / 480 ≈ 0.31 ms per pixel.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
        }
    }

}
