/* Stand-in for the CGE library's CameraInstance (camera device, not rebuilt): one shared camera that keeps
   the focus mode it is given; stopping it drops the mode, as a closed device forgets its parameters. */
package org.wysaid.camera;

public class CameraInstance {
    private static CameraInstance instance;
    private String focusMode;

    public static synchronized CameraInstance getInstance() {
        if (instance == null) {
            instance = new CameraInstance();
        }
        return instance;
    }

    public void stopCamera() {
        focusMode = null;
    }

    public void setFocusMode(String focusMode) {
        this.focusMode = focusMode;
    }
}
