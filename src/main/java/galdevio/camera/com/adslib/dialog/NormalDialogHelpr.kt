/*
 * Decides whether to show one-off dialogs and shows them: a remote-configured custom dialog, a
 * per-version update log and a plain single-button notice. The two one-off dialogs first read a
 * boolean flag in shared preferences and set it before showing. As a result, each appears at most
 * once per key. The methods return true when a dialog is shown and false when it is skipped.
 */
package galdevio.camera.com.adslib.dialog

import android.app.Activity
import com.lxj.xpopup.core.BasePopupView
import unnamed.AppInfoHelper
import unnamed.CommonDialog
import unnamed.ExceptionLogger
import galdevio.camera.com.adslib.R
import galdevio.camera.com.commonlib.AppConstant
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil
import galdevio.camera.com.commonlib.activity.BaseActivity
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr

class NormalDialogHelpr {
    companion object {

        /**
         * Shows the dialog only when all of these hold: remote config enables it, the button text
         * is non-null and non-empty, and the content string has not been flagged yet. Any
         * throwable on the way is logged and the method returns false.
         */
        fun showRootNormalDlg(activity: Activity): Boolean {
            try {
                if (!RemoteConfigHelpr.instance().needShowRooDialog) {
                    return false
                }
                if (RemoteConfigHelpr.instance().rootDialogButtonText == null ||
                    RemoteConfigHelpr.instance().rootDialogButtonText.length == 0
                ) {
                    return false
                }
                // The dialog content doubles as the key that marks it as already shown
                if (NewSharedPreferencesUtil.getBoolean(
                        BaseActivity.curActivity,
                        RemoteConfigHelpr.instance().rootDialogContent, false
                    )
                ) {
                    return false
                }
                // The flag is stored before the view is built, so if showing throws afterwards the
                // dialog still counts as shown and will not be tried again.
                NewSharedPreferencesUtil.setBoolean(
                    BaseActivity.curActivity,
                    RemoteConfigHelpr.instance().rootDialogContent, true
                )

                val builder = CommonDialog.Builder(activity)
                builder.setCancelable(false)
                builder.setCanceledOnTouchOutside(false)
                val v: BasePopupView = NormalDialogView(activity)
                builder.setCustomView(v)
                v.show()
                return true
            } catch (e: Throwable) {
                ExceptionLogger.log(e)
            }
            return false
        }

        /**
         * The key is the version prefix plus "updatelog", so the log appears once per version
         * prefix and reappears when the prefix changes.
         */
        fun showUpdateLogDlg(activity: Activity): Boolean {
            val key = AppInfoHelper.getVersionPrefix(activity) + "updatelog"
            if (NewSharedPreferencesUtil.getBoolean(activity, key, false)) {
                return false
            }

            val updateLog: String
            // Non-empty remote text takes priority. When it is null or empty, two app keys get
            // fixed texts and every other app gets a one-line default.
            if (RemoteConfigHelpr.instance().localUpdateLogStr != null &&
                RemoteConfigHelpr.instance().localUpdateLogStr.length > 0
            ) {
                updateLog = RemoteConfigHelpr.instance().localUpdateLogStr
            } else if (AppInfoHelper.getAppKey(activity) == AppConstant.KODAKFILM_APP) {
                updateLog =
                    "- New Feature,New UI.\n- Bug fixed. \n- Add new stickers.\n- Add new filters.\n- Add new backgrounds."
            } else if (AppInfoHelper.getAppKey(activity) == AppConstant.CANONCAM_APP) {
                updateLog =
                    "- Add random filter off switch in settings.\n- Bug fixed. \n- Switch to the rear camera to take pictures.\n- Fix the date of taking pictures.\n- Edit the photo after taking the photo."
            } else {
                updateLog = "- Bug fixed."
            }

            NewSharedPreferencesUtil.setBoolean(activity, key, true)

            val dialog = CommonDialog.Builder(activity)
            dialog.setTexts(
                "Update Log", updateLog, "",
                "I GET IT.", null, null, true
            ).show()
            return true
        }

        /**
         * Keeps no shown-flag and always returns true, so every call opens a new dialog whose
         * button text comes from a string resource.
         */
        fun showNormalSingleSureDlg(activity: Activity, title: String): Boolean {
            val dialog = CommonDialog.Builder(activity)
            dialog.setTexts(
                "", title, "", activity.resources
                    .getString(R.string.ok_new), null, null, true
            ).show()
            return true
        }
    }
}
