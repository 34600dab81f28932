/*
 * Callback contract for an operation's lifecycle: start, finish, cancel, error and retry.
 */
package unnamed;

public interface ProgressListener {
    void onStart();

    void onFinish();

    void onCancel();

    void onError(Exception e);

    void onRetry();
}
