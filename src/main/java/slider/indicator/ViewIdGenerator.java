/*
 * Supplies unique view ids by delegating to the platform's View.generateViewId.
 */
package slider.indicator;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ViewIdGenerator{
    private static final AtomicInteger nextId = new AtomicInteger(1);

    public static int generateId() {
        return View.generateViewId();
    }
}
