/*
 * Defines the common contract for one rewarded-ad network wrapper. Subclasses do the loading,
 * lifecycle, readiness check and display, and report what happened by calling the four notify
 * methods. Each notify method passes this wrapper to the single registered listener, if one is
 * set.
 */
package galdevio.camera.com.adslib.rewardads;

import android.content.Context;

public abstract class AdwardBaseUtil  {

    /**
     * Kept for subclasses, which use it to create and show their network's ad.
     */
    public Context mContext;
    public AdwardAdLoadListener adLoadListener;

    public AdwardBaseUtil (Context contxt){
        mContext = contxt;

    }

    public void setScreenAdListener(AdwardAdLoadListener listener){
        adLoadListener = listener;
    }

    /**
     * Does nothing when no listener is registered yet, so an event fired before
     * setScreenAdListener is dropped.
     */
    public  void loadAdSuccess(){
        if (adLoadListener != null){
            adLoadListener.onViewAdLoad(this);
        }
    }
    public void loadAdFailed(){
        if (adLoadListener != null){
            adLoadListener.onViewAdFailed(this);
        }
    }

    public void watchAdFailed(){
        if (adLoadListener != null){
            adLoadListener.onViewAdWatchFailed(this);
        }
    }

    public void watchAdFinish(){
        if (adLoadListener != null){
            adLoadListener.onViewAdWatchFinish(this);
        }
    }

    public abstract void startLoadAd();
    public abstract void resume();
    public abstract void pause();
    public abstract void destory();
    public abstract boolean isLoaded();
    public abstract boolean showAd();

    //广告加载监听器
    public interface AdwardAdLoadListener {
        public void onViewAdLoad(AdwardBaseUtil adHelper);
        public void onViewAdFailed(AdwardBaseUtil adHelper);
        public void onViewAdWatchFinish(AdwardBaseUtil adHelper);
        public void onViewAdWatchFailed(AdwardBaseUtil adHelper);

    }
}
