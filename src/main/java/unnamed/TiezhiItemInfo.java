package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;

/**
 * Style of one sticker text: the text itself, colours, outline, shadow and layout. TiezhiTextInfo
 * renders from it; strokeWidth and shadowOffset are in dp.
 */
public class TiezhiItemInfo {
    public String text = "";
    public int textColor = Color.WHITE;
    public int strokeColor = Color.BLACK;
    public float strokeWidth = 0f;
    public int shadowColor = Color.BLACK;
    public float shadowOffset = 0f;
    public boolean blurEnabled = false;
    public float blurRadius = 10f;
    public int alpha = 255;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float lineSpacing = 0f;
    public float letterSpacing = 0f;
    public boolean textureEnabled = false;
    public boolean textureFitLine = false;
    public Bitmap texture;

    public Bitmap getTextureBitmap() {
        return texture;
    }
}
