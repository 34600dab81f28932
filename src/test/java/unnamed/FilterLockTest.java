package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galdevio.camera.com.commonlib.PurchaseHelpr;

/**
 * The lock rules of the camera and the editor: a filter behind a rewarded ad stays locked until
 * its key is unlocked, and the string the purchase view shows unlocks exactly the locked picks.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterLockTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        FilterManager.getInstance().reset();
    }

    /** What the camera does when a filter is tapped (ImageCameraActivity.onFilterSelected). */
    private void cameraPicks(BaseFilterInfo filterInfo) {
        if (filterInfo.getLockType() == AdLockType.LOCK_WATCHADVIDEO) {
            boolean isLock = !PurchaseHelpr.getUnlockStateWithId(context, filterInfo.getUnlockId(),
                    filterInfo.filterType.getCurString());
            AppConstant2.setFilterLocked(filterInfo, isLock);
        } else {
            AppConstant2.setFilterLocked(filterInfo, false);
        }
    }

    private static BaseFilterInfo find(ArrayList<BaseFilterInfo> list, String filterName) {
        for (BaseFilterInfo f : list) {
            if (f.getFilterName().equals(filterName)) {
                return f;
            }
        }
        throw new AssertionError(filterName);
    }

    @Test
    public void anAdLockedFilterStaysLockedUntilItsKeyIsUnlocked() {
        BaseFilterInfo paris = find(FilterData.getFilterList(), "paris2");
        assertEquals(AdLockType.LOCK_WATCHADVIDEO, paris.getLockState());
        assertTrue(FilterListAdapter.isLocked(context, paris));

        cameraPicks(paris);
        assertTrue(AppConstant2.hasLockedFilter());
        assertEquals("Paris", AppConstant2.lockedFilters());
        assertEquals(AppConstant2.lockedFilters(), AppConstant2.getLockedFilters());

        cameraPicks(paris);
        assertTrue("picking it again does not unlock it", AppConstant2.hasLockedFilter());

        PurchaseHelpr.addUnlockFilterType(context, "FILM");
        assertTrue("another key unlocks nothing of it", FilterListAdapter.isLocked(context, paris));
    }

    @Test
    public void theLockedFiltersStringUnlocksExactlyThosePicks() {
        BaseFilterInfo paris = find(FilterData.getFilterList(), "paris1");
        BaseFilterInfo flare = find(FilterData.getLeakList(), "flare1");
        BaseFilterInfo grain = find(FilterData.getDustList(), "grain1");
        cameraPicks(paris);
        cameraPicks(flare);
        String shown = AppConstant2.lockedFilters();
        assertEquals("Paris,FLARE", shown);

        // the purchase view unlocks the keys it was shown (AppPurchaseView after the rewarded ad)
        PurchaseHelpr.addUnlockFilterType(context, shown);
        PurchaseHelpr.addLockStrList(shown, false);

        assertFalse(FilterListAdapter.isLocked(context, paris));
        assertFalse(FilterListAdapter.isLocked(context, flare));
        assertTrue("a filter that was not picked stays locked", FilterListAdapter.isLocked(context, grain));
        assertFalse(AppConstant2.hasLockedFilter());

        cameraPicks(paris);
        assertFalse("an unlocked filter is not locked again", AppConstant2.hasLockedFilter());
    }

    @Test
    public void aFreePickReplacesTheLockedPickOfItsKind() {
        cameraPicks(find(FilterData.getFilterList(), "paris3"));
        cameraPicks(find(FilterData.getLeakList(), "leak1"));
        assertEquals("Paris", AppConstant2.lockedFilters());

        cameraPicks(find(FilterData.getFilterList(), "film2"));
        assertFalse(AppConstant2.hasLockedFilter());
        assertEquals("", AppConstant2.lockedFilters());
    }

    @Test
    public void theCollagePanelsCheckTheSameKey() {
        // FilterListAdapter2 names each filter after its pack and checks that name; TcollageImage-
        // FilterContainerView checks the pack's or the filter's unlock key
        BaseFilterInfo listed = null;
        CollageListItem pack = null;
        for (CollageListItem group : FilterListFactory.getFilterList(FilterType.FILTER_LOOKUP)) {
            for (CollageItem item : group.filters) {
                assertEquals(group.title, item.getName());
                if (((BaseFilterInfo) item).getFilterName().equals("paris4")) {
                    listed = (BaseFilterInfo) item;
                    pack = group;
                }
            }
        }
        assertEquals(AdLockType.LOCK_WATCHADVIDEO, listed.loadPolicy);
        assertFalse(PurchaseHelpr.getUnlockStateNew(context, listed.getName()));

        BaseFilterInfo picked = find(FilterData.getFilterList(), "paris4");
        cameraPicks(picked);
        PurchaseHelpr.addUnlockFilterType(context, AppConstant2.lockedFilters());
        assertTrue(PurchaseHelpr.getUnlockStateNew(context, listed.getName()));
        assertTrue(PurchaseHelpr.getUnlockStateNew(context, pack.getUnlockKey()));
        assertTrue(PurchaseHelpr.getUnlockStateNew(context, listed.getUnlockKey()));
    }

    @Test
    public void aColourGroupsLockedFiltersAreUnlockedUnderTheGroup() {
        ArrayList<ColorGroupInfo> groups = ColorFilterSource.Companion.getColorGroups(context);
        new ColorTypeListAdapter(context, groups, true);
        ColorGroupInfo blue = groups.get(2);
        BaseFilterInfo last = blue.filterList.get(blue.filterList.size() - 1);
        assertEquals(AdLockType.LOCK_WATCHADVIDEO, last.getLockState());
        assertFalse(PurchaseHelpr.getUnlockStateWithId(context, last.getFilterId(), last.filterType.getCurString()));
        assertFalse(PurchaseHelpr.getUnlockStateNew(context, blue.getUnlockKey()));

        PurchaseHelpr.addUnlockFilterType(context, blue.getUnlockKey());
        assertTrue(PurchaseHelpr.getUnlockStateWithId(context, last.getFilterId(), last.filterType.getCurString()));
        BaseFilterInfo grey = groups.get(4).filterList.get(groups.get(4).filterList.size() - 1);
        assertFalse(PurchaseHelpr.getUnlockStateWithId(context, grey.getFilterId(), grey.filterType.getCurString()));
    }

    @Test
    public void theUnlockAllPurchaseUnlocksEveryFilter() {
        BaseFilterInfo grain = find(FilterData.getDustList(), "grain2");
        PurchaseHelpr.setHasAllBuy(context, true);
        try {
            assertFalse(FilterListAdapter.isLocked(context, grain));
            cameraPicks(grain);
            assertFalse(AppConstant2.hasLockedFilter());
        } finally {
            PurchaseHelpr.setHasAllBuy(context, false);
        }
    }
}
