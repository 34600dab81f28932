/* Stand-in for MaterialPreferences' MaterialStandardPreference (com.yarolegovich.mp, not served): a settings
 * row with a title and a summary, read from android:title and android:summary in the layout. */
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialStandardPreference extends LinearLayout {
    /** Attributes read from the layout, in ascending id order as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.title, android.R.attr.icon, android.R.attr.summary};
    protected static final int ATTR_TITLE = 0;
    protected static final int ATTR_ICON = 1;
    protected static final int ATTR_SUMMARY = 2;

    protected final TextView titleView;
    protected final TextView summaryView;

    public MaterialStandardPreference(Context context) {
        this(context, null);
    }

    public MaterialStandardPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        setFocusable(true);
        TypedValue ripple = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true)) {
            setBackgroundResource(ripple.resourceId);
        }

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(0xDE000000);
        summaryView = new TextView(context);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        summaryView.setTextColor(0x8A000000);
        texts.addView(titleView);
        texts.addView(summaryView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TypedArray values = context.obtainStyledAttributes(attrs, ATTRS);
        titleView.setText(values.getText(ATTR_TITLE));
        CharSequence summary = values.getText(ATTR_SUMMARY);
        summaryView.setText(summary);
        summaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        onReadAttributes(values);
        values.recycle();
    }

    /** Lets a subclass read more of the layout's attributes (ATTRS indexes). */
    protected void onReadAttributes(TypedArray values) {
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
