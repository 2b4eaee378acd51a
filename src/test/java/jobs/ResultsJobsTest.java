/*
 * Drives the app's screens under Robolectric against a backend that Backend.start brings up before
 * each test, covering mark entry, report and grade cards, teacher remarks, the weekly timetable,
 * lecture notes and the academic and activity calendars. Each test logs in through App.home and
 * moves on by a drawer item or a home tile. It then builds the next screen from the intent the
 * previous screen started, because Robolectric records started activities instead of launching
 * them. The helpers wait for asynchronous loads before they read list rows, alerts or saved PDFs,
 * and several tests check the backend's stored records after a screen saves.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Views.text;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.melmetra.des_atcovation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

import backend.BackendStandIn;
import testsupport.App;
import testsupport.Backend;
import viewImpl.activity.FacultyMarkEntryStudentActivity;
import viewImpl.activity.HomeActivity;
import viewImpl.activity.OTPVerificationActivity;
import viewImpl.activity.SelectDataForMArkEntryActivity;
import viewImpl.activity.CreateEventActivity;
import viewImpl.activity.FacultyDashboardDetailsActivity;
import viewImpl.activity.ShowAcdCalenderActivity;
import viewImpl.activity.StudentResultActivity;
import viewImpl.activity.SubExamReportActivity;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;

/** Marks, results, remarks; timetable, lecture notes, calendars. */
@RunWith(RobolectricTestRunner.class)
public class ResultsJobsTest {

