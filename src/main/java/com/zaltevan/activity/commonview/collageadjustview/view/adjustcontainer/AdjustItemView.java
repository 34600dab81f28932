/*
 * Composite row that inflates a title label, a subtitle label and a seek bar, then fills both
 * labels from XML attributes. inflateViews must run before applyAttributes, because
 * applyAttributes writes to the label fields that inflateViews assigns.
 */
package com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltevan.activity.commonview.NormalTwoLineSeekBar;

import unnamed.LayoutIds;
import unnamed.StyleableIds;
import unnamed.ViewIds2;

/**
 * 自定义一个复合控件类
 */
public class AdjustItemView extends ConstraintLayout {
    public TextView titleView;
    public TextView subtitleView;
    public NormalTwoLineSeekBar seekBar;

    // 构造函数
    public AdjustItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateViews();
        applyAttributes(attrs);
    }

    /**
     * 从xml获得属性
     */
    public final void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.AdjustItemView);
        int textId = typedArray.getResourceId(StyleableIds.AdjustItemView_itemText, 0);
        String text = typedArray.getString(StyleableIds.AdjustItemView_itemTextStr);
        int textId2 = typedArray.getResourceId(StyleableIds.AdjustItemView_itemText2, 0);
        String text2 = typedArray.getString(StyleableIds.AdjustItemView_itemTextStr2);
        // Recycled once all four values are read, before any view is touched.
        typedArray.recycle();

        // For each label a nonzero resource id wins over the literal string, and with neither
        // attribute the layout's own text is kept. The ids default to 0 when absent.
        if (textId2 > 0) {
            subtitleView.setText(textId2);
        } else if (text2 != null) {
            subtitleView.setText(text2);
        }
        if (textId > 0) {
            titleView.setText(textId);
        } else if (text != null) {
            titleView.setText(text);
        }
    }

    /**
     * 绑定布局
     */
    public void inflateViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutIds.collage_view_adjust_item, this, true);
        titleView = findViewById(ViewIds2.adjusttextview);
        subtitleView = findViewById(ViewIds2.adjusttextview2);
        seekBar = findViewById(ViewIds2.adjustSeekBar);
    }

    /** The panels' name for seekBar. */
    public NormalTwoLineSeekBar getSeekbar() {
        // Returns the bar found during inflation, so it is set once the constructor has finished.
        return seekBar;
    }
}
