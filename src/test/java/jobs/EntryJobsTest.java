/*
 * Drives the app's entry screens end to end under Robolectric against the backend started before
 * each test: sign-in with remember-password, update offers, language choice, credential recovery,
 * the first-run slides, the role's home screen and drawer, push notifications and the admin
 * dashboard tiles. Each test seeds or edits backend records through the backend field, builds
 * activities, clicks their views, then checks both on-screen text and the records the backend
 * stored. A screen started by another is rebuilt from the captured intent, so one test can follow
 * a flow across activities. Work that ends after a backend reply is waited for with Backend.await
 * or flushed with Backend.idle before any assertion.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Views.text;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmetra.des_atcovation.LanguagePreferences;
import com.melmetra.des_atcovation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util2.AppUtils;
import backend.BackendStandIn;
import screens.ParentHomeFragment;
import service.AppMessagingService;
import testsupport.App;
import testsupport.Backend;
import viewImpl.activity.AdminDashboardActivity;
import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.ForgotPasswordActivity;
import viewImpl.activity.GetUsernameAndPasswordActivity;
import viewImpl.activity.HomeActivity;
import viewImpl.activity.LoginActivity;
import viewImpl.activity.WelcomeActivity;
import viewImpl.dialogFragment.UpdateDialogFragment;
import viewImpl.fragment.AdminDashboardFragment;
import viewImpl.fragment.AlertConfigureFragment;
import viewImpl.fragment.HomeInfoFragment;
import viewImpl.fragment.NoticeFragment;

/** The entry jobs: sign-in and its help, the first-run slides, the role's home and its drawer, pushes. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {

    /**
     * Handle on the backend for the current test; tests add records to it before building screens
     * and read its record lists afterwards to see what a screen sent.
     */
    private BackendStandIn backend;

    /**
     * Runs before every test, so each one starts from a newly started backend and the same static
     * flag and permission state rather than whatever an earlier test left behind.
     */
    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // yesFlag is a static field on AppUtils, so it outlives a single test; setting it here
        // gives every test the same starting value.
        AppUtils.yesFlag = "YES";
        // the user has granted what the login screen asks for on its first start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Builds a new login screen through setup, so it is created, started and resumed, then fills
     * both fields and presses the login button. It returns straight after the click, so callers
     * must wait for the result themselves.
     */
    private static LoginActivity loginWith(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
        login.findViewById(R.id.btn_log_in).performClick();
        return login;
    }

    /** The text of the app's alert (AppUtils' alert layout) once it is shown. */
    private static String alertMessage() {
        // The alert appears only after the backend replies, so this polls until the latest dialog
        // exists and also holds the error_message view; a latest dialog without that view does not
        // count.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.error_message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_message)).getText().toString();
    }

    /** Row i of a list, laid out as on a screen. */
    private static View row(RecyclerView list, int i) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its visible
        // rows. Without this, findViewHolderForAdapterPosition finds no holder, and a position
        // outside the laid-out area gives null here, so reading itemView fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static Fragment shown(HomeActivity home) {
        // The home screen shows its current page in navigation_frame, so the fragment found there
        // is what the user sees.
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
    }

    // J-login

    @Test
    public void adminAndParentReachTheirRoleHome() {
        // Each App.home call signs in with the given account and opens the home screen, so the two
        // asserts prove that the role alone picks the first fragment.
        assertTrue(shown(App.home("admin", "admin123")) instanceof AdminDashboardFragment);
        assertTrue(shown(App.home("parent", "parent123")) instanceof ParentHomeFragment);
    }

    @Test
    public void anAdminWhoUnticksRememberPasswordStillGetsTheDashboard() {
        // The remember-password box starts unticked on a first run, so the click at 118 ticks it
        // before this login is sent.
        LoginActivity ticked = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) ticked.findViewById(R.id.edt_login_username)).setText("admin");
        ((EditText) ticked.findViewById(R.id.edt_login_password)).setText("admin123");
        ticked.findViewById(R.id.chk_remember_password).performClick();
        ticked.findViewById(R.id.btn_log_in).performClick();
        // Waits until the login has started its next screen, which means the login reply and the
        // saved preferences are already handled.
        Backend.await(() -> shadowOf(ticked).peekNextStartedActivity() != null);

        // the next login screen is filled in and ticked; the admin unticks the box
        LoginActivity unticked = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A second login screen reads back what the ticked login saved: the user name is filled in
        // and the box is ticked.
        assertEquals("admin", text(unticked, R.id.edt_login_username));
        CheckBox remember = unticked.findViewById(R.id.chk_remember_password);
        assertTrue(remember.isChecked());
        remember.performClick();
        unticked.findViewById(R.id.btn_log_in).performClick();
        // Waits for this second login to finish too, so the unticked choice has been saved before
        // the third screen at 132 reads it.
        Backend.await(() -> shadowOf(unticked).peekNextStartedActivity() != null);

        // The started intent is turned into a home screen, showing that unticking the box does not
        // change where the admin lands.
        assertTrue(shown(App.home(shadowOf(unticked).getNextStartedActivity())) instanceof AdminDashboardFragment);
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the box unticked at the last login, a new login screen shows it unticked with an
        // empty user name, so the saved name was cleared.
        assertFalse(((CheckBox) next.findViewById(R.id.chk_remember_password)).isChecked());
        assertEquals("", text(next, R.id.edt_login_username));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        LoginActivity login = loginWith("teacher", "wrong");
        assertEquals(login.getString(R.string.invali_username_password), alertMessage());
        // No screen was started, so a refused login leaves the user on the login form.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyUserNameShowsTheFieldError() {
        LoginActivity login = loginWith("", "teacher123");
        // An empty user name is caught on the field itself as an EditText error, not by the app's
        // alert dialog.
        assertEquals(login.getString(R.string.error_username),
                ((EditText) login.findViewById(R.id.edt_login_username)).getError().toString());
    }

    // J-update

    @Test
    public void anOfferedUpdateIsShownBeforeTheWelcome() {
        // The update record is put on the backend before login, so the login flow finds the offer
        // and shows it as the "update" dialog fragment.
        JsonArray whatsNew = new JsonArray();
        whatsNew.add("Bus tracking");
        JsonObject update = new JsonObject();
        update.addProperty("VersionCode", 30);
        update.addProperty("Message", "Version 3.0 is out");
        update.add("WhatsNew", whatsNew);
        backend.add("appUpdate", update);

        LoginActivity login = loginWith("teacher", "teacher123");
        Backend.await(() -> login.getSupportFragmentManager().findFragmentByTag("update") != null);
        // After the fragment exists, idling lets its view finish building before its text views
        // are read.
        Backend.idle();
        UpdateDialogFragment dialog = (UpdateDialogFragment) login.getSupportFragmentManager().findFragmentByTag("update");
        View view = dialog.getView();
        assertEquals("Version 3.0 is out", ((TextView) view.findViewById(R.id.tv_update_message)).getText().toString());
        assertEquals("Cancel", ((TextView) view.findViewById(R.id.tv_update_cancel)).getText().toString());

        // Cancelling an optional offer carries on to the welcome slides.
        view.findViewById(R.id.tv_update_cancel).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRotationClosesTheUpdateOfferAndKeepsTheLoginForm() {
        JsonObject update = new JsonObject();
        update.addProperty("VersionCode", 30);
        update.addProperty("Message", "Version 3.0 is out");
        update.add("WhatsNew", new JsonArray());
        backend.add("appUpdate", update);
        // The controller is kept instead of only the activity because recreate, used below, needs
        // it.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.edt_login_username)).setText("teacher");
        ((EditText) controller.get().findViewById(R.id.edt_login_password)).setText("teacher123");
        controller.get().findViewById(R.id.btn_log_in).performClick();
        Backend.await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("update") != null);
        Backend.idle();

        // recreate rebuilds the activity as on a rotation; after idling, the update fragment is
        // gone while the login form stays on screen.
        LoginActivity rotated = controller.recreate().get();
        Backend.idle();
        assertEquals(null, rotated.getSupportFragmentManager().findFragmentByTag("update"));
        assertTrue(rotated.findViewById(R.id.btn_log_in).isShown());
    }

    @Test
    public void aForcedUpdateCanOnlyBeClosed() {
        JsonObject update = new JsonObject();
        update.addProperty("VersionCode", 30);
        update.addProperty("Message", "Please update");
        // IsForceUpdate turns the cancel button into Close; the asserts below show that closing
        // finishes the login screen without opening anything.
        update.addProperty("IsForceUpdate", true);
        update.add("WhatsNew", new JsonArray());
        backend.add("appUpdate", update);

        LoginActivity login = loginWith("teacher", "teacher123");
        Backend.await(() -> login.getSupportFragmentManager().findFragmentByTag("update") != null);
        Backend.idle();
        View view = login.getSupportFragmentManager().findFragmentByTag("update").getView();
        assertEquals("Close", ((TextView) view.findViewById(R.id.tv_update_cancel)).getText().toString());
        view.findViewById(R.id.tv_update_cancel).performClick();
        assertTrue(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    // J-lang

    @Test
    public void aLanguagePickedOnLoginRestartsTheLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.img_language).performClick();
        // The language sheet is the latest dialog shown by the click on the language image.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Row 2 of the language list is picked. The choice is stored through LanguagePreferences,
        // and the login screen starts a new copy of itself and finishes, so the new language takes
        // effect.
        row(sheet.findViewById(R.id.rv_select_language), 2).performClick();

        assertEquals("हिंदी", new LanguagePreferences(login).getLanguageName());
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    // J-getcreds

    @Test
    public void credentialsAreSentToTheUsersMobile() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_get_username_password).performClick();
        // The help link opens the credentials screen; its intent is reused at 237 so that screen
        // is built as the app would start it.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(GetUsernameAndPasswordActivity.class.getName(), started.getComponent().getClassName());

        GetUsernameAndPasswordActivity screen = Robolectric.buildActivity(GetUsernameAndPasswordActivity.class, started).setup().get();
        screen.findViewById(R.id.tv_user_type_list).performClick();
        // Idling the main looper commits the picker's fragment transaction, so it can be found by
        // its "SubjectPickerDialog" tag.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("SubjectPickerDialog");
        // Row 1 of the picker sets the user type label to "Faculty", shown by the next assert.
        row(picker.getView().findViewById(R.id.rv_items), 1).performClick();
        assertEquals("Faculty", ((TextView) screen.findViewById(R.id.tv_user_type_list)).getText().toString());
        ((EditText) screen.findViewById(R.id.edt_mobile_no)).setText("9000000102");
        screen.findViewById(R.id.btn_submit_forgot_password).performClick();

        assertEquals("Username and password sent to 9000000102", alertMessage());
        // The first credentialsSent record names the account matched by this user type and mobile
        // number, so the request reached the backend with both values.
        assertEquals("teacher", backend.records("credentialsSent").get(0).get("username").getAsString());
    }

    @Test
    public void aMobileRequestWithoutAUserTypeAsksForIt() {
        // Built without an intent, so no user type has been picked; only the mobile number is
        // filled before submitting.
        GetUsernameAndPasswordActivity screen = Robolectric.buildActivity(GetUsernameAndPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_mobile_no)).setText("9000000102");
        screen.findViewById(R.id.btn_submit_forgot_password).performClick();
        assertEquals(screen.getString(R.string.pleas_select_user_type), alertMessage());
    }

    // J-forgot (nothing in the program starts this screen)

    @Test
    public void aForgottenPasswordSendsAResetLink() {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_email_address)).setText("parent@gvs.edu");
        ((android.widget.Spinner) screen.findViewById(R.id.spi_ua_type)).setSelection(1);
        screen.findViewById(R.id.btn_submit_forgot_password).performClick();

        // The snackbar appears only after the backend replies, so the test waits for its text view
        // first.
        Backend.await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("parent", backend.records("passwordResets").get(0).get("username").getAsString());
        TextView snackbarText = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Password reset link sent to parent@gvs.edu", snackbarText.getText().toString());
    }

    @Test
    public void aMalformedEmailIsRejected() {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_email_address)).setText("parent-at-school");
        screen.findViewById(R.id.btn_submit_forgot_password).performClick();
        // For a badly formed address the snackbar holds the invalid-email text, and the empty
        // passwordResets list at 282 shows nothing was sent.
        Backend.await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView snackbarText = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(screen.getString(R.string.error_invalid_email), snackbarText.getText().toString());
        assertTrue(backend.records("passwordResets").isEmpty());
    }

    // J-welcome

    @Test
    public void theWelcomeSlidesShowOnceThenLeadHome() {
        // App.logIn returns the intent that sign-in starts, which feeds the welcome slides below.
        Intent welcome = App.logIn("parent", "parent123");
        // a rotation keeps the first slide's picture
        WelcomeActivity slides = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().recreate().get();
        // FragmentPagerAdapter tags its pages as "android:switcher:" plus the pager id and the
        // position, so this finds page 0 after the rotation.
        Fragment first = slides.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        assertEquals(R.drawable.view_attendance, shadowOf(((ImageView) first.getView().findViewById(R.id.iv_tutorial))
                .getDrawable()).getCreatedFromResId());
        androidx.viewpager.widget.ViewPager pager = slides.findViewById(R.id.view_pager);
        assertEquals("Skip", text(slides, R.id.btn_skip));
        assertEquals("Next", text(slides, R.id.btn_next));
        // Four slides: each Next click moves one page, so three clicks go from page 0 to page 3,
        // where the button then reads the start text.
        for (int page = 1; page < 4; page++) {
            slides.findViewById(R.id.btn_next).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(slides.getString(R.string.start), ((TextView) slides.findViewById(R.id.btn_next)).getText().toString());
        // On the last slide the start button opens home instead of moving on.
        slides.findViewById(R.id.btn_next).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(slides).getNextStartedActivity().getComponent().getClassName());

        // the next sign-in goes past the slides
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, App.logIn("parent", "parent123")).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    // J-home

    @Test
    public void theDrawerFollowsTheRoleAndTheSchoolsFeatures() {
        // Hiding the feature with Id "1" on the backend hides the attendance item for the teacher
        // below, while homework stays visible.
        backend.find("features", "Id", "1").addProperty("Visibility", false);
        HomeActivity home = App.home("teacher", "teacher123");
        Menu menu = ((NavigationView) home.findViewById(R.id.nvMain)).getMenu();
        assertFalse(menu.findItem(R.id.nav_mi_attendance).isVisible());
        assertTrue(menu.findItem(R.id.nav_mi_homework).isVisible());
        // null, not just invisible: the teacher's menu has no configure item at all, unlike the
        // attendance item, which exists but is hidden.
        assertEquals(null, menu.findItem(R.id.nav_mi_configure));
        assertEquals("Tara Teacher", ((TextView) home.findViewById(R.id.tv_drawer_users_name)).getText().toString());

        // Picking Notice from the drawer swaps the page; idling lets the fragment transaction
        // commit before shown reads it.
        menu.performIdentifierAction(R.id.nav_mi_notice, 0);
        Backend.idle();
        assertTrue(shown(home) instanceof NoticeFragment);

        // A society account gets a different drawer, with send-notification and no notice item,
        // and lands on the info page.
        HomeActivity society = App.home("society", "society123");
        Menu societyMenu = ((NavigationView) society.findViewById(R.id.nvMain)).getMenu();
        assertTrue(societyMenu.findItem(R.id.nav_mi_send_notification).isVisible());
        assertEquals(null, societyMenu.findItem(R.id.nav_mi_notice));
        assertTrue(shown(society) instanceof HomeInfoFragment);
    }

    // J-configure-alert

    @Test
    public void anUnconfiguredSchoolAsksTheAdminToConfigure() {
        // Marking the school not fully configured makes the admin land on the configure alert
        // rather than the dashboard.
        backend.records("configStatus").get(0).addProperty("AllConfigured", false);
        HomeActivity home = App.home("admin", "admin123");
        assertTrue(shown(home) instanceof AlertConfigureFragment);

        // The configure button opens the configuration screen and swaps home's own page to the
        // info fragment, both checked below.
        home.findViewById(R.id.btn_configure).performClick();
        Backend.idle();
        assertEquals(ConfigurationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown(home) instanceof HomeInfoFragment);
    }

    // J-push

    @Test
    public void aNoticePushOpensTheNoticesOnHome() {
        // A signed-in session exists before the push arrives, so the notification has an account
        // to open home for.
        App.home("teacher", "teacher123");
        Bundle data = new Bundle();
        // The Bundle keys must be the ones the messaging service reads; Type "1" is the value the
        // asserts below expect to lead to the notices page.
        data.putString("Type", "1");
        data.putString("Title", "Sports day");
        data.putString("Message", "Sports day on Friday");
        AppMessagingService service = Robolectric.setupService(AppMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The test reads the first notification the service posted; its content text is the push's
        // Message value.
        android.app.Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sports day on Friday", shadowOf(notification).getContentText().toString());
        // The notification's pending intent is unwrapped into its saved intent and used to build
        // home, as a tap on the notification would.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        Backend.idle();
        assertTrue(shown(home) instanceof NoticeFragment);
    }

    // J-admin-dash, J-admin-att, J-admin-notaken, J-admin-lists

    /** Today's daily register of division A: Priya and Sara present, Rahul absent. */
    private void markTodaysRegister() {
        // Student ids map to a mark code; with codes "1", "2", "1" the overview shows present 2
        // and absent 1, and the class row shows 3 2 1.
        JsonObject marks = new JsonObject();
        marks.addProperty("31", "1");
        marks.addProperty("32", "2");
        marks.addProperty("33", "1");
        JsonObject register = new JsonObject();
        register.addProperty("attendanceId", 1);
        register.addProperty("divId", "1");
        // Dated today so the dashboard, which shows today's attendance, counts this register.
        register.addProperty("date", java.time.LocalDate.now().toString());
        register.addProperty("subjectId", "0");
        register.addProperty("locked", false);
        register.addProperty("markedBy", "102");
        register.add("marks", marks);
        backend.add("attendance", register);
    }

    /** Opens the admin dashboard's tile (0 attendance, 1 not taken, 2 homework, 3 events). */
    private static AdminDashboardActivity openTile(HomeActivity home, int tile) {
        // Clicking a tile should start the dashboard detail screen; the assert checks the intent
        // before the screen is built from it.
        row(home.findViewById(R.id.rv_dashboard), tile).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AdminDashboardActivity.class.getName(), next.getComponent().getClassName());
        AdminDashboardActivity screen = Robolectric.buildActivity(AdminDashboardActivity.class, next).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_dashboard);
        // The detail rows load from the backend after setup, so this waits until the list has at
        // least one row. The caller gets a screen whose rows are ready to read.
        Backend.await(() -> rows.getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void theAdminSeesTodaysAttendanceOverview() {
        // With today's register marked, the legend counts two present, one absent and zero not
        // taken.
        markTodaysRegister();
        HomeActivity home = App.home("admin", "admin123");
        RecyclerView legend = home.findViewById(R.id.lv_attendance_status);
        Backend.await(() -> legend.getAdapter() != null);
        // The legend has six status rows; the asserts read rows 0, 1 and 5, each as its label
        // joined with "=" and its count.
        assertEquals(6, legend.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.text_present) + "=2", text(row(legend, 0), R.id.tv_status) + "=" + text(row(legend, 0), R.id.tv_value));
        assertEquals(home.getString(R.string.text_absent) + "=1", text(row(legend, 1), R.id.tv_status) + "=" + text(row(legend, 1), R.id.tv_value));
        assertEquals(home.getString(R.string.not_taken) + "=0", text(row(legend, 5), R.id.tv_status) + "=" + text(row(legend, 5), R.id.tv_value));
        // Four dashboard tiles, matching the indexes that openTile accepts.
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.rv_dashboard)).getAdapter().getItemCount());
    }

    @Test
    public void theAdminSeesClassWiseAttendanceWithATotal() {
        markTodaysRegister();
        // Tile 0 lists one row per division plus a closing total row, hence two rows for one
        // division.
        AdminDashboardActivity screen = openTile(App.home("admin", "admin123"), 0);
        RecyclerView rows = screen.findViewById(R.id.rv_dashboard);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 reads class, total, present and absent joined by spaces: three students, two
        // present, one absent.
        assertEquals("V-A 3 2 1", text(row(rows, 0), R.id.tv_class) + " " + text(row(rows, 0), R.id.tv_total)
                + " " + text(row(rows, 0), R.id.tv_present) + " " + text(row(rows, 0), R.id.tv_absent));
        assertEquals("Total 3", text(row(rows, 1), R.id.tv_class) + " " + text(row(rows, 1), R.id.tv_total));
    }

    @Test
    public void theAdminRemindsTeachersWhoHaveNotTakenAttendance() {
        // No register is marked in this test, so the teacher appears on the not-taken list opened
        // by tile 1.
        AdminDashboardActivity screen = openTile(App.home("admin", "admin123"), 1);
        RecyclerView rows = screen.findViewById(R.id.rv_dashboard);
        assertEquals("Tara Teacher", text(row(rows, 0), R.id.tv_name));

        // Sending the reminder shows a snackbar counting the teachers emailed, and the backend
        // records one reminder per teacher, whose "to" address is checked.
        screen.findViewById(R.id.btn_send_email).performClick();
        Backend.await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Email sent to 1 teacher(s)",
                ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals("teacher@gvs.edu", backend.records("attendanceReminders").get(0).get("to").getAsString());
    }

    @Test
    public void theAdminSeesTodaysEvents() {
        String today = java.time.LocalDate.now().toString();
        JsonObject event = new JsonObject();
        // The event runs from today to today and is marked active, so it falls on today's list
        // opened by tile 3.
        event.addProperty("CALID", "7");
        event.addProperty("EVENT_NAME", "Science fair");
        event.addProperty("EVENT_DATE", today);
        event.addProperty("EVENT_TO_DATE", today);
        event.addProperty("IS_EVENT_ACTIVE", "1");
        event.addProperty("SCHOOLID", "11");
        event.addProperty("USERID", "102");
        backend.add("events", event);

        AdminDashboardActivity screen = openTile(App.home("admin", "admin123"), 3);
        View first = row(screen.findViewById(R.id.rv_dashboard), 0);
        assertEquals("Science fair", text(first, R.id.tv_event_name));
        // The created-by text shows the display name of the user with USERID "102", not the id
        // itself.
        assertEquals("Tara Teacher", text(first, R.id.tv_created_by));
    }
}
