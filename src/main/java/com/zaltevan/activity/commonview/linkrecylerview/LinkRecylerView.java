/*
 * Groups and their entries in one strip: the group list (icon, title, lock badge) and, once a
 * group with entries is tapped, that group's entries (CollageBgItemView cells, the picked one
 * checked) with a back button to the groups. A locked group opens the unlock dialog instead, and
 * its entries are not handed on until it is unlocked; the MORE group opens the store's backgrounds.
 */
package com.zaltevan.activity.commonview.linkrecylerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevan.activity.activity.store.StoreActivity;
import com.zaltevan.activity.commonview.CollageBgItemView;

import java.util.ArrayList;

import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import unnamed.AdLockType;
import unnamed.BackgroundItem;
import unnamed.CollageItem;
import unnamed.CollageItemClickListener;
import unnamed.CollageListItem;
import unnamed.LayoutIds;
import unnamed.PurchaseDialogHelper;
import unnamed.StoreItem;
import unnamed.ViewIds2;

/**
 * groupListView and itemContainer, which holds itemListView, share this frame; onGroupClicked and
 * showGroups switch which of the two is visible, so the strip shows either the groups or one
 * group's entries.
 */
public class LinkRecylerView extends FrameLayout {

    public RecyclerView groupListView;
    public RecyclerView itemListView;
    public View itemContainer;
    /**
     * Backing list of GroupAdapter; setCurrentData replaces the reference and does not copy the
     * list.
     */
    public ArrayList<CollageListItem> groups = new ArrayList<>();
    /**
     * The group whose entries ItemAdapter shows; it is null until a group with entries is opened
     * and stays set after showGroups.
     */
    public StoreItem openGroup;
    /**
     * Compared by identity when binding, so an entry is drawn as checked only if it is this same
     * object.
     */
    public CollageItem checkedItem;
    public CollageItemClickListener listener;
    public GroupAdapter groupAdapter = new GroupAdapter();
    public ItemAdapter itemAdapter = new ItemAdapter();

    public LinkRecylerView(Context context) {
        this(context, null);
    }

    public LinkRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds.view_link_recylerview, this, true);
        groupListView = findViewById(ViewIds2.link_list_recylerview);
        itemListView = findViewById(ViewIds2.link_item_recylerview);
        itemContainer = findViewById(ViewIds2.link_item_container);
        groupListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        groupListView.setAdapter(groupAdapter);
        itemListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        itemListView.setAdapter(itemAdapter);
        findViewById(ViewIds2.link_backbutton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the group list first, then passes the back button's view on to the
                // listener.
                showGroups();
                if (listener != null) {
                    listener.onViewClicked(v);
                }
            }
        });
    }

    public void setListener(CollageItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * True once setCurrentData has supplied a non-empty list.
     */
    public boolean hasLoadedData() {
        return !groups.isEmpty();
    }

    /**
     * Only the group list is redrawn; openGroup and the entry list keep their state.
     */
    public void setCurrentData(ArrayList<CollageListItem> data) {
        groups = data;
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Acts as if the group named like this item had been tapped.
     */
    public void setListInfoClicked(CollageListItem item) {
        // Groups are matched by name rather than identity, so an item from another list can open
        // the loaded group; the first match wins, and if no name matches nothing happens.
        for (CollageListItem group : groups) {
            if (group.name.equals(item.name)) {
                onGroupClicked(group);
                return;
            }
        }
    }

    /**
     * The order of checks matters: a locked group only opens the unlock dialog and never reaches
     * the listener; MORE then opens the store; any other group is reported to the listener, and
     * only a StoreItem with at least one entry switches the strip to its entries.
     */
    public final void onGroupClicked(CollageListItem group) {
        if (isLocked(group)) {
            PurchaseDialogHelper.getInstance().showUnlockDialog(BaseActivity.curActivity, group);
            return;
        }
        if (group.name.equals("MORE")) {
            StoreActivity.Companion.launch(BaseActivity.curActivity, 3, 1232);
            return;
        }
        if (listener != null) {
            listener.onListItemClicked(group);
        }
        if (group instanceof StoreItem && !((StoreItem) group).items.isEmpty()) {
            openGroup = (StoreItem) group;
            itemAdapter.notifyDataSetChanged();
            // The entry list may still be scrolled from a group opened earlier, so it is reset to
            // its start.
            itemListView.scrollToPosition(0);
            groupListView.setVisibility(GONE);
            itemContainer.setVisibility(VISIBLE);
        }
    }

    public final void showGroups() {
        itemContainer.setVisibility(GONE);
        groupListView.setVisibility(VISIBLE);
    }

    /**
     * A group is locked unless its loadPolicy is USE or PurchaseHelpr reports its name as
     * unlocked, so a USE group is never locked whatever is stored.
     */
    public final boolean isLocked(CollageListItem group) {
        return group.loadPolicy != AdLockType.USE && !PurchaseHelpr.getUnlockStateNew(getContext(), group.name);
    }

    /**
     * Binds one cell per entry in groups; the click listener is set again on every bind so that it
     * refers to the group now at that position.
     */
    public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View cell = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_link_list_recylerview_item, parent, false);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CollageListItem group = groups.get(position);
            group.loadImage((ImageView) holder.itemView.findViewById(ViewIds2.iconview));
            ((TextView) holder.itemView.findViewById(ViewIds2.titletextview)).setText(group.label);
            // The lock badge is worked out at bind time, so it changes only when the cell is bound
            // again.
            holder.itemView.findViewById(ViewIds2.lockview).setVisibility(isLocked(group) ? VISIBLE : GONE);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGroupClicked(group);
                }
            });
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    /**
     * Lists openGroup's entries; it has no cells while openGroup is null.
     */
    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new CollageBgItemView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CollageItem item = openGroup.items.get(position);
            ((CollageBgItemView) holder.itemView).bindData((BackgroundItem) item, item == checkedItem);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lock is checked again at tap time: while openGroup is locked, taps on
                    // its entries neither check them nor reach the listener.
                    if (isLocked(openGroup)) {
                        return;
                    }
                    checkedItem = item;
                    // Every cell is rebound so that the previously checked entry loses its mark.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemClicked(item);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return openGroup != null ? openGroup.items.size() : 0;
        }
    }
}
