/*
 * Supplies the EGL configuration for a GLSurfaceView. It asks EGL for one OpenGL ES 2 config with
 * 8-bit red, green and blue channels, a 16-bit depth buffer and 4-sample multisampling. It returns
 * that config, or null when the display has none that matches.
 */
package org.wysaid.common;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import static android.opengl.EGL14.EGL_BLUE_SIZE;
import static android.opengl.EGL14.EGL_COLOR_BUFFER_TYPE;
import static android.opengl.EGL14.EGL_DEPTH_SIZE;
import static android.opengl.EGL14.EGL_GREEN_SIZE;
import static android.opengl.EGL14.EGL_LEVEL;
import static android.opengl.EGL14.EGL_NONE;
import static android.opengl.EGL14.EGL_OPENGL_ES2_BIT;
import static android.opengl.EGL14.EGL_RED_SIZE;
import static android.opengl.EGL14.EGL_RENDERABLE_TYPE;
import static android.opengl.EGL14.EGL_RGB_BUFFER;
import static android.opengl.EGL14.EGL_SAMPLES;
import static android.opengl.EGL14.EGL_SAMPLE_BUFFERS;

// You can change the chooser to achieve different color effect.
public class MyConfigChooser implements GLSurfaceView.EGLConfigChooser {

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay eglDisplay) {

        // Attribute/value pairs ended by EGL_NONE. Any attribute left out keeps its EGL default,
        // so alpha and stencil are not requested here.
        final int[] configSpec = new int[]{
                EGL_LEVEL, 0,
                EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL_COLOR_BUFFER_TYPE, EGL_RGB_BUFFER,
                EGL_RED_SIZE, 8,
                EGL_GREEN_SIZE, 8,
                EGL_BLUE_SIZE, 8,
                EGL_DEPTH_SIZE, 16,
                EGL_SAMPLE_BUFFERS, 1,
                EGL_SAMPLES, 4,
                EGL_NONE
        };

        // Only one slot is offered, so EGL writes just its first (best-ranked) match; configNum
        // reports how many it wrote.
        final EGLConfig[] configs = new EGLConfig[1];
        final int[] configNum = new int[1];
        egl.eglChooseConfig(eglDisplay, configSpec, configs, 1, configNum);

        // No match leaves configNum at 0, and the caller gets null instead of an unfilled slot.
        if (configNum[0] == 0) {
            return null;
        }
        return configs[0];
    }
}
