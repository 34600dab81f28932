/*
 * A filter bound to a host that tracks which item names pass accepts and whether the current value
 * is valid. refreshMatches rebuilds the matched names, adds the filter to the host when any match
 * and removes it when none do, then notifies. setValue and a changed listener also notify.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ItemFilter<T> implements ValueReceiver<T> {

   public T value;
   public FilterListener listener;
   public final List<String> matchedNames = new ArrayList<>();
   public FilterHost<T> host;

   public ItemFilter(FilterHost<T> host) {
      this.host = host;
   }

   public abstract boolean accepts(NamedItem item);

   public abstract boolean isValueValid(T value);

   @Override
   public void setValue(T value) {
      this.value = value;
      this.notifyListener();
   }

   /**
    * Needs a non-null, valid value and a matched name; with a null value notifyListener still
    * reports acceptance, but this returns false.
    */
   public boolean isSelected(String name) {
      boolean selected;
      if (this.value != null && this.isValueValid(this.value) && this.matchedNames.contains(name)) {
         selected = true;
      } else {
         selected = false;
      }

      return selected;
   }

   /**
    * Example: items a and b where only a is accepted give matchedNames [a], the host gains this
    * filter, and a set listener hears onFilterAccepted([a]) unless the value is invalid.
    */
   public void refreshMatches(List<NamedItem> items) {
      this.matchedNames.clear();
      List<String> names = this.matchedNames;
      Iterator<NamedItem> iterator = items.iterator();

      while(iterator.hasNext()) {
         NamedItem item = iterator.next();
         if (this.accepts(item)) {
            names.add(item.name);
         }
      }

      if (names.isEmpty()) {
         this.host.removeFilter(this);
      } else {
         this.host.addFilter(this);
      }

      this.notifyListener();
   }

   /**
    * Unlike refreshMatches, clearing sends no notification.
    */
   public void clearMatches() {
      if (!this.matchedNames.isEmpty()) {
         this.matchedNames.clear();
         this.host.removeFilter(this);
      }

   }

   public void setListener(FilterListener listener) {
      if (this.listener != listener) {
         this.listener = listener;
         this.notifyListener();
      }

   }

   /**
    * Listeners receive the live matchedNames list, which the next refreshMatches clears and
    * refills.
    */
   public final void notifyListener() {
      if (!this.matchedNames.isEmpty() && this.listener != null) {
         if (this.value != null && !this.isValueValid(this.value)) {
            this.listener.onFilterRejected(this.matchedNames);
            return;
         }

         this.listener.onFilterAccepted(this.matchedNames);
      }

   }

   public interface FilterListener {

      void onFilterRejected(List<String> names);

      void onFilterAccepted(List<String> names);
   }
}
