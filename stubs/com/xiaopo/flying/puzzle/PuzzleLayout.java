/* Stand-in for the puzzle library's PuzzleLayout (com.xiaopo.flying.puzzle, not served): the areas of a
 * puzzle, each a rectangle in 0..1 of the puzzle view; piece i goes into area i. */
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayout {
    protected final ArrayList<RectF> areas = new ArrayList<>();

    public PuzzleLayout(List<RectF> areas) {
        for (RectF area : areas) {
            this.areas.add(new RectF(area));
        }
    }

    public int getAreaCount() {
        return areas.size();
    }

    /** The area as fractions of the view (left, top, right, bottom in 0..1). */
    public RectF getArea(int index) {
        return areas.get(index);
    }
}
