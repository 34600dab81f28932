package unnamed;

public interface ResultCallback {

    /**
     * Called when the request succeeds.
     *
     * @param request  the request that triggered this callback
     * @param target   the target of this request
     * @param response the response
     */
    void onSuccess(Request<?> request, Target target, Response<?> response);

    /**
     * Called when the request fails.
     *
     * @param request the request that triggered this callback
     * @param target  the target of this request
     */
    void onFailure(Request<?> request, Target target);
}
