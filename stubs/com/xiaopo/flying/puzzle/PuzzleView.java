/* Stand-in for the puzzle library's PuzzleView (com.xiaopo.flying.puzzle, not served): lays the pieces of a
 * PuzzleLayout out inside its bounds with padding, corner radius and frame, draws each photo centre-cropped
 * into its area over a colour or bitmap background, selects a piece by touch, and exports the whole view. */
package com.xiaopo.flying.puzzle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import unnamed.CollagePiece;
import unnamed.PuzzlePiece;

public class PuzzleView extends View {

    /** Told when a piece is selected (or null, -1 when the selection is cleared). */
    public interface OnCollagePieceSelectedListener {
        void onCollagePieceSelected(CollagePiece piece, int position);
    }

    /** The same notice under the library's published name. */
    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    protected PuzzleLayout puzzleLayout;
    protected final ArrayList<CollagePiece> pieces = new ArrayList<>();
    protected CollagePiece handlingPiece;

    private OnCollagePieceSelectedListener selectedListener;
    private OnPieceSelectedListener pieceSelectedListener;

    private float piecePaddingDp;
    private float pieceRadius;
    private float frameSizeDp;
    private int frameColor;
    private int bgColor;
    private Bitmap bgBitmap;
    private boolean bgTiled;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int lineColor = 0xFF000000;
    private int selectedLineColor = 0xFF487BF9;
    private int handleBarColor = 0xFF487BF9;
    private int animateDuration = 300;
    private boolean touchEnable = true;

    /** Piece rectangles before the last layout change, and how far the change has been animated (0..1). */
    private ArrayList<RectF> fromRects;
    private float layoutProgress = 1f;
    private ValueAnimator layoutAnimator;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final Matrix drawMatrix = new Matrix();
    private float downX;
    private float downY;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuzzleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnPieceSelectedListener(OnCollagePieceSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.pieceSelectedListener = listener;
    }

    /** Puts the pieces into the areas of a new layout, moving them there over the animate duration. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        if (layoutAnimator != null) {
            layoutAnimator.cancel();
        }
        ArrayList<RectF> before = null;
        if (puzzleLayout != null && getWidth() > 0 && !pieces.isEmpty()) {
            before = new ArrayList<>();
            for (int i = 0; i < pieces.size(); i++) {
                before.add(pieceRect(i));
            }
        }
        puzzleLayout = layout;
        fromRects = before;
        layoutProgress = 1f;
        if (before != null && animateDuration > 0 && layout != null) {
            layoutAnimator = ValueAnimator.ofFloat(0f, 1f);
            layoutAnimator.setDuration(animateDuration);
            layoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    layoutProgress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            layoutProgress = 0f;
            layoutAnimator.start();
        }
        invalidate();
    }

    /** Adds a photo as the next piece. */
    public void addPiece(Bitmap bitmap) {
        pieces.add(new CollagePiece(bitmap, pieces.size()));
        invalidate();
    }

    /** Replaces the photo of piece {@code index}; its rotation and flips stay. */
    public void replace(Bitmap bitmap, int index) {
        if (index >= 0 && index < pieces.size()) {
            pieces.get(index).setBitmap(bitmap);
            invalidate();
        }
    }

    /** Removes every piece. */
    public void clearPieces() {
        pieces.clear();
        handlingPiece = null;
        invalidate();
    }

    /** Whether a piece is selected. */
    public boolean hasPieceSelected() {
        return handlingPiece != null;
    }

    /** Rotates the selected piece by {@code degrees}. */
    public void rotate(float degrees) {
        if (handlingPiece != null) {
            handlingPiece.getTransform().postRotate(degrees);
            invalidate();
        }
    }

    /** Flips the selected piece horizontally. */
    public void flipHorizontally() {
        if (handlingPiece != null) {
            handlingPiece.getTransform().postScale(-1f, 1f);
            invalidate();
        }
    }

    /** Flips the selected piece vertically. */
    public void flipVertically() {
        if (handlingPiece != null) {
            handlingPiece.getTransform().postScale(1f, -1f);
            invalidate();
        }
    }

    /** Sets a background bitmap, repeated when {@code tiled}, otherwise centre-cropped over the view. */
    public void setBgBitmap(Bitmap bitmap, boolean tiled) {
        bgBitmap = bitmap;
        bgTiled = tiled;
        invalidate();
    }

    /** Draws the view, without the selection, into a new bitmap {@code scale} times its size. */
    public Bitmap createBitmap(float scale) {
        int width = Math.max(1, Math.round(getWidth() * scale));
        int height = Math.max(1, Math.round(getHeight() * scale));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.scale(scale, scale);
        drawPuzzle(canvas, false);
        return result;
    }

