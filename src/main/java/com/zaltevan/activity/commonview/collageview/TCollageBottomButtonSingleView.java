/*
 * Bottom toolbar for a single-image collage. Every NewImageTextButton reports its click to one
 * listener as its displayed label text. Four of them (background, ratio, layout and effect) are
 * shown or hidden together by setIsOriginView with a 300 ms scale animation. The fit/original
 * button switches its label and icon to match, so the name it reports changes with that state.
 */
package com.zaltevan.activity.commonview.collageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorsatec.comlib.view.NewImageTextButton;

import unnamed.AnimatorHelper;
import unnamed.AnimatorStopListener;
import unnamed.Drawables;
import unnamed.LayoutIds;
import unnamed.PropertyAnimatorWrapper;
import unnamed.ResourceIds;
import unnamed.ViewIds2;

/**
 * 底部的几个按钮
 */

public class TCollageBottomButtonSingleView extends LinearLayout implements View.OnClickListener{

    public interface SingleButtonListener{
        void onButtonClick(String buttonName);
    }
    /**
     * Clicks are dropped while this is null.
     */
    public SingleButtonListener listener;

    public NewImageTextButton fitOriginButton;//进入时候的标识

    public NewImageTextButton backgroundButton;
    public NewImageTextButton ratioButton;
    public NewImageTextButton layoutButton;
    public NewImageTextButton effectButton;

    public TCollageBottomButtonSingleView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TCollageBottomButtonSingleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutIds.view_collage_compose_bottom_forsingle_new, this, true);

        fitOriginButton = findViewById(ViewIds2.fit_origin_tv) ;
        fitOriginButton.setOnClickListener(this);

        backgroundButton = findViewById(ViewIds2.background_tv);
        ratioButton = findViewById(ViewIds2.ratio_tv);
        layoutButton = findViewById(ViewIds2.layout_tv);
        effectButton = findViewById(ViewIds2.effect_tv);
        backgroundButton.setOnClickListener(this);
        ratioButton.setOnClickListener(this);
        layoutButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);

        // These buttons are only wired to the click handler and have no fields; the handler
        // reaches them through the clicked view.
        findViewById(ViewIds2.circle_focus_tv).setOnClickListener(this);
        findViewById(ViewIds2.crop_tv).setOnClickListener(this);
        findViewById(ViewIds2.sticker_tv).setOnClickListener(this);
        findViewById(ViewIds2.text_tv).setOnClickListener(this);
        findViewById(ViewIds2.filter_tv).setOnClickListener(this);
        findViewById(ViewIds2.draw_tv).setOnClickListener(this);
        findViewById(ViewIds2.edit_tv).setOnClickListener(this);
        findViewById(ViewIds2.mosaic_tv).setOnClickListener(this);
        findViewById(ViewIds2.drawtwo_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(listener==null){
            return;
        }
        if (view instanceof NewImageTextButton){
            // The label is what the listener receives, so the listener tells buttons apart by
            // their current on-screen text. A clicked view that is not a NewImageTextButton is
            // ignored.
            String buttonName = ((NewImageTextButton)view).getTextView().getText().toString();
            listener.onButtonClick(buttonName);
        }
    }

    //隐藏或者显示一些按钮
    public void setIsOriginView(boolean isOriginView){
        if(isOriginView){
            // The background button's visibility stands for all four buttons, which change
            // together in this method. The shrink animation therefore runs only while they are
            // visible, and a repeated call with true does not animate again.
            if(backgroundButton.getVisibility()==View.VISIBLE) {
                PropertyAnimatorWrapper animBuilder = AnimatorHelper.animate(backgroundButton);
                animBuilder.setScale(1f, 0f);
                animBuilder.setDuration(300);
                PropertyAnimatorWrapper ratioBuilder = animBuilder.andAnimate(ratioButton);
                ratioBuilder.setScale(1f, 0f);
                ratioBuilder.setDuration(300);
                PropertyAnimatorWrapper layoutBuilder = ratioBuilder.andAnimate(layoutButton);
                layoutBuilder.setScale(1f, 0f);
                layoutBuilder.setDuration(300);
                PropertyAnimatorWrapper effectBuilder = layoutBuilder.andAnimate(effectButton);
                effectBuilder.setScale(1f, 0f);
                effectBuilder.setDuration(300);
                // The buttons become GONE only when the scale-down stops, so they shrink on screen
                // first instead of vanishing at once, and only then stop taking space in the
                // layout.
                effectBuilder.setStopListener(new AnimatorStopListener() {
                    @Override
                    public void onStop() {
                        backgroundButton.setVisibility(GONE);
                        ratioButton.setVisibility(GONE);
                        layoutButton.setVisibility(GONE);
                        effectButton.setVisibility(GONE);
                    }
                });
                effectBuilder.start();
            }
            // The label and icon are updated on every call, even when no animation runs.
            fitOriginButton.getTextView().setText(ResourceIds.fit);
            fitOriginButton.getImageView().setImageResource(Drawables.icon_new_squareratio);
        }else{
            if(backgroundButton.getVisibility()!=View.VISIBLE) {
                // The buttons are made visible before scaling up from 0, otherwise the grow
                // animation would play on views that are not drawn.
                backgroundButton.setVisibility(VISIBLE);
                ratioButton.setVisibility(VISIBLE);
                layoutButton.setVisibility(VISIBLE);
                effectButton.setVisibility(VISIBLE);

                PropertyAnimatorWrapper animBuilder = AnimatorHelper.animate(backgroundButton);
                animBuilder.setScale(0f, 1f);
                animBuilder.setDuration(300);
                PropertyAnimatorWrapper ratioBuilder = animBuilder.andAnimate(ratioButton);
                ratioBuilder.setScale(0f, 1f);
                ratioBuilder.setDuration(300);
                PropertyAnimatorWrapper layoutBuilder = ratioBuilder.andAnimate(layoutButton);
                layoutBuilder.setScale(0f, 1f);
                layoutBuilder.setDuration(300);
                PropertyAnimatorWrapper effectBuilder = layoutBuilder.andAnimate(effectButton);
                effectBuilder.setScale(0f, 1f);
                effectBuilder.setDuration(300);
                effectBuilder.start();
            }
            fitOriginButton.getTextView().setText(ResourceIds.original);
            fitOriginButton.getImageView().setImageResource(Drawables.icon_new_rectratio);
        }
    }

    public void setListener(SingleButtonListener listener) {
        this.listener = listener;
    }
}
