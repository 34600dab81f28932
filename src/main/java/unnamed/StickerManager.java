/*
 * Sticker groups from the assets: each folder under sticker/ is a group (its name is the group's
 * name), its images are the stickers in numeric order, and the first image is the group's icon.
 * Read once, then served from memory.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.TreeSet;

public class StickerManager {
    public static final String ROOT = "sticker";
    public static StickerManager instance;

    public ArrayList<CollageListItem> groups = new ArrayList<>();

    public static StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }

    public void loadCollageItems(Context context, CollageDataCallback callback) {
        if (groups.isEmpty()) {
            try {
                // a group is the first path segment (some asset managers list nested files)
                TreeSet<String> names = new TreeSet<>();
                for (String entry : context.getAssets().list(ROOT)) {
                    names.add(entry.split("/")[0]);
                }
                for (String name : names) {
                    TiezhiListInfo group = readGroup(context, name);
                    if (!group.stickers.isEmpty()) {
                        groups.add(group);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        callback.onDataLoaded(groups);
    }

    public final TiezhiListInfo readGroup(Context context, String name) throws IOException {
        TiezhiListInfo group = new TiezhiListInfo();
        group.name = name;
        group.label = name;
        group.sourceType = ItemSource.ASSET;
        String[] files = context.getAssets().list(ROOT + "/" + name);
        // "2.png" before "10.png"
        Arrays.sort(files, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
            }
        });
        for (String file : files) {
            group.stickers.add(new TiezhiData(ROOT + "/" + name + "/" + file));
        }
        if (!group.stickers.isEmpty()) {
            group.imageUrl = "file:///android_asset/" + group.stickers.get(0).path;
        }
        return group;
    }
}
