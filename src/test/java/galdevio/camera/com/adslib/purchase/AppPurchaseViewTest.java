/*
 * Builds the editor activity on a 60 x 80 input bitmap and picks the locked filter "paris3" so the
 * purchase view shows, then presses that view's buttons. The first test follows the watch-video
 * button to the Paris unlock, and then a save that starts PhotoShareActivity. The second test
 * presses unlock-all twice. With the view's own checkout nothing is bought; after PaidCheckout
 * replaces it, everything is. settle drains the main looper's delayed work between steps.
 */
package galdevio.camera.com.adslib.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.pelbezo.kunicam.activity.ImageHandleActivity;
import com.pelbezo.kunicam.activity.PhotoShareActivity;
import galdevio.camera.com.adslib.R;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import unnamed.AppConstant2;
import unnamed.FilterListAdapter;
import unnamed.FilterManager;
import unnamed.PaidCheckout;
import unnamed.ViewIds;

/**
 * The purchase view over a locked pick in the editor: the watch-ad button ends in the code's
 * unlock (the reward ad stand-in fails to load) and saving works again; unlock-all answered unpaid
 * changes nothing, and only a paid answer from the tests makes everything bought.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPurchaseViewTest {
    private ImageHandleActivity editor;
    private AppPurchaseView purchaseView;

    @Before
    public void setUp() throws InterruptedException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FilterManager.getInstance().reset();
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888);
        // The input bitmap is set before buildActivity, so it is in place when the editor's setup
        // runs.
        AppConstant2.setInputBitmap(photo);
        editor = Robolectric.buildActivity(ImageHandleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageHandleActivity.class)).setup().get();
        ImageView origin = editor.findViewById(ViewIds.originImageView);
        // Waits for the origin image view to get a drawable. It runs up to 200 rounds of a 10 ms
        // sleep plus a main-looper idle, about 2 s, and carries on without failing if no drawable
        // appears.
        for (int i = 0; i < 200 && origin.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        purchaseView = editor.findViewById(ViewIds.apppurchaseview);
        // Picking the locked filter must bring up the purchase view. The assertion guards the
        // starting state both tests rely on.
        pick("paris3");
        assertEquals(View.VISIBLE, purchaseView.getVisibility());
    }

    private void pick(String filterName) {
        RecyclerView list = editor.findViewById(ViewIds.filterlistview2);
        FilterListAdapter adapter = (FilterListAdapter) list.getAdapter();
        // The last matching name wins. If no name matches, position stays -1, no view holder is
        // found and the click fails with a NullPointerException.
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.filters.get(i).getFilterName().equals(filterName)) {
                position = i;
            }
        }
        list.scrollToPosition(position);
        // An explicit measure and layout at 1080 x 300 makes the list bind its rows. Without it,
        // findViewHolderForAdapterPosition has no holder to return for the scrolled-to row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the view's animations and posted work finish. */
    private static void settle() {
        // Each round advances the main looper clock by one second and runs what became due. Five
        // rounds cover work posted up to 5 s ahead, such as the view's hide animation.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    @Test
    public void theWatchAdButtonEndsInTheUnlockAndTheFilterThenSaves() {
        purchaseView.findViewById(R.id.button_unlockfilter_withwatchvideo).performClick();
        settle();

        // The unlock is checked under the key "Paris", not under the filter name "paris3" that was
        // picked.
        assertTrue(PurchaseHelpr.getUnlockStateNew(editor, "Paris"));
        assertFalse(AppConstant2.hasLockedFilter());
        assertEquals(View.GONE, purchaseView.getVisibility());

        editor.findViewById(ViewIds.savebutton).performClick();
        settle();
        // Saving is judged by the next started activity, which must be the share screen.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertNotNull("the share screen opens with the saved file", share);
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void unlockAllAnsweredUnpaidChangesNothingAndOnlyATestsPaidAnswerBuysAll() {
        assertEquals("$1.49", ((TextView) purchaseView.findViewById(R.id.purchaseprice)).getText().toString());
        purchaseView.findViewById(R.id.button_unlocall).performClick();
        settle();
        assertFalse(PurchaseHelpr.hasAllBuy(editor));
        assertFalse(PurchaseHelpr.getUnlockStateNew(editor, "Paris"));
        assertEquals(View.VISIBLE, purchaseView.getVisibility());

        // PaidCheckout.replacing wraps the view's current checkout so that its purchase answer is
        // paid. The same button then takes the full buy path.
        purchaseView.mCheckout = PaidCheckout.replacing(editor, purchaseView.mCheckout);
        purchaseView.findViewById(R.id.button_unlocall).performClick();
        settle();
        assertTrue(PurchaseHelpr.hasAllBuy(editor));
        assertTrue(PurchaseHelpr.getUnlockStateNew(editor, "Paris"));
    }
}
