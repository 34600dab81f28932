/*
 * Adjustment panel for white balance, with tint and temperature seek bars held in AdjustItemView
 * rows. Construction inflates the white-balance layout and registers this view on both bars.
 * updateSeekBars fetches the AdjustConfig for each filter type, shapes the bar from it and stores
 * it as the bar's tag. The seek callbacks read that tag to choose the filter type for applySeek.
 * They ignore a bar whose tag is not an AdjustConfig.
 */
package com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer

import android.content.Context
import android.util.AttributeSet
import unnamed.AdjustConfig
import unnamed.FilterType
import unnamed.LayoutIds
import unnamed.ViewIds
import galdevio.camera.com.commonlib.TwoLineSeekBar

class AdjustWhitebalanceFilterContainerView(context: Context, attrs: AttributeSet) :
    AdjustFilterContainerBaseView(context, attrs,0) {

    /**
     * Runs once the base constructor has finished, so the overriding initView receives the
     * white-balance child layout.
     */
    init {
        initView(LayoutIds.collage_adjust_container_view_whitebalance)
    }

    override fun initView(childLayoutId: Int) {
        super.initView(childLayoutId)
        var seekbar = findViewById<AdjustItemView>(ViewIds.tintItemView).seekbar
        seekbar.setOnSeekChangeListenerNew(this)
        seekbar = findViewById<AdjustItemView>(ViewIds.temptureItemView).seekbar
        seekbar.setOnSeekChangeListenerNew(this)
    }

    override fun updateSeekBars() {
        super.updateSeekBars()
        // Tint first, then temperature: each bar is reset, ranged by min, max, mid and step, then
        // given its stored value.
        var cfg = getConfig(FilterType.Whitebalance_Tint)
        findViewById<AdjustItemView>(ViewIds.tintItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.tintItemView).seekbar.setSeekLength(
            cfg.min, cfg.max, cfg.mid, cfg.step)
        findViewById<AdjustItemView>(ViewIds.tintItemView).seekbar.setValue(cfg.value)
        findViewById<AdjustItemView>(ViewIds.tintItemView).seekbar.setTag(cfg)

        cfg = getConfig(FilterType.Whitebalance_Temp)
        findViewById<AdjustItemView>(ViewIds.temptureItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.temptureItemView).seekbar.setSeekLength(
            cfg.min, cfg.max, cfg.mid, cfg.step)
        findViewById<AdjustItemView>(ViewIds.temptureItemView).seekbar.setValue(cfg.value)
        findViewById<AdjustItemView>(ViewIds.temptureItemView).seekbar.setTag(cfg)
    }

    override fun onSeekChanged(
        seekBar: TwoLineSeekBar?,
        leftValue: Float,
        rightValue: Float
    ) {
        super.onSeekChanged(seekBar, leftValue, rightValue)
        val cfg = seekBar?.getTag()
        if (cfg is AdjustConfig) {
            applySeek(cfg.type, leftValue, false)
        }
    }

    override fun onSeekStopped(seekBar: TwoLineSeekBar?, leftValue: Float, rightValue: Float) {
        super.onSeekStopped(seekBar, leftValue, rightValue)
        val cfg = seekBar?.getTag()
        if (cfg is AdjustConfig) {
            val cfg = cfg as AdjustConfig
            // Dragging sends leftValue with false and releasing sends it with true; rightValue is
            // not used.
            applySeek(cfg.type, leftValue, true)
        }
    }
}
