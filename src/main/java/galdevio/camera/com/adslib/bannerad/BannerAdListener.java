/*
 * Callback contract for a banner ad's life cycle: load start, load success or failure, display,
 * click and dismissal, each reported without arguments.
 */
package galdevio.camera.com.adslib.bannerad;

public interface BannerAdListener {

    /**
     * 广告开始加载
     */
    void bannerAdLoadedStart();

    /**
     * 广告加载成功
     */
    void bannerAdLoadedSuccess();

    /**
     * 广告加载失败
     */
    void bannerAdLoadedFailed();

    /**
     * 广告展示
     */
    void bannerAdDisplayed();


    /**
     * 广告被点击
     */
    void bannerAdClicked();


    /**
     * 广告关闭
     */
    void bannerAdDismiss();

}
