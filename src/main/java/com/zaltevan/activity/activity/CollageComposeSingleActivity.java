/*
 * Shows one photo for editing and saving. The photo and a starting filter config arrive through
 * static fields set by launch or launchWithOptions, and a post after layout picks them up. Bottom
 * toolbar labels are routed to editing panels that are created on first use inside
 * containerBottom. Only one panel is visible at a time: hideAllPanels runs, then
 * setPanelVisibility, then showPanelAnimated, which switches between two ConstraintSet snapshots,
 * one for the plain preview and one with the panel raised. Filter changes are rendered off the UI
 * thread by the CGE native library, and overlapping requests are merged through isRendering and
 * renderPending. Saving draws the whole preview container into a scaled bitmap.
 */
package com.zaltevan.activity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;

import com.bridaren.view.collageview.TcollageImageFilterContainerView;
import com.zaltevan.activity.commonview.MagFilterHandleContainerView;
import com.zaltevan.activity.commonview.TCollageBottomViewForSingle;
import com.zaltevan.activity.commonview.TCollageDrawView;
import com.zaltevan.activity.commonview.TCollageShapeView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleBGSingleView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleEffectsSingleView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleEffectsView;
import com.zaltevan.activity.commonview.collageview.TCollageKeyboardView;
import com.zaltevan.activity.commonview.collageview.TCollageStickerView;
import com.zaltevan.activity.commonview.collageview.TCollageTextView;
import com.zaltevan.activity.commonview.tiezhiview.TTieZhiComposeView;
import com.lorsatec.shareinstagram.HandleBmpView;
import com.raed.drawingview.DrawingView;

import java.io.File;
import java.util.ArrayList;

import org.wysaid.nativePort.CGENativeLibrary;

import unnamed.AdjustDelegate;
import unnamed.ActivityFinisher;
import unnamed.BackgroundItem;
import unnamed.BaseFilterInfo;
import unnamed.BitmapTransformer;
import unnamed.BitmapUtil;
import unnamed.BoolRes;
import unnamed.BrushSettings;
import unnamed.ColorIds;
import unnamed.CommonDialog;
import unnamed.ConstraintSetHelper;
import unnamed.DisplayUtil;
import unnamed.EventType;
import unnamed.FilterConfig;
import unnamed.FilterListFactory;
import unnamed.ImageLoader;
import unnamed.ImageTempHolder;
import unnamed.LayoutIds;
import unnamed.LoadingListener;
import unnamed.LookupFilterInfo;
import unnamed.RatioType;
import unnamed.ResourceIds;
import unnamed.ResourceManager;
import unnamed.TiezhiData;
import unnamed.TiezhiImageElement;
import unnamed.TiezhiInfo;
import unnamed.TiezhiItemInfo;
import unnamed.TiezhiStyleInfo;
import unnamed.TiezhiTextInfo;
import unnamed.TransitionUtil;
import unnamed.ViewIds2;
import unnamed.ViewTransitionWrapper;

import galdevio.camera.com.adslib.bannerad.BannerHelpr;
import galdevio.camera.com.adslib.screenad.ScreenAdDialogHelpr;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.SavePhotoUtil;
import galdevio.camera.com.commonlib.SystemBar;
import galdevio.camera.com.commonlib.ViewAnimationHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * The activity registers itself as the listener of every panel and overlay it creates, so each
 * panel's callbacks end up in the methods below.
 */
