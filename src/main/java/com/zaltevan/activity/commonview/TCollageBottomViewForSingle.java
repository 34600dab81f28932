/*
 * A bottom toolbar that inflates its button row into itself and routes clicks on thirteen child
 * views through one handler. That handler passes the clicked button's visible label to a single
 * listener, so the key a listener receives is whatever text the button currently shows.
 */
package com.zaltevan.activity.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorsatec.comlib.view.NewImageTextButton;

import unnamed.ViewIds2;
import unnamed.LayoutIds;

public class TCollageBottomViewForSingle extends LinearLayout implements View.OnClickListener{

    public interface OnBottomItemClickListener {
        void onTextClicked(String key);
    }
    /**
     * Stays null until setListener is called; while it is null, every click is dropped.
     */
    public OnBottomItemClickListener listener;
    public TCollageBottomViewForSingle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Only NewImageTextButton children forward a key; a click on any other view type
        // registered here is ignored.
        if(v instanceof NewImageTextButton) {
            String text = ((NewImageTextButton) v).getTextView().getText().toString();
            listener.onTextClicked(text);
        }
    }

    public void setListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inflating with attachToRoot true adds the layout's children straight into this LinearLayout,
     * so the findViewById calls below search them. Each id must exist in that layout, or the call
     * returns null and setting its listener throws.
     */
    public TCollageBottomViewForSingle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_collage_compose_bottom_forsingle, this, true);
        findViewById(ViewIds2.layout_tv).setOnClickListener(this);
        findViewById(ViewIds2.crop_tv).setOnClickListener(this);
        findViewById(ViewIds2.bg_tv).setOnClickListener(this);
        findViewById(ViewIds2.effects_tv).setOnClickListener(this);
        findViewById(ViewIds2.sticker_tv).setOnClickListener(this);
        findViewById(ViewIds2.text_tv).setOnClickListener(this);
        findViewById(ViewIds2.filter_tv).setOnClickListener(this);
        findViewById(ViewIds2.draw_tv).setOnClickListener(this);
        findViewById(ViewIds2.circle_focus_tv).setOnClickListener(this);
        findViewById(ViewIds2.lightleak_tv).setOnClickListener(this);
        findViewById(ViewIds2.threed_tv).setOnClickListener(this);
        findViewById(ViewIds2.dust_tv_tv).setOnClickListener(this);
        findViewById(ViewIds2.gradient_tv).setOnClickListener(this);
    }
}
