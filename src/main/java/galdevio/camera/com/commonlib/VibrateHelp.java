/*
 * Vibrates the device through the system vibrator service and keeps the last Vibrator obtained in
 * a static field, so stop() can cancel the current vibration; stop() does nothing until one of the
 * vibrate methods has run.
 */
package galdevio.camera.com.commonlib;

import android.content.Context;
import android.os.Vibrator;

public class VibrateHelp {
    public static Vibrator vibrator;

    public static void stop() {
        try {
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays an on/off pattern in milliseconds; repeats is the pattern index to loop from, and -1
     * plays it once.
     */
    public static void vComplicated(Context mContext, long[] pattern, int repeats) {
        try {
            vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(pattern, repeats);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Default pulse of 20 milliseconds.
     */
    public static void vSimple(Context mContext) {
        vSimple(mContext, 20);
    }

    public static void vSimple(Context mContext, int mt) {
        try {
            vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(mt);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
