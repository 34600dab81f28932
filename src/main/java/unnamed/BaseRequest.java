package unnamed;

/** An HTTP request as it was set up: address, user, request factory, method and key algorithm. */
public class BaseRequest {
    public final String url;
    public final String user;
    public final RequestFactory pass;
    public final HttpMethod method;
    public final String keyAlgorithm;

    public BaseRequest(String url, String user, RequestFactory pass, HttpMethod method, String keyAlgorithm) {
        this.url = url;
        this.user = user;
        this.pass = pass;
        this.method = method;
        this.keyAlgorithm = keyAlgorithm;
    }
}
