package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melmetra.des_atcovation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void showsTheLoginForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.findViewById(R.id.edt_login_username));
        assertNotNull(login.findViewById(R.id.edt_login_password));
        assertTrue(login.findViewById(R.id.btn_log_in).isShown());
    }

    @Test
    public void aTeacherReachesTheHomeScreen() {
        HomeActivity home = App.home("teacher", "teacher123");
        assertNotNull(home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame));
    }
}
