package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.des_atcovation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import testsupport.App;
import testsupport.Backend;
import viewImpl.activity.HomeActivity;
import viewImpl.activity.SchoolLevelNotificationActivity;

@RunWith(RobolectricTestRunner.class)
public class CommunicationJobsTest {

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

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Backend.idle();
        return activity;
    }

    private static Fragment shownFragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The texts a view tree shows, joined. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The rows a list shows, laid out. */
    private static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    private static String alertMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView message = dialog.findViewById(R.id.error_message);
        if (message == null) {
            message = dialog.findViewById(android.R.id.message);
        }
        return message.getText().toString();
    }

    /** The admin sends a notice to everybody from the drawer's "send notification". */
    private void adminSendsNotice(String title, String message) {
        HomeActivity home = App.home("admin", "admin123");
        SchoolLevelNotificationActivity screen = open(openDrawerItem(home, R.id.nav_mi_send_notification),
                SchoolLevelNotificationActivity.class);
        type(screen, R.id.edt_notice_title, title);
        type(screen, R.id.edt_notice_message, message);
        ((RadioButton) screen.findViewById(R.id.rb_all)).setChecked(true);
        screen.findViewById(R.id.btn_notice_send).performClick();
        Backend.await(() -> backend.records("notices").size() > 0);
        Backend.idle();
    }

    // J-NOTICE-SEND
    @Test
    public void adminSendsASchoolNotice() {
        adminSendsNotice("Sports day", "Sports day on Friday");
        assertEquals("Sports day", backend.records("notices").get(0).get("Title").getAsString());
        assertTrue(alertMessage().startsWith("Notice sent to"));
    }

    // J-NOTICE-VIEW
    @Test
    public void teacherReadsTheNotice() {
        adminSendsNotice("Sports day", "Sports day on Friday");
        HomeActivity home = App.home("teacher", "teacher123");
        openDrawerItem(home, R.id.nav_mi_notice);
        Backend.idle();
        View screen = shownFragment(home).getView();
        assertTrue(rows(screen.findViewById(R.id.rec_notice)).contains("Sports day on Friday"));
        // opening marks it read
        Backend.await(() -> backend.records("noticeTransactions").stream()
                .anyMatch(t -> t.get("RegId").getAsString().equals("102") && t.get("TransactionStatus").getAsInt() == 3));
    }
}
