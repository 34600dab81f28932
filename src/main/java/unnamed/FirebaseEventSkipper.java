/*
 * Analytics listener that ignores each event and its bundle, only logging that it was skipped.
 */
package unnamed;

import android.os.Bundle;

public class FirebaseEventSkipper implements AnalyticsEventListener {
    @Override
    public void logEvent(String et, Bundle bundle) {
        Logger.getLogger().log("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
