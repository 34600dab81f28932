/*
 * Ad kinds a helper can be asked to create: banner, manually requested full-screen, and rewarded
 * video.
 */
package galdevio.camera.com.adslib.sharebridge;

public enum  AdStyleType {
     AppLovinBannerAd,
    AppLovinScreenAdMunal, //全屏adlivn 请求展示
    AppLovinAdwardAd, //激励视频
}
