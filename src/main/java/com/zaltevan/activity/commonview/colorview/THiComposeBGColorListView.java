/*
 * Lets the user pick a color, and for shadow and corner also a slider strength, for one of three
 * text targets, and reports each choice through ColorCallback. Three toggle buttons choose the
 * active target. onClick leaves exactly one of them selected, shows or hides the slider, and
 * restores that target's saved slider value and list position. Color-list taps and slider moves
 * both check which button is selected to decide the target, and save the position or value in that
 * target's own field so switching back restores it.
 */
package com.zaltevan.activity.commonview.colorview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevan.activity.commonview.NormalTwoLineSeekBar;

import java.util.List;

import unnamed.BackgroundItem;
import unnamed.BgColorManager;
import unnamed.CollageItem;
import unnamed.ColorListAdapter;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

import galdevio.camera.com.commonlib.CenterLinearManager;
import galdevio.camera.com.commonlib.TwoLineSeekBar;

public class THiComposeBGColorListView extends FrameLayout implements View.OnClickListener {
    public String logTag = "TBGColorListView";

    /**
     * Last color-list position picked for each target; each stays -1 until a color is tapped while
     * that target is selected.
     */
    public int colorPosition = -1;
    public int textShadowPosition = -1;
    public int textCornerPosition = -1;
    /**
     * Remembered slider values per target, written back into the seek bar when the shadow or
     * corner button is clicked.
     */
    public float textShadowValue = 70.0f;
    public float textCornerValue = 10.0f;

    public RecyclerView colorRecyclerView;
    public ColorListAdapter colorAdapter;

    public ImageView textColorButton;
    public ImageView textShadowColorButton;
    public ImageView textCornerColorButton;

    public NormalTwoLineSeekBar seekBar;

    /**
     * Set through setDelete; the color-list tap handler scrolls but dispatches nothing while this
     * is null.
     */
    public ColorCallback callback;

    public THiComposeBGColorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public THiComposeBGColorListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflates the layout into this frame and wires the three target buttons, the slider and the
     * color list; both constructors run it, so later methods can rely on these fields being set.
     */
    public final void initView() {
        inflate(getContext(), LayoutIds.hicollage_colorlist_view_new, this);
        textColorButton = this.findViewById(ViewIds2.textcolorbutton);
        textShadowColorButton = this.findViewById(ViewIds2.textshadowcolorbutton);
        textCornerColorButton = this.findViewById(ViewIds2.textcornercolorbutton);

        textColorButton.setOnClickListener(this);
        textShadowColorButton.setOnClickListener(this);
        textCornerColorButton.setOnClickListener(this);

        seekBar = this.findViewById(ViewIds2.seekbar);
        seekBar.setSeekLength(0, 100, 0, 1);
        // This starting value holds only until a shadow or corner button is clicked, which
        // overwrites it with that target's saved value.
        seekBar.setValue(20);
        seekBar.setOnSeekChangeListener(new TwoLineSeekBar.OnSeekChangeListener() {
            @Override
            public void onSeekStart() {

            }

            @Override
            public void onSeekChanged(float progress, float seek_p_mm) {
                // snap to the midpoint when close to it
                if (Math.abs(progress - 50) < 3)
                {
                    // For example 48 and 52.9 both become 50 while 47 is left alone, so a shadow
                    // offset of exactly 0 is easy to reach.
                    progress = 50;
                }

                // Only the corner and shadow targets react; with the text button selected the
                // slider is hidden and neither branch runs.
                if (textCornerColorButton.isSelected())
                {
                   textCornerValue = progress;
                    // Corner strength is progress/5 truncated, so 0–100 maps to 0–20; e.g. 47
                    // gives 9 and 50 gives 10.
                    callback.onColorProgressChanged((int) (progress / 5), TextColorTarget.TextCorner);
                }
                else if (textShadowColorButton.isSelected())
                 {
                     textShadowValue = progress;
                     // Shadow is centered on the midpoint: (progress − 50)/5 truncated toward zero
                     // gives −10..10, e.g. 73 → 4, 20 → −6, and 46 or 54 → 0.
                     callback.onColorProgressChanged((int) ((progress - 50) / 5), TextColorTarget.TextShadow);
                 }


            }

            // Repeats the snapping and mapping of onSeekChanged when the drag ends, so the
            // callback also receives the final value.
            @Override
            public void onSeekStopped(float progress, float seek_p_mm) {
                // snap to the midpoint when close to it
                if (Math.abs(progress - 50) < 3)
                {
                    progress = 50;
                }

                if (textCornerColorButton.isSelected())
                {
                    textCornerValue = progress;
                    callback.onColorProgressChanged((int) (progress / 5), TextColorTarget.TextCorner);
                }
                else if (textShadowColorButton.isSelected())
                {
                    textShadowValue = progress;
                    callback.onColorProgressChanged((int) ((progress - 50) / 5), TextColorTarget.TextShadow);
                }
            }
        });


        colorRecyclerView = this.findViewById(ViewIds2.colorgridview);

        CenterLinearManager manager = new CenterLinearManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        colorRecyclerView.setLayoutManager(manager);


        colorAdapter = new ColorListAdapter(getContext());
        colorAdapter.setOnColorClickListener(new ColorListAdapter.OnColorItemClickListener() {
            @Override
            public void onColorItemClicked(BackgroundItem item, int position) {
                // Scrolls to the tapped color even when no callback is set.
                colorRecyclerView.smoothScrollToPosition(position);
                if (callback != null) {

                    // The selected button decides which target receives the color and which
                    // remembered position is updated; slider values are left alone.
                    if(textColorButton.isSelected()){
                        callback.onColorSelected(item.color, TextColorTarget.Text);
                        colorPosition = position;
                    }
                    else if (textCornerColorButton.isSelected())
                    {
                        callback.onColorSelected(item.color, TextColorTarget.TextCorner);
                        textCornerPosition = position;
                    }
                    else if (textShadowColorButton.isSelected())
                    {
                        callback.onColorSelected(item.color, TextColorTarget.TextShadow);
                        textShadowPosition = position;
                    }
                }
            }
        });
        colorRecyclerView.setAdapter(colorAdapter);


    }

