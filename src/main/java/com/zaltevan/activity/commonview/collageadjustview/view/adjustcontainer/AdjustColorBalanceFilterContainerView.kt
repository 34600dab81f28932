/*
 * Builds the colour-balance panel with three seek bars for red, green and blue shift.
 * initContainer inflates the layout and registers this view as the listener on each bar.
 * loadValues then resets each bar, applies the range and value from the config found for its
 * FilterType, and stores that config in the bar's tag. Seek events read the tag back to learn
 * which filter type moved, then forward the value to applyValue with a flag that marks whether the
 * drag has ended.
 */
package com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import unnamed.AdjustConfig
import unnamed.DensityUtils
import unnamed.FilterType
import unnamed.LayoutIds
import unnamed.ViewIds
import galdevio.camera.com.commonlib.TwoLineSeekBar

class AdjustColorBalanceFilterContainerView(context: Context, attributeSet: AttributeSet) : AdjustFilterContainerBaseView(context,attributeSet,0) {

    /**
     * Inflates the colour-balance layout as soon as the view is constructed, so the three item
     * views exist from then on.
     */
    init {
        initContainer(LayoutIds.collage_adjust_container_view_colorbalance)
    }

    override fun initContainer(res: Int) {
        super.initContainer(res)
        findViewById<AdjustItemView>(ViewIds.redshiftItemView).seekbar.setOnSeekChangeListenerNew(this)
        findViewById<AdjustItemView>(ViewIds.blueshiftItemView).seekbar.setOnSeekChangeListenerNew(this)
        findViewById<AdjustItemView>(ViewIds.greenshiftItemView).seekbar.setOnSeekChangeListenerNew(this)
    }

    override fun loadValues() {
        super.loadValues()

        // The gradient width is the screen width minus 140 dp. If dipToPx gives 420 pixels on a
        // 1080-pixel screen, the gradient spans 660 pixels. The cast requires the view's context
        // to be an Activity.
        val metrics: DisplayMetrics = DensityUtils.getDisplayMetrics(context as Activity)
        val width = metrics.widthPixels
        val viewwidth: Int = width - DensityUtils.dipToPx(context, 140f)


        var config= findConfig(FilterType.COLORBALANCE_GREENSHIFT)
        // Each bar follows the same order: reset, set range, set value, then tag. The tag has to
        // hold the config because the seek callbacks use it to recover the filter type.
        findViewById<AdjustItemView>(ViewIds.greenshiftItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.greenshiftItemView).seekbar.setSeekLength(config.minLength,config.maxLength,config.minOffset,config.maxOffset)
        findViewById<AdjustItemView>(ViewIds.greenshiftItemView).seekbar.value=config.value
        findViewById<AdjustItemView>(ViewIds.greenshiftItemView).seekbar.tag=config

        config= findConfig(FilterType.COLORBALANCE_REDSHIFT)
        findViewById<AdjustItemView>(ViewIds.redshiftItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.redshiftItemView).seekbar.setSeekLength(config.minLength,config.maxLength,config.minOffset,config.maxOffset)
        findViewById<AdjustItemView>(ViewIds.redshiftItemView).seekbar.value=config.value
        findViewById<AdjustItemView>(ViewIds.redshiftItemView).seekbar.tag=config

        config= findConfig(FilterType.COLORBALANCE_BLUESHIFT)
        findViewById<AdjustItemView>(ViewIds.blueshiftItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.blueshiftItemView).seekbar.setSeekLength(config.minLength,config.maxLength,config.minOffset,config.maxOffset)
        findViewById<AdjustItemView>(ViewIds.blueshiftItemView).seekbar.value=config.value
        findViewById<AdjustItemView>(ViewIds.blueshiftItemView).seekbar.tag=config

        // Line colour is fully transparent ARGB; the visible colour cue comes from the base-line
        // gradients set next.
        findViewById<AdjustItemView>(ViewIds.redshiftItemView).seekbar.setLineColor("#00000000")
        findViewById<AdjustItemView>(ViewIds.greenshiftItemView).seekbar.setLineColor("#00000000")
        findViewById<AdjustItemView>(ViewIds.blueshiftItemView).seekbar.setLineColor("#00000000")

        // Each gradient runs from the channel's complementary colour through white to the channel
        // colour, for example cyan to white to red for the red shift.
        findViewById<AdjustItemView>(ViewIds.redshiftItemView).seekbar.setBaseLineGradientColor(viewwidth,intArrayOf(Color.CYAN,Color.WHITE,Color.RED),null)
        findViewById<AdjustItemView>(ViewIds.greenshiftItemView).seekbar.setBaseLineGradientColor(viewwidth,intArrayOf(Color.MAGENTA,Color.WHITE,Color.GREEN),null)
        findViewById<AdjustItemView>(ViewIds.blueshiftItemView).seekbar.setBaseLineGradientColor(viewwidth,intArrayOf(Color.YELLOW,Color.WHITE,Color.BLUE),null)
    }

    /**
     * Fires during a drag and passes false to applyValue. A null seekbar, or a bar whose tag is
     * not an AdjustConfig, is ignored; value2 is unused.
     */
    override fun onSeekChanged(seekbar: TwoLineSeekBar?, value1: Float, value2: Float) {
        super.onSeekChanged(seekbar, value1, value2)
        val config=seekbar?.tag
        if(config is AdjustConfig) {
            applyValue(config.type,value1,false)
        }
    }

    /**
     * Uses the same tag lookup as onSeekChanged but passes true, so applyValue receives the value
     * reached when the drag stops.
     */
    override fun onSeekStopped(seekbar: TwoLineSeekBar?, value1: Float, value2: Float) {
        super.onSeekStopped(seekbar, value1, value2)
        val config=seekbar?.tag
        if(config is AdjustConfig) {
            applyValue(config.type,value1,true)
        }
    }
}
