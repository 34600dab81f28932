/*
 * Builds the filter packs by hand. pack creates a titled pack with its type and lock, fill copies
 * the pack's title and lock into each filter, and lookup, leak and dust add each kind's asset
 * path. The pack builders make new objects on every call, so the three editor-tab lists are built
 * once and cached in static fields. cameraFilters and the callers of the pack builders get fresh
 * lists each time. The cached lists are shared, so a change one caller makes to them is seen by
 * every later caller.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The filter catalogue: the lookup, light leak, dust and 3D packs (images under assets/lookup,
 * assets/lightleak and assets/dust) and the adjustments. Every filter of a pack is unlocked under
 * the pack's title; the packs after the first of each kind need a rewarded ad (or the unlock-all
 * purchase). The editor's tabs show the lists kept here; the camera strip and the collage panels
 * get lists of their own.
 */
public class FilterData {
    /**
     * Shared instance through which callers reach cameraFilters, the one list method that is not
     * static.
     */
    public static final FilterData instance = new FilterData();

    /**
     * Null until its getter first runs; the getters are synchronized on the class lock, so two
     * threads cannot both build the same list.
     */
    private static ArrayList<BaseFilterInfo> filterList;
    private static ArrayList<BaseFilterInfo> leakList;
    private static ArrayList<BaseFilterInfo> adjustList;
    private static ArrayList<BaseFilterInfo> dustList;

    /** The camera strip: the lookups, light leaks and dusts. */
    public ArrayList<BaseFilterInfo> cameraFilters() {
        ArrayList<BaseFilterInfo> list = new ArrayList<>();
        for (FilterItem pack : lookupPacks()) {
            addFilters(list, pack);
        }
        for (FilterItem pack : leakPacks()) {
            addFilters(list, pack);
        }
        for (FilterItem pack : dustPacks()) {
            addFilters(list, pack);
        }
        return list;
    }

    /** The editor's lookup tab. */
    public static synchronized ArrayList<BaseFilterInfo> getFilterList() {
        if (filterList == null) {
            filterList = new ArrayList<>();
            for (FilterItem pack : lookupPacks()) {
                addFilters(filterList, pack);
            }
        }
        return filterList;
    }

    /** The editor's light leak tab. */
    public static synchronized ArrayList<BaseFilterInfo> getLeakList() {
        if (leakList == null) {
            leakList = new ArrayList<>();
            for (FilterItem pack : leakPacks()) {
                addFilters(leakList, pack);
            }
        }
        return leakList;
    }

    /** The editor's dust tab. */
    public static synchronized ArrayList<BaseFilterInfo> getDustList() {
        if (dustList == null) {
            dustList = new ArrayList<>();
            for (FilterItem pack : dustPacks()) {
                addFilters(dustList, pack);
            }
        }
        return dustList;
    }

    /** The editor's adjust tab: one item per parameter its slider changes. */
    public static synchronized ArrayList<BaseFilterInfo> getAdjustList() {
        if (adjustList == null) {
            adjustList = new ArrayList<>();
            addAdjust(adjustList, FilterType.BRIGHTNESS, "Brightness");
            addAdjust(adjustList, FilterType.CONTRAST, "Contrast");
            addAdjust(adjustList, FilterType.SATURATION, "Saturation");
            addAdjust(adjustList, FilterType.EXPOSURE, "Exposure");
            addAdjust(adjustList, FilterType.SHARPEN, "Sharpen");
            addAdjust(adjustList, FilterType.HUE, "Hue");
            addAdjust(adjustList, FilterType.Whitebalance_Temp, "Temperature");
            addAdjust(adjustList, FilterType.Whitebalance_Tint, "Tint");
            addAdjust(adjustList, FilterType.Shadowhighlight_Shadow, "Shadows");
            addAdjust(adjustList, FilterType.Shadowhighlight_Hightlight, "Highlights");
            addAdjust(adjustList, FilterType.VIGNETTE, "Vignette");
        }
        return adjustList;
    }

    static ArrayList<FilterItem> lookupPacks() {
        ArrayList<FilterItem> packs = new ArrayList<>();
        FilterItem film = pack("FILM", FilterType.FILTER_LOOKUP, AdLockType.USE);
        FilterItem paris = pack("Paris", FilterType.FILTER_LOOKUP, AdLockType.LOCK_WATCHADVIDEO);
        // One loop fills both packs, and each pack still gets its own filters in order, film1 to
        // film4 and paris1 to paris4.
        for (int i = 1; i <= 4; i++) {
            film.filters.add(lookup(film, "film" + i, "Film " + i));
            paris.filters.add(lookup(paris, "paris" + i, "Paris " + i));
        }
        packs.add(film);
        packs.add(paris);
        return packs;
    }

