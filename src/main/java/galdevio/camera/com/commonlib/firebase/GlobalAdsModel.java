/*
 * Groups five AdsItemModel sections that Gson builds from the ad JSON parsed in RemoteConfigHelpr.
 * A section stays null when the JSON omits its key. RemoteConfigHelpr's getAdwardAdModel,
 * getBannerModel, getNativeAdIconModel, getNativeAdModel and getScreenAdModel return these values
 * unchanged, so callers must handle null.
 */
package galdevio.camera.com.commonlib.firebase;

public class GlobalAdsModel {
    /**
     * Gson uses field names as JSON keys, so renaming any field here stops that section from
     * loading.
     */
    public AdsItemModel adwardadModel;
    public AdsItemModel nativeadModel;
    public AdsItemModel nativeadIconModel;
    public AdsItemModel banneradModel;
    public AdsItemModel screenadModel;

    public AdsItemModel getAdwardadModel() {
        return adwardadModel;
    }

    public AdsItemModel getBanneradModel() {
        return banneradModel;
    }

    public AdsItemModel getNativeadIconModel() {
        return nativeadIconModel;
    }

    public AdsItemModel getNativeadModel() {
        return nativeadModel;
    }

    public AdsItemModel getScreenadModel() {
        return screenadModel;
    }

    public void setAdwardadModel(AdsItemModel adwardadModel) {
        this.adwardadModel = adwardadModel;
    }

    public void setBanneradModel(AdsItemModel banneradModel) {
        this.banneradModel = banneradModel;
    }

    public void setNativeadIconModel(AdsItemModel nativeadIconModel) {
        this.nativeadIconModel = nativeadIconModel;
    }

    public void setNativeadModel(AdsItemModel nativeadModel) {
        this.nativeadModel = nativeadModel;
    }

    public void setScreenadModel(AdsItemModel screenadModel) {
        this.screenadModel = screenadModel;
    }
}
