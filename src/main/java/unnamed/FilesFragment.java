/*
 * Shows one album's photos in a three-column grid of square thumbnails and reports taps and long
 * presses to the host activity. The album id travels in the fragment arguments. onAttach takes the
 * host as the Listener, onCreateView builds the grid and asks that listener for the album's
 * photos, and updateItems and reset replace the list the adapter reads. Both click handlers index
 * the same items list that the adapter draws, so their positions line up with the cells.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/** The photo selector's grid of the current album's photos; a tap hands the photo to the activity. */
public class FilesFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the album id that getTagArg reads back.
     */
    private static final String ARG_TAG = "tag";
    /**
     * Used both as the grid's column count and as the divisor for each cell's side.
     */
    private static final int COLUMNS = 3;

    /** The activity hosting the grid: gives the album's photos and gets the tapped one. */
    public interface Listener {
        ArrayList<? extends MediaItem> getAlbumPhotos(String albumId);

        void onMediaItemClicked(String albumId, MediaItem mediaItem);

        void onMediaItemSelected(String albumId, MediaItem mediaItem);
    }

    /**
     * Copy of the photos currently shown; the adapter and both click handlers read only this list.
     */
    public final ArrayList<MediaItem> items = new ArrayList<>();
    public Listener listener;
    public GridView gridView;
    public BaseAdapter adapter;

    /**
     * Fragment arguments are kept by the framework when the fragment is re-created, so the album
     * id survives where a plain field would not.
     */
    public static FilesFragment newInstance(String tag) {
        FilesFragment fragment = new FilesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    public String getTagArg() {
        return getArguments().getString(ARG_TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Listener; otherwise this cast throws ClassCastException
        // when the fragment attaches.
        listener = (Listener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.encrypt_image_grid_fragment, container, false);
        gridView = root.findViewById(ViewIds.encrypt_gridView);
        gridView.setNumColumns(COLUMNS);
        adapter = new PhotoAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onMediaItemClicked(getTagArg(), items.get(position));
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onMediaItemSelected(getTagArg(), items.get(position));
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
        // onAttach runs before onCreateView, so listener is already set when the photos are
        // requested here.
        updateItems(listener.getAlbumPhotos(getTagArg()));
        return root;
    }

    /** Shows these photos in place of the grid's current ones. */
    public void updateItems(ArrayList<? extends MediaItem> photos) {
        // Clearing first makes this a replacement rather than an append; a null list leaves the
        // grid empty.
        items.clear();
        if (photos != null) {
            items.addAll(photos);
        }
        // The adapter is null until onCreateView runs, and onCreateView then fills items from the
        // listener itself.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Empties the grid and scrolls back to the top, before another album's photos come in. */
    public void reset() {
        updateItems(null);
        if (gridView != null) {
            gridView.setSelection(0);
        }
    }

    /** Square cells, each loading its photo's thumbnail (the media store's, else the file). */
    public class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are always ImageViews created below, so this cast holds.
            ImageView cell = (ImageView) convertView;
            if (cell == null) {
                // The side length is a third of the screen width, for example 1080 / 3 = 360
                // pixels for each square cell.
                int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
                cell = new ImageView(parent.getContext());
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setPadding(2, 2, 2, 2);
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            }
            MediaItem item = items.get(position);
            Object source = new File(item.getPath());
            // The media store's thumbnail URI, when there is one, replaces the full file as what
            // Glide loads.
            if (item instanceof PhotoItem && ((PhotoItem) item).getThumbnailUri() != null) {
                source = ((PhotoItem) item).getThumbnailUri();
            }
            // Glide.with(this fragment) ties the request to the fragment's lifecycle, and
            // into(cell) replaces any load still pending on a recycled cell.
            Glide.with(FilesFragment.this).load(source).apply(ImageTempHolder.getOptions()).into(cell);
            return cell;
        }
    }

}
