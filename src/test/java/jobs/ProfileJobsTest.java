package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.App.openDrawerItem;
import static testsupport.Views.clickable;
import static testsupport.Views.dayOf;
import static testsupport.Views.open;
import static testsupport.Views.snackbarText;
import static testsupport.Views.text;
import static testsupport.Views.texts;
import static testsupport.Views.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.melmetra.des_atcovation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendStandIn;
import model.vo.School;
import testsupport.App;
import testsupport.Backend;
import viewImpl.activity.BroadcastActivity;
import viewImpl.activity.EditStudentActivity;
import viewImpl.activity.FacultyDashboardDetailsActivity;
import viewImpl.activity.FacultyEditActivity;
import viewImpl.activity.HomeActivity;
import viewImpl.activity.HomeworkDiscriptionActivity;
import viewImpl.activity.ImagePickerActivity;
import viewImpl.activity.LoginActivity;
import viewImpl.activity.OTPVerificationActivity;
import viewImpl.activity.SelectDataForMArkEntryActivity;
import viewImpl.activity.StudentInformationActivity;
import viewImpl.activity.SubscriptionPlanActivity;
import viewImpl.fragment.ChangePasswordFragment;
import viewImpl.fragment.PersonalInfoFragment;

/** Teacher and parent homes, profiles, passwords, logout and the subscription payment, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Return address handed straight to the payment page's WebViewClient in paymentReturns. It
     * stands for the checkout redirecting back, so no real page is ever loaded at this address.
     */
    private static final String PAYMENT_RETURN = "http://payment-return.example/";

    /**
     * Replaced before every test, so seeded records and any changes a test makes never carry over
     * into another test.
     */
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // Every test reads and seeds records through this handle, so it must exist before any
        // App.home login runs.
        backend = Backend.start();
    }

    // J-teacher-home
    @Test
    public void teacherSeesTodaysPeriods() {
        HomeActivity home = App.home("teacher", "teacher123");
        RecyclerView periods = shown(home).getView().findViewById(R.id.rv_dashboard);
        // Exactly two periods are expected for the teacher today; asserting before the adapter
        // fills would see an empty list.
        Backend.await(() -> periods.getAdapter().getItemCount() == 2);

        String rows = rows(periods);
        // rows joins each row's texts with newlines, so one period appears as division, subject
        // and slot on consecutive lines.
        assertTrue(rows, rows.contains("V-A\nMathematics\nSLOT -09:00-09:45"));
        assertTrue(rows, rows.contains("V-A\nEnglish\nSLOT -10:00-10:45"));
    }

    // J-lecture-notes
    @Test
    public void teacherRecordsWhatWasTaughtInAPeriod() {
        FacultyDashboardDetailsActivity notes = lectureNotes();
        type(notes, R.id.edt_topic_covered, "Fractions");
        type(notes, R.id.edt_discription, "Adding fractions with like denominators");
        type(notes, R.id.edt_timeline, "40 minutes");
        notes.findViewById(R.id.btn_submit).performClick();
        // The submit is asynchronous: the condition is that at least one lecture record has
        // arrived, and the following idle lets the confirmation dialog show before it is read.
        Backend.await(() -> !backend.records("lectures").isEmpty());
        Backend.idle();

        assertEquals("Lecture notes saved successfully", alertMessage());
        assertEquals(1, backend.records("lectures").size());
        // Only one record is expected, and its "Topic" field carries the text typed into the topic
        // box.
        assertEquals("Fractions", backend.records("lectures").get(0).get("Topic").getAsString());
    }

    /**
     * Validation happens on the device: the empty topic produces a toast and the backend's lecture
     * collection stays empty.
     */
    @Test
    public void lectureNotesWithoutATopicAreNotSent() {
        FacultyDashboardDetailsActivity notes = lectureNotes();
        type(notes, R.id.edt_discription, "Adding fractions");
        type(notes, R.id.edt_timeline, "40 minutes");
        notes.findViewById(R.id.btn_submit).performClick();
        // idle lets any request that was wrongly sent reach the backend, so the empty-collection
        // check below is meaningful.
        Backend.idle();

        assertEquals("Topic Covered Required.", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.records("lectures").isEmpty());
    }

    // J-parent-home
    @Test
    public void parentSeesTheChildsHomeworkForToday() {
        JsonObject homework = new JsonObject();
        homework.addProperty("schoolId", "11");
        // The date is today's in yyyy-MM-dd with a fixed locale, so it matches what the home
        // screen asks for today whatever the device locale.
        homework.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.UK).format(new java.util.Date()));
        homework.addProperty("topic", "Fractions");
        homework.addProperty("details", "Page 12");
        homework.addProperty("facultyRegId", "102");
        homework.addProperty("tcsId", "21");
        homework.addProperty("subjectId", "1");
        homework.addProperty("divId", "1");
        homework.addProperty("auditDate", "01/01/2026 10:00:00 AM");
        homework.add("images", new com.google.gson.JsonArray());
        // Seeded before login, because the parent's home loads the day's homework as soon as it is
        // shown.
        backend.add("homework", homework);

        HomeActivity home = App.home("parent", "parent123");
        RecyclerView list = shown(home).getView().findViewById(R.id.recycler_view);
        // The adapter may still be null right after login, so the condition checks for null before
        // counting the single row.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        String rows = rows(list);
        assertTrue(rows, rows.contains("Fractions"));
        // The subject name is not in the seeded record, only its subjectId, so this checks that
        // the app resolves subject 1 to its name.
        assertTrue(rows, rows.contains("Mathematics"));

        // today on the calendar shows the day's homework
        View calendar = shown(home).getView().findViewById(R.id.calendarView);
        // dayOf finds the calendar cell whose label is today's day of the month, for example "7"
        // on the seventh.
        dayOf(calendar, String.valueOf(java.time.LocalDate.now().getDayOfMonth())).performClick();
        Backend.idle();
        Dialog day = ShadowDialog.getLatestDialog();
        assertEquals("Fractions", text(day, R.id.tv_event));
        assertEquals("Mathematics", text(day, R.id.tv_subject));
        day.findViewById(R.id.btnOk).performClick();
        // The dialog must be closed before the list row is clicked, or the click would go to the
        // list behind an open dialog.
        Backend.await(() -> !day.isShowing());

        clickRow(list, "Fractions");
        // The row click starts the detail screen through an intent; open builds that screen from
        // the intent so its fields can be read.
        HomeworkDiscriptionActivity detail = open(shadowOf(home).getNextStartedActivity(), HomeworkDiscriptionActivity.class);
        assertEquals("Page 12", text(detail, R.id.tv_description));
    }

    // J-child-switch
    @Test
    public void parentSwitchesToAnotherChild() {
        JsonObject second = new JsonObject();
        second.addProperty("UserId", 8);
        second.addProperty("RegId", 108);
        second.addProperty("SchoolId", 11);
        second.addProperty("SchoolName", "Green Valley School");
        second.addProperty("StudentName", "Sara Shah");
        second.addProperty("StudClassId", 5);
        second.addProperty("StudClassName", "V");
        second.addProperty("StudDivId", 1);
        second.addProperty("StudDivName", "A");
        second.addProperty("StudGender", "FEMALE");
        // The second child is appended to the ChildrenList inside the parent's stored login
        // response, so the child picker offers two children.
        backend.find("users", "username", "parent").getAsJsonObject("login").getAsJsonArray("ChildrenList").add(second);
        // Sara has registered; her division, V-B, has homework today
        backend.find("students", "studId", "33").addProperty("regId", 108);
        backend.find("students", "studId", "33").addProperty("divId", 2);
        backend.add("divisions", record("divId", "2", "divName", "B", "classId", "5", "className", "V"));
        // record stores every value as a string, which is why the ids here are quoted while the
        // child fields above are numbers.
        JsonObject poems = record("schoolId", "11", "topic", "Poems", "details", "Learn one by heart", "facultyRegId", "102",
                "tcsId", "22", "subjectId", "2", "divId", "2", "auditDate", "01/01/2026 10:00:00 AM",
                "date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.UK).format(new java.util.Date()));
        poems.add("images", new com.google.gson.JsonArray());
        backend.add("homework", poems);

        HomeActivity home = App.home("parent", "parent123");
        RecyclerView homework = shown(home).getView().findViewById(R.id.recycler_view);
        // The menu item shows a dialog fragment tagged CHILD_SELECTION; idle lets the fragment
        // transaction run before the tag lookup.
        shadowOf(home).clickMenuItem(R.id.menu_change_child);
        Backend.idle();
        DialogFragment picker = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CHILD_SELECTION");
        clickRow((RecyclerView) picker.getView(), "Sara Shah");
        Backend.idle();

        // The selected child's UserId 8 and RegId 108 must both be written to preferences; 0 is
        // the default when a key is absent.
        assertEquals(8, home.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE).getInt("SP_SEL_UA_ID", 0));
        assertEquals(108, home.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).getInt("SP_REG_ID", 0));
        View header = ((NavigationView) home.findViewById(R.id.nvMain)).getHeaderView(0);
        assertEquals("Sara Shah", ((TextView) header.findViewById(R.id.tv_drawer_users_name)).getText().toString());
        // After the switch the homework list reloads for division 2 and shows only the Poems
        // entry, not division 1's homework.
        Backend.await(() -> homework.getAdapter() != null && homework.getAdapter().getItemCount() == 1);
        assertTrue(rows(homework).contains("Poems"));
    }

    // J-student-profile
    @Test
    public void parentViewsTheChildsPersonalDetails() {
        // parentProfile also asserts that the profile was opened with FROM set to 1.
        StudentInformationActivity profile = parentProfile(App.home("parent", "parent123"));
        assertEquals("Priya Parent", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());

        profile.findViewById(R.id.ll_personal_details).performClick();
        PersonalInfoFragment details = open(shadowOf(profile).getNextStartedActivity(), PersonalInfoFragment.class);
        // The personal-details list is expected to show both the child's name and the mother's
        // name.
        String rows = rows(details.findViewById(R.id.rv_attendance_detail));
        assertTrue(rows, rows.contains("Priya Parent"));
        assertTrue(rows, rows.contains("Meera Parent"));
    }

    /**
     * Same profile screen as the header's View Profile, reached through the drawer's My Info item
     * instead.
     */
    @Test
    public void myInfoInTheDrawerOpensTheChildsProfile() {
        HomeActivity home = App.home("parent", "parent123");
        StudentInformationActivity profile = open(openDrawerItem(home, R.id.nav_my_info),
                StudentInformationActivity.class);
        assertEquals("Priya Parent", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
    }

    // J-student-lookup
    @Test
    public void teacherLooksUpAStudentAndChangesThePhoto() throws Exception {
        // The teacher reaches the student through the dashboard search card, not through the
        // parent's drawer.
        HomeActivity home = App.home("teacher", "teacher123");
        shown(home).getView().findViewById(R.id.card_search).performClick();
        BroadcastActivity search = open(shadowOf(home).getNextStartedActivity(), BroadcastActivity.class);
        clickRow(search.findViewById(R.id.rv_student_list), "Priya");
        StudentInformationActivity profile = open(shadowOf(search).getNextStartedActivity(),
                StudentInformationActivity.class);
        assertEquals("Priya Parent", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());

        // the photo button asks for camera and storage (granted at the first start), then for the source
        profile.findViewById(R.id.iv_add_photo).performClick();
        // The photo click starts the permission library's activity; setting it up lets the
        // permission result come back to the profile screen.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(profile).getNextStartedActivity()).setup();
        Backend.idle();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks index 1 of the source list shown in the dialog, the choice that must start
        // ImagePickerActivity for a result.
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        // the picker answers with the picked image's Uri under "path"
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "priya.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 2x2 all-red bitmap compressed as JPEG at quality 90 gives a small real image file
            // for the app to read and upload.
            Bitmap.createBitmap(new int[] {Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered against the same intent that was started for result, so the
        // profile screen matches it to its own request.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(photo)));
        // The upload is done once student 31's record gains a photo field; the following idle lets
        // the snackbar appear.
        Backend.await(() -> backend.find("students", "studId", "31").has("photo"));
        Backend.idle();

        assertEquals("Profile photo updated", snackbarText(profile));
    }

    // J-faculty-edit
    @Test
    public void teacherEditsOwnProfile() {
        FacultyEditActivity edit = teacherProfileEdit();
        // The date of birth shown in dd-MM-yyyy form proves the form was filled from the stored
        // profile before any edits.
        assertEquals("12-04-1985", text(edit, R.id.edt_date_of_birth));

        type(edit, R.id.edt_faculty_name, "Tara Thomas");
        type(edit, R.id.edt_faculty_address, "7 River Road");
        ((android.widget.Spinner) edit.findViewById(R.id.spi_designation)).setSelection(1);
        type(edit, R.id.spi_city, "Mumbai");
        edit.findViewById(R.id.btn_faculty_submit).performClick();
        // The submit button is hidden once the save completes, so its GONE state is the signal
        // that the update has finished.
        Backend.await(() -> edit.findViewById(R.id.btn_faculty_submit).getVisibility() == View.GONE);

        assertEquals("Profile updated successfully", snackbarText(edit));
        assertEquals("7 River Road", backend.find("teachers", "regId", "102").get("address").getAsString());
        // the next login shows the new name, and the edit screen the new designation and city
        View header = ((NavigationView) App.home("teacher", "teacher123").findViewById(R.id.nvMain)).getHeaderView(0);
        assertEquals("Tara Thomas", text(header, R.id.tv_drawer_users_name));
        // The overload waits for the new name, because the old name would never appear once the
        // profile has changed.
        FacultyEditActivity again = teacherProfileEdit("Tara Thomas");
        assertEquals("Head of department", ((android.widget.Spinner) again.findViewById(R.id.spi_designation)).getSelectedItem());
        assertEquals("Mumbai", text(again, R.id.spi_city));
    }

    /**
     * Validation runs on the device: a malformed email sets an error on the field and nothing is
     * sent.
     */
    @Test
    public void aTeacherProfileWithABadEmailIsNotSent() {
        FacultyEditActivity edit = teacherProfileEdit();

        type(edit, R.id.edt_faculty_email, "tara-at-school");
        type(edit, R.id.edt_faculty_address, "7 River Road");
        edit.findViewById(R.id.btn_faculty_submit).performClick();
        Backend.idle();

        assertNotNull(((EditText) edit.findViewById(R.id.edt_faculty_email)).getError());
        // The address is still the seeded value even though a new address was typed, proving the
        // whole update was held back.
        assertEquals("12 Lake Road", backend.find("teachers", "regId", "102").get("address").getAsString());
    }

    // J-student-edit
    @Test
    public void parentEditsTheChildsDetails() {
        StudentInformationActivity profile = parentProfile(App.home("parent", "parent123"));
        profile.findViewById(R.id.fab_edit_profile).performClick();
        EditStudentActivity edit = open(shadowOf(profile).getNextStartedActivity(), EditStudentActivity.class);
        // Both waits make sure the form's loaded values have arrived before typing, so the typed
        // values are the ones submitted.
        Backend.await(() -> text(edit, R.id.edt_mother_name).equals("Meera Parent"));
        Backend.await(() -> text(edit, R.id.spi_city).equals("Pune"));

        type(edit, R.id.edt_address, "9 Park Lane");
        type(edit, R.id.spi_city, "Mumbai");
        edit.findViewById(R.id.btn_update).performClick();
        // The save is done when student 31's Address field holds the typed value; idle then lets
        // the snackbar show.
        Backend.await(() -> "9 Park Lane".equals(backend.find("students", "studId", "31").get("Address").getAsString()));
        Backend.idle();

        assertEquals("Student details updated", snackbarText(edit));
        // The backend keeps the city as an id rather than the typed name, so the typed city is
        // expected to be stored as "1".
        assertEquals("1", backend.find("students", "studId", "31").get("City").getAsString());
    }

    // J-change-password
    @Test
    public void teacherChangesThePasswordAndMustLogInAgain() {
        // fillPasswords submits and idles, so the request may already be under way when it
        // returns.
        ChangePasswordFragment change = changePassword(App.home("teacher", "teacher123"));
        fillPasswords(change, "teacher123", "chalk2026", "chalk2026");
        // Success ends at the login screen, so the test waits until some activity has been started
        // before checking which one.
        Backend.await(() -> shadowOf(change).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The backend's stored password for the teacher is replaced by the new one.
        assertEquals("chalk2026", backend.find("users", "username", "teacher").get("password").getAsString());
    }

    @Test
    public void aTooShortNewPasswordIsNotSent() {
        ChangePasswordFragment change = changePassword(App.home("teacher", "teacher123"));
        // A three-character new password is rejected on the device before any request.
        fillPasswords(change, "teacher123", "abc", "abc");

        // The expected text comes from the app's own string resource, so the check follows any
        // change to that wording.
        assertEquals(change.getString(R.string.error_password_limit), snackbarText(change));
        assertNull(shadowOf(change).peekNextStartedActivity());
        assertEquals("teacher123", backend.find("users", "username", "teacher").get("password").getAsString());
    }

    @Test
    public void aWrongCurrentPasswordLeavesThePasswordUnchanged() {
        ChangePasswordFragment change = changePassword(App.home("teacher", "teacher123"));
        fillPasswords(change, "guess1234", "chalk2026", "chalk2026");
        // An activity is also started after a wrong current password; the test only checks that
        // the stored password did not change.
        Backend.await(() -> shadowOf(change).peekNextStartedActivity() != null);

        assertEquals("teacher123", backend.find("users", "username", "teacher").get("password").getAsString());
    }

    // J-logout
    @Test
    public void parentLogsOut() {
        HomeActivity home = App.home("parent", "parent123");
        // openDrawerItem returns the intent the drawer item starts, here the one for logout.
        Intent login = openDrawerItem(home, R.id.nav_mi_log_out);

        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the logged-in screens are removed from the back
        // stack.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());
        // Both preference entries are read with a default of 0, so 0 means the logout removed or
        // zeroed them.
        assertEquals(0, home.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).getInt("SP_UA_ID", 0));
        assertEquals(0, home.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE).getInt("SP_SEL_UA_ID", 0));
    }

    // J-mark-gate
    @Test
    public void teacherConfirmsThePasswordBeforeMarkEntry() {
        // Mark entry is not opened directly: the drawer item leads to a password gate first.
        OTPVerificationActivity gate = open(openDrawerItem(App.home("teacher", "teacher123"), R.id.nav_mi_mark_entry),
                OTPVerificationActivity.class);
        type(gate, R.id.edt_password, "teacher123");
        gate.findViewById(R.id.btn_verify_password).performClick();
        // On success the gate starts the mark-entry screen and finishes itself, so the test waits
        // for the started activity.
        Backend.await(() -> shadowOf(gate).peekNextStartedActivity() != null);

        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(SelectDataForMArkEntryActivity.class.getName(), next.getComponent().getClassName());
        // The login response travels to mark entry as a serializable extra; without it that screen
        // has no user data.
        assertNotNull(next.getSerializableExtra("BUNDLE_LOGIN_RESPONSE"));
        assertTrue(gate.isFinishing());
    }

    @Test
    public void aWrongPasswordKeepsMarkEntryLocked() {
        OTPVerificationActivity gate = open(openDrawerItem(App.home("teacher", "teacher123"), R.id.nav_mi_mark_entry),
                OTPVerificationActivity.class);
        type(gate, R.id.edt_password, "guess1234");
        gate.findViewById(R.id.btn_verify_password).performClick();
        TextView message = gate.findViewById(R.id.tv_verify_msg);
        // On failure the gate only reveals a message view; no activity is started, so visibility
        // is the signal to wait on.
        Backend.await(() -> message.getVisibility() == View.VISIBLE);

        assertEquals(gate.getString(R.string.title_verify_fail), message.getText().toString());
        assertNull(shadowOf(gate).peekNextStartedActivity());
    }

    // J-renew
    @Test
    public void adminRenewsTheSubscriptionOncePaid() {
        // renewal leaves the plan screen on the payment page with the first plan and 150 students
        // chosen.
        SubscriptionPlanActivity plans = renewal();
        // The current end date is captured first, so the wait below can detect a change rather
        // than a specific date.
        String end = backend.find("schools", "UniqueId", "GVS0000011").get("SubscriptionEnd").getAsString();
        // the payment provider reports the payment, and its checkout returns to the app
        backend.add("payments", record("UniqueId", "GVS0000011"));
        paymentReturns(plans);
        // Waits until the school's stored end date differs from the value captured before payment.
        Backend.await(() -> !end.equals(backend.find("schools", "UniqueId", "GVS0000011").get("SubscriptionEnd").getAsString()));
        Backend.idle();

        assertTrue(snackbarText(plans).startsWith("Subscription renewed until "));
        // the next login tells of the new end date: ten days left and a year paid for
        assertEquals("Your subscription expires in 375 days",
                text(shown(App.home("admin", "admin123")).getView(), R.id.tv_sub_days_msg));
    }

    /**
     * Without a payment record, the return from checkout leaves the end date as it was and shows
     * no snackbar.
     */
    @Test
    public void anUnpaidRenewalChangesNothing() {
        SubscriptionPlanActivity plans = renewal();
        String end = backend.find("schools", "UniqueId", "GVS0000011").get("SubscriptionEnd").getAsString();
        paymentReturns(plans);
        Backend.idle();

        assertEquals(end, backend.find("schools", "UniqueId", "GVS0000011").get("SubscriptionEnd").getAsString());
        // snackbarText gives null when no snackbar is showing, so null means nothing was reported
        // to the user.
        assertNull(snackbarText(plans));
    }

    // J-school-pay
    @Test
    public void aNewSchoolPaysForItsFirstPlanAndIsActivated() {
        // firstPlan registers the new school through the plan screen and asserts its record exists
        // before any payment.
        SubscriptionPlanActivity plans = firstPlan();
        backend.add("payments", record("UniqueId", "NEW0000042"));
        paymentReturns(plans);
        // Activation is seen as the school's Active flag turning true in the backend.
        Backend.await(() -> backend.find("schools", "UniqueId", "NEW0000042").get("Active").getAsBoolean());
        Backend.idle();

        assertEquals("Institute activated; the sign-in details are sent to its e-mail", snackbarText(plans));
    }

    /**
     * With no payment record the return from checkout must leave the new school's Active flag
     * false.
     */
    @Test
    public void anUnpaidNewSchoolStaysInactive() {
        SubscriptionPlanActivity plans = firstPlan();
        paymentReturns(plans);
        Backend.idle();

        assertFalse(backend.find("schools", "UniqueId", "NEW0000042").get("Active").getAsBoolean());
    }

    // ------------------------------------------------------------------ steps

    /** The teacher taps the drawer header's edit icon; returns the form once it shows her name. */
    private static FacultyEditActivity teacherProfileEdit() {
        // The name expected on the form before any edits in a test.
        return teacherProfileEdit("Tara Teacher");
    }

    /**
     * The edit form fills asynchronously, so this waits until the name field shows the expected
     * name before returning.
     */
    private static FacultyEditActivity teacherProfileEdit(String name) {
        HomeActivity home = App.home("teacher", "teacher123");
        ((NavigationView) home.findViewById(R.id.nvMain)).getHeaderView(0).findViewById(R.id.iv_edit).performClick();
        FacultyEditActivity edit = open(shadowOf(home).getNextStartedActivity(), FacultyEditActivity.class);
        // The name is the signal that the stored profile has arrived; a caller passing a wrong
        // name would never see this condition met.
        Backend.await(() -> text(edit, R.id.edt_faculty_name).equals(name));
        return edit;
    }

    /** The teacher taps the first period of the day on the home screen. */
    private FacultyDashboardDetailsActivity lectureNotes() {
        // A fresh teacher login each time, so each test starts from its own home screen.
        HomeActivity home = App.home("teacher", "teacher123");
        RecyclerView periods = shown(home).getView().findViewById(R.id.rv_dashboard);
        // Any number of periods will do here; the click below looks for the row whose texts
        // include Mathematics.
        Backend.await(() -> periods.getAdapter().getItemCount() > 0);
        clickRow(periods, "Mathematics");
        Intent notes = shadowOf(home).getNextStartedActivity();
        // The notes screen is expected to be started with ISUPDATE set to 1; 0 is the default when
        // the extra is missing.
        assertEquals(1, notes.getIntExtra("ISUPDATE", 0));
        return open(notes, FacultyDashboardDetailsActivity.class);
    }

    /** The drawer header's "View Profile". */
    private static StudentInformationActivity parentProfile(HomeActivity home) {
        ((NavigationView) home.findViewById(R.id.nvMain)).getHeaderView(0).findViewById(R.id.ll_view_profile).performClick();
        // The intent is checked before opening so a wrong FROM value fails here with a clear
        // message.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("FROM", 0));
        return open(intent, StudentInformationActivity.class);
    }

    private static ChangePasswordFragment changePassword(HomeActivity home) {
        // openDrawerItem gives the intent from the drawer, and open builds the change-password
        // screen from it.
        return open(openDrawerItem(home, R.id.nav_mi_change_password), ChangePasswordFragment.class);
    }

    private static void fillPasswords(ChangePasswordFragment change, String current, String fresh, String confirm) {
        // All three fields are typed before the click, since the screen validates them together on
        // submit.
        type(change, R.id.edt_current_password, current);
        type(change, R.id.edt_new_password, fresh);
        type(change, R.id.edt_confirm_password, confirm);
        change.findViewById(R.id.btn_change_password).performClick();
        // idle lets the submit's validation or request start before the caller asserts on the
        // outcome.
        Backend.idle();
    }

    /** The admin dashboard's "Buy": picks the first plan for 150 students and goes on to the payment page. */
    private SubscriptionPlanActivity renewal() {
        // Only the admin's dashboard offers the Buy button used for renewal.
        HomeActivity home = App.home("admin", "admin123");
        shown(home).getView().findViewById(R.id.btn_buy).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Renewal is marked by the ISRENEW extra; firstPlan's intent has no such extra and carries
        // schoolInfo instead.
        assertTrue(intent.getBooleanExtra("ISRENEW", false));
        return choosePlan(open(intent, SubscriptionPlanActivity.class));
    }

    /** The school registration screen hands the new school to the plan screen. */
    private SubscriptionPlanActivity firstPlan() {
        // A school object as the registration screen would pass it, marked verified and with
        // UniqueId NEW0000042, which the payment tests look up.
        School school = new School();
        school.setSchoolName("Hill Top School");
        school.setSchoolShortName("HTS");
        school.setEmailId("office@hilltop.edu");
        school.setMobileNo("9000000042");
        school.setUniqueId("NEW0000042");
        school.setSchoolVerified(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionPlanActivity.class);
        // The plan screen reads the new school from the schoolInfo extra.
        intent.putExtra("schoolInfo", school);
        SubscriptionPlanActivity plans = choosePlan(open(intent, SubscriptionPlanActivity.class));
        // After the plan is chosen the backend is expected to hold a school record with this
        // UniqueId.
        assertNotNull(backend.find("schools", "UniqueId", "NEW0000042"));
        return plans;
    }

    private static SubscriptionPlanActivity choosePlan(SubscriptionPlanActivity plans) {
        RecyclerView list = plans.findViewById(R.id.rv_plan);
        // The adapter may be null at first; the plan list is expected to hold exactly two plans.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Called only to measure and lay out the list, so that getChildAt(0) returns a row view
        // rather than null.
        rows(list);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_plan_type)).performClick();
        // The number of students entered with the plan; 150 here.
        type(plans, R.id.et_number_of_student, "150");
        plans.findViewById(R.id.btn_next).performClick();
        WebView page = plans.findViewById(R.id.payment_web_view);
        // The payment page loads asynchronously; the last loaded URL must belong to the payment
        // provider's sandbox checkout.
        Backend.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://www.sandbox.paypal.com/"));
        return plans;
    }

    /** The payment page's checkout comes back to the app's return address. */
    private static void paymentReturns(SubscriptionPlanActivity plans) {
        WebView page = plans.findViewById(R.id.payment_web_view);
        // Calls the page's WebViewClient directly with the return address, as if the checkout had
        // redirected there; idle lets the app's follow-up request finish.
        shadowOf(page).getWebViewClient().onPageFinished(page, PAYMENT_RETURN);
        Backend.idle();
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject record(String... fieldsAndValues) {
        JsonObject record = new JsonObject();
        // Reads arguments in key, value pairs: ("divId", "2", "divName", "B") gives divId "2" and
        // divName "B". An odd count fails on the last key with an index out of bounds.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            record.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return record;
    }

    private static Fragment shown(HomeActivity home) {
        // The home screen swaps its dashboards into navigation_frame, so the fragment found there
        // is whatever the current user's home shows.
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
    }

    /** The message of the app's alert dialog shown last. */
    private static String alertMessage() {
        String text = null;
        // Walks every dialog shown so far and keeps the text of the last one with an error_message
        // view; gives null if none has it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.error_message);
            if (message != null) {
                text = message.getText().toString();
            }
        }
        return text;
    }

    /** The texts a list's rows show, laid out. */
    private static String rows(RecyclerView list) {
        // In Robolectric a list has no size until measured, and RecyclerView binds rows only for
        // the area it lays out, so a fixed 1080 by 4000 pixel area gives real rows to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Returns the rows' texts as one string, so callers can check for several entries with
        // contains.
        return texts(list);
    }

    private static void clickRow(RecyclerView list, String text) {
        // Lays the list out first, because getChildCount is zero until the rows exist.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                // Clicks the first laid-out row whose texts contain the given text, and asserts
                // that the click was handled.
                assertTrue(clickable(list.getChildAt(i)).performClick());
                Backend.idle();
                return;
            }
        }
        // Fails with every row's text in the message, so a missing or misnamed row is easy to
        // spot.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

}
