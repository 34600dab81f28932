package unnamed

import android.app.Activity
import galdevio.camera.com.adslib.AdsNormalHelpr
import galdevio.camera.com.adslib.appopenad.AppOpenManager
import galdevio.camera.com.adslib.dialog.NormalDialogHelpr
import galdevio.camera.com.adslib.locads.LocalConfig

/**
 * The start-up pass of the home screen: counts the app opening (once per process), starts the ad
 * SDKs, fetches the remote config and the local promos (LocalConfig.downloadConfig does both),
 * then shows at most one start dialog, the root dialog or else the update log. With showOpenAd the
 * app-open ad is shown over the activity, or loaded and shown when it arrives.
 */
class StartupHelper {
    private var appOpenCounted = false

    fun handleStartup(activity: Activity, showOpenAd: Boolean) {
        if (!appOpenCounted) {
            appOpenCounted = true
            FiveStarHelper.addAppOpenCount(activity)
        }
        AdsNormalHelpr.initAdsWithActivity(activity)
        LocalConfig.instance().downloadConfig(activity)
        if (!NormalDialogHelpr.showRootNormalDlg(activity)) {
            NormalDialogHelpr.showUpdateLogDlg(activity)
        }
        if (showOpenAd) {
            val openAds = AppOpenManager.getInstance()
            openAds.setListener(object : AppOpenManager.AppOpenAdListener() {
                override fun adLoadedState(success: Boolean) {
                    if (success) {
                        openAds.showAdIfAvailable()
                    }
                }
            })
            if (openAds.isAdAvailable()) {
                openAds.showAdIfAvailable()
            } else {
                openAds.fetchAd()
            }
        }
    }

    companion object {
        @JvmField
        val instance = StartupHelper()
    }
}
