/*
 * Makes the collage layouts for a number of photos. Each layout is a grid of rows (or, turned, of
 * columns) whose cells share the row evenly: the most balanced grid first, then the others that
 * suit the count, such as one wide photo above the rest. One photo also gets a bordered and a
 * bottom-margin layout. getLayouts is the factory; create, createFrameList and getFrameBitmaps are
 * the names other callers use.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class FrameBitmapFactory {

    /** At most this many photos in one row of a grid. */
    private static final int MAX_PER_ROW = 4;

    /** Layouts for {@code count} photos; the first is the default. */
    public static ArrayList<FrameBitmap> getLayouts(int count) {
        count = Math.max(1, count);
        ArrayList<FrameBitmap> layouts = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int[] rows : rowPlans(count)) {
            addGrid(layouts, seen, rows, false);
            addGrid(layouts, seen, rows, true);
        }
        if (count == 1) {
            ArrayList<RectF> bordered = new ArrayList<>();
            bordered.add(new RectF(0.08f, 0.08f, 0.92f, 0.92f));
            layouts.add(new FrameBitmap(bordered));
            ArrayList<RectF> bottomMargin = new ArrayList<>();
            bottomMargin.add(new RectF(0.06f, 0.06f, 0.94f, 0.8f));
            layouts.add(new FrameBitmap(bottomMargin));
        }
        return layouts;
    }

    public static ArrayList<FrameBitmap> create(int count) {
        return getLayouts(count);
    }

    /** Layouts for a single photo. */
    public static ArrayList<FrameBitmap> createFrameList() {
        return getLayouts(1);
    }

    public static ArrayList<FrameBitmap> getFrameBitmaps() {
        return createFrameList();
    }

    /** Photos per row for each grid that suits {@code count}, the balanced one first. */
    private static ArrayList<int[]> rowPlans(int count) {
        ArrayList<int[]> plans = new ArrayList<>();
        int balancedRows = Math.max(1, Math.round((float) Math.sqrt(count)));
        plans.add(evenRows(count, balancedRows));
        if (count <= 3) {
            plans.add(new int[]{count});
        }
        if (count >= 3 && count - 1 <= MAX_PER_ROW) {
            plans.add(new int[]{1, count - 1});
            plans.add(new int[]{count - 1, 1});
        }
        if (balancedRows > 1) {
            plans.add(evenRows(count, balancedRows - 1));
        }
        plans.add(evenRows(count, balancedRows + 1));
        ArrayList<int[]> fitting = new ArrayList<>();
        for (int[] plan : plans) {
            boolean fits = plan.length <= MAX_PER_ROW;
            for (int inRow : plan) {
                fits &= inRow >= 1 && inRow <= MAX_PER_ROW;
            }
            if (fits) {
                fitting.add(plan);
            }
        }
        return fitting;
    }

    /** {@code count} photos over {@code rows} rows, the later rows taking one more when they don't divide evenly. */
    private static int[] evenRows(int count, int rows) {
        int[] plan = new int[rows];
        for (int i = 0; i < rows; i++) {
            plan[i] = count / rows + (i >= rows - count % rows ? 1 : 0);
        }
        return plan;
    }

    private static void addGrid(ArrayList<FrameBitmap> layouts, Set<String> seen, int[] rows, boolean turned) {
        ArrayList<RectF> areas = new ArrayList<>();
        StringBuilder key = new StringBuilder();
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r]; c++) {
                float a0 = r / (float) rows.length;
                float a1 = (r + 1) / (float) rows.length;
                float b0 = c / (float) rows[r];
                float b1 = (c + 1) / (float) rows[r];
                RectF area = turned ? new RectF(a0, b0, a1, b1) : new RectF(b0, a0, b1, a1);
                areas.add(area);
                key.append(Math.round(area.left * 1000)).append(',').append(Math.round(area.top * 1000))
                        .append(',').append(Math.round(area.right * 1000)).append(',')
                        .append(Math.round(area.bottom * 1000)).append(';');
            }
        }
        if (seen.add(key.toString())) {
            layouts.add(new FrameBitmap(areas));
        }
    }
}
