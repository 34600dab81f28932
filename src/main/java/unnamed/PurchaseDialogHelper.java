package unnamed;

import android.app.Activity;

import galdevio.camera.com.adslib.screenad.ScreenAdDialogHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * The dialogs a locked item opens in the collage panels: the watch-ad / unlock-all dialog and the
 * pro purchase dialog of ScreenAdDialogHelpr, both leading to the unlock-all purchase.
 */
public class PurchaseDialogHelper {
    private static final PurchaseDialogHelper instance = new PurchaseDialogHelper();

    public static PurchaseDialogHelper getInstance() {
        return instance;
    }

    public void showUnlockDialog(Activity activity, CollageItem item) {
        ScreenAdDialogHelpr.instance.showWatchAdDlg(activity, "Unlock_Dialog", purchase(activity));
    }

    public void showPurchaseDialog(Activity activity, CollageItem item) {
        ScreenAdDialogHelpr.instance.showPurchaseDialog(activity, item.imageResId, "Purchase_Dialog", purchase(activity));
    }

    private static ScreenAdDialogHelpr.ScreenAdDialogHelprDelegate purchase(final Activity activity) {
        return new ScreenAdDialogHelpr.ScreenAdDialogHelprDelegate() {
            @Override
            public void startOutPurchase() {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).startPurchase();
                }
            }
        };
    }
}
