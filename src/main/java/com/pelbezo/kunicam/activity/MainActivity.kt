/*
 * Serves as the app's home screen: onCreate wires each button to an editor, picker, settings or
 * store screen, hides the upgrade and ad cards once every purchase is owned, and sets up a native
 * ad that fills its container as soon as it loads. Storage-dependent buttons go through
 * requestStoragePermission, whose callback runs only after a grant. singleCollageMode is set by a
 * button tap and read later, inside the album result callback, to choose which editor receives the
 * decoded bitmap. showSreenAdOnSData is raised when leaving for the camera or after an image is
 * picked, and onResume clears it while showing one screen ad. onPause stops the camera and
 * dismisses any settings dialog left by a denied permission.
 */
package com.pelbezo.kunicam.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.zaltevan.activity.activity.CollageComposeSingleActivity
import com.zaltevan.activity.activity.ComposeCollagePhotoSelectorActivity_Normal
import com.zaltevan.activity.activity.SinglePhotoSelectorActivity
import com.zaltevan.activity.activity.store.StoreActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget
import com.yanzhenjie.album.app.album.AlbumActivity

import java.util.ArrayList

import org.wysaid.camera.CameraInstance
import org.wysaid.library.R
import org.wysaid.view.CameraGLSurfaceViewWithFrameRender

import unnamed.AlbumAction
import unnamed.AlbumPicker
import unnamed.AlbumResultAction
import unnamed.AppConstant2
import unnamed.FilterManager
import unnamed.ImageChoiceBuilder
import unnamed.LoadingDialog
import unnamed.PermissionCallback
import unnamed.SelectedItemHolder
import unnamed.StartupHelper
import unnamed.ViewIds

import galdevio.camera.com.adslib.bannerad.BannerHelpr
import galdevio.camera.com.adslib.locads.IconAdManager2
import galdevio.camera.com.adslib.locads.LocalConfig
import galdevio.camera.com.adslib.nativead.NativeAdLibManager
import galdevio.camera.com.adslib.nativead.NativeAdLoadImp
import galdevio.camera.com.adslib.nativead.NativeAdView
import galdevio.camera.com.adslib.rewardads.AdwardLibManager
import galdevio.camera.com.adslib.screenad.ScreenAdDialogHelpr
import galdevio.camera.com.adslib.screenad.ScreenAdHelpr
import galdevio.camera.com.commonlib.NewBitmapUtils
import galdevio.camera.com.commonlib.PurchaseHelpr
import galdevio.camera.com.commonlib.ViewUtil

class MainActivity : AppBaseActivity() {
    /**
     * Set after the camera launch or an album pick; onResume resets it to false and shows a screen
     * ad, so each set yields at most one ad.
     */
    var showSreenAdOnSData = false
    /**
     * The album button sets this to false and the single collage button sets it to true, both
     * before the permission check; only the album result callback reads it.
     */
    private var singleCollageMode = false
    /**
     * Holds the latest dialog from ViewUtil.gotoSettingDialog on the denial and rationale paths,
     * so onPause can dismiss it.
     */
    private var dialog:LoadingDialog? = null

