/*
 * A touch slider view whose value maps linearly onto the horizontal line between lineStart and
 * lineEnd, via valueAt for touches and positionOf for drawing. Touches pass from onTouchEvent to
 * moveTo, which takes the raw value under the finger, snaps it (snap also clamps) and redraws and
 * notifies only when the snapped value changes. Setters just store state and invalidate or
 * relayout, and onDraw reads that state each frame, rebuilding its cached gradient shader when the
 * line start moves. Both listener kinds may be set together, and each hears every event.
 */
package galdevio.camera.com.commonlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A horizontal slider: a base line over the whole range, an active line from the base value to the
 * thumb, and a round thumb (a bitmap when one is set). Dragging moves the thumb; the value is
 * snapped to the step and kept within min..max. Listeners hear the start of a drag, each change
 * (the snapped value and the raw value under the finger) and the end of the drag; values set in
 * code are not reported.
 */
public class TwoLineSeekBar extends View {

    public interface OnSeekChangeListener {
        void onSeekStart();

        void onSeekChanged(float value, float rawValue);

        void onSeekStopped(float value, float rawValue);
    }

    public interface OnSeekChangeListenerNew {
        void onSeekStart(TwoLineSeekBar seekBar);

        void onSeekChanged(TwoLineSeekBar seekBar, float value, float rawValue);

        void onSeekStopped(TwoLineSeekBar seekBar, float value, float rawValue);
    }

    private float minValue = 0f;
    private float maxValue = 100f;
    private float baseValue = 0f;
    private float stepValue = 1f;
    /**
     * Kept within the range by every write; during a drag it is also on the step grid, while
     * rawValue holds the unsnapped value under the finger.
     */
    private float value = 0f;
    private float rawValue = 0f;
    /**
     * True from ACTION_DOWN until ACTION_UP, ACTION_CANCEL or reset; moves and the stop event are
     * handled only while it is set, so a reset in mid-drag sends no onSeekStopped.
     */
    private boolean tracking = false;

    /**
     * Both in pixels; the constructor defaults them to 12dp and 2dp.
     */
    private int thumbSize;
    private int lineWidth;
    private Bitmap thumbBmp;
    private int baseLineColor = Color.LTGRAY;
    private int lineColor = Color.BLACK;
    private int thumbColor = Color.BLACK;

    private int gradientWidth;
    private int[] gradientColors;
    private float[] gradientPositions;
    private Shader gradientShader;
    /**
     * The line start the cached shader was built for; -1 until the first build.
     */
    private float gradientStart = -1f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF thumbRect = new RectF();

    private OnSeekChangeListener onSeekChangeListener;
    private OnSeekChangeListenerNew onSeekChangeListenerNew;

