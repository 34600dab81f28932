/*
 * Builds an AlertDialog subclass step by step. The Builder's setters only record the title,
 * message, button texts with their listeners and the cancelable flag, each returning the builder
 * so calls chain. create() makes the dialog and applies them all at once. It does not show the
 * dialog; the caller shows the one returned, and each call gives a new dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** An alert dialog with a title, a message and up to two buttons, made by its Builder. */
public class LoadingDialog extends AlertDialog {

    /**
     * Protected, so code outside the package gets a dialog through Builder.create() or a subclass.
     */
    protected LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Starts true, so a built dialog can be cancelled with the back key unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            // A button is added only when its text was set, so a builder with neither button set
            // gives a dialog without buttons.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
