package unnamed;

import android.os.Build;

/** Whether this runs on an Android release (SDK level above 0), where there is a main thread to post to. */
public final class VERSION {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT > 0;
    }
}
