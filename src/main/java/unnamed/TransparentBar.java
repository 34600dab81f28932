/*
 * Lets an activity's content lay out beneath a status bar coloured transparent.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import galdevio.camera.com.commonlib.SystemBar;

/** A transparent status bar with the content drawn beneath it. */
public class TransparentBar extends SystemBar {

    public static void apply(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Adds to the existing flags with OR so flags already set stay on.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }
}
