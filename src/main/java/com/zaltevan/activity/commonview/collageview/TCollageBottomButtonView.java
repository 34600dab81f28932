/*
 * Bottom toolbar for the collage screen. It inflates seven buttons (layout, sticker, text, filter,
 * draw, edit and add image) and forwards each click to the listener as the clicked button's
 * displayed label.
 */
package com.zaltevan.activity.commonview.collageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorsatec.comlib.view.NewImageTextButton;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * 底部的几个按钮
 */

public class TCollageBottomButtonView extends LinearLayout implements View.OnClickListener{

    public interface ButtonListener{
        void onButtonClick(String buttonName);
    }
    public ButtonListener listener;

    public TCollageBottomButtonView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TCollageBottomButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutIds.view_collage_compose_bottom, this, true);

        // Each view only gets this class as its click handler; no references to them are kept.
        findViewById(ViewIds2.layout_tv).setOnClickListener(this);

        findViewById(ViewIds2.sticker_tv).setOnClickListener(this);
        findViewById(ViewIds2.text_tv).setOnClickListener(this);

        findViewById(ViewIds2.filter_tv).setOnClickListener(this);
        findViewById(ViewIds2.draw_tv).setOnClickListener(this);

        findViewById(ViewIds2.edit_tv).setOnClickListener(this);
        findViewById(ViewIds2.addimage_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Nothing is sent until setListener has been called.
        if(listener==null){
            return;
        }
        if (view instanceof NewImageTextButton){
            // The listener tells buttons apart by their current on-screen text. A clicked view
            // that is not a NewImageTextButton sends nothing.
            String buttonName = ((NewImageTextButton)view).getTextView().getText().toString();
            listener.onButtonClick(buttonName);
        }
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }
}
