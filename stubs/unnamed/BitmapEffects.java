/* The Blurry blur library under the code's names (outside library, own replacement): CPU box blur of a scaled copy. */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurred copies of bitmaps, made on the CPU: the source is scaled to params.width x
 * params.height, then box-blurred with params.radius along rows and then columns (edge pixels
 * repeat past the border). a, apply and blur (BlurUtil, BlurProcessor) are one operation.
 */
public class BitmapEffects {

    public static Bitmap blur(Context context, Bitmap source, EffectParams params) {
        int width = params.width;
        int height = params.height;
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        int[] turned = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        blurRows(pixels, turned, width, height, params.radius);
        blurRows(turned, pixels, height, width, params.radius);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    public static Bitmap apply(Context context, Bitmap source, EffectParams params) {
        return blur(context, source, params);
    }

    public static Bitmap a(Context context, Bitmap source, EffectParams params) {
        return blur(context, source, params);
    }

    /**
     * Averages each pixel of every row of `in` (width x height) with the radius pixels on either
     * side, writing the result transposed into `out` (height x width), so two calls blur both ways.
     */
    static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        int window = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + clamp(i, width)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                int leaving = in[row + clamp(x - radius, width)];
                int entering = in[row + clamp(x + radius + 1, width)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int index, int size) {
        return index < 0 ? 0 : (index >= size ? size - 1 : index);
    }
}
