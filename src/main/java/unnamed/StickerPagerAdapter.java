/*
 * One page per sticker group: a grid of the group's stickers. A tap on a sticker goes to the
 * LoadingListener with the sticker and its position in the group.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class StickerPagerAdapter extends PagerAdapter {
    /**
     * Stickers per row in each page's grid.
     */
    public static final int COLUMNS = 5;

    /**
     * One entry per page. Every entry must be a TiezhiListInfo, since instantiateItem casts it.
     */
    public ArrayList<CollageListItem> stickers = new ArrayList<>();
    public LoadingListener listener;

    /**
     * Only swaps the list. The caller must call notifyDataSetChanged for the pager to see the
     * change, and getItemPosition then makes every page rebuild.
     */
    public void setStickers(ArrayList<CollageListItem> stickers) {
        this.stickers = stickers;
    }

    public void setItemClickListener(LoadingListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // pages are rebuilt when the groups change
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page is a fresh RecyclerView with its own PageAdapter bound to one group. Nothing
        // is reused between pages, and destroyItem removes the page again.
        RecyclerView page = new RecyclerView(container.getContext());
        page.setLayoutManager(new GridLayoutManager(container.getContext(), COLUMNS));
        page.setAdapter(new PageAdapter((TiezhiListInfo) stickers.get(position)));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    /**
     * Inner, non-static class, so its cells report through the outer adapter's listener as it is
     * when a cell is tapped.
     */
    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public TiezhiListInfo group;

        public PageAdapter(TiezhiListInfo group) {
            this.group = group;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            ImageView cell = new ImageView(context);
            int padding = DensityUtils.dip2px(context, 8);
            cell.setPadding(padding, padding, padding, padding);
            cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each cell fills the width of one of the COLUMNS spans and is a fixed 64dp high, with
            // the image fitted inside 8dp padding.
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 64)));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // position is the sticker's index within this group, not the page index, and the
            // listener receives it unchanged.
            final TiezhiData data = group.stickers.get(position);
            ((ImageView) holder.itemView).setImageBitmap(data.loadBitmap(holder.itemView.getContext()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(data, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return group.stickers.size();
        }
    }
}
