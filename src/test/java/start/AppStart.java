/*
 * Starts the backend and the login screen under Robolectric with native graphics, prints the
 * screen's visible texts and saves a PNG picture of it. The backend's port comes from the
 * backend.port property, and its URL is passed on through the backend.url and tracker.url
 * properties.
 */
package start;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendStandIn;
import viewImpl.activity.LoginActivity;

/**
 * Starts the program in its host, Robolectric: the backend stand-in, then the launcher screen, and
 * prints what the screen shows. Run it with the README's start command (it is not part of the suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start(Integer.getInteger("backend.port", 0));
        // Set before the login screen is built, so both URLs are in place when it starts.
        System.setProperty("backend.url", backend.url());
        System.setProperty("tracker.url", backend.url() + "tracker/");
        System.out.println("Backend stand-in at " + backend.url());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StringBuilder screen = new StringBuilder();
        texts(login.getWindow().getDecorView(), screen);
        System.out.println("Launcher screen " + login.getClass().getSimpleName() + " shows:\n" + screen);
        // An empty listing means the screen showed no text or hint.
        assertTrue(screen.length() > 0);

        View decor = login.getWindow().getDecorView();
        // The bitmap takes the window's size after setup; native graphics mode makes draw produce
        // real pixels.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // Written to target/launcher.png unless the screenshot property names another file.
        String file = System.getProperty("screenshot", "target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
        backend.stop();
    }

    /**
     * Walks the views depth-first, skipping any view that is not visible together with its
     * children; each TextView adds its text or, when empty, its hint in brackets, such as "
     * EditText: [hint]", and adds nothing when it has neither.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