    public CollagePiece getHandlingPiece() {
        return handlingPiece;
    }

    /** The selected piece, or the first one when none is selected. */
    public CollagePiece getCurrentPiece() {
        if (handlingPiece != null) {
            return handlingPiece;
        }
        return pieces.isEmpty() ? null : pieces.get(0);
    }

    /** A copy of the piece list, typed as the caller's piece name (every piece is a CollagePiece). */
    @SuppressWarnings("unchecked")
    public <T extends PuzzlePiece> ArrayList<T> getAllPiece() {
        return (ArrayList<T>) new ArrayList<PuzzlePiece>(pieces);
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineColor(int color) {
        this.lineColor = color;
        invalidate();
    }

    public void setSelectedLineColor(int color) {
        this.selectedLineColor = color;
        invalidate();
    }

    public void setHandleBarColor(int color) {
        this.handleBarColor = color;
        invalidate();
    }

    /** Gap between pieces in dp. */
    public void setPiecePaddingDp(float dp) {
        this.piecePaddingDp = dp;
        invalidate();
    }

    public float getPiecePaddingDp() {
        return piecePaddingDp;
    }

    /** Corner radius of the pieces in dp. */
    public void setPieceRadianDp(float dp) {
        this.pieceRadius = dp * density();
        invalidate();
    }

    public float getPieceRadianDp() {
        return pieceRadius / density();
    }

    /** Corner radius of the pieces in pixels. */
    public void setPieceRadian(float radius) {
        this.pieceRadius = radius;
        invalidate();
    }

    /** Width in dp of the frame around the whole layout. */
    public void setFrameSizeDp(float dp) {
        this.frameSizeDp = dp;
        invalidate();
    }

    public float getFrameSizeDp() {
        return frameSizeDp;
    }

    /** Colour of the frame band (transparent lets the background show through). */
    public void setFrameColor(int color) {
        this.frameColor = color;
        invalidate();
    }

    public void setBgColor(int color) {
        this.bgColor = color;
        invalidate();
    }

    /** Duration in ms of the move of the pieces when the layout changes. */
    public void setAnimateDuration(int duration) {
        this.animateDuration = duration;
    }

    public void setTouchEnable(boolean enable) {
        this.touchEnable = enable;
        if (!enable && handlingPiece != null) {
            handlingPiece = null;
            invalidate();
        }
    }

    /** Whether photos are fitted whole into their areas instead of centre-cropped. */
    protected boolean fitPieces() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPuzzle(canvas, true);
    }

