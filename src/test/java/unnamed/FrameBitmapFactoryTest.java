/*
 * Checks the collage layouts FrameBitmapFactory gives for one to nine photos. Every layout has one
 * area per photo. The first layout's areas must also lie inside the unit square, must not overlap
 * and must cover it fully. Robolectric runs the tests so that android.graphics.RectF works off a
 * device.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collage layouts: one area per photo, inside the view, the grids covering it without overlap. */
@RunWith(RobolectricTestRunner.class)
public class FrameBitmapFactoryTest {

    @Test
    public void everyCountGetsGridsWithOneAreaPerPhoto() {
        for (int count = 1; count <= 9; count++) {
            List<FrameBitmap> layouts = FrameBitmapFactory.getLayouts(count);
            assertFalse("no layout for " + count, layouts.isEmpty());
            FrameBitmap grid = layouts.get(0);
            assertEquals(count, grid.getPieceCount());
            float covered = 0;
            for (int i = 0; i < count; i++) {
                RectF area = grid.getArea(i);
                // The bound of 1.0001 leaves room for float rounding at the right and bottom
                // edges.
                assertTrue(area.left >= 0 && area.top >= 0 && area.right <= 1.0001f && area.bottom <= 1.0001f);
                covered += area.width() * area.height();
                for (int j = i + 1; j < count; j++) {
                    // The area is copied because intersect overwrites the rect it is called on.
                    // Areas that only touch meet in a strip thinner than 1e-4, which is not
                    // counted as overlap.
                    RectF other = new RectF(grid.getArea(j));
                    assertFalse("areas overlap", other.intersect(area) && other.width() > 1e-4 && other.height() > 1e-4);
                }
            }
            // Areas that do not overlap and sum to 1 fill the whole square; for four photos, that
            // is four quarters of 0.25 each.
            assertEquals(1f, covered, 1e-3f);
            for (FrameBitmap layout : layouts) {
                assertEquals(count, layout.getPieceCount());
            }
        }
    }

    @Test
    public void fourPhotosStartAsTwoByTwo() {
        FrameBitmap grid = FrameBitmapFactory.getLayouts(4).get(0);
        assertEquals(new RectF(0f, 0f, 0.5f, 0.5f), grid.getArea(0));
        assertEquals(new RectF(0.5f, 0.5f, 1f, 1f), grid.getArea(3));
    }
}
