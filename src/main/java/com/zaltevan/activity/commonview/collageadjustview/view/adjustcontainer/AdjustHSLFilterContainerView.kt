/*
 * Builds the HSL panel with hue, saturation and luminance seek bars. initContainer inflates the
 * layout and registers this view on all three bars. loadValues then resets each bar and fills it
 * from the config for HSL_HUE, HSL_SATURATION or HSL_LUMINANCE, storing that config in the bar's
 * tag. The seek callbacks turn the tag back into a filter type and call applyValue, with false
 * during a drag and true when it ends.
 */
package com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer

import android.content.Context
import android.util.AttributeSet
import unnamed.AdjustConfig
import unnamed.FilterType
import unnamed.LayoutIds
import unnamed.ViewIds
import galdevio.camera.com.commonlib.TwoLineSeekBar

class AdjustHSLFilterContainerView(context: Context, attributeSet: AttributeSet) : AdjustFilterContainerBaseView(context,attributeSet,0) {

    /**
     * Inflates the HSL layout during construction so the item views can be looked up right away.
     */
    init {
        initContainer(LayoutIds.collage_adjust_container_view_hsl)
    }

    override fun initContainer(res: Int) {
        super.initContainer(res)
        findViewById<AdjustItemView>(ViewIds.luminaceItemView).seekbar.setOnSeekChangeListenerNew(this)
        findViewById<AdjustItemView>(ViewIds.hueItemView).seekbar.setOnSeekChangeListenerNew(this)
        findViewById<AdjustItemView>(ViewIds.saturationItemView).seekbar.setOnSeekChangeListenerNew(this)
    }

    override fun loadValues() {
        super.loadValues()

        // For each bar the order is reset, range, value, then tag. The tag is required because the
        // callbacks identify the adjusted filter only through it.
        var config= findConfig(FilterType.HSL_HUE)
        findViewById<AdjustItemView>(ViewIds.hueItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.hueItemView).seekbar.setSeekLength(config.minLength,config.maxLength,config.minOffset,config.maxOffset)
        findViewById<AdjustItemView>(ViewIds.hueItemView).seekbar.value=config.value
        findViewById<AdjustItemView>(ViewIds.hueItemView).seekbar.tag=config


        config= findConfig(FilterType.HSL_SATURATION)
        findViewById<AdjustItemView>(ViewIds.saturationItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.saturationItemView).seekbar.setSeekLength(config.minLength,config.maxLength,config.minOffset,config.maxOffset)
        findViewById<AdjustItemView>(ViewIds.saturationItemView).seekbar.value=config.value
        findViewById<AdjustItemView>(ViewIds.saturationItemView).seekbar.tag=config


        config= findConfig(FilterType.HSL_LUMINANCE)
        findViewById<AdjustItemView>(ViewIds.luminaceItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.luminaceItemView).seekbar.setSeekLength(config.minLength,config.maxLength,config.minOffset,config.maxOffset)
        findViewById<AdjustItemView>(ViewIds.luminaceItemView).seekbar.value=config.value
        findViewById<AdjustItemView>(ViewIds.luminaceItemView).seekbar.tag=config
    }

    /**
     * Ignores events from a null seekbar or a bar whose tag is not an AdjustConfig; value2 is
     * unused.
     */
    override fun onSeekChanged(seekbar: TwoLineSeekBar?, value1: Float, value2: Float) {
        super.onSeekChanged(seekbar, value1, value2)
        val config=seekbar?.tag
        if(config is AdjustConfig) {
            applyValue(config.type,value1,false)
        }
    }

    /**
     * Sends the value reached at release with the flag set to true.
     */
    override fun onSeekStopped(seekbar: TwoLineSeekBar?, value1: Float, value2: Float) {
        super.onSeekStopped(seekbar, value1, value2)
        val config=seekbar?.tag
        if(config is AdjustConfig) {
            applyValue(config.type,value1,true)
        }
    }
}
