/* Stand-in for AndroidX media's MediaSessionManager (its RemoteUserInfoImpl is package-private there)
   under the name unnamed/MediaSessionController uses: who a remote media controller is. */
package unnamed;

public final class MediaSessionCompatManager {

    public interface RemoteUserImpl {
        String getPackageName();

        int getPid();

        int getUid();
    }
}