    /**
     * True only for the 2500 ms after a first back press; see onBackPressed.
     */
    var isReadyToExit = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.camerafilter.pinkanalog.R.layout.activity_main)

        findViewById<ImageButton>(ViewIds.mainsettingbutton).setOnClickListener(View.OnClickListener {
            val intent = Intent(this@MainActivity, AppConfigsActivity::class.java)
            this@MainActivity.launchIntent(intent)
        });

        findViewById<CardView>(ViewIds.maincamerabutton).setOnClickListener(View.OnClickListener {
            val intent = Intent(this@MainActivity, ImageCameraActivity::class.java)
            this@MainActivity.launchIntent(intent)
            // Raised after the camera screen starts, so the next onResume here shows a screen ad.
            this@MainActivity.showSreenAdOnSData = true
        });

        /**
         * album
         */
        findViewById<CardView>(ViewIds.mainaddbutton).setOnClickListener(View.OnClickListener {
            // False makes a later album pick open ImageHandleActivity instead of the single
            // collage editor.
            this@MainActivity.singleCollageMode = false
            this@MainActivity.requestStoragePermission { this@MainActivity.openAlbum() }
        });

        /**
         * 贴纸
         */
        findViewById<CardView>(ViewIds.stickerbutton).setOnClickListener(View.OnClickListener {
            this@MainActivity.requestStoragePermission {
                // Request code 1213 differs from the 1212 used by the single collage button, so
                // the two selector launches return with different codes.
                SinglePhotoSelectorActivity.launchForResult(this@MainActivity, 1213)
            }
        });

        /**
         * collage
         */
        findViewById<CardView>(ViewIds.collagebutton).setOnClickListener(View.OnClickListener {
            this@MainActivity.requestStoragePermission {

                // SelectedItemHolder is cleared before every launch of the collage selector, which
                // happens only once the permission is granted.
                SelectedItemHolder.set(null);
                this@MainActivity.launchIntent(Intent(this@MainActivity, ComposeCollagePhotoSelectorActivity_Normal::class.java))
            }
        });

        findViewById<CardView>(ViewIds.singlecollagebutton).setOnClickListener(View.OnClickListener {
            this@MainActivity.singleCollageMode = true
            this@MainActivity.requestStoragePermission {
                SinglePhotoSelectorActivity.launchForResult(this@MainActivity, 1212)
            }
        });
        findViewById<ImageView>(ViewIds.shimmer_unlockall).setOnClickListener(View.OnClickListener {
            this@MainActivity.startPurchase()
        });

        /**
         * pro
         */
        if (PurchaseHelpr.hasAllBuy(this)) {
            // With every purchase owned, the unlock banner and both ad cards are hidden; the else
            // branch fills those cards from the local and icon ad configs instead.
            findViewById<ImageView>(ViewIds.shimmer_unlockall).visibility = View.GONE
            findViewById<CardView>(ViewIds.adsbutton).visibility = View.GONE
            findViewById<CardView>(ViewIds.adsbutton2).visibility = View.GONE;
        } else {
            // The same adsImageView is passed as both image arguments.
            LocalConfig.instance().handleConfigViewForCardView(this,
                findViewById<ImageView>(ViewIds.adsImageView),
                findViewById<ImageView>(ViewIds.adsImageView),
                findViewById<TextView>(ViewIds.adstextview));
            IconAdManager2.instance().handleConfigViewForCardView(findViewById<FrameLayout>(ViewIds.adsbuttoncontainer2), findViewById<TextView>(ViewIds.adstextview2));
        }

        NativeAdLibManager.getInstance().init(this);
        // A loaded ad is shown straight into nativeadcontainer, and the container is emptied when
        // the ad is opened; click, close and failure are ignored.
        NativeAdLibManager.getInstance().setNativeAdListener(object : NativeAdLoadImp {
            override fun onViewAdLoaded(adView: NativeAdView) {
                NativeAdLibManager.getInstance().showAd(findViewById<FrameLayout>(ViewIds.nativeadcontainer));
            }

            override fun onViewAdClicked(adView: NativeAdView) {

            }

            override fun onViewAdClosed(adView: NativeAdView) {

            }

            override fun onViewAdOpened(adView: NativeAdView) {
                findViewById<FrameLayout>(ViewIds.nativeadcontainer).removeAllViews();
            }

            override fun getViewAdSize(): PointF {
                // PointF() is (0, 0), so no explicit ad size is requested.
                return PointF();
            }

            override fun onViewAdFailedToLoad(error: String, adView: NativeAdView) {

            }
        })

        StartupHelper.instance.handleStartup(this,false)
        findViewById<CardView>(ViewIds.storebutton).setOnClickListener(View.OnClickListener {
            // Opens the store with 0 and request code 1234.
            StoreActivity.Companion.launch(this, 0, 1234)
        });
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each ad manager used by this screen is told to destroy its ad once the activity itself
        // is destroyed.
        BannerHelpr.instance().destoryAds();
        ScreenAdHelpr.instance().destoryAd();
        NativeAdLibManager.getInstance().destoryAd();
        AdwardLibManager.getInstance().destoryAd();
        IconAdManager2.instance().onDestory();
    }

    override fun onBackPressed() {
        // Double-press exit: the first press shows a toast and arms the flag, and a second press
        // within 2500 ms exits. For example, presses at 0 s and 1 s exit, while presses at 0 s and
        // 3 s each show the toast again.
        if (isReadyToExit) { super.onBackPressed(); }
        else {
            Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            isReadyToExit = true;

            val handler = Handler()
            handler.postDelayed(object: Runnable {
                override fun run() {
                    isReadyToExit = false
                }
            }, 2500)
        }
    }

    override fun onPause() {
        super.onPause()
        // The shared CameraInstance is stopped on every pause; findViewById returns null when the
        // layout has no cameraView, hence the null check.
        CameraInstance.getInstance().stopCamera()
        val cameraView: CameraGLSurfaceViewWithFrameRender? = findViewById<CameraGLSurfaceViewWithFrameRender>(ViewIds.cameraView)
        if (cameraView != null) {
            cameraView.release(null)
            cameraView.onPause()
        }

        // A settings dialog left by a denied permission is closed rather than kept showing across
        // the pause.
        if (this.dialog != null && this.dialog!!.isShowing) {
            this.dialog!!.dismiss()
        }
    }

    override fun onResume() {
        super.onResume();
        // The native ad is refreshed on every resume, and the screen ad only when the flag was
        // raised.
        this.showOrLoadNativeAd();
        if (this.showSreenAdOnSData) {
            this.showSreenAdOnSData = false;
            ScreenAdDialogHelpr.instance.showScreenAdHasShowNew(this);
        }
    }

    /**
     * Shows the cached ad if one is loaded; otherwise starts a load, and the listener set in
     * onCreate shows the ad when it arrives.
     */
    fun showOrLoadNativeAd() {
        if (NativeAdLibManager.getInstance().isAdLoaded()) {
            NativeAdLibManager.getInstance().showAd(findViewById<FrameLayout>(ViewIds.nativeadcontainer));
        } else {
            NativeAdLibManager.getInstance().loadAd(this);
        }
    }

    private fun requestStoragePermission(callback: PermissionCallback) {
        // Only a grant runs the callback, always with true. A denial shows the settings dialog and
        // a toast and skips the callback. A rationale shows the same dialog and still continues
        // the request, so the system prompt follows.
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    callback.onResult(true)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    this@MainActivity.dialog = ViewUtil.gotoSettingDialog(this@MainActivity);
                    Toast.makeText(this@MainActivity, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    tolen: PermissionToken
                ) {
                    this@MainActivity.dialog = ViewUtil.gotoSettingDialog(this@MainActivity);
                    tolen.continuePermissionRequest()
                }
            })
            .check()
    }

    private fun openAlbum() {
        // Dark album theme with black status, tool and navigation bars, and white/bgcolor check
        // selectors for both media and bucket items.
        val widgetBuilder = Widget.newDarkBuilder(this)
        widgetBuilder.title(this.getResources().getString(R.string.ALBUM))
        widgetBuilder.statusBarColor(Color.BLACK)
        widgetBuilder.toolBarColor(Color.BLACK)
        widgetBuilder.navigationBarColor(Color.BLACK)
        widgetBuilder.mediaItemCheckSelector(this.getResources().getColor(R.color.white), this.getResources().getColor(R.color.bgcolor))
        widgetBuilder.bucketItemCheckSelector(this.getResources().getColor(R.color.white), this.getResources().getColor(R.color.bgcolor))
        val buttonStyleBuilder = Widget.ButtonStyle.newDarkBuilder(this)
        buttonStyleBuilder.setButtonSelector(Color.BLACK, Color.BLACK)
        widgetBuilder.buttonStyle(buttonStyleBuilder.build())
        val widget: Widget = widgetBuilder.build()
        // Single-image picker with the camera tile on, four columns and the filter hidden.
        val albumBuilder = AlbumPicker.with(this).imageChoice() as ImageChoiceBuilder
        albumBuilder.widget(widget)
        albumBuilder.camera(true)
        albumBuilder.columnCount(4)
        albumBuilder.filterVisibility(false)
        val callback = AlbumResultAction<ArrayList<AlbumFile>, AlbumActivity> { result, activity ->
            if (result.size > 0) {
                // The last entry of the result list is used; an empty result does nothing.
                val path = result[result.size - 1].getPath()
                // The same bound is used for width and height when sampling the decoded bitmap.
                val size = AppConstant2.getImageMaxSize(this@MainActivity)
                // Decode the picked image off the main thread, then open the matching editor
                Thread(Runnable {
                    this@MainActivity.showSreenAdOnSData = true
                    // Filters are reset before decoding, so the editor opened next starts from the
                    // manager's reset state.
                    FilterManager.getInstance().reset()
                    val bitmap = NewBitmapUtils.decodeSampledBitmapFromFile(path, size, size)
                    // The mode is read when the result arrives, on this worker thread, not when
                    // the album was opened.
                    if (singleCollageMode) {
                        runOnUiThread {
                            // Activity launches go back to the UI thread; activity.G0() is then
                            // called on the picker activity.
                            CollageComposeSingleActivity.launchWithOptions(this@MainActivity, bitmap, null, false)
                            activity.G0()
                        }
                    } else {
                        // The default path hands the bitmap over through AppConstant2 instead of
                        // the Intent, with inputUri cleared to null.
                        AppConstant2.inputBitmap = bitmap;
                        AppConstant2.inputUri = null;

                        runOnUiThread {
                            this@MainActivity.launchIntent(Intent(this@MainActivity, ImageHandleActivity::class.java));
                            activity.G0()
                        }
                    }
                }).start()
            }
        }

        albumBuilder.onResult(callback)
        // Cancelling the picker does nothing.
        albumBuilder.onCancel(AlbumAction<String> { })
        albumBuilder.start()
    }
}
