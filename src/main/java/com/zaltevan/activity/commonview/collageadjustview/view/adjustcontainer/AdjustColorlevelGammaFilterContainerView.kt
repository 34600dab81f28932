/*
 * Builds the colour-level panel with light, dark and gamma seek bars. initContainer inflates the
 * layout and subscribes this view to each bar. loadValues copies the range and value from the
 * configs for LEVEL_GAMMA, LEVEL_Light and LEVEL_Dark into the matching bars and keeps each config
 * in its bar's tag. The seek callbacks read that tag to know which level moved and pass the value
 * to applyValue, with false while dragging and true on release.
 */
package com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer

import android.content.Context
import android.util.AttributeSet
import unnamed.AdjustConfig
import unnamed.FilterType
import unnamed.LayoutIds
import unnamed.ViewIds
import galdevio.camera.com.commonlib.TwoLineSeekBar

class AdjustColorlevelGammaFilterContainerView(context: Context, attributeSet: AttributeSet) : AdjustFilterContainerBaseView(context,attributeSet,0) {

    /**
     * Inflating in init means the three item views exist once construction finishes.
     */
    init {
        initContainer(LayoutIds.collage_adjust_container_view_colorlevelgamma)
    }

    override fun initContainer(res: Int) {
        super.initContainer(res)
        findViewById<AdjustItemView>(ViewIds.lightItemView).seekbar.setOnSeekChangeListenerNew(this)
        findViewById<AdjustItemView>(ViewIds.darkItemView).seekbar.setOnSeekChangeListenerNew(this)
        findViewById<AdjustItemView>(ViewIds.gammaItemView).seekbar.setOnSeekChangeListenerNew(this)
    }

    override fun loadValues() {
        super.loadValues()

        // Every bar is reset before it gets its new range and value. The tag is set last, and it
        // is what maps a seek event back to its filter type.
        var config= findConfig(FilterType.LEVEL_GAMMA)
        findViewById<AdjustItemView>(ViewIds.gammaItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.gammaItemView).seekbar.setSeekLength(config.minLength,config.maxLength,config.minOffset,config.maxOffset)
        findViewById<AdjustItemView>(ViewIds.gammaItemView).seekbar.value=config.value
        findViewById<AdjustItemView>(ViewIds.gammaItemView).seekbar.tag=config


        config= findConfig(FilterType.LEVEL_Light)
        findViewById<AdjustItemView>(ViewIds.lightItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.lightItemView).seekbar.setSeekLength(config.minLength,config.maxLength,config.minOffset,config.maxOffset)
        findViewById<AdjustItemView>(ViewIds.lightItemView).seekbar.value=config.value
        findViewById<AdjustItemView>(ViewIds.lightItemView).seekbar.tag=config


        config= findConfig(FilterType.LEVEL_Dark)
        findViewById<AdjustItemView>(ViewIds.darkItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.darkItemView).seekbar.setSeekLength(config.minLength,config.maxLength,config.minOffset,config.maxOffset)
        findViewById<AdjustItemView>(ViewIds.darkItemView).seekbar.value=config.value
        findViewById<AdjustItemView>(ViewIds.darkItemView).seekbar.tag=config

    }

    /**
     * A null seekbar or a bar without an AdjustConfig tag is skipped; only value1 is forwarded.
     */
    override fun onSeekChanged(seekbar: TwoLineSeekBar?, value1: Float, value2: Float) {
        super.onSeekChanged(seekbar, value1, value2)
        val config=seekbar?.tag
        if(config is AdjustConfig) {
            applyValue(config.type,value1,false)
        }
    }

    /**
     * Release pass: same filter type lookup, but the flag passed is true.
     */
    override fun onSeekStopped(seekbar: TwoLineSeekBar?, value1: Float, value2: Float) {
        super.onSeekStopped(seekbar, value1, value2)
        val config=seekbar?.tag
        if(config is AdjustConfig) {
            applyValue(config.type,value1,true)
        }
    }

}
