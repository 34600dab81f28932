/* Stand-in for Firebase Remote Config's settings (remote config service, not rebuilt): the minimum
 * fetch interval, built through kr0.b. */
package unnamed;

public class kr0 {
    private final long minimumFetchIntervalSeconds;

    private kr0(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    /** Builder. */
    public static class b {
        private long minimumFetchIntervalSeconds = 12 * 60 * 60;

        /** Minimum fetch interval in seconds. */
        public b d(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        /** Builds the settings. */
        public kr0 c() {
            return new kr0(minimumFetchIntervalSeconds);
        }
    }
}
