/*
 * Maps a RecyclerView's flat rows onto parents and their children: each parent takes one row,
 * followed by its child rows only while it is in the expanded set, and every flat-position lookup
 * walks the parent list from the start, adding up those row counts. Expanding or collapsing
 * changes the set, notifies the inserted or removed child range and then tells the listener.
 * Binding turns a flat position into a parent and child index, casts the holder to the matching
 * kind and, for a child, stores the child and this adapter in the holder before the subclass binds
 * it.
 */
package galdevio.camera.com.commonlib.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import galdevio.camera.com.commonlib.expandablerecyclerview.model.Parent;

/**
 * A RecyclerView adapter over a list of parents, each followed by its children while it is
 * expanded. Positions are "flat" (rows of the list) or parent positions (index in the parent list);
 * subclasses create and bind the two kinds of rows.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends RecyclerView.ViewHolder, CVH extends ChildViewHolder<C>>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    public interface ExpandCollapseListener {
        void onParentExpanded(int parentPosition);

        void onParentCollapsed(int parentPosition);
    }

    public List<P> parentList;
    /**
     * Keyed by identity, so two equal but distinct parent objects expand independently, and
     * changing a parent's fields can't lose it from the set.
     */
    private final Set<P> expandedParents = Collections.newSetFromMap(new IdentityHashMap<P, Boolean>());
    private ExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerAdapter(List<P> parentList) {
        this.parentList = parentList;
        // Initial expansion is read only here; parents added to parentList later start collapsed.
        for (P parent : parentList) {
            if (parent.isInitiallyExpanded()) {
                expandedParents.add(parent);
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindParentViewHolder(PVH holder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH holder, int parentPosition, int childPosition, C child);

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    public boolean isExpanded(int parentPosition) {
        return expandedParents.contains(parentList.get(parentPosition));
    }

    public void expandParent(int parentPosition) {
        P parent = parentList.get(parentPosition);
        // add returns false for a parent already expanded, so repeated calls send no second
        // notification or listener call.
        if (!expandedParents.add(parent)) {
            return;
        }
        // The set is updated before this, so getItemCount already counts the new rows when the
        // RecyclerView asks; with A expanded over 2 children, expanding B at parent position 1
        // inserts its rows from flat position 4.
        notifyItemRangeInserted(flatPositionOf(parentPosition) + 1, childCount(parent));
        if (expandCollapseListener != null) {
            expandCollapseListener.onParentExpanded(parentPosition);
        }
    }

    public void collapseParent(int parentPosition) {
        P parent = parentList.get(parentPosition);
        if (!expandedParents.remove(parent)) {
            return;
        }
        // As in expandParent, the parent leaves the set before the removal is announced, so the
        // item count already excludes its children.
        notifyItemRangeRemoved(flatPositionOf(parentPosition) + 1, childCount(parent));
        if (expandCollapseListener != null) {
            expandCollapseListener.onParentCollapsed(parentPosition);
        }
    }

    /** The parent of the row at the flat position (the row's own parent position for a parent row). */
    public int getNearestParentPosition(int flatPosition) {
        // With A expanded over 2 children and B collapsed, rows 0 to 2 belong to A and row 3 to B,
        // so flat position 3 gives 1; a position past the last row gives -1.
        int row = 0;
        for (int parentPosition = 0; parentPosition < parentList.size(); parentPosition++) {
            int rows = 1 + visibleChildCount(parentList.get(parentPosition));
            if (flatPosition < row + rows) {
                return parentPosition;
            }
            row += rows;
        }
        return -1;
    }

    /** The index within its parent of the child row at the flat position; -1 for a parent row. */
    public int getChildPosition(int flatPosition) {
        int parentPosition = getNearestParentPosition(flatPosition);
        if (parentPosition < 0) {
            return -1;
        }
        // A parent row sits at its parent's own flat position, giving -1; flat position 2 under A
        // at 0 gives child index 1.
        return flatPosition - flatPositionOf(parentPosition) - 1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (P parent : parentList) {
            // Each call scans every parent, as do the position lookups, so the cost grows with the
            // parent count on every bind.
            count += 1 + visibleChildCount(parent);
        }
        return count;
    }

    @Override
    public int getItemViewType(int flatPosition) {
        return getChildPosition(flatPosition) < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return viewType == TYPE_PARENT
                ? onCreateParentViewHolder(viewGroup, viewType)
                : onCreateChildViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        int parentPosition = getNearestParentPosition(flatPosition);
        int childPosition = getChildPosition(flatPosition);
        P parent = parentList.get(parentPosition);
        if (childPosition < 0) {
            onBindParentViewHolder((PVH) holder, parentPosition, parent);
        } else {
            CVH childHolder = (CVH) holder;
            C child = parent.getChildList().get(childPosition);
            // Set before the subclass binds, so its binding code can already use them.
            childHolder.mChild = child;
            childHolder.mExpandableAdapter = this;
            onBindChildViewHolder(childHolder, parentPosition, childPosition, child);
        }
    }

    private int flatPositionOf(int parentPosition) {
        int row = 0;
        for (int i = 0; i < parentPosition; i++) {
            row += 1 + visibleChildCount(parentList.get(i));
        }
        return row;
    }

    private int visibleChildCount(P parent) {
        return expandedParents.contains(parent) ? childCount(parent) : 0;
    }

    private int childCount(P parent) {
        List<C> children = parent.getChildList();
        // A null child list counts as no children, so such a parent expands to no rows.
        return children == null ? 0 : children.size();
    }
}
