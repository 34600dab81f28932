/*
 * Decides when to show a full-screen ad, and shows the purchase and watch-ad dialogs. Showing goes
 * through the ScreenAdHelpr singleton and needs three things: a random roll against a remote
 * percentage, a user who has not bought everything, and, in one variant, a minimum interval since
 * the last show, stored in shared preferences under "canDoRandomAdLoad". If an ad is already
 * loaded it is shown and the time is recorded; otherwise only a load is started. A dismiss
 * listener starts the next load after each shown ad. Both dialogs hand the purchase choice back
 * through ScreenAdDialogHelprDelegate.
 */
package galdevio.camera.com.adslib.screenad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Random;

import unnamed.AppNameProvider;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import unnamed.DialogAction;
import unnamed.LoadingDialog;
import unnamed.ThemedDialogBuilder;
import unnamed.DialogStyle;

import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

//全屏广告相关的显示等操作
public class ScreenAdDialogHelpr {
    /**
     * Created when the class is first used, which runs the constructor and so resets the stored
     * show time.
     */
    public static ScreenAdDialogHelpr instance = new ScreenAdDialogHelpr();
    public boolean canshowneedactivity = false;
    /**
     * The watch-ad dialog now on screen, or null before the first one and after dismissal.
     */
    public LoadingDialog alertDialog = null;

    public void leaveActivity(){
    }
    //清除time
    public ScreenAdDialogHelpr(){
        // Storing 0 means that after each process start the interval check in
        // canDoRandomAdLoadForHasShow compares against time zero, so it passes for any interval
        // shorter than the current time in milliseconds.
        NewSharedPreferencesUtil.setLong(BaseActivity.curActivity,"canDoRandomAdLoad", 0);
    }

    /**
     * Registers a new listener on each call. Only dismissal acts: it starts a fresh load with the
     * current activity so an ad is ready for the next show.
     */
    public void HandleScreenadListener() {
        ScreenAdHelpr.instance().setScreenAdListener(new ScreenAdListener() {
            @Override
            public void screenAdLoadedStart() {

            }

            @Override
            public void screenAdLoadedSuccess() {

            }

            @Override
            public void screenAdLoadedFailed() {

            }

            @Override
            public void screenAdDisplayed() {

            }

            @Override
            public void screenAdDismiss() {
                ScreenAdHelpr.instance().startLoadAd(BaseActivity.curActivity);
            }

            @Override
            public void screenAdClicked() {

            }
        });
    }

