/*
 * Hosts the controls of a photo filter panel. initView inflates the layout, wires each button to a
 * matching Callback method, sets up the opacity slider and fills a horizontal list with lookup
 * filters. Every event goes through the single Callback set by setCallback, and when none is set
 * the events are dropped. A filter tap first passes a lock check, which can open an unlock dialog
 * instead of reporting the choice. The panel holds no image state itself, and setRenderBmp and
 * setCurSliderState return at once.
 */
package com.zaltevan.activity.commonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseFilterInfo;
import unnamed.CollageListItem;
import unnamed.AdLockType;
import unnamed.FilterAdapterListener;
import unnamed.FilterListAdapter2;
import unnamed.FilterListFactory;
import unnamed.FilterType;
import unnamed.LayoutIds;
import unnamed.PurchaseDialogHelper;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.CenterLinearManager;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class MagFilterHandleContainerView extends ConstraintLayout implements FilterAdapterListener {
    public ImageButton okButton;
    public ImageButton choosePhotoButton;
    public Button filterAllButton;
    public TCollageSliderView opacitySlider;
    public ConstraintLayout contentLayout;
    public RecyclerView filterList;
    public FilterListAdapter2 filterAdapter;
    /**
     * Receiver of all user actions from this panel; it stays null until setCallback is called, and
     * each handler checks it before use.
     */
    public Callback callback;

    public MagFilterHandleContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_container_magfilter_handle, this, true);
        contentLayout = findViewById(ViewIds2.constraintLayout);

        okButton = findViewById(ViewIds2.btn_filter_ok);
        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onOkClick(MagFilterHandleContainerView.this);
                }
            }
        });

        //choose photo
        choosePhotoButton = findViewById(ViewIds2.btn_choosephoto);
        choosePhotoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onChoosePhotoClick(MagFilterHandleContainerView.this);
                }
            }
        });

        //rotate
        ImageButton rotateButton = findViewById(ViewIds2.btn_rotate_photo);
        rotateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onRotatePhotoClick(MagFilterHandleContainerView.this);
                }
            }
        });

        //flip
        ImageButton hFlipButton = findViewById(ViewIds2.btn_horizon_flip);
        hFlipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // The boolean names the flip axis for the receiver: true from the horizontal
                    // flip button here, false from the vertical one below.
                    callback.onFlipClick(MagFilterHandleContainerView.this, true);
                }
            }
        });

        ImageButton vFlipButton = findViewById(ViewIds2.btn_vertical_flip);
        vFlipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onFlipClick(MagFilterHandleContainerView.this, false);
                }
            }
        });

        filterAllButton = findViewById(ViewIds2.filterAllButton);
        filterAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onFilterAllClick(MagFilterHandleContainerView.this);
                }
            }
        });

        opacitySlider = findViewById(ViewIds2.scn_opacity_seekbar);
        opacitySlider.setEnabled(true);
        // The slider starts at full opacity, 1.0.
        opacitySlider.setProgressValue(1.0f);
        opacitySlider.bind(new TCollageSliderView.OnSliderValueListener() {
            // Dragging reports nothing; only onValueStopped forwards the final value when the user
            // lets go, so the receiver sees one opacity change per gesture.
            @Override
            public void onValueChanged(float fvalue, int slider_id) {
            }

            @Override
            public void onValueStopped(float fvalue, int slider_id) {
                if (callback != null) {
                    callback.onOpacityChanged(MagFilterHandleContainerView.this, fvalue);
                }
            }
        }, 200);


        filterList = findViewById(ViewIds2.filterlistview);
        // The list scrolls horizontally and is not reversed; the smoothScrollToPosition call in
        // onFilterItemClicked goes through this manager.
        CenterLinearManager linearLayoutManager = new CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        filterList.setLayoutManager(linearLayoutManager);
        // The list contents are built once from the lookup filter type, and the adapter reports
        // taps back to this view through onFilterItemClicked.
        filterAdapter = new FilterListAdapter2(FilterListFactory.createFilterList(FilterType.FILTER_LOOKUP), true);
        filterList.setAdapter(filterAdapter);
        filterAdapter.setItemClickListener(this);
        // Clickable, so touches landing on the panel's own background are taken by this view
        // rather than passed to views behind it.
        this.setClickable(true);
    }

    public void setRenderBmp(Bitmap sourceBmp) {
        return;
    }

    @Override
    public void setCurSliderState(View sldv) {
        return;
    }

    @Override
    public void onFilterItemClicked(CollageListItem group, BaseFilterInfo item, int pos) {
        // A locked item is a watch-ad filter whose group unlock key is not yet unlocked. The
        // dialog is shown on BaseActivity.curActivity for the whole group, and the early return
        // means the callback is not told and the list does not scroll.
        if (item.loadPolicy == AdLockType.LOCK_WATCHADVIDEO && !PurchaseHelpr.getUnlockStateNew(getContext(), group.getUnlockKey())) {
            PurchaseDialogHelper.getInstance().showUnlockDialog(BaseActivity.curActivity, group);
            return;
        }
        if (callback != null) {
            callback.onFilterItemClick(this, item);
        }
        // For an unlocked tap, the callback runs first and then the list scrolls the tapped
        // position into view.
        filterList.smoothScrollToPosition(pos);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * GONE, not INVISIBLE, so the button's space is released while it is hidden.
     */
    public void setFilterAllButtonVisiable(boolean vis) {
        if (vis) {
            filterAllButton.setVisibility(View.VISIBLE);
        } else {
            filterAllButton.setVisibility(View.GONE);
        }
    }

    public interface Callback {
        void onOkClick(MagFilterHandleContainerView view);

        void onOpacityChanged(MagFilterHandleContainerView view, float opacity);

        void onFilterAllClick(MagFilterHandleContainerView view);

        void onFilterItemClick(MagFilterHandleContainerView view, BaseFilterInfo info);

        void onChoosePhotoClick(MagFilterHandleContainerView view);

        void onRotatePhotoClick(MagFilterHandleContainerView view);

        void onFlipClick(MagFilterHandleContainerView view, boolean bHFlip);
    }
}
