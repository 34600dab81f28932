/*
 * Gives exclusive access across processes through an OS file lock on a file under the app's files
 * directory. acquire opens the file, blocks until it holds the lock, and returns a holder, or null
 * on failure. The holder must later be released.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public class CrossProcessLock {
    public final FileChannel channel;
    public final FileLock lock;

    public CrossProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock    = lock;
    }

    public static CrossProcessLock acquire(Context context, String path) {
        // The path is resolved against the app-private files directory, so every process of the
        // app that passes the same path contends for the same file.
        File        file    = new File(context.getFilesDir(), path);
        FileChannel channel = null;
        FileLock    lock    = null;

        try {
            channel = new RandomAccessFile(file, "rw").getChannel();
            // This blocks until the lock is granted. OverlappingFileLockException means this JVM
            // already holds an overlapping lock on the file.
            lock    = channel.lock();

            return new CrossProcessLock(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }

        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
            }
        }

        // Closes a channel that opened successfully when locking then failed, so the file handle
        // is not left open.
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e2) {
            }
        }

        // Callers must handle null, which means no lock is held.
        return null;
    }

    public void release() {
        try {
            lock.release();
            // The lock is released before the channel is closed. An IOException from release skips
            // the close and is only logged.
            channel.close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
}
