/*
 * One page of the store (StoreActivity's ViewPager): the packs of one kind, told by the page's
 * title, from the catalogues the editors use: sticker groups (StickerManager), lookup, glitch and
 * light leak packs (FilterListFactory), background groups (BgColorManager) and fonts
 * (FontManager). Each cell carries its lock badge; a tap leaves the pack in
 * SelectedItemHolder.selectedItem and closes the store, and the editor that is resumed next opens
 * the panel of that pack.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;

import galdevio.camera.com.commonlib.PurchaseHelpr;

public class StoreItemFragment extends Fragment {
    public RecyclerView listView;
    /**
     * Created with the fragment, so loadItems can hand it data whether or not the list view exists
     * yet.
     */
    public ItemAdapter adapter = new ItemAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_item, container, false);
        listView = view.findViewById(R.id.storeitemlistview);
        // Three packs per row.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until the view exists, because getPageTitle reads the host activity's
        // pager.
        loadItems(getPageTitle());
    }

    /** The title of this page in the store's pager. */
    public String getPageTitle() {
        // Precondition: the host activity has a ViewPager with id ViewIds.viewpager and an adapter
        // set. This fragment's arguments must also carry its pager position as FragmentPagerItem
        // stores it; otherwise this throws.
        ViewPager pager = requireActivity().findViewById(ViewIds.viewpager);
        return String.valueOf(pager.getAdapter().getPageTitle(FragmentPagerItem.getPosition(getArguments())));
    }

    /**
     * Titles are matched against the localized page names, except the glitch page, whose title is
     * the fixed string "Glitch". A title matching none of them leaves the list empty. Sticker and
     * background groups arrive through the callback; filter and font lists are set directly.
     */
    public final void loadItems(String title) {
        Context context = requireContext();
        CollageDataCallback callback = new CollageDataCallback() {
            @Override
            public void onDataLoaded(ArrayList<CollageListItem> items) {
                adapter.setItems(items);
            }
        };
        if (title.equals(getString(ResourceIds.sticker_new))) {
            // StickerManager reads the assets only the first time, then calls back at once with
            // its cached groups.
            StickerManager.getInstance().loadCollageItems(context, callback);
        } else if (title.equals(getString(ResourceIds.filter_new))) {
            adapter.setItems(FilterListFactory.getFilterList(FilterType.FILTER_LOOKUP));
        } else if (title.equals("Glitch")) {
            adapter.setItems(FilterListFactory.getFilterList(FilterType.GLITCH));
        } else if (title.equals(getString(ResourceIds.LIGHT_LEAK))) {
            adapter.setItems(FilterListFactory.getFilterList(FilterType.LightLeak));
        } else if (title.equals(getString(ResourceIds.bg_new))) {
            BgColorManager.getInstance().loadBackgroundItems(context, false, callback);
        } else if (title.equals(getString(ResourceIds.font_new))) {
            adapter.setItems(FontManager.getInstance().getFontList());
        }
    }

    /** Hands the pack to the editor through SelectedItemHolder and leaves the store. */
    public void onItemClicked(CollageListItem item) {
        // The pick is kept in a static field, so it outlives this activity finishing and is read
        // by the screen resumed next.
        SelectedItemHolder.set(item);
        requireActivity().finish();
    }

    /** Locked: behind an ad or the pro purchase, and not unlocked under its key. */
    public static boolean isLocked(Context context, CollageItem item) {
        // For example, a pack with loadPolicy USE is never locked. A pack behind LOCK_PRO stays
        // locked until PurchaseHelpr reports its unlock key as unlocked.
        return item.loadPolicy != AdLockType.USE && !PurchaseHelpr.getUnlockStateNew(context, item.getUnlockKey());
    }

    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
        public ArrayList<CollageListItem> items = new ArrayList<>();

        public void setItems(ArrayList<CollageListItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_store_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final CollageListItem item = items.get(position);
            // a filter pack shows its first filter
            CollageItem icon = item;
            // The first filter is used only when the pack has neither an image url nor a resource
            // id. A pack with its own image keeps that image even if it holds filters.
            if (TextUtils.isEmpty(item.imageUrl) && item.imageResId == 0 && !item.filters.isEmpty()) {
                icon = item.filters.get(0);
            }
            icon.loadImage(holder.imageView);
            // Font entries show their font name. An empty label on any pack falls back to
            // getName().
            String label = item instanceof TiezhiStyleInfo ? ((TiezhiStyleInfo) item).fontName : item.label;
            holder.labelView.setText(TextUtils.isEmpty(label) ? item.getName() : label);
            if (isLocked(holder.itemView.getContext(), item)) {
                // LOCK_PRO shows the pro badge; any other locked policy shows the watch-ad badge.
                holder.lockView.setImageResource(item.loadPolicy == AdLockType.LOCK_PRO ? Drawables.icon_pro : Drawables.icon_watchvideoad);
                holder.lockView.setVisibility(View.VISIBLE);
            } else {
                // Cells are recycled, so an unlocked cell must hide any badge left from an earlier
                // bind.
                holder.lockView.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Inner class that looks up the image, label and lock views of view_store_item once per
         * cell.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public TextView labelView;
            public ImageView lockView;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.storeitemimage);
                labelView = itemView.findViewById(R.id.storeitemlabel);
                lockView = itemView.findViewById(R.id.storeitemlock);
            }
        }
    }
}
