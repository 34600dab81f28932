/* The store's pager adapter under the project's name: SmartTabLayout's FragmentPagerItemAdapter
 * (com.ogaclejapan.smarttablayout:utils-v4, served), one fragment per tab of PagerItems. */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class StorePagerAdapter extends FragmentPagerItemAdapter {

    public StorePagerAdapter(FragmentManager fragmentManager, FragmentPagerItems items) {
        super(fragmentManager, items);
    }
}
