/*
 * Lists the albums that the hosting activity supplies. The host must implement Listener; it is
 * captured in onAttach and asked for the albums of this fragment's tag when the view is created.
 * The tag, the background colour and the text colour are read from the arguments that newInstance
 * stores, so the fragment should be built through newInstance. A tap passes the tag and the tapped
 * album back to the host. setSelectedAlbum redraws the rows so that the matching album's name
 * turns bold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/** The photo selector's list of albums (cover, name, photo count); a tap hands the album to the activity. */
public class CollectionFragment extends Fragment {
    private static final String ARG_TAG = "tag";
    private static final String ARG_BACKGROUND_COLOR = "backgroundColor";
    private static final String ARG_TEXT_COLOR = "textColor";

    /** The activity hosting the list: gives the albums and gets the tapped one. */
    public interface Listener {
        ArrayList<? extends MediaItem> getAlbums(String albumId);

        void onCollectionItemClicked(String albumId, Object mediaObject);
    }

    public final ArrayList<MediaItem> albums = new ArrayList<>();
    public Listener listener;
    public ListView listView;
    public BaseAdapter adapter;
    /** The album shown in the grid, marked in bold. */
    public String selectedAlbumId;

    public static CollectionFragment newInstance(String tag, int backgroundColor, int textColor) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAG, tag);
        args.putInt(ARG_BACKGROUND_COLOR, backgroundColor);
        args.putInt(ARG_TEXT_COLOR, textColor);
        fragment.setArguments(args);
        return fragment;
    }

    public String getTagArg() {
        return getArguments().getString(ARG_TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement Listener.
        listener = (Listener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.view_photocollectionlist, container, false);
        root.setBackgroundColor(getArguments().getInt(ARG_BACKGROUND_COLOR));
        listView = root.findViewById(ViewIds.photocollectionlistview);
        adapter = new AlbumAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The fragment's tag is sent as the albumId argument, together with the album at
                // the tapped row.
                listener.onCollectionItemClicked(getTagArg(), albums.get(position));
            }
        });
        // A null answer keeps the albums already held, while a non-null list replaces them
        // entirely. The adapter reads albums directly, so the filled list shows when the ListView
        // lays out.
        ArrayList<? extends MediaItem> list = listener.getAlbums(getTagArg());
        if (list != null) {
            albums.clear();
            albums.addAll(list);
        }
        return root;
    }

    public void setSelectedAlbum(String albumId) {
        selectedAlbumId = albumId;
        // Before the view exists the id is still stored, and it is used once rows are bound.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public class AlbumAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every field is set again below and no value from a previous
            // album lingers.
            View row = convertView;
            if (row == null) {
                row = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_listcollectionitem, parent, false);
            }
            // Each entry is cast to AlbumItem, so the list must hold only AlbumItem instances.
            AlbumItem album = (AlbumItem) albums.get(position);
            TextView name = row.findViewById(ViewIds.textCollectionName);
            TextView count = row.findViewById(ViewIds.collectionPhotosCount);
            ImageView cover = row.findViewById(ViewIds.imageCollectionCover);
            int textColor = getArguments().getInt(ARG_TEXT_COLOR);
            name.setText(album.getName());
            name.setTextColor(textColor);
            // The id is compared with equals, so a null selectedAlbumId leaves every row in normal
            // weight.
            name.setTypeface(null, album.getId().equals(selectedAlbumId) ? Typeface.BOLD : Typeface.NORMAL);
            count.setText(String.valueOf(album.getPhotos().size()));
            count.setTextColor(textColor);
            if (album.getCoverPath() != null) {
                Glide.with(CollectionFragment.this).load(new File(album.getCoverPath()))
                        .apply(ImageTempHolder.getOptions()).into(cover);
            } else {
                // Clearing cancels a pending load on a recycled view, so an earlier album's cover
                // cannot arrive late in this row.
                Glide.with(CollectionFragment.this).clear(cover);
                cover.setImageDrawable(null);
            }
            return row;
        }
    }
}
