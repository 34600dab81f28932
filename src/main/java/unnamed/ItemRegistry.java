/*
 * Registry contract: register a listener, and look up string results for a query.
 */
package unnamed;

import java.util.List;

public interface ItemRegistry {
   void registerListener(RegistryListener listener);

   List<String> findItems(String query);
}
