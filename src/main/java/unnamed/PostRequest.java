/*
 * Fixes the HTTP method to POST and passes all other arguments unchanged to BaseRequest.
 */
package unnamed;

public class PostRequest extends BaseRequest {
            public PostRequest(final String url, final String user, final RequestFactory pass, final String keyAlgorithm) {
                        super(url, user, pass, HttpMethod.POST, keyAlgorithm);
                  }
            }
