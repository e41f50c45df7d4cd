/*
 * Routes a dialog button press to one of two static handlers on InternetDialog, passing on the
 * dialog it was built for plus the platform's interface and button index unchanged.
 */
package rub.internal;

import android.content.DialogInterface;

import com.calderex.sdkphonepos.ui.InternetDialog;

/** The internet dialog's buttons: selector 1 is the first button, 0 the second. */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    private final InternetDialog dialog;
    private final int selector;

    public DialogClickListener(InternetDialog dialog, int selector) {
        this.dialog = dialog;
        this.selector = selector;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        // Any selector other than 1, not only 0, falls to the second handler.
        if (selector == 1) {
            InternetDialog.onFirstButtonClick(dialog, di, which);
        } else {
            InternetDialog.onSecondButtonClick(dialog, di, which);
        }
    }
}