    /**
     * The backend for the current test; tests add or clear its record lists ("marks", "remarks",
     * "lectures") to set up data, and read them back to check what a screen saved.
     */
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // FileProvider keeps the roots it resolved in a static cache; each test has a new storage directory
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field of FileProvider, so it must be made accessible, and
        // get(null) reads it without an instance; clearing it makes the next URI lookup resolve
        // against this test's storage directory instead of a cached root from an earlier test.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Opens a drawer item of the home screen. */
    private static void openDrawerItem(HomeActivity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.nvMain);
        // Runs the menu item's action as a tap would, without opening the drawer; Backend.idle
        // then lets the work it starts run before the caller reads the screen.
        drawer.getMenu().performIdentifierAction(itemId, 0);
        Backend.idle();
    }

    /** The intent that started the given screen (earlier starts of other screens are passed over). */
    private static Intent started(Class<?> screen) {
        // A one-element array, because the lambda cannot assign a local variable; it carries the
        // matching intent out of the wait.
        Intent[] found = new Intent[1];
        Backend.await(() -> {
            // getNextStartedActivity removes each intent it returns, so starts of other screens
            // are consumed and dropped here and a later call will not see them.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Implicit intents, such as a viewer's ACTION_VIEW, have no component and are passed
            // over.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Row i of a list once it is loaded, laid out as on a screen. */
    private static View row(RecyclerView list, int i) {
        // Waits until the list holds more than i items, so row 1 needs at least two.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        // Views under Robolectric have no size until measured; laying the list out at 1080 by 1920
        // makes it bind holders for the positions that fit, so only rows within that height can be
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The PDF the screen saved in Downloads and asked a viewer to open. */
    private static String openedPdf(android.app.Activity screen) throws Exception {
        Intent[] view = new Intent[1];
        Backend.await(() -> {
            // Reads the starts recorded on the screen itself rather than on the application, and
            // skips any that are not ACTION_VIEW.
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null && Intent.ACTION_VIEW.equals(started.getAction())) {
                view[0] = started;
            }
            return view[0] != null;
        });
        assertEquals("application/pdf", view[0].getType());
        // The saved file is looked up by the last path segment of the URI handed to the viewer, in
        // the Downloads directory of external storage.
        File pdf = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/"
                + view[0].getData().getLastPathSegment());
        // ISO-8859-1 maps every byte to one char, so text operators such as "(...) Tj" survive
        // intact for contains checks among the PDF's binary data.
        return new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
    }

    /** The message of the app's alert once it is shown; taps its button. */
    private static String alertMessage() {
        // Requiring the error_message view tells the app's alert layout apart from any other
        // dialog that may be showing.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.error_message) != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_message)).getText().toString();
        // Tapping OK lets the screen carry on; Backend.idle runs what follows the alert, such as
        // the reload the mark tests wait for.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Backend.idle();
        return message;
    }

    /**
     * The teacher unlocks mark entry with the password and picks the first session (class V-A),
     * Mathematics and the Half Yearly exam; returns the mark entry screen Next starts.
     */
    private static Intent pickHalfYearlyMathematics() {
        // Each call starts from a fresh teacher login, so callers get a new mark entry intent
        // every time.
        HomeActivity home = App.home("teacher", "teacher123");
        openDrawerItem(home, R.id.nav_mi_mark_entry);
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class,
                started(OTPVerificationActivity.class)).setup().get();
        ((EditText) otp.findViewById(R.id.edt_password)).setText("teacher123");
        // The password is the teacher's login password; only after verifying it does the selection
        // screen start.
        otp.findViewById(R.id.btn_verify_password).performClick();
        SelectDataForMArkEntryActivity select = Robolectric.buildActivity(SelectDataForMArkEntryActivity.class,
                started(SelectDataForMArkEntryActivity.class)).setup().get();

        RecyclerView sessions = select.findViewById(R.id.rv_session);
        Backend.await(() -> sessions.getAdapter() != null);
        // Each list gets an adapter only once the pick before it has loaded, so every step waits
        // for its list before reading row 0.
        assertEquals("V A", text(row(sessions, 0), R.id.tv_course_name));
        row(sessions, 0).performClick();
        RecyclerView subjects = select.findViewById(R.id.rv_medium_subject);
        Backend.await(() -> subjects.getAdapter() != null);
        assertEquals("Mathematics", text(row(subjects, 0), R.id.tv_subject_name));
        row(subjects, 0).performClick();
        RecyclerView exams = select.findViewById(R.id.rv_sub_exam);
        Backend.await(() -> exams.getAdapter() != null);
        // Half Yearly is the second exam, row 1, of the chosen subject.
        assertEquals("Half Yearly", text(row(exams, 1), R.id.tv_sub_exam_name));
        row(exams, 1).performClick();
        select.findViewById(R.id.btn_show_student).performClick();
        return started(FacultyMarkEntryStudentActivity.class);
    }

    // J-MARK-SELECT

    @Test
    public void teacherPicksSessionSubjectAndExamForMarkEntry() {
        Intent next = pickHalfYearlyMathematics();
        assertEquals(FacultyMarkEntryStudentActivity.class.getName(), next.getComponent().getClassName());
        // The extras are the ids of the picks: session 2026, course 5 with section 1, subject 1,
        // class exam 1 and sub-exam 12, the same sub-exam markOf filters on.
        assertEquals("2026", next.getStringExtra("SESSIONID"));
        assertEquals("5", next.getStringExtra("COURSEID"));
        assertEquals("1", next.getStringExtra("SECTIONID"));
        assertEquals("1", next.getStringExtra("SUBJECTID"));
        assertEquals("1", next.getStringExtra("CLASSEXAMID"));
        assertEquals("12", next.getStringExtra("CLASSSUBEXAM"));
    }

    // J-MARK-ENTER

    /** The mark entry screen, loaded, and its student list. */
    private RecyclerView markSheet(FacultyMarkEntryStudentActivity[] screen) {
        // The screen goes out through the one-element array so the caller gets both the activity
        // and its student list.
        screen[0] = Robolectric.buildActivity(FacultyMarkEntryStudentActivity.class, pickHalfYearlyMathematics()).setup().get();
        RecyclerView students = screen[0].findViewById(R.id.rv_student);
        Backend.await(() -> students.getAdapter() != null);
        return students;
    }

    private JsonObject markOf(String studId) {
        for (JsonObject mark : backend.records("marks")) {
            // Matches by student and by sub-exam 12, the Half Yearly Mathematics exam picked
            // above; returns the first match, or null when there is none.
            if (mark.get("studId").getAsString().equals(studId) && mark.get("subExamId").getAsString().equals("12")) {
                return mark;
            }
        }
        return null;
    }

    @Test
    public void teacherEntersSavesAndLocksMarks() {
        FacultyMarkEntryStudentActivity[] screen = new FacultyMarkEntryStudentActivity[1];
        RecyclerView students = markSheet(screen);
        // Three students with a maximum of 80; the header shows the maximum with a decimal point
        // and a leading dash.
        assertEquals("Total Student : 3 Maximum Mark -80.0", text(screen[0].getWindow().getDecorView(), R.id.tv_tot_mark));
        assertEquals("Priya Parent", text(row(students, 0), R.id.tv_stud_name));
        ((EditText) row(students, 0).findViewById(R.id.edt_mark)).setText("72");
        ((EditText) row(students, 1).findViewById(R.id.edt_mark)).setText("65.05");
        // A reload installs a new adapter, so the old instance is kept to detect it.
        RecyclerView.Adapter<?> entered = students.getAdapter();
        screen[0].findViewById(R.id.btn_submit).performClick();
        assertEquals("Marks saved successfully", alertMessage());
        // The entered 72 is stored as the decimal 72.0, and the third student, left blank, is
        // stored as -1: saving accepts blank marks.
        assertEquals("72.0", markOf("31").get("marks").getAsString());
        assertEquals("-1", markOf("33").get("marks").getAsString());

        // the list is reloaded after the alert
        Backend.await(() -> students.getAdapter() != entered);
        RecyclerView.Adapter<?> saved = students.getAdapter();
        // The second student's 65.05 comes back unchanged from the backend after the reload.
        assertEquals("65.05", text(row(students, 1), R.id.edt_mark));
        ((EditText) row(students, 2).findViewById(R.id.edt_mark)).setText("903");
        // Locking also saves the marks typed since the last save, as 903.0 for the third student
        // shows.
        screen[0].findViewById(R.id.btn_lock).performClick();
        assertEquals("Marks locked successfully", alertMessage());
        assertTrue(markOf("33").get("locked").getAsBoolean());
        assertEquals("903.0", markOf("33").get("marks").getAsString());
        assertEquals("65.05", markOf("32").get("marks").getAsString());
        // reloaded after the alert: locked, so no more saving
        Backend.await(() -> students.getAdapter() != saved);
        // Once locked, the reloaded screen hides Save and disables every mark field.
        assertEquals(View.GONE, screen[0].findViewById(R.id.btn_submit).getVisibility());
        assertTrue(!row(students, 0).findViewById(R.id.edt_mark).isEnabled());
    }

    @Test
    public void lockingNeedsEveryMark() {
        FacultyMarkEntryStudentActivity[] screen = new FacultyMarkEntryStudentActivity[1];
        RecyclerView students = markSheet(screen);
        ((EditText) row(students, 0).findViewById(R.id.edt_mark)).setText("72");
        // With the second and third marks blank, the alert names only the first student without a
        // mark, the one in row 1.
        screen[0].findViewById(R.id.btn_lock).performClick();
        assertEquals("Please enter the mark of Rahul Rao", alertMessage());
        // A refused lock saves nothing: the first student's typed 72 is not stored, the mark stays
        // at -1 and the record stays unlocked.
        assertTrue(!markOf("31").get("locked").getAsBoolean());
        assertEquals("-1", markOf("31").get("marks").getAsString());
    }

    /** The teacher saves Priya's Half Yearly mark in Mathematics. */
    private void teacherSavesPriyasMark(String mark) {
        // Saves a mark through the teacher's screens so the parent's reports have a Mathematics
        // mark to show.
        FacultyMarkEntryStudentActivity[] screen = new FacultyMarkEntryStudentActivity[1];
        RecyclerView students = markSheet(screen);
        ((EditText) row(students, 0).findViewById(R.id.edt_mark)).setText(mark);
        screen[0].findViewById(R.id.btn_submit).performClick();
        assertEquals("Marks saved successfully", alertMessage());
    }

    // J-RES-REPORT

    @Test
    public void parentDownloadsTheReportCard() throws Exception {
        teacherSavesPriyasMark("72");
        HomeActivity home = App.home("parent", "parent123");
        openDrawerItem(home, R.id.nav_result_report);
        SubExamReportActivity screen = Robolectric.buildActivity(SubExamReportActivity.class,
                started(SubExamReportActivity.class)).setup().get();
        Spinner exams = screen.findViewById(R.id.spi_view_exam_list);
        // Two exams of Term 1 for 2025-26; index 1 is the Half Yearly exam, as the card's heading
        // shows.
        Backend.await(() -> exams.getAdapter() != null && exams.getCount() == 2);
        assertEquals("2025-26", ((Spinner) screen.findViewById(R.id.spi_view_session_list)).getSelectedItem());
        assertEquals("Term 1", ((Spinner) screen.findViewById(R.id.spi_view_term_exam)).getSelectedItem());
        exams.setSelection(1);
        // Lets the selection listener run before Show is tapped.
        Backend.idle();
        // Show asks for the storage permission first; the parent allows it and taps Show again
        screen.findViewById(R.id.btn_show).performClick();
        // The first tap only asks for storage permission; granting both read and write then lets
        // the second tap save and open the PDF.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.btn_show).performClick();
        String card = openedPdf(screen);
        // PDF text strings escape parentheses with a backslash, so "(maximum 80)" is written as
        // \(maximum 80\), doubled here in Java source.
        assertTrue(card.contains("(Half Yearly \\(maximum 80\\)) Tj"));
        assertTrue(card.contains("(Mathematics: 72 / 80) Tj"));
        // A subject with no saved mark prints as a dash instead of a score.
        assertTrue(card.contains("(English: -) Tj"));
    }

    // J-RES-STUDENT

    @Test
    public void parentOpensTheGradeCard() throws Exception {
        teacherSavesPriyasMark("72");
        HomeActivity home = App.home("parent", "parent123");
        home.findViewById(R.id.ll_result).performClick();
        StudentResultActivity screen = Robolectric.buildActivity(StudentResultActivity.class,
                started(StudentResultActivity.class)).setup().get();
        Spinner formats = screen.findViewById(R.id.spi_view_format_list);
        Backend.await(() -> formats.getAdapter() != null && formats.getCount() == 2);
        assertEquals("2025-26", ((Spinner) screen.findViewById(R.id.spi_session)).getSelectedItem());
        assertEquals("V", ((Spinner) screen.findViewById(R.id.spi_class)).getSelectedItem());
        // The spinner with the section id holds the term.
        assertEquals("Term 1", ((Spinner) screen.findViewById(R.id.spi_section)).getSelectedItem());
        // Format 1 is the grade card; the saved mark of 72 out of 80 prints as grade A1.
        formats.setSelection(1);
        screen.findViewById(R.id.btn_show).performClick();
        String card = openedPdf(screen);
        assertTrue(card.contains("(Grade card) Tj"));
        assertTrue(card.contains("(Mathematics: A1) Tj"));
    }

    // J-REVIEW

    @Test
    public void parentReadsTheTeachersRemarks() {
        HomeActivity home = App.home("parent", "parent123");
        openDrawerItem(home, R.id.nav_review);
        View remark = row(home.findViewById(R.id.rv_student_review), 0);
        assertEquals("Attentive in class", text(remark, R.id.tv_remark));
        assertEquals("Tara Teacher", text(remark, R.id.tv_teacher_name));
    }

    @Test
    public void noRemarksSaySo() {
        // With no remark records the screen shows an alert instead of an empty list.
        backend.records("remarks").clear();
        HomeActivity home = App.home("parent", "parent123");
        openDrawerItem(home, R.id.nav_review);
        assertEquals("Remark not found", alertMessage());
    }

    // J-TT-WEEK

    /** Waits for the week's timetable: today's periods, or today's week-off message. */
    private static void scheduleLoaded(HomeActivity home) {
        // Either condition ends the wait: the day shown first is today, and on a week-off day the
        // message appears instead of a list of periods.
        Backend.await(() -> ((RecyclerView) home.findViewById(R.id.rv_time_table)).getAdapter() != null
                || home.findViewById(R.id.tv_week_off_message).getVisibility() == View.VISIBLE);
    }

    @Test
    public void teacherSeesTheWeeklyTimetableByDay() {
        HomeActivity home = App.home("teacher", "teacher123");
        openDrawerItem(home, R.id.nav_class_schedule);
        scheduleLoaded(home);
        // Monday has two periods for this teacher, ordered Mathematics then English.
        home.findViewById(R.id.btn_mon).performClick();
        RecyclerView periods = home.findViewById(R.id.rv_time_table);
        assertEquals(2, periods.getAdapter().getItemCount());
        assertEquals("Mathematics", text(row(periods, 0), R.id.tv_sub_name));
        assertEquals("09:00", text(row(periods, 0), R.id.tv_from_time));
        assertEquals("V A", text(row(periods, 0), R.id.tv_class_name));
        assertEquals("English", text(row(periods, 1), R.id.tv_sub_name));
    }

    @Test
    public void theWeekOffDayShowsTheWeekOffMessage() {
        HomeActivity home = App.home("parent", "parent123");
        openDrawerItem(home, R.id.nav_class_schedule);
        scheduleLoaded(home);
        // Sunday is the week-off day: the message shows and the period list is hidden.
        home.findViewById(R.id.btn_sun).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_week_off_message).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rv_time_table).getVisibility());
    }

    // J-LEC-VIEW

    /** A lecture Tara noted today for V-A's Mathematics (teaching record 21). */
    private void addLectureToday() {
        JsonObject lecture = new JsonObject();
        lecture.addProperty("lectureDetailId", 1);
        // Ties the lecture to teaching record 21 (Mathematics for V-A) and to today's date, so it
        // appears among today's notes on whatever day the test runs.
        lecture.addProperty("tcsId", "21");
        lecture.addProperty("Topic", "Fractions");
        lecture.addProperty("Description", "Adding fractions with like denominators");
        lecture.addProperty("TimeLine", "40 minutes");
        lecture.addProperty("WebLink", "");
        lecture.addProperty("ClassNo", "7");
        lecture.addProperty("CurrentDate", LocalDate.now().toString());
        lecture.addProperty("IsClassTaken", "true");
        lecture.addProperty("IsSendNotification", "false");
        // No attached files.
        lecture.add("files", new com.google.gson.JsonArray());
        backend.add("lectures", lecture);
    }

    @Test
    public void parentReadsTodaysLectureNotes() {
        addLectureToday();
        HomeActivity home = App.home("parent", "parent123");
        openDrawerItem(home, R.id.nav_mi_lecture_notes);
        View lecture = row(home.findViewById(R.id.rv_lecture_notes), 0);
        assertEquals("Mathematics", text(lecture, R.id.tv_subject));
        assertEquals("Fractions", text(lecture, R.id.tv_topic));
        assertEquals("40 minutes", text(lecture, R.id.tv_timeline));
        // A parent's row has no edit icon; the teacher's has one.
        assertEquals(View.GONE, lecture.findViewById(R.id.img_edit).getVisibility());
    }

    @Test
    public void teachersEditIconOpensTheLectureForm() {
        addLectureToday();
        HomeActivity home = App.home("teacher", "teacher123");
        openDrawerItem(home, R.id.nav_mi_lecture_notes);
        row(home.findViewById(R.id.rv_lecture_notes), 0).findViewById(R.id.img_edit).performClick();
        Intent edit = started(FacultyDashboardDetailsActivity.class);
        // The edit icon opens the lecture form in update mode, ISUPDATE 2, and the form is filled
        // from the lecture.
        assertEquals(2, edit.getIntExtra("ISUPDATE", 0));
        FacultyDashboardDetailsActivity form = Robolectric.buildActivity(FacultyDashboardDetailsActivity.class, edit).setup().get();
        assertEquals("Fractions", ((EditText) form.findViewById(R.id.edt_topic_covered)).getText().toString());
    }

    // J-CAL-ACAD

    @Test
    public void parentOpensTheAcademicCalendar() throws Exception {
        HomeActivity home = App.home("parent", "parent123");
        home.findViewById(R.id.ll_calender).performClick();
        ShowAcdCalenderActivity screen = Robolectric.buildActivity(ShowAcdCalenderActivity.class,
                started(ShowAcdCalenderActivity.class)).setup().get();
        PDFViewPagerZoom pages = screen.findViewById(R.id.pdfViewPager);
        Backend.await(() -> pages.getAdapter() != null);
        // The calendar opens as a single page.
        assertEquals(1, pages.getAdapter().getCount());
        // The screen saves the calendar as academic_calender.pdf in Downloads before showing it;
        // its text is checked there.
        String calendar = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DOWNLOADS + "/academic_calender.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(calendar.contains("(19 Oct 2026  Diwali holidays) Tj"));
    }

    // J-CAL-EVENTS

    @Test
    public void parentSeesTheSchoolsActivities() {
        // the admin puts tomorrow's sports day in the activity calendar
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        HomeActivity admin = App.home("admin", "admin123");
        // With no activities yet the admin first sees the alert, then creates one with the add
        // button.
        admin.findViewById(R.id.ll_activity).performClick();
        assertEquals("No activity found", alertMessage());
        admin.findViewById(R.id.fab_create_event).performClick();
        CreateEventActivity create = Robolectric.buildActivity(CreateEventActivity.class,
                started(CreateEventActivity.class)).setup().get();
        ((EditText) create.findViewById(R.id.edt_view_event_date)).setText(tomorrow.toString());
        ((EditText) create.findViewById(R.id.et_event_name)).setText("Sports day");
        ((EditText) create.findViewById(R.id.et_event_desc)).setText("Races and relays on the main ground");
        create.findViewById(R.id.btn_create_event).performClick();
        assertEquals("Activity created", alertMessage());

        HomeActivity parent = App.home("parent", "parent123");
        openDrawerItem(parent, R.id.nav_mi_calendar_event);
        // The parent's activity list shows the event with the name of the admin who created it.
        View shown = row(parent.findViewById(R.id.rec_calendar_event), 0);
        assertEquals("Sports day", text(shown, R.id.tv_event_name));
        assertEquals("Asha Admin", text(shown, R.id.tv_faculty_name));
        // nothing on today's date
        ((EditText) parent.findViewById(R.id.edt_view_event_date)).setText(LocalDate.now().toString());
        parent.findViewById(R.id.btn_view_event_show).performClick();
        assertEquals("No activity found", alertMessage());
    }
}
