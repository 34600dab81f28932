/* Stand-in for the CGE native filter library's CGENativeLibrary (native filter engine, not rebuilt):
   the engine's .so can't run on the JVM, so a filter rule leaves the bitmap as it is; the last rule is kept. */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    /** The rule string of the last filter call. */
    public static volatile String lastConfig;

    public static void filterImage_MultipleEffectsWriteBack(Bitmap bmp, String config, float intensity) {
        lastConfig = config;
    }

    public static void cgeFilterImage_MultipleEffectsWriteBack(Bitmap bmp, String config, float intensity) {
        filterImage_MultipleEffectsWriteBack(bmp, config, intensity);
    }
}
