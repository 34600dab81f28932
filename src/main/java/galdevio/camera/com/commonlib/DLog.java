/*
 * Writes every message at error level under the fixed tag DLog.
 */
package galdevio.camera.com.commonlib;

import android.util.Log;

public class DLog {
    public static void e(String log) {
        Log.e("DLog", log);
    }
}
