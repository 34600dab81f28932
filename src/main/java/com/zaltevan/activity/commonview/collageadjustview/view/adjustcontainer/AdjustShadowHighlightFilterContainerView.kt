/*
 * Drives the shadow/highlight panel: two fixed seekbars, each tied to one filter type.
 * inflateLayout attaches this view as their listener, and setupAdjustItems loads each seekbar's
 * range and value from findConfig and tags it with its config. The seek callbacks read that tag to
 * choose the filter type for applySeekValue.
 */
package com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer

import android.content.Context
import android.util.AttributeSet
import unnamed.AdjustConfig
import unnamed.FilterType
import unnamed.LayoutIds
import unnamed.ViewIds
import galdevio.camera.com.commonlib.TwoLineSeekBar

class AdjustShadowHighlightFilterContainerView(context: Context, attrs: AttributeSet) :
    AdjustFilterContainerBaseView(context, attrs, 0) {
    init {
        inflateLayout(LayoutIds.collage_adjust_container_view_shadowhightlight)
    }

    override fun inflateLayout(id: Int) {
        super.inflateLayout(id)

        // Listeners are attached here, apart from the config loading in setupAdjustItems; until a
        // tag is set, the callbacks ignore the seekbar.
        findViewById<AdjustItemView>(ViewIds.shadowItemView).seekbar.setOnSeekChangeListenerNew(this)
        findViewById<AdjustItemView>(ViewIds.highlightItemView).seekbar.setOnSeekChangeListenerNew(this)
    }

    override fun setupAdjustItems() {
        super.setupAdjustItems()

        // The !! requires a config for this type. If findConfig returns null, this throws
        // NullPointerException, and the highlight seekbar below is never set up.
        var config = findConfig(FilterType.Shadowhighlight_Shadow)!!
        findViewById<AdjustItemView>(ViewIds.shadowItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.shadowItemView).seekbar.setSeekLength(
            config.minValue,
            config.maxValue,
            config.baseValue,
            config.stepValue
        )
        findViewById<AdjustItemView>(ViewIds.shadowItemView).seekbar
            .setValue(config.currentValue)
        findViewById<AdjustItemView>(ViewIds.shadowItemView).seekbar.setTag(
            config
        )

        // The same variable is reused for the highlight config; the shadow seekbar's tag still
        // holds the earlier object.
        config = findConfig(FilterType.Shadowhighlight_Hightlight)!!
        findViewById<AdjustItemView>(ViewIds.highlightItemView).seekbar.reset()
        findViewById<AdjustItemView>(ViewIds.highlightItemView).seekbar.setSeekLength(
            config.minValue,
            config.maxValue,
            config.baseValue,
            config.stepValue
        )
        findViewById<AdjustItemView>(ViewIds.highlightItemView).seekbar
            .setValue(config.currentValue)
        findViewById<AdjustItemView>(ViewIds.highlightItemView).seekbar.setTag(
            config
        )
    }

    /**
     * A null or untagged seekbar is skipped; drag values are applied with false.
     */
    override fun onSeekChanged(seekbar: TwoLineSeekBar?, value: Float, lastValue: Float) {
        super.onSeekChanged(seekbar, value, lastValue)
        val tag = seekbar?.tag
        if (tag is AdjustConfig) {
            applySeekValue(tag.filterType, value, false)
        }
    }

    /**
     * On release, the value is applied with true through the same tag lookup.
     */
    override fun onSeekStopped(seekbar: TwoLineSeekBar, value: Float, floatenter: Float) {
        super.onSeekStopped(seekbar, value, floatenter)
        val tag = seekbar.getTag()
        if (tag is AdjustConfig) {
            applySeekValue(tag.filterType, value, true)
        }
    }

    /**
     * Only delegates to the base view, adding no behavior.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }
}
