/*
 * Renders a sticker's source bitmap as a rounded-corner image that keeps its aspect ratio inside
 * the view, with an optional outer shadow and an inset margin. setSrcBitmap stores the bitmap and
 * builds the repeating shader on bitmapPaint, and onLayout recomputes the fit scale and centering
 * offset. The corner, border and shadow setters each call updateBitmap, which renders through
 * createRoundedBitmap at the view's width. When the sticker info is a TiezhiBitmapInfo, that
 * result is written into it. All steps share the size, scale and offset fields, so a render needs
 * a prior layout and source bitmap.
 */
package com.zaltevan.activity.commonview.tiezhiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import unnamed.StickerTouchListener;
import unnamed.TiezhiBitmapInfo;
import unnamed.TiezhiInfo;

public class TStickerHandleBmpView extends TStickerView {
    public Context context;
    public Bitmap srcBitmap;
    public Paint bitmapPaint;          // 原图片画笔
    public Paint strokePaint;          // 背景描边画笔
    public Paint shadowPaint;
    public Shader bitmapShader;        // 图片着色器
    /**
     * In view pixels; multiplied by the output scale factor when drawing.
     */
    public float cornerRadius = 10f;     // 单个圆角
    /**
     * Shrinks the drawn rectangle by this many view pixels on every side.
     */
    public float borderRadius = 0f;      // 背景描边(边框)
    public boolean shadowEnabled = true;
    /**
     * Starts at 0 in init, so no shadow is drawn until setShadowRadius gives a positive value.
     */
    public float shadowRadiusPx;

    // 视图尺寸
    public float viewWidth, viewHeight;
    public float bitmapWidth, bitmapHeight;
    public float scale = 1.0f;         // 缩放比例
    public PointF offset = new PointF(0, 0);// 平移偏移
    /**
     * Set only by onLayout once both view sides are nonzero; until then createRoundedBitmap
     * returns a blank bitmap.
     */
    public boolean hasLayout = false;  // 标记是否完成尺寸计算
    public Bitmap renderedBitmap = null;
    public TStickerHandleBmpView(Context context) {
        super(context);
        init(context);
    }

    public TStickerHandleBmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TStickerHandleBmpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public final Shader createShader(Bitmap bitmap) {
        if (bitmap == null) return null;
        return new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }
    /**
     * The output keeps the view's aspect ratio at a new width: a 400x300 view with target 800
     * gives scaleFactor 2 and an 800x600 bitmap. A zero width makes createBitmap throw, and the
     * catch returns null.
     */
    public final Bitmap createRoundedBitmap(int targetSize) {
        try {
            float scaleFactor = (float) targetSize / viewWidth;
            int fixedHeight = (int) (targetSize * viewHeight / viewWidth);
            Bitmap bitmap = Bitmap.createBitmap(
                    targetSize,
                    fixedHeight,
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);

            if (!hasLayout || srcBitmap == null || srcBitmap.isRecycled()) {
                return bitmap; // 返回空位图
            }

            // 计算变换矩阵
            Matrix matrix = new Matrix();
            // Order matters: fit scale, then centering offset, then output scale. A 200x100 bitmap
            // in a 400x300 view has scale 2 and offset.y 50, so with factor 2 its rect maps to
            // (0,100)-(800,300).
            matrix.postScale(scale, scale);
            matrix.postTranslate(offset.x, offset.y);
            matrix.postScale(scaleFactor, scaleFactor);

            // 计算绘制区域
            RectF drawRect = new RectF(0, 0, bitmapWidth, bitmapHeight);
            matrix.mapRect(drawRect);

            drawRect.inset(borderRadius * scaleFactor, borderRadius * scaleFactor);

            // 绘制阴影
            if (shadowEnabled && shadowRadiusPx > 0) {
                // 阴影边距补偿
                drawRect.inset(shadowRadiusPx * scaleFactor, shadowRadiusPx * scaleFactor);
                // OUTER blur paints only outside the shape, and the extra inset above keeps that
                // halo inside the mapped image area.
                shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadiusPx * scaleFactor, BlurMaskFilter.Blur.OUTER));
                canvas.drawRoundRect(
                        new RectF(drawRect),
                        cornerRadius * scaleFactor,
                        cornerRadius * scaleFactor,
                        shadowPaint
                );
            }

