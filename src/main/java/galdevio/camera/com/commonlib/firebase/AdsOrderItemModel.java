/*
 * Holds one entry of an AdsItemModel order list: a name, a rate, and the text, image and click
 * link of an ad. Gson fills it from JSON keys that match the field names.
 */
package galdevio.camera.com.commonlib.firebase;

public class AdsOrderItemModel {
    public String name;
    /**
     * Gson runs the implicit no-argument constructor, so this 100 stays when the JSON has no rate
     * key.
     */
    public int rate = 100;

    public String adContent;
    public String adTitle;
    public String clickUrl;
    public String imageUrl;

    public String getAdContent() {
        return adContent;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getRate() {
        return rate;
    }

    public void setAdContent(String adContent) {
        this.adContent = adContent;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
