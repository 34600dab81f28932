package unnamed;

import java.util.ArrayList;

/** A colour group of ColorFilterSource: its name, swatch colour, background and filters. */
public class ColorGroupInfo {
    public String groupName = "";
    public int groupColor = 0;
    public int backgroundResId = 0;
    public ArrayList<BaseFilterInfo> filterList = new ArrayList<>();
}
