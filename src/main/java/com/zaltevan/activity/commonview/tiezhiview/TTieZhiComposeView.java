/*
 * The sticker and text layer over a collage. Each item (an image sticker or a rendered text) sits
 * at a centre with a scale and an angle; a new item is centred and sized to half the view's
 * shorter side. A tap selects the topmost item under the finger and brings it to the top; a tap on
 * nothing clears the selection and leaves the touch to the views below. The selected item is
 * framed with handles: top-left deletes it, bottom-right scales and turns it about its centre as
 * it is dragged, and on a text the top-right one asks to edit the text. Dragging the item moves it.
 * drawToCanvas draws the items (without frame) at a scale, for saving.
 */
package com.zaltevan.activity.commonview.tiezhiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.DensityUtils;
import unnamed.TiezhiBitmapInfo;
import unnamed.TiezhiData;
import unnamed.TiezhiInfo;
import unnamed.TiezhiItemInfo;
import unnamed.TiezhiStyleInfo;
import unnamed.TiezhiTextInfo;

/**
 * Items are kept in items in drawing order, last on top; selectedItem points into that list, and
 * touchMode together with the last and start fields carries one gesture from ACTION_DOWN through
 * the moves that follow.
 */
public class TTieZhiComposeView extends View {

    public interface ComposeHandleListener {
        /**
         * The shown code calls this only with true, when a tap selects an item.
         */
        void onItemSelected(TiezhiInfo info, boolean selected);

        /**
         * Receives the current text of the selected text item when its top-right handle is tapped.
         */
        void onTieZhiEdit(String text);

        /**
         * The selected item was deleted.
         */
        void onComposeDismiss();
    }

    /**
     * One item on the layer: its rendered bitmap plus the transform from bitmap pixels to view
     * coordinates.
     */
    public static class Item {
        public TiezhiInfo info;
        public Bitmap bitmap;
        public float centerX, centerY;
        public float scale = 1f;
        /**
         * Degrees, clockwise.
         */
        public float angle = 0f;
        /**
         * False until the view has a size to centre the item in.
         */
        public boolean placed = false;

        /**
         * Moves the bitmap's centre to the origin, scales and turns it there, then moves it to the
         * centre point; for example, a 100×50 bitmap at scale 2, angle 0 and centre (300,200)
         * covers x 200–400 and y 150–250.
         */
        public Matrix getMatrix() {
            Matrix matrix = new Matrix();
            matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            matrix.postScale(scale, scale);
            matrix.postRotate(angle);
            matrix.postTranslate(centerX, centerY);
            return matrix;
        }

        /**
         * Top-left, top-right, bottom-right, bottom-left, as x,y pairs in view coordinates.
         */
        public float[] getCorners() {
            // The corners go through the full transform, so on a turned item they form a turned
            // rectangle, and the frame and handles follow them.
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            float[] points = {0, 0, w, 0, w, h, 0, h};
            getMatrix().mapPoints(points);
            return points;
        }

        /**
         * Maps the point back into bitmap pixels and tests it against the bitmap's rectangle, so a
         * turned item is hit-tested by its true outline; a transform that cannot be inverted
         * counts as a miss.
         */
        public boolean contains(float x, float y) {
            Matrix inverse = new Matrix();
            if (!getMatrix().invert(inverse)) {
                return false;
            }
            float[] point = {x, y};
            inverse.mapPoints(point);
            return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
        }
    }

    /**
     * Values of touchMode: with NONE moves are ignored, DRAG moves the selected item, and SCALE
     * scales and turns it from the bottom-right handle.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_SCALE = 2;

    /**
     * Draw order, last on top; tapping an item moves it to the end.
     */
    public ArrayList<Item> items = new ArrayList<>();
    public Item selectedItem;
    public ComposeHandleListener listener;

    public Paint bitmapPaint;
    public Paint framePaint;
    public Paint handlePaint;
    public Paint markPaint;
    /**
     * Handle size in pixels; taps within 1.5 times this distance of a corner hit its handle.
     */
    public float handleRadius;

    public int touchMode = MODE_NONE;
    public float lastX, lastY;
    /**
     * Recorded when the scale handle is pressed; each move works out scale and angle from these
     * values, not from the previous move, so errors do not build up.
     */
    public float startDistance, startAngle, startScale, startItemAngle;

    public TTieZhiComposeView(Context context) {
        super(context);
        handleRadius = DensityUtils.dip2px(context, 11);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(DensityUtils.dpToPxFloat(context, 1.5f));
        framePaint.setColor(Color.WHITE);
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(DensityUtils.dpToPxFloat(context, 2f));
        markPaint.setColor(Color.WHITE);
    }

    public void setComposeHandleLisener(ComposeHandleListener listener) {
        this.listener = listener;
    }

