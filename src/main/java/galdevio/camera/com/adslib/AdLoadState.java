/*
 * Ad lifecycle events, from loading through opening, clicking, closing and watch outcome.
 */
package galdevio.camera.com.adslib;

//广告加载状态
public enum AdLoadState {
    AdLoadStart,
    AdLoadSuccess,
    AdLoadFailed,
    AdOpen,
    AdClick,
    AdClose,
    AdWatchFinish,
    AdWatchFailed;
}
