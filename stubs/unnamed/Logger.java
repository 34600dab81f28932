/* Stand-in for Firebase Crashlytics' Logger (crash reporting, not rebuilt): its messages go to the
   Android log under the tag FirebaseCrashlytics. */
package unnamed;

import android.util.Log;

public class Logger {
    public static final String TAG = "FirebaseCrashlytics";
    public static final Logger INSTANCE = new Logger();

    public static Logger getLogger() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }
}
