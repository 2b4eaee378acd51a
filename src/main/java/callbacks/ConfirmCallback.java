package callbacks;

import android.app.Dialog;

/**
 * Told which button of AppUtils.showConfirmDialog was pressed. The dialog stays open until the
 * handler dismisses it.
 */
public interface ConfirmCallback {
    void onConfirmResult(Dialog dialog, boolean choice);
}