    static ArrayList<FilterItem> leakPacks() {
        ArrayList<FilterItem> packs = new ArrayList<>();
        FilterItem light = pack("LIGHT", FilterType.LightLeak, AdLockType.USE);
        for (int i = 1; i <= 4; i++) {
            light.filters.add(leak(light, "leak" + i, "Light " + i));
        }
        FilterItem flare = pack("FLARE", FilterType.LightLeak, AdLockType.LOCK_WATCHADVIDEO);
        for (int i = 1; i <= 2; i++) {
            flare.filters.add(leak(flare, "flare" + i, "Flare " + i));
        }
        packs.add(light);
        packs.add(flare);
        return packs;
    }

    static ArrayList<FilterItem> dustPacks() {
        ArrayList<FilterItem> packs = new ArrayList<>();
        FilterItem dust = pack("DUST", FilterType.Grain, AdLockType.USE);
        for (int i = 1; i <= 3; i++) {
            dust.filters.add(dust(dust, "dust" + i, "Dust " + i));
        }
        FilterItem grain = pack("GRAIN", FilterType.Grain, AdLockType.LOCK_WATCHADVIDEO);
        for (int i = 1; i <= 2; i++) {
            grain.filters.add(dust(grain, "grain" + i, "Grain " + i));
        }
        packs.add(dust);
        packs.add(grain);
        return packs;
    }

    /** The 3D modes, shown over the photo's thumbnail. */
    static ArrayList<FilterItem> threeDPacks() {
        ArrayList<FilterItem> packs = new ArrayList<>();
        // value holds the mode index 0 to 7 while the labels count from 1, so index 0 is labelled
        // "3D 1".
        FilterItem threeD = pack("3D", FilterType.ThreeD_Effect, AdLockType.USE);
        for (int i = 0; i < 8; i++) {
            ThreeDFilterInfo f = new ThreeDFilterInfo();
            f.value = i;
            fill(f, threeD, "threed" + i, "3D " + (i + 1));
            threeD.filters.add(f);
        }
        packs.add(threeD);
        return packs;
    }

    private static FilterItem pack(String title, FilterType type, AdLockType lock) {
        FilterItem pack = new FilterItem();
        pack.title = title;
        // Title, name and label are the same string for every pack built here.
        pack.name = title;
        pack.label = title;
        pack.filterType = type;
        pack.loadPolicy = lock;
        return pack;
    }

    private static void fill(BaseFilterInfo f, FilterItem pack, String filterName, String label) {
        f.filterName = filterName;
        f.label = label;
        // Each filter's name is its pack's title and its loadPolicy is its pack's lock, so the
        // filter carries the same lock as its pack.
        f.name = pack.title;
        f.loadPolicy = pack.loadPolicy;
    }

    private static LookupFilterInfo lookup(FilterItem pack, String file, String label) {
        LookupFilterInfo f = new LookupFilterInfo();
        fill(f, pack, file, label);
        // Path relative to the assets folder, for example "lookup/film1.png".
        f.lookupPath = "lookup/" + file + ".png";
        return f;
    }

    private static LightLeakFilterInfo leak(FilterItem pack, String file, String label) {
        LightLeakFilterInfo f = new LightLeakFilterInfo();
        fill(f, pack, file, label);
        f.lightLeakPath = "lightleak/" + file + ".png";
        f.imageUrl = "file:///android_asset/" + f.lightLeakPath;
        return f;
    }

    private static DustFilterInfo dust(FilterItem pack, String file, String label) {
        DustFilterInfo f = new DustFilterInfo();
        fill(f, pack, file, label);
        f.dustPath = "dust/" + file + ".png";
        f.imageUrl = "file:///android_asset/" + f.dustPath;
        return f;
    }

    private static void addAdjust(ArrayList<BaseFilterInfo> list, FilterType type, String label) {
        AdjustFilterInfo f = new AdjustFilterInfo();
        f.filterType = type;
        // filterName and name both come from the type's string; label is only the text that is
        // shown.
        f.filterName = type.getCurString();
        f.name = type.getCurString();
        f.label = label;
        list.add(f);
    }

    private static void addFilters(ArrayList<BaseFilterInfo> list, FilterItem pack) {
        for (CollageItem item : pack.filters) {
            // pack.filters holds CollageItem, so each entry is cast; every entry the builders here
            // add is a BaseFilterInfo.
            list.add((BaseFilterInfo) item);
        }
    }
}
