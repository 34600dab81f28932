/*
 * Runs a photo-editing screen. It shows a bitmap, and optionally a FilterConfig, taken from
 * AppConstant2 on an ImageGLSurfaceView, and lets the user pick lookup, light-leak, grain and
 * adjustment entries from four horizontal lists. Every list adapter reports picks to
 * onFilterSelected, which scrolls the matching list, recomputes lock state and the purchase
 * overlay, then calls updateCurFIlterInfo to write the pick into filterConfig and push the rebuilt
 * config to the GL view. The seek bar edits intensity for whatever filterType the tabs or the last
 * adjustment pick set. Image loading waits for the GL surface, and saving reads the rendered
 * bitmap back before opening PhotoShareActivity.
 */
package com.pelbezo.kunicam.activity

import android.content.Intent
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.camerafilter.pinkanalog.R
import galdevio.camera.com.commonlib.CenterLinearManager

import java.io.File
import java.text.DecimalFormat

import org.wysaid.view.ImageGLSurfaceView

import unnamed.AdjustFilterInfo
import unnamed.DustFilterInfo
import unnamed.BitmapUtil
import unnamed.AppConstant2
import unnamed.LightLeakFilterInfo
import unnamed.LookupFilterInfo
import unnamed.AdjustListAdapter
import unnamed.FilterData
import unnamed.AdLockType
import unnamed.EffectListAdapter
import unnamed.ViewIds
import unnamed.FilterManager
import unnamed.FilterListAdapter
import unnamed.FilterSelectListener
import unnamed.FilterType
import unnamed.LoadingDialog
import unnamed.BaseFilterInfo
import unnamed.FilterConfig

import galdevio.camera.com.adslib.bannerad.BannerHelpr
import galdevio.camera.com.adslib.fabricevent.EventHelpr
import galdevio.camera.com.adslib.giftad.GiftAdHelpr
import galdevio.camera.com.adslib.purchase.AppPurchaseView
import galdevio.camera.com.commonlib.NewQMUIViewHelper
import galdevio.camera.com.commonlib.PurchaseHelpr
import galdevio.camera.com.commonlib.SavePhotoUtil
import galdevio.camera.com.commonlib.TwoLineSeekBar
import galdevio.camera.com.commonlib.ViewAnimationHelpr
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr
import galdevio.camera.com.commonlib.view.TypeBtnRecylerView

/**
 * Implements FilterSelectListener so all four list adapters share this activity as their selection
 * callback.
 */
class ImageHandleActivity : AppBaseActivity(), FilterSelectListener {

    private var filterAdapter: FilterListAdapter? = null

    private var adjustAdapter: AdjustListAdapter? = null

    private var leakAdapter: EffectListAdapter? = null

    private var dustAdapter: EffectListAdapter? = null
    private var giftAdHelper: GiftAdHelpr? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Last entry picked from any list; null until the first pick, and updateCurFIlterInfo does
     * nothing while it is null.
     */
    private var currentFilterInfo: BaseFilterInfo? = null
    /**
     * Parameter the seek bar edits; starts at FILTER_LOOKUP to match the filter tab that
     * initTabSelection selects first.
     */
    private var filterType = FilterType.FILTER_LOOKUP
    /**
     * Last seek value; refreshSeekBar reuses it as the bar position for POLARFILTER, whose value
     * is not read from filterConfig.
     */
    private var filterValue = 1.0f
    /**
     * Most recent adjustment type picked; the adjust tab restores it into filterType, and it stays
     * FILTER_NONE until an adjustment is picked.
     */
    private var lastFilterType = FilterType.FILTER_NONE
    /**
     * Replaced in loadImage when a config was handed over, so code that reads it before the
     * surface is created sees the default one.
     */
    private var filterConfig = FilterConfig()
    /**
     * Makes the thumbnail run once, on the first load, so a later surface creation that reloads
     * the image does not rebuild the list icons.
     */
    private var firstLoad = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back is consumed in order: a running gift-ad animation is dismissed first, then an open
     * progressDialog, and the activity finishes only when neither is showing.
     */
    override fun onBackPressed() {
        val giftAdHelper = giftAdHelper
        if (giftAdHelper != null && giftAdHelper.hasRunGiftAdsAnim()) {
            giftAdHelper.dismissScreenAdWattingAnim(false)
            return
        }

        val progressDialog = progressDialog
        if (progressDialog != null && progressDialog.isShowing) {
            dismissDialog()
            return
        }

        finish()
    }

