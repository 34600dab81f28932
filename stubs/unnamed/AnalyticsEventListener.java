/* Stand-in for Firebase Crashlytics' AnalyticsEventLogger (crash reporting, not rebuilt) under the name
   unnamed/FirebaseEventSkipper implements: where a crash event would be logged to analytics. */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void logEvent(String name, Bundle params);
}
