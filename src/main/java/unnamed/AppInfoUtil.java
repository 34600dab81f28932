package unnamed;

import android.content.Context;

public class AppInfoUtil {
    // The app's package name (compared with the package names in AppConstant)
    public static String getAppName(Context context) {
        return AppInfoHelper.getAppKey(context);
    }
}
