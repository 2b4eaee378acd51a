/*
 * Robolectric tests that drive the school app's attendance screens for teacher, parent and admin
 * logins and check both what the views show and what the backend records. Each test seeds the
 * backend, opens a screen through the home drawer or a dashboard tile, taps views, and then reads
 * the resulting registers from the backend's "attendance", "eventAttendance" and
 * "attendanceReminders" records. Helpers lay out lists so their rows exist, find fragments, pick
 * names from the shared picker dialog, and read and dismiss alerts. Backend.idle is called after
 * each tap or start so the screen's backend calls finish before anything is asserted.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.App.openDrawerItem;
import static testsupport.Views.dayOf;
import static testsupport.Views.text;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melmetra.des_atcovation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import backend.BackendStandIn;
import model.vo.AttendanceRecord;
import screens.ParentHomeFragment;
import testsupport.App;
import testsupport.Backend;
import viewImpl.activity.AdminDashboardActivity;
import viewImpl.activity.AttendanceActivity;
import viewImpl.activity.AttendanceBySubject;
import viewImpl.activity.EventAttendanceActivity;
import viewImpl.activity.HomeActivity;
import viewImpl.fragment.AdminDashboardFragment;
import viewImpl.fragment.AttendanceMarkFragment;
import viewImpl.fragment.CheckAttendanceFacultyMonthlyFragment;
import viewImpl.fragment.CheckAttendanceParentsFragment;
import viewImpl.fragment.MarkAttendanceBySubject;
import viewImpl.fragment.ViewAttendanceBySubject;
import viewImpl.fragment.ViewAttendanceBySubjectParentFragment;

/**
 * Robolectric runs the activities, dialogs and views on the JVM, so taps and layouts happen
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    /**
     * Set again before every test, so records added with register() or backend.add only reach the
     * backend that the current test started.
     */
    private BackendStandIn backend;
    /**
     * An ISO date such as 2024-04-05, the form of the "date" field in the registers that
     * register() writes and mark() matches.
     */
    private final String today = LocalDate.now().toString();
    /**
     * The same day as dd/MM/yyyy, e.g. 05/04/2024, the form that
     * AttendanceRecord.getAttendanceDate() returns for rows in month lists.
     */
    private final String todayShown = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    /**
     * Runs before each test, so any test may add records to the backend before it opens a screen.
     */
    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    /** The teacher's daily attendance screen, opened from the drawer, with its first class loaded. */
    private AttendanceActivity teacherAttendance() {
        // Logs in as the teacher and taps the drawer item; the returned intent must target
        // AttendanceActivity before it is built.
        Intent intent = openDrawerItem(App.home("teacher", "teacher123"), R.id.nav_mi_attendance);
        assertEquals(AttendanceActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records a started intent and does not launch it, so the activity is
        // built from that intent and taken through setup(), and the idle lets its first class and
        // students load.
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class, intent).setup().get();
        Backend.idle();
        return activity;
    }

    /** The rows a list shows, laid out. */
    private static RecyclerView rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // A RecyclerView creates row views only during layout, so without measure and layout
        // getChildAt would return null. The width is exactly 1080 and the height at most 4000
        // pixels, so only rows that fit in that height exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The list is laid out at the height it measured, which places every row that fit.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The message of the alert on top, which is then closed with its button. */
    private static String alert() {
        // Takes the newest dialog, so a call must come right after the step that raised the alert.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = text(dialog.getWindow().getDecorView(), R.id.error_message);
        // Tapping OK closes the alert, and the idle lets any work that follows the tap finish
        // before the test goes on.
        dialog.findViewById(R.id.btn_ok).performClick();
        Backend.idle();
        return message;
    }

    /** A student's status in a register the stand-in keeps. */
    private String mark(int divId, String date, int subjectId, int studId) {
        // Scans every stored register and returns from the first one with the same division, date
        // and subject. Day registers use subject 0.
        for (JsonObject register : backend.records("attendance")) {
            if (register.get("divId").getAsInt() == divId && register.get("date").getAsString().equals(date)
                    && register.get("subjectId").getAsInt() == subjectId) {
                // Statuses are kept as strings keyed by the student id as a string, e.g. "32" ->
                // "2". Gson returns null for a student missing from the marks, and getAsString on
                // that null throws a NullPointerException.
                return register.getAsJsonObject("marks").get(String.valueOf(studId)).getAsString();
            }
        }
        // No register for that division, date and subject yet, for example before the teacher
        // submits.
        return null;
    }

    /** A register as the stand-in keeps it: studId, statusId pairs (1 P, 2 A, 3 L, 4 POD, 5 HD). */
    private void register(int subjectId, boolean locked, Object... marks) {
        JsonObject register = new JsonObject();
        // Ids count up from 1 in the order registers are added, counting those the screens saved.
        register.addProperty("attendanceId", backend.records("attendance").size() + 1);
        // The division is stored as the string "1". Gson's getAsInt in mark() parses it, so it
        // still matches divId 1.
        register.addProperty("divId", "1");
        register.addProperty("date", today);
        // Subject 0 makes a daily register and any other id a subject register, e.g. 1 for the
        // subject the tests pick as Mathematics.
        register.addProperty("subjectId", String.valueOf(subjectId));
        register.addProperty("locked", locked);
        register.addProperty("markedBy", "102");
        JsonObject statuses = new JsonObject();
        // Reads marks two at a time, so register(0, true, 32, 2) stores {"32": "2"}. An odd count
        // of marks makes marks[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < marks.length; i += 2) {
            statuses.addProperty(String.valueOf(marks[i]), String.valueOf(marks[i + 1]));
        }
        register.add("marks", statuses);
        backend.add("attendance", register);
    }

    /** The view of the fragment of a class an activity shows. */
    private static View page(AppCompatActivity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type. requireView throws if that fragment has
        // no view yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        // Fails the test with the fragment's name when the activity has no such fragment.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Picks a name in the list picker the screen opened. */
    private static void pick(AppCompatActivity activity, String name) {
        // Idles first so the picker the last tap asked for is attached before it is looked up.
        Backend.idle();
        // The class, subject, student and event pickers all use this tag, so one helper serves
        // every pick and each pick reads whichever picker is open.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SubjectPickerDialog");
        RecyclerView names = rows(picker.requireView(), R.id.rv_items);
        // Only rows the layout placed are searched, so a name past the 4000-pixel height is
        // reported as not offered.
        for (int i = 0; i < names.getChildCount(); i++) {
            if (text(names.getChildAt(i), R.id.tv_class_name).equals(name)) {
                // The idle after the click lets the screen load what depends on the choice, e.g. a
                // class's subjects, before the next pick.
                names.getChildAt(i).performClick();
                Backend.idle();
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    /** The status a month list shows for today. */
    private String todayIn(ListView days) {
        // Walks the adapter's items, not the visible rows, so every day of the month is checked
        // even if it would scroll off screen.
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            AttendanceRecord day = (AttendanceRecord) days.getAdapter().getItem(i);
            // Compares against the dd/MM/yyyy form of today. Returns null when the list shows
            // another month.
            if (day.getAttendanceDate().equals(todayShown)) {
                // Builds a fresh row with no view to reuse, so the status text comes from the
                // adapter's own binding for that day.
                View row = days.getAdapter().getView(i, null, days);
                return text(row, R.id.tv_status);
            }
        }
        return null;
    }

    /** The parent's home with a drawer item opened in its frame. */
    private View parentPage(int itemId, Class<? extends Fragment> type) {
        // The parent login opens the home activity, and the chosen drawer item replaces the
        // fragment in its frame rather than starting an activity.
        HomeActivity home = App.home("parent", "parent123");
        openDrawerItem(home, itemId);
        Backend.idle();
        return page(home, type);
    }

    @Test
    public void teacherMarksAndLocksTheDailyRegister() {
        // With no register for today the screen opens on class V-A with three students, reported
        // as not yet marked.
        AttendanceActivity activity = teacherAttendance();
        View screen = page(activity, AttendanceMarkFragment.class);
        assertEquals("V-A", text(screen, R.id.spi_faculty_class));
        assertEquals(activity.getString(R.string.title_status_att_not_mark), text(screen, R.id.tv_mark_status));
        RecyclerView list = rows(screen, R.id.rec_attendance_mark);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1 is Rahul, the student the backend stores as id 32. One tap moves his status from
        // the P default to A.
        View rahul = list.getChildAt(1);
        assertEquals("Rahul Rao", text(rahul, R.id.tv_att_student_name));
        rahul.findViewById(R.id.btn_attendance).performClick();
        assertEquals("A", text(rahul, R.id.btn_attendance));

        // Submitting shows a confirm dialog found by its tag. Nothing is saved until its Yes is
        // tapped.
        screen.findViewById(R.id.btn_submit_attendance).performClick();
        Backend.idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.tag_confirm));
        confirm.requireDialog().findViewById(R.id.tv_confirm_yes).performClick();
        // Waits for the saved register to appear in the backend before idling the screen, since
        // the alert only follows the save.
        Backend.await(() -> !backend.records("attendance").isEmpty());
        Backend.idle();
        assertEquals("Attendance marked", alert());
        // Rahul's tap was saved as 2 (absent), and a student left untouched, id 31, was saved as 1
        // (present).
        assertEquals("2", mark(1, today, 0, 32));
        assertEquals("1", mark(1, today, 0, 31));
        assertEquals(activity.getString(R.string.title_status_att_mark_not_lock), text(screen, R.id.tv_mark_status));

        // Locking is a separate step after marking, and the status text only offers it once the
        // register is marked but not locked.
        screen.findViewById(R.id.btn_submit_lock).performClick();
        Backend.idle();
        assertEquals("Attendance locked", alert());
        assertTrue(backend.records("attendance").get(0).get("locked").getAsBoolean());
    }

    @Test
    public void aLockedRegisterCanNoLongerBeChanged() {
        // A locked day register marking Rahul absent is already stored, so the screen must show it
        // read-only.
        register(0, true, 32, 2);
        AttendanceActivity activity = teacherAttendance();
        View screen = page(activity, AttendanceMarkFragment.class);
        assertEquals(activity.getString(R.string.title_status_att_lock), text(screen, R.id.tv_mark_status));
        // Both submit and lock buttons are hidden, so a locked register can't be saved again
        // through this screen.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_submit_attendance).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_submit_lock).getVisibility());
        assertEquals("A", text(rows(screen, R.id.rec_attendance_mark).getChildAt(1), R.id.btn_attendance));
    }

    @Test
    public void onAHolidayTheRegisterIsShownOnlyIfTheTeacherWantsIt() {
        // A holiday stored on today's date makes the screen ask before it shows the register.
        JsonObject holiday = new JsonObject();
        holiday.addProperty("date", today);
        holiday.addProperty("name", "School foundation day");
        backend.add("holidays", holiday);
        AttendanceActivity activity = teacherAttendance();
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.select_date_is_holiday),
                text(question.getWindow().getDecorView(), R.id.error_message));
        // Cancelling the holiday question leaves the register list and the submit button hidden.
        question.findViewById(R.id.btn_cancel).performClick();
        View screen = page(activity, AttendanceMarkFragment.class);
        assertEquals(View.GONE, screen.findViewById(R.id.rec_attendance_mark).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_submit_attendance).getVisibility());
    }

    @Test
    public void teacherSeesAStudentsMonth() {
        // Marks student 31 absent today in the daily register that the month view reads.
        register(0, false, 31, 2);
        AttendanceActivity activity = teacherAttendance();
        ((ViewPager) activity.findViewById(R.id.vp_common_fragment)).setCurrentItem(1);
        Backend.idle();
        View month = page(activity, CheckAttendanceFacultyMonthlyFragment.class);
        assertEquals("V-A", text(month, R.id.spi_view_att_class));
        assertEquals("Priya Parent", text(month, R.id.spi_view_att_stud_list));
        ListView days = month.findViewById(R.id.lv_view_attendance);
        // One row per day of the current month, e.g. 30 rows in April and 31 in May.
        assertEquals(LocalDate.now().lengthOfMonth(), days.getAdapter().getCount());
        // The first student shown, Priya Parent, is id 31, so today's row shows the A stored for
        // her.
        assertEquals("A", todayIn(days));
    }

    @Test
    public void teacherMarksASubjectAndLocksIt() {
        // The subject-wise screen is a separate activity opened from its own drawer item.
        Intent intent = openDrawerItem(App.home("teacher", "teacher123"), R.id.nav_mi_attendance_by_subject);
        AttendanceBySubject activity = Robolectric.buildActivity(AttendanceBySubject.class, intent).setup().get();
        Backend.idle();
        View screen = page(activity, MarkAttendanceBySubject.class);
        // Tapping the class field opens the picker. Picking the class V then offers the subjects,
        // so both picks follow one tap.
        screen.findViewById(R.id.spi_faculty_class).performClick();
        pick(activity, "V");
        pick(activity, "Mathematics");
        screen.findViewById(R.id.btn_show_student).performClick();
        Backend.idle();
        assertEquals(activity.getString(R.string.title_status_att_not_mark), text(screen, R.id.tv_mark_status));
        RecyclerView list = rows(screen, R.id.rec_attendance_mark);
        // One tap on row 1 sets A.
        list.getChildAt(1).findViewById(R.id.btn_attendance).performClick();
        // P, A, L, POD, HD
        for (int i = 0; i < 4; i++) {
            list.getChildAt(2).findViewById(R.id.btn_attendance).performClick();
        }
        assertEquals("HD", text(list.getChildAt(2), R.id.btn_attendance));

        screen.findViewById(R.id.btn_submit_attendance).performClick();
        Backend.idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.tag_confirm)))
                .requireDialog().findViewById(R.id.tv_confirm_yes).performClick();
        Backend.await(() -> !backend.records("attendance").isEmpty());
        Backend.idle();
        // Subject registers are stored under subject id 1, so mark() looks up subject 1 rather
        // than the day register's 0.
        assertEquals("2", mark(1, today, 1, 32));
        assertEquals("1", mark(1, today, 1, 33));

        // Showing the students again reloads the saved register, which moves the status to marked
        // but not locked and allows the lock.
        screen.findViewById(R.id.btn_show_student).performClick();
        Backend.idle();
        assertEquals(activity.getString(R.string.title_status_att_mark_not_lock), text(screen, R.id.tv_mark_status));
        screen.findViewById(R.id.btn_submit_lock).performClick();
        Backend.idle();
        assertTrue(backend.records("attendance").get(0).get("locked").getAsBoolean());
    }

    @Test
    public void teacherSeesAStudentsSubjectMonth() {
        // A Mathematics register that marks student 32 absent today.
        register(1, false, 32, 2);
        Intent intent = openDrawerItem(App.home("teacher", "teacher123"), R.id.nav_mi_attendance_by_subject);
        AttendanceBySubject activity = Robolectric.buildActivity(AttendanceBySubject.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_common_fragment)).setCurrentItem(1);
        Backend.idle();
        View month = page(activity, ViewAttendanceBySubject.class);
        month.findViewById(R.id.spi_view_att_class).performClick();
        pick(activity, "V");
        // Picking the class offers its students next, and Rahul is id 32, whose absence was
        // stored.
        pick(activity, "Rahul Rao");
        month.findViewById(R.id.spi_subject).performClick();
        pick(activity, "Mathematics");
        month.findViewById(R.id.btn_show_attendance).performClick();
        Backend.idle();
        ListView days = month.findViewById(R.id.lv_view_attendance);
        assertEquals("A", todayIn(days));
    }

    @Test
    public void parentSeesTheChildsMonthAndPresence() {
        // One present day for the parent's child, id 31, in today's daily register.
        register(0, false, 31, 1);
        View month = parentPage(R.id.nav_mi_view_attendance, CheckAttendanceParentsFragment.class);
        assertEquals("Priya Parent", text(month, R.id.tv_parents_name));
        assertEquals("V A", text(month, R.id.tv_parents_class));
        // One register with P gives a present total of 1.0; the text shows a decimal count.
        assertEquals("Total Present Day : 1.0", text(month, R.id.tv_total_present_day));
        // Working days run from the 1st to today, e.g. 5 on the fifth of the month.
        assertEquals("Total Working Day : " + LocalDate.now().getDayOfMonth(), text(month, R.id.tv_total_working_day));
        assertEquals("P", todayIn(month.findViewById(R.id.lv_parents_att)));
    }

    @Test
    public void parentPicksAnotherMonthWithTheMonthAndYearLists() {
        View month = parentPage(R.id.nav_mi_view_attendance, CheckAttendanceParentsFragment.class);
        LocalDate earlier = LocalDate.now().minusMonths(1);
        ((Spinner) month.findViewById(R.id.spi_parents_month)).setSelection(earlier.getMonthValue() - 1);
        Spinner years = month.findViewById(R.id.spi_parents_year);
        // Selects the entry equal to last month's year. If no entry matches, the year list keeps
        // its default.
        for (int i = 0; i < years.getCount(); i++) {
            if (years.getItemAtPosition(i).equals(String.valueOf(earlier.getYear()))) {
                years.setSelection(i);
            }
        }
        month.findViewById(R.id.btn_parents_show_att).performClick();
        Backend.idle();
        ListView days = month.findViewById(R.id.lv_parents_att);
        // The list covers the whole chosen month, and its first row is that month's 1st in
        // dd/MM/yyyy form.
        assertEquals(earlier.lengthOfMonth(), days.getAdapter().getCount());
        assertEquals(earlier.withDayOfMonth(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                ((AttendanceRecord) days.getAdapter().getItem(0)).getAttendanceDate());
    }

    @Test
    public void parentSeesTheChildsAttendanceInOneSubject() {
        register(1, false, 31, 2);
        View month = parentPage(R.id.nav_mi_view_attendance_by_subject, ViewAttendanceBySubjectParentFragment.class);
        month.findViewById(R.id.spi_subject).performClick();
        // The fragment's context is the hosting activity, which is where the picker dialog is
        // attached.
        pick((AppCompatActivity) month.getContext(), "Mathematics");
        assertEquals("Student Name : Priya Parent", text(month, R.id.tv_parents_name));
        assertEquals("A", todayIn(month.findViewById(R.id.lv_parents_att)));
    }

    @Test
    public void parentHomeColoursTodayByTheChildsAttendance() {
        // Student 31 absent today, which the parent home calendar shows for that day.
        register(0, false, 31, 2);
        HomeActivity home = App.home("parent", "parent123");
        View calendar = page(home, ParentHomeFragment.class).findViewById(R.id.calendarView);
        TextView day = dayOf(calendar, String.valueOf(LocalDate.now().getDayOfMonth()));
        // Drawables loaded from the same resource share a constant state, so comparing those
        // checks that today's cell uses red_circle without comparing instances.
        Drawable absent = ContextCompat.getDrawable(home, R.drawable.red_circle);
        assertEquals(absent.getConstantState(), day.getBackground().getConstantState());
    }

    /** The admin's home, with today's register taken: Rahul absent, the others present. */
    private HomeActivity adminWithTodaysRegister() {
        // One day register for today that stores only Rahul's status (2). The dashboard counts
        // show the division's other two students as present.
        register(0, false, 32, 2);
        return App.home("admin", "admin123");
    }

    @Test
    public void adminSeesTodaysAttendanceAtAGlance() {
        HomeActivity home = adminWithTodaysRegister();
        RecyclerView legend = rows(page(home, AdminDashboardFragment.class), R.id.lv_attendance_status);
        Map<String, String> shown = new HashMap<>();
        // Collects each legend row as status label to count, e.g. the present label mapping to
        // "2".
        for (int i = 0; i < legend.getChildCount(); i++) {
            shown.put(text(legend.getChildAt(i), R.id.tv_status), text(legend.getChildAt(i), R.id.tv_value));
        }
        assertEquals("2", shown.get(home.getString(R.string.text_present)));
        assertEquals("1", shown.get(home.getString(R.string.text_absent)));
        // The division has a register today, so the not-taken count is 0.
        assertEquals("0", shown.get(home.getString(R.string.not_taken)));
    }

    /** Opens a tile of the admin's dashboard. */
    private static AdminDashboardActivity dashboardTile(HomeActivity home, int tile) {
        // The tile index picks the report: 0 opens the class-wise totals and 1 the list of
        // teachers who have not taken attendance.
        rows(page(home, AdminDashboardFragment.class), R.id.rv_dashboard).getChildAt(tile).performClick();
        // The tap only records the intent, so the dashboard activity is built from it by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AdminDashboardActivity.class.getName(), intent.getComponent().getClassName());
        AdminDashboardActivity activity = Robolectric.buildActivity(AdminDashboardActivity.class, intent).setup().get();
        Backend.idle();
        return activity;
    }

    @Test
    public void adminSeesClassWiseTotalsForADate() {
        AdminDashboardActivity activity = dashboardTile(adminWithTodaysRegister(), 0);
        RecyclerView table = rows(activity.getWindow().getDecorView(), R.id.rv_dashboard);
        View division = table.getChildAt(0);
        assertEquals("V-A", text(division, R.id.tv_class));
        // Totals for V-A: 2 present and 1 absent, a total of 3 shown on the Total row. Rahul's
        // absence is counted under boys.
        assertEquals("2", text(division, R.id.tv_present));
        assertEquals("1", text(division, R.id.tv_absent));
        assertEquals("1", text(division, R.id.tv_boy_absent));
        assertEquals("2", text(division, R.id.tv_girl_present));
        assertEquals("Total", text(table.getChildAt(1), R.id.tv_class));
        assertEquals("3", text(table.getChildAt(1), R.id.tv_total));
    }

    @Test
    public void adminRemindsTheTeacherWhoHasNotTakenAttendance() {
        // No register is seeded here, so the class teacher appears as not having taken attendance.
        AdminDashboardActivity activity = dashboardTile(App.home("admin", "admin123"), 1);
        View teacher = rows(activity.getWindow().getDecorView(), R.id.rv_dashboard).getChildAt(0);
        assertEquals("Tara Teacher", text(teacher, R.id.tv_name));
        teacher.findViewById(R.id.btn_send_sms).performClick();
        // The reminder is stored asynchronously, so the test waits for it before reading the
        // channel and phone number.
        Backend.await(() -> !backend.records("attendanceReminders").isEmpty());
        JsonObject reminder = backend.records("attendanceReminders").get(0);
        assertEquals("SMS", reminder.get("via").getAsString());
        assertEquals("9000000002", reminder.get("to").getAsString());
    }

    /** The teacher's event attendance screen, from Event master, with "Sports Day" (two students) picked. */
    private EventAttendanceActivity eventAttendance() {
        JsonObject event = new JsonObject();
        // Event fields use the upper-case names the event list reads. The event runs from today to
        // tomorrow, so today is one of its days.
        event.addProperty("CALID", "7");
        event.addProperty("EVENT_NAME", "Sports Day");
        event.addProperty("EVENT_DATE", today);
        event.addProperty("EVENT_TO_DATE", LocalDate.now().plusDays(1).toString());
        event.addProperty("IS_EVENT_ACTIVE", "1");
        event.addProperty("SCHOOLID", "11");
        backend.add("events", event);
        // Registers students 31 and 32 for event 7, the two rows the event screen lists.
        for (int studId : new int[] {31, 32}) {
            JsonObject registration = new JsonObject();
            registration.addProperty("EventId", "7");
            registration.addProperty("StudentId", String.valueOf(studId));
            backend.add("eventRegistrations", registration);
        }
        HomeActivity home = App.home("teacher", "teacher123");
        openDrawerItem(home, R.id.nav_mi_event_master);
        // The event attendance card lives on the Event master page that the drawer item opened in
        // the home frame.
        home.findViewById(R.id.cv_event_att).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(EventAttendanceActivity.class.getName(), intent.getComponent().getClassName());
        EventAttendanceActivity activity = Robolectric.buildActivity(EventAttendanceActivity.class, intent).setup().get();
        Backend.idle();
        activity.findViewById(R.id.tv_event_list).performClick();
        pick(activity, "Sports Day");
        return activity;
    }

    @Test
    public void teacherTakesAndLocksEventAttendance() {
        EventAttendanceActivity activity = eventAttendance();
        activity.findViewById(R.id.edt_view_event_attendance_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate now = LocalDate.now();
        // DatePickerDialog counts months from 0, so the month value is reduced by 1 to pick today.
        picker.updateDate(now.getYear(), now.getMonthValue() - 1, now.getDayOfMonth());
        // Only confirming with the positive button sets the attendance date on the screen.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
        activity.findViewById(R.id.btn_show_student).performClick();
        Backend.idle();
        RecyclerView list = rows(activity.getWindow().getDecorView(), R.id.rv_student_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // every student starts at the default status, present
        assertEquals("P", text(list.getChildAt(0), R.id.btn_attendance));
        // Row 1 of the event list is student 32, and one tap turns P to A.
        Button rahul = list.getChildAt(1).findViewById(R.id.btn_attendance);
        rahul.performClick();
        assertEquals("A", rahul.getText().toString());

        activity.findViewById(R.id.btn_sub_att).performClick();
        // Waits for the saved event register before checking the alert and its marks.
        Backend.await(() -> !backend.records("eventAttendance").isEmpty());
        Backend.idle();
        assertEquals("Event attendance saved", alert());
        JsonObject marks = backend.records("eventAttendance").get(0).getAsJsonObject("marks");
        // The stored marks match the screen: 31 kept P (1) and 32 saved as A (2).
        assertEquals("1", marks.get("31").getAsString());
        assertEquals("2", marks.get("32").getAsString());
        // After saving, the list is rebuilt, so it is laid out again before its rows are read.
        assertEquals("P", text(rows(activity.getWindow().getDecorView(), R.id.rv_student_list).getChildAt(0), R.id.btn_attendance));
        assertEquals("A", text(rows(activity.getWindow().getDecorView(), R.id.rv_student_list).getChildAt(1), R.id.btn_attendance));

        activity.findViewById(R.id.btn_lock_att).performClick();
        Backend.idle();
        assertEquals("Event attendance locked", alert());
        // After locking, both save and lock buttons are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_sub_att).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_lock_att).getVisibility());
    }

    @Test
    public void eventStudentsAreShownOnlyForAnAttendanceDay() {
        EventAttendanceActivity activity = eventAttendance();
        // No date has been picked, so asking for students raises the select-date alert and nothing
        // is loaded or saved.
        activity.findViewById(R.id.btn_show_student).performClick();
        Backend.idle();
        assertEquals(activity.getString(R.string.title_please_select_att_date), alert());
        assertTrue(backend.records("eventAttendance").isEmpty());
        // The student list never received an adapter, which shows no students were fetched.
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_student_list)).getAdapter());
    }
}
