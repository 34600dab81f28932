/*
 * Shows FrameBitmap items as ImageCollageItemView cells with one selected entry and reports taps
 * to a FrameClickListener. setItems replaces the list and moves the selection to the first item.
 * Each bind gives the cell its frame, a shared placeholder bitmap and its selected state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevan.activity.commonview.collageview.ImageCollageItemView;

import java.util.List;

public class FrameListAdapter extends RecyclerView.Adapter<FrameListAdapter.ViewHolder> {

    public List<FrameBitmap> items;
    public Context context;
    public FrameClickListener listener;
    /**
     * Position of the highlighted cell, which starts at 0 and is moved by clicks and by setItems.
     */
    public int selectedIndex = 0;
    public Bitmap placeholderBitmap;

    public FrameListAdapter(Context context) {
        this.context = context;
        final int width = 5;
        final int height = 5;
        placeholderBitmap = BitmapUtils.roundedColorBitmap(width, height, Color.WHITE, 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FrameBitmap frame = items.get(position);
        ((ImageCollageItemView) holder.itemView).bindPuzzle(frame, placeholderBitmap);
        ((ImageCollageItemView) holder.itemView).setSelected(position == selectedIndex);
        // The handler captures the bind-time position, and both the old and new rows are notified
        // so one redraws unselected and the other selected.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldIndex = selectedIndex;
                selectedIndex = position;

                notifyItemChanged(oldIndex);
                notifyItemChanged(selectedIndex);

                if (listener != null) {
                    // The listener receives FrameBitmap.copyOf(frame), not the bound frame itself.
                    listener.onItemClick(FrameBitmap.copyOf(frame), position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new ImageCollageItemView(context));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setItems receives a non-null list.
        return items != null ? items.size() : 0;
    }

    public void setOnItemClickListener(FrameClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<FrameBitmap> items) {
        this.items = items;
        selectedIndex = 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(ImageCollageItemView itemView) {
            super(itemView);
        }

    }

    public interface FrameClickListener {
        void onItemClick(FrameBitmap frame, int position);
    }
}
