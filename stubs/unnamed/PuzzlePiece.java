/* Stand-in for the puzzle library's PuzzlePiece (com.xiaopo.flying.puzzle, not served), under the name the
 * single-photo editor uses: one photo of a PuzzleView with its rotation and flips. */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PuzzlePiece {
    private Bitmap bitmap;
    private final int pieceId;
    /** Rotation and flips about the photo's centre, applied before the photo is fitted into its area. */
    private final Matrix transform = new Matrix();

    public PuzzlePiece(Bitmap bitmap, int pieceId) {
        this.bitmap = bitmap;
        this.pieceId = pieceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Position of the piece in its PuzzleView, which is also the index of its photo. */
    public int getPieceId() {
        return pieceId;
    }

    public Matrix getTransform() {
        return transform;
    }
}
