/*
 * Drives the store screen under Robolectric. A plain BaseActivity host calls the companion's
 * launch, and the intent it records builds the real StoreActivity. Helpers then switch the
 * ViewPager to a tab found by its title, pick the StoreItemFragment with that title, and lay out
 * its RecyclerView so rows exist for clicks and badge checks. Tests check the opening page, each
 * tab's list, the pick returned through the static SelectedItemHolder, and the lock badge after an
 * unlock or with the paid state. The holder is static, so it is cleared before and after each
 * test.
 */
package com.zaltevan.activity.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import unnamed.BgColorManager;
import unnamed.CollageListItem;
import unnamed.FilterItem;
import unnamed.FilterType;
import unnamed.FontManager;
import unnamed.PaidCheckout;
import unnamed.SelectedItemHolder;
import unnamed.StoreItem;
import unnamed.StoreItemFragment;
import unnamed.TiezhiListInfo;
import unnamed.ViewIds;

/**
 * The store as the home card and the sticker panel open it (StoreActivity.Companion.launch): the
 * page asked for, each page's packs from the editors' catalogues with their lock badges, and the
 * pick handed back through SelectedItemHolder.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    /**
     * A set-up BaseActivity that only acts as the caller whose started intents Robolectric
     * records; each test gets a new one.
     */
    private BaseActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The holder is static and outlives activities, so a pick left by an earlier test would
        // defeat the identity check after a click and the null check in the badge test.
        SelectedItemHolder.set(null);
    }

    @After
    public void tearDown() {
        // Cleared again so the static pick does not reach tests run after this class in the same
        // process.
        SelectedItemHolder.set(null);
    }

    /** Opens the store the way its callers do and starts the activity they asked for. */
    private StoreActivity openStore(int page, int requestCode) {
        StoreActivity.Companion.launch(host, page, requestCode);
        // launch goes through a start-for-result call, so the shadow's recorded IntentForResult
        // carries both the intent and the request code that was passed in.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // Robolectric does not start the recorded activity by itself; building it from that intent
        // is how the requested page reaches StoreActivity.
        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class, started.intent);
        StoreActivity store = controller.setup().get();
        // Runs work posted during setup so the pages and lists are in place before any check reads
        // them.
        ShadowLooper.idleMainLooper();
        return store;
    }

    private static ViewPager pager(StoreActivity store) {
        return store.findViewById(ViewIds.viewpager);
    }

    /** The packs the page at position lists, once the pager has shown it. */
    private static ArrayList<CollageListItem> pageItems(StoreActivity store, int position) {
        StoreItemFragment fragment = pageFragment(store, position);
        return fragment.adapter.items;
    }

    private static StoreItemFragment pageFragment(StoreActivity store, int position) {
        // Switching without smooth scroll and then idling lets the pager attach that page's
        // fragment before the fragment list is searched.
        pager(store).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        // Fragments are matched by title, not by their order in the manager's list; every fragment
        // there is cast to StoreItemFragment, so any other kind would throw here.
        for (androidx.fragment.app.Fragment f : store.getSupportFragmentManager().getFragments()) {
            StoreItemFragment page = (StoreItemFragment) f;
            if (page.getPageTitle().equals(String.valueOf(pager(store).getAdapter().getPageTitle(position)))) {
                // Lays out the list before returning so findViewHolderForAdapterPosition has bound
                // rows to return.
                layOut(page.listView);
                return page;
            }
        }
        // Reached when no attached fragment has the adapter's title for that position.
        throw new AssertionError("no page " + position);
    }

    private static void layOut(RecyclerView list) {
        // An exact 1080 x 4000 size gives the RecyclerView room to bind its first rows; without a
        // measure and layout it has no child views in a test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static int pageIndex(StoreActivity store, String title) {
        // Tabs are looked up by title, so these tests do not depend on tab order, apart from
        // checks that name a position directly, such as index 1 being Filter.
        PagerAdapter adapter = pager(store).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(String.valueOf(adapter.getPageTitle(i)))) {
                return i;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void theStoreOpensOnThePageAskedForAndEachPageListsItsPacks() {
        // Asks for page 1 with request code 1234; the pager must open there rather than at
        // position 0.
        StoreActivity store = openStore(1, 1234);
        assertEquals(1, pager(store).getCurrentItem());
        assertEquals("Filter", String.valueOf(pager(store).getAdapter().getPageTitle(1)));

        ArrayList<CollageListItem> stickers = pageItems(store, pageIndex(store, "Stickers"));
        assertEquals(2, stickers.size());
        assertTrue(stickers.get(0) instanceof TiezhiListInfo);

        ArrayList<CollageListItem> filters = pageItems(store, pageIndex(store, "Filter"));
        // Each filter-like page starts with a named entry ("FILM", "LIGHT"), followed by
        // FilterItems whose filterType matches the page.
        assertEquals("FILM", filters.get(0).name);
        assertEquals(FilterType.FILTER_LOOKUP, ((FilterItem) filters.get(1)).filterType);

        ArrayList<CollageListItem> leaks = pageItems(store, pageIndex(store, "Light Leak"));
        assertEquals("LIGHT", leaks.get(0).name);
        assertEquals(FilterType.LightLeak, ((FilterItem) leaks.get(1)).filterType);

        ArrayList<CollageListItem> backgrounds = pageItems(store, pageIndex(store, "Background"));
        // assertSame shows the page uses the manager's own list object rather than a copy.
        assertSame(BgColorManager.getInstance().getList(), backgrounds);
        assertEquals(2, backgrounds.size());
        assertTrue(backgrounds.get(0) instanceof StoreItem);

        assertSame(FontManager.getInstance().getFontList(), pageItems(store, pageIndex(store, "Font")));
    }

    @Test
    public void aPickedPackGoesBackThroughTheHolderAndClosesTheStore() {
        // Opens on page 0 with request code 1232, so reaching Light Leak depends on the pager
        // switch inside pageFragment.
        StoreActivity store = openStore(0, 1232);
        assertEquals(0, pager(store).getCurrentItem());
        StoreItemFragment page = pageFragment(store, pageIndex(store, "Light Leak"));
        // The item at adapter position 1 is kept so the click on that row can be checked by
        // identity.
        CollageListItem flare = page.adapter.items.get(1);

        // Relies on the layout done in pageFragment; without it the holder lookup returns null and
        // this line throws.
        page.listView.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertSame(flare, SelectedItemHolder.selectedItem);
        assertTrue(store.isFinishing());
    }

    @Test
    public void aLockedPackWearsItsBadgeUntilItsKeyIsUnlocked() {
        StoreActivity store = openStore(0, 1234);
        int filterPage = pageIndex(store, "Filter");
        StoreItemFragment page = pageFragment(store, filterPage);
        // With nothing unlocked, row 0 shows no lock and row 1 does.
        assertEquals(View.GONE, badge(page, 0));
        assertEquals(View.VISIBLE, badge(page, 1));

        // Unlocks by the item's own key. Bound rows keep their old badge until rebound, so the
        // adapter is notified and the list laid out again.
        PurchaseHelpr.addUnlockFilterType(store, page.adapter.items.get(1).getUnlockKey());
        page.adapter.notifyDataSetChanged();
        layOut(page.listView);
        assertEquals(View.GONE, badge(page, 1));

        StoreItemFragment backgrounds = pageFragment(store, pageIndex(store, "Background"));
        // The background page's row 1 stays locked: the unlock applied only to the key given, and
        // the store-wide purchase flag is still false.
        assertEquals(View.VISIBLE, badge(backgrounds, 1));
        assertFalse(PurchaseHelpr.hasAllBuy(store));
        // Looking at badges never sets a pick.
        assertNull(SelectedItemHolder.selectedItem);
    }

    @Test
    public void withThePaidAnswerTheStoreHidesTheBannerAndTheBadges() {
        // After install, startPurchase and an idle, the shared hasAllBuy flag reads true, and the
        // store reads it for its banner and badges.
        PaidCheckout.install(host);
        host.startPurchase();
        ShadowLooper.idleMainLooper();
        assertTrue(PurchaseHelpr.hasAllBuy(host));

        // the store gets the same paid answer before it starts, so no unpaid inventory follows
        StoreActivity.Companion.launch(host, 1, 1234);
        ActivityController<StoreActivity> controller =
                Robolectric.buildActivity(StoreActivity.class, shadowOf(host).getNextStartedActivity());
        // setup runs the lifecycle, so the field has to be set on the activity after it is built
        // but before it is created.
        controller.get().mCheckout = new PaidCheckout(controller.get());
        StoreActivity store = controller.setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, store.findViewById(ViewIds.adbannercontainer).getVisibility());
        // Position 1 is the Filter page, as the first test shows, and its row 1 was locked in the
        // badge test.
        StoreItemFragment filters = pageFragment(store, 1);
        assertEquals(View.GONE, badge(filters, 1));
        assertEquals(View.GONE, badge(pageFragment(store, pageIndex(store, "Background")), 1));
    }

    private static int badge(StoreItemFragment page, int position) {
        // Reads the lock icon's visibility on one row; the row must already be laid out, or the
        // holder lookup yields null.
        return page.listView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(unnamed.R.id.storeitemlock).getVisibility();
    }
}
