/*
 * Inflates a tabbed filter editor panel and drives the delegate's group filters from it. The tab
 * strip picks which strip is visible: the lookup, light leak, 3D, dust or gradient list, or the
 * row of adjust buttons. A tapped list item first passes an unlock check. It is then written by
 * applyFilterToDelegate into the delegate's selected group filter, or into every group filter in
 * its list when none is selected. The shared seek bar edits the config named by curFilterType in
 * the same way. Both constructors inflate the layout and build every list, but nothing reaches a
 * renderer until setListener supplies an AdjustDelegate; setRenderBmp later swaps the placeholder
 * thumbnails for ones made from the real image.
 */
package com.bridaren.view.collageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.lorsatec.comlib.view.NewImageTextButton
import java.text.DecimalFormat
import unnamed.AdLockType
import unnamed.AdjustDelegate
import unnamed.AdjustFilterInfo
import unnamed.BaseFilterInfo
import unnamed.BitmapUtil
import unnamed.CollageListItem
import unnamed.ColorBlendFilterInfo
import unnamed.DustFilterInfo
import unnamed.EffectFilterInfo
import unnamed.ExceptionLogger
import unnamed.FilterAdapterListener
import unnamed.FilterListAdapter2
import unnamed.FilterListFactory
import unnamed.FilterThumbCache
import unnamed.FilterType
import unnamed.FiveStarHelper
import unnamed.GradientFilterInfo
import unnamed.InstagramFilterInfo
import unnamed.LightLeakFilterInfo
import unnamed.LookupFilterInfo
import unnamed.PurchaseDialogHelper
import unnamed.R
import unnamed.TabListAdapter
import unnamed.ThreeDFilterInfo
import unnamed.GaldevioGroupFilter
import unnamed.ViewAnimator
import galdevio.camera.com.commonlib.CenterLinearManager
import galdevio.camera.com.commonlib.PurchaseHelpr
import galdevio.camera.com.commonlib.TwoLineSeekBar
import galdevio.camera.com.commonlib.ViewAnimationHelpr
import galdevio.camera.com.commonlib.activity.BaseActivity
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr
import galdevio.camera.com.commonlib.view.TypeBtnRecylerView

/**
 * 用于最外层 的Filter 面板的面板
 */
