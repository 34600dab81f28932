package unnamed;

import android.content.Context;

public class AppNameProvider {
    // The app's name as the launcher shows it
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
