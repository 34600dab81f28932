/*
 * Drives a two-level list through ExpandableRecyclerAdapter, with ColorGroupInfo rows as parents
 * and their filterList entries as children. Selection is one filter, compared by object identity.
 * Child taps reach the FilterAdapterListener set through setFilterListener, and do nothing while
 * none is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.expandablerecyclerview.ChildViewHolder;
import galdevio.camera.com.commonlib.expandablerecyclerview.ExpandableRecyclerAdapter;

/**
 * The colour groups as a strip of swatches; tapping one unfolds its filters (or folds them). Each
 * filter is named after its group, the key it is unlocked under, as FilterListAdapter2 names its
 * packs' filters. Tapping a filter selects it and reports it with its group; tapping the selected
 * filter again asks for its slider.
 */
public class ColorTypeListAdapter extends ExpandableRecyclerAdapter<ColorGroupInfo, BaseFilterInfo,
        ColorTypeListAdapter.GroupViewHolder, ColorTypeListAdapter.FilterViewHolder> {
    public Context context;
    public boolean useThumbnail;
    public BaseFilterInfo selectedFilter = null;
    public FilterAdapterListener listener;

    public ColorTypeListAdapter(Context context, ArrayList<ColorGroupInfo> groups, boolean useThumbnail) {
        super(groups);
        this.context = context;
        this.useThumbnail = useThumbnail;
        // Renaming overwrites each filter's existing name. A filter object that appears in two
        // groups ends up named after the later group.
        for (ColorGroupInfo group : groups) {
            for (BaseFilterInfo filter : group.filterList) {
                filter.name = group.groupName;
            }
        }
    }

    public void setFilterListener(FilterAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_collage_imagefilter_type_item_layout, parent, false));
    }

    @Override
    public FilterViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.collage_imagefilter_item_layout, parent, false));
    }

    @Override
    public void onBindParentViewHolder(final GroupViewHolder holder, int parentPosition, ColorGroupInfo group) {
        holder.imageView.setBackgroundColor(group.groupColor);
        holder.imageView.setImageResource(group.backgroundResId);
        holder.textView.setText(group.groupName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flat adapter position also counts unfolded children, so it is mapped to the
                // group index that isExpanded and expandParent take. A negative result is ignored.
                int position = getNearestParentPosition(holder.getAdapterPosition());
                if (position < 0) {
                    return;
                }
                if (isExpanded(position)) {
                    collapseParent(position);
                } else {
                    expandParent(position);
                }
            }
        });
    }

    @Override
    public void onBindChildViewHolder(final FilterViewHolder holder, final int parentPosition, int childPosition, final BaseFilterInfo filter) {
        final ColorGroupInfo group = parentList.get(parentPosition);
        // Identity comparison: an equal but distinct filter object is not treated as selected.
        boolean selected = filter == selectedFilter;
        holder.sliderView.setVisibility(selected ? View.VISIBLE : View.GONE);
        // A filter counts as unlocked when its policy is USE, or when it is LOCK_WATCHADVIDEO and
        // PurchaseHelpr reports its name, the group name, as unlocked. Any other policy shows the
        // lock.
        boolean unlocked = filter.loadPolicy == AdLockType.USE || (filter.loadPolicy == AdLockType.LOCK_WATCHADVIDEO
                && PurchaseHelpr.getUnlockStateNew(context, filter.getName()));
        holder.lockView.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        // Thumbnail mode loads the filter's own image; otherwise the cell is filled with the group
        // colour.
        if (useThumbnail) {
            filter.loadImage(holder.imageView);
        } else {
            holder.imageView.setBackgroundColor(group.groupColor);
        }
        holder.textView.setText(filter.label.toUpperCase());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // A second tap on the selected filter asks for its slider, passing the cell's
                // image view, and does not report the filter again.
                if (filter == selectedFilter) {
                    listener.setCurSliderState(holder.imageView);
                    return;
                }
                selectedFilter = filter;
                // The whole list is rebound because the previously selected filter's row position
                // is not tracked, and its slider marker must be hidden.
                notifyDataSetChanged();
                // The reported position is the flat adapter position, which counts every group row
                // and unfolded child above this row.
                listener.onFilterItemClicked(group, filter, holder.getAdapterPosition());
            }
        });
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public GroupViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageview);
            textView = view.findViewById(R.id.textview);
        }
    }

    public static class FilterViewHolder extends ChildViewHolder<BaseFilterInfo> {
        public ImageView imageView;
        public ImageView lockView;
        public ImageView sliderView;
        public TextView textView;

        public FilterViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageview);
            lockView = view.findViewById(R.id.lockView);
            sliderView = view.findViewById(R.id.sliderView);
            textView = view.findViewById(R.id.textview);
        }
    }
}
