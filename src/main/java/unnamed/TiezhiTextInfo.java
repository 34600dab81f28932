/*
 * Draws multi-line sticker text into a new bitmap. The font size is first grown or shrunk so the
 * widest line times the line count covers roughly maxPixels. Then come fill text, an optional
 * texture clipped to the glyphs, a stroke outline and a blurred or offset shadow. The last two are
 * drawn behind the fill. Measurement and drawing share mutable state (fontSize, fontScale,
 * lineCount and both paints), so measureLines must run before any line is placed. Text, colors,
 * alignment and effect switches come from the style object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;

import galdevio.camera.com.commonlib.activity.BaseActivity;

public class TiezhiTextInfo implements Cloneable, TiezhiInfo {

    public TiezhiStyleInfo font;
    /**
     * Ratio of the current font size to 80dp in pixels, written by measureLine and used to scale
     * stroke width and shadow offset.
     */
    public float fontScale = 1.0f;
    public Paint fillPaint;
    public int fontSize;
    /**
     * Target pixel area for the widest line's width × line height × line count that measureLine
     * sizes the font toward.
     */
    public int maxPixels;
    public Paint strokePaint;
    public TiezhiItemInfo style;

    @Override
    public EventType getType() {
        return EventType.Type_Text;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    public TiezhiStyleInfo getFontInfo() {
        return this.font;
    }

    public TiezhiItemInfo getLabelInfo() {
        return this.style;
    }

    public void setFont(TiezhiStyleInfo font) {
        this.font = font;
    }

    public void setStyle(TiezhiItemInfo style) {
        this.style = style;
    }

    /**
     * Creates an empty style on first access, so text reads and writes never meet a null style.
     */
    public String getText() {
        if (this.style == null) {
            this.style = new TiezhiItemInfo();
        }
        return this.style.text;
    }

    public void setText(String text) {
        if (this.style == null) {
            this.style = new TiezhiItemInfo();
        }
        this.style.text = text;
    }

    public TiezhiTextInfo() {
        this.fontSize = 80;
        this.maxPixels = 512000;
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        this.style = new TiezhiItemInfo();
    }

    @Override
    public Bitmap renderBitmap() {
        return render();
    }

    public final Bitmap render() {
        try {
            this.strokePaint.setTextSize(this.fontSize);
            this.strokePaint.setFilterBitmap(true);
            this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
            this.strokePaint.setStrokeMiter(0.0f);
            this.strokePaint.setColor(this.style.strokeColor);
            this.strokePaint.setAlpha(this.style.alpha);
            // Uses the fontScale left from the previous measurement; it is set again once
            // measureLines below has updated fontScale.
            this.strokePaint.setStrokeWidth(DisplayUtil.dpToPxFloat(BaseActivity.curActivity, this.style.strokeWidth) * this.fontScale);
            this.strokePaint.setAntiAlias(true);
            this.fillPaint.setFilterBitmap(true);
            this.fillPaint.setTextSize(this.fontSize);
            this.fillPaint.setColor(this.style.textColor);
            this.fillPaint.setAlpha(this.style.alpha);
            this.fillPaint.setAntiAlias(true);
            if (Build.VERSION.SDK_INT >= 21) {
                // The sign of letterSpacing is dropped, and zero or negative-zero spacing becomes
                // 0.01.
                float spacer = Math.abs(this.style.letterSpacing);
                if (spacer <= 0.0f) {
                    spacer = 0.01f;
                }
                this.strokePaint.setLetterSpacing(spacer);
                this.fillPaint.setLetterSpacing(spacer);
            }
            if (this.font != null) {
                this.strokePaint.setTypeface(FontManager.getInstance().createTypeface(this.font));
                this.fillPaint.setTypeface(FontManager.getInstance().createTypeface(this.font));
            }
            this.strokePaint.setFilterBitmap(true);
            this.fillPaint.setFilterBitmap(true);
            // Each newline starts a separate line; measureLines then sets lineCount to the number
            // of pieces and fixes the font size from the widest one.
            String[] arrStr = this.style.text.split("\n");
            PointF size = measureLines(arrStr);
            this.strokePaint.setStrokeWidth(DisplayUtil.dpToPxFloat(BaseActivity.curActivity, this.style.strokeWidth) * this.fontScale);
            final int padding = DisplayUtil.dpToPx(BaseActivity.curActivity, 10.0f);
            int bitmapWidth = (int) ((padding * 2) + size.x);
            int bitmapHeight = (int) ((this.lineCount * size.y) + (padding * 2) + ((this.lineCount - 1) * this.style.lineSpacing));
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint.FontMetrics fontMetrics = this.fillPaint.getFontMetrics();
            for (int i = 0; i < this.lineCount; i++) {
                // Each line gets a band of height size.y below the top padding, and the baseline
                // is placed so that the middle of the glyph box (top+bottom)/2 sits at the band
                // center, shifted down by i × lineSpacing.
                float centerY = ((((i + 0.5f) * size.y) + padding) - ((fontMetrics.top + fontMetrics.bottom) / 2.0f)) + (i * this.style.lineSpacing);
                float x = padding;
                PointF localSize = lineSize(arrStr[i]);
                // ALIGN_CENTER adds half the gap to the widest line, ALIGN_OPPOSITE adds all of
                // it, and any other alignment stays at the left padding.
                switch (this.style.alignment) {
                    case ALIGN_CENTER:
                        x += (size.x - localSize.x) * 0.5f;
                        break;
                    case ALIGN_OPPOSITE:
                        x = x + size.x - localSize.x;
                        break;
                }
                canvas.drawText(arrStr[i], x, centerY, this.fillPaint);
            }
            if (this.style.textureEnabled) {
                Bitmap bitmap2 = this.style.getTextureBitmap();
                if (bitmap2 != null) {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(Color.WHITE);
                    paint.setStrokeWidth(3.0f);
                    paint.setFilterBitmap(true);
                    // SRC_IN keeps texture pixels only where fill text is already drawn, so the
                    // texture takes the glyph shapes.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    Paint.FontMetrics fontMetrics2 = this.fillPaint.getFontMetrics();
                    int lineH = bitmapHeight / this.lineCount;
                    // tile width keeps the texture's aspect ratio at line height
                    int lineW = Math.max(1, (int) ((float) bitmap2.getWidth() / bitmap2.getHeight() * lineH));
                    int space = padding / 2;
                    // In fit-line mode the texture is stretched across the full width over each
                    // line's ascent-to-descent span, widened by 5dp above and below. Otherwise it
                    // is tiled in rows of height lineH.
                    if (this.style.textureFitLine) {
                        for (int i2 = 0; i2 < this.lineCount; i2++) {
                            float centerY2 = (int) ((this.style.lineSpacing * i2) + ((i2 + 0.5f) * size.y) + padding - ((fontMetrics.top + fontMetrics.bottom) / 2.0f));
                            int top = (int) (fontMetrics2.ascent + centerY2);
                            int top2 = top - DisplayUtil.dpToPx(BaseActivity.curActivity, 5.0f);
                            int top3 = (int) (centerY2 + fontMetrics2.descent);
                            canvas.drawBitmap(bitmap2, null, new Rect(0, top2, bitmapWidth, top3 + DisplayUtil.dpToPx(BaseActivity.curActivity, 5.0f)), paint);
                        }
                    } else {
                        for (int i3 = 0; i3 < this.lineCount; i3++) {
                            int top4 = i3 * lineH;
                            int j = 0;
                            while (j < bitmapWidth) {
                                int left = j;
                                canvas.drawBitmap(bitmap2, null, new Rect(left, top4, left + lineW, top4 + lineH), paint);
                                j = left + lineW;
                            }
                        }
                    }
                    paint.setXfermode(null);
                }
            }
            // DST_OVER puts the outline under the existing fill, so only the part sticking out
            // past the glyphs shows. The mode stays on the paint for the shadow pass too.
            this.strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            if (this.style.strokeWidth != 0.0f) {
                for (int i4 = 0; i4 < this.lineCount; i4++) {
                    float centerY3 = ((((i4 + 0.5f) * size.y) + padding) - ((fontMetrics.top + fontMetrics.bottom) / 2.0f)) + (i4 * this.style.lineSpacing);
                    float x2 = padding;
                    PointF localSize2 = lineSize(arrStr[i4]);
                    switch (this.style.alignment) {
                        case ALIGN_CENTER:
                            x2 += (size.x - localSize2.x) * 0.5f;
                            break;
                        case ALIGN_OPPOSITE:
                            x2 = x2 + size.x - localSize2.x;
                            break;
                    }
                    canvas.drawText(arrStr[i4], x2, centerY3, this.strokePaint);
                }
            }
            // The same offset is added to both x and y, so the shadow moves diagonally down-right
            // for positive values.
            float float1 = DisplayUtil.dpToPx(BaseActivity.curActivity, this.style.shadowOffset) * this.fontScale;
            this.strokePaint.setColor(this.style.shadowColor);
            if (this.style.blurEnabled) {
                BlurMaskFilter maskFilter = new BlurMaskFilter(this.style.blurRadius, BlurMaskFilter.Blur.SOLID);
                this.strokePaint.setMaskFilter(maskFilter);
            } else {
                this.strokePaint.setMaskFilter(null);
            }
            // The shadow is drawn only if blur is on or the offset is non-zero, reusing the stroke
            // paint and stroke width with the shadow color.
            if (this.style.blurEnabled || this.style.shadowOffset != 0.0f) {
                for (int i5 = 0; i5 < this.lineCount; i5++) {
                    float centerY4 = ((((i5 + 0.5f) * size.y) + padding) - ((fontMetrics.top + fontMetrics.bottom) / 2.0f)) + (i5 * this.style.lineSpacing) + float1;
                    float x3 = padding;
                    PointF localSize3 = lineSize(arrStr[i5]);
                    switch (this.style.alignment) {
                        case ALIGN_CENTER:
                            x3 += (size.x - localSize3.x) * 0.5f;
                            break;
                        case ALIGN_OPPOSITE:
                            x3 = x3 + size.x - localSize3.x;
                            break;
                    }
                    canvas.drawText(arrStr[i5], x3 + float1, centerY4, this.strokePaint);
                }
            }
            return bitmap;
        } catch (Throwable e) {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Steps the font size by 2 toward maxPixels. While width × height × lineCount stays below it,
     * the size grows, stopping once it passes 80dp in pixels. While the area is above it, the size
     * shrinks but never drops below 2. Example: width 1000, height 100, one line gives 100000 <
     * 512000, so it grows.
     */
    public final PointF measureLine(String line) {
        float centerX = this.strokePaint.measureText(line, 0, line.length());
        float centerXs = this.strokePaint.descent() - this.strokePaint.ascent();
        if (centerX * centerXs * this.lineCount < this.maxPixels) {
            while (centerX * centerXs * this.lineCount < this.maxPixels && this.fontSize <= DisplayUtil.dpToPx(BaseActivity.curActivity, 80.0f)) {
                this.fontSize += 2;
                this.strokePaint.setTextSize(this.fontSize);
                centerX = this.strokePaint.measureText(line, 0, line.length());
                centerXs = this.strokePaint.descent() - this.strokePaint.ascent();
            }
        } else {
            while (centerX * centerXs * this.lineCount > this.maxPixels) {
                this.fontSize -= 2;
                if (this.fontSize <= 0) {
                    this.fontSize += 2;
                    break;
                }
                this.strokePaint.setTextSize(this.fontSize);
                centerX = this.strokePaint.measureText(line, 0, line.length());
                centerXs = this.strokePaint.descent() - this.strokePaint.ascent();
            }
        }
        this.fillPaint.setTextSize(this.fontSize);
        // fontScale is 1.0 exactly when the font size equals 80dp in pixels.
        this.fontScale = (float) this.fontSize / DisplayUtil.dpToPx(BaseActivity.curActivity, 80.0f);
        // Adds 5px to the measured width; the height is descent minus ascent at the final size.
        return new PointF(centerX + 5.0f, centerXs);
    }

    private PointF lineSize(String line) {
        float w = this.strokePaint.measureText(line, 0, line.length());
        return new PointF(w + 5.0f, this.strokePaint.descent() - this.strokePaint.ascent());
    }

    public final PointF measureLines(String[] lines) {
        // Starts the search from the size last set on the stroke paint, so each render continues
        // from the previous result.
        this.fontSize = (int) this.strokePaint.getTextSize();
        String maxStr = longestLine(lines);
        return measureLine(maxStr);
    }

    /**
     * Sets lineCount as a side effect and returns the line that measures widest with the stroke
     * paint; on ties the earlier line wins.
     */
    public final String longestLine(String[] lines) {
        this.lineCount = lines.length;
        String res = lines[0];
        float maxWidth = 0.0f;
        for (int i = 0; i < lines.length; i++) {
            float centerX = this.strokePaint.measureText(lines[i]);
            if (centerX > maxWidth) {
                res = lines[i];
                maxWidth = centerX;
            }
        }
        return res;
    }

    /**
     * Stays 1 until longestLine records the real number of lines.
     */
    public int lineCount = 1;
}
