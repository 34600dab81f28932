/* Stand-in for Album's image-choice builder (com.yanzhenjie.album, pre-AndroidX, so not used), under the
 * project's name: the album screen's options and callbacks, then start(). */
package unnamed;

import android.content.Context;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.ArrayList;

public class ImageChoiceBuilder {
    private final Context context;
    private final AlbumActivity.Request request = new AlbumActivity.Request();

    ImageChoiceBuilder(Context context, boolean multiple) {
        this.context = context;
        request.multiple = multiple;
    }

    public ImageChoiceBuilder widget(Widget widget) {
        request.widget = widget;
        return this;
    }

    /** Whether the grid starts with a cell that takes a photo with the camera app. */
    public ImageChoiceBuilder camera(boolean camera) {
        request.camera = camera;
        return this;
    }

    public ImageChoiceBuilder columnCount(int count) {
        request.columnCount = count;
        return this;
    }

    /**
     * Whether images left out by a filter are shown greyed out. The stand-in sets no filters, so every
     * image is listed either way.
     */
    public ImageChoiceBuilder filterVisibility(boolean visible) {
        request.filterVisibility = visible;
        return this;
    }

    /** Gets the picked files and the album screen, which the callback closes (AlbumActivity.G0). */
    public ImageChoiceBuilder onResult(AlbumResultAction<ArrayList<AlbumFile>, AlbumActivity> action) {
        request.callback = action;
        return this;
    }

    /** Gets the picked files; the album screen then closes. */
    public ImageChoiceBuilder onResult(AlbumResultCallback<ArrayList<AlbumFile>> callback) {
        request.resultCallback = callback;
        return this;
    }

    public ImageChoiceBuilder onCancel(AlbumAction<String> action) {
        request.cancelAction = action;
        return this;
    }

    public void start() {
        AlbumActivity.start(context, request);
    }
}
