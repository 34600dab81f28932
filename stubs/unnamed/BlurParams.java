/* The Blurry blur library under the code's names (outside library, own replacement): CPU box blur of a scaled copy. */
package unnamed;

/** Another name of EffectParams. */
public class BlurParams extends EffectParams {
}
