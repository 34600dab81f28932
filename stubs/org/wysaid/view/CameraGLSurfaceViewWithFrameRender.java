/* Stand-in for the camera preview view with frame rendering built on the CGE library (GL camera preview,
   not rebuilt): keeps per-parameter intensities as well. */
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

public class CameraGLSurfaceViewWithFrameRender extends CameraGLSurfaceViewWithTexture {

    public CameraGLSurfaceViewWithFrameRender(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilterIntensity(float intensity, int index, int paramIndex) {
        filterIntensities.put(index + "/" + paramIndex, intensity);
    }

    public void setFilterIntensity(float intensity, int index, int paramIndex, boolean shouldProcess) {
        setFilterIntensity(intensity, index, paramIndex);
    }
}
