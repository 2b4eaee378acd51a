/*
 * Robolectric tests of the application object and the login answer's model. One sets the backend
 * URLs as system properties, then checks that ServiceUrl builds from them and that the tracking
 * calls run without throwing. The other reads a login answer with Gson and writes it back.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;

import model.vo.InitialResponse;
import model.vo.ServiceUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsAndGivesTheConfiguredBackendUrls() {
        System.setProperty("backend.url", "http://localhost:8123/api/");
        System.setProperty("feepay.url", "http://localhost:8123/pay/");

        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        ServiceUrl urls = new ServiceUrl();
        // The login URL is the backend.url value with initial/auth appended, while paymentUrl is
        // the feepay.url value unchanged.
        assertEquals("http://localhost:8123/api/initial/auth", urls.getLoginUrl());
        assertEquals("http://localhost:8123/pay/", urls.paymentUrl);
        // the analytics tracker and the image loader that onCreate set up are usable
        MyApplication.getInstance().trackScreenView("Login");
        MyApplication.getInstance().trackEvent("login", "submit", "admin");
    }

    @Test
    public void readsTheLoginAnswerInTheWireNames() {
        String json = "{\"UserInfo\":{\"UaId\":7,\"UaType\":2,\"SchoolName\":\"Green Valley\"},"
                + "\"SubMessage\":\"Renew soon\",\"IsPaidSchool\":true}";
        InitialResponse response = new Gson().fromJson(json, InitialResponse.class);
        assertEquals(7, response.getUserInfo().getUaId());
        assertEquals(2, response.getUserInfo().getUaType());
        assertEquals("Green Valley", response.getUserInfo().getSchoolName());
        assertEquals("Renew soon", response.getSubMessage());

        // Writing the answer out and reading it again checks that Gson writes the same wire names
        // it reads; otherwise UaType and SchoolName would come back unset.
        InitialResponse back = new Gson().fromJson(new Gson().toJson(response), InitialResponse.class);
        assertEquals(2, back.getUserInfo().getUaType());
        assertEquals("Green Valley", back.getUserInfo().getSchoolName());
    }
}
