package cb;

/**
 * Told the outcome of the faculty register dialog: 1 on success, 2 on failure.
 */
public interface RegisterResultListener {
    void onResult(int status);
}
