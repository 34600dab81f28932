package unnamed;

/** Colours and flags a themed control is drawn with; ColorAdjuster derives them from one colour. */
public interface ColorProvider {
    boolean isEnabled();

    boolean isChecked();

    int getHighlightColor(int originColor);

    int getShadowColor(int originColor);
}
