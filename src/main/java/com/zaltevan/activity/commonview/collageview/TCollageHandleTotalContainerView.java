/*
 * Builds a collage editing container with a three-title tab strip, a complete button and a content
 * area that holds up to three lazily created panels. Selecting tab position 0, 1 or 2 shows the
 * layout and ratio panel, the effects panel or the background panel, and hides the other two.
 * Listeners and the thumbnail count are kept in fields, so a panel created later receives them,
 * and any panel that already exists gets them at once. ContainerCallback supplies the PuzzleView
 * used to seed the effect sliders and receives the complete-button click.
 */
package com.zaltevan.activity.commonview.collageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.ArrayList;

import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.TabListAdapter;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.CenterLinearManager;
import galdevio.camera.com.commonlib.ViewAnimationHelpr;

public class TCollageHandleTotalContainerView extends FrameLayout implements TabListAdapter.TabSelectListener {

    public    RecyclerView titleRecycler;
    public    TabListAdapter tabAdapter;
    public    FrameLayout containerLayout;
    public    ImageButton completeButton;

    public    TCollageHandleLayoutAndRatioView    layoutRatioView;
    public    TCollageHandleBGView bgView;
    public    TCollageHandleEffectsView   effectsView;

    public    ContainerCallback       callback;

    public    TCollageHandleBGView.BgViewListener bgListener;
    public    TCollageHandleLayoutAndRatioView.ItemClickListener layoutRatioListener;
    public    TCollageHandleEffectsView.EffectsViewListener    effectsListener;

    /**
     * These three slider values are derived from the PuzzleView each time tab 1 is selected; they
     * stay 0 until that happens with a callback and a puzzle view present.
     */
    public    float smallPadding = 0.0f;
    public    float pieceRadius = 0.0f;
    public    float frameSize = 0.0f;
    /**
     * Cached so a layout and ratio panel created after setSmallBmpListCount still gets the right
     * count.
     */
    public    int smallBmpCount = 0;

    public TCollageHandleTotalContainerView(Context context) {
        super(context);
        initViews();
    }

    public TCollageHandleTotalContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Each of the three position checks runs independently, so exactly one panel is shown for 0, 1
     * or 2, and any other position hides all three.
     */
    @Override
    public void onTitleClicked(String title, int position) {
        if (position == 0) {
            ensureLayoutRatioView();
            // Right after creation this call is a no-op, because ensureLayoutRatioView already
            // applied the same count; on later selections it picks up a count set in the meantime.
            layoutRatioView.setFrameBitmapListCount(smallBmpCount);
            ViewAnimationHelpr.showViewWithAlpha(layoutRatioView);
        } else {
            ViewAnimationHelpr.hiddenViewWithAlpha(layoutRatioView);
        }

        if (position == 1) {
            ensureEffectsView();
            if (effectsView != null) {
                if (callback != null && callback.getPuzzleView() != null) {
                    // Divides the puzzle view's dp values into slider values. For example, padding
                    // 20 dp gives 0.5, frame size 15 dp gives 0.5 and radius 40 dp gives 1.0.
                    smallPadding = callback.getPuzzleView().getPiecePaddingDp() / 40.0f;
                    frameSize = callback.getPuzzleView().getFrameSizeDp() / 30.0f;
                    pieceRadius = callback.getPuzzleView().getPieceRadianDp() / 40.0f;
                    effectsView.setSliderValues(smallPadding, frameSize, pieceRadius);
                }
                ViewAnimationHelpr.showViewWithAlpha(effectsView);
            }
        } else {
            ViewAnimationHelpr.hiddenViewWithAlpha(effectsView);
        }

        if (position == 2) {
            ensureBgView();
            if (bgView != null) {
                // Backgrounds are reloaded with true every time tab 2 is selected, not only when
                // the panel is first created.
                bgView.loadBackgrounds(true);
                ViewAnimationHelpr.showViewWithAlpha(bgView);
            }
        } else {
            ViewAnimationHelpr.hiddenViewWithAlpha(bgView);
        }
    }

