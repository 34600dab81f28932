/*
 * Binds BlendMode values to label rows, with the row at selectedPosition marked as selected; the
 * first entry starts selected. The list is held by reference. A tap moves selectedPosition,
 * rebinds only the old and the new row, and then reports the mode and its position to the
 * listener, if one is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The blend modes as a strip of labels; the tapped one is highlighted and reported. */
public class BlendTypeListAdapter extends RecyclerView.Adapter<BlendTypeListAdapter.BlendViewHolder> {
    public ArrayList<BlendMode> blendModes;
    public int selectedPosition = 0;
    public BlendTypeSelectListener listener;

    public BlendTypeListAdapter(ArrayList<BlendMode> blendModes) {
        this.blendModes = blendModes;
    }

    public void setBlendSelectListener(BlendTypeSelectListener listener) {
        this.listener = listener;
    }

    public BlendMode getBlendMode(int position) {
        return blendModes.get(position);
    }

    @Override
    public int getItemCount() {
        return blendModes.size();
    }

    @Override
    public BlendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_collage_imageblendtype_item_layout, parent, false);
        return new BlendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BlendViewHolder holder, int position) {
        // The label is upper-cased only for display, so the stored "Soft Light" shows as "SOFT
        // LIGHT".
        holder.textView.setText(blendModes.get(position).getBlendTypeName().toUpperCase());
        holder.textView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again when the tap happens, because the bound position may
                // be stale after inserts or removals. NO_POSITION means the row is leaving the
                // list.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int last = selectedPosition;
                selectedPosition = position;
                // Both rows are rebound so that the highlight moves without redrawing the whole
                // strip.
                notifyItemChanged(last);
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onBlendTypeSelected(blendModes.get(position), position);
                }
            }
        });
    }

    public static class BlendViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public BlendViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textview);
        }
    }
}
