package unnamed;

import android.content.Context;

import java.io.File;

/** A named cache folder under the app's files; FileWriter writes one entry into a file. */
public class FileCache {
    public final Context context;
    public final String folderName;

    public FileCache(Context context, String folderName) {
        this.context = context;
        this.folderName = folderName;
    }

    public interface FileWriter {
        /** Writes the entry into file; returns whether it was written. */
        boolean write(File file);
    }
}
