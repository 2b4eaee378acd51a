package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.melmetra.bustracking.activity.LaunchingActivity;
import com.melmetra.des_atcovation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import model.vo.InitialResponse;
import model.vo.SessionHolder;
import testsupport.App;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class BusJobsTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    /**
     * Logs in and opens the bus module's home with the extras it reads (TrackerUser and UserInfo
     * as JSON, LanguageCode); nothing in the app starts it yet (Home's bus item says "Coming Soon").
     */
    private static LaunchingActivity busHome(String user, String password) {
        App.home(user, password);
        InitialResponse login = SessionHolder.initialResponse;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchingActivity.class);
        intent.putExtra("TrackerUser", new Gson().toJson(login.getTrackerUser()));
        intent.putExtra("UserInfo", new Gson().toJson(login.getUserInfo()));
        intent.putExtra("LanguageCode", "");
        LaunchingActivity home = Robolectric.buildActivity(LaunchingActivity.class, intent).setup().get();
        Backend.idle();
        return home;
    }

    /** Opens a drawer item of the bus home; returns the intent it starts. */
    private static Intent openDrawerItem(LaunchingActivity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        Backend.idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void busHomeShowsTheRolesMenuAndButtons() {
        LaunchingActivity admin = busHome("admin", "admin123");
        NavigationView drawer = admin.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_mi_vehicle).isVisible());
        assertEquals(View.VISIBLE, admin.findViewById(R.id.bt_view_trip).getVisibility());
        assertEquals(View.GONE, admin.findViewById(R.id.bt_parent_view).getVisibility());

        LaunchingActivity driver = busHome("driver", "driver123");
        drawer = driver.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_mi_staff_trip).isVisible());
        assertEquals(View.GONE, driver.findViewById(R.id.bt_manual_route).getVisibility());
    }
}
