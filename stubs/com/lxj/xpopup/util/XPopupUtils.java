/* Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util, not served): the window height. */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
