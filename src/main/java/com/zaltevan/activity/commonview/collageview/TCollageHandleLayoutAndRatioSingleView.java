/*
 * A panel that shows either a horizontal list of collage layouts or a horizontal list of aspect
 * ratios, with a title label and a confirm button. setIsRatioView chooses which list is visible
 * and sets the title to match. Layout taps go to onLayoutItemSelected and ratio taps to
 * onRatioClicked, both on the one LayoutRatioListener, which also receives onCompleteClicked.
 * Ratio entries exist from construction, but layouts stay empty until loadLayouts is called.
 */
package com.zaltevan.activity.commonview.collageview;

import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.FrameBitmap;
import unnamed.FrameBitmapFactory;
import unnamed.FrameListAdapter;
import unnamed.RatioAdapter;
import unnamed.RatioItem;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.CenterLinearManager;

public class TCollageHandleLayoutAndRatioSingleView extends LinearLayout {

    public RecyclerView frameListView = null;
    public ImageButton completeButton = null;
    public RecyclerView collageratiolistview = null;
    /**
     * Filled during field initialisation, before the constructor body runs, so the list is ready
     * when the ratio adapter is set up.
     */
    public ArrayList<RatioItem> mRatioItemlist = RatioItem.getDefaultItems();
    /**
     * Empty until loadLayouts runs; loadLayouts checks its size to load only once.
     */
    public ArrayList<FrameBitmap> layoutItems = new ArrayList<>();
    public FrameListAdapter layoutAdapter = null;
    public RatioAdapter ratioAdapter = null;
    public TextView titleText = null;


    /**
     * Extends the ratio click interface, so one object takes layout, ratio and confirm events.
     */
    public interface LayoutRatioListener extends RatioAdapter.OnRatioItemClickListener {
        public void onLayoutItemSelected(FrameBitmap item, int position);

        public void onCompleteClicked();
    }

    /**
     * Field initialisers run before the constructor, but this listener reads listener and
     * frameListView only when a click arrives, by which time both are assigned. A null item is not
     * forwarded, yet the list still scrolls to the position.
     */
    public FrameListAdapter.FrameClickListener layoutItemListener = new FrameListAdapter.FrameClickListener() {
        @Override
        public void onItemClick(FrameBitmap item, int position) {
            if (listener != null) {
                if (item != null) {
                    listener.onLayoutItemSelected(item, position);
                }
            }
            frameListView.smoothScrollToPosition(position);
        }

    };

    /**
     * Same pattern as the layout listener: only a non-null ratio is forwarded, and the ratio list
     * scrolls to the tapped position in every case.
     */
    public RatioAdapter.OnRatioItemClickListener ratioItemListener = new RatioAdapter.OnRatioItemClickListener() {

        @Override
        public void onRatioClicked(RatioItem ratioItem, int position) {
            if (listener != null) {
                if (ratioItem != null) {
                    listener.onRatioClicked(ratioItem, position);
                }
            }
            collageratiolistview.smoothScrollToPosition(position);

        }

    };
    public LayoutRatioListener listener = null;

    public TCollageHandleLayoutAndRatioSingleView(Context context) {
        this(context, null);
    }

    public TCollageHandleLayoutAndRatioSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCollageHandleLayoutAndRatioSingleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_collage_layout_and_ratio_single, this, true);

        frameListView = findViewById(ViewIds2.framelistview);
        completeButton = findViewById(ViewIds2.filterconpletebutton);
        collageratiolistview = findViewById(ViewIds2.ratiolistview);
        titleText = findViewById(ViewIds2.adjustTextView);

        completeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener() != null) {
                    getListener().onCompleteClicked();
                }
            }
        });

        // The adapter starts with no items; loadLayouts fills it later.
        layoutAdapter = new FrameListAdapter(context);
        layoutAdapter.setOnItemClickListener(layoutItemListener);
        frameListView.setAdapter(layoutAdapter);

        CenterLinearManager linearLayoutManager = new CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        frameListView.setLayoutManager(linearLayoutManager);

        //Ratio
        ratioAdapter = new RatioAdapter();
        // The ratio adapter is given the default list right away, unlike the layout adapter.
        ratioAdapter.setRatios(mRatioItemlist);
        ratioAdapter.setRatioClickListener(ratioItemListener);
        collageratiolistview.setAdapter(ratioAdapter);

        CenterLinearManager ratioLinearLayoutManager = new CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        collageratiolistview.setLayoutManager(ratioLinearLayoutManager);
    }

    /**
     * Does nothing if the adapter is missing or layouts are already loaded. The first call fills
     * the list from FrameBitmapFactory and refreshes the adapter. If the factory returns an empty
     * list, the next call tries again.
     */
    public void loadLayouts() {
        if (layoutAdapter != null) {
            if (layoutItems.size() == 0) {
                ArrayList<FrameBitmap> drawables = FrameBitmapFactory.createFrameList();
                layoutItems = drawables;
                layoutAdapter.setItems(drawables);
                layoutAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows exactly one of the two lists. For example, true hides the layouts, shows the ratios
     * and sets the ratio title; false does the reverse.
     */
    public void setIsRatioView(boolean isRatio) {
        if (isRatio == true) {
            collageratiolistview.setVisibility(View.VISIBLE);
            frameListView.setVisibility(View.GONE);
            titleText.setText(ResourceIds.ratio_new);
        } else {
            collageratiolistview.setVisibility(View.GONE);
            frameListView.setVisibility(View.VISIBLE);
            titleText.setText(ResourceIds.layout_new);
        }
    }


    /**
     * Sets the listener that both click listeners and the confirm button read; it can be replaced
     * at any time.
     */
    public void setOnItemClickListener(LayoutRatioListener l) {
        listener = l;
    }

    private LayoutRatioListener getListener() {
        return listener;
    }

}
