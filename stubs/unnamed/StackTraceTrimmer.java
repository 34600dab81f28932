/* Stand-in for Firebase Crashlytics' trace trimmer (crash reporting, not rebuilt) under the name
   unnamed/DepthLimitedStackFilter uses: keeps the top maxDepth frames of a longer trace. */
package unnamed;

import java.util.Arrays;

public class StackTraceTrimmer {
    public final int maxDepth;

    public StackTraceTrimmer(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        return stackTrace.length > maxDepth ? Arrays.copyOf(stackTrace, maxDepth) : stackTrace;
    }
}
