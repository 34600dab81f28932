/*
 * Hosts a photo collage editor. It takes a list of image URIs, lays them into a NormalPuzzleView
 * using a layout chosen for the photo count, and lets the user add stickers, text, freehand
 * drawing, filters, backgrounds, effects and aspect ratios before saving one composite bitmap.
 * Images are decoded on plain worker threads through ImageLoader and handed back to the puzzle
 * view with runOnUiThread. Tool panels are built lazily inside the bottom handle container and
 * shown one at a time. Opening or closing a panel swaps the root ConstraintLayout between an
 * expanded and a collapsed constraint snapshot under a ChangeBounds transition. selectedImageUris
 * and pieceInfos are parallel lists indexed by each piece's photo index, while the static
 * selectedLayout and SelectedItemHolder carry state in from other screens and are reset in
 * onDestroy.
 */
package com.zaltevan.activity.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.ChangeBounds;

import com.bridaren.view.collageview.TcollageImageFilterContainerView;
import com.zaltevan.activity.commonview.collageview.TCollageBottomButtonView;
import com.zaltevan.activity.commonview.collageview.TCollageDrawView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleBGView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleEffectsView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleLayoutAndRatioView;
import com.zaltevan.activity.commonview.collageview.TCollageHandleTotalContainerView;
import com.zaltevan.activity.commonview.collageview.TCollageKeyboardView;
import com.zaltevan.activity.commonview.collageview.TCollageStickerView;
import com.zaltevan.activity.commonview.collageview.TCollageTextView;
import com.zaltevan.activity.commonview.tiezhiview.TTieZhiComposeView;
import com.lorsatec.comlib.view.NewImageTextButton;
import com.raed.drawingview.DrawingView;
import com.xiaopo.flying.puzzle.NormalPuzzleView;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.yarolegovich.mp.io.MaterialPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.wysaid.nativePort.CGENativeLibrary;

import unnamed.ImageRequestOptions;
import unnamed.BlurOptions;
import unnamed.BitmapDecodeFormat;
import unnamed.FrameBitmap;
import unnamed.CollagePiece;
import unnamed.CollageListItem;
import unnamed.CommonDialog;
import unnamed.DensityUtils;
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
import unnamed.ExceptionLogger;
import unnamed.ViewAnimationBuilder;
import unnamed.TransitionUtil;
import unnamed.TiezhiData;
import unnamed.ConstraintSetHelper;
import unnamed.StickerItem;
import unnamed.AnimationStopListener;
import unnamed.DiskCacheMode;
import unnamed.TiezhiTextInfo;
import unnamed.ViewAnimator;
import unnamed.FilterListFactory;
import unnamed.ResourceCache;
import unnamed.ImageTempHolder;
import unnamed.AdjustDelegate;
import unnamed.LoadingListener;
import unnamed.SelectedItemHolder;
import unnamed.BaseFilterInfo;
import unnamed.BoolRes;
import unnamed.ErrorReporter;
import unnamed.ActivityFinisher;
import unnamed.ColorIds;
import unnamed.DisplayUtil;
import unnamed.ViewIds2;
import unnamed.FilterConfig;
import unnamed.LayoutIds;
import unnamed.BlurUtil;
import unnamed.ResourceIds;
import unnamed.BrushSettings;

import galdevio.camera.com.adslib.bannerad.BannerHelpr;
import galdevio.camera.com.adslib.screenad.ScreenAdDialogHelpr;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.SavePhotoUtil;
import galdevio.camera.com.commonlib.SystemBar;
import galdevio.camera.com.commonlib.ViewAnimationHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * Serves as the callback for every panel it creates: each lazily built view is given this activity
 * as its listener, so panel events come back through the interface methods below.
 */