    public TwoLineSeekBar(Context context) {
        this(context, null);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbSize = dpToPixel(12);
        lineWidth = dpToPixel(2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int dpToPixel(float dp) {
        // Rounds to the nearest pixel: 12dp at density 2.625 is 31.5, plus 0.5 gives 32.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setThumbSize(int size) {
        thumbSize = size;
        // Height in onMeasure and the inset of both line ends depend on this size, so a relayout
        // is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setLineWidth(int width) {
        lineWidth = width;
        requestLayout();
        invalidate();
    }

    public void setThumbBmp(Bitmap bmp) {
        thumbBmp = bmp;
        invalidate();
    }

    public void setBaseLineColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it can't parse.
        setBaseLineColor(Color.parseColor(color));
    }

    public void setBaseLineColor(int color) {
        baseLineColor = color;
        invalidate();
    }

    public void setLineColor(String color) {
        setLineColor(Color.parseColor(color));
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    /** Paints the base line with a gradient spread over the given width from the line's start. */
    public void setBaseLineGradientColor(int width, int[] colors, float[] positions) {
        gradientWidth = width;
        gradientColors = colors;
        gradientPositions = positions;
        // Dropping the cached shader makes onDraw build a new one from these colours.
        gradientShader = null;
        invalidate();
    }

    /** The range, the value the active line starts from, and the step values snap to (none if 0). */
    public void setSeekLength(float min, float max, float base, float step) {
        minValue = min;
        maxValue = max;
        baseValue = base;
        stepValue = step;
        // The current value is only clamped to the new range, not snapped to the new step.
        value = clamp(value);
        invalidate();
    }

    public void setValue(float newValue) {
        value = clamp(newValue);
        rawValue = value;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    /** Puts the thumb back on the base value and ends any drag in progress. */
    public void reset() {
        tracking = false;
        // The base value itself may lie outside min..max, so it is clamped too.
        value = clamp(baseValue);
        rawValue = value;
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        onSeekChangeListener = listener;
    }

    public void setOnSeekChangeListenerNew(OnSeekChangeListenerNew listener) {
        onSeekChangeListenerNew = listener;
    }

    float clamp(float v) {
        // The bounds are ordered first, so a range given as 100..0 still clamps to 0..100.
        float low = Math.min(minValue, maxValue);
        float high = Math.max(minValue, maxValue);
        return Math.max(low, Math.min(high, v));
    }

    /** The nearest value on the step grid counted from min, kept within the range. */
    float snap(float v) {
        if (stepValue <= 0f) {
            return clamp(v);
        }
        // Rounds the number of steps from min in double to limit float error: min 0, step 5, v
        // 12.6 gives 2.52, rounded to 3, so 15.
        long steps = Math.round((v - minValue) / (double) stepValue);
        return clamp((float) (minValue + steps * (double) stepValue));
    }

    /** The value under the x coordinate, within the range. */
    float valueAt(float x) {
        float start = lineStart();
        float length = lineEnd() - start;
        // Zero or negative when the view is narrower than its padding plus thumb, as before the
        // first layout; the value then falls back to min.
        if (length <= 0f) {
            return clamp(minValue);
        }
        // Touches past either end are pinned to that end: with the line from 20 to 220 and range
        // 0..100, x 70 gives fraction 0.25 and value 25, and x 300 gives 100.
        float fraction = Math.max(0f, Math.min(1f, (x - start) / length));
        // When min is greater than max the mapping runs the other way, with min still at the left
        // end.
        return clamp(minValue + fraction * (maxValue - minValue));
    }

    private float positionOf(float v) {
        float start = lineStart();
        float range = maxValue - minValue;
        // An empty range would divide by zero, so every value is drawn at the line start.
        if (range == 0f) {
            return start;
        }
        return start + (clamp(v) - minValue) / range * (lineEnd() - start);
    }

    private float lineStart() {
        // Both ends are inset by half the larger of thumb and line width so the thumb and the
        // round line caps stay inside the padding: padding 0 with a 32px thumb puts the start at
        // 16.
        return getPaddingLeft() + Math.max(thumbSize, lineWidth) / 2f;
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - Math.max(thumbSize, lineWidth) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for the thumb or the line, whichever is larger, plus vertical padding; the
        // width is whatever the parent offers.
        int desiredHeight = Math.max(thumbSize, lineWidth) + getPaddingTop() + getPaddingBottom();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(Math.max(desiredHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = lineStart();
        float end = lineEnd();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        linePaint.setStrokeWidth(lineWidth);
        if (gradientColors != null) {
            // LinearGradient coordinates are absolute, so the shader is rebuilt when the line
            // start moves; it spans gradientWidth pixels from there and CLAMP extends its end
            // colours over the rest of the line.
            if (gradientShader == null || gradientStart != start) {
                gradientStart = start;
                gradientShader = new LinearGradient(start, 0f, start + gradientWidth, 0f,
                        gradientColors, gradientPositions, Shader.TileMode.CLAMP);
            }
            linePaint.setShader(gradientShader);
        } else {
            linePaint.setShader(null);
            linePaint.setColor(baseLineColor);
        }
        canvas.drawLine(start, centerY, end, centerY, linePaint);

        float thumbX = positionOf(value);
        // The shader must be cleared, or the active line would be painted with the base line's
        // gradient instead of lineColor.
        linePaint.setShader(null);
        linePaint.setColor(lineColor);
        // Runs from the base value to the thumb, leftwards when the value is below the base.
        canvas.drawLine(positionOf(baseValue), centerY, thumbX, centerY, linePaint);

        float radius = thumbSize / 2f;
        // A recycled bitmap can't be drawn, so the plain circle is used then; a set bitmap is
        // scaled into a square the size of the thumb.
        if (thumbBmp != null && !thumbBmp.isRecycled()) {
            thumbRect.set(thumbX - radius, centerY - radius, thumbX + radius, centerY + radius);
            canvas.drawBitmap(thumbBmp, null, thumbRect, thumbPaint);
        } else {
            thumbPaint.setColor(thumbColor);
            canvas.drawCircle(thumbX, centerY, radius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false lets a disabled slider pass the touch on to other views.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                tracking = true;
                setPressed(true);
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onSeekStart();
                }
                if (onSeekChangeListenerNew != null) {
                    onSeekChangeListenerNew.onSeekStart(this);
                }
                // The thumb jumps to the touch point at once, after onSeekStart has been sent.
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    // A cancelled gesture keeps the last value instead of moving to the cancel
                    // coordinate.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveTo(event.getX());
                    }
                    tracking = false;
                    setPressed(false);
                    if (onSeekChangeListener != null) {
                        onSeekChangeListener.onSeekStopped(value, rawValue);
                    }
                    if (onSeekChangeListenerNew != null) {
                        onSeekChangeListenerNew.onSeekStopped(this, value, rawValue);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        rawValue = valueAt(x);
        float snapped = snap(rawValue);
        // rawValue is still updated first, so onSeekStopped reports the latest raw value even when
        // the snapped value stayed the same: with step 5, dragging from 12.6 to 14 keeps 15 and
        // sends no change.
        if (snapped == value) {
            return;
        }
        value = snapped;
        invalidate();
        if (onSeekChangeListener != null) {
            onSeekChangeListener.onSeekChanged(value, rawValue);
        }
        if (onSeekChangeListenerNew != null) {
            onSeekChangeListenerNew.onSeekChanged(this, value, rawValue);
        }
    }
}
