package unnamed;

/** The HTTP method of a BaseRequest. */
public enum HttpMethod {
    POST
}
