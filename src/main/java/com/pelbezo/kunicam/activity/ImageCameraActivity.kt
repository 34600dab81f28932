/*
 * Shows a live filtered camera preview and sends either a captured frame or a gallery image, with
 * a copy of the current filter settings, to ImageHandleActivity through static fields on
 * AppConstant2. The user picks a filter from a horizontal list; onFilterSelected calls
 * updateCurFIlterInfo, which updates the shared filterConfig and pushes a rebuilt config to
 * cameraView. The same config is applied again once the GL surface reports it is created. Controls
 * toggle flash, grid lines, the self-timer and a 3:4 or 1:1 preview, which swaps between two
 * ConstraintSets cloned in onCreate. onPause releases the camera; onResume resumes it, restarts an
 * interrupted countdown and checks the camera permission again.
 */
package com.pelbezo.kunicam.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.hardware.Camera
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.camerafilter.pinkanalog.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import galdevio.camera.com.commonlib.CenterLinearManager
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget

import kotlinx.android.synthetic.main.activity_image_camera.*

import org.wysaid.camera.CameraInstance
import org.wysaid.view.CameraGLSurfaceView

import unnamed.AdLockType
import unnamed.AlbumPicker
import unnamed.AlbumResultCallback
import unnamed.AppConstant2
import unnamed.BaseFilterInfo
import unnamed.BitmapUtil
import unnamed.ColorBlendFilterInfo
import unnamed.ConstraintSetHelper
import unnamed.DensityUtils
import unnamed.DustFilterInfo
import unnamed.FilterConfig
import unnamed.FilterData
import unnamed.FilterListAdapter
import unnamed.FilterSelectListener
import unnamed.FilterType
import unnamed.GradientFilterInfo
import unnamed.LightLeakFilterInfo
import unnamed.LoadingDialog
import unnamed.LookupFilterInfo
import unnamed.MaskFilterInfo
import unnamed.ThreeDFilterInfo
import unnamed.TransitionUtil

import galdevio.camera.com.adslib.screenad.ScreenAdDialogHelpr
import galdevio.camera.com.commonlib.NewBitmapUtils
import galdevio.camera.com.commonlib.NewQMUIViewHelper
import galdevio.camera.com.commonlib.PurchaseHelpr
import galdevio.camera.com.commonlib.ViewAnimationHelpr
import galdevio.camera.com.commonlib.ViewUtil

/**
 * Registered as the FilterSelectListener of the filter adapter, so list taps arrive in
 * onFilterSelected.
 */
class ImageCameraActivity : AppBaseActivity(), FilterSelectListener {
    /**
     * Created in setupFilterList; stays null until then.
     */
    private var adapter: FilterListAdapter? = null
    /**
     * Flash starts off; updateFlashMode turns this flag into both the camera flash mode and the
     * button icon.
     */
    private var flashOn = false

    /**
     * Built in onCreate from a drawable before setupFilterList, which hands it to the adapter.
     */
    private var thumbnail: Bitmap? = null
    /**
     * Holds the last settings dialog shown, so onPause can dismiss it if it is still open.
     */
    private var settingDialog: LoadingDialog? = null

    /**
     * Only ever 0, 3 or 10, set by cycleDelayTime.
     */
    private var delaySeconds = 0
    /**
     * Non-null while a countdown runs, and also after onPause cancels one. onResume treats
     * non-null as an interrupted countdown and starts it again from the full delay.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Holds every filter layer chosen so far; each selection changes one layer and keeps the rest.
     */
    val filterConfig = FilterConfig()
    /**
     * A plain BaseFilterInfo matches none of the branches in updateCurFIlterInfo, so it applies
     * nothing until a real filter is chosen.
     */
    private var currentFilterInfo = BaseFilterInfo()

    /**
     * captureBgContainer is shown and raised above the preview while the picture is taken. The
     * callback stops the preview and hides the timer text even when no bitmap comes back; only a
     * non-null bitmap is handed on. An empty shutter callback is passed only when the shutter
     * sound setting is on, and null otherwise.
     */
    private fun takePicture2() {
        if (cameraView != null) {
            val shutterCallback = if (AppConstant2.isShutterSoundEnabled(this)) Camera.ShutterCallback { } else null
            captureBgContainer.visibility = View.VISIBLE
            captureBgContainer.bringToFront()
            cameraView!!.takePicture(object : CameraGLSurfaceView.TakePictureCallback {
                override fun takePictureOK(bmp: Bitmap?) {
                    if (bmp != null) {
                        launchImageHandle(bmp)
                    }
                    cameraView!!.stopPreview()
                    delayTimeContainer.visibility = View.GONE
                }
            }, shutterCallback, "", 1.0f, AppConstant2.isFrontMirror(this))
        }
    }