class TcollageImageFilterContainerView : ConstraintLayout, FilterAdapterListener,
    TabListAdapter.TabSelectListener {

    /**
     * Read once at construction from BaseActivity.curActivity and used for the list layout
     * managers and the rate dialog, while the unlock dialogs and the 3D placeholder decode read
     * BaseActivity.curActivity again at call time.
     */
    private var activity = BaseActivity.curActivity
    /**
     * Receives every rendering change from this panel. It stays null until setListener runs, and
     * every call through it uses ?., so taps and slider moves made before then change no filter
     * and render nothing.
     */
    private var filterDelegate: AdjustDelegate? = null//设置回调


    /**
     * Each list adapter is created lazily the first time its init function runs and is then kept,
     * so running an init function again rebinds the same adapter rather than asking
     * FilterListFactory for a new list.
     */
    private var lookupAdapter: FilterListAdapter2? = null
    private var leakAdapter: FilterListAdapter2? = null

    private var dustAdapter: FilterListAdapter2? = null
    private var threeDAdapter: FilterListAdapter2? = null
    private var gradientAdapter: FilterListAdapter2? = null //渐变的filter数据

    /**
     * Origin view for the show and hide animations of the adjust and seek bar containers;
     * showAdjustView and setCurSliderState set it, and dismissAdjustPanel falls back to the
     * targetview child while it is null.
     */
    var clickItemView: View? = null//当前点击的item的view
    var titleAdapter: TabListAdapter? = null

    /**
     * Last tapped list model; applyFilterToDelegate branches on its runtime type, and the gradient
     * branch reads it again inside a delayed callback, so a second tap within 2 seconds changes
     * which name that callback passes to showSeekValue.
     */
    private var currentFilterInfo: BaseFilterInfo? = null//当前的点击的info 对象

    /**
     * Label put into adjustTextView when a panel opens; it is taken from the tapped adjust
     * button's text or from the tab string in showFilterList, and otherwise keeps its previous
     * value.
     */
    var adjustnamestr = ""
    private var currentAdjustType = FilterType.FILTER_NONE
    /**
     * Selects which config of the group filter the shared seek bar reads and writes;
     * showFilterList sets it to the chosen tab's type, and tapping an AdjustFilterInfo replaces it
     * with that info's own type.
     */
    private var curFilterType: FilterType = FilterType.FILTER_NONE//当前的filtertype


    /**
     * Starts at -1 so that no tab index equals it, which makes the first selectTitleByName call
     * always fire onTitleClicked.
     */
    var currentpos = -1

    /**
     * Both constructors inflate and wire the whole panel at once, so every findViewById call in
     * the other methods relies on the hierarchy that initView attached to this layout.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Maps the tapped tab back to a FilterType by comparing its text with the same string
     * resources that initTitleList added, so the two lists must stay in step. A title matching
     * none of them only scrolls the strip and updates currentpos.
     */
    override fun onTitleClicked(title: String, pos: Int) {
        findViewById<RecyclerView>(R.id.titlerecylerview).smoothScrollToPosition(pos)
        currentpos = pos
        if (title.equals(resources.getString(R.string.filter_new))) {
            showFilterList(FilterType.FILTER_LOOKUP)
        } else if (title.equals(resources.getString(R.string.edit_new))) {
            showFilterList(FilterType.ADJUST)
        } else if (title.equals(resources.getString(R.string.LIGHT_LEAK))) {
            showFilterList(FilterType.LightLeak)
        } else if (title.equals(resources.getString(R.string.THREE_D))) {
            showFilterList(FilterType.ThreeD_Effect)
        } else if (title.equals(resources.getString(R.string.DUST))) {
            showFilterList(FilterType.Grain)
        } else if (title.equals(resources.getString(R.string.GRADIENT))) {
            showFilterList(FilterType.Gradient)
        }
    }


    //filter 列表的 item 点击事件
    override fun onFilterItemClicked(item: CollageListItem?, model: BaseFilterInfo, currentPosition: Int) {
        // Stored before the lock check, so a tap that ends at the unlock dialog still replaces the
        // model that later reads of currentFilterInfo see.
        currentFilterInfo = model
        //滚动到当前的item

        if (model is LightLeakFilterInfo) {
            // Scrolls whichever list owns the model's type so the tapped item is brought toward
            // the centre by CenterLinearManager; a model of any other type scrolls nothing.
            findViewById<TypeBtnRecylerView>(R.id.leaklistcontianer).recyclerView.smoothScrollToPosition(currentPosition)
        } else if (model is DustFilterInfo) {
            findViewById<RecyclerView>(R.id.dustlistview2).smoothScrollToPosition(currentPosition)
        } else if (model is ThreeDFilterInfo) {
            findViewById<RecyclerView>(R.id.threedlistview2).smoothScrollToPosition(currentPosition)
        } else if (model is LookupFilterInfo) {
            findViewById<RecyclerView>(R.id.lookupfilterlistview).smoothScrollToPosition(currentPosition)
        } else if (model is GradientFilterInfo) {
            findViewById<TypeBtnRecylerView>(R.id.gradientfiltercontainer).recyclerView.smoothScrollToPosition(currentPosition)
        }
        // The block runs for any lock type other than USE, except a LOCK_WATCHADVIDEO model whose
        // item key or model key is already unlocked, since && binds tighter than ||. Example:
        // LOCK_WATCHADVIDEO with the item key unlocked makes the inner part false, the block is
        // skipped and the filter is applied; any other non-USE type enters regardless of stored
        // unlock state.
        if (model.lockType != AdLockType.USE && (model.lockType != AdLockType.LOCK_WATCHADVIDEO ||
                    !PurchaseHelpr.getUnlockStateNew(context, item?.getUnlockKey()) &&
                    !PurchaseHelpr.getUnlockStateNew(context, model.getUnlockKey()))
        ) { //说明没有解锁
            try {
                // Only color blend, 3D, an effect with one fixed name and a lookup whose item name
                // contains one fixed substring may go on to the rating path; every other locked
                // model opens the unlock dialog and stops here.
                if (!(model is ColorBlendFilterInfo || model is ThreeDFilterInfo ||
                            (model is EffectFilterInfo && model.getEffectName() == "Glitch VHS") ||
                            (model is LookupFilterInfo && item?.infoName?.contains("Paris") == true))
                ) {
                    // Returning here means neither onFilterChanged nor applyFilterToDelegate runs,
                    // so the image keeps its previous filter.
                    PurchaseDialogHelper.getInstance().showUnlockDialog(BaseActivity.curActivity, item)
                    return
                }

                // Rating path: when the remote config switch is on and the app has been opened
                // more times than the remote threshold, for example 6 opens against a threshold of
                // 5, the rate dialog is shown.
                if (RemoteConfigHelpr.instance().openFiveStarLock &&
                    FiveStarHelper.getAppOpenCount(context) > RemoteConfigHelpr.instance().openFiveStarMaxAppOpenNum
                ) { //需要开启五星解锁
                    // This branch has no return, so after the rate dialog opens the method falls
                    // through and the filter is applied at once.
                    FiveStarHelper.showRateDialog(activity)
                } else if (!FiveStarHelper.isRateUnlocked(activity)) { //没有解锁
                    PurchaseDialogHelper.getInstance().showUnlockDialog(BaseActivity.curActivity, item)
                    return
                }

            } catch (ex: Throwable) {
                // The catch does not return, so if any helper or dialog call throws, the error is
                // logged and the tapped filter is still applied below.
                ExceptionLogger.log(ex)
            }
        }
        // The delegate hears about the new model before applyFilterToDelegate writes it into the
        // group filters and re-binds the seek bar.
        filterDelegate?.onFilterChanged(currentFilterInfo)
        applyFilterToDelegate()
    }

    /**
     * Swaps the header between the tab strip and a plain text label with alpha animations: true
     * hides the tabs and shows stringTitle, false does the reverse. The text is set in both cases,
     * so callers passing "" when closing leave an empty label behind.
     */
    fun toggleAdjustTitle(show: Boolean, stringTitle: String) {
        var tb = findViewById<TextView>(R.id.adjustTextView)
        tb.text = stringTitle
        if (show) {
            ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(R.id.titlerecylerview))
            ViewAnimationHelpr.showViewWithAlpha(findViewById(R.id.adjustTextView))


        } else {
            ViewAnimationHelpr.showViewWithAlpha(findViewById(R.id.titlerecylerview))
            ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(R.id.adjustTextView))

        }
    }

    /**
     * Resolves the group filter that type-button labels and adapters reflect: the delegate's
     * selected one, else the first entry of its list, else null when there is no delegate or the
     * list is empty.
     */
    val galdevioGroupFilter2: GaldevioGroupFilter?
        get() {
            val delegate = filterDelegate ?: return null
            return if (delegate.selectedGroupFilter() != null) {
                delegate.selectedGroupFilter()
            } else {
                if (delegate.groupFilterList() != null && delegate.groupFilterList().size > 0) {
                    delegate.groupFilterList()[0]
                } else {
                    null
                }
            }
        }

    //关闭 adjust 界面
    fun dismissAdjustPanel(): Boolean {
        // Animations run toward the view that opened the panel; if none was recorded, the
        // targetview child is used instead.
        var tv: View? = clickItemView
        if (tv == null) {
            tv = findViewById(R.id.targetview)
        }

        val adjustView = findViewById<FrameLayout>(R.id.adjustviewcontainer)
        // The adjust container is checked first, and each branch returns, so one call hides at
        // most one container; when both are visible, a second call is needed to hide the seek bar
        // container.
        if (adjustView != null && adjustView.visibility == View.VISIBLE) {
            val disalphaAnimator: ViewAnimator.Builder =
                ViewAnimator.hide(findViewById(R.id.adjustviewcontainer))
            disalphaAnimator.triggerView(tv)
            disalphaAnimator.duration(300)
            disalphaAnimator.go()
            // Brings the tab strip back once the panel starts to hide.
            toggleAdjustTitle(false, "")
            return true
        }

        val seekView = findViewById<FrameLayout>(R.id.filterseekbarcontainer)
        if (seekView != null && seekView.visibility == View.VISIBLE) {
            val disalphaAnimator: ViewAnimator.Builder =
                ViewAnimator.hide(findViewById(R.id.filterseekbarcontainer))
            disalphaAnimator.triggerView(tv)
            disalphaAnimator.duration(300)
            disalphaAnimator.go()
            toggleAdjustTitle(false, "")
            return true
        }
        // False tells the completion button that nothing was open, which lets it finish editing
        // instead.
        return false

    }

    //设置adjust 界面的监听事件
    fun bindAdjustButtons() {
        // Each button passes its own FilterType and itself, so showAdjustView can pick the
        // matching panel, read the button's label and animate from the button's position.
        findViewById<NewImageTextButton>(R.id.contrast_tv).setOnClickListener {
            showAdjustView(FilterType.CONTRAST, it)
        }

        findViewById<NewImageTextButton>(R.id.brightness_tv).setOnClickListener {
            showAdjustView(FilterType.BRIGHTNESS, it)
        }

        findViewById<NewImageTextButton>(R.id.exposure_tv).setOnClickListener {
            showAdjustView(FilterType.EXPOSURE, it)
        }

        findViewById<NewImageTextButton>(R.id.SHARPEN_tv).setOnClickListener {
            showAdjustView(FilterType.SHARPEN, it)
        }

        findViewById<NewImageTextButton>(R.id.VIGNETTE_tv).setOnClickListener {
            showAdjustView(FilterType.VIGNETTE, it)
        }

        findViewById<NewImageTextButton>(R.id.HSL_tv).setOnClickListener {
            showAdjustView(FilterType.HSL, it)
        }

        findViewById<NewImageTextButton>(R.id.HSV_tv).setOnClickListener {
            showAdjustView(FilterType.HSV, it)
        }

        findViewById<NewImageTextButton>(R.id.shadowhighlight_tv).setOnClickListener {
            showAdjustView(FilterType.Shadowhighlight, it)
        }

        findViewById<NewImageTextButton>(R.id.colorbalance_tv).setOnClickListener {
            showAdjustView(FilterType.COLORBALANCE, it)
        }

        findViewById<NewImageTextButton>(R.id.haze_tv).setOnClickListener {
            showAdjustView(FilterType.HAZE, it)
        }

        findViewById<NewImageTextButton>(R.id.color_multiply_tv).setOnClickListener {
            showAdjustView(FilterType.COLORM, it)
        }

        findViewById<NewImageTextButton>(R.id.white_balance_tv).setOnClickListener {
            showAdjustView(FilterType.WHITEBALNACE, it)
        }
    }


    //初始化Dust 的列表
    fun initDustList() {
        // Horizontal CenterLinearManager, matching the other lists; a new manager is created on
        // each call because a RecyclerView's layout manager cannot be shared.
        val centerLayoutManager =
            CenterLinearManager(activity, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.dustlistview2).let {
            it.layoutManager = centerLayoutManager
        }
        if (dustAdapter == null) {
            dustAdapter =
                FilterListAdapter2(FilterListFactory.getFilterList(FilterType.Grain), true)
        }
        // Registering this view as listener routes the adapter's item taps to onFilterItemClicked
        // and its slider requests to setCurSliderState.
        dustAdapter?.setItemClickListener(this)
        findViewById<RecyclerView>(R.id.dustlistview2).adapter = dustAdapter
        // A null item animator turns off RecyclerView change animations, so items refreshed after
        // a selection redraw in place.
        findViewById<RecyclerView>(R.id.dustlistview2).itemAnimator = null
    }

    //初始化查找的filter
    fun initLookupList() {
        val linearLayoutManager = CenterLinearManager(activity, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.lookupfilterlistview).let {
            it.layoutManager = linearLayoutManager
        }
        if (lookupAdapter == null) {
            lookupAdapter = FilterListAdapter2(FilterListFactory.getFilterList(FilterType.FILTER_LOOKUP), true)
        }
        lookupAdapter?.setItemClickListener(this)
        findViewById<RecyclerView>(R.id.lookupfilterlistview).adapter = lookupAdapter
        findViewById<RecyclerView>(R.id.lookupfilterlistview).itemAnimator = null

    }

    //初始化渐变 filter
    fun initGradientList() {
        // The type button cycles the gradient variant on the selected group filter only, or on
        // every group filter when none is selected, then asks for a render.
        findViewById<TypeBtnRecylerView>(R.id.gradientfiltercontainer).typeButton.setOnClickListener {
            if (filterDelegate?.selectedGroupFilter() != null) {
                filterDelegate?.selectedGroupFilter()?.switchGradientType()
            } else if (filterDelegate?.groupFilterList() != null && !filterDelegate?.groupFilterList().isNullOrEmpty()) {
                filterDelegate?.groupFilterList()?.let { listTemp ->
                    for (item in listTemp) {
                        item.switchGradientType()
                    }
                }
            }
            //刷新界面
            filterDelegate?.requestRender(true)
            // The label comes from galdevioGroupFilter2, the selected filter or else the first in
            // the list, so in list mode it shows the first entry's type; it is uppercased and
            // becomes null when no group filter exists.
            findViewById<TypeBtnRecylerView>(R.id.gradientfiltercontainer).typeButton.text =
                galdevioGroupFilter2?.gradientTypeName()?.uppercase()

        }


        val linearLayoutManager = CenterLinearManager(activity, LinearLayoutManager.HORIZONTAL, false)
        findViewById<TypeBtnRecylerView>(R.id.gradientfiltercontainer).recyclerView.let {
            it.layoutManager = linearLayoutManager
        }
        if (gradientAdapter == null) {
            gradientAdapter =
                FilterListAdapter2(FilterListFactory.getFilterList(FilterType.Gradient), true)
        }
        gradientAdapter?.setItemClickListener(this)
        findViewById<TypeBtnRecylerView>(R.id.gradientfiltercontainer).recyclerView.adapter = gradientAdapter
        findViewById<TypeBtnRecylerView>(R.id.gradientfiltercontainer).recyclerView.itemAnimator = null
        // Sets the initial label; at construction filterDelegate is still null, so this is null
        // until refreshGroupTitles or the button updates it.
        findViewById<TypeBtnRecylerView>(R.id.gradientfiltercontainer).typeButton.text =
            galdevioGroupFilter2?.gradientTypeName()?.uppercase()

    }

    //初始化漏光 filter
    fun initLeakList() {
        val linearLayoutManager = CenterLinearManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The light leak list lives inside a TypeBtnRecylerView, which pairs its RecyclerView with
        // a type button handled below.
        findViewById<TypeBtnRecylerView>(R.id.leaklistcontianer).recyclerView.layoutManager = linearLayoutManager
        if (leakAdapter == null) {
            leakAdapter = FilterListAdapter2(
                FilterListFactory.getFilterList(FilterType.LightLeak)
                , true)
        }
        leakAdapter?.setItemClickListener(this)
        findViewById<TypeBtnRecylerView>(R.id.leaklistcontianer).recyclerView.adapter = leakAdapter

        // Same cycling rule as the gradient button, applied to the light leak variant, followed by
        // a render and a label refresh.
        findViewById<TypeBtnRecylerView>(R.id.leaklistcontianer).typeButton.setOnClickListener {
            if (filterDelegate?.selectedGroupFilter() != null) {
                filterDelegate?.selectedGroupFilter()?.switchLightLeakType()
            } else if (!filterDelegate?.groupFilterList().isNullOrEmpty()) {
                filterDelegate?.groupFilterList()?.let { listTemp ->
                    for (item in listTemp) {
                        item.switchLightLeakType()
                    }
                }

            }
            //刷新界面
            filterDelegate?.requestRender(true)
            findViewById<TypeBtnRecylerView>(R.id.leaklistcontianer).typeButton.text =
                galdevioGroupFilter2?.lightLeakTypeName()?.uppercase()
        }
        findViewById<TypeBtnRecylerView>(R.id.leaklistcontianer).recyclerView.itemAnimator = null
    }

    fun initThreeDList() {
        val linearLayoutManager = CenterLinearManager(activity, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.threedlistview2).let {
            it.layoutManager = linearLayoutManager
        }
        if (threeDAdapter == null) {
            threeDAdapter =
                FilterListAdapter2(FilterListFactory.getFilterList(FilterType.ThreeD_Effect), false)
        }
        // A bundled drawable serves as the 3D thumbnail until setRenderBmp supplies one made from
        // the actual image.
        val bmp = BitmapFactory.decodeResource(BaseActivity.curActivity.resources,
            R.drawable.icon_origin_threed
        )
        threeDAdapter?.setThumbBitmap(bmp)
        threeDAdapter?.setItemClickListener(this)  //设置监听事件
        findViewById<RecyclerView>(R.id.threedlistview2).adapter = threeDAdapter
    }

    fun initTitleList() {
        // Tab positions come from this order: 0 filter, 1 edit, 2 light leak, 3 3D, 4 dust, 5
        // gradient; onTitleClicked and selectTitleByName match on these same strings.
        val list = ArrayList<String>()
        list.add(resources.getString(R.string.filter_new))
        list.add(resources.getString(R.string.edit_new))
        list.add(resources.getString(R.string.LIGHT_LEAK))
        list.add(resources.getString(R.string.THREE_D))
        list.add(resources.getString(R.string.DUST))
        list.add(resources.getString(R.string.GRADIENT))
        val linearLayoutManager = CenterLinearManager(activity, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.titlerecylerview).let {
            it.layoutManager = linearLayoutManager
        }
        // A fresh TabListAdapter is created on every call, unlike the filter adapters, so the
        // selection it held is lost if this runs again.
        titleAdapter = TabListAdapter(list)
        titleAdapter?.setSelectListener(this)
        findViewById<RecyclerView>(R.id.titlerecylerview).adapter = titleAdapter
        findViewById<RecyclerView>(R.id.titlerecylerview).itemAnimator = null


    }

    /**
     * The layout must be inflated before any init call, since each init looks up its views with
     * findViewById.
     */
    fun initView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this makes the inflated layout a child of the panel.
        inflater.inflate(R.layout.view_collage_total_imagefilter, this, true)

        initLookupList() //初始化 look up table 列表
        bindAdjustButtons()

        initLeakList()
        initGradientList()
        initDustList()
        initThreeDList()

        initTitleList()

        // First press closes an open adjust or seek bar container; only when nothing was open does
        // the press report completion to the delegate.
        findViewById<ImageButton>(R.id.filterconpletebutton).setOnClickListener {
            if (!dismissAdjustPanel()) {
                filterDelegate?.onFilterComplete()
            }


        }

        findViewById<TwoLineSeekBar>(R.id.filterSeekBar2).setOnSeekChangeListener(
            object : TwoLineSeekBar.OnSeekChangeListener {
                override fun onSeekStart() { //开始拖动

                }

                // Applies only the left value to the config for curFilterType, on the selected
                // group filter or on every one in the list; the right value is ignored.
                override fun onSeekChanged(left: Float, right: Float) { //滑动

                    if (filterDelegate?.selectedGroupFilter() != null) {
                        filterDelegate?.selectedGroupFilter()?.setFilterValue(left, curFilterType)
                    } else if (filterDelegate?.groupFilterList() != null && !filterDelegate?.groupFilterList().isNullOrEmpty()) {
                        filterDelegate?.groupFilterList()?.let { listTemp ->
                            for (item in listTemp) {
                                item.setFilterValue(left, curFilterType)
                            }
                        }

                    }




                    // The value is shown with two decimals and at least one integer digit, for
                    // example 0.5 becomes "0.50" and 3 becomes "3.00"; true keeps the value label
                    // visible while dragging.
                    val df = DecimalFormat("##0.00")
                    filterDelegate?.showSeekValue(df.format(left), true)

                }

                // On release, the final value is written the same way as during a drag, the label
                // is told to hide with false, and a render is requested.
                override fun onSeekStopped(left: Float, right: Float) {
                    if (filterDelegate?.selectedGroupFilter() != null) {
                        filterDelegate?.selectedGroupFilter()?.setFilterValue(left, curFilterType)
                    } else if (filterDelegate?.groupFilterList() != null && !filterDelegate?.groupFilterList().isNullOrEmpty()) {
                        filterDelegate?.groupFilterList()?.let { listTemp ->
                            for (item in listTemp) {
                                item.setFilterValue(left, curFilterType)
                            }
                        }

                    }


                    val df = DecimalFormat("##0.00")

                    filterDelegate?.showSeekValue(df.format(left), false)


                    // Rendering happens only on release; intermediate drag values reach the filter
                    // config without a render request from this listener.
                    filterDelegate?.requestRender(true)
                }

            })


    }



    //显示 adjust 界面
    fun showAdjustView(type: FilterType, v: View) {
        // These six types share one panel, which setCurrentFilterInfo then switches to the given
        // type; every other type hides it.
        if (type == FilterType.EXPOSURE ||
            type == FilterType.BRIGHTNESS ||
            type == FilterType.HUE ||
            type == FilterType.BLUR ||
            type == FilterType.SHARPEN ||
            type == FilterType.CONTRAST
        ) {
            findViewById<AdjustNormalFilterContainerView>(R.id.normalAdjustView).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.setCurrentFilterInfo(type)
            }
        } else {
            findViewById<AdjustNormalFilterContainerView>(R.id.normalAdjustView).visibility =
                View.GONE
        }

        // Each block below either shows and raises its own panel or hides it, so after this method
        // only the panel for type is visible.
        if (type == FilterType.VIGNETTE) {
            findViewById<AdjustVignetteFilterContainerView>(R.id.vignetteAdjustView).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.refresh()
            }
        } else {
            findViewById<AdjustVignetteFilterContainerView>(R.id.vignetteAdjustView).visibility =
                View.GONE
        }

        if (type == FilterType.COLORLEVEL) {

            findViewById<AdjustColorlevelGammaFilterContainerView>(R.id.colorlevelAdjustView).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.refresh()

            }
        } else {
            findViewById<AdjustColorlevelGammaFilterContainerView>(R.id.colorlevelAdjustView).visibility =
                View.GONE
        }

        if (type == FilterType.COLORBALANCE) {

            findViewById<AdjustColorBalanceFilterContainerView>(R.id.colorbalanceAdjustView).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.refresh()
            }
        } else {
            findViewById<AdjustColorBalanceFilterContainerView>(R.id.colorbalanceAdjustView).visibility =
                View.GONE
        }

        if (type == FilterType.WHITEBALNACE) {

            findViewById<AdjustWhitebalanceFilterContainerView>(R.id.whitebalanceAdjustView).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.refresh()

            }
        } else {
            findViewById<AdjustWhitebalanceFilterContainerView>(R.id.whitebalanceAdjustView).visibility =
                View.GONE
        }


        if (type == FilterType.COLORLEVEL) {

            findViewById<AdjustColorlevelGammaFilterContainerView>(R.id.colorlevelAdjustView).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.refresh()

            }
        } else {
            findViewById<AdjustColorlevelGammaFilterContainerView>(R.id.colorlevelAdjustView).visibility =
                View.GONE
        }


        if (type == FilterType.COLORM) {
            findViewById<AdjustColorMulFilterContainerView>(R.id.colormulAdjustView).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.refresh()
            }
        } else {
            findViewById<AdjustColorMulFilterContainerView>(R.id.colormulAdjustView).visibility =
                View.GONE
        }


        if (type == FilterType.HSL) {
            findViewById<AdjustHSLFilterContainerView>(R.id.hslAdjustView).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.refresh()
            }
        } else {
            findViewById<AdjustHSLFilterContainerView>(R.id.hslAdjustView).visibility =
                View.GONE
        }

        if (type == FilterType.HSV) {
            findViewById<AdjustHSVFilterContainerView>(R.id.hsvAdjustView).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.refresh()
            }
        } else {
            findViewById<AdjustHSVFilterContainerView>(R.id.hsvAdjustView).visibility =
                View.GONE
        }

        if (type == FilterType.Shadowhighlight) {
            findViewById<AdjustShadowHighlightFilterContainerView>(R.id.shadowhighlightAdjustView).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.refresh()
            }
        } else {
            findViewById<AdjustShadowHighlightFilterContainerView>(R.id.shadowhighlightAdjustView).visibility =
                View.GONE
        }

        if (type == FilterType.HAZE) {
            findViewById<AdjustHazeFilterContainerView>(R.id.hazeAdjustView).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
                it.refresh()
            }
        } else {
            findViewById<AdjustHazeFilterContainerView>(R.id.hazeAdjustView).visibility =
                View.GONE
        }

        // The header label comes from the tapped button's text view; if v is not a
        // NewImageTextButton, the previous label is reused.
        if (v is NewImageTextButton) {
            val tv = v.getTextView()
            adjustnamestr = tv.text.toString()
        }

        toggleAdjustTitle(true, adjustnamestr)
        // Recorded so dismissAdjustPanel later animates the container back toward the same button.
        clickItemView = v //设置当前的view

        // Raising the container above its siblings keeps it on top of the filter lists while it
        // fades in from the clicked view.
        findViewById<FrameLayout>(R.id.adjustviewcontainer).bringToFront()
        val alphaAnimator: ViewAnimator.Builder =
            ViewAnimator.show(findViewById(R.id.adjustviewcontainer))
        alphaAnimator.triggerView(clickItemView)
        alphaAnimator.duration(300)
        alphaAnimator.go()
    }

    //显示filter  列表
    fun showFilterList(type: FilterType) {
        // Sets the type the seek bar follows; for ADJUST this is ADJUST itself until an adjust
        // button or AdjustFilterInfo picks a concrete type.
        curFilterType = type
        // As in showAdjustView, each block shows the strip for its type and hides it otherwise,
        // and list types also set the header label used when the seek bar opens.
        if (type == FilterType.FILTER_LOOKUP) {
            adjustnamestr = resources.getString(R.string.filter_new)
            findViewById<RecyclerView>(R.id.lookupfilterlistview).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        } else {
            findViewById<RecyclerView>(R.id.lookupfilterlistview).visibility = View.GONE
        }

        if (type == FilterType.LightLeak) {
            adjustnamestr = resources.getString(R.string.LIGHT_LEAK)
            findViewById<TypeBtnRecylerView>(R.id.leaklistcontianer).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        } else {
            findViewById<TypeBtnRecylerView>(R.id.leaklistcontianer).visibility = View.GONE
        }

        if (type == FilterType.Grain) {
            adjustnamestr = resources.getString(R.string.DUST)
            findViewById<RecyclerView>(R.id.dustlistview2).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        } else {
            findViewById<RecyclerView>(R.id.dustlistview2).visibility = View.GONE
        }

        if (type == FilterType.ThreeD_Effect) {
            adjustnamestr = resources.getString(R.string.THREE_D)
            findViewById<RecyclerView>(R.id.threedlistview2).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        } else {
            findViewById<RecyclerView>(R.id.threedlistview2).visibility = View.GONE
        }

        if (type == FilterType.Gradient) {
            adjustnamestr = resources.getString(R.string.GRADIENT)
            findViewById<TypeBtnRecylerView>(R.id.gradientfiltercontainer).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        } else {
            findViewById<TypeBtnRecylerView>(R.id.gradientfiltercontainer).visibility = View.GONE
        }


        // No tab maps to MASKILTER, but this container is still hidden on every call and its type
        // label is refreshed in refreshGroupTitles.
        if (type == FilterType.MASKILTER) {
            adjustnamestr = resources.getString(R.string.LOMO_MASK)
            findViewById<TypeBtnRecylerView>(R.id.lomomaskcontianer).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        } else {
            findViewById<TypeBtnRecylerView>(R.id.lomomaskcontianer).visibility = View.GONE
        }

        //说明是点击的adjust按钮
        if (type == FilterType.ADJUST) {
            // The adjust tab only shows the row of adjust buttons and leaves adjustnamestr
            // unchanged; the label is set when a button is tapped.
            findViewById<HorizontalScrollView>(R.id.adjustbuttonscrollview).let {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        } else {
            findViewById<HorizontalScrollView>(R.id.adjustbuttonscrollview).visibility = View.GONE
        }

    }
    //选中的 title

    fun selectTitleByName(titleName: String?) { // 寻找当前的pos
        // Looks up the position of titleName in the tab list. When nothing matches, newPosTemp
        // stays 0, so an unknown name selects the first tab.
        titleAdapter?.let {
            var newPosTemp = 0
            for (i in 0 until it.itemCount) {
                // The cast to String assumes the adapter's titles are strings, as initTitleList
                // supplies.
                val itemTemp = titleAdapter!!.getTitles()[i] as String
                if (itemTemp == titleName) {
                    newPosTemp = i
                    break
                }
            }

            // Re-selecting the current tab is skipped, so switching visibility and scrolling
            // happen only on a real change.
            if (currentpos != newPosTemp) { //当前的位置不一样
                currentpos = newPosTemp
                it.select(newPosTemp)
                onTitleClicked(titleAdapter!!.getTitle(newPosTemp), newPosTemp)
            }

        }

        // Runs even when the tab did not change, so adapters and type labels follow a newly
        // selected group filter.
        refreshGroupTitles()

    }

    //设置当前seekBar的状态
    override fun setCurSliderState(currentView: View?) {
        // Opens the seek bar container only if it is hidden, so repeated requests while it is open
        // do not re-bind or re-animate it.
        if (findViewById<FrameLayout>(R.id.filterseekbarcontainer).visibility != View.VISIBLE) {

            toggleAdjustTitle(true, adjustnamestr)
            // Loads min, max, default, step and current value for curFilterType before the bar is
            // shown.
            bindSeekBar(findViewById<TwoLineSeekBar>(R.id.filterSeekBar2), curFilterType)
            // targetview is the default animation origin, replaced by currentView when the caller
            // supplies one.
            clickItemView = findViewById(R.id.targetview) //默认

            if (currentView != null) {
                clickItemView = currentView
            }

            findViewById<FrameLayout>(R.id.filterseekbarcontainer).bringToFront()
            val alphaAnimator: ViewAnimator.Builder =
                ViewAnimator.show(findViewById(R.id.filterseekbarcontainer))
            alphaAnimator.triggerView(clickItemView)
            alphaAnimator.duration(300)
            alphaAnimator.go()


        }
    }

    /**
     * Passes the same delegate to every adjust sub-panel so they edit the same group filters as
     * this panel; passing null disconnects them all.
     */
    fun setListener(listener: AdjustDelegate?) { //对子控件进行设置
        filterDelegate = listener

        findViewById<AdjustNormalFilterContainerView>(R.id.normalAdjustView).setFilterDelegate(filterDelegate)
        findViewById<AdjustColorMulFilterContainerView>(R.id.colormulAdjustView).setFilterDelegate(filterDelegate)
        findViewById<AdjustColorBalanceFilterContainerView>(R.id.colorbalanceAdjustView).setFilterDelegate(
            filterDelegate
        )
        findViewById<AdjustColorlevelGammaFilterContainerView>(R.id.colorlevelAdjustView).setFilterDelegate(filterDelegate)


        findViewById<AdjustWhitebalanceFilterContainerView>(R.id.whitebalanceAdjustView).setFilterDelegate(filterDelegate)
        findViewById<AdjustShadowHighlightFilterContainerView>(R.id.shadowhighlightAdjustView).setFilterDelegate(
            filterDelegate
        )

        findViewById<AdjustHSLFilterContainerView>(R.id.hslAdjustView).setFilterDelegate(filterDelegate)
        findViewById<AdjustHSVFilterContainerView>(R.id.hsvAdjustView).setFilterDelegate(filterDelegate)

        findViewById<AdjustVignetteFilterContainerView>(R.id.vignetteAdjustView).setFilterDelegate(filterDelegate)
        findViewById<AdjustHazeFilterContainerView>(R.id.hazeAdjustView).setFilterDelegate(filterDelegate)
    }

    //设置渲染的bitmap
    fun setRenderBmp(bitmap: Bitmap) {
        // Scales the thumbnail so its shorter side is 200, using integer division on non-zero
        // dimensions. Landscape 1000x800: height 200, width 1000*200/800 = 250. Portrait 600x1200:
        // width 200, height 1200*200/600 = 400. A square image keeps the first branch and gives
        // 200x200.
        var thumbImgHeigth = 200
        var thumbImgWidth = bitmap.width * 200 / bitmap.height

        if (bitmap.width < bitmap.height) { //说明是竖图
            thumbImgHeigth = bitmap.height * 200 / bitmap.width
            thumbImgWidth = 200
        }

        val thumbPicResult = BitmapUtil.createBitmapThumbnail(
            bitmap,
            false,
            thumbImgHeigth,
            thumbImgWidth
        )

        // Cached thumbnails were rendered from the earlier image, so the cache is cleared before
        // the new source thumbnail is handed to the adapters.
        FilterThumbCache.getInstance().clear()
        // Only the 3D and lookup lists receive the new thumbnail; the dust, light leak and
        // gradient adapters are left as they are.
        threeDAdapter?.setThumbBitmap(thumbPicResult)
        lookupAdapter?.setThumbBitmap(thumbPicResult)

    }


    //将当前的filter 应用到 Delegate 上
    fun applyFilterToDelegate() {
        // Writes currentFilterInfo into the selected group filter, or into every group filter in
        // the list when none is selected, chosen by the model's runtime type, then re-binds the
        // seek bar to curFilterType. A null model or an unmatched type changes nothing except that
        // re-bind.
        val adjustConfigTemp = currentFilterInfo
        val delegateTemp = filterDelegate
        val curGroupFilter = delegateTemp?.selectedGroupFilter()

        if (adjustConfigTemp is LookupFilterInfo) { //说明是lookup 的filteradjust

            if (curGroupFilter != null) {
                // Lookup and InstagramFilterInfo settings are written as a pair, with the one not
                // chosen given an empty string; the InstagramFilterInfo branch below does the
                // reverse.
                curGroupFilter.setLookupFilter(adjustConfigTemp.lookupPath)
                curGroupFilter.setInstagramFilter("")
            } else if (delegateTemp?.groupFilterList() != null && !delegateTemp?.groupFilterList().isNullOrEmpty()) {
                delegateTemp?.groupFilterList()?.let { listTemp ->
                    for (item in listTemp) {
                        item.setLookupFilter(adjustConfigTemp.lookupPath)
                        item.setInstagramFilter("")
                    }
                }
            }
            //刷新界面
            delegateTemp?.requestRender(true)

        } else if (adjustConfigTemp is InstagramFilterInfo) {//instagram 的type

            if (curGroupFilter != null) {
                curGroupFilter.setInstagramFilter(adjustConfigTemp.instagramFilterName())
                curGroupFilter.setLookupFilter("")
            } else if (delegateTemp?.groupFilterList() != null && !delegateTemp?.groupFilterList().isNullOrEmpty()) {
                delegateTemp?.groupFilterList()?.let { listTemp ->
                    for (item in listTemp) {
                        item.setInstagramFilter(adjustConfigTemp.instagramFilterName())
                        item.setLookupFilter("")
                    }
                }
            }
            //刷新界面
            delegateTemp?.requestRender(true)
        } else if (adjustConfigTemp is LightLeakFilterInfo) {
            if (curGroupFilter != null) {
                curGroupFilter.setLightLeak(adjustConfigTemp.lightLeakPath)
            } else if (delegateTemp?.groupFilterList() != null && !delegateTemp?.groupFilterList().isNullOrEmpty()) {
                delegateTemp?.groupFilterList()?.let { listTemp ->
                    for (item in listTemp) {
                        item.setLightLeak(adjustConfigTemp.lightLeakPath)
                    }
                }
            }
            //刷新界面
            delegateTemp?.requestRender(true)
        } else if (adjustConfigTemp is AdjustFilterInfo) { //说明是调色的参数
            // Throws a NullPointerException when the info has no filterType. No render is
            // requested here; only the seek bar target changes, and the bar is re-bound to it at
            // the end of this method.
            val type = adjustConfigTemp.filterType!!
            currentAdjustType = type
            curFilterType = type

        } else if (adjustConfigTemp is DustFilterInfo) {
            if (curGroupFilter != null) {
                curGroupFilter.setDust(adjustConfigTemp.dustPath)
            } else if (delegateTemp?.groupFilterList() != null && !delegateTemp?.groupFilterList().isNullOrEmpty()) {
                delegateTemp?.groupFilterList()?.let { listTemp ->
                    for (item in listTemp) {
                        item.setDust(adjustConfigTemp.dustPath)
                    }
                }
            }
            //刷新界面
            delegateTemp?.requestRender(true)

        } else if (adjustConfigTemp is GradientFilterInfo) { //说明是渐变的Filter

            if (curGroupFilter != null) {
                curGroupFilter.setGradient(adjustConfigTemp.gradientPath)
                val gradientFilterTemp =
                    curGroupFilter.filterConfigOf(FilterType.Gradient)
                // A gradient at strength 0 would be invisible, so a newly chosen gradient starts
                // at 0.5; a nonzero strength the user already set is kept.
                if (gradientFilterTemp != null && gradientFilterTemp.currentValue == 0f) {

                    gradientFilterTemp.currentValue = 0.5f
                }
                //刷新界面
                delegateTemp?.requestRender(true)
                // The model's name is shown through the delegate's value label and then hidden by
                // a callback posted to the calling thread's Looper 2000 ms later; only the
                // selected-filter path does this.
                delegateTemp?.showSeekValue(currentFilterInfo?.infoName, true)
                // 2秒后隐藏当前的view
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        filterDelegate?.let {
                            it.showSeekValue(currentFilterInfo?.infoName, false)
                        }

                    }
                }, 2000)
            } else if (delegateTemp?.groupFilterList() != null && !delegateTemp?.groupFilterList().isNullOrEmpty()) {
                // List mode applies the same path and the same 0-to-0.5 rule to each group filter,
                // without showing the name.
                delegateTemp?.groupFilterList()?.let { listTemp ->
                    for (item in listTemp) {
                        item.setGradient(adjustConfigTemp.gradientPath)
                        val gradientFilterTemp = item.filterConfigOf(FilterType.Gradient)

                        if (gradientFilterTemp != null && gradientFilterTemp.currentValue == 0f) {

                            gradientFilterTemp.currentValue = 0.5f
                        }

                    }
                }
            }

            //刷新界面
            delegateTemp?.requestRender(true)
        } else if (adjustConfigTemp is ColorBlendFilterInfo) {
            // Color, ratio and mode are read once and reused for every group filter written below.
            val ret: Float = adjustConfigTemp.colorValue()
            val ratio: Float = adjustConfigTemp.blendRatio()
            val mode: Float = adjustConfigTemp.blendMode()


            if (curGroupFilter != null) {
                curGroupFilter.setColorBlend(ret, ratio, mode)
                // The flag passed to setBlendFlag is the inverse of the model's blendFlag: true on
                // the model sends false, and false sends true.
                if (adjustConfigTemp.blendFlag) {
                    curGroupFilter.setBlendFlag(false)
                } else {
                    curGroupFilter.setBlendFlag(true)
                }

                val value = curGroupFilter.filterConfigOf(FilterType.ColorBlend)
                // A zero-strength blend would leave the image unchanged, so it starts at full
                // strength 1.0; the safe calls skip filters with no ColorBlend config.
                if (value?.currentValue == 0f) {
                    value?.currentValue = 1.0f

                }
            } else if (delegateTemp?.groupFilterList() != null && !delegateTemp?.groupFilterList().isNullOrEmpty()) {
                delegateTemp?.groupFilterList()?.let { listTemp ->
                    for (item in listTemp) {
                        item.setColorBlend(ret, ratio, mode)
                        if (adjustConfigTemp.blendFlag) {

                            item.setBlendFlag(false)

                        } else {
                            item.setBlendFlag(true)
                        }

                        val value = item.filterConfigOf(FilterType.ColorBlend)
                        if (value?.currentValue == 0f) {
                            value?.currentValue = 1.0f
                        }
                    }
                }

            }



            delegateTemp?.requestRender(true)


        } else if (adjustConfigTemp is ThreeDFilterInfo) {
            if (curGroupFilter != null) {
                curGroupFilter.setThreeDEffect(adjustConfigTemp)
                // Same rule as the gradient: a zero-strength 3D effect is raised to 0.5 so the
                // chosen effect is visible right away.
                val value = curGroupFilter.filterConfigOf(FilterType.ThreeD_Effect)
                if (value?.currentValue == 0f) {
                    value?.currentValue = 0.5f
                }
            } else if (delegateTemp?.groupFilterList() != null && !delegateTemp?.groupFilterList().isNullOrEmpty()) {
                delegateTemp?.groupFilterList()?.let { listTemp ->
                    for (item in listTemp) {
                        item.setThreeDEffect(adjustConfigTemp)
                        val value = item.filterConfigOf(FilterType.ThreeD_Effect)
                        if (value?.currentValue == 0f) {
                            value?.currentValue = 0.5f
                        }
                    }
                }
            }

            delegateTemp?.requestRender(true)
        }

        //绑定 seekbar的 值
        bindSeekBar(findViewById<TwoLineSeekBar>(R.id.filterSeekBar2), curFilterType)

    }

    /**
     * Does nothing while no group filter can be resolved; otherwise it passes it to four list
     * adapters, but not the lookup adapter, and refreshes the light leak and mask type labels.
     */
    fun refreshGroupTitles() {

        galdevioGroupFilter2?.let { groupFilter2 ->
            dustAdapter?.setGroupFilter(groupFilter2)
            leakAdapter?.setGroupFilter(groupFilter2)
            threeDAdapter?.setGroupFilter(groupFilter2)
            gradientAdapter?.setGroupFilter(groupFilter2)

            // The label comes from the resolved group filter, so in list mode it shows the first
            // entry's light leak type.
            findViewById<TypeBtnRecylerView>(R.id.leaklistcontianer)?.let { viewTemp ->
                if (viewTemp.typeButton != null ) {
                    viewTemp.typeButton.text = groupFilter2.lightLeakTypeName()?.uppercase()
                }
            }

            findViewById<TypeBtnRecylerView>(R.id.lomomaskcontianer)?.let { viewTemp ->
                if (viewTemp.typeButton != null) {
                    viewTemp.typeButton.text = groupFilter2.maskTypeName()?.uppercase()
                }
            }
        }

    }

    //把 seekbar 绑定到model上

    fun bindSeekBar(seekBar: TwoLineSeekBar?, type: FilterType) {

        // If the group filter has no config for type, the seek bar is left untouched, keeping
        // whatever range and value it showed before.
        val adjustConfigTemp = filterDelegate
        val curGroupFilter = adjustConfigTemp?.selectedGroupFilter()

        if (curGroupFilter != null) {

            val info = curGroupFilter.filterConfigOf(type)
            if (info != null) {
                seekBar?.let { seekBarTemp ->
                    seekBarTemp.reset()
                    // reset comes first, then the range and step, then the current value, so
                    // setValue is applied within the new bounds.
                    seekBarTemp.setSeekLength(
                        info.minValue,
                        info.maxValue, info.defaultValue, info.stepValue
                    )
                    seekBarTemp.setValue(info.currentValue)
                }
            }

        } else if (adjustConfigTemp?.groupFilterList() != null && !adjustConfigTemp?.groupFilterList().isNullOrEmpty()) {
            // In list mode each group filter with a config re-binds the bar in turn, so the bar
            // ends up showing the range and value of the last such entry.
            adjustConfigTemp?.groupFilterList()?.let { listTemp ->
                for (item in listTemp) {
                    val info = item.filterConfigOf(type)

                    if (info != null) {
                        seekBar?.let { seekBarTemp ->
                            seekBarTemp.reset()
                            seekBarTemp.setSeekLength(
                                info.minValue,
                                info.maxValue, info.defaultValue, info.stepValue
                            )
                            seekBarTemp.setValue(info.currentValue)
                        }
                    }
                }
            }

        }
    }
}
