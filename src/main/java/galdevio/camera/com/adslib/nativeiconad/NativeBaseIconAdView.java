/*
 * Base for icon native ad views: it keeps the latest title text and pushes each update to an
 * optional listener.
 */
package galdevio.camera.com.adslib.nativeiconad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import galdevio.camera.com.adslib.nativead.NativeAdView;

public abstract class NativeBaseIconAdView extends NativeAdView {
    
    public String iconTitle = "";
    public NativeAdIconListener iconListener;

    public NativeBaseIconAdView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    public NativeBaseIconAdView(Context context){
        super(context);
    }

    public String getIconTitle() {
        return iconTitle;
    }

    public void setIconTextListener(NativeAdIconListener listener){
        this.iconListener = listener;
    }

    /**
     * Stores the title before notifying, so getIconTitle already returns it inside the callback;
     * with no listener it only stores.
     */
    public void updateNativeAdText(View view, String iconTitle){
        this.iconTitle = iconTitle;
        if(iconListener!=null){
            iconListener.updateText(view, iconTitle);
        }
    }
}
