/*
 * Drives the haze adjust panel: five seekbars bound to haze filter types. The three channel items
 * get a two-stop gradient; distance and slope keep their existing line. Two toggle buttons fade
 * one of two seekbar containers in and the other out, starting with the color container. Each
 * seekbar takes its range and current value from findConfig and stores the config as its tag, and
 * the seek callbacks read the tag back to pick the filter type for applySeekValue.
 */
package com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.zaltevan.activity.commonview.collageadjustview.view.AnimateButton
import unnamed.AdjustConfig
import unnamed.DensityUtils
import unnamed.FilterType
import unnamed.LayoutIds
import unnamed.ViewIds
import galdevio.camera.com.commonlib.TwoLineSeekBar
import galdevio.camera.com.commonlib.ViewAnimationHelpr

class AdjustHazeFilterContainerView(context: Context, attrs: AttributeSet) :
    AdjustFilterContainerBaseView(context, attrs, 0) {

    init {
        inflateLayout(LayoutIds.collage_adjust_container_view_haze)
    }

    override fun inflateLayout(id: Int) {
        super.inflateLayout(id)

        // The color container is shown first, while the intensity container starts faded out and
        // its button deselected.
        updateSeekbarVisibility(findViewById(ViewIds.colorItemView))

        findViewById<AnimateButton>(ViewIds.intensityItemView).setOnClickListener {
            updateSeekbarVisibility(findViewById(ViewIds.intensityItemView))
        }
        findViewById<AnimateButton>(ViewIds.colorItemView).setOnClickListener {
            updateSeekbarVisibility(findViewById(ViewIds.colorItemView))
        }
    }

    /**
     * Handles each of the two buttons in turn: a non-matching button's container fades out and
     * that button is deselected. The passed button is selected last, leaving one container visible
     * when it is one of the two buttons.
     */
    fun updateSeekbarVisibility(selectedButton: AnimateButton) {
        if (findViewById<AnimateButton>(ViewIds.colorItemView) === selectedButton) {
            ViewAnimationHelpr.showViewWithAlpha(findViewById(ViewIds.colorSeekbarContainer))
        } else {
            ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(ViewIds.colorSeekbarContainer))
            findViewById<AnimateButton>(ViewIds.colorItemView).setSelected(false)
        }
        if (findViewById<AnimateButton>(ViewIds.intensityItemView) === selectedButton) {
            ViewAnimationHelpr.showViewWithAlpha(findViewById(ViewIds.intensitySeekbarContainer))
        } else {
            ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(ViewIds.intensitySeekbarContainer))
            findViewById<AnimateButton>(ViewIds.intensityItemView).setSelected(false)
        }
        selectedButton.setSelected(true)
    }

    override fun setupAdjustItems() {
        super.setupAdjustItems()

        val redAdjustView = findViewById<AdjustItemView>(ViewIds.redAdjustView);
        setupAdjustItem(redAdjustView);

        val greenAdjustView = findViewById<AdjustItemView>(ViewIds.greenAdjustView);
        setupAdjustItem(greenAdjustView);

        val blueAdjustView = findViewById<AdjustItemView>(ViewIds.blueAdjustView);
        setupAdjustItem(blueAdjustView);

        val distanceAdjustView = findViewById<AdjustItemView>(ViewIds.distanceAdjustView);
        setupAdjustItem(distanceAdjustView);

        val slopeAdjustView = findViewById<AdjustItemView>(ViewIds.slopeAdjustView);
        setupAdjustItem(slopeAdjustView);
    }

    /**
     * Matches the item by identity. Only the three channel items set colors: each is a two-stop
     * array starting at 0 and ending at a packed ARGB constant. Distance and slope keep the empty
     * array, and an unknown view also keeps FILTER_NONE.
     */
    fun setupAdjustItem(adjustItemView: AdjustItemView) {
        var filterType = FilterType.FILTER_NONE;
        var colors = intArrayOf()

        if (adjustItemView === findViewById<AdjustItemView>(ViewIds.redAdjustView)) {
            filterType = FilterType.HAZE_R;
            colors = intArrayOf(0, -0x10000)
        } else if (adjustItemView === findViewById<AdjustItemView>(ViewIds.greenAdjustView)) {
            filterType = FilterType.HAZE_G;
            colors = intArrayOf(0, -0xff0100)
        } else if (adjustItemView === findViewById<AdjustItemView>(ViewIds.blueAdjustView)) {
            filterType = FilterType.HAZE_B;
            colors = intArrayOf(0, -0xffff01)
        } else if (adjustItemView === findViewById<AdjustItemView>(ViewIds.distanceAdjustView)) {
            filterType = FilterType.HAZE_DISTANCE;
        } else if (adjustItemView === findViewById<AdjustItemView>(ViewIds.slopeAdjustView)) {
            filterType = FilterType.HAZE_SLOPE;
        }

        // only the color items get a gradient base line
        if(colors.size > 0) {
            // The width is screen pixels minus 130 dp; for example, 1080 px minus 390 px (where
            // 130 dp converts to 390 px) gives 690. The cast requires the context to be an
            // Activity.
            adjustItemView.seekbar.setBaseLineGradientColor(
                DensityUtils.getDisplayMetrics(context as Activity).widthPixels
                        - DensityUtils.dpToPx(context, 130f),
                colors,
                null
            );
            // Only items that got a gradient have their line color overridden, so distance and
            // slope keep their existing line color.
            adjustItemView.seekbar.setLineColor("#00000000")
        }

        // The listener is attached for every item; without a config no tag is set, so the
        // callbacks below ignore that seekbar.
        adjustItemView.seekbar.setOnSeekChangeListenerNew(this)
        val config = findConfig(filterType)
        if (config != null) {
            // The range is set after reset and before setValue, so the current value lands inside
            // the new range.
            adjustItemView.seekbar.reset()
            adjustItemView.seekbar.setSeekLength(config.minValue, config.maxValue, config.baseValue, config.stepValue)
            adjustItemView.seekbar.setValue(config.currentValue)
            adjustItemView.seekbar.setTag(config)
        }
    }

    /**
     * Ignores a null seekbar or a missing tag; live drag values go to applySeekValue with false.
     */
    override fun onSeekChanged(seekbar: TwoLineSeekBar?, value: Float, lastValue: Float) {
        super.onSeekChanged(seekbar, value, lastValue)
        val tag = seekbar?.tag
        if (tag is AdjustConfig) {
            applySeekValue(tag.filterType, value, false)
        }
    }

    /**
     * The final value on release goes through the same tag lookup, this time with true.
     */
    override fun onSeekStopped(seekbar: TwoLineSeekBar, value: Float, floatenter: Float) {
        super.onSeekStopped(seekbar, value, floatenter)
        val tag = seekbar.getTag()
        if (tag is AdjustConfig) {
            applySeekValue(tag.filterType, value, true)
        }
    }
}
