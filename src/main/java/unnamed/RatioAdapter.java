/*
 * Shows RatioItems as icon-and-label cells with one selected entry (the first at start) and
 * reports taps to an OnRatioItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.ViewHolder> {

    /**
     * setRatios replaces this list by reference. getItemCount reads a null list as empty.
     */
    public ArrayList<RatioItem> items = new ArrayList<>();
    public OnRatioItemClickListener listener;
    /**
     * Index into items of the one highlighted cell. setRatios puts it back to 0, so a new list
     * starts with its first entry selected.
     */
    public int selectedIndex = 0;

    /**
     * Resets the selection and redraws every cell, because the old index may be missing from the
     * new list or mean a different ratio there.
     */
    public void setRatios(ArrayList<RatioItem> items) {
        this.items = items;
        selectedIndex = 0;
        notifyDataSetChanged();
    }

    public void setRatioClickListener(OnRatioItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        int width = DensityUtils.dip2px(context, 56);
        cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView icon = new ImageView(context);
        int size = DensityUtils.dip2px(context, 28);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(context);
        label.setTextSize(11);
        label.setGravity(Gravity.CENTER);
        cell.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell, icon, label);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RatioItem item = items.get(position);
        // The selected cell shows selIconRes and black text, the others iconRes and grey text. A
        // selection change must therefore rebind both the old and the new cell.
        boolean selected = position == selectedIndex;
        holder.icon.setImageResource(selected ? item.selIconRes : item.iconRes);
        holder.label.setText(item.name);
        holder.label.setTextColor(selected ? Color.BLACK : Color.GRAY);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws only the previous and the new cell, then reports the tap. Tapping the
                // selected cell again notifies the same position twice and still calls the
                // listener.
                int oldIndex = selectedIndex;
                selectedIndex = position;
                notifyItemChanged(oldIndex);
                notifyItemChanged(selectedIndex);
                if (listener != null) {
                    listener.onRatioClicked(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public ViewHolder(View itemView, ImageView icon, TextView label) {
            super(itemView);
            this.icon = icon;
            this.label = label;
        }
    }

    public interface OnRatioItemClickListener {
        /**
         * index is the adapter position captured when the cell was bound.
         */
        void onRatioClicked(RatioItem item, int index);
    }
}