    /**
     * Passes the Camera flash mode strings "on" or "off" and swaps the icon to match. It is called
     * during setup and on every flash tap.
     */
    private fun updateFlashMode() {
        if (flashOn) {
            cameraView!!.setFlashLightMode("on")
            cameraflashButton.setImageResource(R.drawable.flash_on)
        } else {
            cameraView!!.setFlashLightMode("off")
            cameraflashButton.setImageResource(R.drawable.flash_off)
        }
    }

    /**
     * Any running timer is cancelled first, so a second tap restarts the countdown instead of
     * queuing a second capture. With no delay, the text shows "N" and capture starts at once;
     * takePicture2's callback hides the text again.
     */
    private fun startCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        delayTimeContainer.text = ""
        delayTimeContainer.visibility = View.VISIBLE
        if (delaySeconds == 0) {
            delayTimeContainer.text = "N"
            takePicture2()
        } else {
            countDownTimer = object : CountDownTimer((delaySeconds * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The whole seconds left plus one, so the first tick shows the full delay:
                    // 2998 ms left shows 3, and 998 ms shows 1.
                    delayTimeContainer.text = (millisUntilFinished / 1000 + 1).toString() + ""
                }

                override fun onFinish() {
                    // Cleared before capture so a later onResume does not start the countdown
                    // again.
                    countDownTimer = null
                    delayTimeContainer.visibility = View.GONE
                    takePicture2()
                }
            }.start()
        }
    }

    /**
     * The config is copied so that filter changes made on this screen afterwards do not alter what
     * ImageHandleActivity reads from AppConstant2.
     */
    private fun launchImageHandle(bmp: Bitmap?) {
        val config = FilterConfig()
        config.copyFrom(filterConfig)
        AppConstant2.handleBitmap = bmp
        AppConstant2.handleFilterConfig = config
        launchIntent(Intent(this, ImageHandleActivity::class.java))
    }

    /**
     * The filter is applied to the preview before its lock state is worked out. Only watch-ad
     * locks ask PurchaseHelpr for an unlock record; any other lock type is recorded as unlocked.
     * The purchase view and lockView then follow AppConstant2's overall locked state, not just
     * this one filter.
     */
    override fun onFilterSelected(filterInfo: BaseFilterInfo, position: Int) {
        currentFilterInfo = filterInfo
        updateCurFIlterInfo()
        // need check the filter's lock status

        if (filterInfo.lockType == AdLockType.LOCK_WATCHADVIDEO) {
            val unlockId: String? = filterInfo.unlockId
            val filterType: FilterType = filterInfo.filterType
            val isLock =
                !PurchaseHelpr.getUnlockStateWithId(this, unlockId, filterType.getCurString())
            AppConstant2.setFilterLocked(filterInfo, isLock)
        } else {
            AppConstant2.setFilterLocked(filterInfo, false)
        }
        if (AppConstant2.hasLockedFilter()) {
            apppurchaseview.showAppPurchaseView(AppConstant2.lockedFilters())
            lockView.visibility = View.VISIBLE
        } else {
            apppurchaseview.hideAppPurchaseView()
            lockView.visibility = View.GONE
        }
    }

    override fun toggleSeekBar() {}

    private fun setupCameraView() {
        // The camera sizes are derived from 1.5 times the screen width; a 1080 px screen gives
        // 1620, so preview is at most 1620×1620 and recording is 1620×2160.
        val width: Int = (DensityUtils.getDisplayMetrics(this).widthPixels * 1.5).toInt()

        cameraView!!.setMaxPreviewSize(width, width)
        cameraView!!.presetRecordingSize(width, (width * 4 / 3.0f).toInt())
        cameraView!!.presetCameraForward(true)

        cameraView!!.setZOrderOnTop(true)
        cameraView!!.setZOrderMediaOverlay(true)
        updateFlashMode()

        cameraView!!.setFitFullView(false)
        cameraView!!.setIsSquarePicture(false, 0)

        // adjustPreviewLayout reads the container width and changes layout params, so it and the
        // first filter push are posted to the UI thread once the surface exists.
        cameraView!!.setOnCreateCallback(object : CameraGLSurfaceView.OnCreateCallback {
            override fun createOver() {
                val activity: Activity? = this@ImageCameraActivity
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        adjustPreviewLayout()
                        cameraView!!.setFilterWithConfig(filterConfig.buildLegacyConfig())
                    }
                })


            }
        })
        // Only ACTION_DOWN starts a focus. The tap is scaled to 0..1 of the view, so a tap at
        // (540, 720) on a 1080×1440 view gives (0.5, 0.5). Every event is consumed because the
        // listener always returns true.
        cameraView!!.setOnTouchListener { _, event ->
            val action = event.actionMasked
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    val x: Float = event.x / cameraView!!.width
                    val y: Float = event.y / cameraView!!.height
                    mFocusImage.startFocusing(event)
                    cameraView!!.focusAtPoint(x, y, object : Camera.AutoFocusCallback {
                        override fun onAutoFocus(success: Boolean, camera: Camera?) {
                            mFocusImage.stopFocus()
                            if (!success) {
                                // When a tap focus fails, the camera falls back to
                                // continuous-video focus mode.
                                cameraView!!.cameraInstance().setFocusMode("continuous-video")
                            }
                        }
                    })
                }
            }
            true
        }
    }

    /**
     * Wires every control on the screen. Each toggle keeps its icon tint (white when off, bgcolor
     * when on) in step with the state it controls.
     */
    private fun setupButtons() {
        camerasettingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View?) {
                startActivity(Intent(this@ImageCameraActivity, AppConfigsActivity::class.java))
            }
        })
        cameraWanggeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View?) {
                // The button's selected flag is the only record of whether grid lines are shown.
                if (cameraWanggeButton.isSelected) {
                    cameraWanggeButton.setSelected(false)
                    NewQMUIViewHelper.changeImageButtonBitmapColor(
                        this@ImageCameraActivity,
                        cameraWanggeButton,
                        R.color.white
                    )
                    gridlinesview.visibility = View.GONE
                } else {
                    cameraWanggeButton.setSelected(true)
                    NewQMUIViewHelper.changeImageButtonBitmapColor(
                        this@ImageCameraActivity,
                        cameraWanggeButton,
                        R.color.bgcolor
                    )
                    gridlinesview.visibility = View.VISIBLE
                }
            }
        })
        cameraPreviewButton.setOnClickListener { _ -> togglePreviewRatio() }
        cameraflashButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View?) {
                flashOn = !flashOn
                updateFlashMode()
            }
        })
        cameraswitchButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View?) {
                if (cameraView != null) {
                    cameraView!!.switchCamera()
                }
            }
        })
        gallerybutton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View?) {
                // Storage permission is requested before the album opens. A denial shows the
                // settings dialog and a toast; a rationale request shows the dialog and then
                // continues the request.
                Dexter.withActivity(this@ImageCameraActivity)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                            openAlbum()
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                            settingDialog = ViewUtil.gotoSettingDialog(this@ImageCameraActivity)
                            Toast.makeText(
                                this@ImageCameraActivity,
                                "Permission Denied!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest?,
                            token: PermissionToken?
                        ) {
                            settingDialog = ViewUtil.gotoSettingDialog(this@ImageCameraActivity)
                            token?.continuePermissionRequest()
                        }
                    }).check()
            }
        })
        capturebutton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View?) {
                // Every capture goes through startCountdown, which also covers the zero-delay
                // case.
                startCountdown()
            }
        })
        cameradelaytimeButton.setOnClickListener { _ -> cycleDelayTime() }
        cameralibbutton.setOnClickListener {
           // The list's current visibility decides whether this tap hides or shows it, and the
           // icon tint follows.
           if(filterlistview2.visibility==View.VISIBLE){
               NewQMUIViewHelper.changeImageViewBitmapColor(
                   this@ImageCameraActivity,
                   cameralibbutton,
                   R.color.white
               )
               ViewAnimationHelpr.hiddenViewWithAlpha(filterlistview2)
           }else{
               NewQMUIViewHelper.changeImageViewBitmapColor(
                   this@ImageCameraActivity,
                   cameralibbutton,
                   R.color.bgcolor
               )
               ViewAnimationHelpr.showViewWithAlpha(filterlistview2)
           }
        }
    }

    /**
     * The thumbnail must already exist here, because the adapter receives it before it is attached
     * to the RecyclerView.
     */
    private fun setupFilterList() {
        val layoutManager = CenterLinearManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        findViewById<RecyclerView>(R.id.filterlistview2).setLayoutManager(layoutManager)
        adapter = FilterListAdapter(FilterData.instance.cameraFilters())
        if (adapter != null) adapter!!.setThumbnail(thumbnail)
        findViewById<RecyclerView>(R.id.filterlistview2).setAdapter(adapter)
        if (adapter != null) adapter!!.setFilterSelectListener(this)
    }


    /**
     * Both sets are cloned from the layout as inflated, so threeFourConstraints keeps the initial
     * 3:4 arrangement. The square set makes tempContainer 1:1, hides topbgview and the filter
     * list, and pins the list's top to bottombgcontainer. This must run before applyPreviewRatio
     * uses either set.
     */
    private fun setupConstraints() {
        threeFourConstraints.cloneFrom(constraintLayout)
        squareConstraints.cloneFrom(constraintLayout)
        squareConstraints.setDimensionRatio(R.id.tempContainer, "1:1")
        squareConstraints.setVisibility(R.id.topbgview, ConstraintSet.INVISIBLE)
        squareConstraints.setVisibility(R.id.filterlistview2, ConstraintSet.INVISIBLE)
        squareConstraints.connect(
            R.id.filterlistview2,
            ConstraintSet.TOP,
            R.id.bottombgcontainer,
            ConstraintSet.TOP,
            0
        )
    }


    /**
     * Cycles 0 → 3 → 10 → 0 seconds and swaps the icon; any other value would be left unchanged.
     */
    private fun cycleDelayTime() {
        if (delaySeconds == 0) {
            delaySeconds = 3
            cameradelaytimeButton.setImageResource(R.drawable.timer_3)
        } else if (delaySeconds == 3) {
            delaySeconds = 10
            cameradelaytimeButton.setImageResource(R.drawable.timer_10)
        } else if (delaySeconds == 10) {
            delaySeconds = 0
            cameradelaytimeButton.setImageResource(R.drawable.timer_0)
        }
    }

    private fun togglePreviewRatio() {
        // Exact float comparison works because previewRatio is only ever assigned the literals
        // 0.75f or 1.0f.
        if (previewRatio == 0.75f) previewRatio = 1.0f else previewRatio = 0.75f
        applyPreviewRatio()
    }

    /**
     * Opens a dark single-choice image picker with 4 columns and no camera entry. -0x1000000 is
     * opaque black in ARGB for the bars. An empty result and a cancel both do nothing.
     */
    private fun openAlbum() {
        val buttonStyle = Widget.ButtonStyle.newDarkBuilder(this)
        buttonStyle.setButtonSelector(-1, -1)
        val widget: Widget = Widget.newDarkBuilder(this)
            .title("ALBUM")
            .statusBarColor(-0x1000000)
            .toolBarColor(-0x1000000)
            .navigationBarColor(-0x1000000)
            .mediaItemCheckSelector(
                resources.getColor(org.wysaid.library.R.color.white),
                resources.getColor(org.wysaid.library.R.color.bgcolor)
            )
            .bucketItemCheckSelector(
                resources.getColor(org.wysaid.library.R.color.white),
                resources.getColor(org.wysaid.library.R.color.bgcolor)
            )
            .buttonStyle(buttonStyle.build())
            .build()
        AlbumPicker.image(this)
            .singleChoice()
            .widget(widget)
            .camera(false)
            .columnCount(4)
            .onResult(object : AlbumResultCallback<ArrayList<AlbumFile>> {
                override fun onResult(result: ArrayList<AlbumFile>) {
                    if (result.size > 0) {
                        val albumFile: AlbumFile = result[0]
                        val path: String = albumFile.path
                        // The file is decoded with sampling against a square bound of
                        // maxPictureSize, then handed off the same way as a capture, using a copy
                        // of filterConfig.
                        val w = AppConstant2.maxPictureSize(this@ImageCameraActivity)
                        val bmp: Bitmap? =
                            NewBitmapUtils.decodeSampledBitmapFromFile(path, w, w)
                        val config = FilterConfig()
                        config.copyFrom(filterConfig)
                        AppConstant2.handleBitmap = bmp
                        AppConstant2.handleFilterConfig = config
                        launchIntent(Intent(this@ImageCameraActivity, ImageHandleActivity::class.java))
                    }
                }
            })
            .onCancel { }
            .start()
    }

    /**
     * Sizes cameraView to the container width at 3:4, so a width of 1080 gives a height of 1440.
     * The preferred picture size uses the same ratio; a maxPictureSize of 4000 gives 3000×4000.
     * The grid is bounded to the same rectangle as the view.
     */
    private fun adjustPreviewLayout() {
        val w: Int = cameraPreviewContainer.getWidth()
        val topgap = 0
        val bottomgap = 0
        val width = w
        val height = (width.toFloat() / 0.75f).toInt()
        val canvas = AppConstant2.maxPictureSize(this)
        cameraView!!.setPreferPictureSize((canvas * 0.75f).toInt(), canvas)

        var layoutParams = cameraView!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = topgap
        layoutParams.gravity = Gravity.TOP
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.setMargins(0, 0, 0, bottomgap)
        cameraView!!.requestLayout()

        val gridLinesView: RectF = RectF(0f, 0f, width.toFloat(), height.toFloat())

        gridlinesview.setDrawBounds(gridLinesView)

    }


    /**
     * The sizes come from the screen width, not the container width, with h = 4w/3. In square mode
     * a 45 dp offset is passed to the camera view and used as the top of a w×w grid; at density 3
     * on a 1080 px screen the offset is 135 px and the grid is (0, 135, 1080, 1215).
     */
    private fun applyPreviewRatio() {
        val w = DensityUtils.getDisplayMetrics(this@ImageCameraActivity).widthPixels.toFloat()
        val h = 4 * w / 3.0f


        val gap = 0
        var layoutParams :ConstraintLayout.LayoutParams? = null
        layoutParams = tempContainer.layoutParams as ConstraintLayout.LayoutParams
        if (previewRatio == 1.0f) {
            cameraPreviewButton.setImageResource(R.drawable.icon_oneone)
            val gap2 = DensityUtils.dip2px(this@ImageCameraActivity, 45f)
            cameraView!!.setIsSquarePicture(true, gap2)
            val gridLinesView: RectF = RectF(0f, gap2.toFloat(), w, w + gap2.toFloat())
            gridlinesview.setDrawBounds(gridLinesView)
            applyGridColor(Color.BLACK)
        } else {
            cameraPreviewButton.setImageResource(R.drawable.icon_threefour)
            cameraView!!.setIsSquarePicture(false, 0)
            val gridLinesView: RectF = RectF(0f, gap.toFloat(), w, h + gap.toFloat())
            gridlinesview.setDrawBounds(gridLinesView)
            applyGridColor(Color.WHITE)
        }

        // The transition has to be started before the ConstraintSet is applied, so that the layout
        // change animates.
        TransitionUtil.beginDelayedTransition(constraintLayout)

        var helper = if (previewRatio == 1.0f) squareConstraints else threeFourConstraints
        helper.applyTo(constraintLayout)
    }

    private fun applyGridColor(color: Int) {}

    /**
     * setupConstraints runs right after inflation so the clones capture the untouched layout. The
     * filter list is set up after the thumbnail exists, and the buttons are wired last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_camera)
        setupConstraints()
        setupCameraView()
        val vv = BitmapFactory.decodeResource(
            resources, R.drawable.lookup_preview_normal
        )
        // The source width is multiplied by 200 and then divided by its height, which keeps the
        // aspect ratio at a height of 200. With integer division, a 400×300 image gives 266.
        var ww = vv.width * 200
        thumbnail = vv

        thumbnail = BitmapUtil.createBitmapThumbnail(vv, false, 200, ww / thumbnail!!.height)
        setupFilterList()
        setupButtons()
        applyGridColor(Color.WHITE)

        NewQMUIViewHelper.changeImageViewBitmapColor(
            this@ImageCameraActivity,
            cameralibbutton,
            R.color.bgcolor
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The countdown is cancelled but its reference is kept, so onResume starts it again. The
     * camera is stopped and the view released before pausing, and an open settings dialog is
     * dismissed.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        CameraInstance.getInstance().stopCamera()
        if (cameraView != null) {
            cameraView!!.release(null)
            cameraView!!.onPause()
        }
        if (settingDialog != null && settingDialog!!.isShowing) settingDialog!!.dismiss()
    }

    /**
     * Clears the capture cover and timer text that takePicture2 left visible. The user's rotation
     * and flip settings are applied before the view resumes. The camera permission is checked on
     * every resume, and a rationale request or any missing grant shows the settings dialog.
     */
    override fun onResume() {
        super.onResume()
        captureBgContainer.visibility = View.GONE
        delayTimeContainer.visibility = View.GONE
        if (cameraView != null) {
            cameraView!!.setUserChangePictureOriention(
                AppConstant2.userPictureRotation(this),
                AppConstant2.userPictureFlip(this)
            )
            cameraView!!.onResume()
        }
        if (countDownTimer != null) startCountdown()

        // camera permission request
        Dexter.withContext(this)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    settingDialog = ViewUtil.gotoSettingDialog(this@ImageCameraActivity)
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // not every permission was granted, offer the app settings
                    if (report != null && !report.areAllPermissionsGranted()) {
                        settingDialog = ViewUtil.gotoSettingDialog(this@ImageCameraActivity)
                    }
                }
            }).check()
    }


    /**
     * Chooses by the concrete type of the selected filter info and changes only that layer of
     * filterConfig, so layers of different kinds stack. Light leak is always reset to 0.7, and
     * lookup and color blend to 1.0. Mask, gradient and 3D are set to 0.5 only while their
     * intensity is still 0, so an earlier value survives. Any other type leaves the config and the
     * preview unchanged.
     */
    override fun updateCurFIlterInfo() {

        val currentFilterInfoTmp = currentFilterInfo

        if (currentFilterInfoTmp is LightLeakFilterInfo) {
            filterConfig.setLightLeakPath(currentFilterInfoTmp.path)
            filterConfig.getFilterParam(FilterType.LightLeak).intensity = 0.7f
            cameraView!!.setFilterWithConfig(filterConfig.buildLegacyConfig())
        } else if (currentFilterInfoTmp is DustFilterInfo) {
            filterConfig.setGrainPath(currentFilterInfoTmp.path)
            cameraView!!.setFilterWithConfig(filterConfig.buildLegacyConfig())
        } else if (currentFilterInfoTmp is LookupFilterInfo) {
            filterConfig.setLutPath(currentFilterInfoTmp.path)
            filterConfig.getFilterParam(FilterType.FILTER_LOOKUP).intensity = 1.0f
            cameraView!!.setFilterWithConfig(filterConfig.buildLegacyConfig())
        } else if (currentFilterInfoTmp is MaskFilterInfo) {
            filterConfig.setMaskPath(currentFilterInfoTmp.path)

            var params = filterConfig.getFilterParam(FilterType.MASKILTER)
            if (params.intensity == 0f) {
                params.intensity = 0.5f
            }
            cameraView!!.setFilterWithConfig(filterConfig.buildLegacyConfig())
        } else if (currentFilterInfoTmp is GradientFilterInfo) {
            filterConfig.setGradientPath(currentFilterInfoTmp.path)

            var params = filterConfig.getFilterParam(FilterType.Gradient)
            if (params.intensity == 0f) {
                params.intensity = 0.5f
            }

            cameraView!!.setFilterWithConfig(filterConfig.buildLegacyConfig())
        } else if (currentFilterInfoTmp is ColorBlendFilterInfo) {
            val r = currentFilterInfoTmp.red()
            val g = currentFilterInfoTmp.green()
            val b = currentFilterInfoTmp.blue()
            filterConfig.enableBlendColor(r, g, b)

            // Filters with pixelBlendOff turn pixel blending off; all other color blends turn it
            // back on.
            if (currentFilterInfoTmp.pixelBlendOff) {
                filterConfig.setPixelBlendEnabled(false)
            } else {
                filterConfig.setPixelBlendEnabled(true)
            }

            filterConfig.getFilterParam(FilterType.ColorBlend).intensity = 1.0f
            cameraView!!.setFilterWithConfig(filterConfig.buildLegacyConfig())
        } else if (currentFilterInfoTmp is ThreeDFilterInfo) {
            filterConfig.setThreeDEffect(currentFilterInfoTmp)

            var params = filterConfig.getFilterParam(FilterType.ThreeD_Effect)
            if (params.intensity == 0f) {
                params.intensity = 0.5f
            }

            cameraView!!.setFilterWithConfig(filterConfig.buildLegacyConfig())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the purchase view as well, so it can handle results of
        // flows it started.
        apppurchaseview.onActivityResult(requestCode, resultCode, data)
    }
    override fun onBackPressed() {
        // Shows the screen ad helper and then finishes directly; super.onBackPressed is not
        // called.
        ScreenAdDialogHelpr.instance.showScreenAdHasShowNew(this)
        this.finish()
    }

    /**
     * Both are filled in by setupConstraints and used by applyPreviewRatio.
     */
    private val squareConstraints = ConstraintSetHelper()
    private val threeFourConstraints = ConstraintSetHelper()
    /**
     * Starts at 3:4, matching the inflated layout and the threeFourConstraints clone.
     */
    private var previewRatio = 0.75f
}
