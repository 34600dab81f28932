/* Stand-in for the material-dialogs library's MaterialDialog (dialog library; the published one has
 * its own DialogAction): a plain Dialog and the button callback type. */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;

import unnamed.DialogAction;

public class MaterialDialog extends Dialog {
    public MaterialDialog(Context context) {
        super(context);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }
}
