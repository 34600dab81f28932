/*
 * Colour cells (CollageBgItemView) for a list of BackgroundItems with one checked entry; a tap
 * checks the cell and reports it to the OnColorItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevan.activity.commonview.CollageBgItemView;

import java.util.ArrayList;
import java.util.List;

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ViewHolder> {

    public Context context;
    /**
     * Every entry must be a BackgroundItem, because binding, clicks and setSelectedColor cast each
     * one.
     */
    public List<CollageItem> items = new ArrayList<>();
    public OnColorItemClickListener listener;
    /**
     * Checked cell, -1 for none.
     */
    public int selectedPosition = -1;

    public ColorListAdapter(Context context) {
        this.context = context;
    }

    public void setColorItems(List<CollageItem> items) {
        // The list is stored as given, not copied. selectedPosition is kept, so after a shorter
        // list is set it may point past the end and check nothing.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnColorClickListener(OnColorItemClickListener listener) {
        this.listener = listener;
    }

    public int getColorCount() {
        return items.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Checks the first cell of this colour, or none.
     */
    public void setSelectedColor(int color) {
        // Resetting first means a colour absent from the list leaves no cell checked. For example,
        // colours [red, blue, red] with red check cell 0.
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (((BackgroundItem) items.get(i)).color == color) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is a CollageBgItemView built in code, so viewType is not used.
        return new ViewHolder(new CollageBgItemView(context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ((CollageBgItemView) holder.itemView).bindData((BackgroundItem) items.get(position), position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is rebound so the previously checked cell loses its mark. The tap
                // uses the position captured at bind time.
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onColorItemClicked((BackgroundItem) items.get(position), position);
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

    public interface OnColorItemClickListener {
        void onColorItemClicked(BackgroundItem item, int position);
    }
}
