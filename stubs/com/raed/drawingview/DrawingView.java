/* Stand-in for the drawing library's DrawingView (com.raed.drawingview, not served): strokes drawn by touch
 * while the view is selected, with the brush of its BrushSettings, undo and redo stacks, and
 * drawToCanvas(Canvas) to draw the strokes onto another canvas (an export of the same area at any size). */
package com.raed.drawingview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.BrushSettings;

public class DrawingView extends View {

    /** Told when a stroke ends. */
    public interface OnDrawListener {
        void onDraw();
    }

    /** One finished or running stroke with the brush it was drawn with. */
    static final class Stroke {
        final Path path = new Path();
        final int type;
        final int color;
        final float width;

        Stroke(int type, int color, float width) {
            this.type = type;
            this.color = color;
            this.width = width;
        }
    }

    private final BrushSettings brushSettings = new BrushSettings();
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final ArrayList<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private float lastX;
    private float lastY;
    private boolean undoAndRedoEnable;
    private OnDrawListener onDrawListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public BrushSettings getBrushSettings() {
        return brushSettings;
    }

    public void setUndoAndRedoEnable(boolean enable) {
        this.undoAndRedoEnable = enable;
    }

    public void setOnDrawListener(OnDrawListener listener) {
        this.onDrawListener = listener;
    }

    /** Draws the strokes onto {@code canvas}, scaled from this view's size to the canvas's size. */
    public void drawToCanvas(Canvas canvas) {
        if (getWidth() <= 0 || getHeight() <= 0 || strokes.isEmpty()) {
            return;
        }
        // A layer of its own, so the eraser clears strokes and not what is under them.
        int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        canvas.scale(canvas.getWidth() / (float) getWidth(), canvas.getHeight() / (float) getHeight());
        for (Stroke stroke : strokes) {
            drawStroke(canvas, stroke.path, stroke.type, stroke.color, stroke.width);
        }
        canvas.restoreToCount(count);
    }

    /** Whether the undo stack is empty. */
    public boolean isUndoStackEmpty() {
        return strokes.isEmpty();
    }

    /** Whether the redo stack is empty. */
    public boolean isRedoStackEmpty() {
        return undone.isEmpty();
    }

    /** Redoes the last undone stroke. */
    public void redo() {
        if (undoAndRedoEnable && !undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /** Undoes the last stroke. */
    public void undo() {
        if (undoAndRedoEnable && !strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            drawStroke(canvas, stroke.path, stroke.type, stroke.color, stroke.width);
        }
        if (current != null) {
            drawStroke(canvas, current.path, current.type, current.color, current.width);
        }
        canvas.restoreToCount(count);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The editors select the view while their drawing panel is open; otherwise touches go to the views below.
        if (!isSelected() || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(brushSettings.getType(), brushSettings.getColor(), strokeWidth(brushSettings.getSize()));
                current.path.moveTo(x, y);
                current.path.lineTo(x + 0.1f, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    strokes.add(current);
                    undone.clear();
                    current = null;
                    performClick();
                    if (onDrawListener != null) {
                        onDrawListener.onDraw();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Stroke width in pixels for a size of 0..1: 1 dp up to 60 dp. */
    float strokeWidth(float size) {
        float density = getResources().getDisplayMetrics().density;
        return Math.max(density, size * 60 * density);
    }

    /** Draws {@code path} with the look of brush {@code type}. */
    void drawStroke(Canvas canvas, Path path, int type, int color, float width) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        switch (type) {
            case BrushSettings.PENCIL:
                paint.setStrokeWidth(Math.max(1f, width * 0.4f));
                paint.setAlpha(Color.alpha(color) * 3 / 4);
                break;
            case BrushSettings.CALLIGRAPHY:
                // A flat nib held at 45 degrees: the path laid down along the nib's edge.
                paint.setStrokeCap(Paint.Cap.SQUARE);
                float nib = Math.max(1f, width / 8);
                paint.setStrokeWidth(nib);
                int steps = Math.max(1, (int) (width / nib));
                for (int s = 0; s <= steps; s++) {
                    float offset = (s / (float) steps - 0.5f) * width * 0.7f;
                    canvas.save();
                    canvas.translate(offset, -offset);
                    canvas.drawPath(path, paint);
                    canvas.restore();
                }
                return;
            case BrushSettings.AIR_BRUSH:
                paint.setMaskFilter(new BlurMaskFilter(Math.max(1f, width / 2), BlurMaskFilter.Blur.NORMAL));
                paint.setAlpha(Color.alpha(color) / 2);
                break;
            case BrushSettings.ERASER:
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;
            default:
                break;
        }
        canvas.drawPath(path, paint);
    }
}