    /******************************************************************************************************************
     *距离上次展示全屏广告超过远程配置的间隔分钟数后才能再次展示
     ******************************************************************************************************************/
    public boolean canDoRandomAdLoadForHasShow(Activity context){
        long lastTime = NewSharedPreferencesUtil.getLong(context,"canDoRandomAdLoad",0);
        // The interval is in minutes and the comparison is strict. With ScreenAdShowSpacingTime 3
        // the limit is 180000 ms, so an ad shown 100000 ms ago gives false and one shown 200000 ms
        // ago gives true.
        if (System.currentTimeMillis() - lastTime > RemoteConfigHelpr.instance().ScreenAdShowSpacingTime * 60000.0) {
            return true;
        }else {
            return false;
        }
    }
    public void setLastRandomAdTime() {
        setLastRandomAdTime(System.currentTimeMillis());
    }
    /**
     * Can also be called directly with a chosen time; for example, 0 makes the next interval check
     * pass.
     */
    public void setLastRandomAdTime(long time) {
        NewSharedPreferencesUtil.setLong(BaseActivity.curActivity,"canDoRandomAdLoad", time);
    }
    public void showScreenAdHasShowNew(Activity context){
        // nextInt(100) gives 0 to 99, so randomShowAds acts as a percent chance. With 30, rolls 0
        // to 29 pass; 0 never passes, and 100 or more always passes.
        if (canDoRandomAdLoadForHasShow(context) && !PurchaseHelpr.hasAllBuy(context)&&(new Random().nextInt(100) < RemoteConfigHelpr.instance().randomShowAds)) {
            HandleScreenadListener();
            if(ScreenAdHelpr.instance().isAdLoad()) {
                ScreenAdHelpr.instance().showAd(context);
                setLastRandomAdTime();
            } else {
                // A missed chance is not retried. The load only prepares an ad for a later call,
                // and no show time is recorded.
                ScreenAdHelpr.instance().startLoadAd(context);
            }
        }
    }
    //一直随机展示
    public void showScreenAdHasShowAlway(Activity context){
        // Same as showScreenAdHasShowNew but without the interval check. It still records the show
        // time, so it delays later interval-checked shows.
        if (!PurchaseHelpr.hasAllBuy(context)&&(new Random().nextInt(100) < RemoteConfigHelpr.instance().randomShowAds)) {
            HandleScreenadListener();
            if(ScreenAdHelpr.instance().isAdLoad()) {
                ScreenAdHelpr.instance().showAd(context);
                setLastRandomAdTime();
            } else {
                ScreenAdHelpr.instance().startLoadAd(context);
            }
        }
    }
    //购买对话框
    public void showPurchaseDialog(final Activity context, final int icon, final String eventname,final ScreenAdDialogHelprDelegate delegate) {
        // Uses a fixed list of paid features as the dialog message.
        showPurchaseDialog(context,icon,eventname,"*70+ Professionally designed filters. \n\n*20+ Film scratches and dust. \n\n*40+ Light-leak effects. \n\n*10+ Glitch styles. \n\n*1000+ Color&Gradient effects.\n\n*30+ Lomo retro filters. \n\n*No ads.",delegate);
    }
    //购买对话框
    public void showPurchaseDialog(final Activity context, final int icon, final String eventname,final String message,final ScreenAdDialogHelprDelegate delegate) {
        // Builds a one-button dialog. The title is the app name plus " Pro", and the button shows
        // the full-unlock price; pressing it calls the delegate, then dismisses.
        ThemedDialogBuilder.Builder builder = new ThemedDialogBuilder.Builder(context);
        builder.setHeaderStyle(DialogStyle.HEADER_WITH_TITLE);
        builder.setIcon(icon);
        builder.setShowTitle(true);
        builder.setShowNegative(false);
        builder.setTitle(String.format("%s Pro",AppNameProvider.getAppName(context)));
        builder.setMessage(message);
        builder.setPositiveText(String.format("Unlock all for %s",PurchaseHelpr.allBuyPrice(context,"-")));
        builder.setPositiveCallback(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                delegate.startOutPurchase();
                materialDialog.dismiss();
            }
        });
        // The event is logged when the dialog is shown, not when the button is pressed.
        EventHelpr.logFabricEvent(eventname);
        builder.create().show();
    }
    //watch ad dlg related
    public void dismissWatchAdDlg() {
        // Clearing the field makes repeated calls harmless and lets the show listener see that the
        // dialog is gone.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
    public void showWatchAdDlg(final Activity context,final String eventname,final ScreenAdDialogHelprDelegate delegate) {
        // Any earlier watch-ad dialog is closed first, so the field tracks only one.
        dismissWatchAdDlg();
        LoadingDialog.Builder builder = new LoadingDialog.Builder(context);
        builder.setTitle("")
                .setMessage("Want to unlock this series of filters?")
                .setNegativeButton(String.format("Unlock all for %s(No ads)",PurchaseHelpr.allBuyPrice(context,"-")), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dismissWatchAdDlg();
                        if (delegate != null) {
                            delegate.startOutPurchase();
                        }
                    }
                }).setCancelable(true);
        alertDialog = builder.create();
        alertDialog.setCancelable(true);
        // Both back press and outside taps close the dialog.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialog) {
                // Colors are applied once the dialog is shown; the null check covers the field
                // having been cleared by then.
                if (alertDialog != null) {
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Called when the user chooses to buy from either dialog.
     */
    public interface ScreenAdDialogHelprDelegate{
        void startOutPurchase();
    }
}
