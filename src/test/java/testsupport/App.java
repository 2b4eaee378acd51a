package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.des_atcovation.R;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import viewImpl.activity.HomeActivity;
import viewImpl.activity.LoginActivity;
import viewImpl.activity.WelcomeActivity;

/** Runs the program from its start: the launcher's login, the welcome slides, the role's home. */
public final class App {

    private App() {
    }

    /** Logs in on the launcher screen; returns the intent it starts (the welcome screen). */
    public static Intent logIn(String user, String password) {
        // as Android does at the process's start, the manifest's Picasso provider gives Picasso its context
        Robolectric.setupContentProvider(PicassoProvider.class, "com.melmetra.des_atcovation.com.squareup.picasso");
        // the user has granted what the login screen asks for on its first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
        login.findViewById(R.id.btn_log_in).performClick();
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in, skips the welcome slides and opens the role's home screen. */
    public static HomeActivity home(String user, String password) {
        return home(logIn(user, password));
    }

    /** Skips the welcome slides a login started, if they show, and opens the role's home screen. */
    public static HomeActivity home(Intent welcome) {
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        WelcomeActivity slides = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        // after the first launch the slides go home by themselves
        if (!slides.isFinishing()) {
            slides.findViewById(R.id.btn_skip).performClick();
        }
        Intent home = shadowOf(slides).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Backend.idle();
        return activity;
    }

    /** Opens a drawer item of the home screen; returns the activity it starts, if any. */
    public static Intent openDrawerItem(HomeActivity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.nvMain);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        Backend.idle();
        return shadowOf(home).getNextStartedActivity();
    }
}
