/*
 * Adapts a media session controller base with a nested remote-user type that can be built from a
 * package name, process id and user id, or from a framework RemoteUserInfo. Trust checks are
 * handed to the base class unchanged.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSessionManager;

public class MediaSessionController extends MediaSessionControllerBase
{

    public static final class RemoteUser extends MediaSessionImplBase.RemoteUserBase
    {

        public RemoteUser( String packageName, int pid, int uid)
        {
            super( packageName, pid, uid);
            new MediaSessionManager.RemoteUserInfo( packageName, pid, uid);
        }


        /**
         * Copies the package name, pid and uid out of the framework object, so both constructors
         * leave the base in the same state.
         */
        public RemoteUser( MediaSessionManager.RemoteUserInfo userInfo)
        {
            super(userInfo.getPackageName(), userInfo.getPid(), userInfo.getUid());
        }
    }

    public MediaSessionController(Context context)
    {
        super(context);
        MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
    }


    @Override
    public boolean isTrusted( MediaSessionCompatManager.RemoteUserImpl listener)
    {
        return super.isTrusted( listener);
    }
}
