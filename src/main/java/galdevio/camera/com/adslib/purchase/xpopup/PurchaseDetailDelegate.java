/*
 * Callback contract for the purchase popup: it supplies the popup's text and image list and
 * receives the buy click.
 */
package galdevio.camera.com.adslib.purchase.xpopup;

import java.util.ArrayList;

public interface PurchaseDetailDelegate {

    public String getpurchaseContentStr() ;

    public ArrayList<String> getDetailItemList() ;

    public void purchaseClicked() ;

}
