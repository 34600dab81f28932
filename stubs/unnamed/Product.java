/* Stand-in for the checkout billing library's item for sale under the name Product (billing service,
 * not rebuilt): the same as a Sku. */
package unnamed;

public class Product extends Sku {
    Product(String id, String price) {
        super(id, price);
    }
}
