package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoHelper {
    // The app's key: its package name
    public static String getAppKey(Context context) {
        return context.getPackageName();
    }

    // The installed version's name, to key things that happen once per version
    public static String getVersionPrefix(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
