package jobs;

import static org.junit.Assert.assertNotNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import testsupport.App;
import testsupport.Backend;
import viewImpl.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ResultsJobsTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @Test
    public void teacherHome() {
        HomeActivity home = App.home("teacher", "teacher123");
        assertNotNull(home);
    }
}
