/* Stand-in for OkHttp's Util.format under the name unnamed/NamedRunnable uses: formats with the US
   locale, so a thread name doesn't change with the device language. */
package unnamed;

import java.util.Locale;

public final class StringFormatter {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
