/*
 * A row of tab titles with one selected (the first at start); a tap selects the tab and reports
 * its title and position to the TabSelectListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One centred TextView is created per title. The titles list is kept as passed, not copied, so
 * changes to the caller's list appear only after a notify call.
 */
public class TabListAdapter extends RecyclerView.Adapter<TabListAdapter.ViewHolder> {

    public ArrayList<String> titles;
    public TabSelectListener listener;
    /**
     * There is no range check. Any int can be stored here, and a value outside the titles list
     * simply highlights no row.
     */
    public int selectedIndex = 0;

    public TabListAdapter(ArrayList<String> titles) {
        this.titles = titles;
    }

    public void setSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    /** Highlights the title at the position. */
    public void select(int position) {
        // The old index is saved before it is overwritten so both rows rebind: the previous one
        // turns grey and the new one black. When the position is unchanged, the same row is just
        // rebound twice.
        int oldIndex = selectedIndex;
        selectedIndex = position;
        notifyItemChanged(oldIndex);
        notifyItemChanged(selectedIndex);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(14);
        // Horizontal padding only. With zero vertical padding and CENTER gravity, the text sits in
        // the middle of the full row height.
        int padding = DensityUtils.dip2px(context, 14);
        cell.setPadding(padding, 0, padding, 0);
        // WRAP_CONTENT width makes each tab as wide as its text plus padding, and MATCH_PARENT
        // height fills the strip.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TextView cell = (TextView) holder.itemView;
        cell.setText(titles.get(position));
        // The colour is set on every bind, because a recycled view would otherwise keep the colour
        // of the row it showed before.
        cell.setTextColor(position == selectedIndex ? Color.BLACK : Color.GRAY);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection happens before the callback, so the listener already sees the new
                // selectedIndex.
                select(position);
                if (listener != null) {
                    listener.onTitleClicked(titles.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null titles list counts as zero rows instead of throwing.
        return titles != null ? titles.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface TabSelectListener {
        void onTitleClicked(String title, int position);
    }
}
