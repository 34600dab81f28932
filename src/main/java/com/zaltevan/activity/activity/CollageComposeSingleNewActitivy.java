/*
 * Runs the editing screen for one photo placed in a puzzle layout. startCollage stores the chosen layout
 * in a static field and passes the image URI as an extra, onCreate wires the views, and a posted
 * loadImage decodes the bitmap off the main thread before applyPuzzleMode sizes and lays out the
 * puzzle. The bottom bar sends actions through onButtonClick to the show* methods; each creates
 * its panel in handleViewContainer on first use, hides the others and animates the panel in by
 * applying showSet, and hideHandles reverses this with hideSet. Bitmaps move to and from the crop
 * and blur screens through the static ImageTempHolder.bitmap, and onActivityResult picks
 * them up by request code. baseBitmap stays unfiltered: runFilterEffect filters a copy of it with
 * composeState's parameters and puts that copy on the current piece.
 */
package com.zaltevan.activity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.ChangeBounds;

import com.bridaren.view.collageview.TcollageImageFilterContainerView;
import com.zaltevan.activity.commonview.collageview.TCollageBottomButtonSingleView;
import com.zaltevan.activity.commonview.collageview.TCollageDrawView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleBGSingleView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleEffectsSingleView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleEffectsView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleLayoutAndRatioSingleView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleTotalContainerView;
import com.zaltevan.activity.commonview.collageview.TCollageKeyboardView;
import com.zaltevan.activity.commonview.collageview.TCollageStickerView;
import com.zaltevan.activity.commonview.collageview.TCollageTextView;
import com.zaltevan.activity.commonview.tiezhiview.TTieZhiComposeView;
import com.raed.drawingview.DrawingView;
import com.xiaopo.flying.puzzle.NormalOriginFitPuzzleView;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.wysaid.nativePort.CGENativeLibrary;

import unnamed.RequestOptions;
import unnamed.EffectParams;
import unnamed.BitmapDecodeFormat;
import unnamed.FrameBitmap;
import unnamed.PuzzlePiece;
import unnamed.CollageListItem;
import unnamed.CommonDialog;
import unnamed.RatioItem;
import unnamed.FilterItem;
import unnamed.FrameBitmapFactory;
import unnamed.TiezhiStyleInfo;
import unnamed.TiezhiItemInfo;
import unnamed.TiezhiInfo;
import unnamed.ViewTransitionWrapper;
import unnamed.ImageLoader;
import unnamed.EventType;
import unnamed.BackgroundItem;
import unnamed.StoreItem;
import unnamed.ErrorReporter;
import unnamed.FilterType;
import unnamed.TransitionUtil;
import unnamed.TiezhiData;
import unnamed.ConstraintSetHelper;
import unnamed.StickerItem;
import unnamed.DiskCacheMode;
import unnamed.TiezhiTextInfo;
import unnamed.FilterListFactory;
import unnamed.ResourceManager;
import unnamed.ImageTempHolder;
import unnamed.AdjustDelegate;
import unnamed.LoadingListener;
import unnamed.SelectedItemHolder;
import unnamed.BaseFilterInfo;
import unnamed.BoolRes;
import unnamed.ActivityFinisher;
import unnamed.ColorIds;
import unnamed.DisplayUtil;
import unnamed.OriginLayout;
import unnamed.ViewIds2;
import unnamed.FilterConfig;
import unnamed.LayoutIds;
import unnamed.BitmapEffects;
import unnamed.ResourceIds;
import unnamed.BrushSettings;

import galdevio.camera.com.adslib.bannerad.BannerHelpr;
import galdevio.camera.com.adslib.screenad.ScreenAdDialogHelpr;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.SavePhotoUtil;
import galdevio.camera.com.commonlib.SystemBar;
import galdevio.camera.com.commonlib.ViewAnimationHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;

