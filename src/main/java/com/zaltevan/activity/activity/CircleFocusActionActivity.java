/*
 * Runs a full-screen editor that blurs a photo outside a movable circle or line-shaped sharp
 * region, then hands the result back to the caller. The source photo arrives through the static
 * ImageTempHolder.bitmap slot, which onCreate reads and clears, and the captured result leaves
 * through the same slot. After the first layout pass, the image container is sized to the photo, a
 * GPU processing view is added under a touch overlay, and a blurred thumbnail is built on a worker
 * thread. That thumbnail feeds both focus filters, and overlay gestures move the active filter's
 * region. Two constraint sets slide the bottom and top bars in and out, and finishing happens only
 * when the collapse transition ends.
 */
package com.zaltevan.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;

import com.zaltevan.activity.commonview.NormalTwoLineSeekBar;
import com.zaltevan.activity.commonview.collageview.TCollageBottomButtonSingleView;

import gpuimage.circlefocus.FocusImageView;
import gpuimage.circlefocus.ImageProcessingView;

import unnamed.BlurParams;
import unnamed.BlurProcessor;
import unnamed.CaptureHelper;
import unnamed.CircleFilter;
import unnamed.ConstraintSetHelper;
import unnamed.DensityUtils;
import unnamed.DisplayUtil;
import unnamed.ExceptionLogger;
import unnamed.FocusFilter;
import unnamed.GpuScale;
import unnamed.ImageTempHolder;
import unnamed.LinearFilter;
import unnamed.TransitionUtil;
import unnamed.ViewIds2;
import unnamed.ViewTransitionWrapper;
import unnamed.LayoutIds;

