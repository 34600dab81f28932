/*
 * Keeps one purchase popup per helper and shows, hides and queries it, printing any throwable
 * instead of passing it on.
 */
package galdevio.camera.com.adslib.purchase.xpopup;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

import unnamed.CommonDialog;
import unnamed.DensityUtils;

public class PurchaseDialogHelpr {

    public BasePopupView popupView =  null ;

    public void dismissPurchaseDetailView() {
       try {
           if (popupView != null) {
               popupView.dismiss();
           }
       } catch (Throwable th) {
           th.printStackTrace();
       }
    }


    public boolean isShowState() {
        if (popupView != null) {
            return popupView.isShow();
        }
        return false ;
    }

    public void showPurchaseDetailView(Context ctx, PurchaseDetailDelegate delegate) {
        try {
            // The popup and its delegate are built only on the first call; later calls reshow the
            // same popup and ignore the new delegate.
            if (popupView == null) {
                PurchaseDetailPopupView dpopup = new PurchaseDetailPopupView(ctx) ;
                dpopup.setCallback(delegate);
                CommonDialog.Builder builder = new CommonDialog.Builder(ctx) ;
                // ctx must be an Activity; otherwise the cast throws, the error is printed and
                // nothing is shown.
                builder.setHeight(DensityUtils.getDisplayMetrics((Activity)ctx).heightPixels) ;
                builder.setHasShadow(false) ;
                builder.asCustom(dpopup);
                popupView = dpopup ;
            }
            popupView.show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