public class CollageComposeSingleActivity
        extends BaseActivity
        implements
        TCollageBottomViewForSingle.OnBottomItemClickListener
        ,TCollageShapeView.OnRatioChangeListener
        ,TCollageHandleEffectsSingleView.EffectsSingleListener
        ,TCollageHandleBGSingleView.SingleViewListener
        ,TCollageDrawView.DrawViewListener
        ,MagFilterHandleContainerView.Callback
        ,AdjustDelegate
        , TTieZhiComposeView.ComposeHandleListener
        ,TCollageTextView.Listener
        ,TCollageKeyboardView.TextSubmitListener
        ,LoadingListener
{

    /**
     * Holds the source photos, but only index 0 is displayed and saved. It stays null until the
     * post in onCreate fills it. Rotate, flip, crop and blur replace entries in place, so the list
     * keeps its size.
     */
    public ArrayList<Bitmap> bitmapList = null;

    public TCollageBottomViewForSingle bottomView;
    public FrameLayout navTopContainer;

    /**
     * Snapshot in which container_bottom is pinned to the parent bottom and nav_top is pushed
     * above the screen. It is built from the inflated layout in setupConstraints.
     */
    public ConstraintSetHelper bottomPanelLayout = new ConstraintSetHelper();
    /**
     * Snapshot of the layout as inflated, used while no panel is raised. updateLayoutSize writes
     * the preview size and margins into both snapshots.
     */
    public ConstraintSetHelper previewLayout = new ConstraintSetHelper();

    /**
     * Records which snapshot was applied last, so updateLayoutSize can reapply the same one after
     * a ratio change.
     */
    public boolean panelShown = false;

    public TCollageShapeView shapeView;

    /**
     * Static, so the value set by launchWithOptions survives until onDestroy reads it.
     */
    public static boolean showScreenAd = true;
    public FrameLayout bannerContainer;

    public TCollageHandleEffectsSingleView borderEffectsView;
    public TcollageImageFilterContainerView filterView;
    public DrawingView drawingView;
    public TCollageTextView textView;

    public TCollageStickerView stickerView;
    public TTieZhiComposeView tieZhiView;
    public TCollageDrawView drawView;
    public TCollageHandleBGSingleView bgView;

    /**
     * Ratio_None tells updateLayoutSize to use the photo's own width-to-height ratio instead of a
     * fixed one.
     */
    public RatioType ratio = RatioType.Ratio_1_1;

    public TextView progressText;

    //静态属性，用于 Activity 间数据传递
    public static Bitmap pendingBitmap = null;
    /**
     * Copied into config once the photo is shown, then cleared.
     */
    public static FilterConfig pendingConfig = null;
    public ConstraintLayout constraintRoot;

    //第一个位置的图片信息
    public HandleBmpView freeImageView;

    /**
     * Sits behind the photo and shows either a blurred thumbnail of the photo or the chosen
     * background.
     */
    public ImageView blurImageView;
    /**
     * Effect strength handed to the native filter. The opacity slider sets it and every later
     * render uses it.
     */
    public float effectScale = 1.0F;
    public FrameLayout containerView;
    public FrameLayout containerBottom;
    /**
     * isRendering and renderPending are only changed on the UI thread: renderEffects runs there
     * and its background thread resets them through runOnUiThread.
     */
    public boolean isRendering = false;
    private boolean renderPending = false;
    /**
     * Current filter settings. The render thread reads them through buildConfig while the UI can
     * keep changing them.
     */
    public FilterConfig config = new FilterConfig();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_collage_compose_single);
        // Bar colouring is cosmetic, so any failure here is logged and the rest of onCreate still
        // runs.
        try
        {
            SystemBar.setNavigationBarColor(this, getResources().getColor(ColorIds.collage_bgcolor));
            SystemBar.setStatusBarColor(this, getResources().getColor(ColorIds.collage_bgcolor));
            SystemBar.setStatusBarDarkFont(this, getResources().getBoolean(BoolRes.collage_darkfont));
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        blurImageView = findViewById(ViewIds2.blurimageview);
        freeImageView = findViewById(ViewIds2.freeimageview);
        // The tag is an index into bitmapList, which rotate and flip read to decide which entry to
        // replace.
        freeImageView.setTag(0);
        bannerContainer = findViewById(ViewIds2.bannerAdContainer);
        constraintRoot = findViewById(ViewIds2.contraintLayout);
        navTopContainer = findViewById(ViewIds2.nav_top);
        bottomView = findViewById(ViewIds2.collage_bottom);
        bottomView.setListener(this);
        containerView = findViewById(ViewIds2.container_view);
        containerBottom = findViewById(ViewIds2.container_bottom);
        progressText = findViewById(ViewIds2.showProgressTextView);
        // Must run before any panel is shown, because it clones the layout as inflated before
        // either snapshot is changed.
        setupConstraints();
        // The sticker overlay is created up front so sticker and text callbacks find it in place.
        ensureTieZhiView();
        // Posting to the view defers this work until the view hierarchy has been laid out, so
        // updateLayoutSize usually reads real heights; it has fallbacks for any that are still
        // zero.
        containerBottom.post(new Runnable() {
            @Override
            public void run() {
                if (pendingBitmap != null) {
                    bitmapList = new ArrayList<>();
                    bitmapList.add(pendingBitmap);
                    // Clearing the static field stops the bitmap from being held by the class and
                    // stops a later launch from picking it up again.
                    pendingBitmap = null;
                    refreshPreview();
                    if (pendingConfig != null) {
                        // The config is copied before the call below, so the first render already
                        // uses the passed settings. Passing true makes onFilterConfigChanged start
                        // a render.
                        config.copyFrom(pendingConfig);
                        onFilterConfigChanged(true);
                        pendingConfig = null;
                    }
                }
            }
        });
        // The banner is loaded only for users who have not bought everything; otherwise its
        // container is hidden in both snapshots.
        if (!PurchaseHelpr.hasAllBuy(this)) {
            BannerHelpr.instance().initAds(this);
            BannerHelpr.instance().loadAds(this, bannerContainer);
        } else {
            setPanelVisibility(bannerContainer, View.GONE);
        }
    }



    /**
     * Same as launchWithOptions with the exit screen ad turned on.
     */
    public static void launch(Context context, Bitmap bitmap, FilterConfig config) {
        launchWithOptions(context, bitmap, config, true);
    }

    /**
     * The bitmap and config travel through static fields rather than Intent extras, so only the
     * most recent launch's values are kept. FLAG_ACTIVITY_NEW_TASK is needed when the caller is
     * not an Activity, such as an application context.
     */
    public static void launchWithOptions(Context context, Bitmap bitmap, FilterConfig config, boolean enableScreenAd) {
        Intent intent = new Intent(context, CollageComposeSingleActivity.class);
        pendingBitmap = bitmap;
        pendingConfig = config;
        showScreenAd = enableScreenAd;
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns true only when this call created the text panel. Like the other panel factories, it
     * adds the view to containerBottom once and afterwards only its visibility changes.
     */
    public final boolean ensureTextView() {
        if (textView == null) {
            textView = new TCollageTextView(this);
            textView.setListener(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            containerBottom.addView(textView, lp);
            return true;
        }
        return false;
    }

    /**
     * The canvas takes containerView's pixel size at the moment of the call, so it must run after
     * layout. Later ratio changes do not resize it.
     */
    public final void ensureDrawingView() {
        if (drawingView == null) {
            drawingView = new DrawingView(this);
            drawingView.getBrushSettings().setColor(Color.WHITE);
            drawingView.getBrushSettings().setType(BrushSettings.PEN);
            drawingView.getBrushSettings().setSize(0.2f);
            drawingView.setUndoAndRedoEnable(true);

            FrameLayout.LayoutParams lpp = new FrameLayout.LayoutParams(containerView.getWidth(), containerView.getHeight());
            containerView.addView(drawingView, lpp);
            // In startDraw the draw panel exists before this runs, so its controls are refreshed
            // against the newly created canvas.
            if (drawView != null) {
                drawView.refreshState();
            }
        }
    }

    /**
     * The overlay fills containerView and is added after the inflated children, so it draws above
     * the photo and the background image.
     */
    public final boolean ensureTieZhiView() {
        if (tieZhiView == null) {
            tieZhiView = new TTieZhiComposeView(this);
            tieZhiView.setComposeHandleLisener(this);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT);
            containerView.addView(tieZhiView, lp);
            return true;
        }
        return false;
    }

    /**
     * Order matters: the panel and overlay must exist before hideAllPanels and setPanelVisibility
     * touch them, and loadStickers runs before the slide-in starts.
     */
    public final void showStickerPanelAndUpdate() {
        showStickerPanel();
        ensureTieZhiView();
        hideAllPanels();

        setPanelVisibility(stickerView, View.VISIBLE);
        stickerView.loadStickers();
        showPanelAnimated();
    }

    /**
     * Only creates the sticker panel. Making it visible and raising it is left to the caller.
     */
    public final void showStickerPanel() {
        if (stickerView == null) {
            stickerView = new TCollageStickerView(this);
            stickerView.setTiezhiItemClickListener(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            containerBottom.addView(stickerView, lp);
        }
    }

    /**
     * Only creates the ratio panel. onTextClicked makes it visible and raises it.
     */
    public final void showShapePanel() {
        if (shapeView == null) {
            shapeView = new TCollageShapeView(this);
            shapeView.setOnItemClickListener(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            containerBottom.addView(shapeView, lp);
        }
    }

    /**
     * Only creates the filter panel. If a photo is already loaded, it receives the first one as
     * its render source at creation.
     */
    public final void showFilterPanel() {
        if (filterView == null) {
            filterView = new TcollageImageFilterContainerView(this);
            filterView.setListener(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            containerBottom.addView(filterView, lp);
            if (bitmapList != null && bitmapList.size() > 0) {
                filterView.setRenderBmp(bitmapList.get(0));
            }
        }
    }

    /**
     * The third slider is titled Shadow, and all three sliders start at 0.1.
     */
    public final void showBorderPanel() {
        if (borderEffectsView == null) {
            borderEffectsView = new TCollageHandleEffectsSingleView(this);
            borderEffectsView.setSliderPaddingBarTitle(getResources().getString(ResourceIds.Shadow));
            borderEffectsView.setListener(this);
            borderEffectsView.setSliderValues(0.1f, 0.1f, 0.1f);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            containerBottom.addView(borderEffectsView, lp);
        }
    }



    /**
     * Only creates the background panel. onTextClicked loads the backgrounds and raises it.
     */
    public final void showBgPanel() {
        if (bgView == null) {
            bgView = new TCollageHandleBGSingleView(this);
            bgView.setListener(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            containerBottom.addView(bgView, lp);
        }
    }





    /**
     * Creates the brush controls panel, which must exist before ensureDrawingView so that method
     * can refresh it.
     */
    public final void showDrawPanel() {
        if (drawView == null) {
            drawView = new TCollageDrawView(this);
            drawView.setListener(this);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            containerBottom.addView(drawView, lp);
        }
    }

    /**
     * Empty input is ignored. Otherwise the selected text item's label gets the new text, and the
     * text panel reopens 500 ms later. Handler() binds to the calling thread's looper, which is
     * the UI thread here.
     */
    @Override
    public void onTextSubmitted(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TiezhiTextInfo textInfo = tieZhiView.getSelectedTextInfo();
        if (textInfo != null) {
            TiezhiItemInfo itemInfo = textInfo.getLabelInfo();
            itemInfo.text = text;
            tieZhiView.updateItemInfo(itemInfo);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openTextPanel();
                }
            }, 500);
        }
    }

    public final void openTextPanel() {
        ensureTextView();
        ensureTieZhiView();
        hideAllPanels();
        setPanelVisibility(textView, View.VISIBLE);
        showPanelAnimated();
    }

    /**
     * Null data means the panel was dismissed, so the selection is cleared and the panel lowered.
     * Any other item is added to the overlay. Nothing happens if the overlay does not exist.
     */
    @Override
    public void onItemClicked(TiezhiData tiezhiData, int longPressPosition) {
        if (tieZhiView != null) {
            if (tiezhiData == null) {
                tieZhiView.clearSelection();
                hidePanel();
            } else {
                tieZhiView.addTiezhi(tiezhiData);
            }
        }
    }

    @Override
    public DrawingView getDrawingView2() {
        return drawingView;
    }

    /**
     * Reacts only when the bottom container and the text panel are both visible, the flag is set
     * and the selected item is text. The panel is lowered first and the keyboard opens 300 ms
     * later with the item's current text.
     */
    @Override
    public void onItemSelected(TiezhiInfo tiezhiInfo, boolean updateBoderState) {
        if (containerBottom.getVisibility() == View.VISIBLE && updateBoderState &&
                textView != null && textView.getVisibility() == View.VISIBLE)
        {
            if (tiezhiInfo instanceof TiezhiTextInfo) {
                hidePanel();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard(((TiezhiTextInfo)tiezhiInfo).getText());
                    }
                }, 300);

            }
        }
    }

    /**
     * The keyboard view reports its result through onTextSubmitted. The dialog builder is set to
     * cancel on back press and on outside touch, without a shadow.
     */
    public void showKeyboard(String text) {
        TCollageKeyboardView keyboardView = new TCollageKeyboardView(this);
        keyboardView.setCurrentText(text);
        keyboardView.setListener(this);

        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setCancelOnBackPressed(Boolean.TRUE);
        builder.setCancelOnTouchOutside(Boolean.TRUE);
        builder.setShowShadow(Boolean.FALSE);
        builder.attachView(keyboardView);
        keyboardView.show();
    }

    /**
     * showDrawPanel runs before ensureDrawingView so the canvas's first refresh reaches the brush
     * controls. Selecting the canvas puts it into drawing mode until onDownClicked deselects it.
     */
    public final void startDraw() {
        showDrawPanel();
        ensureDrawingView();
        hideAllPanels();

        setPanelVisibility(drawingView, View.VISIBLE);
        drawingView.setSelected(true);

        setPanelVisibility(drawView, View.VISIBLE);
        showPanelAnimated();
    }


    /**
     * The label passed in picks the matching tab, so one filter panel serves the filter, edit,
     * light leak, 3D, dust and gradient entries.
     */
    public final void showFilterPanelNamed(String title) {
        showFilterPanel();
        hideAllPanels();
        filterView.selectTitleByName(title);
        setPanelVisibility(filterView, View.VISIBLE);
        showPanelAnimated();
    }


    /**
     * Lowers any raised panel by applying the preview snapshot, animating the bounds change with
     * ChangeBounds.
     */
    public final void hidePanel() {
        panelShown = false;

        previewLayout.applyTo(constraintRoot);
        ChangeBounds transition = new ChangeBounds();
        ViewTransitionWrapper wrapper = new ViewTransitionWrapper(constraintRoot);
        TransitionUtil.go(wrapper, transition);
    }

    /**
     * Both snapshots start as copies of the inflated layout. In the panel snapshot,
     * container_bottom loses its top constraint and is anchored to the parent bottom, so it shows
     * at the bottom. nav_top's bottom is tied to the parent top, so the top bar moves off the
     * screen.
     */
    public final void setupConstraints() {
        previewLayout.cloneFrom(constraintRoot);
        bottomPanelLayout.cloneFrom(constraintRoot);

        bottomPanelLayout.clear(ViewIds2.container_bottom, ConstraintSet.TOP);
        bottomPanelLayout.connect(ViewIds2.container_bottom, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

        bottomPanelLayout.clear(ViewIds2.nav_top, ConstraintSet.TOP);
        bottomPanelLayout.connect(ViewIds2.nav_top, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
    }

    @Override
    public void onLoadEvent(EventType type) {
        type.ordinal();
    }

    /**
     * Visibility is written into both snapshots as well as the view, because applying a
     * ConstraintSet also applies the visibility stored in it and would otherwise undo this change.
     */
    public final void setPanelVisibility(View view, int visibility) {
        view.setVisibility(visibility);
        bottomPanelLayout.setVisibility(view.getId(), visibility);
        previewLayout.setVisibility(view.getId(), visibility);
    }

    /**
     * Panels are created lazily, so any that are still null are skipped.
     */
    public final void hideAllPanels() {
        if (textView != null) {
            setPanelVisibility(textView, View.GONE);
        }
        if (stickerView != null) {
            setPanelVisibility(stickerView, View.GONE);
        }
        if (shapeView != null) {
            setPanelVisibility(shapeView, View.GONE);
        }

        if (borderEffectsView != null) {
            setPanelVisibility(borderEffectsView, View.GONE);
        }
        if (bgView != null) {
            setPanelVisibility(bgView, View.GONE);
        }

        if (drawView != null) {
            setPanelVisibility(drawView, View.GONE);
        }

        if (filterView != null) {
            setPanelVisibility(filterView, View.GONE);
        }
    }

    /**
     * bringToFront keeps the rising panel drawn above the preview while the bounds animate.
     */
    public final void showPanelAnimated() {
        containerBottom.bringToFront();
        bottomPanelLayout.applyTo(constraintRoot);
        panelShown = true;

        ChangeBounds transition = new ChangeBounds();
        ViewTransitionWrapper wrapper = new ViewTransitionWrapper(constraintRoot);
        TransitionUtil.go(wrapper, transition);
    }

    /**
     * Dispatches on the localized toolbar label with a case-insensitive match against string
     * resources. The first match wins, and an unmatched label does nothing.
     */
    @Override
    public void onTextClicked(String text) {
        if (text.equalsIgnoreCase(getResources().getString(ResourceIds.grid_new))) {
            hideAllPanels();
            showShapePanel();
            setPanelVisibility(shapeView, View.VISIBLE);
            showPanelAnimated();
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.text_new))) {
            addTextElement();
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.sticker_new))) {
            showStickerPanelAndUpdate();
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.bg_new))) {
            hideAllPanels();
            showBgPanel();
            bgView.loadBackgrounds(true);
            setPanelVisibility(bgView, View.VISIBLE);
            showPanelAnimated();
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.border_new))) {
            hideAllPanels();
            showBorderPanel();
            setPanelVisibility(borderEffectsView, View.VISIBLE);
            showPanelAnimated();
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.filter_new))) {
            showFilterPanelNamed(text);
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.draw_new))) {
            startDraw();
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.edit_new))) {
            showFilterPanelNamed(text);
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.LIGHT_LEAK))) {
            showFilterPanelNamed(text);
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.THREE_D))) {
            showFilterPanelNamed(text);
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.DUST))) {
            showFilterPanelNamed(text);
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.GRADIENT))) {
            showFilterPanelNamed(text);
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.blur_new))) {
            // Blur and crop hand the first photo over through the static ImageTempHolder and only
            // run when a photo is loaded. The result comes back in onActivityResult.
            if (bitmapList != null && bitmapList.size() > 0) {
                ImageTempHolder.bitmap = bitmapList.get(0);
                // 1244 is the same value that onActivityResult checks before taking
                // ImageTempHolder.bitmap.
                CircleFocusActionActivity.launch(this, 1244);
            }
        } else if (text.equalsIgnoreCase(getResources().getString(ResourceIds.crop))) {
            if (bitmapList != null && bitmapList.size() > 0) {
                ImageTempHolder.bitmap = bitmapList.get(0);
                Intent intent = new Intent(this, ImageCropActivity.class);
                startActivityForResult(intent, 1244);
            }
        }
    }

    @Override
    public void onRatioSelected(RatioType ratio, int index) {
        // Index 0 only lowers the panel. Any other index stores the ratio and resizes the preview
        // at once.
        if (index == 0) {
            hidePanel();
        } else {
            this.ratio = ratio;
            updateLayoutSize();
        }
    }

    @Override
    public void onBackPressed()
    {
        backBtnClicked(null);
    }

    /**
     * Fits the preview into the free space at the chosen ratio. With density 1, a root height of
     * 800, a bottom bar of 60, a banner of 50 and a screen width of 400, the free area is 384 by
     * 800-50-16-60-50=624, a ratio of about 0.615. A 1:1 target (1 > 0.615) is width-bound, giving
     * 384x384 and a preview top margin of (624-384)/2=120 plus 8.
     */
    public final void updateLayoutSize() {
        if (bitmapList == null || bitmapList.size() == 0) {
            return;
        }
        Bitmap bitmap = bitmapList.get(0);
        int padding = DisplayUtil.dp2px(this, 8.0F);
        int containerHeight = constraintRoot.getHeight();
        // Each measured size has a fallback for when layout has not happened yet: screen height
        // for the root, 60 dp for the bottom bar, and a flat 50 px for a visible banner or 0 for a
        // hidden one.
        if (containerHeight == 0) {
            containerHeight = DisplayUtil.getScreenHeight(this);
        }

        int adHeight = bannerContainer.getHeight();
        if (adHeight == 0) {
            adHeight = bannerContainer.getVisibility() == View.VISIBLE ? 50 : 0;
        }

        int bottomHeight = bottomView.getHeight();
        if (bottomHeight == 0) {
            bottomHeight = DisplayUtil.dp2px(this, 60.0F);
        }

        int availableHeight = containerHeight - DisplayUtil.dp2px(this, 50.0F) - padding * 2 - bottomHeight - adHeight;
        int availableWidth = DisplayUtil.getScreenWidth(this) - padding * 2;
        float availableRatio = (float) availableWidth / (float) availableHeight;

        float targetRatio = ratio.getRatio();
        if (ratio == RatioType.Ratio_None) {
            // Ratio_None uses the photo's own width-to-height ratio, for example 1200/900 = 1.33.
            targetRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        }

        int targetWidth = (int) (availableHeight * targetRatio);
        int actualHeight = availableHeight;
        int actualWidth = targetWidth;
        // A target wider than the free area is limited by width. Otherwise it is limited by
        // height; for example, 9:16 (0.5625) gives 624 high by 351 wide.
        if (targetRatio > availableRatio) {
            actualHeight = (int) (availableWidth / targetRatio);
            actualWidth = availableWidth;
        }

        int topMargin = (availableHeight - actualHeight) / 2;
        previewLayout.constrainHeight(ViewIds2.container_view, actualHeight);
        previewLayout.constrainWidth(ViewIds2.container_view, actualWidth);
        previewLayout.setMargin(ViewIds2.container_view, ConstraintSet.TOP, topMargin + padding);

        bottomPanelLayout.constrainHeight(ViewIds2.container_view, actualHeight);
        bottomPanelLayout.constrainWidth(ViewIds2.container_view, actualWidth);

        // With a panel raised, 220 dp is reserved below the preview and the leftover space is
        // split evenly above and below. In the example, (800-220-50-16-384)/2=65. A negative
        // result is clamped to 0 so the preview can never be pushed upward.
        int topPadding = (containerHeight - DisplayUtil.dp2px(this, 220.0F) - adHeight - padding * 2 - actualHeight) / 2;
        if (topPadding < 0) {
            topPadding = 0;
        }
        bottomPanelLayout.setMargin(ViewIds2.container_view, ConstraintSet.TOP, topPadding + padding);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) containerView.getLayoutParams();
        lp.height = actualHeight;
        lp.width = actualWidth;
        // The snapshot matching the current panel state is reapplied, so a ratio change does not
        // move the panel.
        if (panelShown) {
            bottomPanelLayout.applyTo(constraintRoot);
            lp.topMargin = topPadding;
        } else {
            previewLayout.applyTo(constraintRoot);
            lp.topMargin = topMargin;
        }
        containerView.requestLayout();
    }

    /**
     * The layout is resized before the bitmap is shown, so the photo view already has the size it
     * will be displayed at.
     */
    public final void refreshPreview() {
        if (bitmapList == null || bitmapList.size() == 0) {
            return;
        }
        Bitmap bitmap = bitmapList.get(0);

        updateLayoutSize();

        showPreview(bitmap);
    }

    public final void showProgressText(String text) {
        progressText.setText(text);
        ViewAnimationHelpr.showViewWithAlpha(progressText);
    }

    public final void hideProgressText() {
        ViewAnimationHelpr.hiddenViewWithAlpha(progressText);
    }



    /**
     * Renders the current config onto copies of the photos on a worker thread. A call made while a
     * render is running only sets renderPending, so several slider moves during one render lead to
     * a single rerun with the newest settings. The list is copied first, so UI-side replacements
     * do not affect the loop.
     */
    public final void renderEffects() {
        if (config == null || bitmapList == null) {
            return;
        }
        if (isRendering) {
            renderPending = true;
            return;
        }
        isRendering = true;
        renderPending = false;
        final ArrayList<Bitmap> sources = new ArrayList<>(bitmapList);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ArrayList<Bitmap> dataList = new ArrayList<>();
                    for (int i = 0; i < sources.size(); i++) {
                        // The native call writes its result back into the bitmap, so each source
                        // is copied to a mutable ARGB_8888 bitmap and the original stays
                        // unfiltered.
                        Bitmap bitmap = sources.get(i).copy(Bitmap.Config.ARGB_8888, true);
                        CGENativeLibrary.cgeFilterImage_MultipleEffectsWriteBack(
                                bitmap,
                                config.buildConfig(),
                                effectScale);
                        dataList.add(bitmap);
                    }

                    // Only the first result is displayed. The list is cleared after handing it to
                    // the view.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (freeImageView != null) {
                                freeImageView.setSrcBitmap(dataList.get(0));
                                freeImageView.refresh();
                            }
                            dataList.clear();
                        }
                    });
                } catch (Throwable t) {
                }
                // This runs whether or not rendering threw, so the busy flag is released and any
                // request that arrived meanwhile is rendered.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isRendering = false;
                        if (renderPending) {
                            renderEffects();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onFilterConfigChanged(boolean showDownButton) {
        // Only a true flag starts a render. Other config changes wait until a later render.
        if (showDownButton) {
            renderEffects();
        }
    }

    @Override
    public Object getExtraData() {
        return null;
    }

    /**
     * Null closes the panel. An item without a bitmap brings back the blurred photo thumbnail. A
     * tiled item is repeated in both directions as the background. Any other item is shown
     * centre-cropped over white. Each branch first clears the previous image, and errors are
     * swallowed.
     */
    @Override
    public void onItemSelected(BackgroundItem item) {
        if (item == null) {
            hidePanel();
        } else {
            Bitmap icon = null;
            try {
                icon = item.getBitmap();
                if (icon == null) {
                    blurImageView.setImageBitmap(null);
                    Bitmap oriBitmap = bitmapList.get(0);
                    // Thumbnail sides are 170 and 170 scaled by width over height; for a 1200x900
                    // photo that is 170*1200/900 = 226.
                    loadThumbnail(BitmapUtil.createBitmapThumbnail(oriBitmap, false, 170, 170 * oriBitmap.getWidth() / oriBitmap.getHeight()), 60);
                } else if (item.tiled) {
                    blurImageView.setImageBitmap(null);
                    BitmapDrawable mBitmapDrawable = new BitmapDrawable(getResources(), icon);
                    mBitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    blurImageView.setBackgroundDrawable(mBitmapDrawable);
                } else {
                    blurImageView.setImageBitmap(null);
                    blurImageView.setBackgroundColor(Color.WHITE);
                    blurImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    blurImageView.setImageBitmap(icon);
                }
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onEffectChanged(float progress, TCollageHandleEffectsView.EffectType effectType) {
        // Effect_None lowers the panel. The other types scale progress into pixels: corners up to
        // 40, border and shadow up to 30, so progress 0.5 gives a 20 px corner radius.
        if (effectType == TCollageHandleEffectsView.EffectType.Effect_None) {
            hidePanel();
        } else {
            if (freeImageView != null) {
                if (effectType == TCollageHandleEffectsView.EffectType.Effect_Corner) {
                    freeImageView.setCornerRadius((int) (40 * progress));
                } else if (effectType == TCollageHandleEffectsView.EffectType.Effect_Edge) {
                    freeImageView.setBorderRadius((int) (30 * progress));
                } else if (effectType == TCollageHandleEffectsView.EffectType.Effect_Space) {
                    freeImageView.setShadowRadius((int) (30 * progress));
                }
            }

        }
    }

    /**
     * Reuses the inflated photo and background views when they exist, and creates them only if
     * they are missing. Border, shadow and corner radius are reset to 10 each time a photo is
     * shown.
     */
    public void showPreview(Bitmap bitmap) {
        containerView.setBackgroundColor(Color.WHITE);
        if (blurImageView == null) {
            blurImageView = new ImageView(this);
            blurImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);
            lp.topMargin = 0;
            lp.leftMargin = 0;
            containerView.addView(blurImageView, lp);
        }
        if (freeImageView == null) {
            freeImageView = addBitmapView(bitmap, 0);
        } else {
            freeImageView.setBackgroundColor(Color.TRANSPARENT);
            freeImageView.setSrcBitmap(bitmap);
            freeImageView.setBorderRadius(10);
            freeImageView.setShadowRadius(10);
            freeImageView.setCornerRadius(10);
            freeImageView.requestLayout();
            freeImageView.refresh();
        }

        try {
            int height = 170;
            // A small thumbnail, 170 on one side and scaled by the photo's aspect on the other, is
            // blurred at radius 60 to fill the background behind the photo.
            Bitmap bgBitmap = BitmapUtil.createBitmapThumbnail(bitmap, false, height, height * bitmap.getWidth() / bitmap.getHeight());
            loadThumbnail(bgBitmap, 60);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bitmap falls back to the first photo. Nothing is loaded when that photo is null, and
     * any failure is only logged.
     */
    public final void loadThumbnail(Bitmap bitmap, int radius) {
        try {
            if (bitmapList.get(0) == null) {
                return;
            }
            Bitmap bgBitmap = bitmap;
            if (bgBitmap == null) {
                bgBitmap = bitmapList.get(0);
            }
            ImageLoader.Builder builder = ImageLoader.with(this);
            builder.setRadius(radius);
            builder.load(bgBitmap).into(blurImageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The tag stores the bitmapList index, so rotate and flip know which entry this view shows.
     */
    public final HandleBmpView addBitmapView(Bitmap bitmap, int index) {
        HandleBmpView imageView = new HandleBmpView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);
        lp.topMargin = 0;
        lp.leftMargin = 0;
        containerView.addView(imageView, lp);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setSrcBitmap(bitmap);
        imageView.setBorderRadius(10);
        imageView.setShadowRadius(10);
        imageView.setCornerRadius(10);
        imageView.requestLayout();
        imageView.refresh();
        imageView.setTag(index);
        return imageView;
    }

    /**
     * Deselecting the canvas ends drawing mode before the panel is lowered.
     */
    @Override
    public void onDownClicked() {
        if (drawingView != null) {
            drawingView.setSelected(false);
        }
        hidePanel();
    }

    @Override
    public FilterConfig getFilterConfig() {
        return config;
    }

    @Override
    public ArrayList<FilterConfig> getFilterConfigList() {
        return null;
    }

    /**
     * A lookup filter clears the image path and sets the LUT. An image element clears the LUT and
     * sets the image path, so only one of the two is active. Other filter types leave config
     * unchanged but still trigger a render.
     */
    @Override
    public void onFilterItemClick(MagFilterHandleContainerView filterContainerView, BaseFilterInfo filterInfo) {
        if (filterInfo instanceof LookupFilterInfo) {
            config.setImagePath("");
            config.setLutPath(((LookupFilterInfo) filterInfo).lookupPath);
        } else if (filterInfo instanceof TiezhiImageElement) {
            config.setLutPath("");
            config.setImagePath(filterInfo.getResourcePath());
        }
        renderEffects();
    }

    /**
     * Only text items open the keyboard. The panel is lowered first and the keyboard follows 400
     * ms later.
     */
    @Override
    public void onTieZhiEdit(String tiezhiId) {
        TiezhiTextInfo textInfo = tieZhiView.getSelectedTextInfo();
        if (textInfo != null) {
            hidePanel();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(textInfo.getText());
                }
            }, 400);
        }
    }

    @Override
    public void onChoosePhotoClick(MagFilterHandleContainerView filterContainerView) {

    }

    /**
     * The rotated copy replaces the list entry only when rotation succeeded. The view first shows
     * the unfiltered bitmap, and the render started afterwards replaces it with the filtered one.
     */
    @Override
    public void onRotatePhotoClick(MagFilterHandleContainerView filterContainerView) {
        if (freeImageView != null) {
            int position = (Integer) freeImageView.getTag();
            Bitmap flipBitmap = BitmapTransformer.rotate(bitmapList.get(position), 90.0F);
            if (flipBitmap != null)
            {
                bitmapList.set(position, flipBitmap);
            }
            freeImageView.setSrcBitmap(bitmapList.get(position));
            freeImageView.refresh();
            renderEffects();
        }
    }

    @Override
    public void onOkClick(MagFilterHandleContainerView filterContainerView) {
        hidePanel();
    }

    @Override
    public void onFilterAllClick(MagFilterHandleContainerView filterMagContainerView) {

    }

    @Override
    public void onOpacityChanged(MagFilterHandleContainerView filterContainerView, float scale) {
        // The new strength applies to this render and to every later one.
        effectScale = scale;
        renderEffects();
    }

    @Override
    public void onFilterInfoSelected(BaseFilterInfo filterInfo) {

    }

    /**
     * Works like rotate: the flipped copy replaces the entry only if it is not null, then the view
     * shows it unfiltered until the rerender completes.
     */
    @Override
    public void onFlipClick(MagFilterHandleContainerView view, boolean horizontal) {
        if (freeImageView != null) {
            int position = (Integer) freeImageView.getTag();
            if (horizontal) {
                Bitmap flipBitmap = BitmapTransformer.flipHorizontal(bitmapList.get(position));
                if (flipBitmap != null) {
                    bitmapList.set(position, flipBitmap);
                }
            } else {
                Bitmap flipBitmap = BitmapTransformer.flipVertical(bitmapList.get(position));
                if (flipBitmap != null) {
                    bitmapList.set(position, flipBitmap);
                }
            }
            freeImageView.setSrcBitmap(bitmapList.get(position));
            freeImageView.refresh();
            renderEffects();
        }
    }

    /**
     * The exit screen ad appears only when the launch allowed it. Shared resources are released,
     * and the static pending bitmap is cleared so this activity does not keep it alive.
     */
    @Override
    public void onDestroy() {
        if (showScreenAd) {
            ScreenAdDialogHelpr.instance.showScreenAdHasShowNew(this);
        }
        super.onDestroy();
        ResourceManager.getInstance().release();
        pendingBitmap = null;
    }

    public void backBtnClicked(View view) {
        ActivityFinisher.finish(this);
    }

    /**
     * The save-and-share button is handled by saveCollage.
     */
    public void saveShareBtnClicked(View view) {
        saveCollage();
    }

    /**
     * Selection is cleared so selection handles are not drawn into the file. The container is
     * scaled so its larger side reaches the maximum save size. For example, with a maximum of 2048
     * a 351x624 preview gives min(5.83, 3.28)=3.28 and an output of 1152x2048. Drawing
     * containerView captures the background, photo, drawing and stickers together. Any failure
     * shows the save-failed toast.
     */
    public final void saveCollage() {
        try {
            if (tieZhiView != null) {
                tieZhiView.clearSelection();
            }
            float scalingMaxSize = ImageTempHolder.getMaxSaveSize(this);
            float scaleRatioW = scalingMaxSize / (float) containerView.getWidth();
            float scaleRatioH = scalingMaxSize / (float) containerView.getHeight();
            float scaleRatio = Math.min(scaleRatioW, scaleRatioH);
            Bitmap bitmapToSave = Bitmap.createBitmap((int) (containerView.getWidth() * scaleRatio), (int) (containerView.getHeight() * scaleRatio), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapToSave);
            canvas.save();
            canvas.scale(scaleRatio, scaleRatio);
            containerView.draw(canvas);
            canvas.restore();

            File f = SavePhotoUtil.savePhoto(this, bitmapToSave);
            SavePhotoUtil.scanPhotos(f.getAbsolutePath(), this);
            FilterListFactory.showResult(this, f);

        } catch (Throwable t) {
            t.printStackTrace();
            Toast.makeText(this, getResources().getString(ResourceIds.save_failed_new), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The result code is not consulted: request 1244 plus a non-null ImageTempHolder.bitmap is
     * enough. The first photo is replaced, or the list is created if it is empty, then
     * re-rendered, and the static holder is cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1244 && ImageTempHolder.bitmap != null) {
            if (bitmapList != null && bitmapList.size() > 0) {
                bitmapList.set(0, ImageTempHolder.bitmap);
            } else {
                bitmapList = new ArrayList<>();
                bitmapList.add(ImageTempHolder.bitmap);
            }
            renderEffects();
            ImageTempHolder.bitmap = null;
        }
    } @Override
    public void onCompleteClicked() {
        hidePanel();
    }

    @Override
    public void onStyleSelected(TiezhiStyleInfo info) {
        // Assumes the overlay exists, which onCreate's ensureTieZhiView provides.
        tieZhiView.updateStyleInfo(info);
    }

    @Override
    public void onComposeDismiss() {
        if (tieZhiView != null) {
            tieZhiView.clearSelection();
        }
        hidePanel();
    }

    @Override
    public void onLabelInfoChanged(TiezhiItemInfo itemInfo) {
        tieZhiView.updateItemInfo(itemInfo);
    }

    @Override
    public void onProgressTextVisibility(String text, boolean isFinish) {
        // A true flag shows the given text with a fade-in, and false fades it out.
        if (isFinish) {
            showProgressText(text);
        } else {
            hideProgressText();
        }
    }

    @Override
    public void onTextChanged(String font) {
        applyTextFont(font);
    }

    /**
     * Does nothing until the text panel exists. Otherwise the given string becomes a new text item
     * on the overlay, and the panel's font and label controls are synced to that item.
     */
    public final void applyTextFont(String font) {
        if (textView != null) {
            TiezhiTextInfo info = new TiezhiTextInfo();
            info.setText(font);
            tieZhiView.addTextInfo(info, true);
            textView.setFontInfo(info.getFontInfo());
            textView.setLabelInfo(info.getLabelInfo());
        }
    }

    /**
     * If the overlay has no normal text item, a placeholder item is posted. The post runs only
     * after this method returns, by which time openTextPanel has created the text panel, so
     * applyTextFont's null check passes.
     */
    public final void addTextElement() {
        ensureTieZhiView();
        final TiezhiTextInfo info = tieZhiView.getNormalTiezhiTextInfo();

        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    applyTextFont("TAP TO INPUT");
                }
            }
        });
        openTextPanel();
    }
}
