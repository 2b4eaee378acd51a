/*
 * Declares four callbacks; onItemsLoaded receives a raw List that implementers must cast.
 */
package app.callback;

import java.util.List;

public interface ListLoadListener {
    void onStart();
    void onMessage(String message);
    void onItemsLoaded(List list);
    void onStatusCode(short code, String message);
}
