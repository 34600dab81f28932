/* Stand-in for the focus-blur GL filter base of gpuimage.circlefocus (GL renderer, not rebuilt): holds the
   blurred input and the feather and reverse settings; the shader's rule, how sharp a point stays, is
   worked out on the CPU by focusWeight. Coordinates are view pixels with y running bottom-up. */
package unnamed;

import android.graphics.Bitmap;

public abstract class FocusFilter {
    private volatile Bitmap inputBitmap;
    private volatile float feather;
    private volatile boolean reversed;
    private volatile boolean prepared;

    public void setInputBitmap(Bitmap bitmap) {
        inputBitmap = bitmap;
    }

    public Bitmap getInputBitmap() {
        return inputBitmap;
    }

    public void setFeather(float feather) {
        this.feather = feather;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public void prepare() {
        prepared = true;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** 1 where the sharp image shows, 0 where the blurred one does, a smooth step across the feather. */
    public float focusWeight(float x, float y) {
        float d = distanceOutside(x, y);
        float weight;
        if (d <= 0) {
            weight = 1f;
        } else if (feather <= 0 || d >= feather) {
            weight = 0f;
        } else {
            float t = d / feather;
            weight = 1f - t * t * (3f - 2f * t);
        }
        return reversed ? 1f - weight : weight;
    }

    /** How far (x, y) lies outside the sharp region; 0 or less inside it. */
    protected abstract float distanceOutside(float x, float y);
}
