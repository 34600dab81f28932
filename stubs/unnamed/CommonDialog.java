/* Stand-in for XPopup's XPopup.Builder (not served), under the project's name: collects the popup options
 * (back key, outside touch, dimmed backdrop, soft input, height), hands them to the popup view it is given
 * (asCustom and the other names the callers use), or builds a confirm popup with setTexts. The caller shows
 * the popup. */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class CommonDialog {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean hasShadowBg = true;
        private boolean autoOpenSoftInput = false;
        private boolean autoFocusEditText = true;
        private int height = 0;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the back key dismisses the popup. */
        public Builder setCancelable(boolean cancelable) {
            this.dismissOnBackPressed = cancelable;
            return this;
        }

        public Builder setCancelOnBackPressed(boolean cancel) {
            return setCancelable(cancel);
        }

        /** Whether a touch outside the content dismisses the popup. */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.dismissOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        /** Whether the screen behind the popup is dimmed. */
        public Builder hasShadowBg(boolean shadow) {
            this.hasShadowBg = shadow;
            return this;
        }

        public Builder setShowShadow(boolean shadow) {
            return hasShadowBg(shadow);
        }

        public Builder setDimBackground(boolean dim) {
            return hasShadowBg(dim);
        }

        public Builder setHasShadow(boolean shadow) {
            return hasShadowBg(shadow);
        }

        /** Whether the soft keyboard opens for the popup's first text field once it is shown. */
        public Builder autoOpenSoftInput(boolean open) {
            this.autoOpenSoftInput = open;
            return this;
        }

        /** Whether the popup's first text field takes the focus once it is shown. */
        public Builder autoFocusEditText(boolean focus) {
            this.autoFocusEditText = focus;
            return this;
        }

        /** Height of the popup's content in pixels. */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** Gives the options to {@code popup} and returns it for showing. */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.hasShadowBg = hasShadowBg;
            popup.autoOpenSoftInput = autoOpenSoftInput;
            popup.autoFocusEditText = autoFocusEditText;
            popup.popupHeight = height;
            return popup;
        }

        public BasePopupView setCustomView(BasePopupView popup) {
            return asCustom(popup);
        }

        public BasePopupView attachView(BasePopupView popup) {
            return asCustom(popup);
        }

        public BasePopupView setView(BasePopupView popup) {
            return asCustom(popup);
        }

        /**
         * A confirm popup: title and content (each left out when empty), a confirm button and, unless
         * {@code hideCancel}, a cancel button. Either button runs its action (if any) and dismisses.
         */
        public BasePopupView setTexts(CharSequence title, CharSequence content, CharSequence cancelText,
                                      CharSequence confirmText, Runnable onConfirm, Runnable onCancel,
                                      boolean hideCancel) {
            return asCustom(new ConfirmPopupView(context, title, content,
                    hideCancel ? null : cancelText, confirmText, onConfirm, onCancel));
        }
    }

    /** The popup setTexts builds, its views made in code. */
    static class ConfirmPopupView extends CenterPopupView {
        private final CharSequence title;
        private final CharSequence content;
        private final CharSequence cancelText;
        private final CharSequence confirmText;
        private final Runnable onConfirm;
        private final Runnable onCancel;

        ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                         CharSequence confirmText, Runnable onConfirm, Runnable onCancel) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.onConfirm = onConfirm;
            this.onCancel = onCancel;
        }

        @Override
        protected void initPopupContent() {
            int padding = dp(20);
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            box.setPadding(padding, padding, padding, dp(8));
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = text(title, 18);
                titleView.setPadding(0, 0, 0, dp(12));
                box.addView(titleView);
            }
            if (!TextUtils.isEmpty(content)) {
                box.addView(text(content, 15));
            }
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            buttons.setPadding(0, dp(12), 0, 0);
            if (!TextUtils.isEmpty(cancelText)) {
                buttons.addView(button(cancelText, onCancel));
            }
            buttons.addView(button(TextUtils.isEmpty(confirmText) ? getContext().getString(android.R.string.ok)
                    : confirmText, onConfirm));
            box.addView(buttons);
            getPopupContentView().addView(box);
        }

        private TextView text(CharSequence value, int sp) {
            TextView view = new TextView(getContext());
            view.setText(value);
            view.setTextColor(Color.BLACK);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            return view;
        }

        private Button button(CharSequence label, final Runnable action) {
            Button button = new Button(getContext());
            button.setText(label);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action != null) {
                        action.run();
                    }
                    dismiss();
                }
            });
            return button;
        }

        private int dp(int value) {
            return (int) (value * getResources().getDisplayMetrics().density);
        }
    }
}
