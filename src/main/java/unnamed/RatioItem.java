package unnamed;

import java.util.ArrayList;

/**
 * An aspect ratio in a ratio list: its label, icons (plain and selected) and ratioWidth:ratioHeight
 * (0:0 means free).
 */
public class RatioItem {
    public String name;
    public int iconRes;
    public int selIconRes;
    public int ratioWidth;
    public int ratioHeight;

    public RatioItem(String name, int iconRes, int selIconRes, int ratioWidth, int ratioHeight) {
        this.name = name;
        this.iconRes = iconRes;
        this.selIconRes = selIconRes;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }

    /**
     * The fixed ratios, square first; a free entry is the caller's to add.
     */
    public static ArrayList<RatioItem> getDefaultItems() {
        ArrayList<RatioItem> items = new ArrayList<>();
        items.add(new RatioItem("1:1", Drawables.ratio_ins_1_1, Drawables.ratio_ins_1_1_sel, 1, 1));
        items.add(new RatioItem("4:5", Drawables.ratio_4_5, Drawables.ratio_4_5_sel, 4, 5));
        items.add(new RatioItem("3:4", Drawables.ratio_3_4, Drawables.ratio_3_4_sel, 3, 4));
        items.add(new RatioItem("4:3", Drawables.ratio_4_3, Drawables.ratio_4_3_sel, 4, 3));
        items.add(new RatioItem("2:3", Drawables.ratio_2_3, Drawables.ratio_2_3_sel, 2, 3));
        items.add(new RatioItem("3:2", Drawables.ratio_3_2, Drawables.ratio_3_2_sel, 3, 2));
        items.add(new RatioItem("9:16", Drawables.ratio_9_16, Drawables.ratio_9_16_sel, 9, 16));
        items.add(new RatioItem("16:9", Drawables.ratio_16_9, Drawables.ratio_16_9_sel, 16, 9));
        return items;
    }
}
