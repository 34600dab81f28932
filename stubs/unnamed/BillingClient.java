/* Stand-in for the checkout billing library's Billing object (billing service, not rebuilt): holds the
 * context and the public-key provider; checkouts made from it answer unpaid. */
package unnamed;

import android.content.Context;

public class BillingClient {
    public interface PublicKeyProvider {
        String getPublicKey();
    }

    private final Context context;
    private final PublicKeyProvider publicKeyProvider;

    public BillingClient(Context context, PublicKeyProvider publicKeyProvider) {
        this.context = context;
        this.publicKeyProvider = publicKeyProvider;
    }
}
