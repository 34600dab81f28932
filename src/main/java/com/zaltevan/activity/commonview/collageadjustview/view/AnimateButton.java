/*
 * A frame layout holding one text label, which it fills from XML attributes. On selection it
 * recolors the label and grows it to 1.2 times its size over 100 ms, and on deselection it shrinks
 * the label back to 1.0. The constructor must inflate before applying attributes, because
 * applyAttributes writes to textView, which inflateLayout assigns.
 */
package com.zaltevan.activity.commonview.collageadjustview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AnimatorHelper;
import unnamed.ColorIds;
import unnamed.LayoutIds;
import unnamed.PropertyAnimatorWrapper;
import unnamed.StyleableIds;
import unnamed.ViewIds2;

public class AnimateButton extends FrameLayout{

    public TextView textView;

    public AnimateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(LayoutIds.collage_button_animation);
        applyAttributes(attrs);
    }

    /**
     * A nonzero resource id wins over the literal string. The id defaults to 0 when the attribute
     * is absent, and with neither attribute the layout's own text stays. The TypedArray is
     * recycled before any text is set, since only these two values are needed from it.
     */
    public final void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.AnimateButton);
        int textId = typedArray.getResourceId(StyleableIds.AnimateButton_anibuttonText, 0);
        String text = typedArray.getString(StyleableIds.AnimateButton_anibuttonTextStr);
        typedArray.recycle();

        if (textId > 0) {
            textView.setText(textId);
        } else if (text != null) {
            textView.setText(text);
        }
    }

    public void inflateLayout(int layoutId) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(layoutId, this, true);
        textView = findViewById(ViewIds2.textview);
    }


    @Override
    public void setSelected(boolean selected) {
        isSelected();
        if (selected) {
            textView.setTextColor(getResources().getColor(ColorIds.bgcolor));
            // The exact 1.0 check starts the grow animation only from rest, so selecting an
            // already selected button does not restart it. The shrink below likewise runs only
            // while the label is enlarged.
            if (textView.getScaleX() == 1.0f) {
                PropertyAnimatorWrapper builder = AnimatorHelper.animate(textView);
                builder.setInterpolator(new AccelerateInterpolator());
                builder.setScale(1.0f, 1.2f);
                builder.setDuration(100);
                builder.start();
            }
        } else {
            textView.setTextColor(getResources().getColor(ColorIds.collage_textcolor));

            if (textView.getScaleX() > 1.0f) {
                PropertyAnimatorWrapper builder = AnimatorHelper.animate(textView);
                builder.setInterpolator(new DecelerateInterpolator());
                builder.setScale(1.2f, 1.0f);
                builder.setDuration(100);
                builder.start();
            }

        }
        super.setSelected(selected);
    }
}
