package unnamed;

import android.app.Activity;

/** Closes an editor screen; finish, close and finishActivity are the same job. */
public final class ActivityFinisher {
    private ActivityFinisher() {
    }

    public static void finish(Activity activity) {
        activity.finish();
    }

    public static void close(Activity activity) {
        finish(activity);
    }

    public static void finishActivity(Activity activity) {
        finish(activity);
    }
}
