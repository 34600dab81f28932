/*
 * Decides, from a retry context and a flag, whether to retry.
 */
package unnamed;

public interface RetryPolicy {

    boolean shouldRetry(RetryContext context, boolean customizeResponse);
}
