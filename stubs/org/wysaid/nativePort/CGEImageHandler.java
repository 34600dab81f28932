/* Stand-in for the CGE native filter library's CGEImageHandler (native GL filter engine, not rebuilt):
   keeps the bitmap, the rule string and the last intensity it is given; there is no GL output to draw. */
package org.wysaid.nativePort;

import android.app.Activity;
import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap bitmap;
    private String config = "";
    private float intensity = 1.0f;

    public CGEImageHandler(Activity activity) {
    }

    public boolean initWithBitmap(Bitmap bmp) {
        if (bmp == null) {
            return false;
        }
        bitmap = bmp;
        return true;
    }

    public void setFilterWithConfig(String config) {
        this.config = config == null ? "" : config;
    }

    public void setFilterIntensity(float intensity, boolean shouldProcess) {
        this.intensity = intensity;
    }

    public void setFilterIntensityAtIndex(float intensity, int index, boolean shouldProcess) {
        this.intensity = intensity;
    }

    public void setFilterIntensityAtIndexTemp(float intensity, int index, int filterNum, boolean shouldProcess) {
        this.intensity = intensity;
    }

    public void setFilterIntensityThreeAtIndexTemp(float x, float y, float angle, int index, boolean shouldProcess) {
    }

    public void setCurrentFaceData(float[] faceData, boolean hasFacePoints) {
    }

    public void setIGlobalTime(float globalTime, boolean shouldProcess) {
    }

    public void setDrawerFlipScale(float x, float y) {
    }

    public void drawResult() {
    }

    public void release() {
        bitmap = null;
        config = "";
    }
}
