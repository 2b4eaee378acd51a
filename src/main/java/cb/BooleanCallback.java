package cb;

/**
 * Told the yes/no outcome of a dialog: true for the positive choice (or a save), false otherwise.
 */
public interface BooleanCallback {
    void onResult(boolean result);
}
