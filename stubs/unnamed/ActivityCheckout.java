/* Stand-in for the checkout billing library's ActivityCheckout (billing service, not rebuilt): it is
 * ready at once, its inventory answers unpaid, and every purchase ends in the purchase flow
 * listener's onError, since no store can be reached. */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ActivityCheckout {
    /** The store's answer when billing can't be reached. */
    static final int BILLING_UNAVAILABLE = 3;

    /** Where the result of a purchase goes. */
    public static final class PurchaseFlow {
        private final RequestListener<Purchase> listener;

        PurchaseFlow(RequestListener<Purchase> listener) {
            this.listener = listener;
        }
    }

    private final Activity activity;
    private final BillingClient billing;
    private final Inventory inventory = new Inventory();
    private PurchaseFlow purchaseFlow;

    private final BillingRequests requests = (product, sku, payload, flow) -> {
        if (flow != null && flow.listener != null) {
            flow.listener.onError(BILLING_UNAVAILABLE, new IllegalStateException("Billing is not available"));
        }
    };

    ActivityCheckout(Activity activity, BillingClient billing) {
        this.activity = activity;
        this.billing = billing;
    }

    public void start() {
    }

    public void stop() {
        purchaseFlow = null;
    }

    public void setListener(RequestListener<Purchase> listener) {
        createPurchaseFlow(listener);
    }

    public void createPurchaseFlow(RequestListener<Purchase> listener) {
        purchaseFlow = new PurchaseFlow(listener);
    }

    public PurchaseFlow getPurchaseFlow() {
        return purchaseFlow;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory makeInventory() {
        return new Inventory();
    }

    public void whenReady(Checkout.ReadyListener listener) {
        listener.onReady(requests);
        listener.onReady(requests, "inapp", false);
    }

    /** No store screen is ever opened, so no result belongs to the checkout. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
