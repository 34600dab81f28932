/* The store's tab list under the project's name: SmartTabLayout's FragmentPagerItems creator
 * (com.ogaclejapan.smarttablayout:utils-v4, served), from(ctx).add(title, Fragment class).build(). */
package unnamed;

import android.content.Context;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class PagerItems extends FragmentPagerItems.Creator {

    public PagerItems(Context context) {
        super(context);
    }

    public static PagerItems from(Context context) {
        return new PagerItems(context);
    }

    public FragmentPagerItems build() {
        return create();
    }
}
