/*
 * Hosts the collage adjustment panel. It inflates one layout that holds lists for color types,
 * blend modes, grain, light leaks, gradient masks and 3D effects, plus a slider and a set of
 * adjust sub-panels. Every edit goes through adjustDelegate, which supplies either one selected
 * group filter or a list of group filters. Each handler writes to the selected one if there is
 * one, otherwise to every entry in the list, and then asks the delegate to render. List clicks
 * reach onFilterItemClicked, which stores currentFilterInfo, checks the unlock state and calls
 * applyFilterInfo; that method ends by re-ranging the slider through updateSeekBar.
 */
package com.zaltevan.activity.commonview

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds

import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustColorBalanceFilterContainerView
import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustColorMulFilterContainerView
import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustColorlevelGammaFilterContainerView
import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustHSLFilterContainerView
import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustHSVFilterContainerView
import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustHazeFilterContainerView
import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustNormalFilterContainerView
import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustShadowHighlightFilterContainerView
import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustVignetteFilterContainerView
import com.zaltevan.activity.commonview.collageadjustview.view.adjustcontainer.AdjustWhitebalanceFilterContainerView

import java.text.DecimalFormat

import unnamed.AdjustDelegate
import unnamed.AdjustFilterInfo
import unnamed.AdLockType
import unnamed.BaseFilterInfo
import unnamed.BlendMode
import unnamed.BlendTypeListAdapter
import unnamed.BlendTypeSelectListener
import unnamed.CollageListItem
import unnamed.ColorBlendFilterInfo
import unnamed.ColorFilterSource
import unnamed.ColorIds
import unnamed.ColorTypeListAdapter
import unnamed.ConstraintSetHelper
import unnamed.DensityUtils
import unnamed.DustFilterInfo
import unnamed.FilterAdapterListener
import unnamed.FilterConfig
import unnamed.FilterInfo
import unnamed.FilterListAdapter2
import unnamed.FilterListFactory
import unnamed.FilterType
import unnamed.LayoutIds
import unnamed.LightLeakFilterInfo
import unnamed.PurchaseDialogHelper
import unnamed.ThreeDEffectType
import unnamed.TransitionUtil
import unnamed.ViewIds2
import unnamed.ViewTransitionWrapper

import galdevio.camera.com.commonlib.CenterLinearManager
import galdevio.camera.com.commonlib.PurchaseHelpr
import galdevio.camera.com.commonlib.TwoLineSeekBar
import galdevio.camera.com.commonlib.activity.BaseActivity
import galdevio.camera.com.commonlib.expandablerecyclerview.ExpandableRecyclerAdapter
import galdevio.camera.com.commonlib.view.TypeBtnRecylerView

/**
 * Implements the expand/collapse, blend-select and filter-click callbacks itself. The color and
 * blend adapters are pointed at this view in initColorTypeList, and the filter list adapters are
 * pointed at it in refreshAdjustViews.
 */
class TCollageAdjustContainerView : FrameLayout, ExpandableRecyclerAdapter.ExpandCollapseListener, BlendTypeSelectListener, FilterAdapterListener {

    /**
     * This is the only constructor, the XML inflation one. initViews runs here, so every list and
     * the slider exist before adjustDelegate can be assigned.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        initViews()
    }

    /**
     * Setting the delegate, including to null, runs refreshAdjustViews. That call returns early
     * when the delegate is null or offers no group filter, which leaves the adapters' earlier
     * listeners and groups in place.
     */
    var adjustDelegate : AdjustDelegate? = null
        set(value) {
            field = value

            refreshAdjustViews()
        }

    /**
     * These adapters are created once in initViews. They are kept as fields so refreshAdjustViews
     * can attach the click listener and the current group filter after a delegate arrives.
     */
    var lightLeakAdapter : FilterListAdapter2 ?= null
    var dustAdapter : FilterListAdapter2 ?= null
    var threeDAdapter : FilterListAdapter2 ?= null
    var gradientAdapter : FilterListAdapter2 ?= null
    var colorTypeAdapter : ColorTypeListAdapter ?= null
    var blendTypeAdapter : BlendTypeListAdapter ?= null

