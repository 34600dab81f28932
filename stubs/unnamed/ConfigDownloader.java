/* Stand-in for the download of a remote config file (network service, not reached here): every
 * download answers "not loaded" through its callback; no network is used. */
package unnamed;

import android.content.Context;

public final class ConfigDownloader {
    public interface Callback {
        void onResult(boolean success, String content);
    }

    private ConfigDownloader() {
    }

    public static void download(Context context, String fileName, Callback callback) {
        if (callback != null) {
            callback.onResult(false, null);
        }
    }
}
