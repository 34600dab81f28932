package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

/** Sharing to one app reports whether the app could be started; rating unlocks the rate-to-unlock items. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndRateTest {
    private Activity activity;
    private final Uri image = Uri.parse("content://com.camerafilter.pinkanalog.provider/saved/img1.png");
    private final boolean[] result = new boolean[2];
    private int calls;
    private final ShareHelper.ShareCallback callback = (canceled, shareToBlur) -> {
        result[0] = canceled;
        result[1] = shareToBlur;
        calls++;
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void sharingToAnInstalledAppSendsTheImageToThatApp() {
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(ShareHelper.WHATSAPP).setType("image/*");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = ShareHelper.WHATSAPP;
        info.activityInfo.name = ShareHelper.WHATSAPP + ".Share";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, info);

        ShareHelper.shareToWhatsapp(activity, image, "sync_whatsapp", null, callback);

        assertEquals(1, calls);
        assertFalse(result[0]);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals(ShareHelper.WHATSAPP, started.getPackage());
        assertEquals(image, started.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sharingToAMissingAppReportsCanceled() {
        ShareHelper.shareToFacebook(activity, image, "sync_facebook", null, null, callback);
        assertEquals(1, calls);
        assertTrue(result[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateToUnlockOpensOnlyAfterTheUserWentToRate() {
        assertFalse(FiveStarHelper.isRateUnlocked(activity));
        RateUsHelper.INSTANCE.onRateUsClicked(activity);
        assertTrue(FiveStarHelper.isRateUnlocked(activity));
    }
}