    /**
     * This is the parameter type the slider edits. Both seek callbacks pass it to setFilterValue,
     * and applyFilterInfo passes it to updateSeekBar. It starts at FILTER_NONE and changes only
     * when an AdjustFilterInfo is applied.
     */
    var currentFilterType = FilterType.FILTER_NONE
    /**
     * applyFilterInfo sets this together with currentFilterType, and nothing else in this class
     * reads it.
     */
    var adjustFilterType = FilterType.FILTER_NONE
    /**
     * This is set before the lock check, so it changes even when the unlock dialog stops the click
     * from being applied.
     */
    var currentFilterInfo : BaseFilterInfo ?= null
    /**
     * True after setCurSliderState applied the shown-slider set, false after the hidden set.
     */
    internal var isapplayconstrait : Boolean = false

    /**
     * The color adapter reports expansion to onParentExpanded, which keeps only one group open.
     * The blend adapter reports picks to onBlendTypeSelected.
     */
    fun initColorTypeList() {
        colorTypeAdapter = ColorTypeListAdapter(context,ColorFilterSource.getColorGroups(getContext()),true)
        colorTypeAdapter!!.setExpandCollapseListener(this)
        findViewById<RecyclerView>(ViewIds2.colortypelistview2).adapter = colorTypeAdapter
        findViewById<RecyclerView>(ViewIds2.colortypelistview2).layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)

