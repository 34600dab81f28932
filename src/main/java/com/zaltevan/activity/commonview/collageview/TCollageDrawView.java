/*
 * Drawing tool panel that drives a DrawingView supplied by its host through DrawHost. It picks one
 * of five brush types, sets the brush size from a seek bar and the brush color from a color list,
 * and runs undo and redo. The drawing view is fetched from the host on every use, and actions that
 * touch the brush or the strokes do nothing while no drawing view is available. setListener stores
 * the host and then syncs the undo/redo buttons, the brush buttons and the size bar with the
 * drawing view's current state.
 */
package com.zaltevan.activity.commonview.collageview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltevan.activity.commonview.CollageBgItemView;
import com.zaltevan.activity.commonview.NormalTwoLineSeekBar;
import com.lorsatec.comlib.ui.HorizontalListView;
import com.raed.drawingview.BrushView;
import com.raed.drawingview.DrawingView;

import unnamed.BackgroundItem;
import unnamed.BgColorAdapter;
import unnamed.BgColorManager;
import unnamed.BrushSettings;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.TwoLineSeekBar;

/**
 * 画画的view
 */
public class TCollageDrawView extends LinearLayout implements View.OnClickListener{

    /**
     * Implemented by the host. onDownClick is called when the down button is tapped, and
     * provideDrawingView returns the view the panel edits, or null.
     */
    public interface DrawHost {
        void onDownClick();
        DrawingView provideDrawingView();
    }

    public DrawHost drawDelegate;


    public ImageView redoView ;
    public ImageView undoView;

    public Button eraserButton ;
    public Button penButton;
    public Button pencilButton;
    public Button calligraphyButton;
    public Button airBrushButton;

    public BrushView brushView;
    public NormalTwoLineSeekBar sizeSeekBar;

    public HorizontalListView bgListView;
    public CollageBgItemView selectedBgItem;
    public BgColorAdapter colorAdapter;

    /**
     * Asks the host each time rather than caching, so a host that swaps its drawing view is
     * followed. Returns null while no host is set.
     */
    private DrawingView getDrawingView(){
        if(drawDelegate!=null){
            return drawDelegate.provideDrawingView();
        }
        return null;
    }


    /**
     * Clears all five brush buttons, selects the tapped one and maps its id to a brush type,
     * falling back to PEN for an unknown id. The size bar is then set from the brush size on a 0
     * to 100 scale, so a size of 0.2 shows as 20. The size is read after setType, so it reflects
     * the settings after the type change.
     */
    private void setBrushSelected(View view){
        if(getDrawingView()==null){
            return;
        }
        penButton.setSelected(false);
        eraserButton.setSelected(false);
        pencilButton.setSelected(false);
        calligraphyButton.setSelected(false);
        airBrushButton.setSelected(false);

        view.setSelected(true);
        int type = BrushSettings.PEN;
        if(view.getId()==ViewIds2.eraser){
            type = BrushSettings.ERASER;
        }else if(view.getId()==ViewIds2.pen){
            type = BrushSettings.PEN;
        }else if (view.getId()==ViewIds2.pencil){
            type = BrushSettings.PENCIL;
        }else if (view.getId()==ViewIds2.calligraphy){
            type = BrushSettings.CALLIGRAPHY;
        }else if (view.getId()==ViewIds2.air_brush){
            type = BrushSettings.AIR_BRUSH;
        }

        BrushSettings brushSettings = getDrawingView().getBrushSettings();
        brushSettings.setType(type);
        float size = brushSettings.getSize();
        int seekSize = (int)(size * 100f);
        sizeSeekBar.setValue(seekSize);
    }

    /**
     * Does nothing without a drawing view, so the host must be able to provide one when
     * setListener is called. Any new stroke enables undo and disables redo. The buttons then start
     * from the current stack states, and the button for the current brush type is selected, with
     * none selected for an unknown type.
     */
    public void initDrawView(){
        if(getDrawingView()==null){
            return;
        }
        brushView.setDrawingView(getDrawingView());
        getDrawingView().setOnDrawListener(new DrawingView.OnDrawListener() {
            @Override
            public void onDraw() {
                undoView.setEnabled(true);
                redoView.setEnabled(false);
            }
        });
        undoView.setEnabled(!getDrawingView().isUndoStackEmpty());
        redoView.setEnabled(!getDrawingView().isRedoStackEmpty());

        int type = getDrawingView().getBrushSettings().getType();
        switch (type){
            case BrushSettings.ERASER:
                setBrushSelected(eraserButton);
                break;
            case BrushSettings.PEN:
                setBrushSelected(penButton);
                break;
            case BrushSettings.PENCIL:
                setBrushSelected(pencilButton);
                break;
            case BrushSettings.CALLIGRAPHY:
                setBrushSelected(calligraphyButton);
                break;
            case BrushSettings.AIR_BRUSH:
                setBrushSelected(airBrushButton);
                break;
            default:

                break;
        }
    }



