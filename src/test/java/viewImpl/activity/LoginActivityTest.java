/*
 * Robolectric tests of the login screen against a fresh in-process backend, started before each
 * test. One checks the form's fields and button; the other logs the teacher in through the welcome
 * slides to the home screen, then waits for the push-token registration that the login sets off.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.melmetra.des_atcovation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import testsupport.App;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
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
        // the login registered the device's push token for the teacher
        Backend.await(() -> !backend.records("pushTokens").isEmpty());
        // 102 is the teacher's RegId as the seeded accounts give it: 100 plus the teacher's id 2.
        assertEquals(102, backend.records("pushTokens").get(0).get("UserId").getAsInt());
    }
}
