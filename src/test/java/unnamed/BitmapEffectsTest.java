package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The blur behind collage backgrounds and the focus-blur screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapEffectsTest {

    @Test
    public void blurScalesToTheGivenSizeAndSoftensEdgesOnly() {
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                source.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
            }
        }
        BlurOptions options = new BlurOptions();
        options.radius = 2;
        options.width = 20;
        options.height = 10;

        Bitmap blurred = BlurUtil.blur(null, source, options);

        assertEquals(20, blurred.getWidth());
        assertEquals(10, blurred.getHeight());
        assertEquals(Color.BLACK, blurred.getPixel(0, 5));
        assertEquals(Color.WHITE, blurred.getPixel(19, 5));
        int edge = Color.red(blurred.getPixel(10, 5));
        assertTrue("edge " + edge, edge > 60 && edge < 200);
        assertEquals(255, Color.alpha(blurred.getPixel(10, 5)));
    }
}