    /**
     * The list and button setup must run before initTabSelection, because selectTab shows or hides
     * those lists and refreshes the seek bar; the image itself loads only once the GL surface
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_polarr_image)

        setupClickListeners()
        initFilterList()
        initLeakList()
        initAdjustList()
        initDustList()
        initTabSelection()
        initSurfaceCallback()

        // The banner loads only when the user has not bought everything and remote config asks for
        // it; otherwise its container is removed from layout.
        if (!PurchaseHelpr.hasAllBuy(this) && RemoteConfigHelpr.instance().needShowBanner) {
            BannerHelpr.instance().initAds(this)
            BannerHelpr.instance().loadAds(this, findViewById(ViewIds.bannerAdContainer))
        } else {
            val adContainer = findViewById<FrameLayout>(ViewIds.bannerAdContainer)
            adContainer.setVisibility(View.GONE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared FilterManager instance when the screen goes away.
        FilterManager.getInstance().release()
    }

    override fun onPause() {
        super.onPause()
        // The GL view must follow the activity lifecycle; pausing it here and resuming it in
        // onResume keeps its render thread and context in step.
        findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView).onPause()
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView).onResume()
    }

    /**
     * Dispatches on the picked entry's subtype. Leak, grain and lookup picks set their own path
     * and then re-apply the whole config, so earlier choices of the other kinds stay in the
     * rendered result.
     */
    override fun updateCurFIlterInfo() {
        super.updateCurFIlterInfo()
        when (val currentFilterInfo = currentFilterInfo) {
            is LightLeakFilterInfo -> {
                filterConfig.setLightLeakPath(currentFilterInfo.leakPath)

                val imageFilterView = findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView)
                imageFilterView.setFilterWithConfig(filterConfig.buildLegacyConfig())
            }

            is AdjustFilterInfo -> {
                // An adjustment pick changes no path, so nothing is re-rendered; it only points
                // the seek bar at the new parameter, and setting both fields equal lets
                // refreshSeekBar show the bar.
                lastFilterType = currentFilterInfo.filterType
                filterType = currentFilterInfo.filterType
                refreshSeekBar()
            }

            is DustFilterInfo -> {
                filterConfig.setGrainPath(currentFilterInfo.grainPath)
                val imageFilterView = findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView)
                imageFilterView.setFilterWithConfig(filterConfig.buildLegacyConfig())
            }

