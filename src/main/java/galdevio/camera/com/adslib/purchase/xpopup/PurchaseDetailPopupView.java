/*
 * A bottom sheet for a purchase offer. When its content is created, it fills a detail card and a
 * buy button from the delegate, and when shown it scrolls the card's image list to the end.
 * setCallback must run before the content is created, because initPopupContent reads mDelegate
 * only at that point.
 */
package galdevio.camera.com.adslib.purchase.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import galdevio.camera.com.adslib.R;
import galdevio.camera.com.commonlib.PurchaseHelpr;

// 购买pop界面
public class PurchaseDetailPopupView extends BottomPopupView {

    public PurchaseDetailDelegate mDelegate ;
    public PurchaseDetailItemView filtercarditemView ;

    public PurchaseDetailPopupView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_purchasedetail;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 85% of the window height, for example 1700 px on a 2000 px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();

        PurchaseDetailItemView filtercardview = (PurchaseDetailItemView)findViewById(R.id.filtercardview);
        Button purchasebutton = (Button)findViewById(R.id.purchasebutton) ;
        // The unlock_forever format string receives the price text returned by
        // PurchaseHelpr.allBuyPrice.
        purchasebutton.setText(String.format(getResources().getString(R.string.unlock_forever), PurchaseHelpr.allBuyPrice(getContext(), "-")));
        purchasebutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any throwable from the delegate is printed rather than passed up to the click
                // dispatcher.
                try {
                    if (mDelegate != null) {
                        mDelegate.purchaseClicked();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });

        filtercarditemView = (PurchaseDetailItemView) findViewById(R.id.filtercardview) ;

        if (mDelegate != null) {
            if (mDelegate.getDetailItemList() != null) {
                filtercarditemView.setDataList(mDelegate.getDetailItemList());
            }
            if (mDelegate.getpurchaseContentStr() != null) {
                filtercardview.setDataContent(mDelegate.getpurchaseContentStr());
            }
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onShow() {
        super.onShow() ;
        // filtercarditemView is assigned in initPopupContent, which must have run before this.
        filtercarditemView.showFilterListView() ;
    }


    public void setCallback(PurchaseDetailDelegate callback) {
        mDelegate = callback ;
    }
}
