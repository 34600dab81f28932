/* Stand-in for the CGE library's CameraGLSurfaceView (camera device and GL preview, not rebuilt): keeps the
   flash, facing, size and orientation settings, calls its create callback once attached, answers focus at
   once, and answers takePicture with a plain grey photo of the preferred picture size. */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import org.wysaid.camera.CameraInstance;
import org.wysaid.nativePort.CGENativeLibrary;

public class CameraGLSurfaceView extends GLSurfaceView {

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface OnCreateCallback {
        void createOver();
    }

    public interface ReleaseCallback {
        void releaseOK();
    }

    private String flashMode = "off";
    private boolean backCamera = true;
    private boolean previewing = true;
    private boolean fitFullView;
    private boolean squarePicture;
    private int squareGap;
    private int maxPreviewWidth, maxPreviewHeight;
    private int recordWidth, recordHeight;
    private int pictureWidth, pictureHeight;
    private int pictureRotation;
    private boolean pictureFlip;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    public void setOnCreateCallback(final OnCreateCallback callback) {
        if (callback != null) {
            // runs once the view is attached, as the GL surface would be created then
            post(callback::createOver);
        }
    }

    public void setFlashLightMode(String mode) {
        flashMode = mode;
    }

    public void setMaxPreviewSize(int width, int height) {
        maxPreviewWidth = width;
        maxPreviewHeight = height;
    }

    public void presetRecordingSize(int width, int height) {
        recordWidth = width;
        recordHeight = height;
    }

    public void presetCameraForward(boolean back) {
        backCamera = back;
    }

    public void switchCamera() {
        backCamera = !backCamera;
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public void setIsSquarePicture(boolean square, int gap) {
        squarePicture = square;
        squareGap = gap;
    }

    public void setPreferPictureSize(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
    }

    public void setUserChangePictureOriention(int rotation, boolean flip) {
        pictureRotation = rotation;
        pictureFlip = flip;
    }

    public void focusAtPoint(float x, float y, Camera.AutoFocusCallback callback) {
        if (callback != null) {
            // Reports success at once and passes a null camera, whereas the library's view runs
            // the camera's autofocus and calls back only when it ends.
            callback.onAutoFocus(true, null);
        }
    }

    public void stopPreview() {
        previewing = false;
    }

    // no GL thread runs here, so pausing and resuming only start and stop the preview
    @Override
    public void onPause() {
        previewing = false;
    }

    @Override
    public void onResume() {
        previewing = true;
    }

    public void release(ReleaseCallback callback) {
        previewing = false;
        if (callback != null) {
            callback.releaseOK();
        }
    }

    public void takePicture(TakePictureCallback callback, Camera.ShutterCallback shutter, String config,
                            float intensity, boolean mirror) {
        if (shutter != null) {
            shutter.onShutter();
        }
        // Unlike the library, which captures a camera frame, this returns a grey fill and ignores
        // the mirror flag. The size comes from the preferred size, else the view's size, else the
        // recording size. For example, with no preferred size, a 1080x1920 view at rotation 90
        // gives a 1920x1080 photo.
        int width = pictureWidth > 0 ? pictureWidth : (getWidth() > 0 ? getWidth() : recordWidth);
        int height = pictureHeight > 0 ? pictureHeight : (getHeight() > 0 ? getHeight() : recordHeight);
        width = Math.max(1, width);
        height = squarePicture ? width : Math.max(1, height);
        if (pictureRotation % 180 != 0) {
            int w = width;
            width = height;
            height = w;
        }
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        if (config != null && !config.isEmpty()) {
            CGENativeLibrary.filterImage_MultipleEffectsWriteBack(photo, config, intensity);
        }
        if (callback != null) {
            callback.takePictureOK(photo);
        }
    }
}
