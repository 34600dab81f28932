/*
 * The sticker group titles (CollageStickerTitleItemView cells) with one selected entry; a tap
 * selects the group and reports it to the StickerTitleClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevan.activity.commonview.tiezhiview.CollageStickerTitleItemView;

import java.util.ArrayList;

public class StickerTitleAdapter extends RecyclerView.Adapter<StickerTitleAdapter.ViewHolder> {

    /**
     * Each entry is cast to TiezhiListInfo when it is bound.
     */
    public ArrayList<CollageListItem> items = new ArrayList<>();
    public StickerTitleClickListener listener;
    /**
     * Index of the highlighted title. setItems leaves it unchanged.
     */
    public int selectedPosition = 0;

    public void setItems(ArrayList<CollageListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public ArrayList<CollageListItem> getItems() {
        return items;
    }

    /**
     * Rebinds only the old and the new cell, so the highlight moves without redrawing the whole
     * list. The method is public, so callers can also set the selection directly.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }

    public void setOnTitleClickListener(StickerTitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = DensityUtils.dip2px(parent.getContext(), 48);
        CollageStickerTitleItemView cell = new CollageStickerTitleItemView(parent.getContext());
        // Cells are fixed 48dp squares.
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CollageStickerTitleItemView cell = (CollageStickerTitleItemView) holder.itemView;
        cell.setTieZhiListInfo((TiezhiListInfo) items.get(position));
        cell.setItemSelected(position == selectedPosition);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects before reporting, so the listener runs after the highlight has moved.
                // position is the one captured when the cell was bound.
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onTitleClicked(items.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface StickerTitleClickListener {
        /**
         * index is the adapter position of the tapped title.
         */
        void onTitleClicked(CollageListItem item, int index);
    }
}
