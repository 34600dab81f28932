package unnamed;

/** Another name of EffectParams. */
public class BlurOptions extends EffectParams {
}
