package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** How a colour or texture is blended over the photo: its label and its name in a rule. */
public enum BlendMode {
    SOFTLIGHT("Soft Light", "softlight"),
    COLOR("Color", "color"),
    ADD("Add", "add"),
    LIGHTEN("Lighten", "lighten"),
    HARDLIGHT("Hard Light", "hardlight"),
    OVERLAY("Overlay", "overlay"),
    SCREEN("Screen", "screen"),
    COLORDODGE("Color Dodge", "colordodge"),
    VIVIDLIGHT("Vivid Light", "vividlight"),
    ADDREV("Add Rev", "addrev"),
    DARKEN("Darken", "darken"),
    MIX("Mix", "mix");

    private final String typeName;
    private final String enumString;

    BlendMode(String typeName, String enumString) {
        this.typeName = typeName;
        this.enumString = enumString;
    }

    /** The label shown on the blend buttons. */
    public String getBlendTypeName() {
        return typeName;
    }

    /** The mode's name in a filter rule. */
    public String getEnumString() {
        return enumString;
    }

    /** Every mode, in the order the blend list shows them. */
    public static ArrayList<BlendMode> getBlendTypeList() {
        return new ArrayList<>(Arrays.asList(values()));
    }
}
