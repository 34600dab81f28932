package galdevio.camera.com.commonlib.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a child list item. Provides convenience APIs for getting the position of the
 * child within its parent and the position of its closest parent.
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {

    public C mChild;

    public ExpandableRecyclerAdapter mExpandableAdapter;

    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns the user-specified {@link Object} associated with this {@link ChildViewHolder}.
     */
    public C getChild() {
        return mChild;
    }

    /**
     * Returns the position of the child associated with the current View within its parent.
     *
     * @return the position of the child within its parent, or -1 if the position is not valid
     * or no adapter is registered
     */
    public int getChildAdapterPosition() {
        int flatPosition = getAdapterPosition();
        return (mExpandableAdapter != null && flatPosition != RecyclerView.NO_POSITION)
                ? mExpandableAdapter.getChildPosition(flatPosition) : -1;
    }

    /**
     * Returns the closest parent of the associated child view.
     *
     * @return the closest parent for the current view, or -1 if the position is not valid
     * or no adapter is registered
     */
    public int getParentAdapterPosition() {
        int flatPosition = getAdapterPosition();
        return (mExpandableAdapter != null && flatPosition != RecyclerView.NO_POSITION)
                ? mExpandableAdapter.getNearestParentPosition(flatPosition) : -1;
    }

}
