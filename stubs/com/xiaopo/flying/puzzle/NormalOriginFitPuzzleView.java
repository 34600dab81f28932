/* Stand-in for the puzzle library's NormalOriginFitPuzzleView (com.xiaopo.flying.puzzle, not served): a
 * PuzzleView that shows the whole photo (fitted, not cropped) while its layout is the one-piece OriginLayout. */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.OriginLayout;

public class NormalOriginFitPuzzleView extends PuzzleView {

    public NormalOriginFitPuzzleView(Context context) {
        super(context);
    }

    public NormalOriginFitPuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalOriginFitPuzzleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitPieces() {
        return puzzleLayout instanceof OriginLayout;
    }
}
