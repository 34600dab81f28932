/* Stand-in for Album's entry class (com.yanzhenjie.album.Album, pre-AndroidX, so not used), under the
 * project's name: starts an image choice on the album screen. */
package unnamed;

import android.content.Context;

public class AlbumPicker {
    private final Context context;

    private AlbumPicker(Context context) {
        this.context = context;
    }

    public static AlbumPicker with(Context context) {
        return new AlbumPicker(context);
    }

    public static AlbumPicker image(Context context) {
        return new AlbumPicker(context);
    }

    /** A choice of several images, confirmed with the screen's done button. */
    public ImageChoiceBuilder imageChoice() {
        return new ImageChoiceBuilder(context, true);
    }

    /** A choice of one image, made by tapping it. */
    public ImageChoiceBuilder singleChoice() {
        return new ImageChoiceBuilder(context, false);
    }
}
