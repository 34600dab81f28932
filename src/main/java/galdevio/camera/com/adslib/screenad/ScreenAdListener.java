/*
 * Callbacks for a full-screen ad's lifecycle: load start, load success or failure, display,
 * dismissal and click.
 */
package galdevio.camera.com.adslib.screenad;

public interface ScreenAdListener {
    void screenAdLoadedStart();
    void screenAdLoadedSuccess();
    void screenAdLoadedFailed();

    void screenAdDisplayed();
    void screenAdDismiss();
    void screenAdClicked();
}
