/*
 * Shortens a stack trace to at most maxDepth elements. Traces already within the limit come back
 * unchanged. Otherwise the filters are tried in order until a result fits, and a trimmer built
 * with the same depth cuts whatever is still too long.
 */
package unnamed;

/**
 * A {@link StackTraceFilter} that delegates filtering until the filtered stack trace is no longer
 * than a specified maximum depth. If the filtered stack trace is still too large then it is trimmed
 * to the maximum depth.
 */
public class DepthLimitedStackFilter implements StackTraceFilter {

  public final StackTraceFilter[] filters;
  public final StackTraceTrimmer trimmer;
  public final int maxDepth;

  /**
   * @param maxDepth The maximum allowed depth of the filtered stack trace.
   * @param filters The filters to apply. The filters will be applied in the order that they
   *     appear in this array until {@code maxDepth} is reached, or the array is exhausted.
   */
  public DepthLimitedStackFilter(int maxDepth, StackTraceFilter... filters) {
    this.maxDepth = maxDepth;
    this.filters = filters;
    this.trimmer = new StackTraceTrimmer(maxDepth);
  }

  @Override
  public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
    // Short traces skip every filter: with maxDepth 10, a 7-element trace is returned as the same
    // array.
    if (stackTrace.length <= maxDepth) {
      return stackTrace;
    }
    StackTraceElement[] current = stackTrace;
    for (StackTraceFilter filter : filters) {
      if (current.length <= maxDepth) {
        break;
      }
      current = filter.filter(stackTrace);
    }
    // If no filter brought the length within maxDepth, or there are no filters, the trimmer makes
    // the final cut.
    return current.length > maxDepth ? trimmer.trim(current) : current;
  }
}
