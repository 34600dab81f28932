package unnamed;

/**
 * Hears a tap on a share target of a share tray: the target's tag and the tray. The tray in
 * com.zaltevan.activity.commonview names it ShareHorizentalScrollView.OnShareItemClickListener,
 * which extends this.
 */
public interface ShareItemCallback {
    void onShareItemClick(final String tag, final Object sender);
}
