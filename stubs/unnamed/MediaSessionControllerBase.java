/* Stand-in for AndroidX media's MediaSessionManager implementation base (package-private there) under the
   name unnamed/MediaSessionController extends: a remote user is trusted when it is this app itself or
   holds the MEDIA_CONTENT_CONTROL permission. */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class MediaSessionControllerBase {
    public final Context context;

    public MediaSessionControllerBase(Context context) {
        this.context = context;
    }

    public boolean isTrusted(MediaSessionCompatManager.RemoteUserImpl user) {
        return user.getUid() == Process.myUid()
                || context.checkPermission("android.permission.MEDIA_CONTENT_CONTROL", user.getPid(), user.getUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
