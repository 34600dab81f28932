/*
 * A list item for a sticker category title: it shows the bound TiezhiListInfo's icon and a lock
 * badge chosen by its load policy and stored unlock state. Binding registers the view with the
 * Dispatcher, and detaching unregisters it. While registered, an UnlockEvent for the same item
 * name can hide the badge. Selection is shown only through the background color set in
 * setItemSelected.
 */
package com.zaltevan.activity.commonview.tiezhiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLockType;
import unnamed.CollageItem;
import unnamed.ColorIds;
import unnamed.Dispatcher;
import unnamed.Drawables;
import unnamed.EventSubscriber;
import unnamed.LayoutIds;
import unnamed.TiezhiListInfo;
import unnamed.UnlockEvent;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.PurchaseHelpr;

public class CollageStickerTitleItemView extends FrameLayout {
    public ImageView iconView;
    public ImageView watchAdLockView;
    public TiezhiListInfo tieZhiListInfo;

    public CollageStickerTitleItemView(Context context) {
        this(context, null);
    }

    public CollageStickerTitleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollageStickerTitleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this frame and caches both child views; setSelected(false) clears
     * the view's selected state but does not touch the background.
     */
    public final void initView() {
        View.inflate(getContext(), LayoutIds.view_collage_sticker_title_item, this);
        iconView = findViewById(ViewIds2.iconview);
        watchAdLockView = findViewById(ViewIds2.watchadlockview);
        setSelected(false);
    }

    /**
     * Can be called again on the same view; each call reloads the icon and recomputes the badge
     * from scratch.
     */
    public void setTieZhiListInfo(final TiezhiListInfo info) {
        tieZhiListInfo = info;
        info.loadImage(iconView);
        setSelected(false);
        // The badge is hidden when the item is free to use or already unlocked under its name;
        // otherwise a video-ad or pro icon is picked, and any other locked policy keeps the
        // badge's previous image.
        if (info.loadPolicy == AdLockType.USE || PurchaseHelpr.getUnlockStateNew(getContext(), String.valueOf(info.name))) {
            watchAdLockView.setVisibility(GONE);
        } else {
            if (info.loadPolicy == AdLockType.LOCK_WATCHADVIDEO) {
                watchAdLockView.setImageResource(Drawables.icon_watchvideoad);
            }
            if (info.loadPolicy == AdLockType.LOCK_PRO) {
                watchAdLockView.setImageResource(Drawables.icon_pro);
            }
            watchAdLockView.setVisibility(VISIBLE);
        }
        // The isRegistered guard keeps repeated binds from registering the same view twice.
        if (!Dispatcher.getDefault().isRegistered(this)) Dispatcher.getDefault().register(this);
    }

    public TiezhiListInfo getTieZhiListInfo() {
        return tieZhiListInfo;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in setTieZhiListInfo so the dispatcher stops delivering
        // events to a detached view.
        Dispatcher.getDefault().unregister(this);
    }

    public void setItemSelected(boolean bSelected) {
        if (bSelected)
            setBackgroundResource(ColorIds.bg_darker_white);
        else
            setBackgroundResource(ColorIds.white);
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockEvent unlockEvent) {
        CollageItem unlockitem = unlockEvent.item;
        if (tieZhiListInfo != null && unlockitem.name.equals(tieZhiListInfo.name)) {
            if (PurchaseHelpr.getUnlockStateNew(getContext(), tieZhiListInfo.getUnlockKey())) {
                watchAdLockView.setVisibility(GONE);
            }
        }
    }
}
