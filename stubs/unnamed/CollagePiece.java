/* Stand-in for the puzzle library's PuzzlePiece under the name the collage editor uses; every piece a
 * PuzzleView holds is a CollagePiece, so it serves both names. */
package unnamed;

import android.graphics.Bitmap;

public class CollagePiece extends PuzzlePiece {

    public CollagePiece(Bitmap bitmap, int photoIndex) {
        super(bitmap, photoIndex);
    }

    public int getPhotoIndex() {
        return getPieceId();
    }
}
