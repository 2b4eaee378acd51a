package cb;

/**
 * Told how a save made from a dialog ended: onSuccess after it is stored, showMessage with the
 * reason when it is not.
 */
public interface DialogCallback {
    void onSuccess();
    void showMessage(String message);
}
