/*
 * Builds the collage panel that offers a list of frame thumbnails and a list of aspect ratios,
 * switching between them with animated show and hide buttons. Clicks from both adapters go through
 * the two inner click listeners, which forward to one ItemClickListener and scroll the tapped item
 * into view. The ratio panel and the frame panel share one parent, so each animation also changes
 * which container is brought to the front. The frame list is rebuilt from FrameBitmapFactory only
 * when the requested count differs from the current list size.
 */
package com.zaltevan.activity.commonview.collageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.FrameBitmap;
import unnamed.FrameBitmapFactory;
import unnamed.FrameListAdapter;
import unnamed.LayoutIds;
import unnamed.PanelAnimator;
import unnamed.RatioAdapter;
import unnamed.RatioItem;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.CenterLinearManager;

public class TCollageHandleLayoutAndRatioView extends LinearLayout {

    /**
     * Handed to ratioAdapter once in the constructor, so assigning a new list to this field later
     * does not reach the adapter.
     */
    public    ArrayList<RatioItem> ratioList = RatioItem.getDefaultItems();
    /**
     * Starts empty, so the first setFrameBitmapListCount call with any count other than 0 builds a
     * list; a count of 0 leaves it empty and unchanged.
     */
    public    ArrayList<FrameBitmap> frameBitmapList = new ArrayList<FrameBitmap>();
    public    FrameListAdapter frameAdapter;
    public    RecyclerView frameListView;

    public    ImageButton ratioBackButton;
    public    RatioAdapter ratioAdapter;
    public    RecyclerView ratioListView;

    public    ImageButton ratioShowButton;

    public    FrameLayout ratioViewContainer;
    public    FrameLayout layoutContainer;

    /**
     * Forwards only when a listener is set and the item is non-null, but the scroll to the tapped
     * index always runs.
     */
    public    FrameListAdapter.FrameClickListener frameClickListener = new FrameListAdapter.FrameClickListener() {
        @Override
        public void onItemClick(FrameBitmap item, int index) {
            if (itemClickListener != null && item != null) {
                itemClickListener.onFrameClicked(item, index);
            }
            frameListView.smoothScrollToPosition(index);
        }
    };
    /**
     * Same rule as the frame listener: forwarding needs a listener and a non-null item, and
     * scrolling happens regardless.
     */
    public RatioAdapter.OnRatioItemClickListener ratioClickListener   = new RatioAdapter.OnRatioItemClickListener() {
        @Override
        public void onRatioClicked(RatioItem item, int index) {
            if (itemClickListener != null && item != null) {
                itemClickListener.onRatioClicked(item, index);
            }
            ratioListView.smoothScrollToPosition(index);
        }
    };

    /**
     * While this is null, taps in either list only scroll.
     */
    public ItemClickListener itemClickListener = null;

    public TCollageHandleLayoutAndRatioView(Context context) {
        this(context, null);
    }

    public TCollageHandleLayoutAndRatioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated with attachToRoot true, so the findViewById calls below resolve
     * children of this view; they must run before any listener or adapter setup that uses those
     * fields.
     */
    public TCollageHandleLayoutAndRatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_collage_layout_and_ratio, this, true);
        frameListView = findViewById(ViewIds2.framelistview);
        ratioBackButton = findViewById(ViewIds2.ratiobackbutton);
        ratioListView = findViewById(ViewIds2.ratiolistview);
        ratioShowButton = findViewById(ViewIds2.ratioshowbutton);
        ratioViewContainer = findViewById(ViewIds2.ratioviewcontainer);
        layoutContainer = findViewById(ViewIds2.layoutcontainer);

        ratioBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hide animation also drives ratioShowButton and lasts 300 ms; only when it
                // ends is layoutContainer brought back to the front.
                PanelAnimator.AnimatorBuilder animator = PanelAnimator.hide(ratioViewContainer);
                animator.with(ratioShowButton);
                animator.duration(300);
                animator.setEndListener(new PanelAnimator.AnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        layoutContainer.bringToFront();
                    }
                });
                animator.start();
            }
        });

        ratioShowButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ratio container is raised before the show animation starts, so it is drawn
                // above layoutContainer for the whole animation.
                ratioViewContainer.bringToFront();
                PanelAnimator.AnimatorBuilder animator = PanelAnimator.show(ratioViewContainer);
                animator.with(ratioShowButton);
                animator.duration(300);
                animator.start();
            }
        });

        frameAdapter = new FrameListAdapter(context);
        frameAdapter.setOnItemClickListener(frameClickListener);
        frameListView.setAdapter(frameAdapter);
        // Each RecyclerView gets its own CenterLinearManager, because one LayoutManager cannot be
        // attached to two RecyclerViews.
        CenterLinearManager layoutManager1 = new CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        frameListView.setLayoutManager(layoutManager1);

        ratioAdapter = new RatioAdapter();
        ratioAdapter.setRatios(ratioList);
        ratioAdapter.setRatioClickListener(ratioClickListener);
        ratioListView.setAdapter(ratioAdapter);
        CenterLinearManager layoutManager2 = new CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        ratioListView.setLayoutManager(layoutManager2);
    }

    /**
     * Example: with 4 items, a count of 4 does nothing, while a count of 6 replaces the list with
     * 6 new entries from the factory and refreshes the adapter. The null check passes after
     * construction, because the constructor always creates frameAdapter.
     */
    public void setFrameBitmapListCount(int count) {
        if (frameAdapter != null) {
            if (frameBitmapList.size() != count) {
                frameBitmapList = FrameBitmapFactory.create(count);
                frameAdapter.setItems(frameBitmapList);
                frameAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Extends the ratio listener, so one object receives both ratio and frame callbacks.
     */
    public static interface ItemClickListener extends RatioAdapter.OnRatioItemClickListener {
        public void onFrameClicked(FrameBitmap item, int index);
    }
}
