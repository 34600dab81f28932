/* Stand-in for the checkout billing library's Sku (billing service, not rebuilt): an item for sale and
 * its price as the store shows it. */
package unnamed;

public class Sku {
    public final String id;
    public final String price;

    Sku(String id, String price) {
        this.id = id;
        this.price = price;
    }
}
