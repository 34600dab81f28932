/* Stand-in for MaterialPreferences' MaterialRightIconPreference (com.yarolegovich.mp, not served): a settings
 * row with title and summary and the android:icon drawable at its right end. */
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialRightIconPreference extends MaterialStandardPreference {

    public MaterialRightIconPreference(Context context) {
        super(context);
    }

    public MaterialRightIconPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onReadAttributes(TypedArray values) {
        Drawable icon = values.getDrawable(ATTR_ICON);
        if (icon != null) {
            ImageView iconView = new ImageView(getContext());
            iconView.setImageDrawable(icon);
            addView(iconView);
        }
    }
}
