/* AndroidX core's AppOpsManagerCompat under the name unnamed/PermissionChecker uses (served library,
   handed on to: its class is final, so this one calls it). */
package unnamed;

import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

public final class AppOpsHelper {

    public static String permissionToOp(String permission) {
        return AppOpsManagerCompat.permissionToOp(permission);
    }

    public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
        return AppOpsManagerCompat.noteProxyOp(context, op, proxiedPackageName);
    }
}
