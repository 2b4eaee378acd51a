package dialog;

import android.app.Dialog;

/**
 * Told when the button of an alert shown by AppUtils is pressed. The dialog is passed on so the
 * handler can dismiss it; nothing dismisses it otherwise.
 */
public interface DialogCallback {
    void onAction(Dialog dialog);
}
