/*
 * A drawing tool panel that drives a DrawingView it never stores: every action asks the listener
 * for it again, so nothing takes effect until setListener runs. setListener then calls
 * refreshState to copy the view's undo and redo state, brush type and size into the controls. Five
 * brush buttons set the brush type and keep one of them selected, undo and redo act on the view
 * and re-read its stacks, the seek bar sets brush size as a fraction (value / 100), and the colour
 * list sets brush colour. The panel swallows all touches on itself.
 */
package com.zaltevan.activity.commonview;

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

import com.lorsatec.comlib.ui.HorizontalListView;
import com.raed.drawingview.BrushView;
import com.raed.drawingview.DrawingView;

import unnamed.BgColorManager;
import unnamed.BrushSettings;
import unnamed.BackgroundItem;
import unnamed.BgColorAdapter;
import unnamed.ViewIds2;
import unnamed.LayoutIds;

import galdevio.camera.com.commonlib.TwoLineSeekBar;

public class TCollageDrawView extends LinearLayout implements View.OnClickListener {
    public interface DrawViewListener {
        void onDownClicked();
        DrawingView getDrawingView2();
    }

    public ImageView redoButton;
    public ImageView undoButton;
    public Button eraserButton;
    public Button penButton;
    public Button pencilButton;
    public Button calligraphyButton;
    public Button airBrushButton;
    public BrushView brushView;
    public NormalTwoLineSeekBar sizeSeekBar;
    public HorizontalListView colorListView;

    public CollageBgItemView selectedBgItem;
    public BgColorAdapter bgAdapter;


    /**
     * Returns null when no listener is set; every caller checks for that and then does nothing.
     */
    private DrawingView getDrawingView() {
        if(this.listener!= null) {
            return listener.getDrawingView2();
        }
        return null;
    }

    /**
     * Clears all five brush buttons, selects v and maps its id to a brush type; an id that matches
     * none of the five falls back to PEN. It then pushes the brush's current size onto the seek
     * bar.
     */
    private void setBrushSelected(View v) {

        DrawingView drawingView = getDrawingView();
        if(drawingView == null) {
            return;
        }
        penButton.setSelected(false);
        eraserButton.setSelected(false);
        pencilButton.setSelected(false);
        calligraphyButton.setSelected(false);
        airBrushButton.setSelected(false);
        v.setSelected(true);
        int brush;
        if(v.getId()== ViewIds2.eraser) {
            brush= BrushSettings.ERASER;
        } else if(v.getId()==ViewIds2.pen) {
            brush= BrushSettings.PEN;
        } else if(v.getId()==ViewIds2.pencil) {
            brush= BrushSettings.PENCIL;
        } else if(v.getId()==ViewIds2.calligraphy) {
            brush= BrushSettings.CALLIGRAPHY;
        } else if(v.getId()==ViewIds2.air_brush) {
            brush= BrushSettings.AIR_BRUSH;
        } else {
            brush = BrushSettings.PEN;
        }
        BrushSettings brushSettings=drawingView.getBrushSettings();
        brushSettings.setType(brush);
        // Size is stored as a fraction and shown on the 0..100 bar, truncated by the int cast:
        // 0.257 becomes 25.
        int size= (int)(brushSettings.getSize()*100);
        sizeSeekBar.setValue(size);
    }

