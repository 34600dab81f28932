package com.pelbezo.kunicam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The camera's grid: two vertical and two horizontal lines cutting the preview area in thirds. */
public class GridLinesView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public GridLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    /** The area of the preview, in this view's coordinates, that the lines divide. */
    public void setDrawBounds(RectF rect) {
        bounds.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < 3; i++) {
            float x = bounds.left + bounds.width() * i / 3f;
            float y = bounds.top + bounds.height() * i / 3f;
            canvas.drawLine(x, bounds.top, x, bounds.bottom, paint);
            canvas.drawLine(bounds.left, y, bounds.right, y, paint);
        }
    }
}