    /**
     * Creates the panel once, gives it the listener stored at that moment (possibly null) and adds
     * it at full size to containerLayout; later calls do nothing.
     */
    public final void ensureBgView() {
        if (bgView == null) {
            bgView = new TCollageHandleBGView(getContext());
            bgView.setListener(bgListener);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            containerLayout.addView(bgView, params);
        }
    }

    public final void ensureEffectsView() {
        if (effectsView == null) {
            effectsView = new TCollageHandleEffectsView(getContext());
            effectsView.setListener(effectsListener);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            containerLayout.addView(effectsView, params);
        }
    }

    /**
     * Applies the stored listener and thumbnail count before adding the panel, so it is populated
     * as soon as it is attached.
     */
    public final void ensureLayoutRatioView() {
        if (layoutRatioView == null) {
            layoutRatioView = new TCollageHandleLayoutAndRatioView(getContext());
            layoutRatioView.setOnItemClickListener(layoutRatioListener);
            layoutRatioView.setFrameBitmapListCount(smallBmpCount);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            containerLayout.addView(layoutRatioView, params);
        }
    }

    /**
     * Called by both constructors. The order of the titles added below sets tab positions 0, 1 and
     * 2, which onTitleClicked relies on.
     */
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_collage_total_handle, this, true);
        titleRecycler = this.findViewById(ViewIds2.titlerecylerview);
        containerLayout = this.findViewById(ViewIds2.collageviewcontainer);
        completeButton = this.findViewById(ViewIds2.filterconpletebutton);

        completeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCompleteClicked();
                }
            }
        });
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getResources().getString(ResourceIds.layout_new));//版式
        titles.add(getResources().getString(ResourceIds.border_new));//效果 边框
        titles.add(getResources().getString(ResourceIds.bg_new));//背景

        CenterLinearManager layoutManager1 = new CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        titleRecycler.setLayoutManager(layoutManager1);
        tabAdapter = new TabListAdapter(titles);
        tabAdapter.setSelectListener(this);
        titleRecycler.setAdapter(tabAdapter);
        // With no item animator, tab adapter updates are applied without change animations.
        titleRecycler.setItemAnimator(null);
    }

    /**
     * Passes an empty title, because onTitleClicked looks only at the position.
     */
    public void selectTab(int index) {
        onTitleClicked("", index);
    }

    /**
     * Stores the listener for a panel not yet created and forwards it to an existing one; the two
     * setters below follow the same pattern.
     */
    public void setBglistener(TCollageHandleBGView.BgViewListener listener) {
        this.bgListener = listener;
        if (bgView != null) {
            bgView.setListener(listener);
        }
    }

    public void setEffectValueChangeListener(TCollageHandleEffectsView.EffectsViewListener listener) {
        this.effectsListener = listener;
        if (effectsView != null) {
            effectsView.setListener(listener);
        }
    }

    public void setLayoutratiolistener(TCollageHandleLayoutAndRatioView.ItemClickListener listener) {
        this.layoutRatioListener = listener;
        if (layoutRatioView != null) {
            layoutRatioView.setOnItemClickListener(listener);
        }
    }

    /**
     * Unlike the panel setters, this only stores the callback; it is read when the complete button
     * is clicked and when tab 1 is selected.
     */
    public void setListener(ContainerCallback listener) {
        this.callback = listener;
    }

    /**
     * Stores the count for later creation and also rebuilds the thumbnails at once if the panel
     * exists.
     */
    public void setSmallBmpListCount(int count) {
        smallBmpCount = count;
        if (layoutRatioView != null) {
            layoutRatioView.setFrameBitmapListCount(count);
        }
    }

    public static interface ContainerCallback {
        public void onCompleteClicked();

        public PuzzleView getPuzzleView();
    }
}
