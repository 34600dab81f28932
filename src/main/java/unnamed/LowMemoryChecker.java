/*
 * Decides whether the device has both enough app heap and enough free space on the data partition.
 * It returns false when either one is short.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class LowMemoryChecker {

    /**
     * 内存与存储空间是否充足（两者都充足时返回 true）
     */
    public static boolean isLowMemory(Context context) {

        // getMemoryClass reports the per-app heap limit in megabytes, so 32 or less counts as
        // small.
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        //小内存机判断，约定机器内存小于等于32M，属于小内存机
        boolean lowMachineMem = activityManager.getMemoryClass() <= 32;
        //小储存判断，暂约定剩余存储空间小于50M属于空间不足
        boolean lowDrivingMem = false;
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Both factors are longs before multiplying, so the byte count cannot overflow int.
            // For example, 4096-byte blocks × 12,800 free = 52,428,800 bytes, which divides to 50
            // and is not low. One byte fewer truncates to 49, which is low.
            long availableSize = blockSize * availableBlocks;
            availableSize = availableSize / (1024 * 1024);
            lowDrivingMem = availableSize < 50;
        } catch (Exception e) {
            ErrorReporter.report(e);
            // On failure, storage is treated as sufficient, so only the heap check decides the
            // result.
            lowDrivingMem = false;
        }

        //使用小内存机或储存空间不足都约定为低内存机器，此时返回 false
        return !(lowMachineMem || lowDrivingMem);
    }
}
