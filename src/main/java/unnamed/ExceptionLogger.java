package unnamed;

import android.util.Log;

/** Logs a caught throwable with its stack trace. */
public class ExceptionLogger {
    private static final String TAG = "ExceptionLogger";

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logException(Throwable throwable) {
        log(throwable);
    }
}
