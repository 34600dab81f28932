/*
 * Drives a single-seekbar panel whose filter type is set from outside. setCurrentFilterInfo stores
 * the type, loads the seekbar's range and value from findConfig and restyles the bar, and both
 * seek callbacks apply the value to that stored type. Until setCurrentFilterInfo is called, the
 * callbacks apply FILTER_NONE.
 */
package com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer

import android.content.Context
import android.util.AttributeSet
import com.zaltevan.activity.commonview.NormalTwoLineSeekBar
import unnamed.ColorIds
import unnamed.DensityUtils
import unnamed.FilterType
import unnamed.LayoutIds
import unnamed.ViewIds
import galdevio.camera.com.commonlib.TwoLineSeekBar

class AdjustNormalFilterContainerView(context: Context, attrs: AttributeSet) : AdjustFilterContainerBaseView(context, attrs, 0) {

    /**
     * Shared by the setter and both callbacks. No tag is used here, so every change goes to
     * whichever type was set last.
     */
    var currentFilter = FilterType.FILTER_NONE

    init {
        inflateLayout(LayoutIds.collage_adjust_container_view_nornalfilter)
    }

    /**
     * Only delegates to the base class; no extra views are wired.
     */
    override fun inflateLayout(id: Int) {
        super.inflateLayout(id)
    }

    override fun onSeekChanged(seekbar: TwoLineSeekBar?, value: Float, lastValue: Float) {
        super.onSeekChanged(seekbar, value, lastValue)

        applySeekValue(currentFilter, value, false)
    }

    override fun onSeekStopped(seekbar: TwoLineSeekBar, value: Float, floatenter: Float) {
        super.onSeekStopped(seekbar, value, floatenter)

        applySeekValue(currentFilter, value, true)
    }

    /**
     * If findConfig returns null, the seekbar keeps its previous range and value but is still
     * restyled below. Calling this again rebinds the same bar to a new type.
     */
    fun setCurrentFilterInfo(filterType : FilterType){
        currentFilter = filterType;

        findViewById<NormalTwoLineSeekBar>(ViewIds.filterSeekBar).setOnSeekChangeListenerNew(this);
        val config = findConfig(filterType)
        if(config != null){
            findViewById<NormalTwoLineSeekBar>(ViewIds.filterSeekBar).reset()
            findViewById<NormalTwoLineSeekBar>(ViewIds.filterSeekBar).setSeekLength(config.minValue, config.maxValue, config.baseValue, config.stepValue);
            findViewById<NormalTwoLineSeekBar>(ViewIds.filterSeekBar).setValue(config.currentValue);
        }

        findViewById<NormalTwoLineSeekBar>(ViewIds.filterSeekBar).setLineColor(
            resources.getColor(
                ColorIds.bgcolor
            ))
        findViewById<NormalTwoLineSeekBar>(ViewIds.filterSeekBar).setThumbColor(
            resources.getColor(
                ColorIds.bgcolor
            ))
        findViewById<NormalTwoLineSeekBar>(ViewIds.filterSeekBar).setBaseLineColor(
            resources.getColor(
                ColorIds.ios7_gray))
        // The line width is converted from 3 dp, so it scales with screen density.
        findViewById<NormalTwoLineSeekBar>(ViewIds.filterSeekBar).setLineWidth(
            DensityUtils.dpToPx(context, 3f)
        )
    }
}
