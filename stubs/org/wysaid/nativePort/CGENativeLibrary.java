/* Stand-in for the CGE native filter library's CGENativeLibrary (native filter engine, not rebuilt):
   the engine's .so can't run on the JVM, so a filter rule leaves the bitmap as it is. */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    public static void filterImage_MultipleEffectsWriteBack(Bitmap bmp, String config, float intensity) {
    }

    public static void cgeFilterImage_MultipleEffectsWriteBack(Bitmap bmp, String config, float intensity) {
        filterImage_MultipleEffectsWriteBack(bmp, config, intensity);
    }
}
