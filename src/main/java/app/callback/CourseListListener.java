/*
 * Declares eight abstract callbacks; four take just a String, so only the method chosen sets the
 * meaning.
 */
package app.callback;

import java.util.List;

public interface CourseListListener {
    void onStatusCode(short code, String message);
    void onStart();
    void onFlag(String message, boolean flag);
    void onMessage(String message);
    void onError(String message);
    /**
     * The raw List carries no element type, so items must be cast.
     */
    void onListLoaded(List list);
    void onWarning(String message);
    void onNotice(String message);
}
