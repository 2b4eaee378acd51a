/*
 * Logs in through InitialResponseHandler.onPair against the test backend with a listener that only
 * records results. showInitial keeps the response in initial and showCodeMessage keeps the warning
 * code in code. Each test then waits on its own field and checks it.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.callbacks.InitialListener;
import model.vo.InitialResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class InitialResponseHandlerTest {

    private InitialResponse initial;
    /**
     * Zero means no code has been reported yet, which is why the wrong-password test waits for a
     * non-zero value.
     */
    private short code;

    private final InitialListener view = new InitialListener() {
        @Override
        public void showLoading() {
        }

        @Override
        public void showCodeMessage(short warningCode, String message) {
            code = warningCode;
        }

        @Override
        public void showInitial(InitialResponse initialResponse, String message) {
            initial = initialResponse;
        }

        @Override
        public void onEmpty() {
        }
    };

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void logsInAndGetsTheUsersRole() {
        new InitialResponseHandler(view).onPair("teacher", "teacher123");
        Backend.await(() -> initial != null);
        // The teacher account comes back with user type 2 and the teacher's display name.
        assertEquals(2, initial.getUserInfo().getUaType());
        assertEquals("Tara Teacher", initial.getUserInfo().getUserName());
    }

    @Test
    public void aWrongPasswordTakesThe401Path() {
        new InitialResponseHandler(view).onPair("parent", "wrong");
        Backend.await(() -> code != 0);
        assertEquals(401, code);
        // The 401 path must report only a code and must never hand over a response.
        assertNull(initial);
    }
}
