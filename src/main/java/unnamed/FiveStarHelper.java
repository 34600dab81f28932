package unnamed;

import android.app.Activity;
import android.content.Context;

import angtrim.com.fivestarslibrary.FiveStarDialogLockView;
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;

/** Rate-to-unlock: how often the app was opened, the "rate 5 stars to unlock" dialog, and whether rating unlocked. */
public class FiveStarHelper {
    private static final String KEY_APP_OPEN_COUNT = "fivestar_appopencount";

    public static int getAppOpenCount(Context context) {
        return NewSharedPreferencesUtil.getInt(context, KEY_APP_OPEN_COUNT, 0);
    }

    /** Counts one more opening of the app (the start-up pass calls this once per process). */
    public static void addAppOpenCount(Context context) {
        NewSharedPreferencesUtil.setInt(context, KEY_APP_OPEN_COUNT, getAppOpenCount(context) + 1);
    }

    public static void showRateDialog(Activity activity) {
        new CommonDialog.Builder(activity).asCustom(new FiveStarDialogLockView(activity)).show();
    }

    /** The rate-to-unlock items are unlocked once the user went to rate the app. */
    public static boolean isRateUnlocked(Context context) {
        return RateUsHelper.INSTANCE.isRated(context);
    }
}
