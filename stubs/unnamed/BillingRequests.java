/* Stand-in for the checkout billing library's BillingRequests (billing service, not rebuilt): the same
 * requests as Purchaser, under the library's other name. */
package unnamed;

public interface BillingRequests extends Purchaser {
}
