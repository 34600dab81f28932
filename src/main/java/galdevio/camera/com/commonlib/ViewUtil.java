/*
 * Tints drawables and image views with PorterDuff SRC_ATOP, which keeps the image's alpha shape
 * and replaces its color, and sends the user to system settings screens. The dialog and the
 * settings intents all go through BaseActivity.curActivity, so a BaseActivity must already have
 * been created or resumed. Errors from the dialog and the intents are caught rather than passed to
 * the caller.
 */
package galdevio.camera.com.commonlib;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageButton;
import android.widget.ImageView;

import unnamed.LoadingDialog;

import galdevio.camera.com.commonlib.activity.BaseActivity;

public class ViewUtil {
    /**
     * Tints the drawable in place and returns the same object; a null drawable comes back as null,
     * and no color lookup is made.
     */
    public static Drawable changeDrawableColor(Context context, Drawable drawable, int colorId)
    {
        if(drawable != null)
        {
            int color=context.getResources().getColor(colorId);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }
    /**
     * colorId is a color resource id, which is resolved through the context before the tint is
     * applied.
     */
    public static void changeImageButtonImageColorWithResId(Context context, ImageButton imageButton, int colorId){
        int color=context.getResources().getColor(colorId);
        imageButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
    public static void changeImageViewImageColor(ImageView view, int color)
    {
        view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
    public static void changeImageViewImageColorWithResId(Context context, ImageView view, int colorId)
    {
        int color=context.getResources().getColor(colorId);
        view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Shows a cancelable dialog that offers to open this app's details settings, and returns it so
     * the caller can dismiss it; returns null if building or showing it throws.
     */
    public static LoadingDialog gotoSettingDialog(Context mContext) {
        try{
            LoadingDialog.Builder builder = new LoadingDialog.Builder(BaseActivity.curActivity);
            builder.setTitle("Permission Denied!").setMessage("Change permissions in your app settings.(Grant access)")
                    .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                // The dialog is closed before the settings screen starts, so it is
                                // already gone when the user comes back.
                                dialog.dismiss();

                                openSettingDlg();

                            } catch (Throwable ex) {
                            }
                        }
                    })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();

                                }
                            }).setCancelable(true);

            LoadingDialog dlg = builder.create();
            dlg.setCancelable(true);
            // The back key can cancel the dialog, but a touch outside it cannot.
            dlg.setCanceledOnTouchOutside(false);
            dlg.show();
            return dlg;

        }
            catch(Throwable ex){
            ex.printStackTrace();
            return null;
        }

    }
    /**
     * On Android 8.0 and later this opens the app's notification settings; earlier versions, or
     * any failure while starting that screen, fall back to the app details screen.
     */
    public static void openNotificationDlg(){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, BaseActivity.curActivity.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID,
                        BaseActivity.curActivity.getApplicationInfo().uid);
                BaseActivity.curActivity.startActivity(intent);
            }
            else{
                openSettingDlg();
            }
        }
        catch(Throwable ex){
            ex.printStackTrace();
            openSettingDlg();
        }
    }
    public static void openSettingDlg()
    {
        try {
            Intent i = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + BaseActivity.curActivity.getPackageName()));
            i.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK starts the settings screen as a task of its own.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseActivity.curActivity.startActivity(i);
        }
        catch(Throwable ex){

        }
    }
}
