/*
 * Adjustment panel for the two vignette settings, range and low, each shown as an AdjustItemView
 * seek bar. On construction it inflates the vignette layout and registers itself as the listener
 * on both bars. updateSeekBars loads each bar's AdjustConfig for its filter type and stores that
 * config as the bar's tag. The seek callbacks read the tag back to learn which filter type to pass
 * to applySeek. A bar whose tag is not an AdjustConfig is ignored.
 */
package com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer

import android.content.Context
import android.util.AttributeSet
import unnamed.AdjustConfig
import unnamed.FilterType
import unnamed.LayoutIds
import unnamed.ViewIds
import galdevio.camera.com.commonlib.TwoLineSeekBar

class AdjustVignetteFilterContainerView(context: Context, attrs: AttributeSet) :
    AdjustFilterContainerBaseView(context, attrs,0) {

    /**
     * Runs after the base constructor has finished, so the overriding initView below receives the
     * vignette child layout.
     */
    init {
        initView(LayoutIds.collage_adjust_container_view_vignette)
    }

    override fun initView(childLayoutId: Int) {
        super.initView(childLayoutId)
        var seekbar = findViewById<AdjustItemView>(ViewIds.rangeItemView).seekbar
        seekbar.setOnSeekChangeListenerNew(this)
        seekbar = findViewById<AdjustItemView>(ViewIds.lowItemView).seekbar
        seekbar.setOnSeekChangeListenerNew(this)
    }

    override fun updateSeekBars() {
        super.updateSeekBars()
        // Each bar is reset, given its config's min, max, mid and step, then set to the stored
        // value.
        var cfg = getConfig(FilterType.VIGNETTE_RANGE)
        findViewById<AdjustItemView>(ViewIds.rangeItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.rangeItemView).seekbar.setSeekLength(
            cfg.min, cfg.max, cfg.mid, cfg.step)
        findViewById<AdjustItemView>(ViewIds.rangeItemView).seekbar.setValue(cfg.value)
        findViewById<AdjustItemView>(ViewIds.rangeItemView).seekbar.setTag(cfg)

        cfg = getConfig(FilterType.VIGNETTE_LOW)
        findViewById<AdjustItemView>(ViewIds.lowItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.lowItemView).seekbar.setSeekLength(
            cfg.min, cfg.max, cfg.mid, cfg.step)
        findViewById<AdjustItemView>(ViewIds.lowItemView).seekbar.setValue(cfg.value)
        findViewById<AdjustItemView>(ViewIds.lowItemView).seekbar.setTag(cfg)
    }

    override fun onSeekChanged(
        seekBar: TwoLineSeekBar?,
        leftValue: Float,
        rightValue: Float
    ) {
        super.onSeekChanged(seekBar, leftValue, rightValue)
        val cfg = seekBar?.tag
        if (cfg is AdjustConfig) {
            // Only leftValue is forwarded, and rightValue is not used; the false flag marks a drag
            // still in progress, unlike onSeekStopped.
            applySeek(cfg.type, leftValue, false)
        }
    }

    override fun onSeekStopped(seekBar: TwoLineSeekBar?, leftValue: Float, rightValue: Float) {
        super.onSeekStopped(seekBar, leftValue, rightValue)
        val cfg = seekBar?.getTag()
        if (cfg is AdjustConfig) {
            val cfg = cfg as AdjustConfig
            applySeek(cfg.type, leftValue, true)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }
}
