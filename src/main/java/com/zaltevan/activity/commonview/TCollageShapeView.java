/*
 * An aspect-ratio picker with six image buttons, each tied to one RatioType, plus a down button.
 * Choosing a ratio goes through setRatio, which sets the selected state of all six buttons at
 * once, records the choice and tells the listener with action 1. The down button only reports
 * Ratio_None with action 0 and leaves the recorded choice alone. The panel consumes all touches on
 * itself.
 */
package com.zaltevan.activity.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.RatioType;
import unnamed.ViewIds2;
import unnamed.LayoutIds;

public class TCollageShapeView extends LinearLayout implements View.OnClickListener{
    public interface OnRatioChangeListener {
        // action is 1 when a ratio is picked, 0 when the down button is pressed
        void onRatioSelected(RatioType ratio, int action);
    }
    public ImageView favView;
    public ImageView ratio11View;
    public ImageView ratio34View;
    public ImageView ratio43View;
    public ImageView ratio169View;
    public ImageView ratio916View;
    public ImageView downView;
    /**
     * Defaults to Ratio_1_1, and the constructor sets it again through setRatio.
     */
    public RatioType selectedRatio = RatioType.Ratio_1_1;
    public OnRatioChangeListener listener = null;

    public TCollageShapeView(Context context) {
        this(context, null);
    }

    /**
     * Each button's selected flag is an equality test, so at most one is highlighted, and a
     * RatioType other than the six highlights none. The listener is told even when the same ratio
     * is picked again.
     */
    public void setRatio(RatioType ratio) {
        favView.setSelected(ratio==RatioType.Ratio_None);
        ratio11View.setSelected(ratio==RatioType.Ratio_1_1);
        ratio34View.setSelected(ratio==RatioType.Ratio_3_4);
        ratio43View.setSelected(ratio==RatioType.Ratio_4_3);
        ratio169View.setSelected(ratio==RatioType.Ratio_16_9);
        ratio916View.setSelected(ratio==RatioType.Ratio_9_16);
        selectedRatio = ratio;
        if(listener!= null) {
            listener.onRatioSelected(selectedRatio, 1);
        }
    }
    @Override
    public void onClick(View v) {
        int id= v.getId();

        // The favourite button maps to Ratio_None with action 1, which listeners must tell apart
        // from the down button's Ratio_None with action 0.
        if(id== ViewIds2.collage_fav) {
            setRatio(RatioType.Ratio_None);

        }
        else if(id==ViewIds2.collage_1_1) {
            setRatio(RatioType.Ratio_1_1);
        }
        else if(id==ViewIds2.collage_3_4) {
            setRatio(RatioType.Ratio_3_4);
        }
        else if(id==ViewIds2.collage_4_3) {
            setRatio(RatioType.Ratio_4_3);
        }
        else if(id==ViewIds2.collage_16_9) {
            setRatio(RatioType.Ratio_16_9);
        }
        else if(id==ViewIds2.collage_9_16) {
            setRatio(RatioType.Ratio_9_16);
        }
        else if(id== ViewIds2.collage_down) {
            if(listener!= null) {
                listener.onRatioSelected(RatioType.Ratio_None, 0);
            }
        }
    }

    public void setOnItemClickListener(OnRatioChangeListener listener) {
        this.listener=listener;
    }

    public TCollageShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCollageShapeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_collage_single_shape, this, true);


        favView = findViewById(ViewIds2.collage_fav);
        favView.setOnClickListener(this);
        ratio11View = findViewById(ViewIds2.collage_1_1);
        ratio11View.setOnClickListener(this);
        ratio34View = findViewById(ViewIds2.collage_3_4);
        ratio34View.setOnClickListener(this);
        ratio43View = findViewById(ViewIds2.collage_4_3);
        ratio43View.setOnClickListener(this);
        ratio169View = findViewById(ViewIds2.collage_16_9);
        ratio169View.setOnClickListener(this);
        ratio916View = findViewById(ViewIds2.collage_9_16);
        ratio916View.setOnClickListener(this);
        downView = findViewById(ViewIds2.collage_down);
        downView.setOnClickListener(this);
        // Runs while listener is still null, since field initialisers finish before the
        // constructor body and no setter can have been called yet, so this first selection reaches
        // no listener.
        setRatio(RatioType.Ratio_1_1);
        // consume touches so they don't reach the views underneath
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
    }
}
