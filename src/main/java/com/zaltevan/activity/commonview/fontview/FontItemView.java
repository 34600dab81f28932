/*
 * Draws one font row: either the font's label in its own typeface or, for image fonts, a picture
 * sized to its aspect ratio, plus a lock icon when the font is neither free nor unlocked.
 * setTextWithFont binds the data and registers the view on the event bus the first time. After
 * that, a matching ItemUpdateEvent rebinds the same font, and detaching from the window
 * unregisters the view. setIsselected changes only the label color.
 */
package com.zaltevan.activity.commonview.fontview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLockType;
import unnamed.ColorIds;
import unnamed.DisplayUtil;
import unnamed.EventBus;
import unnamed.FontManager;
import unnamed.ItemUpdateEvent;
import unnamed.LayoutIds;
import unnamed.Subscribe;
import unnamed.TiezhiStyleInfo;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.NewQMUIViewHelper;
import galdevio.camera.com.commonlib.PurchaseHelpr;

public class FontItemView extends RelativeLayout {

    public TextView fontLabel;

    public ImageView fontImageView;

    public TiezhiStyleInfo fontInfo;

    public ImageView lockImageView;

    public FontItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutIds.view_proedit_text_font_item,this,true);

        fontImageView = this.findViewById(ViewIds2.font_image);
        fontLabel = this.findViewById(ViewIds2.font_label);
        lockImageView = this.findViewById(ViewIds2.lockview);

        // Tints the lock icon with the background color resource.
        NewQMUIViewHelper.changeImageViewBitmapColor(getContext(),lockImageView, ColorIds.bgcolor);

        setSelected(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemUpdateEvent event){
        // Rebinds only when the event's item has the same itemId as the bound font; events that
        // arrive before any font is bound are ignored.
        if(fontInfo != null && event.item.itemId.equals(fontInfo.itemId))
        {
            setTextWithFont(fontInfo);
        }
    }

    public void setIsselected(boolean isselected){
        if(isselected){
            fontLabel.setTextColor(getResources().getColor(ColorIds.new_main_color));
        }
        else{
            fontLabel.setTextColor(Color.parseColor("#2c2c2c"));
        }
    }

    public void setTextWithFont(TiezhiStyleInfo fontInfo){
        this.fontInfo = fontInfo;

        // Text fonts hide the image with INVISIBLE, while image fonts remove the label with GONE.
        if (!fontInfo.isImageFont) {
            fontLabel.setVisibility(VISIBLE);
            fontImageView.setVisibility(INVISIBLE);

            fontLabel.setTypeface(FontManager.getInstance().createTypeface(fontInfo));
            fontLabel.setText(fontInfo.label);
            fontLabel.setTextSize(23);

        } else {

            fontImageView.setVisibility(VISIBLE);
            fontLabel.setVisibility(GONE);

            // The bitmap is decoded only to read its size; the ImageView is given the resource id
            // separately.
            Bitmap b = BitmapFactory.decodeResource(getResources(), fontInfo.imageResId);
            fontImageView.setImageResource(fontInfo.imageResId);
            float ratio = (float)b.getWidth()/b.getHeight();

            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            param.height = DisplayUtil.dip2px(getContext(),24);
            // Height is fixed at 24dp, and width follows the image's aspect ratio plus 10dp; e.g.
            // a 200×50 image has ratio 4, giving 24dp×4 + 10dp = 106dp.
            param.width = (int) (DisplayUtil.dip2px(getContext(),24) * ratio) + DisplayUtil.dip2px(getContext(),10);
            param.gravity = Gravity.LEFT | Gravity.TOP;
            param.leftMargin = DisplayUtil.dip2px(getContext(),5);
            param.topMargin = DisplayUtil.dip2px(getContext(),8);

            fontImageView.setLayoutParams(param);
        }

        // The lock is hidden when the font's policy is USE or the purchase helper reports its
        // unlock key as unlocked; otherwise it shows.
        if(fontInfo.loadPolicy == AdLockType.USE || PurchaseHelpr.getUnlockStateNew(getContext(),fontInfo.getUnlockKey())){
            lockImageView.setVisibility(GONE);
        }else{
            lockImageView.setVisibility(VISIBLE);
        }

        // Checked first so that rebinding a recycled row, which calls this method again, registers
        // it only once.
        if(!EventBus.getDefault().isRegistered(FontItemView.this)){
            EventBus.getDefault().register(this);
        }
    }
}
