/*
 * Checks PurchaseHelpr's unlock rules on the application context. An ad unlock of comma-separated
 * keys lasts AD_UNLOCK_MILLIS, and a stored time in the future does not count. A forever unlock
 * ignores age, and the unlock-all flag opens every key while it is set. ageAdUnlock backdates a
 * key's stored time so the age can be set without waiting.
 */
package galdevio.camera.com.commonlib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The unlock rules. PurchaseHelpr reads the wall clock, so an unlock's age is set by rewriting the
 * time it stored (its preference "purchase_unlocktime_" + key).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHelprTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void ageAdUnlock(String key, long millis) {
        // Stores now minus millis, so a positive millis ages the unlock and a negative one puts it
        // in the future.
        NewSharedPreferencesUtil.setLong(context, "purchase_unlocktime_" + key, System.currentTimeMillis() - millis);
    }

    @Test
    public void anAdUnlockLasts24HoursForItsOwnKeysOnly() {
        assertFalse(PurchaseHelpr.getUnlockStateNew(context, "leak1"));
        // One call with a comma-separated list unlocks each listed key. leak3 was not listed and
        // stays locked.
        PurchaseHelpr.addUnlockFilterType(context, "leak1,dust2");
        assertTrue(PurchaseHelpr.getUnlockStateNew(context, "leak1"));
        assertTrue(PurchaseHelpr.getUnlockStateNew(context, "dust2"));
        assertFalse(PurchaseHelpr.getUnlockStateNew(context, "leak3"));

        // One minute short of the limit still counts, and one millisecond past it no longer does.
        // dust2 keeps its own fresh time and stays unlocked.
        ageAdUnlock("leak1", PurchaseHelpr.AD_UNLOCK_MILLIS - 60_000);
        assertTrue(PurchaseHelpr.getUnlockStateNew(context, "leak1"));
        ageAdUnlock("leak1", PurchaseHelpr.AD_UNLOCK_MILLIS + 1);
        assertFalse(PurchaseHelpr.getUnlockStateNew(context, "leak1"));
        assertTrue(PurchaseHelpr.getUnlockStateNew(context, "dust2"));
    }

    @Test
    public void anUnlockDatedInTheFutureDoesNotCount() {
        PurchaseHelpr.addUnlockFilterType(context, "leak1");
        // The stored time is set 60 s ahead of now.
        ageAdUnlock("leak1", -60_000);
        assertFalse(PurchaseHelpr.getUnlockStateNew(context, "leak1"));
    }

    @Test
    public void aForeverUnlockStaysAfterTheDay() {
        PurchaseHelpr.addUnlockFilterType(context, "font13", true);
        // The unlock is thirty times the ad limit old, yet the forever flag keeps it unlocked. The
        // unrelated font14 stays locked.
        ageAdUnlock("font13", PurchaseHelpr.AD_UNLOCK_MILLIS * 30);
        assertTrue(PurchaseHelpr.getUnlockStateNew(context, "font13"));
        assertFalse(PurchaseHelpr.getUnlockStateNew(context, "font14"));
    }

    @Test
    public void theUnlockAllPurchaseUnlocksEveryKeyAndOnlyWhileItHolds() {
        PurchaseHelpr.setHasAllBuy(context, true);
        assertTrue(PurchaseHelpr.getUnlockStateNew(context, "anything"));
        // Even the empty key counts as unlocked while the flag holds.
        assertTrue(PurchaseHelpr.getUnlockStateNew(context, ""));
        assertTrue(PurchaseHelpr.getUnlockStateWithId(context, "leak7", "LightLeak"));
        PurchaseHelpr.setHasAllBuy(context, false);
        // Clearing the flag locks again a key that never had an unlock of its own.
        assertFalse(PurchaseHelpr.getUnlockStateNew(context, "anything"));
    }
}
