package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * One collage background: a plain colour (create; colour 0 means none), an image of a background pack (localPath in the
 * assets, or under the downloaded packs for NETWORK), or neither, which stands for the blurred
 * photo. tiled says whether the image is repeated rather than stretched.
 */
public class BackgroundItem extends CollageItem {
    public int color = 0;
    public String localPath = "";
    public boolean tiled = false;

    public static BackgroundItem create(String label, String url, ItemSource source, int color) {
        BackgroundItem item = new BackgroundItem();
        item.label = label;
        item.name = label;
        item.imageUrl = url;
        item.sourceType = source;
        item.color = color;
        item.tiled = true;
        return item;
    }

    @Override
    public String getItemType() {
        return "background_item";
    }

    public String getItemId() {
        return name;
    }

    /**
     * The background to lay under the collage: a small block of the colour, the decoded image, or
     * null for the blurred photo (and for an image that can't be read).
     */
    public Bitmap getBitmap() {
        if (color != 0) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            return bitmap;
        }
        if (TextUtils.isEmpty(localPath)) {
            return null;
        }
        Context context = BaseActivity.curActivity;
        try {
            if (sourceType == ItemSource.ASSET) {
                try (InputStream in = context.getAssets().open(localPath)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            File file = new File(context.getDir("onlineRes", Context.MODE_PRIVATE), "collagebg" + localPath);
            return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A width x height cell picture with rounded corners: the colour, or the image cropped to fill;
     * null when there is nothing to show.
     */
    public Bitmap getThumbBitmap(int width, int height, int radius) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (color != 0) {
            paint.setColor(color);
        } else {
            Bitmap source = getBitmap();
            if (source == null) {
                return null;
            }
            float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        }
        Bitmap thumb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(thumb).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return thumb;
    }
}
