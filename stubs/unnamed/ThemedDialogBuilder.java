/* Stand-in for a styled-dialog library's builder (MaterialStyledDialogs-like, not served), under the
 * project's name: a MaterialDialog with a coloured header (icon and title), a message and a positive
 * button (and a negative one when asked), its views made in code. */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

public class ThemedDialogBuilder {

    public static class Builder {
        private final Context context;
        private DialogStyle headerStyle = DialogStyle.HEADER_WITH_TITLE;
        private int icon;
        private boolean showTitle = true;
        private boolean showNegative = true;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private MaterialDialog.SingleButtonCallback positiveCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeaderStyle(DialogStyle style) {
            this.headerStyle = style;
            return this;
        }

        /** Drawable resource shown in the header. */
        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setShowTitle(boolean show) {
            this.showTitle = show;
            return this;
        }

        /** Whether a cancel button that just closes the dialog is shown beside the positive one. */
        public Builder setShowNegative(boolean show) {
            this.showNegative = show;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        /** Runs on the positive button; the dialog stays open unless the callback dismisses it. */
        public Builder setPositiveCallback(MaterialDialog.SingleButtonCallback callback) {
            this.positiveCallback = callback;
            return this;
        }

        public MaterialDialog create() {
            final MaterialDialog dialog = new MaterialDialog(context);
            int padding = dp(20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            // The header colour is fixed in this stub, whereas MaterialStyledDialogs takes the
            // theme's primary colour unless a header colour is set.
            header.setBackgroundColor(0xFF487BF9);
            header.setPadding(padding, padding, padding, padding);
            if (icon != 0) {
                ImageView iconView = new ImageView(context);
                iconView.setImageResource(icon);
                header.addView(iconView, new LinearLayout.LayoutParams(dp(48), dp(48)));
            }
            // The title goes into the header only with HEADER_WITH_TITLE, and this stub drops it
            // under any other style, whereas MaterialStyledDialogs shows the title in the body
            // below an icon header.
            if (headerStyle == DialogStyle.HEADER_WITH_TITLE && showTitle && !TextUtils.isEmpty(title)) {
                TextView titleView = text(title, 20, Color.WHITE);
                titleView.setPadding(icon != 0 ? dp(12) : 0, 0, 0, 0);
                header.addView(titleView);
            }
            root.addView(header);

            if (!TextUtils.isEmpty(message)) {
                ScrollView scroll = new ScrollView(context);
                TextView messageView = text(message, 15, 0xFF333333);
                messageView.setPadding(padding, padding, padding, 0);
                scroll.addView(messageView);
                root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            }

            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            buttons.setPadding(dp(8), dp(8), dp(8), dp(8));
            if (showNegative) {
                Button negative = button(context.getString(android.R.string.cancel));
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                buttons.addView(negative);
            }
            Button positive = button(TextUtils.isEmpty(positiveText) ? context.getString(android.R.string.ok) : positiveText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveCallback != null) {
                        positiveCallback.onClick(dialog, DialogAction.POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            buttons.addView(positive);
            root.addView(buttons);

            dialog.setContentView(root);
            return dialog;
        }

        private TextView text(CharSequence value, int sp, int color) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            return view;
        }

        private Button button(CharSequence label) {
            Button button = new Button(context);
            button.setText(label);
            button.setTextColor(0xFF487BF9);
            button.setBackgroundColor(Color.TRANSPARENT);
            return button;
        }

        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }
    }
}
