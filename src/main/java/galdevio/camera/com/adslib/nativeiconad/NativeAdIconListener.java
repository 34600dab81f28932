/*
 * Callback that puts an ad's display text onto an ad view.
 */
package galdevio.camera.com.adslib.nativeiconad;

import android.view.View;

public interface NativeAdIconListener{
     void updateText(View nativeadview,String text);
}
