package unnamed;

/**
 * Shape of the single-photo canvas; Ratio_None keeps the photo's own shape (the caller measures it).
 */
public enum RatioType {
    Ratio_None(0f), Ratio_1_1(1f), Ratio_3_4(3f / 4f), Ratio_4_3(4f / 3f), Ratio_16_9(16f / 9f), Ratio_9_16(9f / 16f);

    private final float ratio;

    RatioType(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Width over height; 0 for Ratio_None.
     */
    public float getRatio() {
        return ratio;
    }
}
