/* Stand-in for the CGE library's CameraGLSurfaceViewWithTexture (GL camera preview, not rebuilt): keeps the
   filter rule string and the intensities it is given. */
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

public class CameraGLSurfaceViewWithTexture extends CameraGLSurfaceView {
    private String filterConfig = "";
    final Map<String, Float> filterIntensities = new HashMap<>();

    public CameraGLSurfaceViewWithTexture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config == null ? "" : config;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public void setFilterIntensity(float intensity, int index) {
        filterIntensities.put(index + "", intensity);
    }
}
