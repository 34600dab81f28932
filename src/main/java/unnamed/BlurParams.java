package unnamed;

/** Another name of EffectParams. */
public class BlurParams extends EffectParams {
}