    /**
     * Reads colors from the shared BgColorManager instance and passes them to setListItems, which
     * also switches the view back to the text target.
     */
    public void loadColorList() {

        List<CollageItem> colorlist = BgColorManager.getInstance().getColorItems();
        Log.v(logTag, logTag + " color list count:" + colorlist.size());
        this.setListItems(colorlist);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored; for the three target buttons, all are cleared
        // first so only the clicked one ends up selected.
        if (v.getId() == ViewIds2.textcolorbutton || v.getId() == ViewIds2.textshadowcolorbutton || v.getId() == ViewIds2.textcornercolorbutton)
        {
            textShadowColorButton.setSelected(false);
            textCornerColorButton.setSelected(false);
            textColorButton.setSelected(false);

            // Shown for shadow and corner; the text branch below hides it again with INVISIBLE,
            // which keeps its layout space.
            seekBar.setVisibility(View.VISIBLE);

            if (v.getId() == ViewIds2.textcolorbutton) {
                textColorButton.setSelected(true);
                seekBar.setVisibility(View.INVISIBLE);

                // The check rejects a saved position at or past the end of the current list, such
                // as one kept from an earlier, longer list.
                if (colorPosition < colorAdapter.getColorCount())
                {
                    colorAdapter.setSelectedPosition(colorPosition);
                    colorRecyclerView.scrollToPosition(colorPosition);
                }
            }

            if (v.getId() == ViewIds2.textshadowcolorbutton)
            {
                textShadowColorButton.setSelected(true);
                // Restores the slider to this target's last value before highlighting its last
                // color.
                seekBar.setValue(textShadowValue);

                if (textShadowPosition < colorAdapter.getColorCount())
                {
                    colorAdapter.setSelectedPosition(textShadowPosition);
                    colorRecyclerView.scrollToPosition(textShadowPosition);
                }
            }

            if (v.getId() == ViewIds2.textcornercolorbutton)
            {
                textCornerColorButton.setSelected(true);
                seekBar.setValue(textCornerValue);

                if (textCornerPosition < colorAdapter.getColorCount())
                {
                    colorAdapter.setSelectedPosition(textCornerPosition);
                    colorRecyclerView.scrollToPosition(textCornerPosition);
                }
            }

        }

    }

    /**
     * Stores the callback that receives color and slider changes.
     */
    public void setDelete(ColorCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the adapter's colors, then simulates a click on the text button so the view starts
     * on the text target with the slider hidden and the text color's saved position reselected.
     */
    public void setListItems(List<CollageItem> list) {
        colorAdapter.setColorItems(list);
        this.onClick(textColorButton);
    }

    /**
     * Colors arrive as the tapped item's color object; progress values are already mapped to the
     * target's range, shadow −10..10 and corner 0..20.
     */
    public interface ColorCallback {
        void onColorSelected(Object color, TextColorTarget target);
        void onColorProgressChanged(int progress, TextColorTarget target);
    }


    public enum TextColorTarget{
         Text, TextShadow, TextCorner

    }
}
