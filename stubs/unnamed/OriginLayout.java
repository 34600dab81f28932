/* Stand-in for the puzzle library's one-piece layout (com.xiaopo.flying.puzzle, not served): a single area
 * covering the whole view, used to show one photo as it is. */
package unnamed;

import android.graphics.RectF;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.Collections;

public class OriginLayout extends PuzzleLayout {
    /** The layout's theme number; this layout has one form, so every theme gives the whole view. */
    public final int theme;

    public OriginLayout(int theme) {
        super(Collections.singletonList(new RectF(0f, 0f, 1f, 1f)));
        this.theme = theme;
    }
}
