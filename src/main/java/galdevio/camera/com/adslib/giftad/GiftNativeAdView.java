/*
 * Wraps a native gift ad layout in a FrameLayout and passes ad lifecycle events on to a single
 * GiftNativeAdLoadImp listener. init inflates the layout into this view and wires an optional
 * close button. startLoadNativeAd and onViewAdLoaded manage the hasinflateAd flag so that
 * inflateAd runs once per load. A timestamp in shared preferences, common to all instances, limits
 * how often native ads are loaded.
 */
package galdevio.camera.com.adslib.giftad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import galdevio.camera.com.adslib.R;
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;

public class GiftNativeAdView extends FrameLayout {

    /**
     * Cleared by startLoadNativeAd and set by inflateAd, so onViewAdLoaded calls inflateAd only on
     * the first load event after each load starts.
     */
    public boolean hasinflateAd = false;
    public String adKetId = "";
    public View adView;
    /**
     * Preference key under which setCurrentLoadNativeAdTime stores the last load time; because it
     * is static, every instance reads and writes the same value.
     */
    public static String NATIVELOADTIME = "NATIVELOADTIME";
    public GiftNativeAdLoadImp mBanimp;

    public GiftNativeAdView(Context context) {
        super(context);
    }

    public GiftNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int layoutid) {
        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so adView and this refer to
        // the same object.
        adView = inflate.inflate(layoutid, this, true);
        View viewById = adView.findViewById(R.id.button_closeads);
        // The close button is optional; a layout without R.id.button_closeads gets no close
        // handling.
        if (viewById != null) {
            viewById.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is detached first and the listener then hears onViewAdClosed; a
                    // view that already has no parent is only reported.
                    if (GiftNativeAdView.this.getParent() != null) {
                        ((ViewGroup) GiftNativeAdView.this.getParent()).removeView(GiftNativeAdView.this);
                    }
                    onViewAdClosed(GiftNativeAdView.this);
                }
            });
        }
    }

    public void inflateAd() {
        hasinflateAd = true;
    }

    public void destoryAd() {
        // Only reports the close to the listener; it does not remove the view from its parent.
        onViewAdClosed(this);
    }

    public void startDestoryView() {
    }

    public void startLoadNativeAd() {
        hasinflateAd = false;
    }

    /**
     * Every callback passes this view to the listener rather than its own argument, and does
     * nothing when no listener is set.
     */
    public void onViewAdFailedToLoad(String code, GiftNativeAdView nativeAdView) {
        if (mBanimp != null) {
            mBanimp.onViewAdFailedToLoad(code, this);
        }
    }

    public void onViewAdLoaded(GiftNativeAdView nativeAdView) {
        if (!hasinflateAd) {
            inflateAd();
        }
        if (mBanimp != null) {
            mBanimp.onViewAdLoaded(this);
        }
    }

    public void onViewAdOpened(GiftNativeAdView nativeAdView) {
        if (mBanimp != null) {
            mBanimp.onViewAdOpened(this);
        }
    }

    public void onViewAdClosed(GiftNativeAdView nativeAdView) {
        if (mBanimp != null) {
            mBanimp.onViewAdClosed(this);
        }
    }

    public void onViewAdClicked(GiftNativeAdView nativeAdView) {
        if (mBanimp != null) {
            mBanimp.onViewAdClicked(this);
        }
    }

    public void setAdListener(GiftNativeAdLoadImp mBanimp) {
        this.mBanimp = mBanimp;
    }


    public void setCurrentLoadNativeAdTime() {
        NewSharedPreferencesUtil.setLong(this.getContext(), NATIVELOADTIME, System.currentTimeMillis());
    }

    // Native ads may be reloaded at most once every three minutes.
    public boolean canLoadNativeAd() {
        // A missing key yields 0, so the very first call returns true. Example: stored at t and
        // checked at t+120000 gives 120000, which is not above 180000, so false; at exactly 180000
        // it is still false because the test is strict.
        long oldTime = NewSharedPreferencesUtil.getLong(this.getContext(), NATIVELOADTIME, 0);
        if (System.currentTimeMillis() - oldTime > 180 * 1000) {
            return true;
        } else {
            return false;
        }
    }
}
