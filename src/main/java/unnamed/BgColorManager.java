/*
 * Holds the collage background choices: a lazily built palette of solid colours and a list of
 * image background groups parsed from JSON. One shared instance keeps both in mutable fields, so
 * every caller sees the same lists. loadBackgroundItems runs loadLocal when the image list is
 * empty, parsing JSON stored in shared preferences or else a bundled asset file. refreshInternal
 * then hands the list to a callback and, after two days or when forced, takes fresh JSON from
 * remote config, stores it and reparses, all on the calling thread.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

//自定义拼板背景页面中的带颜色的背景
public class BgColorManager {
    public static BgColorManager instance;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static BgColorManager getInstance() {
        if (instance == null) {
            synchronized (BgColorManager.class) {
                if (instance == null) instance = new BgColorManager();
            }
        }
        return instance;
    }

    /**
     * Shared-preferences key for the last JSON taken from remote config; loadLocal prefers it over
     * the bundled asset.
     */
    public static String onlineKey = "BG_REQUEST_ONLINE_KEY";
    /**
     * Shared-preferences key for the time in milliseconds of the last remote refresh; a missing
     * value reads as 0.
     */
    public static String lastTimeKey = "BG_REQUEST_LASTTIME";
    /**
     * Held weakly so this long-lived instance does not keep a callback alive; each refreshInternal
     * call replaces it.
     */
    public WeakReference<CollageDataCallback> listener;
    /**
     * Image groups from the latest fully successful parseJson; replaced as a whole, never merged.
     */
    public ArrayList<CollageListItem> bgList = new ArrayList<>();
    /**
     * Null until the first addColor creates it; getColorItems uses null to decide whether the
     * palette still needs filling.
     */
    public StoreItem colorGroup;
    public FileCache fileCache = new FileCache(BaseActivity.curActivity, "collagebg");

    /**
     * The first call also creates the colour group with its icon and name and preloads that name.
     * Nothing checks for repeats, so a colour passed twice is stored twice.
     */
    public final void addColor(int intcolor, String label) {
        BackgroundItem item = BackgroundItem.create(label, "", ItemSource.ASSET, intcolor);
        if (colorGroup == null) {
            colorGroup = createAssetGroup("icon_color.png");
            colorGroup.name = "collagebg color";
            ResourceManager.getInstance().preload(colorGroup.name);
        }
        colorGroup.items.add(item);
    }

    public final StoreItem createAssetGroup(String image) {
        String path = String.format(Locale.getDefault(), "collage/collagebg/%s", image);
        StoreItem group = new StoreItem();
        group.imageUrl = "file:///android_asset/" + path;
        group.sourceType = ItemSource.ASSET;
        return group;
    }

    /**
     * Fills the palette on the first call only; later calls return the same live list without
     * adding colours again.
     */
    public ArrayList<CollageItem> getColorItems() {
        if (colorGroup == null) {
            addDefaultColors();
        }
        return colorGroup.items;
    }

    /**
     * Items come either from an explicit listArray or, when that is missing or empty, from a count
     * of numbered images.
     */
    public final StoreItem parseGroup(Context context, JSONObject içerik) {
        StoreItem group = new StoreItem();
        group.name = JsonUtil.getString(içerik, "infoId", "");
        JsonUtil.getInt(içerik, "listCount", 0);
        group.label = JsonUtil.getString(içerik, "infoName", "");
        // The zip path always takes the network-style relative form, whatever restype says.
        group.zipPath = "collagebg/" + group.label + "/zip.zip";
        String type = JsonUtil.getString(içerik, "restype", "");
        if (type.equals("asset")) {
            ResourceManager.getInstance().preload(group.getName());
            group.sourceType = ItemSource.ASSET;
            group.imageUrl = "file:///android_asset/collage/collagebg/" + group.label + "/icon.jpg";
            group.summary = "file:///android_asset/collage/collagebg/" + group.label + "/bigimage.jpg";
        } else {
            group.sourceType = ItemSource.NETWORK;
            group.imageUrl = "collagebg/" + group.label + "/icon.jpg";
            group.summary = "collagebg/" + group.label + "/bigimage.jpg";
        }
        boolean tiled = JsonUtil.getBoolean(içerik, "isTiledImage");
        // Tiling in the count-based branch comes from this value, true when the field is absent.
        boolean bTiled = JsonUtil.getBoolean(içerik, "isTiledImage", true);

        // Matched case-insensitively: pro gives LOCK_PRO, watchad gives LOCK_WATCHADVIDEO and
        // stores UnlockDay (default 3) in priority, and anything else or no field gives USE.
        String lockstate = JsonUtil.getStringOrNull(içerik, "LockState");
        if (lockstate != null && lockstate.toLowerCase().equals("pro")) {
            group.loadPolicy = AdLockType.LOCK_PRO;
        } else if (lockstate != null && lockstate.toLowerCase().equals("watchad")) {
            group.loadPolicy = AdLockType.LOCK_WATCHADVIDEO;
            group.priority = JsonUtil.getInt(içerik, "UnlockDay", 3);
        }else {
            group.loadPolicy = AdLockType.USE;
        }

        JSONArray listArray = JsonUtil.getJsonArray(içerik, "listArray");
        int count = JsonUtil.getInt(içerik, "listCount",0);
        if (listArray != null && listArray.length() > 0) {
            // Numbering follows array position from 1: index 0 becomes label "Wood 1" and file
            // bg_1.jpg. An entry that getJsonObject returns as null is skipped but still uses up
            // its number.
            for (int j = 0; j <= listArray.length(); j++) {
                JSONObject item = JsonUtil.getJsonObject(listArray, j);
                if (item != null) {
                    BackgroundItem bgItem = new BackgroundItem();
                    bgItem.label = group.label + " " + (j + 1);
                    bgItem.name = JsonUtil.getString(item, "infoId", "");
                    bgItem.tiled = JsonUtil.getBoolean(item, "isTiledImage", true);
                    if (type.equals("asset")) {
                        bgItem.sourceType = ItemSource.ASSET;
                        bgItem.imageUrl = "file:///android_asset/collage/collagebg/" + group.label + "/bg_" + (j + 1) + ".jpg";
                        bgItem.localPath = "collage/collagebg/" + group.label + "/bg_" + (j + 1) + ".jpg";
                    } else {
                        bgItem.sourceType = ItemSource.NETWORK;
                        bgItem.imageUrl = "collagebg/" + group.label + "/bg_" + (j + 1) + ".jpg";
                        // Network items keep a File.separator path such as /Wood/bg_1.jpg on
                        // Android, while asset items keep one relative to the assets root.
                        bgItem.localPath = File.separator + group.label + File.separator + "bg_" + (j + 1) + ".jpg";
                    }
                    group.items.add(bgItem);
                }
            }
        }else {
            // Makes items 1 to count, named idPrefix plus the number; a count of 0 or less, or a
            // missing one, leaves the group empty.
            if(count > 0){
                for (int j = 1; j <= count; j++) {
                    BackgroundItem bgItem = new BackgroundItem();
                    bgItem.label = group.label + " " + j;
                    bgItem.name = group.idPrefix + j;
                    if (tiled) {
                        bgItem.tiled = bTiled;
                    } else {
                        bgItem.tiled = bTiled;
                    }
                    if (type.equals("asset")) {
                        bgItem.sourceType = ItemSource.ASSET;
                        bgItem.imageUrl = "file:///android_asset/collage/collagebg/" + group.label + "/bg_" + j + ".jpg";
                        bgItem.localPath = "collage/collagebg/" + group.label + "/bg_" + j + ".jpg";
                    } else {
                        bgItem.sourceType = ItemSource.NETWORK;
                        bgItem.imageUrl = "collagebg/" + group.label + "/bg_" + j + ".jpg";
                        bgItem.localPath = File.separator + group.label + File.separator + "bg_" + j + ".jpg";
                    }
                    group.items.add(bgItem);
                }
            }
        }
        return group;
    }

    /**
     * Returns the live list, so callers see later refreshes and any change they make reaches this
     * instance.
     */
    public ArrayList<CollageListItem> getList() {
        return bgList;
    }

    /**
     * The blur group is rebuilt and preloaded on every call and always comes first, ahead of the
     * current image groups.
     */
    public ArrayList<CollageListItem> getListWithBlur() {
        ArrayList<CollageListItem> list = new ArrayList<>();
        StoreItem group = createAssetGroup("collage_icon_blur.png");
        group.style = StoreItem.BackgroundStyle.Blur;
        group.name = "collagebg blurid";
        group.label = "Blur";
        ResourceManager.getInstance().preload(group.name);
        list.add(group);
        list.addAll(bgList);
        return list;
    }

    /**
     * Appends the palette in display order, each colour opaque 0xffRRGGBB with its RGB hex as
     * label; calling it again would append everything a second time.
     */
    public final void addDefaultColors() {
        addColor(0xffffffff, "FFFFFF");
        addColor(0xff000000, "000000");

        addColor(0xffef9286, "EF9286");
        addColor(0xffeacfa2, "EACFA2");
        addColor(0xfff2e07c, "F2E07C");
        addColor(0xffa3edae, "A3EDAE");
        addColor(0xff89dce5, "89DCE5");
        addColor(0xffcd98e5, "CD98E5");

        addColor(0xffe5e5e7, "E5E5E7");
        addColor(0xffc1c6ca, "C1C6CA");
        addColor(0xff9da1a4, "9DA1A4");
        addColor(0xff000000, "000000");

        addColor(0xffd3ccc6, "D3CCC6");
        addColor(0xffb3adac, "B3ADAC");
        addColor(0xffa68f87, "A68F87");
        addColor(0xff928179, "928179");
        addColor(0xffb38c6f, "B38C6F");
        addColor(0xff6f4b3d, "6F4B3D");

        addColor(0xffe5e6fa, "E5E6FA");
        addColor(0xffd0c0d7, "D0C0D7");
        addColor(0xffcca6bf, "CCA6BF");
        addColor(0xffa69abe, "A69ABE");
        addColor(0xffa37bb8, "A37BB8");
        addColor(0xffcd77fe, "CD77FE");
        addColor(0xffbc54ef, "BC54EF");
        addColor(0xff986ef2, "986EF2");

        addColor(0xffebf7f7, "EBF7F7");
        addColor(0xffc1e4e8, "C1E4E8");
        addColor(0xffa7eee6, "A7EEE6");
        addColor(0xffa0d8ef, "A0D8EF");
        addColor(0xff84a2d4, "84A2D4");
        addColor(0xff27caff, "27CAFF");
        addColor(0xff1673ff, "1673FF");
        addColor(0xff1d50a3, "1D50A3");

        addColor(0xffe0ebaf, "E0EBAF");
        addColor(0xffc8dc69, "C8DC69");
        addColor(0xffabcf53, "ABCF53");
        addColor(0xff93ca76, "93CA76");
        addColor(0xff19d2b2, "19D2B2");
        addColor(0xff00a597, "00A597");
        addColor(0xff00a381, "00A381");
        addColor(0xff006e55, "006E55");

        addColor(0xfff2f3b1, "F2F3B1");
        addColor(0xfff9e58c, "F9E58C");
        addColor(0xfffcd675, "FCD675");
        addColor(0xfff6b978, "F6B978");
        addColor(0xfff6ac94, "F6AC94");
        addColor(0xfffc9314, "FC9314");
        addColor(0xffef7800, "EF7800");
        addColor(0xffed6801, "ED6801");
        addColor(0xffeb5606, "EB5606");
        addColor(0xfff7511a, "F7511A");
        addColor(0xffffeb01, "FFEB01");
        addColor(0xffffd900, "FFD900");
        addColor(0xfff7b500, "F7B500");
        addColor(0xffe0aa12, "E0AA12");

        addColor(0xfffeeff2, "FEEFF2");
        addColor(0xfff7d5d3, "F7D5D3");
        addColor(0xfff8beba, "F8BEBA");
        addColor(0xfff2a0a2, "F2A0A2");
        addColor(0xffe597b1, "E597B1");
        addColor(0xffef827d, "EF827D");
        addColor(0xffeb6d71, "EB6D71");
        addColor(0xffeb6fa5, "EB6FA5");

        addColor(0xffe95295, "E95295");
        addColor(0xfffe4f88, "FE4F88");
        addColor(0xffe85464, "E85464");
        addColor(0xffe80030, "E80030");
        addColor(0xffff0000, "FF0000");
        addColor(0xffa52141, "A52141");
        addColor(0xffb90000, "B90000");

    }

    /**
     * Always ensures the palette, then parses image groups only when none are loaded: stored
     * remote JSON first, the bundled collage_bg.json when nothing is stored. Errors are printed
     * and leave the lists as they were.
     */
    public void loadLocal() {
        getColorItems();
        try {
            if (bgList.size() == 0) {

                String json = NewSharedPreferencesUtil.getStr(BaseActivity.curActivity, onlineKey, "");
                if (json.length() == 0) json = AssetReader.readAsset(BaseActivity.curActivity, "collage/collagebg/collage_bg.json");

                parseJson(BaseActivity.curActivity, json);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses into a temporary list so bgList changes only after every entry has parsed; one bad
     * entry, such as a non-object, aborts the parse and keeps the old list.
     */
    public final void parseJson(Context context, String json) {
        ArrayList<CollageListItem> parsed = new ArrayList<>();
        try {
            JSONObject içerik = new JSONObject(json);
            JSONArray array = JsonUtil.getJsonArray(içerik, "data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = (JSONObject) array.get(i);
                StoreItem group = parseGroup(context, item);
                parsed.add(group);
            }
            bgList.clear();
            bgList.addAll(parsed);
        } catch (Throwable e) {
            e.printStackTrace();
            // With nothing loaded, falls back once to the bundled JSON; the text comparison stops
            // recursion when the bundled file is itself the text that just failed.
            if (bgList.isEmpty()) {
                try {
                    String assetJson = AssetReader.readAsset(context, "collage/collagebg/collage_bg.json");
                    if (assetJson != null && !assetJson.equals(json)) parseJson(context, assetJson);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    public void loadBackgroundItems(Context context, boolean bg, CollageDataCallback l) {
        if (bgList.isEmpty()) loadLocal();
        refreshInternal(context, false, bg, l);
    }

    public void refreshInternal(Context context, boolean force, boolean bg, CollageDataCallback l) {
        if (l == null)
            listener = null;
        else
            listener = new WeakReference<CollageDataCallback>(l);
        try {
            // Cached data goes out at once only when not forced and something is loaded; bg picks
            // the list that starts with the blur group.
            if (l != null && !force && bgList.size() > 0) {
                if (bg) listener.get().onDataLoaded(getListWithBlur());
                else listener.get().onDataLoaded(getList());
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 1000*60*60*24*2f is 172,800,000 ms, two days. With no stored time the difference is the
        // whole clock value, so the first run always refreshes; force skips the check.
        if (System.currentTimeMillis() - NewSharedPreferencesUtil.getLong(context, lastTimeKey, 0) > 1000 * 60 * 60 * 24 * 2f //every 2 days update once
                || force) {

            // With no remote JSON nothing is saved, so the stored time stays old and the next call
            // tries again.
            if (RemoteConfigHelpr.instance().collageBgJson != null && !RemoteConfigHelpr.instance().collageBgJson.isEmpty()) {
                try {
                    String content = RemoteConfigHelpr.instance().collageBgJson;

                    // Time and text are stored before parsing, so malformed remote JSON is still
                    // kept and not retried for two days; a later loadLocal fails on it and falls
                    // back to the bundled file.
                    NewSharedPreferencesUtil.setLong(context, lastTimeKey, System.currentTimeMillis());
                    NewSharedPreferencesUtil.setStr(context, onlineKey, content);
                    parseJson(context, content);
                    // The callback may run twice in one call, first with cached data and again
                    // here, and only while it is still reachable.
                    if (listener != null && listener.get() != null) {
                        if (bg) listener.get().onDataLoaded(getListWithBlur());
                        else listener.get().onDataLoaded(getList());
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }


        }
    }
}
