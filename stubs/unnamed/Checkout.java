/* Stand-in for the checkout billing library's Checkout (billing service, not rebuilt): makes the
 * activity checkout, and the listener that whenReady calls. */
package unnamed;

import android.app.Activity;

public class Checkout {
    private Checkout() {
    }

    public static ActivityCheckout forActivity(Activity activity, BillingClient billing) {
        return new ActivityCheckout(activity, billing);
    }

    /** Called when billing is ready. The BillingRequests form hands on to the Purchaser form. */
    public abstract static class ReadyListener {
        public void onReady(BillingRequests requests) {
            onReady((Purchaser) requests);
        }

        public void onReady(Purchaser purchaser) {
        }

        public void onReady(Purchaser purchaser, String productId, boolean billingSupported) {
        }
    }
}
