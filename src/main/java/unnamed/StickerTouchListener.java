/*
 * Lets the touched view be moved with one finger and scaled and turned with two, through its
 * translation, scale and rotation.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class StickerTouchListener implements View.OnTouchListener {
    /**
     * Last raw (screen) finger position for dragging. Raw coordinates are used because the view's
     * own coordinates shift as the view is translated.
     */
    public float lastX, lastY;
    /**
     * Captured when the second finger lands. Later moves scale and turn the view relative to this
     * snapshot, not step by step.
     */
    public float startDistance, startAngle, startScale, startRotation;
    /**
     * Stays true until the next ACTION_DOWN, so after a pinch the remaining finger does not drag
     * the view.
     */
    public boolean twoFingers = false;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                twoFingers = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    twoFingers = true;
                    // Works on a copy mapped through the view's matrix, so both fingers are
                    // measured in parent space. This keeps the view's own scale and rotation from
                    // distorting the distance and angle; the copy is recycled right after.
                    MotionEvent parentEvent = MotionEvent.obtain(event);
                    parentEvent.transform(view.getMatrix());
                    startDistance = distance(parentEvent);
                    startAngle = angle(parentEvent);
                    parentEvent.recycle();
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (twoFingers && event.getPointerCount() >= 2) {
                    MotionEvent parentEvent = MotionEvent.obtain(event);
                    parentEvent.transform(view.getMatrix());
                    float currentDistance = distance(parentEvent);
                    float currentAngle = angle(parentEvent);
                    parentEvent.recycle();
                    if (startDistance > 0) {
                        // For example, startScale 1 with fingers 100px apart at the start and
                        // 150px now gives scale 1.5 on both axes. The guard avoids dividing by
                        // zero when both fingers started on one point.
                        float scale = startScale * currentDistance / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // Turns the view by the change in the angle of the line between the fingers.
                    // For example, 30° at the start and 45° now adds 15° to startRotation.
                    view.setRotation(startRotation + currentAngle - startAngle);
                } else if (!twoFingers) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                return true;
            default:
                // Returning true for every event keeps the rest of the gesture coming to this
                // listener.
                return true;
        }
    }

    public static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    public static float angle(MotionEvent event) {
        // Angle in degrees from pointer 0 to pointer 1, in the range -180 to 180. Because y points
        // down, a positive angle is clockwise on screen.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
