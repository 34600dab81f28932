/*
 * Colour cells (CollageBgItemView) for a list of BackgroundItems with one checked entry. It serves
 * a RecyclerView and, as a ListAdapter, an AdapterView such as HorizontalListView; in the
 * RecyclerView a tap checks the cell and reports it to the OnColorItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevan.activity.commonview.CollageBgItemView;

import java.util.ArrayList;
import java.util.List;

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ViewHolder> implements ListAdapter {

    public Context context;
    public List<CollageItem> items = new ArrayList<>();
    public OnColorItemClickListener listener;
    /**
     * Checked cell, -1 for none.
     */
    public int selectedPosition = -1;
    public DataSetObservable listObservers = new DataSetObservable();

    public ColorListAdapter(Context context) {
        this.context = context;
    }

    public void setColorItems(List<CollageItem> items) {
        this.items = items;
        refresh();
    }

    public void setOnColorClickListener(OnColorItemClickListener listener) {
        this.listener = listener;
    }

    public int getColorCount() {
        return items.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        refresh();
    }

    /**
     * Checks the first cell of this colour, or none.
     */
    public void setSelectedColor(int color) {
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (((BackgroundItem) items.get(i)).color == color) {
                selectedPosition = i;
                break;
            }
        }
        refresh();
    }

    public final void refresh() {
        notifyDataSetChanged();
        listObservers.notifyChanged();
    }

    public final CollageBgItemView bindCell(CollageBgItemView cell, int position) {
        cell.bindData((BackgroundItem) items.get(position), position == selectedPosition);
        return cell;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new CollageBgItemView(context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindCell((CollageBgItemView) holder.itemView, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollageBgItemView cell = convertView instanceof CollageBgItemView ? (CollageBgItemView) convertView : new CollageBgItemView(context);
        return bindCell(cell, position);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        listObservers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        listObservers.unregisterObserver(observer);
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
