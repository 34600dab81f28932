/*
 * Drives the HSV adjust panel: six seekbars, each bound to one HSV filter type and painted with
 * its own color gradient. Two toggle buttons switch which seekbar container is visible, and the
 * rgb one is shown first. setupAdjustItems gives each item its range and current value from
 * findConfig and stores the config as the seekbar's tag. onSeekChanged and onSeekStopped read that
 * tag back to learn which filter type to pass to applySeekValue, so a seekbar without a tag never
 * applies anything.
 */
package com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.zaltevan.activity.commonview.collageadjustview.view.AnimateButton
import unnamed.AdjustConfig
import unnamed.DensityUtils
import unnamed.FilterType
import unnamed.LayoutIds
import unnamed.ViewIds
import galdevio.camera.com.commonlib.TwoLineSeekBar
import galdevio.camera.com.commonlib.ViewAnimationHelpr

class AdjustHSVFilterContainerView(context: Context, attrs: AttributeSet) :
    AdjustFilterContainerBaseView(context, attrs, 0) {
    /**
     * Kotlin runs this after the base constructor, so the layout is inflated and the buttons are
     * wired by the time construction finishes.
     */
    init {
        inflateLayout(LayoutIds.collage_adjust_container_view_hsv)
    }

    override fun inflateLayout(id: Int) {
        super.inflateLayout(id)

        // Selecting the rgb button before the listeners are wired makes its container the one
        // visible at start, and the cmy container starts faded out and deselected.
        updateSeekbarVisibility(findViewById(ViewIds.rgbItemView))

        findViewById<AnimateButton>(ViewIds.rgbItemView).setOnClickListener {
            updateSeekbarVisibility(findViewById(ViewIds.rgbItemView))
        }
        findViewById<AnimateButton>(ViewIds.cmyItemView).setOnClickListener {
            updateSeekbarVisibility(findViewById(ViewIds.cmyItemView))
        }
    }

    /**
     * Handles both buttons in turn. The matching button has its container faded in; the other has
     * its container faded out and is deselected. The passed button is selected last, so when it is
     * one of the two, exactly one stays selected. Passing any other button hides both containers.
     */
    fun updateSeekbarVisibility(selectedButton: AnimateButton) {
        if (findViewById<AnimateButton>(ViewIds.rgbItemView) === selectedButton) {
            ViewAnimationHelpr.showViewWithAlpha(findViewById(ViewIds.rgbSeekbarContainer))
        } else {
            ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(ViewIds.rgbSeekbarContainer))
            findViewById<AnimateButton>(ViewIds.rgbItemView).setSelected(false)
        }
        if (findViewById<AnimateButton>(ViewIds.cmyItemView) === selectedButton) {
            ViewAnimationHelpr.showViewWithAlpha(findViewById(ViewIds.cmySeekbarContainer))
        } else {
            ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(ViewIds.cmySeekbarContainer))
            findViewById<AnimateButton>(ViewIds.cmyItemView).setSelected(false)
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

        val cyanAdjustView = findViewById<AdjustItemView>(ViewIds.cyanAdjustView);
        setupAdjustItem(cyanAdjustView);

        val magentaAdjustView = findViewById<AdjustItemView>(ViewIds.magentaAdjustView);
        setupAdjustItem(magentaAdjustView);

        val yellowAdjustView = findViewById<AdjustItemView>(ViewIds.yellowAdjustView);
        setupAdjustItem(yellowAdjustView);
    }

    /**
     * Maps the item view by identity to its filter type and gradient stops. A view that matches
     * none keeps FILTER_NONE and an empty color array, yet still gets the gradient and listener
     * calls below. It gets a range only if findConfig returns a config for FILTER_NONE.
     */
    fun setupAdjustItem(adjustItemView: AdjustItemView) {
        var filterType = FilterType.FILTER_NONE;
        var colors = intArrayOf()

        if (adjustItemView === findViewById<AdjustItemView>(ViewIds.redAdjustView)) {
            filterType = FilterType.HSV_RED;
            // Each item has three stops. The first is parsed from a hex string shared by all six
            // items, and the next two are packed ARGB constants; only the last one differs per
            // item.
            colors = intArrayOf(Color.parseColor("#e8e8e8"), -0x1, -0x10000)
        } else if (adjustItemView === findViewById<AdjustItemView>(ViewIds.greenAdjustView)) {
            filterType = FilterType.HSV_GREEN;
            colors = intArrayOf(Color.parseColor("#e8e8e8"), -0x1, -0xff0100)
        } else if (adjustItemView === findViewById<AdjustItemView>(ViewIds.blueAdjustView)) {
            filterType = FilterType.HSV_BLUE;
            colors = intArrayOf(Color.parseColor("#e8e8e8"), -0x1, -0xffff01)
        } else if (adjustItemView === findViewById<AdjustItemView>(ViewIds.cyanAdjustView)) {
            filterType = FilterType.HSV_CYAN;
            colors = intArrayOf(Color.parseColor("#e8e8e8"), -0x1, -0xff0001)
        } else if (adjustItemView === findViewById<AdjustItemView>(ViewIds.yellowAdjustView)) {
            filterType = FilterType.HSV_YELLOW;
            colors = intArrayOf(Color.parseColor("#e8e8e8"), -0x1, -0x100)
        } else if (adjustItemView === findViewById<AdjustItemView>(ViewIds.magentaAdjustView)) {
            filterType = FilterType.HSV_MEGENTA;
            colors = intArrayOf(Color.parseColor("#e8e8e8"), -0x1, -0xff01)
        }

        // gradient width: screen width minus a fixed dp inset
        adjustItemView.seekbar.setBaseLineGradientColor(
            DensityUtils.getDisplayMetrics(context as Activity).widthPixels
                    - DensityUtils.dpToPx(context, 140f),
            colors,
            null
        )
        // The width computed above requires the context to be an Activity, or the cast throws
        // ClassCastException. For example, on a 1080-px-wide screen where 140 dp converts to 420
        // px, the gradient spans 660 px.
        adjustItemView.seekbar.setLineColor("#00000000")

        // The listener is attached even when no config is found; in that case no tag is set, and
        // the seek callbacks skip applySeekValue for this seekbar.
        adjustItemView.seekbar.setOnSeekChangeListenerNew(this)
        val config = findConfig(filterType)
        if (config != null) {
            // reset runs before setSeekLength and setValue, so the current value is placed inside
            // the newly set range. The tag set last is what both seek callbacks read to recover
            // the filter type.
            adjustItemView.seekbar.reset()
            adjustItemView.seekbar.setSeekLength(config.minValue, config.maxValue, config.baseValue, config.stepValue)
            adjustItemView.seekbar.setValue(config.currentValue)
            adjustItemView.seekbar.setTag(config)
        }
    }

    /**
     * Fires while dragging. A null seekbar, or one whose tag is not an AdjustConfig, is ignored;
     * otherwise the value is applied with false as the last argument.
     */
    override fun onSeekChanged(seekbar: TwoLineSeekBar?, value: Float, lastValue: Float) {
        super.onSeekChanged(seekbar, value, lastValue)
        val tag = seekbar?.tag
        if (tag is AdjustConfig) {
            applySeekValue(tag.filterType, value, false)
        }
    }

    /**
     * Uses the same tag lookup as onSeekChanged but passes true when the drag ends, so
     * applySeekValue can tell the two calls apart.
     */
    override fun onSeekStopped(seekbar: TwoLineSeekBar, value: Float, floatenter: Float) {
        super.onSeekStopped(seekbar, value, floatenter)
        val tag = seekbar.getTag()
        if (tag is AdjustConfig) {
            applySeekValue(tag.filterType, value, true)
        }
    }
}
