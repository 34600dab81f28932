/*
 * Adds fixed pixel gaps around each RecyclerView item. Left, right and bottom apply to every item,
 * while top applies only to the item at layout position 0, so gaps between rows come from bottom
 * alone and are not doubled.
 */
package galdevio.camera.com.commonlib;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Public and mutable; a change takes effect at the next layout pass.
     */
    public int left;
    public int right;
    public int bottom;
    public int top;

    public SpacesItemDecoration(int space) {
        this.left = space;
        this.right = space;
        this.top = space;
        this.bottom = space;
    }

    public SpacesItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;

        // Top margin only for the first item
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = top;
        } else {
            outRect.top = 0;
        }
    }
}
