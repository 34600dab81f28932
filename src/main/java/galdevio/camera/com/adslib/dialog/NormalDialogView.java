/*
 * Centered popup whose title, body, button label and button target all come from fields of
 * RemoteConfigHelpr. onCreate looks up the views from the layout and fills in each text only when
 * its configured string is non-empty. The close view just dismisses the popup. The main button
 * hands the configured URL, together with BaseActivity.curActivity, to GoogleplayHelpr.openApp.
 * The remaining overrides only delegate to CenterPopupView.
 */
package galdevio.camera.com.adslib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.CenterPopupView;

import unnamed.PopupAnimator;

import galdevio.camera.com.adslib.R;
import galdevio.camera.com.commonlib.GoogleplayHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

public class NormalDialogView extends CenterPopupView {

    /**
     * Assigned in onCreate, so it is null until the popup has been created.
     */
    public ConstraintLayout constraintLayout;

    public NormalDialogView(Context context) {
        super(context);

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dlg_normal_root;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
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
    public void onCreate() {
        super.onCreate();
        constraintLayout = findViewById(R.id.constraintLayout);
        // 标题
        TextView tvTitle = findViewById(R.id.text_title);
        // An empty remote title leaves the title view with the visibility and text the layout
        // gives it; the same rule holds for the content below.
        if (RemoteConfigHelpr.instance().rootDialogTitle.length() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(RemoteConfigHelpr.instance().rootDialogTitle);
        }

        // 内容
        TextView tvContent = findViewById(R.id.text_content);
        if (RemoteConfigHelpr.instance().rootDialogContent.length() > 0) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(RemoteConfigHelpr.instance().rootDialogContent);
        }

        // 关闭
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });

        // 跳转连接
        TextView btnGoto = findViewById(R.id.btn_googleplay);
        // An empty remote label keeps the layout's own button text.
        if (RemoteConfigHelpr.instance().rootDialogButtonText.length() > 0) {
            btnGoto.setText(RemoteConfigHelpr.instance().rootDialogButtonText);
        }
        btnGoto.setOnClickListener(v -> {


            // The URL is read again on every click, so a config value that changes after the popup
            // is created still takes effect. A null or empty URL makes the click do nothing, and
            // the popup stays open.
            if (RemoteConfigHelpr.instance().rootDialogButtonUrl != null && RemoteConfigHelpr.instance().rootDialogButtonUrl.length() > 0) {
                GoogleplayHelpr.openApp(RemoteConfigHelpr.instance().rootDialogButtonUrl, BaseActivity.curActivity);
            }

        });

    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
    }

    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
