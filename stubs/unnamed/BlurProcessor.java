/* The Blurry blur library under the code's names (outside library, own replacement): CPU box blur of a scaled copy. */
package unnamed;

/** Another name of BitmapEffects (blur(context, bitmap, params)). */
public class BlurProcessor extends BitmapEffects {
}
