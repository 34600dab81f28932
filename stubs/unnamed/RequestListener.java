/* Stand-in for the checkout billing library's RequestListener (billing service, not rebuilt). */
package unnamed;

public abstract class RequestListener<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(int response, Exception e);
}
