package unnamed;

import java.util.HashMap;

/**
 * The parameters a new FilterConfig starts with, one per type its rules read, keyed by
 * FilterType.getCurString(). Each starts at its unchanged value, so a new config's rule changes
 * nothing; the texture and lookup strengths start at full (their parts need a path as well), and
 * the parts a pick turns on (gradient, mask, 3D, colour blend) start at 0 and are raised by the
 * pick.
 */
public class FilterParamStore {

    public static HashMap<String, AdjustConfig> createParams() {
        HashMap<String, AdjustConfig> params = new HashMap<>();

        // face shape (used while face editing is on)
        put(params, FilterType.FACE_GLOBAL, 0f, 1f, 0f, 0.01f);
        put(params, FilterType.FACE_SMALLFACE, 0f, 1f, 0f, 0.01f);
        put(params, FilterType.FACE_BIGEYE, 0f, 1f, 0f, 0.01f);

        // basic adjustments
        put(params, FilterType.BRIGHTNESS, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.CONTRAST, 0f, 2f, 1f, 0.01f);
        put(params, FilterType.SATURATION, 0f, 2f, 1f, 0.01f);
        put(params, FilterType.SHARPEN, 0f, 10f, 0f, 0.1f);
        put(params, FilterType.EXPOSURE, -2f, 2f, 0f, 0.01f);
        put(params, FilterType.BLUR, 0f, 1f, 0f, 0.01f);
        put(params, FilterType.HUE, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.Whitebalance_Temp, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.Whitebalance_Tint, 0f, 5f, 1f, 0.01f);
        put(params, FilterType.Shadowhighlight_Shadow, -200f, 100f, 0f, 1f);
        put(params, FilterType.Shadowhighlight_Hightlight, -100f, 200f, 0f, 1f);

        // black and white mix, haze, hsv, colour multiply, hsl, levels, colour balance
        put(params, FilterType.BW_RED, -2f, 3f, 0f, 0.01f);
        put(params, FilterType.BW_GREEN, -2f, 3f, 0f, 0.01f);
        put(params, FilterType.BW_BLUE, -2f, 3f, 0f, 0.01f);
        put(params, FilterType.BW_CYAN, -2f, 3f, 0f, 0.01f);
        put(params, FilterType.BW_MEGENTA, -2f, 3f, 0f, 0.01f);
        put(params, FilterType.BW_YELLOW, -2f, 3f, 0f, 0.01f);
        put(params, FilterType.HAZE_DISTANCE, -0.5f, 0.5f, 0f, 0.01f);
        put(params, FilterType.HAZE_SLOPE, -0.5f, 0.5f, 0f, 0.01f);
        put(params, FilterType.HAZE_R, 0f, 1f, 1f, 0.01f);
        put(params, FilterType.HAZE_G, 0f, 1f, 1f, 0.01f);
        put(params, FilterType.HAZE_B, 0f, 1f, 1f, 0.01f);
        put(params, FilterType.HSV_RED, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.HSV_GREEN, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.HSV_BLUE, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.HSV_MEGENTA, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.HSV_YELLOW, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.HSV_CYAN, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.COLORM_RED, 0f, 2f, 1f, 0.01f);
        put(params, FilterType.COLORM_GREEN, 0f, 2f, 1f, 0.01f);
        put(params, FilterType.COLORM_BLUE, 0f, 2f, 1f, 0.01f);
        put(params, FilterType.HSL_HUE, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.HSL_SATURATION, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.HSL_LUMINANCE, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.LEVEL_Dark, 0f, 1f, 0f, 0.01f);
        put(params, FilterType.LEVEL_Light, 0f, 1f, 1f, 0.01f);
        put(params, FilterType.LEVEL_GAMMA, 0f, 3f, 1f, 0.01f);
        put(params, FilterType.COLORBALANCE_REDSHIFT, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.COLORBALANCE_GREENSHIFT, -1f, 1f, 0f, 0.01f);
        put(params, FilterType.COLORBALANCE_BLUESHIFT, -1f, 1f, 0f, 0.01f);

        // smoothing
        put(params, FilterType.Bilateral_BlurScale, -100f, 100f, 0f, 1f);
        put(params, FilterType.Bilateral_DistanceFactor, 1f, 20f, 4f, 1f);
        put(params, FilterType.Bilateral_RepeatTime, 1f, 20f, 1f, 1f);
        put(params, FilterType.Beautify, 0f, 1f, 0f, 0.01f);

        // picks: strength of the chosen colour, lookup, texture or effect
        put(params, FilterType.ColorBlend, 0f, 1f, 0f, 0.01f);
        params.put(FilterType.FILTER_LOOKUP.getCurString(), new AdjustConfig(FilterType.FILTER_LOOKUP, 0f, 1f, 0f, 0.01f, 1f));
        put(params, FilterType.Gradient, 0f, 1f, 0f, 0.01f);
        params.put(FilterType.Grain.getCurString(), new AdjustConfig(FilterType.Grain, 0f, 1f, 0f, 0.01f, 1f));
        params.put(FilterType.IFIMAGE.getCurString(), new AdjustConfig(FilterType.IFIMAGE, 0f, 1f, 0f, 0.01f, 1f));
        put(params, FilterType.EMBOSS, 0f, 1f, 0f, 0.01f);
        put(params, FilterType.ThreeD_Effect, 0f, 1f, 0f, 0.01f);
        params.put(FilterType.GLITCH.getCurString(), new AdjustConfig(FilterType.GLITCH, 0f, 1f, 0f, 0.01f, 1f));
        params.put(FilterType.LightLeak.getCurString(), new AdjustConfig(FilterType.LightLeak, 0f, 1f, 0f, 0.01f, 1f));
        put(params, FilterType.MASKILTER, 0f, 1f, 0f, 0.01f);

        // vignette: a texture (VIGNETTE) or a computed one (low, range)
        put(params, FilterType.VIGNETTE, 0f, 1f, 0f, 0.01f);
        put(params, FilterType.VIGNETTE_LOW, 0f, 1f, 0f, 0.01f);
        put(params, FilterType.VIGNETTE_RANGE, 0f, 1f, 0f, 0.01f);

        put(params, FilterType.OTHERCONFIG, 0f, 1f, 0f, 0.01f);
        return params;
    }

    private static void put(HashMap<String, AdjustConfig> params, FilterType type, float min, float max, float defaultValue, float step) {
        params.put(type.getCurString(), new AdjustConfig(type, min, max, defaultValue, step));
    }
}
