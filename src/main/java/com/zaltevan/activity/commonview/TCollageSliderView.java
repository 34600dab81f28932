/*
 * A labelled slider: a 0..100 seek bar whose value is shown as text and reported to one listener
 * as a fraction. Each report carries an int tag, which lets one listener serve several sliders.
 */
package com.zaltevan.activity.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import unnamed.ViewIds2;
import unnamed.LayoutIds;

import galdevio.camera.com.commonlib.TwoLineSeekBar;

public class TCollageSliderView extends LinearLayout {
    public interface OnSliderValueListener {
        void onValueChanged(float value, int tag);
        void onValueStopped(float value, int tag);
    }

    public TextView valueText;
    public NormalTwoLineSeekBar seekBar;
    public OnSliderValueListener listener;
    public int tag;
    /**
     * Sets the listener and the tag that every later callback carries.
     */
    public void bind(OnSliderValueListener listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }
    /**
     * Takes a fraction and scales it onto the bar, truncating: 0.375 becomes 37.
     */
    public void setProgressValue(float v) {
        int p=(int)(v*100);
        seekBar.setValue(p);
    }
    public TCollageSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCollageSliderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_collage_effects_slider, this, true);

        seekBar = findViewById(ViewIds2.seekbar);
        valueText = findViewById(ViewIds2.text);

        seekBar.setSeekLength(0.0f, 100.0f, 0.0f, 1.0f);
        seekBar.setValue(0.0f);



        seekBar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeekStart() {

            }

            @Override
            public void onSeekChanged(float minValue, float maxValue) {
                // minValue is the value read here. For example, 37 is shown as 37.000000, since %f
                // prints six decimals with the default locale's separator, and reaches the
                // listener as 0.37.
                float m= minValue;
                String text = String.format(Locale.getDefault(), "%f", m);
                valueText.setText(text);
                if(listener!= null) {
                    listener.onValueChanged(m*1.0f/100.0f, tag);
                }
            }

            @Override
            public void onSeekStopped(float minValue, float maxValue) {
                // Same conversion as in onSeekChanged, but sent through onValueStopped instead.
                float m= minValue;
                String text = String.format(Locale.getDefault(), "%f", m);
                valueText.setText(text);
                if(listener!= null) {
                    listener.onValueStopped(m*1.0f/100.0f, tag);
                }
            }
        });
    }
}
