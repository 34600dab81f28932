package unnamed;

/**
 * One adjustable parameter of a FilterConfig: its range (min..max, moved in steps of step), the
 * value that leaves the photo unchanged (defaultValue) and the current value. The panels read the
 * same record under other names: minValue/minLength = min, maxValue/maxLength = max,
 * mid/baseValue/minOffset = defaultValue, stepValue/maxOffset = step, currentValue/intensity/
 * curValue = value, filterType = type. index is the position of the parameter's part in the last
 * built rule (-1: not in it) and paramIndex its argument within that part; extraX..extraW are the
 * trailing arguments of a texture blend.
 */
public class AdjustConfig {
    public FilterType type = FilterType.FILTER_NONE;
    public float min = 0f;
    public float max = 1f;
    public float defaultValue = 0f;
    public float step = 0.01f;
    public float value = 0f;
    public int index = -1;
    public int paramIndex = -1;
    public float extraX = 0f;
    public float extraY = 0f;
    public float extraZ = 0f;
    public float extraW = 0f;

    public AdjustConfig() {
    }

    /** A parameter that starts at its unchanged value. */
    public AdjustConfig(FilterType type, float min, float max, float defaultValue, float step) {
        this(type, min, max, defaultValue, step, defaultValue);
    }

    public AdjustConfig(FilterType type, float min, float max, float defaultValue, float step, float value) {
        this.type = type;
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.step = step;
        this.value = value;
    }

    public float getMinValue() {
        return min;
    }

    public float getMinLength() {
        return min;
    }

    public float getMaxValue() {
        return max;
    }

    public float getMaxLength() {
        return max;
    }

    public float getMid() {
        return defaultValue;
    }

    public float getBaseValue() {
        return defaultValue;
    }

    public float getMinOffset() {
        return defaultValue;
    }

    public float getStepValue() {
        return step;
    }

    public float getMaxOffset() {
        return step;
    }

    public float getCurrentValue() {
        return value;
    }

    public void setCurrentValue(float currentValue) {
        value = currentValue;
    }

    public float getIntensity() {
        return value;
    }

    public void setIntensity(float intensity) {
        value = intensity;
    }

    public float getCurValue() {
        return value;
    }

    public FilterType getFilterType() {
        return type;
    }
}
