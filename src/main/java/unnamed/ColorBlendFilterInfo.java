package unnamed;

import android.graphics.Color;

/**
 * A colour blended into every pixel (FilterConfig.enableBlendColor). red, green and blue run from
 * 0 to 1; colorValue/blendRatio/blendMode and getRed/getGreen/getBlue are other names of them.
 * pixelBlendOff (blendFlag, noBlend) picks the colour without turning the pixel blend on.
 */
public class ColorBlendFilterInfo extends BaseFilterInfo {
    public float red = 0f;
    public float green = 0f;
    public float blue = 0f;
    public boolean pixelBlendOff = false;

    public ColorBlendFilterInfo() {
        filterType = FilterType.ColorBlend;
    }

    public float red() {
        return red;
    }

    public float green() {
        return green;
    }

    public float blue() {
        return blue;
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public float colorValue() {
        return red;
    }

    public float blendRatio() {
        return green;
    }

    public float blendMode() {
        return blue;
    }

    public boolean getBlendFlag() {
        return pixelBlendOff;
    }

    public boolean getNoBlend() {
        return pixelBlendOff;
    }

    /** The colour as an opaque ARGB int, for the item's swatch. */
    public int getColor() {
        return Color.rgb(Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
    }
}
