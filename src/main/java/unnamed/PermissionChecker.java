package unnamed;

import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

public final class PermissionChecker {

  /**
   * Checks whether a given package in a UID and PID has a given permission and whether the app op
   * that corresponds to this permission is allowed.
   *
   * @param context the context to use for the app op check
   * @param permission the permission to check.
   * @param pid The process id for which you want to check the permission.
   * @param uid The user id for which you want to check the permission.
   * @param packageName The package name for which you want to check the permission.
   * Can be null, in which case the first package of the UID is used.
   *
   * @return 0 if the permission has been granted to the app, -1 if it has not been granted
   * or -2 if the permission has been granted, but the corresponding app op is denied.
   */
  public static int checkPermission(Context context, String permission, int pid, int uid,
      String packageName) {
    if (context.checkPermission(permission, pid, uid) == -1) {
      return -1;
    } else {
      String op = AppOpsManagerCompat.permissionToOp(permission);
      if (op == null) {
        return 0;
      } else {
        if (packageName == null) {
          String[] packages = context.getPackageManager().getPackagesForUid(uid);
          if (packages == null || packages.length <= 0) {
            return -1;
          }

          packageName = packages[0];
        }

        if (AppOpsManagerCompat.noteProxyOp(context, op, packageName) != 0) {
          return -2;
        } else {
          return 0;
        }
      }
    }
  }

  public static int checkSelfPermission(Context context, String permission) {
    return checkPermission(context, permission, android.os.Process.myPid(),
        android.os.Process.myUid(), context.getPackageName());
  }
}
