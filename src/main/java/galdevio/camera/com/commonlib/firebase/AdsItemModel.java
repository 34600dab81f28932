/*
 * Pairs an ordered list of AdsOrderItemModel entries with an integer show rate. Gson fills both
 * public fields from JSON and leaves orderList null when its key is absent.
 */
package galdevio.camera.com.commonlib.firebase;

import java.util.ArrayList;

public class AdsItemModel {
    public ArrayList<AdsOrderItemModel> orderList;
    public int showRate;

    public ArrayList<AdsOrderItemModel> getOrderList() {
        return orderList;
    }

    public int getShowRate() {
        return showRate;
    }

    public void setOrderList(ArrayList<AdsOrderItemModel> orderModels) {
        this.orderList = orderModels;
    }

    public void setShowRate(int rate) {
        this.showRate = rate;
    }
}