    /**
     * A null item sets the brush to white without moving the adapter's selection. Otherwise both
     * the adapter highlight and the brush take the item's color.
     */
    public final void applyFrameInfo(BackgroundItem bgItemInfo) {
        if(getDrawingView()==null){
            return;
        }
        if(bgItemInfo!=null){
            colorAdapter.setSelectedColor(bgItemInfo.color);
            getDrawingView().getBrushSettings().setColor(bgItemInfo.color);
        }else{
            getDrawingView().getBrushSettings().setColor(Color.WHITE);
        }
    }

    public TCollageDrawView(Context context) {
        this(context,null);
    }
    public TCollageDrawView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TCollageDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutIds.view_collage_total_draw, this, true);
        redoView = findViewById(ViewIds2.redo);
        redoView.setOnClickListener(this);
        undoView = findViewById(ViewIds2.undo);
        undoView.setOnClickListener(this);

        eraserButton = findViewById(ViewIds2.eraser);
        eraserButton.setOnClickListener(this);
        penButton= findViewById(ViewIds2.pen);
        penButton.setOnClickListener(this);
        pencilButton=findViewById(ViewIds2.pencil);
        pencilButton.setOnClickListener(this);
        calligraphyButton=findViewById(ViewIds2.calligraphy);
        calligraphyButton.setOnClickListener(this);
        airBrushButton=findViewById(ViewIds2.air_brush);
        airBrushButton.setOnClickListener(this);

        brushView = findViewById(ViewIds2.drawBrushView);

        sizeSeekBar = findViewById(ViewIds2.seekbar);
        sizeSeekBar.setSeekLength(0,100,0,1f);
        // Starts at 20. Bar values are divided by 100 for the brush, so 20 means a size of 0.2.
        sizeSeekBar.setValue(20);
        sizeSeekBar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeekStart() {

            }

            @Override
            public void onSeekChanged(float value, float rawValue) {
                if(getDrawingView() !=null ){
                    // A bar value of 35 gives a brush size of 0.35. The same conversion runs again
                    // on release.
                    getDrawingView() .getBrushSettings().setSize(value/100f);
                }
            }

            @Override
            public void onSeekStopped(float value, float rawValue) {
                if(getDrawingView() !=null ){
                    getDrawingView() .getBrushSettings().setSize(value / 100f);
                }
            }
        });

        bgListView = findViewById(ViewIds2.color_bg_listview);
        colorAdapter = new BgColorAdapter(context);
        colorAdapter.setColorItems(BgColorManager.getInstance().getColorItems());
        bgListView.setAdapter(colorAdapter);
        bgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(view instanceof CollageBgItemView){
                    // Only one color item stays highlighted: the previous one is cleared before
                    // the tapped one is selected and its color applied. Views of other types are
                    // ignored.
                    if(selectedBgItem!=null){
                        selectedBgItem.setSelected(false);
                    }
                    view.setSelected(true);
                    selectedBgItem = (CollageBgItemView)view;
                    applyFrameInfo(selectedBgItem.getFrameItemInfo());
                    bgListView.scrollToItem(position, view);
                }
            }
        });

        findViewById(ViewIds2.down_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(drawDelegate!=null){
                    drawDelegate.onDownClick();
                }
            }
        });
        // Returning true consumes every touch that reaches the panel itself, so it does not fall
        // through to views behind it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    public void setListener(DrawHost drawDelegate) {
        this.drawDelegate = drawDelegate;
        initDrawView();
    }

    @Override
    public void onClick(View view) {
        if(getDrawingView()==null){
            return;
        }
        // After undo or redo, both buttons are re-enabled from the stacks, so an empty stack
        // disables its button. Every other view using this handler is one of the five brush
        // buttons.
        if(view.getId()==ViewIds2.redo) {
            getDrawingView().redo();
            undoView.setEnabled(!getDrawingView().isUndoStackEmpty());
            redoView.setEnabled(!getDrawingView().isRedoStackEmpty());
        }else if(view.getId()==ViewIds2.undo){
            getDrawingView().undo();
            undoView.setEnabled(!getDrawingView().isUndoStackEmpty());
            redoView.setEnabled(!getDrawingView().isRedoStackEmpty());
        }else {
            setBrushSelected(view);
        }
    }
}
