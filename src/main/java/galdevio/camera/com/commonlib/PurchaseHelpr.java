package galdevio.camera.com.commonlib;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Purchase and unlock state, kept in preferences. The unlock-all purchase ("alllock") makes every
 * item usable; an item behind a rewarded ad is unlocked under its key, for 24 hours after an ad or
 * forever (rate us). Keys handed over together are separated by commas.
 */
public class PurchaseHelpr {
    static final long AD_UNLOCK_MILLIS = 24L * 60 * 60 * 1000;
    private static final String KEY_ALL_BUY = "purchase_hasallbuy";
    private static final String KEY_ALL_BUY_PRICE = "purchase_allbuyprice";
    private static final String PREFIX_UNLOCK_TIME = "purchase_unlocktime_";
    private static final String PREFIX_UNLOCK_FOREVER = "purchase_unlockforever_";

    /** Keys of the items that are chosen but still locked, in the order they were chosen. */
    private static final Set<String> lockStrList = new LinkedHashSet<>();

    public static boolean hasAllBuy(Context context) {
        return NewSharedPreferencesUtil.getInt(context, KEY_ALL_BUY, 0) == 1;
    }

    public static void setHasAllBuy(Context context, boolean hasAllBuy) {
        NewSharedPreferencesUtil.setInt(context, KEY_ALL_BUY, hasAllBuy ? 1 : 0);
    }

    public static String allBuyPrice(Context context, String defaultPrice) {
        return NewSharedPreferencesUtil.getStr(context, KEY_ALL_BUY_PRICE, defaultPrice);
    }

    public static void setAllBuyPrice(Context context, String price) {
        NewSharedPreferencesUtil.setStr(context, KEY_ALL_BUY_PRICE, price);
    }

    /** Unlocks the keys for 24 hours (a rewarded ad was watched). */
    public static void addUnlockFilterType(Context context, String keys) {
        addUnlockFilterType(context, keys, false);
    }

    public static void addUnlockFilterType(Context context, String keys, boolean forever) {
        for (String key : split(keys)) {
            if (forever) {
                NewSharedPreferencesUtil.setInt(context, PREFIX_UNLOCK_FOREVER + key, 1);
            } else {
                NewSharedPreferencesUtil.setLong(context, PREFIX_UNLOCK_TIME + key, System.currentTimeMillis());
            }
        }
    }

    /** Whether the item under this key may be used now. */
    public static boolean getUnlockStateNew(Context context, String key) {
        if (hasAllBuy(context)) {
            return true;
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (NewSharedPreferencesUtil.getInt(context, PREFIX_UNLOCK_FOREVER + key, 0) == 1) {
            return true;
        }
        long unlockedAt = NewSharedPreferencesUtil.getLong(context, PREFIX_UNLOCK_TIME + key, 0L);
        long age = System.currentTimeMillis() - unlockedAt;
        return unlockedAt > 0 && age >= 0 && age < AD_UNLOCK_MILLIS;
    }

    /** Whether the item is unlocked under its own id or under its type. */
    public static boolean getUnlockStateWithId(Context context, String id, String type) {
        return getUnlockStateNew(context, id) || getUnlockStateNew(context, type);
    }

    /** Marks the item's keys as chosen and locked, or as no longer locked. */
    public static void addLockStrList(String keys, boolean locked) {
        for (String key : split(keys)) {
            if (locked) {
                lockStrList.add(key);
            } else {
                lockStrList.remove(key);
            }
        }
    }

    /** The chosen items that are still locked, comma separated; "" when there is none. */
    public static String getNearStrList() {
        return TextUtils.join(",", lockStrList);
    }

    private static Set<String> split(String keys) {
        Set<String> result = new LinkedHashSet<>();
        if (keys != null) {
            for (String key : keys.split(",")) {
                if (!key.trim().isEmpty()) {
                    result.add(key.trim());
                }
            }
        }
        return result;
    }
}
