package galdevio.camera.com.commonlib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens store pages and links. A package name opens its store page in the store app
 * (market://), or on the web store when no app handles that; a link (scheme://...) opens as it is,
 * a market:// link falling back to the web store the same way.
 */
public class GoogleplayHelpr {
    private static final String MARKET_PREFIX = "market://";
    private static final String WEB_STORE_PREFIX = "https://play.google.com/store/apps/";

    public static void openApp(String pkgOrUrl, Context context) {
        if (context == null || TextUtils.isEmpty(pkgOrUrl)) {
            return;
        }
        String target = pkgOrUrl.trim();
        if (!target.contains("://")) {
            target = MARKET_PREFIX + "details?id=" + target;
        }
        if (!view(context, target) && target.startsWith(MARKET_PREFIX)) {
            view(context, WEB_STORE_PREFIX + target.substring(MARKET_PREFIX.length()));
        }
    }

    /** Opens this app's own store page, where the user can rate it. */
    public static void gotoFiveStar(Activity activity) {
        if (activity != null) {
            openApp(activity.getPackageName(), activity);
        }
    }

    private static boolean view(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
