package unnamed;

import android.content.Context;

import com.pelbezo.kunicam.activity.PhotoShareActivity;

import java.io.File;
import java.util.ArrayList;

import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.SavePhotoUtil;

/**
 * The filter packs the collage panels and the store list, built fresh on every call from
 * FilterData's catalogue and ColorFilterSource's gradients; and what the collage editors do with a
 * saved picture (media scan, share screen).
 */
public class FilterListFactory {

    /** The packs of one kind; empty for a kind that has none. */
    public static ArrayList<CollageListItem> getFilterList(FilterType type) {
        ArrayList<CollageListItem> list = new ArrayList<>();
        ArrayList<FilterItem> packs;
        switch (type) {
            case FILTER_LOOKUP:
                packs = FilterData.lookupPacks();
                break;
            case LightLeak:
                packs = FilterData.leakPacks();
                break;
            case Grain:
                packs = FilterData.dustPacks();
                break;
            case ThreeD_Effect:
                packs = FilterData.threeDPacks();
                break;
            case Gradient:
                packs = gradientPacks();
                break;
            default:
                packs = new ArrayList<>();
        }
        list.addAll(packs);
        return list;
    }

    public static ArrayList<CollageListItem> createFilterList(FilterType type) {
        return getFilterList(type);
    }

    /** The first pack of a kind, or null when there is none. */
    public static CollageListItem findFilter(FilterType type) {
        ArrayList<CollageListItem> list = getFilterList(type);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Tells the media store about a saved picture, so galleries list it. */
    public static void scanFile(Context context, File file) {
        SavePhotoUtil.scanPhotos(file.getAbsolutePath(), context);
    }

    /** Opens the share screen on a saved picture. */
    public static void showResult(Context context, File file) {
        PhotoShareActivity.launch(context, file);
    }

    public static void share(Context context, File file) {
        showResult(context, file);
    }

    /** ColorFilterSource's gradients as one pack, named and locked as the catalogue has them. */
    private static ArrayList<FilterItem> gradientPacks() {
        ArrayList<FilterItem> packs = new ArrayList<>();
        FilterItem gradient = new FilterItem();
        gradient.title = "GRADIENT";
        gradient.name = gradient.title;
        gradient.label = gradient.title;
        gradient.filterType = FilterType.Gradient;
        for (BaseFilterInfo f : ColorFilterSource.Companion.getGradientFilters(BaseApplication.context)) {
            f.name = gradient.title;
            gradient.filters.add(f);
        }
        packs.add(gradient);
        return packs;
    }
}