public class CollageComposeActitivy extends BaseActivity implements TCollageBottomButtonView.ButtonListener,
        TCollageHandleLayoutAndRatioView.ItemClickListener, TCollageHandleEffectsView.EffectsViewListener,
        TCollageHandleBGView.BgViewListener, LoadingListener, TCollageTextView.Listener, TCollageKeyboardView.TextSubmitListener,
        TTieZhiComposeView.ComposeHandleListener
        , TCollageDrawView.DrawHost, PuzzleView.OnCollagePieceSelectedListener , TCollageHandleTotalContainerView.ContainerCallback, AdjustDelegate {

    /**
     * Image URI strings in display order; a piece's photo index is its position here, so every
     * replace, remove or append must keep pieceInfos in step. Null only when onCreate found none
     * (it then finishes) or after onDestroy.
     */
    public ArrayList<String> selectedImageUris = null;
    /**
     * One FilterConfig per entry of selectedImageUris at the same index; the filter routines read
     * getConfig() from here when they rebuild a piece from its source photo.
     */
    public ArrayList<FilterConfig> pieceInfos = new ArrayList<FilterConfig>();
    /**
     * Static so that start2 can pass a layout object that cannot travel in an Intent; onCreate
     * falls back to the first layout for the photo count when it is null, and onDestroy resets it.
     */
    public static FrameBitmap selectedLayout;

    /**
     * Parent of the bottom panels; each panel is added here on first use, and hideAllPanels runs
     * before any one of them is shown.
     */
    public FrameLayout handleViewContainer;

    /**
     * The per-piece toolbar (replace, rotate, flip, filter, crop, delete); it fades in when a
     * piece is selected and fades out when it is deselected.
     */
    public HorizontalScrollView imageItemScrollView;

    public ProgressDialog progressDialog;
    public TextView progressTextView;

    /**
     * Dismisses only while the dialog is showing and the activity is not finishing, then drops the
     * reference; an exception from dismiss is reported instead of thrown, which matters because
     * saveImage reaches this from its finally block.
     */
    public void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing() && !isFinishing()) {
            try {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * Shown while loadPuzzleImages decodes photos; going through setViewVisibility also records
     * the state in both constraint snapshots.
     */
    public void showProgressBar() {
        setViewVisibility(this.progressBarContainer, View.VISIBLE);
    }

    public void hideProgressBar() {
        setViewVisibility(this.progressBarContainer, View.GONE);
    }

    /**
     * Routes a panel's request to the two helpers below; the text is only replaced when showing,
     * so hiding leaves the last message in place.
     */
    @Override
    public void onProgressTextVisibility(String text, boolean visible) {
        if (visible) {
            showProgressText(text);
        } else {
            hideProgressText();
        }
    }

    public final void showProgressText(String text) {
        progressTextView.setText(text);
        ViewAnimationHelpr.showViewWithAlpha(progressTextView);
    }

    public final void hideProgressText() {
        ViewAnimationHelpr.hiddenViewWithAlpha(progressTextView);
    }

    public FrameLayout progressBarContainer;


    public TCollageBottomButtonView bottomButtonView;
    public ConstraintLayout puzzleShowContainer;

    public NormalPuzzleView puzzleView;

    public TCollageTextView collageTextView;
    public TCollageStickerView stickerView;
    public ConstraintLayout rootLayout;

    /**
     * Two snapshots of rootLayout: collapsed keeps the inflated positions, expanded moves the
     * handle container and the top bar (see initConstraints). updatePuzzleLayout writes the puzzle
     * container size into both, and showBottomPanel and hidePanel each apply one.
     */
    public ConstraintSetHelper expandedConstraints = new ConstraintSetHelper();
    public ConstraintSetHelper collapsedConstraints = new ConstraintSetHelper();

    public TCollageHandleTotalContainerView handleTotalContainerView;

    public FrameLayout navTopContainer;
    public TTieZhiComposeView tieZhiComposeView;
    public TCollageDrawView collageDrawView;
    public FrameLayout bannerAdContainer;
    public DrawingView drawingView;

    /**
     * Mirrors selectedImageUris.size(); it is refreshed whenever the list changes and decides
     * which set of layouts FrameBitmapFactory returns.
     */
    public int photoCount;

    public TcollageImageFilterContainerView filterContainerView;


    /**
     * Creates the combined grid/background/effects panel if needed, hides every other panel,
     * selects the given tab and moves the panel up. Tab 0 comes from the grid button and is also
     * the default; tab 2 is opened for a selected StoreItem.
     */
    public final void showHandleTotalPanel(int tab) {
        addHandleTotalView();
        hideAllPanels();
        setViewVisibility(handleTotalContainerView, View.VISIBLE);
        handleTotalContainerView.selectTab(tab);
        showBottomPanel();
    }


    public final void showSelectedItemPanel() {
        // Opens the panel that matches the currently selected item
        CollageListItem collageListItem = SelectedItemHolder.selectedItem;
        // SelectedItemHolder is filled outside this class. Because onResume calls this method on
        // every resume, coming back from another screen with an item selected reopens the matching
        // panel.
        if (collageListItem instanceof StoreItem) {
            showHandleTotalPanel(2);
        } else if (collageListItem instanceof FilterItem) {
            showFilterPanel(getResources().getString(ResourceIds.filter_new));
        } else if (collageListItem instanceof StickerItem) {
            showStickerPanel();
        } else if (collageListItem instanceof TiezhiStyleInfo) {
            // A text style is consumed here: clearing the holder stops the next onResume from
            // opening the text panel again, while the other item kinds stay set.
            hideAllPanels();
            showTextPanel();
            SelectedItemHolder.selectedItem = null;
        } else if (!panelOpen) {
            showHandleTotalPanel(0);
        }
    }

    /**
     * addTieZhiView must run first because the overlay supplies the normal text info. The check is
     * posted to the main looper, so it runs after showTextEditPanel below, which creates
     * collageTextView unless a panel is already open; applyTextInfo does nothing while that view
     * is null.
     */
    public final void showTextPanel() {
        addTieZhiView();
        final TiezhiTextInfo textInfo = this.tieZhiComposeView.getNormalTiezhiTextInfo();
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (textInfo == null) {
                    applyTextInfo("TAP TO INPUT");
                }
            }
        });
        showTextEditPanel();
    }

    /**
     * True while the expanded snapshot is applied; showBottomPanel sets it and hidePanel clears
     * it. The back button, the sticker and text panels and showSelectedItemPanel all branch on it.
     */
    public boolean panelOpen = false;

    /**
     * Receives text from the keyboard dialog built in showKeyboard. Empty input is ignored;
     * otherwise the selected text item's label info gets the new text and the overlay redraws it.
     */
    @Override
    public void onTextSubmitted(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TiezhiTextInfo textInfo = this.tieZhiComposeView.getSelectedTextInfo();
        if (textInfo != null) {
            TTieZhiComposeView tTieZhiComposeView = this.tieZhiComposeView;
            if (tTieZhiComposeView != null) {
                TiezhiItemInfo itemInfo = textInfo.getLabelInfo();
                itemInfo.text = text;
                tTieZhiComposeView.updateItemInfo(itemInfo);
                // The edit panel reopens 500 ms later, once the keyboard dialog has gone;
                // showTextEditPanel does nothing if a panel is already open by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTextEditPanel();
                    }
                }, 500L);
            }
        }
    }

    /**
     * Re-renders from the original photos: with a piece under handling only that piece is redone,
     * otherwise every piece is. A false flag changes nothing.
     */
    @Override
    public void onFilterConfigChanged(boolean apply) {
        if (apply) {
            CollagePiece crtPiece = puzzleView.getHandlingPiece();
            if (crtPiece != null) {
                applyFilterToPiece(crtPiece);
            } else {
                applyFiltersToAll();
            }
        }
    }

    /**
     * Entry point for other screens. The URI list travels in the Intent under the same key that
     * onCreate and onSaveInstanceState use, while the layout goes through the static field; a null
     * layout leaves any earlier value in place. Starting an activity from a non-Activity context
     * requires FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start2(Context context, FrameBitmap collageLayout, ArrayList<String> arrayList) {
        Intent intent = new Intent(context, CollageComposeActitivy.class);
        intent.putStringArrayListExtra("SelectedImageUriStrings", arrayList);
        if (collageLayout != null) {
            selectedLayout = collageLayout;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        long currentTimeMillis = System.currentTimeMillis();
        // Publishes this instance through the static holder for code outside the activity;
        // onDestroy clears it again.
        SelectedItemHolder.activity = this;
        setContentView(LayoutIds.activity_collage_compose);
        // Bar colouring is wrapped so that a failure on some device does not stop the editor from
        // opening.
        try {
            SystemBar.setNavigationBarColor(this, getResources().getColor(ColorIds.collage_bgcolor));
            SystemBar.setStatusBarColor(this, getResources().getColor(ColorIds.collage_bgcolor));
            SystemBar.setStatusBarDarkFont(this, getResources().getBoolean(BoolRes.collage_darkfont));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Saved state takes priority over the Intent, so after recreation the list reflects photos
        // added, replaced or deleted since launch.
        if (bundle != null) {
            this.selectedImageUris = bundle.getStringArrayList("SelectedImageUriStrings");
        } else if (getIntent() != null) {
            this.selectedImageUris = getIntent().getStringArrayListExtra("SelectedImageUriStrings");
        }
        ArrayList<String> arrayList = this.selectedImageUris;
        // Without photos there is nothing to lay out, so the activity closes before any view is
        // looked up.
        if (arrayList == null || arrayList.size() == 0) {
            finish();
            return;
        }
        this.photoCount = this.selectedImageUris.size();
        // Layouts are grouped by photo count, and index 0 is the default here, after a deletion
        // and after adding a photo. With one URI, photoCount is 1 and the first one-photo layout
        // is used unless start2 supplied another.
        List layouts = FrameBitmapFactory.getLayouts(this.photoCount);
        if (selectedLayout == null) {
            selectedLayout = (FrameBitmap) layouts.get(0);
        }
        this.imageItemScrollView = findViewById(ViewIds2.imageitemclipcontainer);
        this.rootLayout = findViewById(ViewIds2.constraintLayout);
        this.bannerAdContainer = findViewById(ViewIds2.bannerAdContainer);
        this.progressBarContainer = findViewById(ViewIds2.progressbarcontainer);
        this.navTopContainer = findViewById(ViewIds2.nav_top);
        this.bottomButtonView = findViewById(ViewIds2.collagebuttoncontainer);
        this.puzzleShowContainer = findViewById(ViewIds2.puzzleCollageShowContainer);
        this.handleViewContainer = findViewById(ViewIds2.handleviewcontainer);
        this.puzzleView = findViewById(ViewIds2.puzzlecollageview);
        this.progressTextView = findViewById(ViewIds2.showProgressTextView);
        Log.e("", "CollageComposeActitivy oncreate time2: " + (System.currentTimeMillis() - currentTimeMillis));
        // Piece lines are hidden and the selected piece is outlined in the accent colour;
        // selection callbacks arrive at onCollagePieceSelected.
        this.puzzleView.setOnPieceSelectedListener(this);
        this.puzzleView.setNeedDrawLine(false);
        this.puzzleView.setNeedDrawOuterLine(false);
        this.puzzleView.setLineColor(Color.BLACK);
        this.puzzleView.setSelectedLineColor(Color.parseColor("#ff487bf9"));
        this.puzzleView.setHandleBarColor(Color.parseColor("#ff487bf9"));
        this.puzzleView.setPiecePaddingDp(2.0f);
        this.puzzleView.setAnimateDuration(300);
        this.puzzleView.setPuzzleLayout(selectedLayout);
        this.bottomButtonView.setListener(this);
        bindButtons();
        // One default FilterConfig per photo, so pieceInfos starts with the same size as
        // selectedImageUris.
        for (int i = 0; i < this.selectedImageUris.size(); i++) {
            this.pieceInfos.add(new FilterConfig());
        }
        // Runs after setContentView and the view lookups so that both snapshots start from the
        // inflated layout.
        initConstraints();
        // Posted so it runs after the first layout pass. updatePuzzleLayout reads view heights,
        // which are still 0 before that, and uses fallback values when they are.
        this.puzzleView.post(new Runnable() {
            @Override
            public void run() {
                loadPuzzleImages(selectedImageUris);
                updatePuzzleLayout();
            }
        });
        // The banner is hidden for buyers of everything; that also changes the banner height that
        // updatePuzzleLayout subtracts.
        if (PurchaseHelpr.hasAllBuy(this)) {
            setViewVisibility(this.bannerAdContainer, View.GONE);
        }
    }

    /**
     * Both snapshots begin as copies of rootLayout. The expanded copy then clears one anchor each
     * of the handle container and the top bar and reconnects them, so applying it moves those two
     * views into their panel-open positions; the collapsed copy keeps them as inflated.
     */
    public final void initConstraints() {
        this.collapsedConstraints.clone(this.rootLayout);
        this.expandedConstraints.clone(this.rootLayout);
        this.expandedConstraints.clear(ViewIds2.handleviewcontainer, 3);
        this.expandedConstraints.connect(ViewIds2.handleviewcontainer, 4, 0, 4, 0);
        this.expandedConstraints.clear(ViewIds2.nav_top, 3);
        this.expandedConstraints.connect(ViewIds2.nav_top, 4, 0, 3, 0);
    }

    /**
     * Does nothing while a panel is open. The overlay is created alongside the text panel because
     * text items are drawn on it.
     */
    public final void showTextEditPanel() {
        if (this.panelOpen) {
            return;
        }
        addTextView();
        addTieZhiView();
        hideAllPanels();
        setViewVisibility(this.collageTextView, View.VISIBLE);
        showBottomPanel();
    }

    /**
     * Set by the first selection scroll hint so the hint plays at most once per activity instance.
     */
    public boolean scrolledOnce = false;

    /**
     * Builds the text panel once and returns true only on that first creation; later calls reuse
     * the existing view.
     */
    public final boolean addTextView() {
        if (this.collageTextView == null) {
            this.collageTextView = new TCollageTextView(this);
            this.collageTextView.setListener(this);
            this.handleViewContainer.addView(this.collageTextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return true;
        }
        return false;
    }

    /**
     * Like the text panel, it returns early while a panel is open. Stickers are placed on the
     * TTieZhiComposeView overlay, which is created here if absent, and the sticker list is
     * reloaded on each open.
     */
    public final void showStickerPanel() {
        if (this.panelOpen) {
            return;
        }
        addStickerView();
        addTieZhiView();
        hideAllPanels();
        setViewVisibility(this.stickerView, View.VISIBLE);
        this.stickerView.loadStickers();
        showBottomPanel();
    }

    public final void addStickerView() {
        if (this.stickerView == null) {
            this.stickerView = new TCollageStickerView(this);
            this.stickerView.setTiezhiItemClickListener(this);
            this.handleViewContainer.addView(this.stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Every panel is created lazily, so each may still be null and only the ones already built are
     * hidden. The DrawingView over the collage is not hidden here.
     */
    public final void hideAllPanels() {
        TCollageHandleTotalContainerView handleTotalContainerView2 = this.handleTotalContainerView;
        if (handleTotalContainerView2 != null) {
            setViewVisibility(handleTotalContainerView2, View.GONE);
        }
        TCollageStickerView collageStickerView = this.stickerView;
        if (collageStickerView != null) {
            setViewVisibility(collageStickerView, View.GONE);
        }
        TCollageTextView tCollageTextView = this.collageTextView;
        if (tCollageTextView != null) {
            setViewVisibility(tCollageTextView, View.GONE);
        }
        TCollageDrawView tCollageDrawView = this.collageDrawView;
        if (tCollageDrawView != null) {
            setViewVisibility(tCollageDrawView, View.GONE);
        }
        TcollageImageFilterContainerView collageImageFilterContainerView = this.filterContainerView;
        if (collageImageFilterContainerView != null) {
            setViewVisibility(collageImageFilterContainerView, View.GONE);
        }
    }

    /**
     * Sets the view and records the same visibility in both constraint snapshots, keeping them in
     * step with the view so that applying either one later carries the current value.
     */
    public final void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
        this.expandedConstraints.setVisibility(view.getId(), visibility);
        this.collapsedConstraints.setVisibility(view.getId(), visibility);
    }

    /**
     * Wires the piece toolbar. The two top filter buttons open the shared filter container on a
     * named tab, and the clip button only acts when a piece is selected.
     */
    public final void bindButtons() {
        ((NewImageTextButton) findViewById(ViewIds2.btn_choosephoto)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickPhoto();
            }
        });
        ((NewImageTextButton) findViewById(ViewIds2.btn_rotate_photo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotatePiece();
            }
        });
        ((NewImageTextButton) findViewById(ViewIds2.btn_horizon_flip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipPiece(true);
            }
        });
        ((NewImageTextButton) findViewById(ViewIds2.btn_vertical_flip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipPiece(false);
            }
        });
        findViewById(ViewIds2.btn_edit_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPanel(getResources().getString(ResourceIds.filter_new));
            }
        });
        findViewById(ViewIds2.btn_filter_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPanel(getResources().getString(ResourceIds.edit_new));
            }
        });
        findViewById(ViewIds2.btn_clip_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropPiece();
            }
        });
        findViewById(ViewIds2.btn_delete_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting is refused when only one photo is left or no piece is handled. The URI
                // and its FilterConfig are removed at the same index so the lists stay parallel.
                // For example, deleting index 1 of three photos leaves two, switches to the first
                // two-photo layout, resizes the thumbnail list and reloads every image from the
                // shortened list.
                if (selectedImageUris.size() > 1 && puzzleView.getHandlingPiece() != null) {
                    int index = puzzleView.getHandlingPiece().getPhotoIndex();
                    if (index < selectedImageUris.size()) {
                        selectedImageUris.remove(index);
                        pieceInfos.remove(index);
                        CollageComposeActitivy collageComposeActitivy = CollageComposeActitivy.this;
                        collageComposeActitivy.photoCount = collageComposeActitivy.selectedImageUris.size();
                        List layouts = FrameBitmapFactory.getLayouts(photoCount);
                        puzzleView.setPuzzleLayout((FrameBitmap) layouts.get(0));
                        if (CollageComposeActitivy.this.handleTotalContainerView != null) {
                            CollageComposeActitivy collageComposeActitivy2 = CollageComposeActitivy.this;
                            collageComposeActitivy2.handleTotalContainerView.setSmallBmpListCount(collageComposeActitivy2.photoCount);
                        }
                        loadPuzzleImages(selectedImageUris);
                        imageItemScrollView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Dispatches on request code: 1243 comes from pickPhoto, 1299 from the add button and 1230
     * from cropPiece, while 1734 only reopens the panel for the selected item. A result without an
     * Intent is ignored for every code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The replacement photo is decoded off the UI thread because loadScaledBitmap blocks. The
        // URI is written into selectedImageUris at the handled piece's index before decoding, so a
        // later reload keeps it; the index must still fall inside the list, which a deletion can
        // shrink.
        if (requestCode == 1243) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Uri intentUri = data.getData();
                        String intentPath;
                        if (intentUri == null) {
                            intentPath = null;
                        } else {
                            intentPath = intentUri.toString();
                        }
                        if (!(intentPath == null || handlingPiece == null || handlingPiece.getPhotoIndex() >= selectedImageUris.size())) {
                            selectedImageUris.set(handlingPiece.getPhotoIndex(), intentPath);
                            final Bitmap bitmap = loadScaledBitmap(intentPath, BitmapDecodeFormat.PREFER_ARGB_8888);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    puzzleView.replace(bitmap, handlingPiece.getPhotoIndex());
                                }
                            });
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }).start();
        } else if (requestCode == 1734) {
            showSelectedItemPanel();
        } else {
            String str = null;
            // An added photo is appended with a fresh FilterConfig. Up to nine photos, the first
            // layout for the new count replaces the current one and all images reload; beyond nine
            // the lists still grow but the displayed collage is left as it was.
            if (requestCode == 1299) {
                Uri intentUri = data.getData();
                if (intentUri != null) {
                    str = intentUri.toString();
                }
                if (str != null) {
                    this.selectedImageUris.add(str);
                    this.pieceInfos.add(new FilterConfig());
                    this.photoCount = this.selectedImageUris.size();
                    int count = this.photoCount;
                    if (count <= 9) {
                        List layouts = FrameBitmapFactory.getLayouts(count);
                        this.puzzleView.setPuzzleLayout((FrameBitmap) layouts.get(0));
                        if (this.handleTotalContainerView != null) {
                            this.handleTotalContainerView.setSmallBmpListCount(this.photoCount);
                        }
                        loadPuzzleImages(this.selectedImageUris);
                    }
                }
            } else if (requestCode == 1230 && ImageTempHolder.bitmap != null && this.puzzleView.getHandlingPiece() != null) {
                PuzzleView puzzleView2 = this.puzzleView;
                puzzleView2.replace(ImageTempHolder.bitmap, puzzleView2.getHandlingPiece().getPhotoIndex());
                ImageTempHolder.bitmap = null;
            }
        }
    }

    /**
     * Builds the combined panel once and registers this activity for its background, effect,
     * layout/ratio and container callbacks. The thumbnail count is refreshed on every call because
     * photos may have been added or deleted since.
     */
    public final void addHandleTotalView() {
        if (this.handleTotalContainerView == null) {
            this.handleTotalContainerView = new TCollageHandleTotalContainerView(this);
            this.handleTotalContainerView.setBglistener(this);
            this.handleTotalContainerView.setEffectValueChangeListener(this);
            this.handleTotalContainerView.setLayoutratiolistener(this);
            this.handleTotalContainerView.callback = this;
            this.handleViewContainer.addView(this.handleTotalContainerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        this.handleTotalContainerView.setSmallBmpListCount(this.selectedImageUris.size());
    }

    /**
     * The filter panel is built once. Its render bitmap is taken from the current piece only at
     * creation, and only when a piece and its bitmap exist.
     */
    public final void addFilterView() {
        if (this.filterContainerView == null) {
            this.filterContainerView = new TcollageImageFilterContainerView(this);
            this.filterContainerView.setListener(this);
            this.handleViewContainer.addView(this.filterContainerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            if (!(this.puzzleView == null || this.puzzleView.getCurrentPiece() == null || this.puzzleView.getCurrentPiece().getBitmap() == null)) {
                this.filterContainerView.setRenderBmp(this.puzzleView.getCurrentPiece().getBitmap());
            }
        }
    }

    /**
     * The draw controls are created once; the DrawingView they work on is made by addDrawingView
     * and handed to them through provideDrawingView.
     */
    public final void addDrawView() {
        if (this.collageDrawView == null) {
            this.collageDrawView = new TCollageDrawView(this);
            this.collageDrawView.setListener(this);
            this.collageDrawView.initDrawView();
            this.handleViewContainer.addView(this.collageDrawView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The sticker and text overlay fills puzzleShowContainer on top of the puzzle, so its items
     * share the collage's bounds. Returns true only when it is newly created.
     */
    public final boolean addTieZhiView() {
        if (this.tieZhiComposeView != null) {
            return false;
        }
        this.tieZhiComposeView = new TTieZhiComposeView(this);
        this.tieZhiComposeView.setComposeHandleLisener(this);
        this.puzzleShowContainer.addView(this.tieZhiComposeView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * The drawing surface also fills puzzleShowContainer and starts as a white pen at size 0.2
     * with undo and redo enabled; saveImage draws its strokes onto the output.
     */
    public final void addDrawingView() {
        if (this.drawingView == null) {
            this.drawingView = new DrawingView(this);
            this.drawingView.getBrushSettings().setColor(Color.WHITE);
            this.drawingView.getBrushSettings().setType(BrushSettings.PEN);
            this.drawingView.getBrushSettings().setSize(0.2f);
            this.drawingView.setUndoAndRedoEnable(true);
            this.puzzleShowContainer.addView(this.drawingView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Remembers the handled piece before leaving for the picker, because the 1243 result is
     * written into that piece's slot.
     */
    public void pickPhoto() {
        if (this.puzzleView.getHandlingPiece() != null) {
            this.handlingPiece = this.puzzleView.getHandlingPiece();
            pickImage(1243);
        }
    }

    /**
     * Clears the pieces on the UI thread, then decodes each URI in list order on a worker thread
     * and posts addPiece for each bitmap. The posts run in order, so pieces are added in URI order
     * and the final hideProgressBar post runs after the last piece.
     */
    public final void loadPuzzleImages(ArrayList<String> arrayList) {
        showProgressBar();
        this.puzzleView.clearPieces();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < arrayList.size(); i++) {
                    final String str = arrayList.get(i);
                    final Bitmap loadScaledBitmap = loadScaledBitmap(str, BitmapDecodeFormat.PREFER_ARGB_8888);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            puzzleView.addPiece(loadScaledBitmap);
                        }
                    });
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressBar();
                    }
                });
            }
        }).start();
    }

    /**
     * Blocks on the loader's Future, so it must run off the UI thread; every caller here calls it
     * from a worker thread. Screens wider than 960 px get 1080 for fewer than five photos and 960
     * otherwise, narrower screens get 612, and a single photo overrides both with 70% of the
     * display size. For example, a 1440 px wide screen uses 1080 with three photos and 960 with
     * six; if getDisplaySize returns 1080, one photo uses 756. Any failure returns null.
     */
    public final Bitmap loadScaledBitmap(String str, BitmapDecodeFormat decodeFormat) {
        int displayWidth;
        if (getResources().getDisplayMetrics().widthPixels > 960.0f) {
            displayWidth = this.selectedImageUris.size() < 5 ? 1080 : 960;
        } else {
            displayWidth = 612;
        }
        if (this.selectedImageUris.size() == 1) {
            displayWidth = (int) (ImageTempHolder.getDisplaySize(this) * 0.7f);
        }
        Future future = ImageLoader.with(this).asBitmap().load(str).apply(new ImageRequestOptions().format(decodeFormat).override(displayWidth).diskCacheStrategy(DiskCacheMode.DEFAULT).build()).submit();
        try {
            return (Bitmap) future.get();
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Passes the handled piece's bitmap to the crop screen through the static ImageTempHolder; the
     * cropped bitmap comes back the same way under request code 1230.
     */
    public void cropPiece() {
        if (this.puzzleView != null && this.puzzleView.hasPieceSelected()) {
            this.handlingPiece = this.puzzleView.getHandlingPiece();
            ImageTempHolder.bitmap = this.handlingPiece.getBitmap();
            startActivityForResult(new Intent(this, ImageCropActivity.class), 1230);
        }
    }

    /**
     * The picker reads its request code from a static field as well as getting it through
     * startActivityForResult, so the field is set first.
     */
    public void pickImage(int requestCode) {
        SinglePhotoSelectorActivity.requestCode = requestCode;
        startActivityForResult(new Intent(this, SinglePhotoSelectorActivity.class), requestCode);
    }

    /**
     * The piece the user last selected, or null after a deselect; onActivityResult uses it to
     * place a picked photo. It is kept apart from puzzleView.getHandlingPiece().
     */
    public CollagePiece handlingPiece = null;

    /**
     * Returns the config for the handled piece's photo, or null when nothing is handled or its
     * index falls outside pieceInfos.
     */
    @Override
    public FilterConfig getFilterConfig() {
        CollagePiece crtPiece = this.puzzleView.getHandlingPiece();
        if (crtPiece != null) {
            int photoIndex = crtPiece.getPhotoIndex();
            if (photoIndex >= 0 && photoIndex < pieceInfos.size()) {
                return pieceInfos.get(photoIndex);
            }
        }
        return null;
    }

    @Override
    public ArrayList<FilterConfig> getFilterConfigList() {
        return pieceInfos;
    }

    /**
     * Guards the two filter routines. While one worker runs, further requests are dropped rather
     * than queued, so a run applies only the configs present when it reads them.
     */
    public boolean isProcessing = false;

    /**
     * Each piece is rebuilt from its original photo, not its current bitmap, so filters do not
     * stack. The photo is decoded again, copied to a mutable ARGB_8888 bitmap because the native
     * call writes its result back into it, filtered at full intensity and swapped into its slot on
     * the UI thread. Any throwable ends the loop, and the flag is reset either way.
     */
    public final void applyFiltersToAll() {
        if (!isProcessing) {
            isProcessing = true;
            final List<CollagePiece> pieces = puzzleView.getAllPiece();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (int i = 0; i < pieces.size(); i++) {
                            final CollagePiece piece = pieces.get(i);
                            final int photoIndex = piece.getPhotoIndex();
                            final String photoPath = selectedImageUris.get(photoIndex);
                            String config = pieceInfos.get(photoIndex).getConfig();
                            final Bitmap img = loadScaledBitmap(photoPath, BitmapDecodeFormat.PREFER_ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
                            CGENativeLibrary.filterImage_MultipleEffectsWriteBack(img, config, 1.0f);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    puzzleView.replace(img, photoIndex);
                                }
                            });
                        }
                    } catch (Throwable th) {
                    }
                    isProcessing = false;
                }
            }).start();
        }
    }

    /**
     * Same pipeline as applyFiltersToAll for a single piece: decode the source photo again, make a
     * mutable copy, apply that piece's config string in place and replace its slot on the UI
     * thread.
     */
    public final void applyFilterToPiece(final CollagePiece piece) {
        if (!isProcessing) {
            isProcessing = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (piece != null) {
                            final int photoIndex = piece.getPhotoIndex();
                            final String photoPath = selectedImageUris.get(photoIndex);
                            String config = pieceInfos.get(photoIndex).getConfig();
                            Bitmap loadScaledBitmap = loadScaledBitmap(photoPath, BitmapDecodeFormat.PREFER_ARGB_8888);
                            final Bitmap img = loadScaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            CGENativeLibrary.filterImage_MultipleEffectsWriteBack(img, config, 1.0f);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    puzzleView.replace(img, photoIndex);
                                }
                            });
                        }
                    } catch (Throwable th) {
                    }
                    isProcessing = false;
                }
            }).start();
        }
    }

    @Override
    public PuzzleView getPuzzleView() {
        return this.puzzleView;
    }

    /**
     * Back first closes an open panel; it leaves the editor only when no panel is up.
     */
    @Override
    public void onBackPressed() {
        if (this.panelOpen) {
            hidePanel();
        } else {
            backBtnClicked((View) null);
        }
    }

    public void backBtnClicked(View view) {
        ActivityFinisher.close(this);
    }

    /**
     * Applies the collapsed snapshot and animates the bounds change. Panel visibility is not
     * touched here; only the layout changes.
     */
    public final void hidePanel() {
        this.panelOpen = false;
        this.collapsedConstraints.applyTo(this.rootLayout);
        ChangeBounds changeBounds = new ChangeBounds();
        TransitionUtil.go(new ViewTransitionWrapper(this.rootLayout), changeBounds);
    }

    /**
     * bringToFront keeps the panel container drawn above the puzzle while it moves. panelOpen is
     * set before the transition, so back presses and later open requests see the new state at
     * once.
     */
    public final void showBottomPanel() {
        handleViewContainer.bringToFront();
        this.expandedConstraints.applyTo(this.rootLayout);
        this.panelOpen = true;
        ChangeBounds changeBounds = new ChangeBounds();
        TransitionUtil.go(new ViewTransitionWrapper(this.rootLayout), changeBounds);
    }


    /**
     * Matches the button's label case-insensitively against string resources, so labels must equal
     * those strings. All panels are hidden first, and a label with no match leaves them hidden.
     */
    @Override
    public void onButtonClick(String str) {
        hideAllPanels();
        if (str.equalsIgnoreCase(getResources().getString(ResourceIds.grid_new))) {
            showHandleTotalPanel(0);
        } else if (str.equalsIgnoreCase(getResources().getString(ResourceIds.sticker_new))) {
            showStickerPanel();
        } else if (str.equalsIgnoreCase(getResources().getString(ResourceIds.text_new))) {
            showTextPanel();
        } else if (str.equalsIgnoreCase(getResources().getString(ResourceIds.filter_new))) {
            showFilterPanel(getResources().getString(ResourceIds.filter_new));
        } else if (str.equalsIgnoreCase(getResources().getString(ResourceIds.draw_new))) {
            showDrawPanel();
        } else if (str.equalsIgnoreCase(getResources().getString(ResourceIds.add))) {
            pickImage(1299);
        } else if (str.equalsIgnoreCase(getResources().getString(ResourceIds.edit_new))) {
            showFilterPanel(getResources().getString(ResourceIds.edit_new));
        }
    }

    /**
     * Opens the filter container on the tab whose title equals the given string; unlike the text
     * and sticker panels it opens whether or not a panel is already open.
     */
    public final void showFilterPanel(String str) {
        addFilterView();
        hideAllPanels();
        setViewVisibility(this.filterContainerView, View.VISIBLE);
        this.filterContainerView.selectTitleByName(str);
        showBottomPanel();
    }

    /**
     * Makes both the drawing surface over the collage and its control panel visible; the surface
     * is selected and raised above the sticker overlay so that it sits on top.
     */
    public final void showDrawPanel() {
        addDrawingView();
        addDrawView();
        hideAllPanels();
        setViewVisibility(this.drawingView, View.VISIBLE);
        this.drawingView.setSelected(true);
        this.drawingView.bringToFront();
        setViewVisibility(this.collageDrawView, View.VISIBLE);
        showBottomPanel();
    }

    /**
     * Save button handler; the save runs synchronously on the calling thread.
     */
    public void saveShareBtnClicked(View view) {
        saveImage();
    }

    /**
     * The factor makes the larger side of the puzzle view equal the display size. With a display
     * size of 1080, a 1032×1032 view gives about 1.047, and a 912×1622 view gives min(1.184,
     * 0.666) ≈ 0.666. The collage bitmap is drawn first, then the sticker/text overlay at the same
     * factor, then the drawing strokes, and the saved file goes to refreshGallery.
     */
    public final void saveImage() {
        float displayWidth = ImageTempHolder.getDisplaySize(this);
        float min = Math.min(displayWidth / this.puzzleView.getWidth(), displayWidth / this.puzzleView.getHeight());

        try {
            Bitmap bitmap = this.puzzleView.createBitmap(min);
            Canvas canvas = new Canvas(bitmap);
            if (this.tieZhiComposeView != null) {
                this.tieZhiComposeView.drawToCanvas(canvas, min);
            }
            if (this.drawingView != null) {
                this.drawingView.drawToCanvas(canvas);
            }
            refreshGallery(SavePhotoUtil.savePhoto(this, bitmap, true, null));
        } catch (Throwable th) {
            // On any failure the image quality preference is set to "Low" before the error is
            // logged and a toast is shown.
            MaterialPreferences.getStorageModule(this).saveString(getResources().getString(ResourceIds.pkey_imagequilty), "Low");
            ExceptionLogger.log(th);
            Toast.makeText(this, getResources().getString(ResourceIds.save_failed_new), Toast.LENGTH_SHORT).show();
        } finally {
            // The progress dialog is dismissed on the UI thread whether saving succeeded or not.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                }
            });
        }
    }

    public final void refreshGallery(File file) {
        FilterListFactory.scanFile(this, file);
    }

    @Override
    public void onFrameClicked(FrameBitmap layout, int position) {
        // A null layout is the panel's close entry; choosing the layout already shown does
        // nothing.
        if (layout == null) {
            hidePanel();
        } else if (layout != selectedLayout) {
            selectedLayout = layout;
            this.puzzleView.setPuzzleLayout(layout);
        }
    }

    @Override
    public void onCollagePieceSelected(CollagePiece piece, int position) {
        // Selecting a new piece shows the piece toolbar with a 200 ms fade-in. A null piece, or a
        // second tap on the same piece, clears handlingPiece and fades the toolbar out, hiding it
        // only when the fade ends.
        if (piece != null && this.handlingPiece != piece) {
            this.handlingPiece = piece;
            if (this.imageItemScrollView.getVisibility() != View.VISIBLE) {
                setViewVisibility(this.imageItemScrollView, View.VISIBLE);
                ViewAnimationBuilder animation = ViewAnimator.animate(this.imageItemScrollView);
                animation.duration(200L);
                animation.alpha(0.0f, 1.0f);
                animation.start();
            }
            // Scroll the tool bar once to hint that it can be scrolled
            if (!this.scrolledOnce && this.imageItemScrollView.getScrollX() == 0) {
                this.scrolledOnce = true;
                this.imageItemScrollView.smoothScrollTo(DensityUtils.dpToPx(this, 360.0f), 0);
                // The return scroll waits 500 ms so the forward smooth scroll is visible first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageItemScrollView.smoothScrollTo(0, 0);
                    }
                }, 500L);
            }
        } else {
            this.handlingPiece = null;
            if (this.imageItemScrollView.getVisibility() == View.VISIBLE) {
                ViewAnimationBuilder animation = ViewAnimator.animate(this.imageItemScrollView);
                animation.duration(200L);
                animation.alpha(1.0f, 0.0f);
                animation.setStopListener(new AnimationStopListener() {
                    @Override
                    public void onStop() {
                        setViewVisibility(imageItemScrollView, View.GONE);
                    }
                });
                animation.start();
            }
        }
    }

    @Override
    public void onItemSelected(BackgroundItem backgroundItem) {
        // A null item closes the panel. An item with a bitmap becomes the background, tiled when
        // the item says so. Otherwise a blurred copy of the handled piece is used, or of the first
        // piece when none is handled; with no pieces nothing changes.
        if (backgroundItem == null) {
            hidePanel();
        } else {
            final Bitmap bmp = backgroundItem.getBitmap();
            if (bmp != null) {
                this.puzzleView.setBgBitmap(bmp, backgroundItem.tiled);
                return;
            }

            CollagePiece crtPiece = this.puzzleView.getHandlingPiece();
            if (crtPiece == null && this.puzzleView.getAllPiece().size() > 0) {
                crtPiece = (CollagePiece) this.puzzleView.getAllPiece().get(0);
            }

            if (crtPiece != null) {
                final Bitmap pieceBitmap = crtPiece.getBitmap();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The piece is shrunk to 150×150 before a radius-40 blur, and the
                            // result is set untiled. The work runs on a worker thread, and only
                            // the final setBgBitmap goes back to the UI thread.
                            final Bitmap bitmap2 = Bitmap.createScaledBitmap(pieceBitmap, 150, 150, false);
                            BlurOptions options = new BlurOptions();
                            options.radius = 40;
                            options.width = bitmap2.getWidth();
                            options.height = bitmap2.getHeight();
                            final Bitmap bitmap3 = BlurUtil.blur(CollageComposeActitivy.this, bitmap2, options);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    puzzleView.setBgBitmap(bitmap3, false);
                                }
                            });
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    @Override
    public void onCompleteClicked() {
        hidePanel();
    }

    @Override
    public void onTextChanged(String str) {
        applyTextInfo(str);
    }

    /**
     * Acts only once collageTextView exists, which takes a prior opening of the text panel; both
     * text-panel paths also create tieZhiComposeView, which is used here. A new text item is built
     * from the string, added to the overlay, and its font and label info are pushed into the
     * panel.
     */
    public final void applyTextInfo(String str) {
        if (this.collageTextView != null) {
            TiezhiTextInfo tiezhiTextInfo = new TiezhiTextInfo();
            tiezhiTextInfo.setText(str);
            this.tieZhiComposeView.addTextInfo(tiezhiTextInfo, true);
            this.collageTextView.setFontInfo(tiezhiTextInfo.getFontInfo());
            this.collageTextView.setLabelInfo(tiezhiTextInfo.getLabelInfo());
        }
    }

    @Override
    public void onEffectChanged(float value, TCollageHandleEffectsView.EffectType effectType) {
        // Effect_None closes the panel. The other types scale the slider value into dp and
        // truncate: corner radius ×40, frame ×30, piece spacing ×40. For example, 0.5 gives a 20
        // dp radius, a 15 dp frame or 20 dp spacing, and 0.33 gives 13, 9 and 13.
        if (effectType == TCollageHandleEffectsView.EffectType.Effect_None) {
            hidePanel();
        } else if (effectType == TCollageHandleEffectsView.EffectType.Effect_Corner) {
            this.puzzleView.setPieceRadianDp((int) (value * 40.0f));
        } else if (effectType == TCollageHandleEffectsView.EffectType.Effect_Edge) {
            this.puzzleView.setFrameSizeDp((int) (value * 30.0f));
        } else if (effectType == TCollageHandleEffectsView.EffectType.Effect_Space) {
            this.puzzleView.setPiecePaddingDp((int) (value * 40.0f));
        }
    }

    /**
     * Stores the chosen ratio and recomputes the puzzle container size straight away.
     */
    @Override
    public void onRatioClicked(RatioItem ratioItem, int position) {
        currentRatio = ratioItem;
        updatePuzzleLayout();
    }
    /**
     * The first ratio item is used until the user picks another.
     */
    public RatioItem currentRatio = RatioItem.getDefaultItems().get(0);
    /**
     * Fits the chosen aspect ratio into the space left after the buttons and the banner, and
     * records two top margins: one centring the collage in that space, and one used while a panel
     * takes the lower part of the screen.
     */
    public final void updatePuzzleLayout() {
        int margin = DisplayUtil.dpToPx(this, 8.0f);
        int rootHeight = this.rootLayout.getHeight();
        // Until the views are laid out their heights read 0, so the screen height, a fixed 50 for
        // a visible banner (0 when hidden) and 60 dp of buttons are used instead.
        if (rootHeight == 0) {
            rootHeight = DisplayUtil.getScreenHeight(this);
        }
        int bannerHeight = this.bannerAdContainer.getHeight();
        if (bannerHeight == 0) {
            if (this.bannerAdContainer.getVisibility() == View.VISIBLE) {
                bannerHeight = 50;
            } else {
                bannerHeight = 0;
            }
        }
        int buttonHeight = this.bottomButtonView.getHeight();
        if (buttonHeight == 0) {
            buttonHeight = DisplayUtil.dpToPx(this, 60.0f);
        }
        // A fixed 50 dp is taken off the root height, then both margins, the buttons and the
        // banner.
        int totalHeight = (rootHeight - DisplayUtil.dpToPx(this, 50.0f));
        int doubleMargin = margin * 2;
        int availableH = (((totalHeight - doubleMargin) - buttonHeight) - bannerHeight);
        int availableW = DisplayUtil.getScreenWidth(this) - doubleMargin;

        float previewWidth = availableW;
        float previewHeight = availableH;
        // Example with margin 24 px, root 2000, 50 dp = 150 px, buttons 180, no banner and a
        // screen width of 1080: availableH = 2000 − 150 − 48 − 180 = 1622 and availableW = 1032. A
        // 1:1 ratio exceeds 1032/1622 ≈ 0.636, so the width is kept and the height becomes 1032. A
        // 9:16 ratio (0.5625) is below it, so the height stays 1622 and the width becomes 912.
        float ratio = (float) this.currentRatio.ratioWidth / this.currentRatio.ratioHeight;

        int fittedWidth = (int) (previewHeight * ratio);

        int puzzleWidth = availableW;
        int puzzleHeight;
        if (ratio > previewWidth / previewHeight) {
            puzzleHeight = (int) (previewWidth / ratio);
        } else {
            puzzleHeight = availableH;
            puzzleWidth = fittedWidth;
        }

        // Centres the collage vertically in the free space: (1622 − 1032) / 2 = 295 in the
        // example, plus the margin in the snapshot.
        int collapsedTop = (availableH - puzzleHeight) / 2;
        this.collapsedConstraints.constrainHeight(ViewIds2.puzzleCollageShowContainer, puzzleHeight);
        this.collapsedConstraints.constrainWidth(ViewIds2.puzzleCollageShowContainer, puzzleWidth);
        this.collapsedConstraints.setMargin(ViewIds2.puzzleCollageShowContainer, 3, collapsedTop + margin);
        this.expandedConstraints.constrainHeight(ViewIds2.puzzleCollageShowContainer, puzzleHeight);
        this.expandedConstraints.constrainWidth(ViewIds2.puzzleCollageShowContainer, puzzleWidth);
        // With a panel open a fixed 220 dp is reserved. In the example, with 220 dp = 660 px,
        // (2000 − 660 − 0 − 48 − 1032) / 2 = 130. A collage too tall for that space is pinned to
        // the top instead of getting a negative margin.
        int expandedTop = (((((rootHeight - DisplayUtil.dpToPx(this, 220.0f)) - bannerHeight) - doubleMargin) - puzzleHeight) / 2);
        if (expandedTop < 0) {
            expandedTop = 0;
        }
        this.expandedConstraints.setMargin(ViewIds2.puzzleCollageShowContainer, 3, margin + expandedTop);

        // The live layout params are set along with the snapshots, and the snapshot matching the
        // current panel state is applied, so the size changes at once instead of waiting for the
        // next open or close.
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.puzzleShowContainer.getLayoutParams();
        layoutParams.height = puzzleHeight;
        layoutParams.width = puzzleWidth;
        if (this.panelOpen) {
            this.expandedConstraints.applyTo(this.rootLayout);
            layoutParams.topMargin = expandedTop;
        } else {
            this.collapsedConstraints.applyTo(this.rootLayout);
            layoutParams.topMargin = collapsedTop;
        }
        this.puzzleShowContainer.requestLayout();
    }

    @Override
    public void onLoadEvent(EventType eventType) {
        eventType.ordinal();
    }

    public void rotatePiece() {
        this.puzzleView.rotate(90.0f);
    }

    /**
     * true flips left to right and false top to bottom, matching the two toolbar buttons.
     */
    public void flipPiece(boolean horizontal) {
        if (horizontal) {
            this.puzzleView.flipHorizontally();
        } else {
            this.puzzleView.flipVertically();
        }
    }

    @Override
    public void onFilterInfoSelected(BaseFilterInfo baseFilterInfo) {}

    /**
     * Null until the draw panel has been opened once, since addDrawingView creates the surface.
     */
    @Override
    public DrawingView provideDrawingView() {
        return this.drawingView;
    }

    /**
     * Deselects the drawing surface, undoing the setSelected(true) from showDrawPanel, then closes
     * the panel.
     */
    @Override
    public void onDownClick() {
        View drawingView2 = this.drawingView;
        if (drawingView2 != null) {
            drawingView2.setSelected(false);
        }
        hidePanel();
    }

    @Override
    public Object getExtraData() {
        return null;
    }
    @Override
    public void onItemSelected(TiezhiInfo tiezhiInfo, boolean selected) {
        // Reacts only when a panel is open, the text panel is the visible one and a text item was
        // just selected. The panel closes and, 300 ms later, the keyboard dialog opens prefilled
        // with that item's text.
        if (panelOpen && selected) {
            LinearLayout linearLayout = this.collageTextView;
            if (linearLayout != null && linearLayout.getVisibility() == View.VISIBLE && (tiezhiInfo instanceof TiezhiTextInfo)) {
                hidePanel();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard(((TiezhiTextInfo) tiezhiInfo).getText());
                    }
                }, 300L);
            }
        }

    }

    /**
     * Builds a fresh keyboard view on each call with this activity as its submit listener, so the
     * entered text comes back through onTextSubmitted. The builder is set to open the soft
     * keyboard and focus the text field without a shadow background, and the view itself is shown.
     */
    public void showKeyboard(String str) {
        TCollageKeyboardView tCollageKeyboardView = new TCollageKeyboardView(this);
        tCollageKeyboardView.setCurrentText(str);
        tCollageKeyboardView.setListener(this);
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.autoOpenSoftInput(Boolean.TRUE);
        builder.autoFocusEditText(Boolean.TRUE);
        builder.hasShadowBg(Boolean.FALSE);
        builder.asCustom(tCollageKeyboardView);
        tCollageKeyboardView.show();
    }

    @Override
    public void onItemClicked(TiezhiData tiezhiData, int position) {
        // A null entry is the sticker list's close item: it clears the overlay selection and
        // closes the panel. Otherwise the sticker is added to the overlay; without an overlay
        // nothing happens.
        TTieZhiComposeView tTieZhiComposeView = this.tieZhiComposeView;
        if (tTieZhiComposeView != null) {
            if (tiezhiData == null) {
                tTieZhiComposeView.clearSelection();
                hidePanel();
                return;
            }
            tTieZhiComposeView.addTiezhi(tiezhiData);
        }
    }


    @Override
    public void onTieZhiEdit(String str) {
        // Edit request from the overlay for its selected text: the panel closes first and the
        // keyboard opens 400 ms later with that text. With no text selected nothing happens.
        TTieZhiComposeView tTieZhiComposeView = this.tieZhiComposeView;
        if (tTieZhiComposeView != null) {
            final TiezhiTextInfo textInfo = tTieZhiComposeView.getSelectedTextInfo();
            if (textInfo != null) {
                hidePanel();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CollageComposeActitivy.this.showKeyboard(textInfo.getText());
                    }
                }, 400L);
            }
        }
    }

    @Override
    public void onLabelInfoChanged(TiezhiItemInfo tiezhiItemInfo) {
        // Forwards label changes from the text panel to the overlay, which that panel's paths
        // always create.
        TTieZhiComposeView tTieZhiComposeView = this.tieZhiComposeView;
        if (tTieZhiComposeView != null) {
            tTieZhiComposeView.updateItemInfo(tiezhiItemInfo);
        }
    }

    @Override
    public void onStyleSelected(TiezhiStyleInfo tiezhiStyleInfo) {
        // Style changes from the text panel reach the overlay the same way.
        TTieZhiComposeView tTieZhiComposeView = this.tieZhiComposeView;
        if (tTieZhiComposeView != null) {
            tTieZhiComposeView.updateStyleInfo(tiezhiStyleInfo);
        }
    }

    @Override
    public void onComposeDismiss() {
        // Closing the text panel also clears the overlay selection.
        TTieZhiComposeView tTieZhiComposeView = this.tieZhiComposeView;
        if (tTieZhiComposeView != null) {
            tTieZhiComposeView.clearSelection();
        }
        hidePanel();
    }

    @Override
    public void onResume() {
        // Banner ads are set up and loaded on each resume unless everything is purchased. The
        // panel for any pending selected item is reopened, which also happens when returning from
        // the picker or crop screens.
        super.onResume();
        if (!PurchaseHelpr.hasAllBuy(this)) {
            BannerHelpr.instance().initAds(this);
            BannerHelpr.instance().loadAds(this, this.bannerAdContainer);
        }
        showSelectedItemPanel();
    }

    /**
     * Saves the current URI list under the key onCreate reads first, so photos added, replaced or
     * deleted survive recreation; filter configs are not saved and start over as defaults.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // a copy, as onDestroy clears the list
        outState.putStringArrayList("SelectedImageUriStrings", new ArrayList<>(this.selectedImageUris));
    }

    @Override
    public void onDestroy() {
        // The screen ad helper runs before super.onDestroy. After that, the shared resource cache,
        // both lists, the puzzle pieces and both statics are released, and resetting the static
        // layout means the next launch picks a default unless start2 passes one. Failures during
        // cleanup are caught and not rethrown.
        ScreenAdDialogHelpr.instance.showScreenAdHasShowNew(this);
        super.onDestroy();
        try {
            ResourceCache.getInstance().clear();
            if (this.selectedImageUris != null) {
                this.selectedImageUris.clear();
                this.selectedImageUris = null;
            }
            if (this.pieceInfos != null) {
                this.pieceInfos.clear();
                this.pieceInfos = null;
            }
            this.puzzleView.clearPieces();
            selectedLayout = null;
            SelectedItemHolder.activity = null;
        } catch (Throwable th) {
        }
    }


}