            is LookupFilterInfo -> {
                filterConfig.setLutPath(currentFilterInfo.lutPath)
                val imageFilterView = findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView)
                imageFilterView.setFilterWithConfig(filterConfig.buildLegacyConfig())
            }
        }
    }

    private fun setupClickListeners() {
        val saveButton = findViewById<Button>(ViewIds.savebutton)
        saveButton.setOnClickListener { saveAndShare() }

        findViewById<ImageButton>(ViewIds.backcapturebutton2).setOnClickListener {
            finish()
        }

        val filterButton = findViewById<FrameLayout>(ViewIds.filterButton2Container)
        filterButton.setOnClickListener {
            filterType = FilterType.FILTER_LOOKUP
            selectTab(filterButton)
        }

        val leakButton = findViewById<FrameLayout>(ViewIds.leakButton2Container)
        leakButton.setOnClickListener {
            filterType = FilterType.LightLeak
            selectTab(leakButton)
        }

        val adjustButton = findViewById<FrameLayout>(ViewIds.adjustButton2Container)
        adjustButton.setOnClickListener {
            // The adjust tab returns to the last adjustment picked, or FILTER_NONE if none was
            // picked yet, so the bar edits the same parameter again.
            filterType = lastFilterType
            selectTab(adjustButton)
        }

        val dustButton = findViewById<FrameLayout>(ViewIds.dustbutton2Container)
        dustButton.setOnClickListener {
            filterType = FilterType.Grain
            selectTab(dustButton)
        }

        val filterSeekBar = findViewById<TwoLineSeekBar>(ViewIds.filterSeekBar)
        filterSeekBar.setOnSeekChangeListener(object : TwoLineSeekBar.OnSeekChangeListener {
            override fun onSeekStart() {
            }

            // Each move stores the value, applies it through filterConfig for the current
            // filterType and shows a two-decimal readout, e.g. 0.5 becomes "0.50" and 1.234
            // becomes "1.23".
            override fun onSeekChanged(progressValue: Float, maxValue: Float) {
                filterValue = progressValue
                val filterImageView = findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView)
                filterConfig.applyIntensity(progressValue, filterType, filterImageView)

                val formatted = DecimalFormat("##0.00").format(progressValue.toDouble())
                val progressText = findViewById<TextView>(ViewIds.showProgressTextView)
                progressText.text = formatted
                ViewAnimationHelpr.showViewWithAlpha(findViewById(ViewIds.showProgressTextView))
            }

            // The readout fades out on release, while the value stays applied.
            override fun onSeekStopped(progressValue: Float, maxValue: Float) {
                ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(ViewIds.showProgressTextView))
            }
        })

        // Pressing the preview shows the original image until released
        val originImageView = findViewById<ImageView>(ViewIds.originImageView)
        // ACTION_DOWN raises the unfiltered image; any event other than ACTION_MOVE, such as up or
        // cancel, raises the GL view again. The seek bar and purchase view are raised after every
        // event so they stay on top, and returning true keeps the gesture on this view.
        originImageView.setOnTouchListener { _, event ->
            if (event?.getAction() == MotionEvent.ACTION_DOWN) {
                findViewById<ImageView>(ViewIds.originImageView).bringToFront()
            } else if (event?.getAction() != MotionEvent.ACTION_MOVE) {
                findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView).bringToFront()
            }
            findViewById<TwoLineSeekBar>(ViewIds.filterSeekBar).bringToFront()
            findViewById<AppPurchaseView>(ViewIds.apppurchaseview).bringToFront()
            true
        }
    }

    private fun initTabSelection() {
        val container = findViewById<FrameLayout>(ViewIds.filterButton2Container)
        selectTab(container)
    }

    private fun initSurfaceCallback() {
        val imageFilterView = findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView)
        // loadImage needs a live GL surface for setImageBitmap and setFilterWithConfig, so it is
        // deferred to this callback.
        imageFilterView.setSurfaceCreatedCallback { loadImage() }
    }

    private fun loadImage() {
        // Work runs on a new thread. The handed-over config is taken once and cleared, so a later
        // load keeps the current filterConfig; a null bitmap leaves the view empty after that
        // config is taken.
        Thread(Runnable {
            val bitmap = AppConstant2.currentBitmap
            val config = AppConstant2.currentPinkGroupFilter
            if (config != null) {
                filterConfig = config
                AppConstant2.currentPinkGroupFilter = null
            }

            if (bitmap == null) {
                return@Runnable
            }

            val imageFilterView = findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView)
            imageFilterView.setImageBitmap(bitmap)
            imageFilterView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_SCALE_TO_FILL)

            val imageFilterView2 = findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView)
            imageFilterView2.setFilterWithConfig(filterConfig.buildLegacyConfig())

            // Layout and ImageView changes are posted to the main thread.
            runOnUiThread {
                val layoutParams = findViewById<GLSurfaceView>(ViewIds.imageFilterGlView).layoutParams as ConstraintLayout.LayoutParams
                // Sets the view's aspect ratio to the bitmap's own size, e.g. a 3000x2000 image
                // gives "3000:2000".
                layoutParams.dimensionRatio = "${bitmap.getWidth()}:${bitmap.getHeight()}"

                findViewById<ImageView>(ViewIds.originImageView).setImageBitmap(bitmap)
                val originView = findViewById<ImageView>(ViewIds.originImageView)
                originView.setScaleType(ImageView.ScaleType.FIT_XY)

                if (firstLoad) {
                    firstLoad = false
                    saveTempIcon(bitmap)
                }
            }
        }).start()
    }

    /**
     * Builds a small preview of the loaded photo with the shorter side at 150 and the longer side
     * scaled by integer division. A portrait 1000x2000 gives newWidth 150 and newHeight 300; a
     * landscape 3000x2000 gives newHeight 150 and newWidth 225.
     */
    private fun saveTempIcon(bitmap: android.graphics.Bitmap) {
        val file = SavePhotoUtil.getCacheImageFile("tempicon.jpg")
        val path = file.path

        val thumbnail: android.graphics.Bitmap?
        if (bitmap.getWidth() < bitmap.getHeight()) {
            val newWidth = 150
            val newHeight = (150 * bitmap.getHeight()) / bitmap.getWidth()
            thumbnail = BitmapUtil.createBitmapThumbnail(bitmap, false, newHeight, newWidth)
        } else {
            val newHeight = 150
            val newWidth = (150 * bitmap.getWidth()) / bitmap.getHeight()
            thumbnail = BitmapUtil.createBitmapThumbnail(bitmap, false, newHeight, newWidth)
        }

        SavePhotoUtil.savePhotoAsync(this, thumbnail, false, path, SavePhotoUtil.photoSaveListener { success, savedPath ->
            if (!success) return@photoSaveListener
            runOnUiThread {
                for (i in FilterData.getFilterList().indices) {
                    (FilterData.getFilterList().get(i) as BaseFilterInfo).iconPath = savedPath
                }

                filterAdapter?.setData(FilterData.getFilterList())
                filterAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Handles picks from all four adapters: it scrolls the list that owns the entry, recomputes
     * the lock state, updates the purchase overlay and then applies the entry.
     */
    override fun onFilterSelected(filterInfo: BaseFilterInfo, position: Int) {
        currentFilterInfo = filterInfo

        when {
            filterInfo is LightLeakFilterInfo -> {
                findViewById<TypeBtnRecylerView>(ViewIds.leaklistviewContainer).recyclerView
                    .smoothScrollToPosition(position)
            }

            filterInfo is AdjustFilterInfo -> {
                findViewById<RecyclerView>(ViewIds.adjustlistview2).smoothScrollToPosition(position)
            }

            filterInfo is DustFilterInfo -> {
                findViewById<RecyclerView>(ViewIds.imagedustlistview2).smoothScrollToPosition(position)
            }

            filterInfo is LookupFilterInfo -> {
                findViewById<RecyclerView>(ViewIds.filterlistview2).smoothScrollToPosition(position)
            }
        }

        // Only watch-ad-locked entries can be locked, and only for users who have not bought
        // everything; such an entry is unlocked when PurchaseHelpr reports its id and type string
        // as unlocked. Any other entry is recorded as unlocked.
        if (filterInfo.lockState == AdLockType.LOCK_WATCHADVIDEO && !PurchaseHelpr.hasAllBuy(this)) {
            val productName = filterInfo.filterId
            val availableAts = filterInfo.filterType
            if (!PurchaseHelpr.getUnlockStateWithId(this, productName, availableAts.getCurString())) {
                AppConstant2.updateLockState(filterInfo, true)
            } else {
                AppConstant2.updateLockState(filterInfo, false)
            }
        } else {
            AppConstant2.updateLockState(filterInfo, false)
        }

        // The overlay and the save button's selected state reflect whether any recorded filter is
        // still locked, not just this pick; saveAndShare refuses to save while the overlay is
        // visible.
        if (AppConstant2.hasLockedFilter()) {
            val saveButton = findViewById<Button>(ViewIds.savebutton)
            saveButton.setSelected(true)
            findViewById<AppPurchaseView>(ViewIds.apppurchaseview).showAppPurchaseView(AppConstant2.getLockedFilters())
        } else {
            val saveButton = findViewById<Button>(ViewIds.savebutton)
            saveButton.setSelected(false)
            findViewById<AppPurchaseView>(ViewIds.apppurchaseview).hideAppPurchaseView()
        }

        updateCurFIlterInfo()
    }

    /**
     * Flips the seek bar between shown and hidden based on its current visibility.
     */
    override fun toggleSeekBar() {
        val seekBar = findViewById<TwoLineSeekBar>(ViewIds.filterSeekBar)
        if (seekBar.getVisibility() == View.VISIBLE) {
            ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(ViewIds.filterSeekBar))
        } else {
            ViewAnimationHelpr.showViewWithAlpha(findViewById(ViewIds.filterSeekBar))
        }
    }

    private fun saveAndShare() {
        // Logs the current config map as an analytics event before the lock check, so blocked
        // attempts are logged too.
        EventHelpr.logFabricEvent("素材使用情况", filterConfig.getConfigMap())

        val appPurchaseView = findViewById<AppPurchaseView>(ViewIds.apppurchaseview)
        if (appPurchaseView.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "Please Unlock Filters~", Toast.LENGTH_SHORT).show()
            return
        }

        val imageFilterView = findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView)
        // The rendered bitmap comes back through a callback, and saving is posted to the main
        // thread; the share screen opens only after a successful save, with the saved file.
        imageFilterView.getResultBitmap { bitmap ->
            runOnUiThread {
                SavePhotoUtil.savePhoto(this@ImageHandleActivity, bitmap, true, null, SavePhotoUtil.photoSaveListener { success, filePath ->
                    if (!success) return@photoSaveListener
                    runOnUiThread {
                        PhotoShareActivity.launch(this@ImageHandleActivity, File(filePath))
                    }
                })
            }
        }
    }

    /**
     * All four list setups share this shape: a horizontal CenterLinearManager, an adapter over a
     * FilterData list, and this activity as the listener.
     */
    private fun initFilterList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView = findViewById<RecyclerView>(ViewIds.filterlistview2)
        recyclerView.setLayoutManager(layoutManager)

        filterAdapter = FilterListAdapter(FilterData.getFilterList())
        val recyclerView2 = findViewById<RecyclerView>(ViewIds.filterlistview2)
        recyclerView2.setAdapter(filterAdapter)
        filterAdapter?.setFilterSelectListener(this)
    }

    private fun initLeakList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView = findViewById<TypeBtnRecylerView>(ViewIds.leaklistviewContainer).recyclerView
        recyclerView.setLayoutManager(layoutManager)

        leakAdapter = EffectListAdapter(FilterData.getLeakList())
        val recyclerView2 = findViewById<TypeBtnRecylerView>(ViewIds.leaklistviewContainer).recyclerView
        recyclerView2.setAdapter(leakAdapter)
        leakAdapter?.setFilterSelectListener(this)

        // The type button shows the current light-leak blend name; each tap cycles the blend,
        // re-renders with the rebuilt config and refreshes the label.
        findViewById<TypeBtnRecylerView>(ViewIds.leaklistviewContainer).typeButton
            .setText(filterConfig.getLightLeakBlendName())
        findViewById<TypeBtnRecylerView>(ViewIds.leaklistviewContainer).typeButton
            .setOnClickListener {
                filterConfig.cycleLightLeakBlend()

                val imageFilterView = findViewById<ImageGLSurfaceView>(ViewIds.imageFilterGlView)
                imageFilterView.setFilterWithConfig(filterConfig.buildLegacyConfig())

                val typeButton = findViewById<TypeBtnRecylerView>(ViewIds.leaklistviewContainer).typeButton
                typeButton.setText(filterConfig.getLightLeakBlendName())
            }
    }

    private fun initAdjustList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView = findViewById<RecyclerView>(ViewIds.adjustlistview2)
        recyclerView.setLayoutManager(layoutManager)

        adjustAdapter = AdjustListAdapter(FilterData.getAdjustList())
        val recyclerView2 = findViewById<RecyclerView>(ViewIds.adjustlistview2)
        recyclerView2.setAdapter(adjustAdapter)
        adjustAdapter?.setFilterSelectListener(this)
    }

    private fun initDustList() {
        val layoutManager = CenterLinearManager(this, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView = findViewById<RecyclerView>(ViewIds.imagedustlistview2)
        recyclerView.setLayoutManager(layoutManager)

        dustAdapter = EffectListAdapter(FilterData.getDustList())
        val recyclerView2 = findViewById<RecyclerView>(ViewIds.imagedustlistview2)
        recyclerView2.setAdapter(dustAdapter)
        dustAdapter?.setFilterSelectListener(this)
    }

    /**
     * When filterConfig has parameters for filterType, the bar takes their range, default and step
     * and shows their current value. It becomes visible only when filterType equals a non-NONE
     * lastFilterType, as after an adjustment pick or the adjust tab.
     */
    private fun refreshSeekBar() {
        val adjustConfig = filterConfig.getFilterParam(filterType)
        if (adjustConfig != null) {
            findViewById<TwoLineSeekBar>(ViewIds.filterSeekBar).reset()
            findViewById<TwoLineSeekBar>(ViewIds.filterSeekBar).setSeekLength(
                adjustConfig.minValue,
                adjustConfig.maxValue,
                adjustConfig.defaultValue,
                adjustConfig.stepValue
            )
            val seekBar = findViewById<TwoLineSeekBar>(ViewIds.filterSeekBar)
            seekBar.setValue(adjustConfig.curValue)

            if (lastFilterType == filterType && lastFilterType != FilterType.FILTER_NONE) {
                ViewAnimationHelpr.showViewWithAlpha(findViewById(ViewIds.filterSeekBar))
            }
        } else if (filterType == FilterType.POLARFILTER) {
            findViewById<TwoLineSeekBar>(ViewIds.filterSeekBar).reset()
            findViewById<TwoLineSeekBar>(ViewIds.filterSeekBar).setSeekLength(0.0f, 1.0f, 0.0f, 0.01f)
            val seekBar = findViewById<TwoLineSeekBar>(ViewIds.filterSeekBar)
            seekBar.setValue(filterValue)
        }
    }

    /**
     * Refreshes the seek bar for the filterType the caller just set, resets all four tab icons to
     * white, then highlights only the selected tab and shows its list while hiding the other
     * three. Tabs are matched by comparing the passed view with each container found by id.
     */
    private fun selectTab(selected: FrameLayout) {
        refreshSeekBar()

        NewQMUIViewHelper.changeImageButtonBitmapColor(this, findViewById(ViewIds.dustbutton2), org.wysaid.library.R.color.white)
        NewQMUIViewHelper.changeImageButtonBitmapColor(this, findViewById(ViewIds.adjustButton2), org.wysaid.library.R.color.white)
        NewQMUIViewHelper.changeImageButtonBitmapColor(this, findViewById(ViewIds.filterButton2), org.wysaid.library.R.color.white)
        NewQMUIViewHelper.changeImageButtonBitmapColor(this, findViewById(ViewIds.leakButton2), org.wysaid.library.R.color.white)

        if (selected == findViewById<FrameLayout>(ViewIds.dustbutton2Container)) {
            NewQMUIViewHelper.changeImageButtonBitmapColor(this, findViewById(ViewIds.dustbutton2), org.wysaid.library.R.color.bgcolor)
            ViewAnimationHelpr.showViewWithAlpha(findViewById(ViewIds.imagedustlistview2))
        } else {
            ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(ViewIds.imagedustlistview2))
        }

        if (selected == findViewById<FrameLayout>(ViewIds.adjustButton2Container)) {
            NewQMUIViewHelper.changeImageButtonBitmapColor(this, findViewById(ViewIds.adjustButton2), org.wysaid.library.R.color.bgcolor)
            ViewAnimationHelpr.showViewWithAlpha(findViewById(ViewIds.adjustlistview2))
        } else {
            ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(ViewIds.adjustlistview2))
        }

        if (selected == findViewById<FrameLayout>(ViewIds.filterButton2Container)) {
            NewQMUIViewHelper.changeImageButtonBitmapColor(this, findViewById(ViewIds.filterButton2), org.wysaid.library.R.color.bgcolor)
            ViewAnimationHelpr.showViewWithAlpha(findViewById(ViewIds.filterlistview2))
        } else {
            ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(ViewIds.filterlistview2))
        }

        if (selected == findViewById<FrameLayout>(ViewIds.leakButton2Container)) {
            NewQMUIViewHelper.changeImageButtonBitmapColor(this, findViewById(ViewIds.leakButton2), org.wysaid.library.R.color.bgcolor)
            ViewAnimationHelpr.showViewWithAlpha(findViewById(ViewIds.leaklistviewContainer))
        } else {
            ViewAnimationHelpr.hiddenViewWithAlpha(findViewById(ViewIds.leaklistviewContainer))
        }
    }
}
