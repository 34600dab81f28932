package com.lorsatec.comlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A toolbar button: an icon above a label, both made in code. A layout gives the icon with
 * android:src and the label with android:text; hosts read the label to tell buttons apart.
 */
public class NewImageTextButton extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private final ImageView imageView;
    private final TextView textView;

    public NewImageTextButton(Context context) {
        this(context, null);
    }

    public NewImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray values = context.obtainStyledAttributes(attrs, ATTRS);
        imageView.setImageDrawable(values.getDrawable(0));
        textView.setText(values.getText(1));
        values.recycle();
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
