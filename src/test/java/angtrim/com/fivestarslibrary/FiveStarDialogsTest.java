/*
 * Checks two flows under Robolectric. In the first, FiveStarHelper's rate-to-unlock dialog opens
 * the store page and records the unlock. In the second, the rating dialog sends low ratings to a
 * feedback mail chooser and a five-star rating to the store button. Dialog views are found through
 * the shown helper, which drains the main looper first so views posted for display are attached.
 * Started activities are taken one at a time from the activity's shadow, so each check reads the
 * intent produced by the click just before it.
 */
package angtrim.com.fivestarslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import galdevio.camera.com.commonlib.R;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import unnamed.CommonDialog;
import unnamed.FiveStarHelper;

/** Rate to unlock (FiveStarDialogLockView, as FiveStarHelper opens it) and the rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class FiveStarDialogsTest {
    private BaseActivity activity;
    /**
     * Expected data of every store-page intent in both tests.
     */
    private final Uri storePage = Uri.parse("market://details?id=com.camerafilter.pinkanalog");

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Returns null once the view is no longer under the activity's decor view, which is how the
     * dialog's closing is checked.
     */
    private View shown(int id) {
        ShadowLooper.idleMainLooper();
        return ((ViewGroup) activity.getWindow().getDecorView()).findViewById(id);
    }

    @Test
    public void rateToUnlockOpensTheStorePageAndUnlocks() {
        // The unlock must start off, so the later assertTrue shows that the click granted it.
        assertFalse(FiveStarHelper.isRateUnlocked(activity));
        FiveStarHelper.showRateDialog(activity);
        TextView rate = (TextView) shown(R.id.btn_googleplay);
        assertEquals("Rate 5 Stars(Free Unlock)", rate.getText().toString());

        rate.performClick();

        // getNextStartedActivity removes the intent it returns, so a later call sees only newer
        // starts.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(storePage, started.getData());
        assertTrue(FiveStarHelper.isRateUnlocked(activity));
        assertNull("the dialog is gone", shown(R.id.btn_googleplay));
    }

    @Test
    public void fiveStarsLeadToTheStorePageAndFewerToTheFeedbackMail() {
        // The dialog is opened directly with a feedback address and a null third argument, rather
        // than through FiveStarHelper.
        new CommonDialog.Builder(activity).asCustom(new FiveStarDialogView(activity, "feedback@example.com", null)).show();
        RatingBar stars = (RatingBar) shown(R.id.ratingBar);
        // Before any rating is given, the store container stays hidden.
        assertEquals(View.GONE, shown(R.id.bottomrategooglecontainer).getVisibility());

        // A rating below five shows the bottom buttons. Confirming starts a chooser whose
        // EXTRA_INTENT is the send intent carrying the address.
        stars.setRating(3);
        assertEquals(View.VISIBLE, shown(R.id.bottombtncontainer).getVisibility());
        shown(R.id.tv_confirm).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Five stars hide the stars, show the store button, and clicking it both opens the store
        // page and records the unlock.
        stars.setRating(5);
        assertEquals(View.VISIBLE, shown(R.id.bottomrategooglecontainer).getVisibility());
        assertEquals(View.GONE, shown(R.id.ratingBar).getVisibility());
        shown(R.id.btn_googleplay).performClick();
        assertEquals(storePage, shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(FiveStarHelper.isRateUnlocked(activity));
    }
}
