/*
 * Converts between dp and pixels, reads the screen size from the resources' display metrics or
 * from an activity's default display, schedules a layout pass, and answers two environment checks
 * (default language, installed package). Several methods are aliases that forward to one
 * implementation, so a change to dpToPx or getScreenWidth/getScreenHeight reaches all of their
 * aliases too.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.Locale;

/** Screen density and size helpers. */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 3 dp at
        // density 1.5 is 4.5, plus 0.5 is 5.0, which gives 5.
        return (int) (dpToPxFloat(context, dp) + 0.5f);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the new metrics object from the window's default display, not from the app
        // resources that getScreenWidth and getScreenHeight read.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    /** Asks for a layout pass of the activity's content, so that sizes read next are measured. */
    public static void refreshLayout(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            // This only schedules the pass and returns at once; nothing here waits for the layout
            // to finish.
            content.requestLayout();
        }
    }

    public static void waitForLayout(Activity activity) {
        refreshLayout(activity);
    }

    public static boolean isChineseLanguage() {
        return Locale.getDefault().getLanguage().startsWith("zh");
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that case becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
