package unnamed;

import android.os.Bundle;

public class FirebaseEventSkipper implements AnalyticsEventListener {
    @Override
    public void logEvent(String et, Bundle bundle) {
        CrashLogger.getInstance().log("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