// 单个拼图 编辑页面
public class CollageComposeSingleNewActitivy
        extends BaseActivity
        implements TCollageBottomButtonSingleView.SingleButtonListener,
        TCollageHandleLayoutAndRatioSingleView.LayoutRatioListener,
        TCollageHandleEffectsSingleView.EffectsSingleListener,
        TCollageHandleBGSingleView.SingleViewListener,
        LoadingListener,
        TCollageTextView.Listener,
        TCollageKeyboardView.TextSubmitListener,
        TTieZhiComposeView.ComposeHandleListener,
        TCollageDrawView.DrawHost,
        PuzzleView.OnPieceSelectedListener,
        TCollageHandleTotalContainerView.ContainerCallback,
        AdjustDelegate {
    // 选中的图片的 uri
    public String selectedImageUris = null;

    // 选择布局传递过来的拼图样式
    public static FrameBitmap puzzleLayout;

    // 保存滤镜的状态数据
    public FilterConfig composeState = new FilterConfig();

    // 布局的根
    public ConstraintLayout rootLayout;

    // 横幅广告
    public FrameLayout bannerAdContainer;
    // 进度
    public FrameLayout progressContainer;

    /**
     * Top bar. In showSet its bottom is tied to the parent's top, which moves it above the screen
     * while a panel is open.
     */
    public FrameLayout navTopContainer;
    // 底部按钮栏
    public TCollageBottomButtonSingleView bottomButtonView;

    /**
     * Holds the puzzle view plus the sticker overlay and drawing canvas when they are created.
     * layoutPuzzle sets its size and top margin.
     */
    public ConstraintLayout puzzleShowContainer;

    /**
     * Parent of every bottom panel. showSet pins its bottom to the parent's bottom; hideSet keeps
     * its position as inflated.
     */
    public FrameLayout handleViewContainer;

    // 拼图的View
    public NormalOriginFitPuzzleView puzzleView;

    // 状态的设置
    public ConstraintSetHelper showSet = new ConstraintSetHelper();
    /**
     * Both sets are cloned from rootLayout in setupConstraints: showSet is the panel-open layout
     * and hideSet the closed one. setViewVisibility and layoutPuzzle write into both, so either
     * set can be applied without losing visibility or size.
     */
    public ConstraintSetHelper hideSet = new ConstraintSetHelper();

    // 显示操作面板
    public boolean panelOpen = false;

    // 进度文本控件
    public TextView progressTextView;

    // 切换布局的背景
    public TCollageHandleBGSingleView bgHandleView;

    // 布局变化的View，点击会变化单个图片的布局
    public TCollageHandleLayoutAndRatioSingleView layoutRatioView;

    // 显示滤镜
    public TcollageImageFilterContainerView filterView;

    // 调节拼图效果（间距，圆角）
    public TCollageHandleEffectsSingleView effectsView;

    /**
     * Sticker picker panel. Its picks arrive in onItemClicked, which adds them to
     * tieZhiComposeView.
     */
    public TCollageStickerView stickerView;

    /**
     * Text style panel, created by ensureTextView. setTextInfo does nothing until this exists.
     */
    public TCollageTextView textView;

    /**
     * Overlay above the puzzle that holds stickers and text items. saveShareImage draws it onto
     * the exported bitmap with the export scale.
     */
    public TTieZhiComposeView tieZhiComposeView;

    /**
     * Panel of drawing controls. It reaches the canvas through provideDrawingView.
     */
    public TCollageDrawView drawView;

    /**
     * Freehand canvas laid over the puzzle. saveShareImage passes it the export canvas after the
     * stickers are drawn.
     */
    public DrawingView drawingView;

    // 原图模式
    public boolean originalMode = true;

    /**
     * Passed into applyPuzzleMode and stored back. Every call in this class passes the current
     * value, so it stays 0.
     */
    public int currentIndex = 0;

    /**
     * Width over height used by layoutPuzzle when originalMode is false. onRatioClicked sets it
     * from the chosen item, so 16:9 gives about 1.78.
     */
    public float imageRatio = 1;

    /**
     * Unfiltered source image for the piece. It is written by loadImage's worker thread and by
     * results from other screens. Filtering always starts from a copy of it, so filters don't
     * stack.
     */
    public Bitmap baseBitmap = null;

    /**
     * Toggled by onPieceSelected, where tapping the same piece again clears it. startCrop also
     * records the current piece here.
     */
    public PuzzlePiece selectedPiece = null;

    /**
     * Lets only one filter thread run at a time. A runFilterEffect call made while it is set is
     * dropped, not queued.
     */
    public boolean processing = false;

    /**
     * The layout travels in a static field, not in the intent, so a null puzzleBitmap leaves the
     * previously stored layout in place. onCreate falls back to the first factory layout when none
     * is stored. NEW_TASK is needed when starting an activity from a context that is not an
     * activity.
     */
    public static void startCollage(Context context, FrameBitmap puzzleBitmap,
                              String fileName) {
        Intent intent = new Intent(context, CollageComposeSingleNewActitivy.class);
        intent.putExtra("SelectedImageUriStrings", fileName);
        if (puzzleBitmap != null) {
            CollageComposeSingleNewActitivy.puzzleLayout = puzzleBitmap;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Creates a new text item with the given text and adds it to the overlay with the flag true.
     * It then syncs the text panel's font and style pickers to the item. It does nothing unless
     * the text panel exists, and it relies on tieZhiComposeView already existing, which
     * showTextEditing ensures.
     */
    public final void setTextInfo(String title) {
        if (textView != null) {
            TiezhiTextInfo textInfo = new TiezhiTextInfo();
            textInfo.setText(title);

            tieZhiComposeView.addTextInfo(textInfo,true);

            textView.setFontInfo(textInfo.getFontInfo());
            textView.setLabelInfo(textInfo.getLabelInfo());
        }
    }

    /**
     * Creates the background panel once and adds it full-width to the panel container; later calls
     * reuse it. The other ensure* methods follow the same pattern.
     */
    public final void ensureBgView() {

        if (bgHandleView == null) {
            bgHandleView = new TCollageHandleBGSingleView(this);
            bgHandleView.setListener(this);
            ViewGroup.LayoutParams lp =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            handleViewContainer.addView(bgHandleView, lp);
        }
    }

    /**
     * The listener is set before initDrawView runs. showDrawPanel creates drawingView before this
     * panel, so provideDrawingView already has a canvas to return.
     */
    public final void ensureDrawView() {

        if (drawView == null) {
            drawView = new TCollageDrawView(this);
            drawView.setListener(this);
            drawView.initDrawView();

            ViewGroup.LayoutParams lp =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            handleViewContainer.addView(drawView, lp);
        }
    }

    public final void ensureEffectsView() {

        if (effectsView == null) {
            effectsView = new TCollageHandleEffectsSingleView(this);
            effectsView.setListener(this);
            ViewGroup.LayoutParams lp =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            handleViewContainer.addView(effectsView, lp);
        }
    }

    /**
     * When the filter panel is created after the image has loaded, it receives baseBitmap as its
     * render bitmap. If it is created earlier, the render bitmap is not set here.
     */
    public final void ensureFilterView() {
        if (filterView == null) {
            filterView = new TcollageImageFilterContainerView(this);
            filterView.setListener(this);
            ViewGroup.LayoutParams lp =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            handleViewContainer.addView(filterView, lp);
            if(baseBitmap != null){
                filterView.setRenderBmp(baseBitmap);
            }
        }
    }

    /**
     * Unlike the other ensure methods, loadLayouts runs on every call, so the list is reloaded
     * each time the panel opens.
     */
    public final void ensureLayoutView() {

        if (layoutRatioView == null) {
            layoutRatioView = new TCollageHandleLayoutAndRatioSingleView(this);
            layoutRatioView.setOnItemClickListener(this);
            ViewGroup.LayoutParams lp =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            handleViewContainer.addView(layoutRatioView, lp);
        }

        layoutRatioView.loadLayouts();
    }

    public final void ensureStickerView() {

        if (stickerView == null) {
            stickerView = new TCollageStickerView(this);
            stickerView.setTiezhiItemClickListener(this);
            ViewGroup.LayoutParams lp =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            handleViewContainer.addView(stickerView, lp);
        }
    }

    /**
     * Returns true only when this call created the panel, and false if it already existed.
     */
    public final boolean ensureTextView() {

        if (textView == null) {
            textView = new TCollageTextView(this);
            textView.setListener(this);
            ViewGroup.LayoutParams lp =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            handleViewContainer.addView(textView, lp);
            return true;
        }
        return false;
    }

    /**
     * The canvas covers the whole puzzle container, not the panel area. Brush settings are applied
     * once, at creation, with undo and redo on.
     */
    public final void ensureDrawingView() {
        if (drawingView == null) {
            drawingView = new DrawingView(this);
            drawingView.getBrushSettings().setColor(Color.WHITE);
            drawingView.getBrushSettings().setType(BrushSettings.PEN);
            drawingView.getBrushSettings().setSize(0.2f);

            drawingView.setUndoAndRedoEnable(true);

            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            puzzleShowContainer.addView(drawingView, lp);
        }
    }

    /**
     * Adds the overlay once to the puzzle container so items sit over the puzzle. Returns true
     * only on the call that created it.
     */
    public final boolean ensureTieZhiView() {

        if (tieZhiComposeView == null) {
            tieZhiComposeView = new TTieZhiComposeView(this);
            tieZhiComposeView.setComposeHandleLisener(this);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            puzzleShowContainer.addView(tieZhiComposeView, lp);

            return true;
        }
        return false;
    }

    @Override
    public void onLoadEvent(EventType type) {
        type.ordinal();
    }

    /**
     * Shows the progress overlay, then finds the image on a worker thread. A null or empty URI
     * means the bitmap was handed over in ImageTempHolder.tempBitmap; otherwise the URI is decoded
     * at the device's max size.
     */
    public final void loadImage(final String uriString) {

        showProgress();
        puzzleView.clearPieces();

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (uriString == null || uriString.length() <= 0) { // 临时的bitmap 图像，使用之后置空
                    Bitmap tempBitmap = ImageTempHolder.tempBitmap;
                    // With no URI and no handed-over bitmap there is nothing to edit, so the
                    // screen closes.
                    if (tempBitmap == null) {
                        finish();
                        return;
                    }
                    baseBitmap = tempBitmap;
                    ImageTempHolder.tempBitmap = null;
                } else {
                    baseBitmap = decodeBitmap(uriString, BitmapDecodeFormat.PREFER_ARGB_8888);
                    if (baseBitmap == null) {
                        finish();
                        return;
                    }
                }

                // Views may only be changed on the main thread, so the decoded bitmap is applied
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        puzzleView.addPiece(baseBitmap);
                        // Starts in original mode unless the background panel is showing, in which
                        // case fit mode with puzzleLayout is used.
                        if (bgHandleView == null || bgHandleView.getVisibility() != View.VISIBLE) {
                            applyPuzzleMode(true, currentIndex);
                        } else {
                            applyPuzzleMode(false, currentIndex);
                        }
                        hideProgress();
                        // A filter state handed over with the image is adopted once and cleared.
                        // runFilterEffect then applies it, which works because baseBitmap is set
                        // by now.
                        if(ImageTempHolder.tempConfig != null){
                            composeState = ImageTempHolder.tempConfig;
                            ImageTempHolder.tempConfig = null;
                            runFilterEffect();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reacts only when a text item is selected while a panel is open and the text panel is
     * visible. The panel is closed and the keyboard opens 300 ms later with that item's text.
     */
    @Override
    public void onItemSelected(TiezhiInfo item, boolean selected) {
        if(selected && panelOpen){
            if(item instanceof TiezhiTextInfo && textView != null && textView.getVisibility() == View.VISIBLE){
                // 直接打开键盘 并把当前的文字传过去
                hideHandles();
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openKeyboard(((TiezhiTextInfo) item).getText());
                    }
                },300);
            }
        }
    }

    /**
     * Asks the image loader for a bitmap in the requested format, scaled to at most the device max
     * size, with every variant cached on disk. future.get blocks until it is ready, so both
     * callers run this on worker threads. Any failure is printed and returns null.
     */
    public final Bitmap decodeBitmap(String imageUri, BitmapDecodeFormat decodeConfig) {
        int maxSize = ImageTempHolder.getMaxSize(this);
        RequestOptions requestOptions =
                new RequestOptions().format(decodeConfig)
                        .override(maxSize)
                        .diskCacheStrategy(DiskCacheMode.ALL)
                        .build();
        Future<Bitmap> future =
                ImageLoader.with(this)
                        .asBitmap()
                        .load(imageUri)
                        .apply(requestOptions)
                        .submit();
        try {
            return future.get();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Needs a current piece. It records that piece, hands baseBitmap to the crop screen through
     * ImageTempHolder and uses request code 1230, which onActivityResult matches to put the
     * cropped bitmap back.
     */
    public void startCrop() {
        if ( puzzleView == null || puzzleView.getCurrentPiece() == null) {
            return;
        }
        selectedPiece = puzzleView.getCurrentPiece();
        ImageTempHolder.bitmap = baseBitmap;
        Intent intent = new Intent(this, ImageCropActivity.class);
        startActivityForResult(intent, 1230);
        // 关闭动画
        overridePendingTransition(0, 0);
    }

    @Override
    public FilterConfig getFilterConfig() {
        return composeState;
    }

    // 滤镜执行
    public final void runFilterEffect() {
        if (processing) {
            return;
        }
        processing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The piece id is captured at the start, so the result goes to the piece that
                    // was current then, even if the selection changes while filtering.
                    final int pieceId = puzzleView.getCurrentPiece().getPieceId();
                    final String imageUri = selectedImageUris;
                    final String filterParams = composeState.buildConfig();
                    if (baseBitmap == null) {
                        baseBitmap = decodeBitmap(imageUri, BitmapDecodeFormat.PREFER_ARGB_8888);
                    }
                    // Copying leaves baseBitmap unchanged, so each run starts from the original
                    // rather than from the last filtered result.
                    final Bitmap filterBmp = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    // 滤镜结果直接写回 filterBmp
                    CGENativeLibrary.filterImage_MultipleEffectsWriteBack(filterBmp, filterParams, 1.0f);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            puzzleView.replace(filterBmp,pieceId);
                        }
                    });
                } catch (Throwable e) {
                }
                processing = false;
            }
        }).start();
    }

    public void hideProgress() {

        setViewVisibility(progressContainer, View.GONE);
    }

    public final void hideProgressText() {

        ViewAnimationHelpr.hiddenViewWithAlpha(progressTextView);
    }

    /**
     * Hides every panel that has been created and skips those never made. It leaves drawingView,
     * the overlay and panelOpen as they are.
     */
    public final void hideAllPanels() {
        if (effectsView != null) {
            setViewVisibility(effectsView, View.GONE);
        }
        if (bgHandleView != null) {
            setViewVisibility(bgHandleView, View.GONE);
        }

        if (layoutRatioView != null) {
            setViewVisibility(layoutRatioView, View.GONE);
        }

        if (stickerView != null) {
            setViewVisibility(stickerView, View.GONE);
        }

        if (textView != null) {
            setViewVisibility(textView, View.GONE);
        }

        if (drawView != null) {
            setViewVisibility(drawView, View.GONE);
        }

        if (filterView != null) {
            setViewVisibility(filterView, View.GONE);
        }
    }

    // 隐藏操作面板
    public final void hideHandles() {
        // setViewVisibility writes visibility into both sets, so applying hideSet moves the panel
        // container back without changing which panel is visible.
        panelOpen = false;
        hideSet.applyTo(rootLayout);
        ChangeBounds transition = new ChangeBounds();
        TransitionUtil.beginTransition(new ViewTransitionWrapper(rootLayout), transition);
    }

    /**
     * Needs the overlay, which showTextPanel creates before the text panel can appear.
     */
    @Override
    public void onLabelInfoChanged(TiezhiItemInfo style) {
        tieZhiComposeView.updateItemInfo(style);
    }

    /**
     * Must run after setContentView, because both sets copy rootLayout's current constraints. In
     * showSet the panel container is released from its top and tied to the parent's bottom, and
     * the top bar moves out above the screen. hideSet keeps the layout as inflated.
     */
    public final void setupConstraints() {
        hideSet.cloneFrom(rootLayout);
        showSet.cloneFrom(rootLayout);
        // 边的取值：3 = TOP，4 = BOTTOM；0 = PARENT_ID
        showSet.clear(ViewIds2.handleviewcontainer, 3);
        showSet.connect(
                ViewIds2.handleviewcontainer,
                4,
                0,
                4,
                0);
        {
            showSet.clear(ViewIds2.nav_top, 3);
            showSet.connect(
                    ViewIds2.nav_top,
                    4,
                    0,
                    3,
                    0);

        }
    }

    /**
     * Scales the export so its larger side matches the device max size. With a max of 2048 and a
     * 1000×800 view, sx is 2.048 and sy is 2.56, so 2.048 is used for both axes. The bitmap from
     * puzzleView.createBitmap(sx) is the canvas target for the overlay, drawn with the same factor, and then
     * for drawingView. The result is saved and shared, and failures are reported instead of
     * thrown.
     */
    public final void saveShareImage() {
        float maxSize = ImageTempHolder.getMaxSize(this);
        float sx = maxSize / puzzleView.getWidth();
        float sy = maxSize / puzzleView.getHeight();

        sx = Math.min(sx, sy);

        Bitmap resultBitmap;
        try {
            resultBitmap = puzzleView.createBitmap(sx);
            Canvas canvas = new Canvas(resultBitmap);
            if (tieZhiComposeView != null) {
                tieZhiComposeView.drawToCanvas(canvas, sx);
            }
            if (drawingView != null) {
                drawingView.drawToCanvas(canvas);
            }

            File photoFile = SavePhotoUtil.savePhoto(this, resultBitmap, true, null);
            shareFile(photoFile);
        } catch (Throwable e) {
            ErrorReporter.report(e);
            Toast.makeText(this, getResources().getString(ResourceIds.save_failed_new), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty text is ignored. Otherwise the selected text item's style gets the new text and is
     * pushed back to the overlay, and the text panel reopens 500 ms later. If no text item is
     * selected, nothing changes.
     */
    @Override
    public void onTextSubmitted(String text) {

        if (TextUtils.isEmpty(text)) {
            return;
        }

        TiezhiTextInfo item = tieZhiComposeView.getSelectedTextInfo();
        if (item != null) {
            TiezhiItemInfo ti = item.getLabelInfo();
            ti.text = text;
            tieZhiComposeView.updateItemInfo(ti);
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTextPanel();
                }
            }, 500);
        }
    }

    @Override
    public void onCompleteClicked() {
        hideHandles();
    }

    public final void shareFile(File photoFile) {
        FilterListFactory.share(this, photoFile);
    }

    /**
     * Hides all panels first, then compares the action case-insensitively with localized resource
     * strings, so matching follows the current language's labels. The first match wins, and an
     * unknown action only hides panels. filter_new and edit_new both open the filter panel, using
     * the action as the tab title.
     */
    @Override
    public void onButtonClick(String action) {

        hideAllPanels();

        if (action.equalsIgnoreCase(getResources().getString(ResourceIds.fit))) {
            applyPuzzleMode(false, currentIndex);
        } else if (action.equalsIgnoreCase(getResources().getString(ResourceIds.original))) {
            applyPuzzleMode(true, currentIndex);
        } else if (action.equalsIgnoreCase(getResources().getString(ResourceIds.ratio))) {
            showLayoutPanel(true);
        }  else if (action.equalsIgnoreCase(getResources().getString(ResourceIds.layout))) {
            showLayoutPanel(false);
        }  else if
        (action.equalsIgnoreCase(getResources().getString(ResourceIds.collage_bg))) {
            showBgPanel();
        }  else if
        (action.equalsIgnoreCase(getResources().getString(ResourceIds.sticker))) {
            showStickerPanel();
        }  else if
        (action.equalsIgnoreCase(getResources().getString(ResourceIds.text))) {
            showTextEditing();
        }  else if
        (action.equalsIgnoreCase(getResources().getString(ResourceIds.filter_new))) {
            showFilterPanel(action);
        } else if
        (action.equalsIgnoreCase(getResources().getString(ResourceIds.draw))) {
            showDrawPanel();
        } else if (action.equalsIgnoreCase(getResources().getString(ResourceIds.effect))) {
            showEffectsPanel();
        } else if (action.equalsIgnoreCase(getResources().getString(ResourceIds.add))) {
            onAddPhoto(1299);
        } else if (action.equalsIgnoreCase(getResources().getString(ResourceIds.crop))) {
            startCrop();
        } else if (action.equalsIgnoreCase(getResources().getString(ResourceIds.edit_new))) {
            showFilterPanel(action);
        } else if
        (action.equalsIgnoreCase(getResources().getString(ResourceIds.Mosaic))) {
            ImageTempHolder.tempBitmap = baseBitmap;
        } else if
        (action.equalsIgnoreCase(getResources().getString(ResourceIds.draw2))) {
            ImageTempHolder.tempBitmap = baseBitmap;
        } else if
        (action.equalsIgnoreCase(getResources().getString(ResourceIds.blur_new))) {
            ImageTempHolder.bitmap = baseBitmap;
            CircleFocusActionActivity.launch(this, 1599);
        }
    }

    // 仅仅调整并布局拼图，不添加用户拼图
    public final void layoutPuzzle() {
        try {
            ArrayList<PuzzlePiece> pieceList = puzzleView.getAllPiece();
            int showTopMargin = 0;
            Bitmap bitmap = pieceList.get(0).getBitmap();

            // 上下左右间距
            int margin = DisplayUtil.dpToPx(this, 8.0f);

            // 根布局的高度
            int rootHight = rootLayout.getHeight();
            if (rootHight == 0) {
                DisplayUtil.waitForLayout(this);
                rootHight = DisplayUtil.getScreenHeight(this);
            }

            // 横幅广告的高度
            int bannerHeight = bannerAdContainer.getHeight();
            if (bannerHeight == 0) {
                // Until the banner has been measured, a visible banner counts as 50 and a hidden
                // one as 0.
                bannerHeight = bannerAdContainer.getVisibility() == View.VISIBLE ? 50 : 0;
            }

            int bottomMenuHeight = bottomButtonView.getHeight();
            if (bottomMenuHeight == 0) {
                bottomMenuHeight = DisplayUtil.dpToPx(this, 60.0f);
            }

            // Example at density 3: root 2000, top bar 50 dp = 150, margins 2 × 24 = 48, bottom
            // bar 180, banner 150 gives 2000 − 150 − 48 − 180 − 150 = 1472.
            int availableHeight = rootHight // 根节点高度
                    - DisplayUtil.dpToPx(this, 50.0f) // 上次导航的高度
                    - margin * 2 // 上下间距
                    - bottomMenuHeight // 底部 按钮区域 高度
                    - bannerHeight; // 横幅广告的高度
            // 拼图的宽度就是屏幕的宽度
            int imgWidth = DisplayUtil.getScreenWidth(this) - margin * 2;
            float candidateWidth = imgWidth;
            float candidateHeight = availableHeight;

            // 计算默认显示的宽高
            float displayRatio = candidateWidth / candidateHeight;
            // 计算候选的宽高
            float ratio = originalMode ? (bitmap.getWidth() / (float) bitmap.getHeight()) : imageRatio;
            int heightScaledWidth = (int) (candidateHeight * ratio);
            int imgHeight;
            // Example with a 1080 screen: the candidate 1032×1472 gives displayRatio ≈ 0.70. A 4:3
            // image (1.33) is wider, so the width stays 1032 and the height becomes 774. A 9:16
            // image (0.5625) is taller, so the height is 1472 and the width 828.
            if (ratio > displayRatio) {// 按宽度放大
                imgHeight = (int) (candidateWidth / ratio);
            } else {// 按高度放大
                imgWidth = heightScaledWidth;
                imgHeight = availableHeight;
            }

            // Centers the puzzle in the free height: (1472 − 774) / 2 = 349.
            int topPadding = (availableHeight - imgHeight) / 2;

            hideSet.constrainHeight(ViewIds2.puzzleCollageShowContainer, imgHeight);
            hideSet.constrainWidth(ViewIds2.puzzleCollageShowContainer, imgWidth);

            // 3 = TOP
            hideSet.setMargin(
                    ViewIds2.puzzleCollageShowContainer,
                    3,
                    topPadding + margin);

            {
                showSet.constrainHeight(
                        ViewIds2.puzzleCollageShowContainer, imgHeight);
                showSet.constrainWidth(
                        ViewIds2.puzzleCollageShowContainer, imgWidth);

                // In the open layout, a fixed 220 dp replaces the top bar and bottom bar heights.
                // A negative result, when the image is too tall, leaves the extra margin at 0
                // instead of pulling the puzzle upward.
                int t = (rootHight // 根节点高度
                        - DisplayUtil.dpToPx(this, 220.0f) // 导航与操作面板的高度
                        - bannerHeight // 横幅广告的高度
                        - margin * 2 // 上下间距
                        - imgHeight) / 2;
                if (t >= 0) showTopMargin = t;

                showSet.setMargin(
                        ViewIds2.puzzleCollageShowContainer, 3,
                        margin + showTopMargin);
            }

            // The live params get the same size. Their top margin is the centering offset alone,
            // without the 8 dp margin the sets add.
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) puzzleShowContainer.getLayoutParams();
            lp.height = imgHeight;
            lp.width = imgWidth;
            if (panelOpen) {
                showSet.applyTo(rootLayout);
                lp.topMargin = showTopMargin;
            } else {
                hideSet.applyTo(rootLayout);
                lp.topMargin = topPadding;
            }
            puzzleShowContainer.requestLayout();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void backBtnClicked(View v) {
        ActivityFinisher.finishActivity(this);
    }

    // 当布局，比例选择完成触发
    @Override
    public void onLayoutItemSelected(FrameBitmap puzzleBitmap, int position) {
        if (puzzleBitmap == null) {
            hideHandles();
        } else {

            if (puzzleBitmap != puzzleLayout) {
                puzzleLayout = puzzleBitmap;
                puzzleView.setPuzzleLayout(puzzleBitmap);
            }
        }
    }

    /**
     * Only a checked flag reruns the filter; unchecking leaves the current result in place.
     */
    @Override
    public void onFilterConfigChanged(boolean checked) {
        if(checked){
            runFilterEffect();
        }
    }

    /**
     * Records the visibility in both constraint sets as well as on the view, so applying either
     * set later keeps it.
     */
    public final void setViewVisibility(View v, int visibility) {
        v.setVisibility(visibility);
        showSet.setVisibility(v.getId(), visibility);
        hideSet.setVisibility(v.getId(), visibility);
    }

    //拼图模式 ，原始还是其他
    public final void applyPuzzleMode(boolean originMode, int index) {

        currentIndex = index;
        originalMode = originMode;
        layoutPuzzle();
        puzzleView.setTouchEnable(!originMode);
        if (originMode) {
            puzzleView.setPuzzleLayout(new OriginLayout(0));
        } else {
            puzzleView.setPuzzleLayout(puzzleLayout);
        }
        puzzleView.setPiecePaddingDp(originMode ? 0 : 6);
        puzzleView.setPieceRadian(0);
        puzzleView.setFrameSizeDp(0);
        bottomButtonView.setIsOriginView(originMode);
    }

    @Override
    public DrawingView provideDrawingView() {
        return drawingView;
    }

    // 拼图中的一片 选择的回调
    @Override
    public void onPieceSelected(PuzzlePiece piece, int position) {
        if (piece == null || selectedPiece == piece) {
            selectedPiece = null;
        } else {
            selectedPiece = piece;
        }
    }

    /**
     * ensureBgView runs before hideAllPanels, so a newly created panel is hidden with the rest and
     * then shown. Backgrounds are reloaded on every opening.
     */
    public final void showBgPanel() {
        ensureBgView();
        hideAllPanels();
        setViewVisibility(bgHandleView, View.VISIBLE);
        bgHandleView.loadBackgrounds(true);
        showPanelTransition();
    }

    /**
     * A null item closes the panel. An item with a bitmap goes straight to the puzzle view with
     * its tiled flag. An item without one asks for a blurred background made from the piece being
     * handled, or from the first piece when none is handled.
     */
    @Override
    public void onItemSelected(BackgroundItem bgItem) {
        if(bgItem == null){
            hideHandles();
        } else {
            Bitmap bitmap = bgItem.getBitmap();
            if(bitmap != null) {
                puzzleView.setBgBitmap(bitmap, bgItem.tiled);
            } else { // 模糊处理
                PuzzlePiece piece = puzzleView.getHandlingPiece();
                if(piece == null){
                    if(puzzleView.getAllPiece().size()>0) {
                        piece = puzzleView.getAllPiece().get(0);
                    }
                }
                if(piece != null){
                    final Bitmap pieceBitmap = piece.getBitmap();
                    // The blur runs off the main thread and posts its result back; failures are
                    // only printed. EffectParams carries radius 40 and the size of a 150×150
                    // scaled copy.
                    Thread th = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int width = 150;
                                int height = 150;
                                Bitmap bitmap = Bitmap.createScaledBitmap(pieceBitmap,width,height,false);
                                EffectParams p = new EffectParams();
                                p.radius = 40;
                                p.width = bitmap.getWidth();
                                p.height = bitmap.getHeight();
                                final Bitmap result = BitmapEffects.apply(CollageComposeSingleNewActitivy.this,bitmap,p);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        puzzleView.setBgBitmap(result, false);
                                    }
                                });
                            } catch (Throwable e){
                                e.printStackTrace();
                            }
                        }
                    });
                    th.start();
                }

            }
        }
    }

    @Override
    public PuzzleView getPuzzleView() {
        return puzzleView;
    }

    /**
     * The canvas is created before the controls, then shown, marked selected and raised above the
     * overlay in the puzzle container so strokes land on top.
     */
    public final void showDrawPanel() {
        ensureDrawingView();
        ensureDrawView();

        hideAllPanels();
        setViewVisibility(drawingView, View.VISIBLE);
        drawingView.setSelected(true);
        drawingView.bringToFront();

        setViewVisibility(drawView, View.VISIBLE);
        showPanelTransition();
    }

    /**
     * Slider values become dp sizes: corner and spacing are multiplied by 40 and edge by 30, so
     * 0.5 gives a 20 dp corner. Effect_None closes the panel.
     */
    @Override
    public void onEffectChanged(float value, TCollageHandleEffectsView.EffectType effectType) {
        if (effectType == TCollageHandleEffectsView.EffectType.Effect_None) {
            hideHandles();
        } else if (effectType == TCollageHandleEffectsView.EffectType.Effect_Corner) {
            puzzleView.setPieceRadianDp((int) (value * 40));
        } else if (effectType == TCollageHandleEffectsView.EffectType.Effect_Edge) {
            puzzleView.setFrameSizeDp((int) (value * 30));
        } else if (effectType == TCollageHandleEffectsView.EffectType.Effect_Space) {
            puzzleView.setPiecePaddingDp((int) (value * 40));
        }
    }

    /**
     * Divides by the same factors to put the sliders back at the current values; for example, 12
     * dp padding shows as 0.3. The values are passed in the order padding, frame, radius.
     */
    public final void showEffectsPanel() {
        ensureEffectsView();
        hideAllPanels();
        setViewVisibility(effectsView, View.VISIBLE);
        effectsView.setSliderValues(
                puzzleView.getPiecePaddingDp() / 40.0f,
                puzzleView.getFrameSizeDp() / 30.0f,
                puzzleView.getPieceRadianDp() / 40.0f);
        showPanelTransition();
    }

    @Override
    public void onTextChanged(String title) {
        setTextInfo(title);
    }

    public void onAddPhoto(int requestCode){

    }

    /**
     * Does nothing while panelOpen is set, so any open panel must be closed first.
     */
    public final void showStickerPanel() {
        if (panelOpen) return;
        ensureStickerView();
        ensureTieZhiView();

        hideAllPanels();
        setViewVisibility(stickerView, View.VISIBLE);
        stickerView.loadStickers();
        showPanelTransition();
    }

    /**
     * Has the same open-panel guard. The overlay is created too, so new text items have a place to
     * go.
     */
    public final void showTextPanel() {
        if (panelOpen) return;
        ensureTextView();
        ensureTieZhiView();
        hideAllPanels();
        setViewVisibility(textView, View.VISIBLE);
        showPanelTransition();
    }

    /**
     * Deselects the drawing canvas before closing the panel.
     */
    @Override
    public void onDownClick() {
        if (drawingView != null) {
            drawingView.setSelected(false);
        }
        hideHandles();
    }

    public void showProgress() {

        setViewVisibility(progressContainer, View.VISIBLE);
    }

    public final void showProgressText(String text) {

        progressTextView.setText(text);
        ViewAnimationHelpr.showViewWithAlpha(progressTextView);
    }

    /**
     * Raises the panel container above the puzzle area, applies the open layout and animates the
     * change. panelOpen is set so that back press and the show* guards see the open state.
     */
    public final void showPanelTransition() {
        handleViewContainer.bringToFront();
        showSet.applyTo(rootLayout);
        panelOpen = true;
        ChangeBounds transition = new ChangeBounds();
        TransitionUtil.beginTransition(new ViewTransitionWrapper(rootLayout), transition);
    }

    /**
     * The keyboard view reports submitted text through onTextSubmitted. The dialog builder is set
     * to be cancelable, to close on an outside touch and to have no dim.
     */
    public void openKeyboard(String text) {
        // 开始文本编辑
        TCollageKeyboardView view = new TCollageKeyboardView(this);
        view.setCurrentText(text);
        view.setListener(this);

        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        // 点击 非弹出框区域，可关闭弹出框
        builder.setCancelable(Boolean.TRUE);
        builder.setCanceledOnTouchOutside(Boolean.TRUE);
        // 去掉半透明遮罩层
        builder.setDimBackground(Boolean.FALSE);
        builder.setView(view);
        view.show();
    }

    /**
     * A 3:4 item gives imageRatio 0.75. layoutPuzzle then resizes the container, though the ratio
     * only applies outside original mode.
     */
    @Override
    public void onRatioClicked(RatioItem ratioItem, int position) {
        // 更新拼图的布局适配的尺寸大小
        imageRatio = ratioItem.ratioWidth / (float) ratioItem.ratioHeight;
        layoutPuzzle();
    }

    /**
     * One panel serves both the ratio list and the layout list; the flag chooses which it shows.
     */
    public final void showLayoutPanel(boolean isRatioPanel) {
        ensureLayoutView();
        hideAllPanels();
        setViewVisibility(layoutRatioView, View.VISIBLE);
        layoutRatioView.setIsRatioView(isRatioPanel);
        showPanelTransition();
    }

    /**
     * The title selects the tab, so the filter, edit, light leak and dust labels all open this
     * same panel.
     */
    public final void showFilterPanel(String title) {
        ensureFilterView();
        hideAllPanels();
        setViewVisibility(filterView, View.VISIBLE);
        filterView.selectTitleByName(title);
        showPanelTransition();
    }


    /**
     * Results come back through ImageTempHolder.bitmap (tempBitmap for 1499), not the intent, and the result code is
     * not checked. When a bitmap is waiting and a piece is current, the bitmap becomes baseBitmap,
     * replaces that piece's image and is filtered again. The holder is then cleared so the bitmap
     * is not picked up twice. Code 1734 only reapplies the pending selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1734:
                applyPendingState();
                break;
            case 1230:
                if (ImageTempHolder.bitmap != null && puzzleView.getCurrentPiece() != null) {
                    baseBitmap = ImageTempHolder.bitmap;
                    puzzleView.replace(baseBitmap,puzzleView.getCurrentPiece().getPieceId());
                    // Only the crop result reruns applyPuzzleMode, which lays out the container
                    // again for the new bitmap's size.
                    applyPuzzleMode(originalMode, currentIndex);
                    runFilterEffect();
                    ImageTempHolder.bitmap = null;
                }
                break;
            case 1499:
                if (ImageTempHolder.tempBitmap != null && puzzleView.getCurrentPiece() != null) {
                    baseBitmap = ImageTempHolder.tempBitmap;
                    puzzleView.replace(baseBitmap,puzzleView.getCurrentPiece().getPieceId());
                    runFilterEffect();
                    ImageTempHolder.tempBitmap = null;
                }
                break;
            case 1599:
                if (ImageTempHolder.bitmap != null && puzzleView.getCurrentPiece() != null) {
                    baseBitmap = ImageTempHolder.bitmap;
                    puzzleView.replace(baseBitmap,puzzleView.getCurrentPiece().getPieceId());
                    runFilterEffect();
                    ImageTempHolder.bitmap = null;
                }
                break;
        }
    }

    /**
     * Back closes an open panel first; it leaves the screen only when no panel is open.
     */
    @Override
    public void onBackPressed() {
        if (panelOpen) {
            hideHandles();
        } else {
            backBtnClicked(null);
        }
    }

    /**
     * A URI from saved state takes precedence over the intent extra. The screen needs either a URI
     * or a handed-over bitmap, and otherwise closes at once. The image load is posted to
     * puzzleView's queue, so it runs after onCreate returns and the view is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.currentTimeMillis();
        // Registers this activity in a static holder; onDestroy clears it.
        SelectedItemHolder.activity = this;
        setContentView(LayoutIds.activity_collage_compose_single_new
        );

        try {
            // 修改导航栏背景,不支持的这里不会崩溃
            SystemBar.setNavigationBarColor(this,
                    this.getResources().getColor(ColorIds.collage_bgcolor));
            // 修改状态栏颜色和字体
            SystemBar.setStatusBarColor(this,
                    this.getResources().getColor(ColorIds.collage_bgcolor));
            SystemBar.setStatusBarDarkFont(this,
                    this.getResources().getBoolean(BoolRes.collage_darkfont));

        } catch (Throwable e) {
            e.printStackTrace();
        }


        if (savedInstanceState != null) {
            selectedImageUris = savedInstanceState.getString("SelectedImageUriStrings");
        }
        if (selectedImageUris == null && getIntent() != null) {
            selectedImageUris = getIntent().getStringExtra("SelectedImageUriStrings");
        }

        if (selectedImageUris == null && ImageTempHolder.tempBitmap == null) {
            finish();
            return;
        }

        List<FrameBitmap> layouts = FrameBitmapFactory.getFrameBitmaps();

        if (puzzleLayout == null) {
            puzzleLayout = layouts.get(0);
        }

        rootLayout = findViewById(ViewIds2.constraintLayout);

        bannerAdContainer = findViewById(ViewIds2.bannerAdContainer);
        progressContainer = findViewById(ViewIds2.progressbarcontainer);

        navTopContainer = findViewById(ViewIds2.nav_top);

        bottomButtonView = findViewById(ViewIds2.collagebuttoncontainer);
        puzzleShowContainer = findViewById(ViewIds2.puzzleCollageShowContainer);

        handleViewContainer = findViewById(ViewIds2.handleviewcontainer);
        // 主要的组件
        puzzleView = findViewById(ViewIds2.puzzlecollageview);
        // 提示文本框
        progressTextView = findViewById(ViewIds2.showProgressTextView);

        puzzleView.setOnPieceSelectedListener(this);
        puzzleView.setNeedDrawLine(false);
        puzzleView.setNeedDrawOuterLine(false);
        puzzleView.setLineColor(Color.BLACK);
        puzzleView.setSelectedLineColor(Color.parseColor("#FF487BF9"));
        puzzleView.setHandleBarColor(Color.parseColor("#FF487BF9"));
        puzzleView.setPiecePaddingDp(2);
        puzzleView.setAnimateDuration(300);
        puzzleView.setPuzzleLayout(puzzleLayout);
        bottomButtonView.setListener(this);
        // Runs after the views are found and configured, so both sets clone the inflated
        // constraints.
        setupConstraints();
        puzzleView.post(new Runnable() {
            @Override
            public void run() {
                loadImage(selectedImageUris);
            }
        });
        // Users who have bought everything get no banner. Hiding it through setViewVisibility
        // keeps it hidden in both constraint sets, and layoutPuzzle then counts its height as 0.
        if (PurchaseHelpr.hasAllBuy(this)) {
            setViewVisibility(bannerAdContainer, View.GONE);
        }
    }

    /**
     * Clears the static layout and the activity holder so the next launch doesn't reuse this
     * screen's layout. Errors during cleanup are ignored.
     */
    @Override
    public void onDestroy() {
        ScreenAdDialogHelpr.instance.showScreenAdHasShowNew(this);
        super.onDestroy();
        try {
            ResourceManager.getInstance().release();
            if (puzzleView != null) {
                puzzleView.clearPieces();
            }
            puzzleLayout = null;
            SelectedItemHolder.activity = null;
        } catch (Throwable e) {}
    }

    /**
     * Loads banner ads on every resume unless everything is purchased, then applies any item
     * chosen on another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PurchaseHelpr.hasAllBuy(this) == false) {
            BannerHelpr.instance().initAds(this);
            BannerHelpr.instance().loadAds(this, bannerAdContainer);
        }

        applyPendingState();
    }

    /**
     * Opens the panel that matches the item left in SelectedItemHolder.selectedItem. Store items
     * open backgrounds, filter items open the tab for their type, stickers open the sticker panel,
     * and text styles start text editing and clear the holder. With nothing pending, only the
     * first resume opens the sticker panel, and only if no panel is open.
     */
    public final void applyPendingState() {
        CollageListItem pendingItem = SelectedItemHolder.selectedItem;
        if(pendingItem instanceof StoreItem){
            showBgPanel();
        } else if(pendingItem instanceof FilterItem){
            FilterItem fItem = (FilterItem) pendingItem;
            if(fItem.filterType == FilterType.FILTER_LOOKUP){// 滤镜栏目
                showFilterPanel(getResources().getString(ResourceIds.filter_new));
            } else if(fItem.filterType == FilterType.LightLeak){
                showFilterPanel(getResources().getString(ResourceIds.LIGHT_LEAK));
            } else if(fItem.filterType == FilterType.Grain){
                showFilterPanel(getResources().getString(ResourceIds.DUST));
            }
        } else if(pendingItem instanceof StickerItem){
            showStickerPanel();
        } else if (pendingItem instanceof TiezhiStyleInfo) {
            hideAllPanels();
            showTextEditing();
            SelectedItemHolder.selectedItem = null;
        } else if(!panelOpen && firstResume) {
            showStickerPanel();
        }
        firstResume = false;
    }

    /**
     * True until applyPendingState first runs, which is what limits the default sticker panel to
     * the first resume.
     */
    public boolean firstResume = true;

    /**
     * Uses the selected item's own text and opens the keyboard 400 ms after closing the panel.
     * Nothing happens if no text item is selected.
     */
    @Override
    public void onTieZhiEdit(String text) {
        TiezhiTextInfo item = tieZhiComposeView.getSelectedTextInfo();
        if (item != null) {
            // 直接打开键盘 并把当前的文字传过去
            hideHandles();
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openKeyboard(item.getText());
                }
            }, 400);
        }
    }

    /**
     * Shows or fades the floating progress text, e.g. the value a filter panel slider is at.
     */
    @Override
    public void onProgressTextVisibility(String text, boolean isShow) {
        if (isShow) {
            showProgressText(text);
        } else {
            hideProgressText();
        }
    }

    /**
     * Reads the default text item before the panel opens. The posted check runs after this method
     * returns, when showTextPanel has already created the text panel, so setTextInfo can add a
     * placeholder item if none exists.
     */
    public final void showTextEditing() {

        ensureTieZhiView();
        TiezhiTextInfo textInfo = tieZhiComposeView.getNormalTiezhiTextInfo();
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (textInfo == null) {
                    setTextInfo("TAP TO INPUT");
                }
            }
        });
        showTextPanel();
    }

    @Override
    public Object getExtraData() {
        return null;
    }

    @Override
    public void onFilterInfoSelected(BaseFilterInfo filterInfo) {

    }

    public void saveShareBtnClicked(View v) {
        saveShareImage();
    }

    @Override
    public void onStyleSelected(TiezhiStyleInfo item) {
        tieZhiComposeView.updateStyleInfo(item);
    }

    @Override
    public ArrayList<FilterConfig> getFilterConfigList() {
        return null;
    }

    /**
     * A null pick clears the selection and closes the panel; otherwise the sticker is added to the
     * overlay. Does nothing if the overlay was never created.
     */
    @Override
    public void onItemClicked(TiezhiData data, int position) {
        if (tieZhiComposeView != null) {

            if (data == null) {
                tieZhiComposeView.clearSelection();
                hideHandles();
            } else {
                tieZhiComposeView.addTiezhi(data);
            }
        }
    }

    /**
     * Clears the overlay selection when the overlay exists, and closes the panel in every case.
     */
    @Override
    public void onComposeDismiss() {
        if (tieZhiComposeView != null) {
            tieZhiComposeView.clearSelection();
        }
        hideHandles();
    }

}
