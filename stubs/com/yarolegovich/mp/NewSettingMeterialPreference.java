/* Stand-in for the settings row the project names NewSettingMeterialPreference, from MaterialPreferences
 * (com.yarolegovich.mp, not served): a clickable row with title and summary. */
package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;

public class NewSettingMeterialPreference extends MaterialStandardPreference {

    public NewSettingMeterialPreference(Context context) {
        super(context);
    }

    public NewSettingMeterialPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