    /**
     * A sticker whose bitmap comes back null is skipped without notice; a loaded one is added and
     * selected.
     */
    public void addTiezhi(TiezhiData data) {
        Bitmap bitmap = data.loadBitmap(getContext());
        if (bitmap != null) {
            addItem(new TiezhiBitmapInfo(bitmap), true);
        }
    }

    public void addTextInfo(TiezhiTextInfo textInfo, boolean select) {
        addItem(textInfo, select);
    }

    /**
     * Renders the bitmap once and puts the item on top; it is placed now if the view already has a
     * size, otherwise onSizeChanged places it later. Selecting here does not call onItemSelected.
     */
    public final Item addItem(TiezhiInfo info, boolean select) {
        Item item = new Item();
        item.info = info;
        item.bitmap = info.renderBitmap();
        items.add(item);
        place(item);
        if (select) {
            selectedItem = item;
        }
        invalidate();
        return item;
    }

    public final void place(Item item) {
        // An item is placed only once; later size changes do not re-centre items that are already
        // placed.
        if (item.placed || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        item.centerX = getWidth() / 2f;
        item.centerY = getHeight() / 2f;
        // Fits the bitmap's longer side to half of the view's shorter side; for example, a
        // 1080×1500 view and a 400×200 bitmap give 1080 × 0.5 / 400 = 1.35.
        item.scale = Math.min(getWidth(), getHeight()) * 0.5f / Math.max(item.bitmap.getWidth(), item.bitmap.getHeight());
        item.placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Places the items that were added before the view had a size.
        for (Item item : items) {
            place(item);
        }
    }

    public TiezhiTextInfo getSelectedTextInfo() {
        if (selectedItem != null && selectedItem.info instanceof TiezhiTextInfo) {
            return (TiezhiTextInfo) selectedItem.info;
        }
        return null;
    }

    /**
     * The text the text panel works on: the selected text, else the topmost text; null when there
     * is no text.
     */
    public TiezhiTextInfo getNormalTiezhiTextInfo() {
        TiezhiTextInfo selected = getSelectedTextInfo();
        if (selected != null) {
            return selected;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).info instanceof TiezhiTextInfo) {
                return (TiezhiTextInfo) items.get(i).info;
            }
        }
        return null;
    }

    /**
     * Redraws the text holding this style; a style no text holds goes to the selected text.
     */
    public void updateItemInfo(TiezhiItemInfo itemInfo) {
        for (Item item : items) {
            // Matches by object identity, so only the text holding this exact style object is
            // redrawn.
            if (item.info instanceof TiezhiTextInfo && ((TiezhiTextInfo) item.info).getLabelInfo() == itemInfo) {
                rerender(item);
                return;
            }
        }
        // If no text holds the style, the selected text takes it over; if no text is selected,
        // nothing changes.
        TiezhiTextInfo selected = getSelectedTextInfo();
        if (selected != null) {
            selected.setStyle(itemInfo);
            rerender(selectedItem);
        }
    }

    /**
     * Gives the selected text this font.
     */
    public void updateStyleInfo(TiezhiStyleInfo font) {
        TiezhiTextInfo selected = getSelectedTextInfo();
        if (selected != null) {
            selected.setFont(font);
            rerender(selectedItem);
        }
    }

    /**
     * Only the bitmap is replaced while centre, scale and angle stay the same, so a text that
     * renders wider grows about the same centre.
     */
    public final void rerender(Item item) {
        item.bitmap = item.info.renderBitmap();
        invalidate();
    }

    public void clearSelection() {
        selectedItem = null;
        invalidate();
    }

    /**
     * Searches from the top of the drawing order, so the topmost item wins; items that are not
     * placed or are invisible are passed over.
     */
    public final Item findItemAt(float x, float y) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if (item.placed && item.info.isVisible() && item.contains(x, y)) {
                return item;
            }
        }
        return null;
    }

    public final boolean isNear(float px, float py, float x, float y) {
        // For example, a handleRadius of 22 px accepts taps up to 33 px from the handle's centre.
        return Math.hypot(px - x, py - y) <= handleRadius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handles are tested before the items, so a handle that sticks out past the
                // item's outline still works; the order is delete, edit, then scale.
                if (selectedItem != null) {
                    float[] corners = selectedItem.getCorners();
                    if (isNear(corners[0], corners[1], x, y)) {
                        items.remove(selectedItem);
                        clearSelection();
                        if (listener != null) {
                            listener.onComposeDismiss();
                        }
                        return true;
                    }
                    if (selectedItem.info instanceof TiezhiTextInfo && isNear(corners[2], corners[3], x, y)) {
                        if (listener != null) {
                            listener.onTieZhiEdit(((TiezhiTextInfo) selectedItem.info).getText());
                        }
                        return true;
                    }
                    if (isNear(corners[4], corners[5], x, y)) {
                        touchMode = MODE_SCALE;
                        // Distance and angle from the item's centre to the finger, kept as the
                        // baseline for the moves that follow.
                        startDistance = (float) Math.hypot(x - selectedItem.centerX, y - selectedItem.centerY);
                        startAngle = angleTo(selectedItem, x, y);
                        startScale = selectedItem.scale;
                        startItemAngle = selectedItem.angle;
                        return true;
                    }
                }
                Item hit = findItemAt(x, y);
                if (hit == null) {
                    touchMode = MODE_NONE;
                    if (selectedItem != null) {
                        clearSelection();
                    }
                    // Returning false leaves this touch to the views below, and this view gets no
                    // further events from the gesture.
                    return false;
                }
                // Removing the item and adding it again puts it on top of the drawing order.
                items.remove(hit);
                items.add(hit);
                selectedItem = hit;
                touchMode = MODE_DRAG;
                lastX = x;
                lastY = y;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(hit.info, true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selectedItem != null && touchMode == MODE_DRAG) {
                    selectedItem.centerX += x - lastX;
                    selectedItem.centerY += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (selectedItem != null && touchMode == MODE_SCALE && startDistance > 0) {
                    float distance = (float) Math.hypot(x - selectedItem.centerX, y - selectedItem.centerY);
                    // The scale follows the ratio of distances, with 0.05 as the floor; for
                    // example, a start scale of 1 and a distance going from 100 to 150 px gives
                    // 1.5.
                    selectedItem.scale = Math.max(0.05f, startScale * distance / startDistance);
                    // The item turns by as much as the finger has turned about its centre since
                    // the press; for example, moving from 0° to 90° adds 90° to the starting
                    // angle.
                    selectedItem.angle = startItemAngle + angleTo(selectedItem, x, y) - startAngle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture; the selection stays as it is.
                touchMode = MODE_NONE;
                return true;
            default:
                // Any other action, such as a second pointer, is consumed without changing
                // anything.
                return true;
        }
    }

    /**
     * Angle in degrees, between -180 and 180, of the point as seen from the item's centre; y grows
     * downward, so it grows clockwise on screen.
     */
    public static float angleTo(Item item, float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - item.centerY, x - item.centerX));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawItems(canvas, 1f);
        if (selectedItem != null && selectedItem.placed) {
            drawFrame(canvas, selectedItem);
        }
    }

    /**
     * Draws no frame; the scale is applied after each item's own transform, so positions and sizes
     * both multiply, e.g. at scale 2 a centre at (100,50) lands at (200,100).
     */
    public void drawToCanvas(Canvas canvas, float scale) {
        drawItems(canvas, scale);
    }

    public final void drawItems(Canvas canvas, float scale) {
        for (Item item : items) {
            // Items that are not placed, have no bitmap or are invisible are skipped.
            if (!item.placed || item.bitmap == null || !item.info.isVisible()) {
                continue;
            }
            Matrix matrix = item.getMatrix();
            matrix.postScale(scale, scale);
            canvas.drawBitmap(item.bitmap, matrix, bitmapPaint);
        }
    }

    /**
     * Outlines the item through its four mapped corners, then draws filled handle circles with
     * marks: delete at top-left, scale at bottom-right, and edit at top-right on a text only,
     * matching the corners that onTouchEvent tests.
     */
    public final void drawFrame(Canvas canvas, Item item) {
        float[] c = item.getCorners();
        Path frame = new Path();
        frame.moveTo(c[0], c[1]);
        frame.lineTo(c[2], c[3]);
        frame.lineTo(c[4], c[5]);
        frame.lineTo(c[6], c[7]);
        frame.close();
        canvas.drawPath(frame, framePaint);

        float r = handleRadius;
        float m = r * 0.45f;
        handlePaint.setColor(0xffe84a5f);
        canvas.drawCircle(c[0], c[1], r, handlePaint);
        canvas.drawLine(c[0] - m, c[1] - m, c[0] + m, c[1] + m, markPaint);
        canvas.drawLine(c[0] - m, c[1] + m, c[0] + m, c[1] - m, markPaint);

        handlePaint.setColor(0xff3a7bd5);
        canvas.drawCircle(c[4], c[5], r, handlePaint);
        canvas.drawCircle(c[4], c[5], m, markPaint);

        if (item.info instanceof TiezhiTextInfo) {
            handlePaint.setColor(0xff2ea86b);
            canvas.drawCircle(c[2], c[3], r, handlePaint);
            canvas.drawLine(c[2] - m, c[3] + m, c[2] + m, c[3] - m, markPaint);
        }
    }
}