import galdevio.camera.com.adslib.bannerad.BannerHelpr;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.TwoLineSeekBar;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class CircleFocusActionActivity extends BaseActivity
  implements FocusImageView.OnImageFocusListener
{
  /**
   * Blurred copy of thumbBitmap, replaced on each regeneratePreview run and passed to both filters
   * as their input.
   */
  public Bitmap previewBitmap;
  public CircleFilter circleFilter;
  public LinearFilter linearFilter;
  public ConstraintSetHelper expandedSet;
  public ConstraintSetHelper collapsedSet;
  /**
   * Tracks which constraint set is showing, so layoutImageContainer re-applies that same set after
   * it changes the image size.
   */
  public boolean expanded;
  public TCollageBottomButtonSingleView bottomButton;
  public ConstraintLayout rootLayout;
  public FrameLayout imageContainer;
  public ImageView circleButton;
  public View linearButton;
  /**
   * Either circleButton or linearButton; onResume and the preview callback compare against
   * circleButton to choose which focus mode to show again.
   */
  public View currentButton;
  public FocusImageView focusView;
  public FrameLayout bannerAdContainer;
  public ImageProcessingView processingView;
  public Bitmap sourceBitmap;
  /**
   * Built once from sourceBitmap on the first preview run and reused after that, so later blur
   * changes skip the downscale.
   */
  public Bitmap thumbBitmap = null;
  public NormalTwoLineSeekBar blurSeekBar;
  /**
   * Taken by every preview thread, so only one blur runs at a time and thumbBitmap cannot be
   * created twice by racing threads.
   */
  private final Object previewLock = new Object();

  public CircleFocusActionActivity()
  {
    this.circleFilter = new CircleFilter();
    this.linearFilter = new LinearFilter();
    this.expandedSet = new ConstraintSetHelper();
    this.collapsedSet = new ConstraintSetHelper();
    this.expanded = false;
  }

  /**
   * Starts the editor for a result and turns off the switch animation, because the panels animate
   * themselves once the editor is shown.
   */
  public static void launch(Activity activity, int code)
  {
    Intent intent = new Intent(activity, CircleFocusActionActivity.class);
    activity.startActivityForResult(intent, code);
    activity.overridePendingTransition(0, 0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_photo_editor_action_focus);
    this.bannerAdContainer = findViewById(ViewIds2.bannerAdContainer);

    this.blurSeekBar = findViewById(ViewIds2.blurseekbar);
    // The blur radius comes from this bar's value cast to int in regeneratePreview, and it starts
    // at 2.
    this.blurSeekBar.setSeekLength(0.0F, 15.0F, 0.0F, 1.0F);
    this.blurSeekBar.setValue(2.0F);

    this.bottomButton = findViewById(ViewIds2.collagebuttoncontainer);

    this.rootLayout = findViewById(ViewIds2.constraintLayout);
    this.imageContainer = findViewById(ViewIds2.imagehandlecontainer);

    this.circleButton = findViewById(ViewIds2.circlebutton);
    this.linearButton = findViewById(ViewIds2.linearbutton);
    this.circleButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        CircleFocusActionActivity.this.showCircleFocus();
        CircleFocusActionActivity.this.currentButton = CircleFocusActionActivity.this.circleButton;
      }
    });

    this.linearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CircleFocusActionActivity.this.showLinearFocus();
        CircleFocusActionActivity.this.currentButton = CircleFocusActionActivity.this.linearButton;
      }
    });

    findViewById(ViewIds2.filterclosebutton).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CircleFocusActionActivity.this.hidePanel();
      }

    });

    findViewById(ViewIds2.filterconpletebutton).setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The capture callback stores the bitmap in the shared holder before hiding the panel,
          // so hidePanel's transition end finds it and reports -1. The hide is sent to the UI
          // thread because the callback's thread is not shown to be the main one.
          CircleFocusActionActivity.this.processingView.captureImage(new CaptureHelper.Callback() {
            @Override
            public void onImageCaptured(Bitmap bmp) {
              ImageTempHolder.bitmap = bmp;

              CircleFocusActionActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  CircleFocusActionActivity.this.hidePanel();
                }
              });
            }
          });
        }

      });

    // Circle mode is the default, so the first onResume and the first preview callback select it.
    this.currentButton = this.circleButton;

    this.focusView = new FocusImageView(this);

    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

    this.focusView.setLayoutParams(params);
    this.focusView.setOnImageFocusListener(this);
    this.imageContainer.addView(this.focusView);

    this.sourceBitmap = ImageTempHolder.bitmap;

    // Without a handed-over bitmap the editor closes at once. The listeners set above are left
    // attached, but the posted layout work that needs sourceBitmap is never queued.
    if (this.sourceBitmap == null) {
      finish();

      return;
    }

    // The holder is cleared right after reading, so at exit a non-null value can only come from
    // this screen's capture.
    ImageTempHolder.bitmap = null;

    if (PurchaseHelpr.hasAllBuy(this))
      this.bannerAdContainer.setVisibility(View.GONE);
    else {
      BannerHelpr.instance().initAds(this);
      BannerHelpr.instance().loadAds(this, this.bannerAdContainer);
    }

    setupConstraints();

    // Posted so that the sizes are real after the first layout. layoutImageContainer must run
    // before initProcessingViewImage, and the processing view must exist before the preview
    // callback calls updateFocusRegions, which renders through it. The panel opens 400 ms later.
    this.imageContainer.post(new Runnable() {
      @Override
      public void run() {
        CircleFocusActionActivity.this.layoutImageContainer();
        CircleFocusActionActivity.this.initProcessingViewImage();

        CircleFocusActionActivity.this.regeneratePreview(true);

        CircleFocusActionActivity.this.showPanelAfterDelay();
      }
    });
    this.blurSeekBar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
      @Override
      public void onSeekStart()
      {
      }
      @Override
      public void onSeekChanged(float left, float right) {
      }

      // The preview is rebuilt only when dragging stops, so one blur runs per adjustment rather
      // than one per move event.
      @Override
      public void onSeekStopped(float left, float right) {
        CircleFocusActionActivity.this.regeneratePreview(false);
      }
    });
  }

  /**
   * Applies the expanded constraints and animates the change with ChangeBounds. The expanded flag
   * is set first, so a later layoutImageContainer keeps the panel open.
   */
  public final void showPanelAfterDelay()
  {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        CircleFocusActionActivity.this.expandedSet.applyTo(CircleFocusActionActivity.this.rootLayout);
        CircleFocusActionActivity.this.expanded = true;

        ChangeBounds transition = new ChangeBounds();

        TransitionUtil.begin(new ViewTransitionWrapper(CircleFocusActionActivity.this.rootLayout), transition);
      }
    }
      , 400L);
  }

  @Override
  public void onResume()
  {
    super.onResume();

    // On the first resume processingView does not exist yet, so applyFilter only returns false;
    // the filter is prepared anyway and gets applied later by the preview callback.
    if (this.currentButton == this.circleButton) showCircleFocus(); else
      showLinearFocus();
  }

  public final void selectButton(boolean isLinear)
  {
    if (isLinear) {
      this.circleButton.setSelected(false);
      this.linearButton.setSelected(true);
    } else {
      this.circleButton.setSelected(true);
      this.linearButton.setSelected(false);
    }
  }

  /**
   * Switches the overlay to type 1, prepares the linear filter once if needed, and sets it on the
   * processing view.
   */
  public void showLinearFocus()
  {
    selectButton(true);

    this.focusView.setFocusType(1);

    this.focusView.setDisplayFocus(true);
    if (this.linearFilter != null) {
      if (!this.linearFilter.isPrepared()) {
        this.linearFilter.prepare();
      }
      applyFilter(this.linearFilter);
    }
  }

  /**
   * Same as showLinearFocus, but with overlay type 0 and the circle filter.
   */
  public void showCircleFocus() {
    selectButton(false);

    this.focusView.setFocusType(0);

    this.focusView.setDisplayFocus(true);
    if (this.circleFilter != null) {
      if (!this.circleFilter.isPrepared()) {
        this.circleFilter.prepare();
      }
      applyFilter(this.circleFilter);
    }
  }

  @Override
  public void onCircleFocusChanged(float[] position, float radius)
  {
    // the filter's y axis runs bottom-up, the view's top-down
    this.circleFilter.setPosition(new float[] { position[0], this.focusView.getHeight() - position[1] });
    this.circleFilter.setRadius(radius);

    // Gestures can arrive before initProcessingViewImage has created the view, so rendering is
    // skipped until then.
    if (this.processingView != null)
      this.processingView.requestRender();
  }

  @Override
  public void onLinearFocusChanged(float[] position, float angle)
  {
    this.linearFilter.setLinePoints(position);
    this.linearFilter.setAngle(angle);

    if (this.processingView != null)
      this.processingView.requestRender();
  }

  /**
   * Resets the overlay to the container's current size, then copies its default circle (x, y,
   * radius) and line (three points plus angle) into the filters with a 60 dp feather. It needs
   * processingView to be non-null.
   */
  public final void updateFocusRegions()
  {
    this.focusView.initFocus(this.imageContainer.getWidth(), this.imageContainer.getHeight());
    float[] circleInfo = this.focusView.getCircle();
    this.circleFilter.setReversed(false);
    this.circleFilter.setFeather(DensityUtils.dp2px(this, 60.0F));
    this.circleFilter.setPosition(new float[] { circleInfo[0], circleInfo[1] });
    this.circleFilter.setRadius(circleInfo[2]);

    float[] lineInfo = this.focusView.getLineInfo(this.imageContainer.getWidth(), this.imageContainer.getHeight());
    this.linearFilter.setReversed(false);
    this.linearFilter.setFeather(DensityUtils.dp2px(this, 60.0F));
    this.linearFilter.setLinePoints(new float[] { lineInfo[0], lineInfo[1], lineInfo[2] });
    this.linearFilter.setAngle(lineInfo[3]);

    this.processingView.requestRender();
  }

  /**
   * Collapses the panels with an animation and finishes only in onTransitionEnd. The result is -1
   * when the holder has a captured bitmap and 0 otherwise; the close button writes nothing to the
   * holder.
   */
  public final void hidePanel()
  {
    this.expanded = false;
    this.collapsedSet.applyTo(this.rootLayout);

    Transition transition = new ChangeBounds();
    transition.addListener(new Transition.TransitionListener() {
      @Override
      public void onTransitionStart(Transition transition) {
      }

      @Override
      public void onTransitionCancel(Transition transition)
      {
      }

      @Override
      public void onTransitionEnd(Transition transition) {
        CircleFocusActionActivity.this.setResult(ImageTempHolder.bitmap != null ? -1 : 0);
        CircleFocusActionActivity.this.finish();

        CircleFocusActionActivity.this.overridePendingTransition(0, 0);
      }

      @Override
      public void onTransitionPause(Transition transition)
      {
      }

      @Override
      public void onTransitionResume(Transition transition)
      {
      }
    });
    TransitionUtil.begin(new ViewTransitionWrapper(this.rootLayout), transition);
  }

  /**
   * Both sets start as copies of the inflated layout, and only the expanded set re-anchors the
   * bottom container and the top bar. Applying one set or the other moves these bars between their
   * collapsed and open positions.
   */
  public final void setupConstraints()
  {
    this.collapsedSet.copyFrom(this.rootLayout);
    this.expandedSet.copyFrom(this.rootLayout);

    this.expandedSet.clear(ViewIds2.bottomcontainer, 3);

    this.expandedSet.connect(ViewIds2.bottomcontainer, 4, 0, 4, 0);

    this.expandedSet.clear(ViewIds2.nav_top, 3);

    this.expandedSet.connect(ViewIds2.nav_top, 4, 0, 3, 0);
  }

  /**
   * Fits the photo into the height left after the top bar (50 dp), two 8 dp gaps, the bottom
   * buttons and the ad, and into the screen width minus 16 dp. Sizes that are not measured yet
   * fall back to the screen height, 60 dp for the buttons, and 50 or 0 for the ad. Any failure is
   * logged, not thrown.
   */
  public final void layoutImageContainer()
  {
    try
    {
      int h = DisplayUtil.dp2px(this, 8.0F);
      int height = this.rootLayout.getHeight();

      if (height == 0)
        height = DisplayUtil.getScreenHeight(this);
      int adHeight;
      if (this.bannerAdContainer.getHeight() != 0)
        adHeight = this.bannerAdContainer.getHeight();
      else {
        adHeight = this.bannerAdContainer.getVisibility() == View.VISIBLE ? 50 : 0;
      }

      int buttopHeight = this.bottomButton.getHeight();
      buttopHeight = buttopHeight == 0 ? DisplayUtil.dp2px(this, 60.0F) : buttopHeight;
      int availableHeight = height - DisplayUtil.dp2px(this, 50.0F) - h * 2 - buttopHeight - adHeight;
      int availableWidth = DisplayUtil.screenWidth(this) - 
        DisplayUtil.dp2px(this, 16.0F);
      int maxImgWidth = availableWidth - 0;
      int maxImgHeight = availableHeight - 0;
      float aspectRatio = (float)this.sourceBitmap.getWidth() / this.sourceBitmap.getHeight();

      // fit the image into the free area, keeping its aspect ratio
      int imageHeight = maxImgHeight;
      int imageWidth = (int)(imageHeight * aspectRatio);

      // Example: with a free area of 1000 x 1200 and a 4000 x 3000 photo (aspect 1.33 > 0.83), the
      // width caps at 1000 and the height becomes 750. A 3000 x 4000 photo (aspect 0.75) keeps
      // height 1200 and gets width 900.
      if (aspectRatio > (float)maxImgWidth / maxImgHeight)
      {
        imageWidth = maxImgWidth;
        imageHeight = (int)(imageWidth / aspectRatio);
      }

      this.collapsedSet.constrainHeight(ViewIds2.imagehandlecontainer, imageHeight);
      this.collapsedSet.constrainWidth(ViewIds2.imagehandlecontainer, imageWidth);

      // This centers the image vertically in the free area. In the landscape example the margin is
      // (1200 - 750) / 2 = 225.
      this.collapsedSet.setMargin(ViewIds2.imagehandlecontainer, 3, (availableHeight - imageHeight) / 2);

      this.expandedSet.constrainHeight(ViewIds2.imagehandlecontainer, imageHeight);
      this.expandedSet.constrainWidth(ViewIds2.imagehandlecontainer, imageWidth);

      // The expanded margin centers the image in the screen height minus the ad (50 or 0) plus 166
      // dp, and it is clamped to zero when the image is taller than that.
      int topMidigin = (DisplayUtil.screenHeight(this) - DisplayUtil.dp2px(this, ((this.bannerAdContainer.getVisibility() == View.VISIBLE) ? 50 : 0) + 150 + 16) - imageHeight) / 2;

      if (topMidigin < 0)
      {
        topMidigin = 0;
      }
      this.expandedSet.setMargin(ViewIds2.imagehandlecontainer, 3, topMidigin);

      if (this.expanded)
        this.expandedSet.applyTo(this.rootLayout);
      else
        this.collapsedSet.applyTo(this.rootLayout);

      // The container's own layout params are set too, so the size holds even before a constraint
      // set is applied again.
      ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)this.imageContainer.getLayoutParams();
      lp.height = imageHeight;
      lp.width = imageWidth;
      this.imageContainer.requestLayout();

    }
    catch (Throwable e)
    {
      ExceptionLogger.log(e);
    }
  }

  /**
   * Creates the GPU view only once, adds it to the container, and loads the full source bitmap.
   * The overlay is brought to the front afterwards, because the later-added processing view would
   * otherwise cover it and take its touches.
   */
  public final void initProcessingViewImage() {
    if (this.sourceBitmap != null) {
      if (this.processingView == null)
      {
        this.processingView = new ImageProcessingView(this);
        this.processingView.setScaleType(GpuScale.Type.CENTER_CROP);
        this.imageContainer.addView(this.processingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      }

      this.processingView.getImageProcessor().reset();
      this.processingView.setImage(this.sourceBitmap);
    }

    this.focusView.bringToFront();
  }

  /**
   * Returns false, and does nothing, until initProcessingViewImage has created the view.
   */
  public boolean applyFilter(FocusFilter filter) {
    if (this.processingView != null) {
      this.processingView.setFilter(filter);
      this.processingView.requestRender();
      return true;
    }
    return false;
  }

  // Blurs a downscaled copy of the source off the UI thread and feeds it to both focus filters.
  public void regeneratePreview(boolean autoInit) {
    new Thread()
    {
      @Override
      public void run()
      {
        synchronized (CircleFocusActionActivity.this.previewLock) {
        try
        {
          // The thumbnail's long side is 300 px. A 4000 x 3000 photo gives 300 x 225, a 3000 x
          // 4000 photo gives 225 x 300, and a square photo gives 300 x 300.
          float ration = (float)CircleFocusActionActivity.this.sourceBitmap.getWidth() / CircleFocusActionActivity.this.sourceBitmap.getHeight();

          int w = 300;
          int h = (int)(w / ration);

          if (CircleFocusActionActivity.this.sourceBitmap.getWidth() < CircleFocusActionActivity.this.sourceBitmap.getHeight())
          {
            h = 300;
            w = (int)(h * ration);
          }

          if(thumbBitmap == null) {
            thumbBitmap = Bitmap.createScaledBitmap(CircleFocusActionActivity.this.sourceBitmap, w, h, false);
          }

          BlurParams blurParams = new BlurParams();
          blurParams.radius = (int)CircleFocusActionActivity.this.blurSeekBar.getValue();
          blurParams.width = CircleFocusActionActivity.this.thumbBitmap.getWidth();
          blurParams.height = CircleFocusActionActivity.this.thumbBitmap.getHeight();

          CircleFocusActionActivity.this.previewBitmap = BlurProcessor.blur(CircleFocusActionActivity.this, CircleFocusActionActivity.this.thumbBitmap, blurParams);

          CircleFocusActionActivity.this.circleFilter.setInputBitmap(CircleFocusActionActivity.this.previewBitmap);
          CircleFocusActionActivity.this.linearFilter.setInputBitmap(CircleFocusActionActivity.this.previewBitmap);

          CircleFocusActionActivity.this.runOnUiThread(new Runnable()
          {
            @Override
            public void run()
            {
              // Only the first run, from onCreate, resets the focus regions; later runs from the
              // seek bar keep the user's placement and only re-apply the current filter.
              if (autoInit) {
                CircleFocusActionActivity.this.updateFocusRegions();

                CircleFocusActionActivity.this.focusView.setDisplayFocus(true);
              }

              if (CircleFocusActionActivity.this.currentButton == CircleFocusActionActivity.this.circleButton)
                CircleFocusActionActivity.this.showCircleFocus();
              else
                CircleFocusActionActivity.this.showLinearFocus();
            }
          });
        }
        catch (Throwable e)
        {
          // A failed blur is logged, and the filters keep their previous input.
          ExceptionLogger.log(e);
          e.printStackTrace();
        }
        }
      }
    }
      .start();
  }
}
