/* Stand-in for media2-exoplayer's Util under the name the media-player pieces use: the SDK level and
   two string splits. */
package unnamed;

import android.os.Build;

public final class StringUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** Splits value at every match of regex, keeping empty parts. */
    public static String[] split(String value, String regex) {
        return value.split(regex, -1);
    }

    /** Splits value at the first match of regex only: one part, or two. */
    public static String[] splitAtFirst(String value, String regex) {
        return value.split(regex, 2);
    }
}
