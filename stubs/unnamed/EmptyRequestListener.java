/* Stand-in for the checkout billing library's EmptyRequestListener (billing service, not rebuilt): a
 * RequestListener that does nothing unless overridden. */
package unnamed;

public class EmptyRequestListener<T> extends RequestListener<T> {
    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(int response, Exception e) {
    }
}
