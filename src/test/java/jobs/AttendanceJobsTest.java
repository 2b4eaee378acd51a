package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.des_atcovation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import testsupport.App;
import testsupport.Backend;
import viewImpl.activity.AttendanceActivity;
import viewImpl.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    /** Opens a drawer item of the home screen; returns the activity it starts, if any. */
    private static Intent openDrawerItem(HomeActivity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.nvMain);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        Backend.idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void teacherMarksAttendance() {
        HomeActivity home = App.home("teacher", "teacher123");
        Intent attendance = openDrawerItem(home, R.id.nav_mi_attendance);
        assertEquals(AttendanceActivity.class.getName(), attendance.getComponent().getClassName());
        AttendanceActivity screen = Robolectric.buildActivity(AttendanceActivity.class, attendance).setup().get();
        Backend.idle();
    }
}
