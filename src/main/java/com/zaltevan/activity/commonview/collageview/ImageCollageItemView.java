/*
 * Thumbnail of a collage layout. It inflates a puzzle view, fills every piece of the given layout
 * with the same bitmap, and shows selection by switching the puzzle's background and frame colors.
 */
package com.zaltevan.activity.commonview.collageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaopo.flying.puzzle.SquarePuzzleView;

import unnamed.ColorIds;
import unnamed.FrameBitmap;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class ImageCollageItemView extends FrameLayout {

    public SquarePuzzleView puzzleView;
    public FrameBitmap composeInfo;

    public ImageCollageItemView(Context context) {
        this(context,null);
    }

    public ImageCollageItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    public ImageCollageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    public final void initViews() {
        View.inflate(getContext(), LayoutIds.image_collage_pre_noimage, this);
        puzzleView = findViewById(ViewIds2.collageview);
    }

    public void bindPuzzle(FrameBitmap info, Bitmap bitmap){
        this.composeInfo = info;
        // Old pieces are cleared first, so rebinding a reused item does not stack new pieces on
        // top of earlier ones. One copy of the bitmap is added for each piece the layout reports.
        puzzleView.clearPieces();
        puzzleView.setPuzzleLayout(info);
        for (int index = 0; index < info.getPieceCount(); index++) {
            puzzleView.addPiece(bitmap);
        }

        // Touch is turned off so the pieces cannot be moved inside the thumbnail. The gray frame
        // set here is the same color setSelected uses for the unselected state, and a later
        // setSelected(true) replaces it.
        puzzleView.setTouchEnable(false);
        puzzleView.setPiecePaddingDp(1);
        puzzleView.setFrameColor(getResources().getColor(ColorIds.bgcolor_gray_depth));
    }

    public FrameBitmap getComposeInfo() {
        return composeInfo;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int unSelectedColor = getResources().getColor(ColorIds.bgcolor_gray_depth);
        int selectedColor = getResources().getColor(ColorIds.bgcolor);
        if(selected){
            puzzleView.setBgColor(selectedColor);
            puzzleView.setFrameColor(selectedColor);
        }else{
            puzzleView.setBgColor(unSelectedColor);
            puzzleView.setFrameColor(unSelectedColor);
        }
    }
}
