/*
 * Mutable event posted on the event bus for one Unity Ads placement, carrying its id and latest
 * AdLoadState; UnityVideoAdHelpr reuses one object per placement.
 */
package galdevio.camera.com.adslib.unityad;

import galdevio.camera.com.adslib.AdLoadState;

public class UnityMassegeEvent {
    public AdLoadState curLoadState;
    public String curPlacementId;
    public  UnityMassegeEvent(AdLoadState curLoadState,String curPlacementId){
        this.curLoadState = curLoadState;
        this.curPlacementId = curPlacementId;
    }

}
