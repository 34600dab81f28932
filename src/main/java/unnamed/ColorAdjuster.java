/*
 * Supplies checked and enabled flags plus two color variants derived in HSV space: a lighter, less
 * saturated highlight and a slightly darker shadow.
 */
package unnamed;

import android.graphics.Color;

public class ColorAdjuster implements ColorProvider {

    public boolean checked;
    public boolean enabled;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getHighlightColor(int originColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(originColor, hsv);
        // Lowers saturation by 0.3 and raises value (brightness) by 0.3; a color at S 0.8, V 0.5
        // becomes S 0.5, V 0.8.
        hsv[1] -= 0.3f;
        hsv[2] += 0.3f;
        return Color.HSVToColor(hsv);
    }

    @Override
    public int getShadowColor(int originColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(originColor, hsv);
        // Darkens only by lowering value by 0.1; hue and saturation are kept.
        hsv[2] -= 0.1f;
        return Color.HSVToColor(hsv);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public ColorAdjuster setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public ColorAdjuster setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
