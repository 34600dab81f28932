/*
 * Checks where GoogleplayHelpr.openApp sends a package name or a link. Robolectric's activity
 * check is on, so only intents that installHandlerFor has given a handler can start. The started
 * intent is read back as its action plus its data. A package name opens its web store address, a
 * full link opens unchanged, and a package with no handler starts nothing.
 */
package galdevio.camera.com.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Store links: the store app first, the web store when no store app is there. */
@RunWith(RobolectricTestRunner.class)
public class GoogleplayHelprTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With checkActivities on, an intent that resolves to nothing throws
        // ActivityNotFoundException instead of being recorded. The no-handler case expects no
        // exception and no recorded intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Registers a resolver for an ACTION_VIEW intent on exactly this URI; every other URI stays
     * unresolved.
     */
    private void installHandlerFor(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "some.handler";
        info.activityInfo.name = "some.handler.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private String openedUri() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void withoutAStoreAppThePackageOpensOnTheWebStore() {
        // Only the web address gets a handler, so the web store is the only place the package can
        // open.
        String web = "https://play.google.com/store/apps/details?id=com.example.other";
        installHandlerFor(web);
        GoogleplayHelpr.openApp("com.example.other", activity);
        assertEquals(Intent.ACTION_VIEW + " " + web, openedUri());
    }

    @Test
    public void aLinkOpensAsItIsAndNothingHappensWhenNoAppTakesIt() {
        installHandlerFor("https://example.com/promo");
        GoogleplayHelpr.openApp("https://example.com/promo", activity);
        assertEquals(Intent.ACTION_VIEW + " https://example.com/promo", openedUri());
        // No handler was added for any address of this package, so nothing starts and nothing is
        // recorded.
        GoogleplayHelpr.openApp("com.example.nostore", activity);
        assertNull(openedUri());
    }
}
