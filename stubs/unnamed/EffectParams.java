/* The Blurry blur library under the code's names (outside library, own replacement): CPU box blur of a scaled copy. */
package unnamed;

/** Blur settings: the size the picture is scaled to before blurring, and the blur radius in pixels of that size. */
public class EffectParams {
    public int radius;
    public int width;
    public int height;
}
