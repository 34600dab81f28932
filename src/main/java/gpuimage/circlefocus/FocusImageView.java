package gpuimage.circlefocus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Touch overlay over the photo of the focus-blur screen. It shows and edits one of two focus shapes and
 * reports every change to its listener:
 * - circle (type 0): a centre and a radius. Dragging on the ring resizes it, dragging anywhere else moves
 *   the centre, two fingers scale the radius.
 * - line (type 1): a band of some half width around a line through a centre at an angle. Dragging on an
 *   edge of the band sets its half width, dragging anywhere else moves it, two fingers scale the width and
 *   turn the line.
 * The circle is given in view pixels (y down); the caller flips it into the filter's frame. The line is
 * given in the filter's frame already (y up, angle in radians counter-clockwise), which is why
 * getLineInfo takes the area size.
 */
public class FocusImageView extends ImageView {
    public static final int FOCUS_CIRCLE = 0;
    public static final int FOCUS_LINEAR = 1;

    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_RESIZE = 2;
    private static final int MODE_PINCH = 3;

    public interface OnImageFocusListener {
        void onCircleFocusChanged(float[] position, float radius);

        void onLinearFocusChanged(float[] position, float angle);
    }

    private OnImageFocusListener listener;
    private int focusType = FOCUS_CIRCLE;
    private boolean displayFocus;
    private int areaWidth;
    private int areaHeight;

    private float circleX, circleY, radius;
    // view frame: y down, angle in radians clockwise from the x axis
    private float lineX, lineY, halfWidth, lineAngle;

    private final float edgeSlop;
    private final float minSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mode = MODE_NONE;
    private float lastX, lastY;
    private float startSpan, startSize, startPointerAngle, startLineAngle;

    public FocusImageView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        edgeSlop = 24 * density;
        minSize = 10 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
    }

    public void setOnImageFocusListener(OnImageFocusListener listener) {
        this.listener = listener;
    }

    public void setFocusType(int focusType) {
        this.focusType = focusType;
        invalidate();
    }

    public void setDisplayFocus(boolean displayFocus) {
        this.displayFocus = displayFocus;
        invalidate();
    }

    /** Centres both shapes in a width x height area: the circle's radius a quarter of the shorter side, the level band's half width an eighth. */
    public void initFocus(int width, int height) {
        areaWidth = width;
        areaHeight = height;
        circleX = lineX = width / 2f;
        circleY = lineY = height / 2f;
        radius = Math.max(minSize * 2, Math.min(width, height) / 4f);
        halfWidth = Math.max(minSize, Math.min(width, height) / 8f);
        lineAngle = 0f;
        invalidate();
    }

    /** {x, y, radius} in view pixels. */
    public float[] getCircle() {
        return new float[]{circleX, circleY, radius};
    }

    /** {x, y, half width, angle} of the band in the filter's frame of a width x height area. */
    public float[] getLineInfo(int width, int height) {
        return new float[]{lineX, height - lineY, halfWidth, -lineAngle};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!displayFocus) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                mode = isOnEdge(lastX, lastY) ? MODE_RESIZE : MODE_MOVE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    mode = MODE_PINCH;
                    startSpan = span(event);
                    startSize = focusType == FOCUS_CIRCLE ? radius : halfWidth;
                    startPointerAngle = pointerAngle(event);
                    startLineAngle = lineAngle;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_PINCH && event.getPointerCount() >= 2) {
                    if (startSpan > 0) {
                        setSize(startSize * span(event) / startSpan);
                    }
                    if (focusType == FOCUS_LINEAR) {
                        lineAngle = startLineAngle + pointerAngle(event) - startPointerAngle;
                    }
                } else if (mode == MODE_RESIZE) {
                    setSize(focusType == FOCUS_CIRCLE ? distanceToCircleCentre(event.getX(), event.getY())
                            : distanceToLine(event.getX(), event.getY()));
                } else if (mode == MODE_MOVE) {
                    moveBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                } else {
                    break;
                }
                notifyFocusChanged();
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    // the finger left on the screen goes on moving the shape from where it is
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                    mode = MODE_MOVE;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!displayFocus) {
            return;
        }
        if (focusType == FOCUS_CIRCLE) {
            canvas.drawCircle(circleX, circleY, radius, paint);
        } else {
            float reach = (float) Math.hypot(getWidth(), getHeight());
            float dx = (float) Math.cos(lineAngle), dy = (float) Math.sin(lineAngle);
            for (int side = -1; side <= 1; side += 2) {
                // the band's edges: the centre line moved half the width along its normal (-dy, dx)
                float x = lineX - dy * halfWidth * side, y = lineY + dx * halfWidth * side;
                canvas.drawLine(x - dx * reach, y - dy * reach, x + dx * reach, y + dy * reach, paint);
            }
        }
    }

    private int areaWidth() {
        return areaWidth > 0 ? areaWidth : getWidth();
    }

    private int areaHeight() {
        return areaHeight > 0 ? areaHeight : getHeight();
    }

    private boolean isOnEdge(float x, float y) {
        float distance = focusType == FOCUS_CIRCLE ? distanceToCircleCentre(x, y) - radius
                : distanceToLine(x, y) - halfWidth;
        return Math.abs(distance) <= edgeSlop;
    }

    private float distanceToCircleCentre(float x, float y) {
        return (float) Math.hypot(x - circleX, y - circleY);
    }

    private float distanceToLine(float x, float y) {
        return (float) Math.abs(-(x - lineX) * Math.sin(lineAngle) + (y - lineY) * Math.cos(lineAngle));
    }

    private void moveBy(float dx, float dy) {
        if (focusType == FOCUS_CIRCLE) {
            circleX = clamp(circleX + dx, 0, areaWidth());
            circleY = clamp(circleY + dy, 0, areaHeight());
        } else {
            lineX = clamp(lineX + dx, 0, areaWidth());
            lineY = clamp(lineY + dy, 0, areaHeight());
        }
    }

    private void setSize(float size) {
        float diagonal = (float) Math.hypot(areaWidth(), areaHeight());
        if (focusType == FOCUS_CIRCLE) {
            radius = clamp(size, minSize * 2, Math.max(minSize * 2, diagonal));
        } else {
            halfWidth = clamp(size, minSize, Math.max(minSize, diagonal / 2));
        }
    }

    private void notifyFocusChanged() {
        if (listener == null) {
            return;
        }
        if (focusType == FOCUS_CIRCLE) {
            listener.onCircleFocusChanged(new float[]{circleX, circleY}, radius);
        } else {
            float[] line = getLineInfo(areaWidth(), areaHeight());
            listener.onLinearFocusChanged(new float[]{line[0], line[1], line[2]}, line[3]);
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float pointerAngle(MotionEvent event) {
        return (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
