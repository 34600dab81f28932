/* Stand-in for toolsfinal's io.FileUtils (cn.finalteam.toolsfinal, not served): the storage and app
 * folders the photo saver builds its paths on, and deleting a folder with its contents. */
package cn.finalteam.toolsfinal.io;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** The shared storage folder, ending with a separator. */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /** Deletes {@code file}, and everything in it when it is a folder. */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** The app's own files folder (on shared storage when there is one), ending with a separator. */
    public static String getAppFilesPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