            // 绘制图片
            bitmapShader.setLocalMatrix(matrix);
            // The shader got the same matrix as the rectangle, so the bitmap's pixels line up with
            // the rounded area being filled.
            canvas.drawRoundRect(
                    drawRect,
                    cornerRadius * scaleFactor,
                    cornerRadius * scaleFactor,
                    bitmapPaint
            );

            return bitmap;
        } catch (Throwable error) {
            error.printStackTrace();
        }
        return null;

    }

    /**
     * Shadow radius starts at 0, and the blur set here is replaced in createRoundedBitmap whenever
     * a shadow is drawn.
     */
    public final void init(Context context) {
        this.context = context;
        // 图片绘制配置
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        shadowPaint = new Paint();
        shadowRadiusPx = 0; // 确保无阴影
        BlurMaskFilter shadowFilter = new BlurMaskFilter(40, BlurMaskFilter.Blur.SOLID);
        shadowPaint.setMaskFilter(shadowFilter);
        shadowPaint.setColor(Color.BLACK);
        // 背景描边配置
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        setOnTouchListener(new StickerTouchListener());
    }

    public void updateBitmap() {
        // Rendering at the view's own width makes the output match the view's pixel size.
        renderedBitmap = createRoundedBitmap((int) viewWidth);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        TiezhiInfo info = tiezhiInfo;
        if (info instanceof TiezhiBitmapInfo) {
            ((TiezhiBitmapInfo) info).bitmap = renderedBitmap;
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on every layout. A 100x200 bitmap in a 400x300 view is narrower than the
        // view, so height wins: scale 1.5, drawn width 150, offset.x (400-150)/2 = 125.
        viewHeight = bottom - top;
        viewWidth = right - left;
        if (viewHeight != 0 && viewWidth != 0) {
            hasLayout = true;
            // 等比缩放逻辑
            float viewRatio = viewWidth / viewHeight;
            if (srcBitmap != null) {
                if (bitmapWidth / bitmapHeight >= viewRatio) {
                    // 宽度优先
                    scale = viewWidth / bitmapWidth;
                    offset.x = 0;
                    offset.y = (viewHeight - bitmapHeight * scale) / 2f;
                } else {
                    // 高度优先
                    scale = viewHeight / bitmapHeight;
                    offset.y = 0;
                    offset.x = (viewWidth - bitmapWidth * scale) / 2f;
                }
            }
        }
    }

    public void setBorderRadius(float px) {
        borderRadius = px;
        updateBitmap();
    }

    public void setCornerRadius(float px) {
        cornerRadius = px;
        updateBitmap();
    }
    public void setShadowRadius(float radiusDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        shadowPaint = new Paint();
        // Converts a 0-100 style value: density 3 and radiusDp 50 give 3*6*50/100 = 9 px. The new
        // Paint replaces any earlier settings.
        shadowRadiusPx = dm.density * 6f * radiusDp / 100f;
        updateBitmap();
    }

    public void setSrcBitmap(Bitmap bitmap) {
        // A null bitmap throws at getHeight before anything is stored.
        srcBitmap = bitmap;
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Fitting here runs only when the view already has a size and scale is still exactly 1, so
        // a later bitmap keeps the previous fit until the next onLayout.
        if (viewHeight != 0 && viewWidth != 0 && scale == 1) {
            // 等比缩放逻辑
            float viewRatio = viewWidth / viewHeight;
            if (srcBitmap != null) {
                if (bitmapWidth / bitmapHeight >= viewRatio) {
                    // 宽度优先
                    scale = viewWidth / bitmapWidth;
                    offset.x = 0;
                    offset.y = (viewHeight - bitmapHeight * scale) / 2f;
                } else {
                    // 高度优先
                    scale = viewHeight / bitmapHeight;
                    offset.y = 0;
                    offset.x = (viewWidth - bitmapWidth * scale) / 2f;
                }
            }
        }

        // The output is not re-rendered here; it is refreshed only by the next setter that calls
        // updateBitmap.
        bitmapShader = createShader(bitmap);
        bitmapPaint.setShader(bitmapShader);
    }
}