        var allBlendTypes = BlendMode.getBlendTypeList()
        blendTypeAdapter = BlendTypeListAdapter(allBlendTypes)
        blendTypeAdapter?.setBlendSelectListener(this)
        findViewById<RecyclerView>(ViewIds2.blendtypelistview2).adapter = blendTypeAdapter
        // The blend list centers items with CenterLinearManager, while the color list above uses a
        // plain horizontal LinearLayoutManager.
        findViewById<RecyclerView>(ViewIds2.blendtypelistview2).layoutManager = CenterLinearManager(context,LinearLayoutManager.HORIZONTAL,false)
    }

    /**
     * The chosen mode becomes both the pixel blend and the gradient blend, on the selected group
     * or else on every listed group. The list scrolls to the pick before anything else; with no
     * delegate, that scroll is all that happens.
     */
    override fun onBlendTypeSelected(blendMode: BlendMode?, position: Int) {
        findViewById<RecyclerView>(ViewIds2.blendtypelistview2).smoothScrollToPosition(position)
        if (adjustDelegate?.getSelectedGroupFilter() != null) {
            adjustDelegate?.getSelectedGroupFilter()?.pixelBlend = blendMode
            adjustDelegate?.getSelectedGroupFilter()?.gradientBlend = blendMode
        } else {
            // A null or empty list changes no group, but the render request below still goes to
            // the delegate.
            if (adjustDelegate?.getGroupFilterList() != null && adjustDelegate?.getGroupFilterList()!!.size > 0) {
                for (tyPixBlend in adjustDelegate?.getGroupFilterList()!!) {
                    tyPixBlend.pixelBlend = blendMode
                    tyPixBlend.gradientBlend = blendMode
                }
            }
        }
        adjustDelegate?.setNeedRender(true)
    }

    /**
     * Handles clicks from the filter list adapters. It scrolls the matching list, records the
     * item's lock flag with PurchaseHelpr, and then either shows the unlock dialog and returns or
     * applies the item through applyFilterInfo.
     */
    override fun onFilterItemClicked(listItem: CollageListItem?, clickedFilterInfo: BaseFilterInfo, position: Int) {

        this.currentFilterInfo = clickedFilterInfo

        // Only these three item types scroll their list; gradient and color items are applied
        // without scrolling.
        if (clickedFilterInfo is LightLeakFilterInfo) {

            findViewById<TypeBtnRecylerView>(ViewIds2.leaklistcontianer).recyclerView.smoothScrollToPosition(position)
        }

        else if (clickedFilterInfo is DustFilterInfo) {

            findViewById<RecyclerView>(ViewIds2.dustlistview2).smoothScrollToPosition(position)
        }

        else if (clickedFilterInfo is ThreeDEffectType) {

            findViewById<RecyclerView>(ViewIds2.threedlistview2).smoothScrollToPosition(position)
        }

        // remember whether the item is still locked behind a rewarded video
        if (clickedFilterInfo.lockState == AdLockType.LOCK_WATCHADVIDEO) {

            // The recorded flag is true only for a video-locked item whose per-id unlock state is
            // false; every other case records false. For example, a locked leak that is not yet
            // unlocked records true.
            if (PurchaseHelpr.getUnlockStateWithId(getContext(), clickedFilterInfo.filterId, clickedFilterInfo.filterType.getCurString())) {
                PurchaseHelpr.addLockStrList(clickedFilterInfo.filterId, false)
            } else {
                PurchaseHelpr.addLockStrList(clickedFilterInfo.filterId, true)
            }
        } else {
            PurchaseHelpr.addLockStrList(clickedFilterInfo.filterId, false)
        }

        // This second check uses listItem's unlock key rather than the filter id, and it
        // force-unwraps listItem. Callers must therefore pass a non-null item for video-locked
        // filters.
        if (clickedFilterInfo.lockState == AdLockType.LOCK_WATCHADVIDEO) {

            if (!PurchaseHelpr.getUnlockStateNew(getContext(), listItem!!.getUnlockKey())) {

                // Returning here leaves currentFilterInfo pointing at the locked item, but nothing
                // is applied or rendered.
                PurchaseDialogHelper.getInstance().showUnlockDialog(BaseActivity.curActivity, listItem)
                return
            }
        }

        applyFilterInfo()
    }

    /**
     * Chooses the group that labels and adapters read from: the selected one, else the first list
     * entry. It returns null when there is no delegate or when the list is null or empty.
     */
    fun getGaldevioGroupFilter2(): FilterConfig? {

        if (adjustDelegate == null) return null

        if (adjustDelegate?.getSelectedGroupFilter() != null) return adjustDelegate?.getSelectedGroupFilter()

        else if (adjustDelegate?.getGroupFilterList() != null) {

            if (adjustDelegate?.getGroupFilterList()!!.size > 0) {

                return adjustDelegate?.getGroupFilterList()!!.get(0)
            }
        }
        return null
    }

    /**
     * The grain list is a centered horizontal list over the Grain set. Its adapter gets the same
     * true flag as the leak and gradient lists, unlike the 3D list.
     */
    fun initDustList() {

        val ceteredLayoutManager = CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(ViewIds2.dustlistview2).layoutManager = ceteredLayoutManager
        dustAdapter = FilterListAdapter2(FilterListFactory.getFilterList(FilterType.Grain), true)
        findViewById<RecyclerView>(ViewIds2.dustlistview2).adapter = dustAdapter
    }

    /**
     * TypeBtnRecylerView pairs a list with a type button. The button handler below changes only
     * the leak blend mode, not the chosen leak.
     */
    fun initLeakList() {

        val ceteredLayoutManager = CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        findViewById<TypeBtnRecylerView>(ViewIds2.leaklistcontianer).recyclerView.layoutManager = ceteredLayoutManager
        lightLeakAdapter = FilterListAdapter2(FilterListFactory.getFilterList(FilterType.LightLeak), true)
        findViewById<TypeBtnRecylerView>(ViewIds2.leaklistcontianer).recyclerView.adapter = lightLeakAdapter

        // type button cycles the light leak blend mode
        findViewById<TypeBtnRecylerView>(ViewIds2.leaklistcontianer).typeButton.setOnClickListener {

            // Each group advances from its own current mode, so groups that started on different
            // modes stay different after the cycle.
            if (adjustDelegate?.getSelectedGroupFilter() != null) {
                adjustDelegate?.getSelectedGroupFilter()?.cycleLightLeakBlend()
            }
            else if (adjustDelegate?.getGroupFilterList() != null && adjustDelegate?.getGroupFilterList()!!.size > 0) {
                for (tyGroupFilter in adjustDelegate?.getGroupFilterList()!!) {
                    tyGroupFilter.cycleLightLeakBlend()
                }
            }
            adjustDelegate?.setNeedRender(true) //set need render
            // The text is read back through getGaldevioGroupFilter2, so with a group list it shows
            // the first group's new mode in upper case.
            findViewById<TypeBtnRecylerView>(ViewIds2.leaklistcontianer).typeButton.setText(getGaldevioGroupFilter2()?.getLightLeakBlendName()?.uppercase())
        }
    }

    /**
     * Follows the same pattern as the leak list, but this button cycles the mask blend and the
     * list holds the Gradient set. Here the click handler is installed before the adapter.
     */
    fun initLomoMaskList() {

        // type button cycles the mask blend mode
        findViewById<TypeBtnRecylerView>(ViewIds2.lomomaskcontianer).typeButton.setOnClickListener {

            if (adjustDelegate?.getSelectedGroupFilter() != null) {
                adjustDelegate?.getSelectedGroupFilter()?.cycleMaskBlend()
            }
            else if (adjustDelegate?.getGroupFilterList() != null && adjustDelegate?.getGroupFilterList()!!.size > 0) {
                for (tyGroupFilter in adjustDelegate?.getGroupFilterList()!!) {
                    tyGroupFilter.cycleMaskBlend()
                }
            }
            adjustDelegate?.setNeedRender(true) //set need render
            findViewById<TypeBtnRecylerView>(ViewIds2.lomomaskcontianer).typeButton.setText(getGaldevioGroupFilter2()?.getMaskBlendName()?.uppercase())
        }
        //recyclerview
        val ceteredLayoutManager = CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        findViewById<TypeBtnRecylerView>(ViewIds2.lomomaskcontianer).recyclerView.layoutManager = ceteredLayoutManager
        gradientAdapter = FilterListAdapter2(FilterListFactory.getFilterList(FilterType.Gradient), true)
        findViewById<TypeBtnRecylerView>(ViewIds2.lomomaskcontianer).recyclerView.adapter = gradientAdapter
    }

    /**
     * The 3D list is the only one built with the false flag, and it is the only adapter that
     * setRenderBmp feeds a bitmap to.
     */
    fun initThreeDList() {

        val ceteredLayoutManager = CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(ViewIds2.threedlistview2).layoutManager = ceteredLayoutManager
        threeDAdapter = FilterListAdapter2(FilterListFactory.getFilterList(FilterType.ThreeD_Effect), false)
        findViewById<RecyclerView>(ViewIds2.threedlistview2).adapter = threeDAdapter
    }

    /**
     * Inflation must come first, because every findViewById in the builders below depends on it.
     * Each builder touches only its own list, so their order among themselves does not matter.
     */
    fun initViews() {

        var container : LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        container.inflate(LayoutIds.view_collage_compose_adjust,this,true)
        initColorTypeList()

        initDustList()

        initLeakList()

        initLomoMaskList()

        initThreeDList()

        // The done button only hands control back to the delegate; nothing here hides the panel.
        findViewById<ImageButton>(ViewIds2.filterconpletebutton).setOnClickListener {

            adjustDelegate?.onFilterCompleted()
        }

        // A drag writes value1 into the currentFilterType parameter, and value2 is ignored. While
        // dragging, the text is shown with the true flag and no render is requested.
        findViewById<NormalTwoLineSeekBar>(ViewIds2.filterSeekBar2).setOnSeekChangeListener(object : TwoLineSeekBar.OnSeekChangeListener {
            override fun onSeekChanged(value1: Float, value2: Float) {

                if (adjustDelegate?.getSelectedGroupFilter() != null) {

                    adjustDelegate?.getSelectedGroupFilter()?.setFilterValue(value1,currentFilterType)
                } else {

                    if (adjustDelegate?.getGroupFilterList() != null && adjustDelegate?.getGroupFilterList()!!.size > 0) {

                        for (tyGroupFilter in adjustDelegate?.getGroupFilterList()!!) {

                            tyGroupFilter.setFilterValue(value1,currentFilterType)
                        }
                    }
                }

                //update text
                var strSeekingParam = DecimalFormat("##0.00").format(value1).toString()
                // The "##0.00" pattern always keeps two decimals and at least one integer digit,
                // so 0.5 becomes "0.50" and -1.0 becomes "-1.00".
                adjustDelegate?.showSeekValueText(strSeekingParam,true)
            }

            // On release the same value is written again, the text is sent with the false flag,
            // and only then is a render requested.
            override fun onSeekStopped(value1: Float, value2: Float) {

                //update img
                if (adjustDelegate?.getSelectedGroupFilter() != null) {
                    adjustDelegate?.getSelectedGroupFilter()?.setFilterValue(value1,currentFilterType)
                } else {

                    if (adjustDelegate?.getGroupFilterList() != null && adjustDelegate?.getGroupFilterList()!!.size > 0) {

                        for (tyGroupFilter in adjustDelegate?.getGroupFilterList()!!) {

                            tyGroupFilter.setFilterValue(value1,currentFilterType)
                        }
                    }
                }

                //update text
                var strSeekingParam = DecimalFormat("##0.00").format(value1).toString()
                adjustDelegate?.showSeekValueText(strSeekingParam,false)

                adjustDelegate?.setNeedRender(true)
            }

            // Nothing happens when a drag starts.
            override fun onSeekStart() {
            }

        })

        // The line and the thumb share bgcolor, and the base line uses ios7_gray. The 3 dp width
        // is converted to pixels for the screen density.
        findViewById<NormalTwoLineSeekBar>(ViewIds2.filterSeekBar2).setLineColor(resources.getColor(ColorIds.bgcolor))
        findViewById<NormalTwoLineSeekBar>(ViewIds2.filterSeekBar2).setThumbColor(resources.getColor(ColorIds.bgcolor))
        findViewById<NormalTwoLineSeekBar>(ViewIds2.filterSeekBar2).setBaseLineColor(resources.getColor(ColorIds.ios7_gray))
        findViewById<NormalTwoLineSeekBar>(ViewIds2.filterSeekBar2).setLineWidth(DensityUtils.dpToPx(getContext(), 3.0f))

    }

    /**
     * Dispatches on the runtime type of currentFilterInfo in this order: light leak, adjust,
     * grain, FilterInfo, color blend, 3D. The first match wins, so a subclass of an
     * earlier-checked type never reaches a later branch. Every branch except the adjust one writes
     * to the selected group or to every listed group and then requests a render. All paths end by
     * reloading the slider.
     */
    fun applyFilterInfo() {

        if (currentFilterInfo is LightLeakFilterInfo) {

            if (adjustDelegate?.getSelectedGroupFilter() != null) {

                adjustDelegate?.getSelectedGroupFilter()?.setLightLeakPath((currentFilterInfo as LightLeakFilterInfo).assetPath)
            } else {

                if (adjustDelegate?.getGroupFilterList() != null) {

                    if (adjustDelegate?.getGroupFilterList()!!.size > 0) {

                        for (tmpFilterGroup in adjustDelegate?.getGroupFilterList()!!) {

                            tmpFilterGroup?.setLightLeakPath((currentFilterInfo as LightLeakFilterInfo).assetPath)
                        }
                    }
                }
            }
            adjustDelegate?.setNeedRender(true)
        }

        else if (currentFilterInfo is AdjustFilterInfo) {
            // An adjust item only switches which parameter the slider edits. The image is not
            // changed and no render is requested here.
            var filterInfo: AdjustFilterInfo = currentFilterInfo as AdjustFilterInfo
            adjustFilterType = filterInfo.filterType
            currentFilterType = adjustFilterType
        }

        else if (currentFilterInfo is DustFilterInfo) {

            if (adjustDelegate?.getSelectedGroupFilter() != null) {

                adjustDelegate?.getSelectedGroupFilter()?.setGrainPath((currentFilterInfo as DustFilterInfo).assetPath)
            } else {

                if (adjustDelegate?.getGroupFilterList() != null) {

                    if (adjustDelegate?.getGroupFilterList()!!.size > 0) {

                        for (tmpFilterGroup in adjustDelegate?.getGroupFilterList()!!) {

                            tmpFilterGroup?.setGrainPath((currentFilterInfo as DustFilterInfo).assetPath)
                        }
                    }
                }
            }
            adjustDelegate?.setNeedRender(true)
        }

        else if (currentFilterInfo is FilterInfo) {

            // Sets the gradient asset path, and if the Gradient strength is 0 it raises it to 0.5
            // so the mask takes effect. The item name is shown, and then sent again with false
            // 2000 ms later, only when there is a selected group.
            if (adjustDelegate?.getSelectedGroupFilter() != null) {

                adjustDelegate?.getSelectedGroupFilter()?.setGradientPath((currentFilterInfo as FilterInfo).assetPath)
                var aTempBg = adjustDelegate?.getSelectedGroupFilter()?.getFilterParam(FilterType.Gradient);
                if (aTempBg != null) {
                    // For example, a strength of 0.0 becomes 0.5, while 0.3 is left as it is.
                    if (aTempBg.currentValue == 0.0f) {
                        aTempBg.currentValue = 0.5f
                    }
                }
                adjustDelegate?.setNeedRender(true)
                if (adjustDelegate != null) {
                    adjustDelegate?.showSeekValueText(currentFilterInfo?.displayName, true)
                }
                // Handler() binds to the calling thread's looper. The delayed call reads
                // currentFilterInfo when it fires, so a click within the 2000 ms changes which
                // name it passes.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        if (adjustDelegate != null) {
                            adjustDelegate?.showSeekValueText(currentFilterInfo?.displayName, false)
                        }
                    }

                }, 2000)
            } else {

                if (adjustDelegate?.getGroupFilterList() != null) {

                    if (adjustDelegate?.getGroupFilterList()!!.size > 0) {

                        for (tmpFilterGroup in adjustDelegate?.getGroupFilterList()!!) {

                            tmpFilterGroup?.setGradientPath((currentFilterInfo as FilterInfo).assetPath)

                            var aTempBg = tmpFilterGroup?.getFilterParam(FilterType.Gradient);
                            if (aTempBg != null) {
                                if (aTempBg.currentValue == 0.0f) {
                                    aTempBg.currentValue = 0.5f
                                }
                            }
                        }
                    }
                }
            }
            adjustDelegate?.setNeedRender(true)
        }

        else if (currentFilterInfo is ColorBlendFilterInfo) {

            // The color is read once and applied to every target group. When noBlend is not true,
            // pixel blending is enabled, and a ColorBlend strength of 0 is raised to 1.0.
            var colorRed = (currentFilterInfo as ColorBlendFilterInfo).getRed()
            var colorGreen = (currentFilterInfo as ColorBlendFilterInfo).getGreen()
            var colorBlue = (currentFilterInfo as ColorBlendFilterInfo).getBlue()

            if (adjustDelegate?.getSelectedGroupFilter() != null) {

                adjustDelegate?.getSelectedGroupFilter()?.enableBlendColor(colorRed,colorGreen,colorBlue);
                if ((currentFilterInfo as ColorBlendFilterInfo).noBlend == true) {

                    adjustDelegate?.getSelectedGroupFilter()?.setPixelBlendEnabled(false);
                } else {

                    adjustDelegate?.getSelectedGroupFilter()?.setPixelBlendEnabled(true);
                }

                var aTempFilter =  adjustDelegate?.getSelectedGroupFilter()?.getFilterParam(FilterType.ColorBlend)
                if (aTempFilter != null) {

                    if (aTempFilter.currentValue == 0.0f) {

                        aTempFilter.currentValue = 1.0f
                    }
                }
            } else {

                if (adjustDelegate?.getGroupFilterList() != null) {

                    if (adjustDelegate?.getGroupFilterList()!!.size > 0) {

                        for (tmpFilterGroup in adjustDelegate?.getGroupFilterList()!!) {

                            tmpFilterGroup?.enableBlendColor(colorRed,colorGreen,colorBlue);
                            if ((currentFilterInfo as ColorBlendFilterInfo).noBlend == true) {

                                tmpFilterGroup.setPixelBlendEnabled(false);
                            } else {

                                tmpFilterGroup.setPixelBlendEnabled(true);
                            }

                            var aTempFilter =  tmpFilterGroup?.getFilterParam(FilterType.ColorBlend)
                            if (aTempFilter != null) {

                                if (aTempFilter.currentValue == 0.0f) {

                                    aTempFilter.currentValue = 1.0f
                                }
                            }
                        }
                    }
                }
            }
            adjustDelegate?.setNeedRender(true)
        }

        else if (currentFilterInfo is ThreeDEffectType) {

            // The effect object itself is handed to the group, and a ThreeD_Effect strength of 0
            // is raised to 0.5.
            if (adjustDelegate?.getSelectedGroupFilter() != null) {

                adjustDelegate?.getSelectedGroupFilter()?.setThreeDEffect(currentFilterInfo as ThreeDEffectType)

                var aTempFilter =  adjustDelegate?.getSelectedGroupFilter()?.getFilterParam(FilterType.ThreeD_Effect)
                if (aTempFilter != null) {

                    if (aTempFilter.currentValue == 0.0f) {

                        aTempFilter.currentValue = 0.5f
                    }
                }
            } else {

                if (adjustDelegate?.getGroupFilterList() != null) {

                    if (adjustDelegate?.getGroupFilterList()!!.size > 0) {

                        for (tmpFilterGroup in adjustDelegate?.getGroupFilterList()!!) {

                            tmpFilterGroup?.setThreeDEffect(currentFilterInfo as ThreeDEffectType)

                            var aTempFilter =  tmpFilterGroup?.getFilterParam(FilterType.ThreeD_Effect)
                            if (aTempFilter != null) {

                                if (aTempFilter.currentValue == 0.0f) {

                                    aTempFilter.currentValue = 0.5f
                                }
                            }
                        }
                    }
                }
            }
            adjustDelegate?.setNeedRender(true)


        }

        // Runs after every branch, even when no branch matched. Only the adjust branch changes
        // currentFilterType, so for other items the slider reloads the last adjust parameter.
        updateSeekBar(findViewById<NormalTwoLineSeekBar>(ViewIds2.filterSeekBar2), currentFilterType);
    }

    /**
     * Looks up the seekingType parameter and rebuilds the slider from its min, max, default and
     * step, then sets its current value. reset runs first so the new range replaces the old one.
     * With a group list, each group that has the parameter rebuilds the slider in turn, so the
     * last such group's values end up shown. A missing parameter leaves the slider unchanged.
     */
    fun updateSeekBar(seekingBar: TwoLineSeekBar, seekingType: FilterType?) {

        if (adjustDelegate?.getSelectedGroupFilter() != null) {

            var aTempFilter = adjustDelegate?.getSelectedGroupFilter()?.getFilterParam(seekingType)
            if (aTempFilter != null) {

                seekingBar.reset()
                seekingBar.setSeekLength(aTempFilter.minValue, aTempFilter.maxValue, aTempFilter.defaultValue, aTempFilter.stepValue)
                seekingBar.setValue(aTempFilter.currentValue)
            }
        } else {
            if (adjustDelegate?.getGroupFilterList() != null) {

                if (adjustDelegate?.getGroupFilterList()!!.size > 0) {

                    for (tmpFilterGroup in adjustDelegate?.getGroupFilterList()!!) {

                        var aTempFilter = tmpFilterGroup.getFilterParam(seekingType)

                        if (aTempFilter != null) {

                            seekingBar.reset()
                            seekingBar.setSeekLength(aTempFilter.minValue, aTempFilter.maxValue, aTempFilter.defaultValue, aTempFilter.stepValue)
                            seekingBar.setValue(aTempFilter.currentValue)
                        }
                    }
                }
            }
        }
    }

    //--------------expandable list callback
    var curExpandPos = -1
    /**
     * Remembers which group is open and collapses the previous one when another opens. For
     * example, opening 2 and then 5 collapses 2. Because onParentCollapsed does not clear
     * curExpandPos, it can still name a group the user already closed.
     */
    override fun onParentExpanded(position: Int) {

        var lastExpandPos = curExpandPos
        curExpandPos = position

        if (lastExpandPos >= 0 && lastExpandPos != position) {

            colorTypeAdapter?.collapseParent(lastExpandPos)
        }
    }

    override fun onParentCollapsed(position: Int) {
    }

    /**
     * These constraint sets are created empty, and nothing in this class fills them before
     * setCurSliderState applies them.
     */
    val sliderShownSet = ConstraintSetHelper()
    val sliderHiddenSet = ConstraintSetHelper()
    /**
     * A visible slider gets the hidden set; an invisible or gone slider gets the shown set.
     * ChangeBounds then animates the constraint layout to its new bounds. The view argument is not
     * read.
     */
    override fun setCurSliderState(view: View?) {

        if (findViewById<NormalTwoLineSeekBar>(ViewIds2.filterSeekBar2).visibility == View.VISIBLE) {
            sliderHiddenSet.applyTo(findViewById<ConstraintLayout>(ViewIds2.constraintLayout))
            isapplayconstrait = false
        } else {
            sliderShownSet.applyTo(findViewById<ConstraintLayout>(ViewIds2.constraintLayout))
            isapplayconstrait = true
        }
        val transition = ChangeBounds()
        TransitionUtil.go(ViewTransitionWrapper(findViewById<ConstraintLayout>(ViewIds2.constraintLayout)), transition)
    }

    /**
     * Gives each sub-panel the delegate and each adapter this view as its listener, passes the
     * current group to the four filter lists, and updates the type buttons' blend names. Every
     * target group's pixel and gradient blend is then reset to the blend list's first mode. That
     * reset happens on each delegate assignment and overwrites earlier blend picks.
     */
    fun refreshAdjustViews() {

        if (adjustDelegate == null || getGaldevioGroupFilter2() == null) {

            return
        }

        //refresh
        findViewById<AdjustNormalFilterContainerView>(ViewIds2.normalAdjustView).setFilterDelegate(adjustDelegate)
        findViewById<AdjustColorMulFilterContainerView>(ViewIds2.colormulAdjustView).setFilterDelegate(adjustDelegate)
        findViewById<AdjustColorBalanceFilterContainerView>(ViewIds2.colorbalanceAdjustView).setFilterDelegate(adjustDelegate)
        findViewById<AdjustColorlevelGammaFilterContainerView>(ViewIds2.colorlevelAdjustView).setFilterDelegate(adjustDelegate)
        findViewById<AdjustWhitebalanceFilterContainerView>(ViewIds2.whitebalanceAdjustView).setFilterDelegate(adjustDelegate)
        findViewById<AdjustShadowHighlightFilterContainerView>(ViewIds2.shadowhighlightAdjustView).setFilterDelegate(adjustDelegate)
        findViewById<AdjustHSLFilterContainerView>(ViewIds2.hslAdjustView).setFilterDelegate(adjustDelegate)
        findViewById<AdjustHSVFilterContainerView>(ViewIds2.hsvAdjustView).setFilterDelegate(adjustDelegate)
        findViewById<AdjustVignetteFilterContainerView>(ViewIds2.vignetteAdjustView).setFilterDelegate(adjustDelegate)
        findViewById<AdjustHazeFilterContainerView>(ViewIds2.hazeAdjustView).setFilterDelegate(adjustDelegate)

        lightLeakAdapter?.setFilterListener(this)
        dustAdapter?.setFilterListener(this)
        gradientAdapter?.setFilterListener(this)
        // The color adapter gets the listener but no group filter, unlike the four filter list
        // adapters below.
        colorTypeAdapter?.setFilterListener(this)
        threeDAdapter?.setFilterListener(this)

        //update
        dustAdapter?.setGroupFilter(getGaldevioGroupFilter2())
        lightLeakAdapter?.setGroupFilter(getGaldevioGroupFilter2())
        threeDAdapter?.setGroupFilter(getGaldevioGroupFilter2())
        gradientAdapter?.setGroupFilter(getGaldevioGroupFilter2())

        // Both the container and its button are null-checked here, unlike the earlier calls that
        // use these same views directly.
        if (findViewById<TypeBtnRecylerView>(ViewIds2.leaklistcontianer) != null && findViewById<TypeBtnRecylerView>(ViewIds2.leaklistcontianer).typeButton != null) {
            findViewById<TypeBtnRecylerView>(ViewIds2.leaklistcontianer).typeButton.setText(getGaldevioGroupFilter2()?.getLightLeakBlendName()?.uppercase())
        }
        if (findViewById<TypeBtnRecylerView>(ViewIds2.lomomaskcontianer) != null && findViewById<TypeBtnRecylerView>(ViewIds2.lomomaskcontianer).typeButton != null) {
            findViewById<TypeBtnRecylerView>(ViewIds2.lomomaskcontianer).typeButton.setText(getGaldevioGroupFilter2()?.getMaskBlendName()?.uppercase())
        }

        if (adjustDelegate?.getSelectedGroupFilter() != null) {

            adjustDelegate?.getSelectedGroupFilter()?.pixelBlend = blendTypeAdapter?.getBlendMode(0)
            adjustDelegate?.getSelectedGroupFilter()?.gradientBlend = blendTypeAdapter?.getBlendMode(0)
        } else {

            if (adjustDelegate?.getGroupFilterList() != null) {

                if (adjustDelegate?.getGroupFilterList()!!.size > 0) {

                    for (tmpFilterGroup in adjustDelegate?.getGroupFilterList()!!) {

                        tmpFilterGroup?.pixelBlend = blendTypeAdapter?.getBlendMode(0)

                        tmpFilterGroup?.gradientBlend = blendTypeAdapter?.getBlendMode(0)
                    }
                }
            }
        }
    }

    /**
     * threeDAdapter is built in the constructor, so this non-null assertion holds once
     * construction has finished.
     */
    fun setRenderBmp(bmp: Bitmap) {

        threeDAdapter!!.setRenderBitmap(bmp)
    }
}
