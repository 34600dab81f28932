/*
 * Spaces a grid's cells evenly by splitting the spacing across the columns of each row.
 * getItemOffsets takes the column as the adapter position modulo spanCount, and includeEdge
 * decides whether the outer borders also get a full gap.
 */
package galdevio.camera.com.commonlib;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1, 2 get left 30, 20, 10 and right 10,
            // 20, 30, so each inner gap and each outer edge totals 30.
            outRect.left = spacing - column * spacing / spanCount; // 左偏移
            outRect.right = (column + 1) * spacing / spanCount; // 右偏移(column + 1) * ((1f / spanCount) * space)
            if (position < spanCount) { // 顶部偏移
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // 底部偏移
        } else {
            // In the same example, left is 0, 10, 20 and right is 20, 10, 0: inner gaps stay 30,
            // outer edges get 0, and only rows after the first get a top gap.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * space)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * space)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
