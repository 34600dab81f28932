/*
 * Binds a list of BaseFilterInfo to filter rows and keeps one selected position, which decides the
 * slider icon and the swapped text colours. A tap compares its current adapter position with
 * selectedPosition. It then either asks the listener for the seek bar, or moves the selection,
 * refreshes the two affected rows and reports the new filter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import galdevio.camera.com.commonlib.PurchaseHelpr;

/**
 * The camera's filter strip and the editor's filter tabs: one row per filter with its thumbnail
 * (the shared thumbnail when one is set, else the filter's icon), its label, a lock while it is
 * locked, and the highlight on the selected row. Tapping another row selects it and tells the
 * listener; tapping the selected row again asks for its slider.
 */
public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.FilterViewHolder> {
    /**
     * May be null, in which case the list shows no rows.
     */
    public ArrayList<BaseFilterInfo> filters;
    /**
     * -1 means that no row is selected.
     */
    public int selectedPosition = -1;
    /**
     * One bitmap that is drawn in every row in place of the filters' own icons.
     */
    public Bitmap thumbnail = null;
    public FilterSelectListener listener;

    public FilterListAdapter(ArrayList<BaseFilterInfo> filters) {
        this.filters = filters;
    }

    public void setData(ArrayList<BaseFilterInfo> filters) {
        // Neither notifies nor resets selectedPosition: the caller must refresh the view, and the
        // old index carries over to the new list.
        this.filters = filters;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
        // Every row rebinds, since every row shows this bitmap.
        notifyDataSetChanged();
    }

    public void setFilterSelectListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    /** Whether the filter may not be used yet: locked and not unlocked under its key or type. */
    public static boolean isLocked(Context context, BaseFilterInfo item) {
        // USE is always free. LOCK_WATCHADVIDEO is free once PurchaseHelpr reports it unlocked
        // under the filter's unlock key and type string. Any other policy counts as locked.
        if (item.loadPolicy == AdLockType.USE) {
            return false;
        }
        return item.loadPolicy != AdLockType.LOCK_WATCHADVIDEO
                || !PurchaseHelpr.getUnlockStateWithId(context, item.getUnlockKey(), item.filterType.getCurString());
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collage_imagefilter_item_layout, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, int position) {
        final BaseFilterInfo item = filters.get(position);
        Context context = holder.itemView.getContext();
        boolean selected = position == selectedPosition;
        holder.sliderView.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Text and background colours swap, so the selected row is white on dark gray and the
        // others are dark gray on white.
        holder.textView.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.bgcolor_gray_depth));
        holder.textView.setBackgroundColor(context.getResources().getColor(selected ? R.color.bgcolor_gray_depth : R.color.white));
        holder.lockView.setVisibility(isLocked(context, item) ? View.VISIBLE : View.GONE);
        if (thumbnail != null) {
            holder.imageView.setImageBitmap(thumbnail);
        } else {
            item.loadImage(holder.imageView);
        }
        holder.textView.setText(item.label.toUpperCase());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because rows may have moved since binding;
                // NO_POSITION means the row is being removed.
                int position = holder.getAdapterPosition();
                // Without a listener the tap is ignored and the selection stays as it was.
                if (position == RecyclerView.NO_POSITION || listener == null) {
                    return;
                }
                if (position == selectedPosition) {
                    listener.toggleSeekBar();
                    return;
                }
                int last = selectedPosition;
                selectedPosition = position;
                // Both the old row and the new row rebind so the highlight moves, for example from
                // row 2 to row 5; the old row is skipped when nothing was selected.
                if (last >= 0) {
                    notifyItemChanged(last);
                }
                notifyItemChanged(position);
                // The filter is reported after selectedPosition changes, so the listener sees the
                // new selection.
                listener.onFilterSelected(filters.get(position), position);
            }
        });
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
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
