/*
 * Checks the purchase dialogs on a bare BaseActivity, with the second lookup filter, paris, as the
 * locked item. One test answers unlock-all unpaid and checks that the dialog and progress dialog
 * close with nothing unlocked. Another installs PaidCheckout, opens the pro dialog for a LOCK_PRO
 * font, and checks that unlock-all then opens every lock. The last shows the detail popup through
 * a PurchaseDetailDelegate and checks that its text, list and price appear and that its buy button
 * calls back into the delegate.
 */
package galdevio.camera.com.adslib.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import galdevio.camera.com.adslib.R;
import galdevio.camera.com.adslib.purchase.xpopup.PurchaseDetailDelegate;
import galdevio.camera.com.adslib.purchase.xpopup.PurchaseDialogHelpr;
import galdevio.camera.com.adslib.screenad.ScreenAdDialogHelpr;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import unnamed.CollageListItem;
import unnamed.FilterListFactory;
import unnamed.FilterType;
import unnamed.PaidCheckout;
import unnamed.PurchaseDialogHelper;
import unnamed.StoreItemFragment;
import unnamed.TiezhiStyleInfo;

/**
 * The dialogs a locked item opens (PurchaseDialogHelper: unlock-all dialog, pro dialog) and the
 * purchase detail popup (PurchaseDialogHelpr), against the billing stand-in's unpaid answer and a
 * paid answer that only the tests give.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogsTest {
    private BaseActivity activity;
    private CollageListItem paris;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Index 1 of the lookup filter list is the entry called paris here. The first test asserts
        // that it starts locked.
        paris = FilterListFactory.getFilterList(FilterType.FILTER_LOOKUP).get(1);
    }

    /**
     * Depth-first search of the view tree for the first Button whose text starts with prefix. It
     * returns null when none matches, so a caller that clicks the result fails with a
     * NullPointerException.
     */
    private static Button findButton(View view, String prefix) {
        if (view instanceof Button && ((Button) view).getText().toString().startsWith(prefix)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unlockAllFromALockedItemAnsweredUnpaidChangesNothing() {
        assertTrue(StoreItemFragment.isLocked(activity, paris));
        PurchaseDialogHelper.getInstance().showUnlockDialog(activity, paris);
        // The unlock dialog is reached through ScreenAdDialogHelpr's alertDialog field rather than
        // through ShadowDialog.
        AlertDialog dialog = ScreenAdDialogHelpr.instance.alertDialog;
        assertTrue(dialog.isShowing());
        // Unlock-all sits on the negative button, at the same $1.49 price the purchase view shows.
        assertEquals("Unlock all for $1.49(No ads)", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted by the click before the checks below.
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        // Both tests expect the activity's progressDialog to be null once the answer is handled:
        // unpaid here, paid in the next test.
        assertNull("the progress dialog closed", activity.progressDialog);
        assertFalse(PurchaseHelpr.hasAllBuy(activity));
        assertTrue(StoreItemFragment.isLocked(activity, paris));
    }

    @Test
    public void aPaidAnswerFromTheTestsMakesEverythingBoughtAndOpensTheLocks() {
        TiezhiStyleInfo font = new TiezhiStyleInfo();
        font.name = "font13";
        // LOCK_PRO, with no unlock stored for "font13", makes the font locked; the assertion
        // confirms that before anything is bought.
        font.loadPolicy = unnamed.AdLockType.LOCK_PRO;
        assertTrue(StoreItemFragment.isLocked(activity, font));
        // Installed before the dialog opens, so the dialog's purchase goes to the paid checkout.
        PaidCheckout.install(activity);

        PurchaseDialogHelper.getInstance().showPurchaseDialog(activity, font);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The test holds no reference to the dialog's button, so it is found by the start of its
        // text, which is followed by the price.
        findButton(dialog.getWindow().getDecorView(), "Unlock all for").performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(PurchaseHelpr.hasAllBuy(activity));
        assertFalse(StoreItemFragment.isLocked(activity, font));
        // paris was never handled in this test; buying everything opens it as well.
        assertFalse(StoreItemFragment.isLocked(activity, paris));
        assertNull(activity.progressDialog);
    }

    @Test
    public void theDetailPopupShowsItsDelegateAndBuysThroughIt() {
        // A one-element array lets the anonymous delegate count clicks, because the local
        // variables it captures must be effectively final.
        final int[] clicks = {0};
        PurchaseDialogHelpr helper = new PurchaseDialogHelpr();
        helper.showPurchaseDetailView(activity, new PurchaseDetailDelegate() {
            @Override
            public String getpurchaseContentStr() {
                return "All filters, no ads";
            }

            @Override
            public ArrayList<String> getDetailItemList() {
                // Two asset paths, so the popup's detail list must hold two items.
                return new ArrayList<>(Arrays.asList("file:///android_asset/lookup/film1.png", "file:///android_asset/lookup/paris1.png"));
            }

            @Override
            public void purchaseClicked() {
                clicks[0]++;
                activity.startPurchase();
            }
        });
        ShadowLooper.idleMainLooper();
        assertTrue(helper.isShowState());
        View popup = helper.popupView;
        assertEquals("All filters, no ads", ((TextView) popup.findViewById(R.id.purchasetextview)).getText().toString());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) popup.findViewById(R.id.filterdetaillistview)).getAdapter().getItemCount());
        Button buy = popup.findViewById(R.id.purchasebutton);
        assertTrue(buy.getText().toString().contains("$1.49"));

        buy.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, clicks[0]);
        // purchaseClicked calls startPurchase with the activity's own checkout. Its unpaid answer
        // leaves hasAllBuy false even though the delegate was called once.
        assertFalse(PurchaseHelpr.hasAllBuy(activity));

        helper.dismissPurchaseDetailView();
        ShadowLooper.idleMainLooper();
        assertFalse(helper.isShowState());
    }
}
