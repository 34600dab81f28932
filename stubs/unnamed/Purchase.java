/* Stand-in for the checkout billing library's Purchase (billing service, not rebuilt): nothing is ever
 * bought here, so none is made. */
package unnamed;

public class Purchase {
    public final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }
}
