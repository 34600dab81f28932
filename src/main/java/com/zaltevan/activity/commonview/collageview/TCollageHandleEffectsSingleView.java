/*
 * An effects panel with three sliders (space, edge, corner), a title label and a confirm button.
 * Each slider is bound to this view with an integer id. Both the live and the stop callbacks turn
 * that id into a TCollageHandleEffectsView.EffectType and forward the slider's 0 to 1 fraction to
 * onEffectChanged. The confirm button goes to onCompleteClicked. setSliderValues moves all three
 * bars from fractions, and setSliderPaddingBarTitle sets the title.
 */
package com.zaltevan.activity.commonview.collageview;

import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class TCollageHandleEffectsSingleView extends LinearLayout implements TCollageEffectsSliderBar.ValueChangeListener, View.OnClickListener {

    public TCollageEffectsSliderBar spaceSlider = null;
    public TCollageEffectsSliderBar edgeSlider = null;
    public TCollageEffectsSliderBar cornerSlider = null;

    public TextView titleText = null;

    public interface EffectsSingleListener {
        public void onEffectChanged(float percent, TCollageHandleEffectsView.EffectType effectType);
        public void onCompleteClicked();
    }

    public EffectsSingleListener listener = null;

    public void setListener(EffectsSingleListener l) {
        listener = l;
    }

    public TCollageHandleEffectsSingleView(Context context) {
        this(context, null);
    }

    public TCollageHandleEffectsSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCollageHandleEffectsSingleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle );
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_collage_compose_effects_single, this, true);

        spaceSlider = findViewById(ViewIds2.slider_space);
        edgeSlider = findViewById(ViewIds2.slider_edge);
        cornerSlider = findViewById(ViewIds2.slider_corner);
        // The title label belongs to this panel, separate from the number label inside each
        // slider.
        titleText = findViewById(ViewIds2.spacetextview);

        // slider type ids: 1602 space, 1603 edge, 1604 corner, 1605 shadow
        spaceSlider.bind(this, 1602);
        // These ids must match the branches in onProgressChanged and onProgressStopped; an id with
        // no branch there is dropped without any callback.
        edgeSlider.bind(this, 1603);
        cornerSlider.bind(this, 1604);

        // The confirm button is looked up by id and wired directly, without keeping a field for
        // it.
        findViewById(ViewIds2.filterconpletebutton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener() != null) {
                    getListener().onCompleteClicked();
                }
            }
        });



    }

    /**
     * Takes fractions, which each bar scales to 0 to 100, e.g. 0.3 puts the space bar at 30.
     */
    public void setSliderValues(float spacePercent, float edgePercent, float cornerPercent) {
        spaceSlider.setProgressValue(spacePercent);
        edgeSlider.setProgressValue(edgePercent);
        cornerSlider.setProgressValue(cornerPercent);
    }
    /**
     * Changes only the panel title; the slider number labels keep showing their own values.
     */
    public void setSliderPaddingBarTitle(String selstring)
    {
        titleText.setText(selstring);
    }

    private EffectsSingleListener getListener() {
        return listener;
    }

    /**
     * Empty; the confirm button uses its own anonymous listener, not this one.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onProgressChanged(float value, int sliderType) {
        if (listener != null) {
            if (sliderType == 1604) {
                listener.onEffectChanged(value, TCollageHandleEffectsView.EffectType.Effect_Corner);
            } else if (sliderType == 1602) {
                listener.onEffectChanged(value, TCollageHandleEffectsView.EffectType.Effect_Space);
            } else if (sliderType == 1603) {
                listener.onEffectChanged(value, TCollageHandleEffectsView.EffectType.Effect_Edge);
            } else if (sliderType == 1605) {
                listener.onEffectChanged(value, TCollageHandleEffectsView.EffectType.Effect_Shadow);
            }
        }
    }

    @Override
    public void onProgressStopped(float value, int sliderType) {
        if (listener != null) {
            if (sliderType == 1604) {
                listener.onEffectChanged(value, TCollageHandleEffectsView.EffectType.Effect_Corner);
            } else if (sliderType == 1602) {
                listener.onEffectChanged(value, TCollageHandleEffectsView.EffectType.Effect_Space);
            } else if (sliderType == 1603) {
                listener.onEffectChanged(value, TCollageHandleEffectsView.EffectType.Effect_Edge);
            } else if (sliderType == 1605) {
                listener.onEffectChanged(value, TCollageHandleEffectsView.EffectType.Effect_Shadow);
            }
        }
    }
}
