/*
 * Callbacks an ad helper raises for loading, display, dismissal, clicks and the two reward
 * outcomes.
 */
package galdevio.camera.com.adslib.sharebridge;

public interface AdsListener {
     void adLoadedSuccess();
     void adLoadedFailed();
     void adDisplayed();
     void adDismiss();
     void adClicked();
     void adRewardFinish();
     void adRewardNontFinish();
}
