package com.pelbezo.kunicam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The camera's tap-to-focus mark: a ring drawn where the preview was touched until the focus ends. */
public class FocusIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float focusX, focusY;
    private boolean focusing;

    public FocusIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
    }

    /** Shows the ring at the touch point, given in the coordinates of the touched preview. */
    public void startFocusing(MotionEvent event) {
        focusX = event.getX();
        focusY = event.getY();
        focusing = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stopFocus() {
        focusing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusing) {
            canvas.drawCircle(focusX, focusY, 36 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