    /**
     * Must run after the listener is set, since the drawing view is only reachable through it;
     * setListener calls it right after storing the listener.
     */
    public void refreshState() {
        DrawingView drawingView = getDrawingView();
        if(drawingView == null) {
            return;
        }
        brushView.setDrawingView(drawingView);
        // After each stroke, undo is enabled and redo disabled directly, without re-reading the
        // stacks.
        getDrawingView().setOnDrawListener(new DrawingView.OnDrawListener() {

            @Override
            public void onDraw() {
                undoButton.setEnabled(true);
                redoButton.setEnabled(false);
            }
        });
        undoButton.setEnabled( !(getDrawingView().isUndoStackEmpty()));
        redoButton.setEnabled( !(getDrawingView().isRedoStackEmpty()));
        // Re-selects the button for the current brush type; setBrushSelected also writes that same
        // type back and resyncs the size bar. A type outside the five leaves the buttons as they
        // were.
        int type= getDrawingView().getBrushSettings().getType();

        switch (type) {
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
            case BrushSettings.ERASER:
                setBrushSelected(eraserButton);
                break;
            default:

                break;
        }


    }
    /**
     * A null item sets the brush to white without changing the adapter's highlighted colour, while
     * a real item updates both. Nothing happens while no drawing view is reachable.
     */
    public final void applyFrameItem(BackgroundItem item) {
        if(getDrawingView()!= null) {
            if(item!= null) {
                bgAdapter.setSelectedColor(item.color);
                getDrawingView().getBrushSettings().setColor(item.color);
            }
            else {
                getDrawingView().getBrushSettings().setColor(Color.WHITE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        DrawingView drawingView = getDrawingView();
        if(drawingView == null) {
            return;
        }
        // Undo and redo can change both stacks, so both buttons are re-enabled from the stacks'
        // actual state afterwards.
        if(v.getId() ==ViewIds2.redo) {
            getDrawingView().redo();
            undoButton.setEnabled( !(getDrawingView().isUndoStackEmpty()));
            redoButton.setEnabled(!(getDrawingView().isRedoStackEmpty()));
        }
        else if(v.getId() ==ViewIds2.undo) {
            getDrawingView().undo();
            undoButton.setEnabled( !(getDrawingView().isUndoStackEmpty()));
            redoButton.setEnabled(!(getDrawingView().isRedoStackEmpty()));
        }
        else {

            // Any other view registered with this handler is one of the five brush buttons; the
            // down button has its own listener and never reaches here.
            setBrushSelected(v);
        }
    }

    public DrawViewListener listener;

    public void setListener(DrawViewListener listener) {
        this.listener = listener;
        refreshState();
    }


    public TCollageDrawView(Context context) {
        this(context, null);
    }

    public TCollageDrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCollageDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.view_collage_compose_draw, this, true);


        redoButton = findViewById(ViewIds2.redo);
        redoButton.setOnClickListener(this);
        undoButton = findViewById(ViewIds2.undo);
        undoButton.setOnClickListener(this);
        eraserButton = findViewById(ViewIds2.eraser);
        eraserButton.setOnClickListener(this);
        penButton = findViewById(ViewIds2.pen);
        penButton.setOnClickListener(this);
        pencilButton = findViewById(ViewIds2.pencil);
        pencilButton.setOnClickListener(this);
        calligraphyButton = findViewById(ViewIds2.calligraphy);
        calligraphyButton.setOnClickListener(this);
        airBrushButton = findViewById(ViewIds2.air_brush);
        airBrushButton.setOnClickListener(this);

        brushView = findViewById(ViewIds2.drawBrushView);

        sizeSeekBar = findViewById(ViewIds2.seekbar);
        // The range is 0..100, so a bar value maps to brush size by dividing by 100.
        sizeSeekBar.setSeekLength(0.0f, 100.0f, 0.0f, 1.0f);
        // This starting value stays only until refreshState syncs the bar from the brush, which
        // happens only when the brush type is one of the five known types.
        sizeSeekBar.setValue(10.0f);

        sizeSeekBar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeekStart() {

            }

            @Override
            public void onSeekChanged(float minValue, float maxValue) {
                // Only maxValue is read; for example, 40 sets a brush size of 0.4.
                float s= maxValue;
                if(getDrawingView()!= null) {
                    getDrawingView().getBrushSettings().setSize(s/100.0f);
                }
            }

            @Override
            public void onSeekStopped(float minValue, float maxValue) {
                float s= maxValue;
                if(getDrawingView()!= null) {
                    getDrawingView().getBrushSettings().setSize(s/100.0f);
                }
            }
        });

        colorListView = findViewById(ViewIds2.color_bg_listview);
        bgAdapter = new BgColorAdapter(context);
        bgAdapter.setColorItems(BgColorManager.getInstance().getColorItems());
        colorListView.setAdapter(bgAdapter);
        colorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Views that are not CollageBgItemView are ignored. Otherwise the previous choice
                // is deselected so only one item stays highlighted, and the item's colour goes to
                // the brush and the adapter.
                if(view instanceof CollageBgItemView) {
                    if(selectedBgItem!= null) {
                        selectedBgItem.setSelected(false);
                    }
                    view.setSelected(true);
                    selectedBgItem = (CollageBgItemView) view;
                    applyFrameItem(selectedBgItem.getFrameItemInfo());
                    colorListView.scrollToItem(position, view);
                }
            }
        });

        // The down button only notifies the listener and changes no drawing state.
        findViewById(ViewIds2.down_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!= null) {
                    listener.onDownClicked();
                }
            }
        });
        // consume touches so they don't reach the views underneath
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
    }
}
