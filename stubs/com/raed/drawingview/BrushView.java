/* Stand-in for the drawing library's BrushView (com.raed.drawingview, not served): a preview of a
 * DrawingView's current brush, a curve drawn with its type, colour and size, redrawn when they change. */
package com.raed.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BrushSettings;

/**
 * Previews a DrawingView's brush: onDraw draws an S-curve across the middle 70% of the width with
 * that view's drawStroke, its width capped at half the height, and a settings listener redraws it
 * while that view stays set.
 */
public class BrushView extends View {
    private DrawingView drawingView;
    private final Path curve = new Path();

    public BrushView(Context context) {
        this(context, null);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setDrawingView(final DrawingView drawingView) {
        if (this.drawingView == drawingView) {
            return;
        }
        this.drawingView = drawingView;
        drawingView.getBrushSettings().addListener(new Runnable() {
            @Override
            public void run() {
                if (BrushView.this.drawingView == drawingView) {
                    invalidate();
                }
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawingView == null || getWidth() == 0) {
            return;
        }
        BrushSettings settings = drawingView.getBrushSettings();
        float width = Math.min(drawingView.strokeWidth(settings.getSize()), getHeight() / 2f);
        float left = getWidth() * 0.15f;
        float right = getWidth() * 0.85f;
        float middle = getHeight() / 2f;
        float amplitude = getHeight() / 4f;
        curve.reset();
        curve.moveTo(left, middle);
        curve.cubicTo(left + (right - left) / 3, middle - amplitude, left + 2 * (right - left) / 3,
                middle + amplitude, right, middle);
        // The eraser clears, so its preview is the curve in grey.
        int type = settings.getType() == BrushSettings.ERASER ? BrushSettings.PEN : settings.getType();
        int color = settings.getType() == BrushSettings.ERASER ? 0xFFBDBDBD : settings.getColor();
        drawingView.drawStroke(canvas, curve, type, color, width);
    }
}
