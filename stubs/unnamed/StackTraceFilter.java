/* Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy (crash reporting, not rebuilt) under the
   name unnamed/DepthLimitedStackFilter implements: gives a shorter stack trace. */
package unnamed;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
