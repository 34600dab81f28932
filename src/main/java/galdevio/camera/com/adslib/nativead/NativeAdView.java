/*
 * Base FrameLayout for network-specific native ad views. The onViewAd* hooks forward to the
 * listener set by setAdListener, always passing this view rather than their argument. hasinflateAd
 * records whether inflateAd ran since the last startLoadNativeAd, so a load result is inflated
 * once. A static preference key holds a shared timestamp used to space loads three minutes apart.
 */
package galdevio.camera.com.adslib.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;

public abstract class NativeAdView extends FrameLayout{

    public View adView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isWhiteTheme = false;
    public int bgColor = 0;
    public String adKetId = "";

    /**
     * With attachToRoot true, inflate returns the root, so adView ends up referring to this view
     * and not to the inflated child.
     */
    public void init(int resId) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adView = inflater.inflate(resId, this, true);
    }

    public NativeAdLoadImp mBanimp;

    public void setAdListener(NativeAdLoadImp listener) {
        this.mBanimp = listener;
    }

    public void onViewAdFailedToLoad(String msg,NativeAdView adView) {
        if (mBanimp != null)
            mBanimp.onViewAdFailedToLoad(msg, this);
    }

    public boolean hasinflateAd = false;
    public void onViewAdLoaded(NativeAdView adview) {

        // Skips inflation if inflateAd already ran since the last load started.
        if (!hasinflateAd) {
            inflateAd();
        }
        if (mBanimp != null) {
            mBanimp.onViewAdLoaded(this);
        }
    }

    public void onViewAdClicked(NativeAdView adView) {
        if (mBanimp != null) {
            mBanimp.onViewAdClicked(this);
        }
    }

    public void onViewAdOpened(NativeAdView adView) {
        if (mBanimp != null) {
            mBanimp.onViewAdOpened(this);
        }
    }

    public void onViewAdClosed(NativeAdView adView) {
        if (mBanimp != null) {
            mBanimp.onViewAdClosed(this);
        }
    }

    /**
     * Resets the inflate marker so the next load result is inflated again; the id overload does
     * the same.
     */
    public void startLoadNativeAd() {
        hasinflateAd = false;
    }
    public void startLoadNativeAd(String id){
        hasinflateAd = false;
    }

    public void inflateAd(){
        hasinflateAd = true;
    }

    public static String NATIVELOADTIME = "NATIVELOADTIME";
    // 是否能加载Native ad
    public boolean canLoadNativeAd() {
        // True when more than 180000 ms have passed since the stored time; stored at t, t+179s
        // gives false and t+181s true, and a missing value (0) gives true. The key is static, so
        // one timestamp gates every subclass and instance.
        long nextLoadNativeAdTime = NewSharedPreferencesUtil.getLong(getContext(), NATIVELOADTIME, 0);
        long curtime = System.currentTimeMillis();
        if (curtime - nextLoadNativeAdTime > 3 * 60 * 1000) {
            return true;
        }
        return false;
    }

    // 设置当前加载Native广告的时间
    public void setCurrentLoadNativeAdTime() {
        // Stamps the current time under the shared key, starting the three-minute wait checked by
        // canLoadNativeAd.
        NewSharedPreferencesUtil.setLong(getContext(), NATIVELOADTIME, System.currentTimeMillis());
    }
}
