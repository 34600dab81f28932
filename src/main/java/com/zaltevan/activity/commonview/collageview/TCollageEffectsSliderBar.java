/*
 * A slider row that inflates a seek bar and a number label, shows the bar's whole-number position
 * in the label and reports it to a bound listener as a 0 to 1 fraction tagged with an integer
 * slider type. The owner calls bind to attach a listener and type, and setProgressValue to move
 * the bar from a fraction; the seek callbacks do the reverse scaling, dividing by 100.
 */
package com.zaltevan.activity.commonview.collageview;

import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.activity.commonview.NormalTwoLineSeekBar;

import java.util.Locale;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.TwoLineSeekBar;

public class TCollageEffectsSliderBar extends LinearLayout {
    public interface ValueChangeListener {
        public void onProgressChanged(float value, int sliderType);
        public void onProgressStopped(float value, int sliderType);
    }

    /**
     * Stays null, and sliderType stays 0, until bind is called; the seek callbacks check for null,
     * so moving the bar before bind only updates the label.
     */
    public ValueChangeListener sliderListener = null;
    public int sliderType = 0;
    public NormalTwoLineSeekBar seekBar = null;
    public TextView valueText = null;

    public void bind(ValueChangeListener listener, int sliderType) {
        this.sliderListener = listener;
        this.sliderType = sliderType;
    }

    /**
     * Scales a fraction onto the bar's 0 to 100 range by truncation, e.g. 0.555 becomes 55, which
     * the callbacks report back as 0.55, so precision below one percent is lost.
     */
    public void setProgressValue(float value) {
        seekBar.setValue((int)(100 * value));
    }

    public TCollageEffectsSliderBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCollageEffectsSliderBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_collage_effects_slider, this, true);

        seekBar = findViewById(ViewIds2.seekbar);
        valueText = findViewById(ViewIds2.text);

        // The 0 to 100 range matches the factor of 100 used in setProgressValue and in both
        // callbacks.
        seekBar.setSeekLength(0.0f, 100.0f, 0, 1);
        seekBar.setValue(0.0f);

        seekBar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeekStart() {

            }

            @Override
            public void onSeekChanged(float value, float ratio) {
                // The label shows the truncated integer, e.g. 42.7 displays as "42", while the
                // listener below still receives the unrounded 0.427.
                String progressontroller = String.format(Locale.getDefault(),"%d", (int)value);
                valueText.setText(progressontroller);
                if (getListener() != null) {
                    getListener().onProgressChanged((value * 1.0f / 100.0f), getSliderType());
                }
            }

            @Override
            public void onSeekStopped(float value, float ratio) {
                String progressontroller = String.format(Locale.getDefault(),"%d", (int)value);
                valueText.setText(progressontroller);
                if (getListener() != null) {
                    // Same scaling as onSeekChanged, but sent through onProgressStopped so an
                    // owner can tell the end of a drag from the moves before it.
                    getListener().onProgressStopped((value * 1.0f / 100.0f), getSliderType());
                }
            }
        });
    }
    private ValueChangeListener getListener() {
        return sliderListener;
    }

    private int getSliderType() {
        return sliderType;
    }

}
