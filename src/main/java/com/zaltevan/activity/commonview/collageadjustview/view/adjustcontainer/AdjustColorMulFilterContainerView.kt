/*
 * Builds the colour-multiply panel with red, green and blue seek bars. Unlike the sibling panels,
 * all per-bar work (listener, gradient, range, value and tag) happens in setupItemView, which
 * loadValues calls once for each bar. The seek callbacks read the config stored in each bar's tag
 * and send the value to applyValue, passing false while dragging and true on release.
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

class AdjustColorMulFilterContainerView(context: Context, attributeSet: AttributeSet) : AdjustFilterContainerBaseView(context,attributeSet,0) {

    init {
        initContainer(LayoutIds.collage_adjust_container_view_colormul)
    }

    override fun initContainer(res: Int) {
        super.initContainer(res)
    }

    override fun loadValues() {
        super.loadValues()

        var itemview= findViewById<AdjustItemView>(ViewIds.redItemView)
        setupItemView(itemview)

        itemview= findViewById<AdjustItemView>(ViewIds.greenItemView)
        setupItemView(itemview)

        itemview= findViewById<AdjustItemView>(ViewIds.blueItemView)
        setupItemView(itemview)

    }

    /**
     * Identifies the bar by comparing it with each looked-up item view, then picks its filter type
     * and gradient. A view that matches none keeps FILTER_NONE and an empty colour array.
     */
    fun setupItemView(itemview: AdjustItemView) {
        var config: AdjustConfig? = null
        var filterType=FilterType.FILTER_NONE
        var color= intArrayOf()
        val white= Color.parseColor("#ffffff")
        if(itemview== findViewById<AdjustItemView>(ViewIds.redItemView)){
            filterType=FilterType.COLORM_RED
            color= intArrayOf(Color.CYAN,white,Color.RED)
        }else if(itemview== findViewById<AdjustItemView>(ViewIds.greenItemView)){
            filterType=FilterType.COLORM_GREEN
            color= intArrayOf(Color.MAGENTA,white,Color.GREEN)
        }else if(itemview== findViewById<AdjustItemView>(ViewIds.blueItemView)){
            filterType=FilterType.COLORM_BLUE
            color= intArrayOf(Color.YELLOW,white,Color.BLUE)
        }
        // Gradient width is the screen width minus 130 dp. If dipToPx gives 390 pixels on a
        // 1080-pixel screen, the result is 690.
        val metrics: DisplayMetrics = DensityUtils.getDisplayMetrics(context as Activity)
        val width = metrics.widthPixels
        val viewwidth: Int = width - DensityUtils.dipToPx(context, 130f)
        itemview.seekbar.setBaseLineGradientColor(viewwidth,color,null)
        itemview.seekbar.setLineColor("#00000000")
        // The listener is registered again on every loadValues pass, not once in initContainer.
        itemview.seekbar.setOnSeekChangeListenerNew(this)

        // Range, value and tag are set only when a config is found; otherwise the bar keeps its
        // previous tag and settings.
        config = findConfig(filterType)
        if(config!=null) {
            itemview.seekbar.reset()
            itemview.seekbar.setSeekLength(config.minLength, config.maxLength, config.minOffset, config.maxOffset)
            itemview.seekbar.value = config.value
            itemview.seekbar.tag = config
        }
    }

    /**
     * Forwards live values with false, only for bars whose tag holds an AdjustConfig.
     */
    override fun onSeekChanged(seekbar: TwoLineSeekBar?, value1: Float, value2: Float) {
        super.onSeekChanged(seekbar, value1, value2)
        val config=seekbar?.tag
        if(config is AdjustConfig) {
            applyValue(config.type,value1,false)
        }
    }

    /**
     * Forwards the final value with true when the drag stops.
     */
    override fun onSeekStopped(seekbar: TwoLineSeekBar?, value1: Float, value2: Float) {
        super.onSeekStopped(seekbar, value1, value2)
        val config=seekbar?.tag
        if(config is AdjustConfig) {
            applyValue(config.type,value1,true)
        }
    }
}
