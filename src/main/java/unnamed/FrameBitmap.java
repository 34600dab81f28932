/*
 * A collage layout: one area per photo, each a rectangle in 0..1 of the puzzle view, handed to
 * PuzzleView.setPuzzleLayout. FrameBitmapFactory makes them; copyOf() copies one.
 */
package unnamed;

import android.graphics.RectF;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.List;

public class FrameBitmap extends PuzzleLayout {

    public FrameBitmap(List<RectF> areas) {
        super(areas);
    }

    /** Number of photos the layout holds. */
    public int getPieceCount() {
        return getAreaCount();
    }

    /** A copy of the layout with its own areas, so the one a list cell shows is never the one in use. */
    public static FrameBitmap copyOf(FrameBitmap frame) {
        return new FrameBitmap(frame.areas);
    }
}
