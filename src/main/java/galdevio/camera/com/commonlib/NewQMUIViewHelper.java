/*
 * Static helpers that tint drawables and image views with a SRC_ATOP color filter, which keeps the
 * image's alpha shape and paints the color over it. The overloads that take a Context treat the
 * int as a color resource id and resolve it first. The others apply the int directly as a color
 * value, whatever its parameter name.
 */
package galdevio.camera.com.commonlib;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;
import android.widget.ImageView;

public class NewQMUIViewHelper {

    /**
     * 动态改变图片颜色
     *
     * @param context
     * @param drawableRes 要改色的图片
     * @param colorRes    要替换的颜色资源id
     */
    public static Drawable changeDrawableColor(Context context, Drawable drawableRes, int colorRes) {
        // A null drawable is returned as is; otherwise the filter is set on the passed drawable,
        // and that same object is returned.
        if (drawableRes != null) {
            drawableRes.setColorFilter(context.getResources().getColor(colorRes), PorterDuff.Mode.SRC_ATOP);
        }
        return drawableRes;
    }

    public static void changeImageButtonBitmapColor(Context context, ImageButton ibdle, int colorRes) {
        // getColor(int) resolves the resource without a theme.
        ibdle.setColorFilter(context.getResources().getColor(colorRes), PorterDuff.Mode.SRC_ATOP);
    }

    public static void changeImageViewBitmapColor(Context context, ImageView img, int colorRes) {
        img.setColorFilter(context.getResources().getColor(colorRes), PorterDuff.Mode.SRC_ATOP);
    }

    public static void changeImageViewBitmapColorWithColor(ImageView img, int colorRes) {
        img.setColorFilter(colorRes, PorterDuff.Mode.SRC_ATOP);
    }

    public static void changeImageButtonBitmapColor(ImageButton ibdle, int colorRes) {
        ibdle.setColorFilter(colorRes, PorterDuff.Mode.SRC_ATOP);
    }

}
