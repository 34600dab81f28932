/* Stand-in for Firebase Crashlytics' Report (crash reporting, not rebuilt) under the name
   unnamed/NativeCrashReport implements: a stored crash report and its files. */
package unnamed;

import java.io.File;
import java.util.Map;

public interface CrashReport {
    enum Type {
        NATIVE
    }

    String getFileName();

    File[] listReportFiles();

    Type getType();

    void remove();

    Map<String, String> getHeaders();

    File getMetadataFile();

    String getUserId();
}
