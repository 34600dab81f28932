/*
 * Shows a centered popup that offers an unlock in return for a five-star rating, sized to the full
 * width of the current activity's display. onCreate wires a close button that only dismisses, and
 * a Google Play button whose label joins two string resources. The Play button dismisses the
 * popup, records the tap through RateUsHelper, then sends the user to the five-star flow, all
 * against BaseActivity.curActivity rather than the popup's own context.
 */
package angtrim.com.fivestarslibrary;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.CenterPopupView;

import unnamed.BasePopupAnimator;
import unnamed.DensityUtils;
import unnamed.RateUsHelper;

import galdevio.camera.com.commonlib.GoogleplayHelpr;
import galdevio.camera.com.commonlib.R;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class FiveStarDialogLockView extends CenterPopupView {
    public ConstraintLayout contentLayout;

    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
    }



    @Override
    public BasePopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        // Width comes from the display metrics of BaseActivity.curActivity, so the popup spans the
        // whole screen width.
        return DensityUtils.getDisplayMetrics(BaseActivity.curActivity).widthPixels;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.stars_unlockfilter;
    }

    public FiveStarDialogLockView(Context context) {
        super(context);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        contentLayout = (ConstraintLayout)findViewById(R.id.constraintLayout);
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });
        TextView googleBtn = (TextView)findViewById(R.id.btn_googleplay);
        String string2 = getResources().getString(R.string.freeunlock_new);
        // The label is the rate text followed by the unlock text in parentheses, so resources "A"
        // and "B" give "A(B)".
        googleBtn.setText(getResources().getString(R.string.rate_five_star_new) +"("+string2+")");
        googleBtn.setOnClickListener(view -> {
            // Dismissing comes first, so the popup is already closing when the Play flow opens.
            dismiss();
            RateUsHelper.INSTANCE.onRateUsClicked(BaseActivity.curActivity);
            GoogleplayHelpr.gotoFiveStar(BaseActivity.curActivity);
        });

    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
