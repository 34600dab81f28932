/*
 * Builds a sticker picker from a horizontal title strip and a ViewPager with one page per sticker
 * group, keeping the two in step through selectedIndex. A title click moves the pager, and pager
 * scrolling moves the title highlight. loadStickers fetches the groups once through
 * StickerManager, then selectCurrentSticker jumps to the group named in SelectedItemHolder and
 * clears it. A store button launches StoreActivity, and a down button reports a null item to the
 * loading listener.
 */
package com.zaltevan.activity.commonview.collageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltevan.activity.activity.store.StoreActivity;

import java.util.ArrayList;

import unnamed.CollageListItem;
import unnamed.CollageDataCallback;
import unnamed.LoadingListener;
import unnamed.LayoutIds;
import unnamed.SelectedItemHolder;
import unnamed.StickerManager;
import unnamed.StickerPagerAdapter;
import unnamed.StickerTitleAdapter;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.CenterLinearManager;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class TCollageStickerView extends LinearLayout {
    public RecyclerView         titleListView;
    public StickerTitleAdapter  titleAdapter;
    public ViewPager pager;
    public StickerPagerAdapter pagerAdapter;
    public ImageButton          storeButton;

    public LoadingListener      itemClickListener;

    /**
     * Holds -1 until a title is clicked or the pager scrolls; it is compared in onPageScrolled and
     * selectCurrentSticker to skip redundant updates.
     */
    public int                  selectedIndex = -1;

    public TCollageStickerView(Context context) {
        this(context, null);
    }

    public TCollageStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCollageStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_collage_compose_sticker, this, true);

        titleListView = this.findViewById(ViewIds2.titlelistview);

        storeButton = findViewById(ViewIds2.storebutton);
        storeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreActivity.Companion.launch(BaseActivity.curActivity, 0, 1232);
            }
        });

        CenterLinearManager layoutManager1 = new CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        titleListView.setLayoutManager(layoutManager1);
        titleListView.setItemAnimator(null);
        titleAdapter = new StickerTitleAdapter();
        titleListView.setAdapter(titleAdapter);
        titleAdapter.setOnTitleClickListener(new StickerTitleAdapter.StickerTitleClickListener() {
            @Override
            public void onTitleClicked(CollageListItem item, int index) {
                // Set before the pager moves, so onPageScrolled then sees the same index and does
                // not scroll the title strip a second time.
                selectedIndex = index;
                titleListView.smoothScrollToPosition(index);

                // Guards against a title index with no matching page.
                if (index < pagerAdapter.getCount()) {
                    pager.setCurrentItem(index,false);
                }
            }
        });

        // Assigned after the title listener is installed; that listener only runs on a click, by
        // which time pager exists.
        pager = findViewById(ViewIds2.page_scroll_view);
        pagerAdapter = new StickerPagerAdapter();
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled fires repeatedly during a swipe with i as the leftmost visible
                // page. For example, swiping from page 2 to 3 keeps i at 2 until page 3 settles,
                // then i is 3 once and title 3 is highlighted.
                if (selectedIndex != i && i < titleAdapter.getItemCount()) {
                    selectedIndex = i;
                    titleAdapter.setSelectedPosition(i);
                    titleListView.smoothScrollToPosition(selectedIndex);
                }
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        findViewById(ViewIds2.down_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a null item with index 0 to the loading listener.
                itemClickListener.onItemClicked(null, 0);
            }
        });
    }

    /**
     * pagerAdapter is created in the constructor, so the listener is applied to it at once.
     */
    public void setTiezhiItemClickListener(LoadingListener listener) {
        this.itemClickListener = listener;
        if (pagerAdapter != null) {
            pagerAdapter.setItemClickListener(itemClickListener);
        }
    }

    public void loadStickers() {
        // An empty title list means nothing has been loaded yet; otherwise only the pending
        // selection is applied.
        if (titleAdapter.getItemCount() == 0) {
            StickerManager.getInstance().loadCollageItems(getContext(), new CollageDataCallback() {
                @Override
                public void onDataLoaded(ArrayList<CollageListItem> newItems) {
                    titleAdapter.setItems(newItems);
                    pagerAdapter.setStickers(newItems);
                    pagerAdapter.notifyDataSetChanged();

                    // The pending selection can only be matched after the new items are in the
                    // title adapter.
                    selectCurrentSticker();
                }
            });
        } else {
            selectCurrentSticker();
        }
    }

    /**
     * Looks up the pending item by name among the title items. For example, with names a, b and c
     * and a pending b, index is 1; if selectedIndex is already 1, nothing moves.
     */
    public final void selectCurrentSticker() {
        int index = -1;
        if (SelectedItemHolder.selectedItem != null) {
            for (int i = 0; i < titleAdapter.getItems().size(); i++) {
                if (titleAdapter.getItems().get(i).name.equals(SelectedItemHolder.selectedItem.name)) {
                    index = i;
                    break;
                }
            }
            // Cleared even when no name matches, so a pending selection is used at most once.
            SelectedItemHolder.selectedItem = null;
        }
        if (index >= 0 && index < titleAdapter.getItemCount() && index != selectedIndex) {
            titleAdapter.setSelectedPosition(index);
            // Jumps without smooth scrolling or a pager animation; selectedIndex is not assigned
            // in this method.
            titleListView.scrollToPosition(index);
            pager.setCurrentItem(index, false);
        }
    }

}