    private void drawPuzzle(Canvas canvas, boolean withSelection) {
        int width = getWidth();
        int height = getHeight();
        if (bgColor != 0) {
            canvas.drawColor(bgColor);
        }
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            drawBackground(canvas, width, height);
        }
        float frame = frameSizeDp * density();
        if (frameColor != 0 && frame > 0) {
            fillPaint.setShader(null);
            fillPaint.setColor(frameColor);
            canvas.drawRect(0, 0, width, frame, fillPaint);
            canvas.drawRect(0, height - frame, width, height, fillPaint);
            canvas.drawRect(0, frame, frame, height - frame, fillPaint);
            canvas.drawRect(width - frame, frame, width, height - frame, fillPaint);
        }
        if (puzzleLayout == null) {
            return;
        }
        float stroke = density();
        for (int i = 0; i < pieces.size(); i++) {
            RectF rect = pieceRect(i);
            if (rect == null) {
                continue;
            }
            drawPiece(canvas, pieces.get(i), rect);
            if (needDrawLine) {
                linePaint.setColor(lineColor);
                linePaint.setStrokeWidth(stroke);
                canvas.drawRoundRect(rect, pieceRadius, pieceRadius, linePaint);
            }
        }
        if (needDrawOuterLine) {
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(stroke);
            canvas.drawRect(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2, linePaint);
        }
        if (withSelection && handlingPiece != null) {
            RectF rect = pieceRect(pieces.indexOf(handlingPiece));
            if (rect != null) {
                linePaint.setColor(selectedLineColor);
                linePaint.setStrokeWidth(2 * stroke);
                canvas.drawRoundRect(rect, pieceRadius, pieceRadius, linePaint);
                drawHandleBars(canvas, rect, stroke);
            }
        }
    }

    private void drawBackground(Canvas canvas, int width, int height) {
        if (bgTiled) {
            fillPaint.setColor(0xFFFFFFFF);
            fillPaint.setShader(new BitmapShader(bgBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(0, 0, width, height, fillPaint);
            fillPaint.setShader(null);
        } else {
            float scale = Math.max(width / (float) bgBitmap.getWidth(), height / (float) bgBitmap.getHeight());
            drawMatrix.reset();
            drawMatrix.postTranslate(-bgBitmap.getWidth() / 2f, -bgBitmap.getHeight() / 2f);
            drawMatrix.postScale(scale, scale);
            drawMatrix.postTranslate(width / 2f, height / 2f);
            canvas.save();
            canvas.clipRect(0, 0, width, height);
            canvas.drawBitmap(bgBitmap, drawMatrix, bitmapPaint);
            canvas.restore();
        }
    }

    private void drawPiece(Canvas canvas, PuzzlePiece piece, RectF rect) {
        Bitmap bitmap = piece.getBitmap();
        if (bitmap == null || bitmap.isRecycled() || rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        // The photo turned and flipped about its centre, then scaled to cover (or fit) the area.
        RectF turned = new RectF(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f,
                bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        piece.getTransform().mapRect(turned);
        float sx = rect.width() / turned.width();
        float sy = rect.height() / turned.height();
        float scale = fitPieces() ? Math.min(sx, sy) : Math.max(sx, sy);
        drawMatrix.reset();
        drawMatrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        drawMatrix.postConcat(piece.getTransform());
        drawMatrix.postScale(scale, scale);
        drawMatrix.postTranslate(rect.centerX(), rect.centerY());
        canvas.save();
        clipPath.reset();
        clipPath.addRoundRect(rect, pieceRadius, pieceRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        canvas.drawBitmap(bitmap, drawMatrix, bitmapPaint);
        canvas.restore();
    }

    /** Short bars at the middle of each side of the selected piece. */
    private void drawHandleBars(Canvas canvas, RectF rect, float stroke) {
        float half = Math.min(12 * stroke, Math.min(rect.width(), rect.height()) / 4);
        fillPaint.setShader(null);
        fillPaint.setColor(handleBarColor);
        float t = 2 * stroke;
        canvas.drawRect(rect.centerX() - half, rect.top, rect.centerX() + half, rect.top + t, fillPaint);
        canvas.drawRect(rect.centerX() - half, rect.bottom - t, rect.centerX() + half, rect.bottom, fillPaint);
        canvas.drawRect(rect.left, rect.centerY() - half, rect.left + t, rect.centerY() + half, fillPaint);
        canvas.drawRect(rect.right - t, rect.centerY() - half, rect.right, rect.centerY() + half, fillPaint);
    }

    /** Where piece {@code index} is drawn, in view pixels; null when the layout has no area for it. */
    private RectF pieceRect(int index) {
        if (puzzleLayout == null || index < 0 || index >= puzzleLayout.getAreaCount()) {
            return null;
        }
        float padding = piecePaddingDp * density();
        float inset = frameSizeDp * density() + padding / 2;
        float innerWidth = getWidth() - 2 * inset;
        float innerHeight = getHeight() - 2 * inset;
        RectF area = puzzleLayout.getArea(index);
        RectF rect = new RectF(
                inset + area.left * innerWidth + padding / 2,
                inset + area.top * innerHeight + padding / 2,
                inset + area.right * innerWidth - padding / 2,
                inset + area.bottom * innerHeight - padding / 2);
        if (layoutProgress < 1f && fromRects != null && index < fromRects.size() && fromRects.get(index) != null) {
            RectF from = fromRects.get(index);
            float f = layoutProgress;
            rect.set(from.left + (rect.left - from.left) * f, from.top + (rect.top - from.top) * f,
                    from.right + (rect.right - from.right) * f, from.bottom + (rect.bottom - from.bottom) * f);
        }
        return rect;
    }

    private CollagePiece findPiece(float x, float y) {
        for (int i = 0; i < pieces.size(); i++) {
            RectF rect = pieceRect(i);
            if (rect != null && rect.contains(x, y)) {
                return pieces.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    CollagePiece touched = findPiece(event.getX(), event.getY());
                    // A second tap on the selected piece, or a tap outside the pieces, clears the selection.
                    handlingPiece = touched == handlingPiece ? null : touched;
                    notifySelection();
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void notifySelection() {
        int position = handlingPiece == null ? -1 : pieces.indexOf(handlingPiece);
        if (selectedListener != null) {
            selectedListener.onCollagePieceSelected(handlingPiece, position);
        }
        if (pieceSelectedListener != null) {
            pieceSelectedListener.onPieceSelected(handlingPiece, position);
        }
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }
}
