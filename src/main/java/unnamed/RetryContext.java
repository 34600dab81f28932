package unnamed;

/** What a RetryPolicy decides from. */
public interface RetryContext {
}
