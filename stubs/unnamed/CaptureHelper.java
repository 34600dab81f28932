/* Stand-in for the capture callback of the gpuimage.circlefocus GL image view (GL renderer, not rebuilt). */
package unnamed;

import android.graphics.Bitmap;

public class CaptureHelper {

    public interface Callback {
        void onImageCaptured(Bitmap bmp);
    }
}
