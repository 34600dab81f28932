/*
 * Project code standing in for the Kotlin Android Extensions plugin, which this build lacks: the plugin made
 * these view properties from layout activity_image_camera. Each finds its view by id, as the plugin's did.
 */
package kotlinx.android.synthetic.main.activity_image_camera

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.camerafilter.pinkanalog.R
import com.pelbezo.kunicam.view.FocusIndicatorView
import com.pelbezo.kunicam.view.GridLinesView
import galdevio.camera.com.adslib.purchase.AppPurchaseView
import org.wysaid.view.CameraGLSurfaceViewWithFrameRender

val Activity.cameraView: CameraGLSurfaceViewWithFrameRender? get() = findViewById(R.id.cameraView)
val Activity.cameraPreviewContainer: FrameLayout get() = findViewById(R.id.cameraPreviewContainer)
val Activity.constraintLayout: ConstraintLayout get() = findViewById(R.id.constraintLayout)
val Activity.tempContainer: View get() = findViewById(R.id.tempContainer)
val Activity.captureBgContainer: View get() = findViewById(R.id.captureBgContainer)
val Activity.delayTimeContainer: TextView get() = findViewById(R.id.delayTimeContainer)
val Activity.mFocusImage: FocusIndicatorView get() = findViewById(R.id.mFocusImage)
val Activity.gridlinesview: GridLinesView get() = findViewById(R.id.gridlinesview)
val Activity.lockView: View get() = findViewById(R.id.lockView)
val Activity.apppurchaseview: AppPurchaseView get() = findViewById(R.id.apppurchaseview)
val Activity.filterlistview2: RecyclerView get() = findViewById(R.id.filterlistview2)
val Activity.camerasettingButton: ImageButton get() = findViewById(R.id.camerasettingButton)
val Activity.cameraWanggeButton: ImageButton get() = findViewById(R.id.cameraWanggeButton)
val Activity.cameraPreviewButton: ImageButton get() = findViewById(R.id.cameraPreviewButton)
val Activity.cameraflashButton: ImageButton get() = findViewById(R.id.cameraflashButton)
val Activity.cameraswitchButton: ImageButton get() = findViewById(R.id.cameraswitchButton)
val Activity.cameradelaytimeButton: ImageButton get() = findViewById(R.id.cameradelaytimeButton)
val Activity.cameralibbutton: ImageView get() = findViewById(R.id.cameralibbutton)
val Activity.gallerybutton: ImageView get() = findViewById(R.id.gallerybutton)
val Activity.capturebutton: ImageView get() = findViewById(R.id.capturebutton)
