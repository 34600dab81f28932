/*
 * Shows one background choice in a collage picker. initView inflates the item layout once and
 * caches its child views. bindData then sizes the thumbnail and its container from the bound
 * BackgroundItem, picks the check-mark drawable and decides whether a lock badge shows. Selection
 * drives only the check mark, through the overridden setSelected, which bindData calls last so a
 * reused view shows the new item's state.
 */
package com.zaltevan.activity.commonview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.AdLockType;
import unnamed.BackgroundItem;
import unnamed.DensityUtils;
import unnamed.Drawables;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.PurchaseHelpr;

public class CollageBgItemView extends FrameLayout {

    public BackgroundItem frameItemInfo;
    public ImageView bgImageView;
    public ImageView checkImageView;
    public FrameLayout container;
    public ImageView lockView;

    public CollageBgItemView(Context context) {
        this(context, null);
    }

    public CollageBgItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollageBgItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        inflate(getContext(), LayoutIds.view_collage_bg_item, this);
        bgImageView = findViewById(ViewIds2.bg_img_view);
        checkImageView = findViewById(ViewIds2.check_img_view);
        container = findViewById(ViewIds2.container);
        lockView = findViewById(ViewIds2.lockview);
        // Must run after the lookups above, because the override dereferences checkImageView;
        // every item starts unchecked.
        setSelected(false);
    }

    public void bindData(BackgroundItem info, boolean checked) {
        frameItemInfo = info;
        // Defaults for items without a local file are a 40dp thumbnail inside a 56dp container;
        // items with a non-empty localPath grow to 55dp and 71dp and swap the oval check drawable
        // for the plain one.
        int bgsize = DensityUtils.dip2px(getContext(), 40);
        int viewsize = DensityUtils.dip2px(getContext(), 56);

        checkImageView.setImageResource(Drawables.collage_check_oval);
        if (!TextUtils.isEmpty(info.localPath)) {
            bgsize = DensityUtils.dip2px(getContext(), 55);
            viewsize = DensityUtils.dip2px(getContext(), 71);
            checkImageView.setImageResource(Drawables.collage_check);
        }

        bgImageView.setImageBitmap(info.getThumbBitmap(bgsize, bgsize, DensityUtils.dip2px(getContext(), 40)));
        container.getLayoutParams().width = viewsize;
        container.getLayoutParams().height = viewsize;

        // The badge shows only for watch-ad locked items that PurchaseHelpr does not report as
        // unlocked for this item id under the fixed key string; every other item hides it with
        // GONE.
        if(info.loadPolicy == AdLockType.LOCK_WATCHADVIDEO && !PurchaseHelpr.getUnlockStateWithId(getContext(), "LALALAAAA", info.getItemId()))
            lockView.setVisibility(VISIBLE);
        else
            lockView.setVisibility(GONE);

        setSelected(checked);
    }

    public BackgroundItem getFrameItemInfo() {
        return frameItemInfo;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        if (selected) {
            checkImageView.setVisibility(VISIBLE);
            checkImageView.setSelected(true);
            checkImageView.setEnabled(true);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so the item layout does not
            // shift when selection toggles.
            checkImageView.setVisibility(INVISIBLE);
        }

    }
}
