package unnamed;

/** Another name of BitmapEffects (blur(context, bitmap, params)). */
public class BlurProcessor extends BitmapEffects {
}
