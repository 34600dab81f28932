/* Stand-in for the checkout billing library's Inventory (billing service, not rebuilt). It answers
 * unpaid: the store holds the "inapp" product type with the one item "alllock", and nothing is ever
 * purchased. Callbacks are called before load returns. */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    /** What the store sells: product type, item, price as the store shows it. */
    private static final String PRODUCT_INAPP = "inapp";
    private static final Map<String, String> INAPP_PRICES = new HashMap<>();

    static {
        INAPP_PRICES.put("alllock", "$1.49");
    }

    public interface Callback {
        void onLoaded(Products products);
    }

    /** The items to load, by product type. */
    public static final class Request {
        private final Map<String, List<String>> skus = new LinkedHashMap<>();

        private Request() {
        }

        public static Request create() {
            return new Request();
        }

        /** Loads the purchases and items of every product type. */
        public Request loadAll() {
            return this;
        }

        /** Loads the purchases of every product type. */
        public Request loadAllPurchases() {
            return this;
        }

        public Request addSkus(String product, List<String> skus) {
            List<String> list = this.skus.get(product);
            if (list == null) {
                list = new ArrayList<>();
                this.skus.put(product, list);
            }
            list.addAll(skus);
            return this;
        }

        public Request loadSkus(String product, List<String> skus) {
            return addSkus(product, skus);
        }
    }

    /** One product type and its items. */
    public static class Product {
        final List<unnamed.Product> items = new ArrayList<>();

        Product() {
        }

        /** Nothing is ever bought here. */
        public boolean isPurchased(String sku) {
            return false;
        }

        public Sku getSku(String sku) {
            return find(sku);
        }

        unnamed.Product find(String sku) {
            for (unnamed.Product item : items) {
                if (item.id.equals(sku)) {
                    return item;
                }
            }
            return null;
        }
    }

    /** The same product type, under the library's other name. */
    public static final class ProductGroup extends Product {
        ProductGroup() {
        }

        public unnamed.Product getProduct(String sku) {
            return find(sku);
        }
    }

    public static final class Products {
        private final Map<String, ProductGroup> groups = new LinkedHashMap<>();

        private Products() {
        }

        public int size() {
            return groups.size();
        }

        public ProductGroup get(String product) {
            return groups.get(product);
        }
    }

    Inventory() {
    }

    /** Answers the store's "inapp" product type with the requested items that it sells, none purchased. */
    public void load(Request request, Callback callback) {
        Products products = new Products();
        ProductGroup inapp = new ProductGroup();
        List<String> requested = request.skus.get(PRODUCT_INAPP);
        if (requested != null) {
            for (String sku : requested) {
                String price = INAPP_PRICES.get(sku);
                if (price != null && inapp.find(sku) == null) {
                    inapp.items.add(new unnamed.Product(sku, price));
                }
            }
        }
        products.groups.put(PRODUCT_INAPP, inapp);
        if (callback != null) {
            callback.onLoaded(products);
        }
    }
}
