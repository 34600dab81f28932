/*
 * A background picker panel with a linked list of background entries, ending in a MORE store
 * entry, and a horizontal colour strip, without a confirm button. Picks from both lists reach the
 * single onItemSelected of BgViewListener. loadBackgrounds asks the shared BgColorManager for
 * entries: the first result fills the linked list, and each result applies, then clears, any
 * selection waiting in SelectedItemHolder. Events are dropped while no listener is set.
 */
package com.zaltevan.activity.commonview.collageview;

import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevan.activity.commonview.linkrecylerview.LinkRecylerView;

import java.util.ArrayList;

import unnamed.BackgroundItem;
import unnamed.BgColorManager;
import unnamed.CollageDataCallback;
import unnamed.CollageItem;
import unnamed.CollageItemClickListener;
import unnamed.CollageListItem;
import unnamed.ColorListAdapter;
import unnamed.Drawables;
import unnamed.ItemSource;
import unnamed.AdLockType;
import unnamed.SelectedItemHolder;
import unnamed.StoreItem;
import unnamed.ViewIds2;
import unnamed.LayoutIds;

import galdevio.camera.com.commonlib.CenterLinearManager;

public class TCollageHandleBGView extends LinearLayout {
    public interface BgViewListener {
        public void onItemSelected(BackgroundItem item);
    }

    public LinkRecylerView bgListView = null;
    public RecyclerView colorListView = null;

    public ColorListAdapter colorAdapter = null;

    /**
     * Set through setListener; every path that notifies checks it for null first.
     */
    public BgViewListener listener = null;

    public TCollageHandleBGView(Context context) {
        this(context, null);
    }

    public TCollageHandleBGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCollageHandleBGView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle );
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_collage_compose_bg, this, true);

        bgListView = findViewById(ViewIds2.collage_bg_recylerview);
        // Clicks in the linked list become BackgroundItem selections. How a Blur store entry and a
        // plain background entry are turned into one is handled in the two callbacks below.
        bgListView.setListener(new CollageItemClickListener() {

            @Override
            public void onListItemClicked(CollageListItem item) {
                if (item instanceof StoreItem) {
                    // Only a Blur store entry produces a selection, in the form of a
                    // BackgroundItem with default fields; other store styles are ignored.
                    if (((StoreItem)item).style == StoreItem.BackgroundStyle.Blur) {
                        BackgroundItem bitem = new BackgroundItem();
                        notifyItemSelected(bitem);
                    }
                }
            }

            @Override
            public void onViewClicked(View view) {
            }

            @Override
            public void onItemClicked(CollageItem item) {
                // Non-BackgroundItem items fall through with no callback.
                if (item instanceof BackgroundItem) {
                    notifyItemSelected((BackgroundItem) item);
                }
            }
        });

        colorListView = findViewById(ViewIds2.colorlistview);
        // Horizontal layout for the colour strip; without a layout manager the RecyclerView draws
        // no items.
        CenterLinearManager linearLayoutManager = new CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        colorListView.setLayoutManager(linearLayoutManager);

        colorAdapter = new ColorListAdapter(getContext());
        // The colour entries are taken once, when the view is built, from the BgColorManager
        // singleton.
        colorAdapter.setColorItems(BgColorManager.getInstance().getColorItems());
        colorAdapter.setOnColorClickListener(new ColorListAdapter.OnColorItemClickListener() {
            @Override
            public void onColorItemClicked(BackgroundItem item, int position) {
                // The strip scrolls to the tapped position before the listener is told, so the
                // chosen swatch moves into view even when no listener is set.
                colorListView.smoothScrollToPosition(position);
                if (getListener() != null) {
                    getListener().onItemSelected(item);
                }
            }
        });
        colorListView.setAdapter(colorAdapter);

    }


    public void loadBackgrounds(boolean isloadmore) {
        BgColorManager.getInstance().loadBackgroundItems(getContext(), isloadmore, new CollageDataCallback() {
            @Override
            public void onDataLoaded(ArrayList<CollageListItem> collageItems) {
                // The list is only filled while it has no data, so repeated or load-more results
                // do not replace it. The incoming list is copied so that adding MORE leaves the
                // caller's list untouched.
                if (bgListView.hasLoadedData() == false) {
                    ArrayList<CollageListItem> datasource = new ArrayList<CollageListItem>();
                    datasource.addAll(collageItems);
                    StoreItem morestyle = new StoreItem();
                    morestyle.label = "MORE";
                    morestyle.name = "MORE";
                    morestyle.sourceType = ItemSource.ASSET;
                    morestyle.loadPolicy = AdLockType.USE;
                    morestyle.imageResId = Drawables.icon_store_more;

                    datasource.add(morestyle);
                    bgListView.setCurrentData(datasource);
                }

                // Uses up the shared static selection: it is marked in the list and reset to null,
                // so a second data callback will not apply it again.
                CollageListItem item = SelectedItemHolder.selectedItem;
                if (item != null) {
                    bgListView.setListInfoClicked(item);
                    SelectedItemHolder.selectedItem = null;
                }
            }
        });
    }

    /**
     * Public entry that sends a selection to the listener, the same path the linked-list clicks
     * use. It does not scroll the colour strip.
     */
    public final void notifyItemSelected(BackgroundItem item) {
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }
    public void setListener(BgViewListener listener) {
        this.listener = listener;
    }
    private BgViewListener getListener() {
        return listener;
    }

}
