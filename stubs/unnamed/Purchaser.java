/* Stand-in for the checkout billing library's purchase requests (billing service, not rebuilt). */
package unnamed;

public interface Purchaser {
    /** Starts buying sku of the product type ("inapp"); the flow's listener hears how it ended. */
    void purchase(String product, String sku, String payload, ActivityCheckout.PurchaseFlow flow);
}
