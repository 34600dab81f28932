package unnamed;

/** How an item may be used: free, only with the pro purchase, or after watching a rewarded ad. */
public enum AdLockType {
    USE,
    LOCK_PRO,
    LOCK_WATCHADVIDEO
}
