/* Stand-in for AndroidX media's MediaSessionManagerImplBase (package-private there) under the name
   unnamed/MediaSessionController uses: RemoteUserBase keeps a remote user's package, pid and uid. */
package unnamed;

public class MediaSessionImplBase {

    public static class RemoteUserBase implements MediaSessionCompatManager.RemoteUserImpl {
        public final String packageName;
        public final int pid;
        public final int uid;

        public RemoteUserBase(String packageName, int pid, int uid) {
            this.packageName = packageName;
            this.pid = pid;
            this.uid = uid;
        }

        @Override
        public String getPackageName() {
            return packageName;
        }

        @Override
        public int getPid() {
            return pid;
        }

        @Override
        public int getUid() {
            return uid;
        }
    }
}
