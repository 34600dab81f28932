/*
 * The text style panel: a font list and a colour list (text, outline, shadow colours and the
 * outline width / shadow offset slider), tabs to switch between them, a button that adds a new
 * text and one that closes the panel. Changes are made to the style given by setLabelInfo and
 * handed to the Listener.
 */
package com.zaltevan.activity.commonview.collageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltevan.activity.commonview.colorview.THiComposeBGColorListView;
import com.zaltevan.activity.commonview.fontview.FontTFontView;

import unnamed.LayoutIds;
import unnamed.TiezhiItemInfo;
import unnamed.TiezhiStyleInfo;
import unnamed.ViewIds2;

/**
 * Fonts picked in fontListView and colour or slider changes from colorListView (both registered in
 * the constructor) come back here and are forwarded to listener; colour and slider changes are
 * first written into labelInfo.
 */
public class TCollageTextView extends LinearLayout implements FontTFontView.FontSelectListener, THiComposeBGColorListView.ColorCallback {

    public interface Listener {
        /**
         * Add a new text showing this text.
         */
        void onTextChanged(String text);

        /**
         * Receives the same labelInfo object whose colour, outline or shadow field was just
         * changed in place, not a copy.
         */
        void onLabelInfoChanged(TiezhiItemInfo labelInfo);

        void onStyleSelected(TiezhiStyleInfo font);

        void onCompleteClicked();
    }

    /**
     * Placeholder that the add-new button hands to onTextChanged as the new text.
     */
    public static final String NEW_TEXT = "TAP TO INPUT";

    public FontTFontView fontListView;
    public THiComposeBGColorListView colorListView;
    public View fontButton;
    public View colorButton;
    /**
     * Edited in place, so whoever passed it to setLabelInfo sees every change; while it is null,
     * colour and slider changes are ignored.
     */
    public TiezhiItemInfo labelInfo;
    public Listener listener;

    public TCollageTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(LayoutIds.view_collage_compose_text, this, true);
        fontListView = findViewById(ViewIds2.textfontlistview);
        colorListView = findViewById(ViewIds2.textcolorselectView);
        fontButton = findViewById(ViewIds2.btn_text_font);
        colorButton = findViewById(ViewIds2.btn_text_color);

        // Both lists report back to this view; the colour list is filled once here.
        fontListView.setCallback(this);
        colorListView.setDelete(this);
        colorListView.loadColorList();

        fontButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFonts(true);
            }
        });
        colorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFonts(false);
            }
        });
        findViewById(ViewIds2.btn_addnew_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTextChanged(NEW_TEXT);
                }
            }
        });
        findViewById(ViewIds2.btn_text_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCompleteClicked();
                }
            }
        });
        // The panel opens on the font tab.
        showFonts(true);
    }

    /**
     * Shows exactly one of the two lists and marks its tab button as selected: true shows fonts,
     * false shows colours.
     */
    public final void showFonts(boolean fonts) {
        fontListView.setVisibility(fonts ? VISIBLE : GONE);
        colorListView.setVisibility(fonts ? GONE : VISIBLE);
        fontButton.setSelected(fonts);
        colorButton.setSelected(!fonts);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only marks the font in the list; nothing here calls the listener.
     */
    public void setFontInfo(TiezhiStyleInfo font) {
        fontListView.setFontSelected(font);
    }

    public void setLabelInfo(TiezhiItemInfo labelInfo) {
        this.labelInfo = labelInfo;
    }

    @Override
    public void onFontSelected(TiezhiStyleInfo fontInfo) {
        if (listener != null) {
            listener.onStyleSelected(fontInfo);
        }
    }

    @Override
    public void onColorSelected(Object color, THiComposeBGColorListView.TextColorTarget target) {
        if (labelInfo == null) {
            return;
        }
        // The colour arrives as an Object and is unboxed as an Integer.
        int value = (Integer) color;
        if (target == THiComposeBGColorListView.TextColorTarget.Text) {
            labelInfo.textColor = value;
        } else if (target == THiComposeBGColorListView.TextColorTarget.TextCorner) {
            labelInfo.strokeColor = value;
        } else {
            labelInfo.shadowColor = value;
        }
        notifyLabelInfo();
    }

    /**
     * Outline: width in dp; shadow: offset in dp.
     */
    @Override
    public void onColorProgressChanged(int progress, THiComposeBGColorListView.TextColorTarget target) {
        if (labelInfo == null) {
            return;
        }
        // The progress value is stored as given; targets other than TextCorner and TextShadow
        // change nothing, but the listener is still notified.
        if (target == THiComposeBGColorListView.TextColorTarget.TextCorner) {
            labelInfo.strokeWidth = progress;
        } else if (target == THiComposeBGColorListView.TextColorTarget.TextShadow) {
            labelInfo.shadowOffset = progress;
        }
        notifyLabelInfo();
    }

    /**
     * Within this class it is only reached after labelInfo was checked to be non-null.
     */
    public final void notifyLabelInfo() {
        if (listener != null) {
            listener.onLabelInfoChanged(labelInfo);
        }
    }
}
