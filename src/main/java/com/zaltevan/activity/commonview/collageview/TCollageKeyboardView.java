/*
 * Shows a bottom popup with a text field that is filled from the stored text each time the popup
 * is displayed. Pressing OK passes the field's current text to TextSubmitListener and then
 * dismisses the popup.
 */
package com.zaltevan.activity.commonview.collageview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class TCollageKeyboardView extends BottomPopupView {

    public EditText editText;
    /**
     * Holds text set before the popup is shown, because editText is only looked up in onShow.
     */
    public String   text = "";
    public TextSubmitListener listener;

    public TCollageKeyboardView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return LayoutIds.view_collage_compose_keyboard;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
        // The field is looked up and refilled on every show, so it always starts with the latest
        // stored text.
        editText = findViewById(ViewIds2.edittext);
        editText.setText(text);
        findViewById(ViewIds2.btn_ok_frame).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitText();
                dismiss();
            }
        });
    }

    /**
     * Reads editText, which is set only once onShow has run; a null listener means the text is
     * silently dropped.
     */
    public final void submitText() {
        String inputText = editText.getText().toString();
        if (listener != null) {
            listener.onTextSubmitted(inputText);
        }
    }

    /**
     * Updates the stored text, and also the visible field if the popup has already been shown.
     */
    public void setCurrentText(String str) {
        text = str;
        if (editText != null) {
            editText.setText(str);
        }
    }

    public void setListener(TextSubmitListener listener) {
        this.listener = listener;
    }

    public static interface TextSubmitListener {
        public void onTextSubmitted(String text);
    }
}
