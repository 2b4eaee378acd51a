/*
 * Drives the homework, assignment and online-test screens end to end in Robolectric, starting each
 * test from a login through App.home and a drawer item. The actions are real taps on views, while
 * a backend started per test supplies the data. Tests then check both the screens and the records
 * that backend kept, through records and find. The private helpers below the tests open each
 * screen in turn and hand over the started Intent, so later helpers build on earlier ones:
 * openItle leads to assignmentList, openAssignment, openExams, openInstruction and startTest.
 * Other helpers answer file pickers, choose from picker dialogs, force layout and wait for work on
 * the backend.
 */
package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Views.snackbarText;
import static testsupport.Views.text;
import static testsupport.Views.viewWithText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.melmetra.des_atcovation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import testsupport.App;
import testsupport.Backend;
import viewImpl.activity.AdminDashboardActivity;
import viewImpl.activity.AssignmentActivity;
import viewImpl.activity.AssignmentDetailsActivity;
import viewImpl.activity.ExamActivity;
import viewImpl.activity.ExamInstructionActivity;
import viewImpl.activity.ExamResultActivity;
import viewImpl.activity.HomeActivity;
import viewImpl.activity.HomeworkActivity;
import viewImpl.activity.ITLESubjectActivity;
import viewImpl.activity.OnlineExamActivity;
import viewImpl.fragment.HomeworkAssignmentFragment;
import viewImpl.fragment.ViewHomeworkFacultyFragment;

/** Homework, ITLE assignments and online tests, run from the program's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkExamJobsTest {

    /**
     * Small PDF-shaped payload attached or downloaded in several tests. The tests compare whole
     * byte arrays against it with assertArrayEquals, so any change to these bytes in transit fails
     * them.
     */
    private static final byte[] WORKSHEET = "%PDF-1.4\n% Fractions: 3/4 + 1/8\n%%EOF\n".getBytes(StandardCharsets.UTF_8);

    /**
     * Replaced before every test by startBackend, so records from one test never reach another.
     */
    private BackendStandIn backend;
    /**
     * Only startTest sets this controller; switchingAwayTooOftenEndsTheTest needs it to pause and
     * resume the exam screen. In other tests it is null or left over from an earlier test.
     */
    private ActivityController<OnlineExamActivity> examController;

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own backend, and every later records, find, idle and await call goes
        // through this start.
        backend = Backend.start();
        // FileProvider keeps the storage roots it read first; each test has its own storage
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    // ------------------------------------------------------------------ homework

    @Test
    public void teacherAssignsHomeworkWithAFile() throws Exception {
        // The teacher attaches a draft, clears it with Select, then attaches a second file and
        // removes it with its icon, so exactly one file, the worksheet, reaches the server.
        HomeworkActivity homework = openHomework("teacher", "teacher123");
        HomeworkAssignmentFragment form = fragment(homework, HomeworkAssignmentFragment.class);
        // a file attached first is dropped by "Select", which starts the selection again
        RecyclerView attached = form.getView().findViewById(R.id.rv_selected_image);
        // The attach icon starts an ACTION_GET_CONTENT request, which giveFile answers with a file
        // it writes itself.
        form.getView().findViewById(R.id.iv_attach_image).performClick();
        giveFile(homework, "draft.pdf", WORKSHEET);
        assertEquals(1, attached.getAdapter().getItemCount());
        // Select clears the attached list and starts picking again; the count going from 1 to 0
        // shows the draft was dropped.
        form.getView().findViewById(R.id.btnSelectImage).performClick();
        Backend.idle();
        assertEquals(0, attached.getAdapter().getItemCount());
        // a second file attached and then removed with its icon is not sent
        form.getView().findViewById(R.id.iv_attach_image).performClick();
        giveFile(homework, "seating-plan.pdf", "%PDF-1.4\n% Seating plan\n%%EOF\n".getBytes(StandardCharsets.UTF_8));
        // fillHomework attaches worksheet.pdf after seating-plan.pdf, so the list holds two rows
        // with seating-plan.pdf at position 0.
        fillHomework(homework, form, "Fractions", "Page 12, sums 1-5", WORKSHEET);
        // The RecyclerView has no child views until it is measured and laid out, so getChildAt
        // would return null without this.
        layout(attached);
        assertEquals("seating-plan.pdf", text(attached.getChildAt(0), R.id.tv_file_name));
        attached.getChildAt(0).findViewById(R.id.img_close_2).performClick();
        // After removal the list is laid out again so that child 0 is now the remaining worksheet
        // row.
        layout(attached);
        assertEquals(1, attached.getChildCount());
        assertEquals("worksheet.pdf", text(attached.getChildAt(0), R.id.tv_file_name));
        submitHomework(form);

        // The success message appears in a dialog that reuses the error_message view.
        assertEquals("Homework assigned successfully", text(dialogWith(R.id.error_message), R.id.error_message));
        List<JsonObject> given = backend.records("homework");
        assertEquals(1, given.size());
        assertEquals("Fractions", given.get(0).get("topic").getAsString());
        // The assertion ties the record to the value the form sends for this teacher and class.
        assertEquals("21", given.get(0).get("tcsId").getAsString());
        assertEquals(1, given.get(0).getAsJsonArray("images").size());
        // The stored image entry is a URL the backend serves; reading it back proves the upload
        // kept the worksheet bytes exactly.
        assertArrayEquals(WORKSHEET, new java.net.URL(given.get(0).getAsJsonArray("images").get(0).getAsString()).openStream().readAllBytes());
        // the form is cleared for the next homework
        assertEquals("", ((EditText) form.getView().findViewById(R.id.edt_homework_topic)).getText().toString());
    }

    @Test
    public void homeworkWithoutATopicIsNotSent() {
        HomeworkActivity homework = openHomework("teacher", "teacher123");
        View form = fragment(homework, HomeworkAssignmentFragment.class).getView();
        // Class and subject come from two picks, because one tap on the class spinner opens the
        // picker for V-A and then for Mathematics.
        form.findViewById(R.id.spi_homework_class).performClick();
        pick(homework, "V-A");
        pick(homework, "Mathematics");
        form.findViewById(R.id.btn_homework_submit).performClick();
        Backend.idle();

        // The topic field is left empty, so the form sets an error on it and does not submit; the
        // empty homework records confirm nothing was sent.
        assertNotNull(((EditText) form.findViewById(R.id.edt_homework_topic)).getError());
        assertTrue(backend.records("homework").isEmpty());
    }

    @Test
    public void teacherReviewsTheHomeworkGiven() throws Exception {
        HomeworkActivity homework = openHomework("teacher", "teacher123");
        assignHomework(homework, fragment(homework, HomeworkAssignmentFragment.class), "Fractions", "Page 12", WORKSHEET);
        // The success dialog is dismissed here, because dialogWith matches only showing dialogs
        // and would otherwise keep finding it.
        dialogWith(R.id.error_message).dismiss();

        RecyclerView list = reviewHomework(homework, "Mathematics");
        // The list loads asynchronously after the subject is picked, so the test waits for exactly
        // one item before laying it out.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);

        View card = list.getChildAt(0);
        assertEquals("Fractions", text(card, R.id.tv_hw_topic));
        assertEquals("Mathematics", text(card, R.id.tv_hw_subject_name));
        // The assigner name comes from the logged-in teacher's profile as the backend returns it.
        assertEquals("Tara Teacher", text(card, R.id.tv_hw_assign_by));
    }

    @Test
    public void adminReviewsHomeworkByClassAndSubject() throws Exception {
        HomeworkActivity teacher = openHomework("teacher", "teacher123");
        assignHomework(teacher, fragment(teacher, HomeworkAssignmentFragment.class), "Fractions", "Page 12", WORKSHEET);
        dialogWith(R.id.error_message).dismiss();

        HomeworkActivity homework = openHomework("admin", "admin123");
        // Asking for English first brings back no homework, and the screen reports that in the
        // error dialog rather than with an empty list.
        RecyclerView list = reviewHomework(homework, "English");
        assertEquals("No homework found", text(dialogWith(R.id.error_message), R.id.error_message));
        // The "no homework" dialog must be closed before the subject spinner can be tapped again.
        dialogWith(R.id.error_message).dismiss();

        // Picking Mathematics on the same review screen reloads the list without going back to the
        // class picker.
        fragment(homework, ViewHomeworkFacultyFragment.class).getView().findViewById(R.id.spi_homework_subject_name).performClick();
        pick(homework, "Mathematics");
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("Fractions", text(list.getChildAt(0), R.id.tv_hw_topic));
    }

    @Test
    public void parentReadsTheHomeworkAndOpensItsFile() throws Exception {
        HomeworkActivity homework = openHomework("teacher", "teacher123");
        assignHomework(homework, fragment(homework, HomeworkAssignmentFragment.class), "Fractions", "Page 12", WORKSHEET);

        HomeActivity home = App.home("parent", "parent123");
        drawer(home, R.id.nav_mi_homework_view);
        ViewPager pager = home.findViewById(R.id.pager);
        // The parent view pages through homework one item per page; the wait is for the pager to
        // hold the single assigned item.
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        Backend.idle();
        assertEquals("Fractions", ((TextView) pager.findViewById(R.id.tv_hw_topic)).getText().toString());
        // The page label reads current page over total page count, here "1/1".
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.tv_page_no)).getText().toString());

        // Tapping the file item starts a download, and downloaded then returns the saved file once
        // the view intent appears.
        pager.findViewById(R.id.id_index_gallery_item_file).performClick();
        assertArrayEquals(WORKSHEET, downloaded(home));
    }

    @Test
    public void adminListsTodaysHomework() throws Exception {
        HomeworkActivity homework = openHomework("teacher", "teacher123");
        assignHomework(homework, fragment(homework, HomeworkAssignmentFragment.class), "Fractions", "Page 12", WORKSHEET);

        HomeActivity home = App.home("admin", "admin123");
        RecyclerView tiles = home.findViewById(R.id.rv_dashboard);
        layout(tiles);
        // The dashboard tile at adapter position 2 is the one this test expects to open
        // AdminDashboardActivity.
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AdminDashboardActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not start the next activity by itself, so the test builds it from the
        // recorded Intent.
        AdminDashboardActivity dashboard = Robolectric.buildActivity(AdminDashboardActivity.class, next).setup().get();
        RecyclerView rows = dashboard.findViewById(R.id.rv_dashboard);
        // The dashboard rows are filled from the backend; one row matches the single homework
        // assigned above.
        Backend.await(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);

        assertEquals("Fractions", text(rows.getChildAt(0), R.id.tv_topic));
        assertEquals("Tara Teacher", text(rows.getChildAt(0), R.id.tv_created_by));
    }

    // ------------------------------------------------------------------ ITLE and assignments

    @Test
    public void studentChoosesAnItleSessionAndSubject() {
        ITLESubjectActivity itle = openItle();
        // openItle waits for the subject spinner to fill, after which the first session and
        // subject are already selected.
        assertEquals("2025-2026", ((Spinner) itle.findViewById(R.id.spi_session)).getSelectedItem());
        assertEquals("Mathematics", ((Spinner) itle.findViewById(R.id.spi_subject)).getSelectedItem());

        // The online exam entry is found by its visible label, not by an id.
        viewWithText(itle.getWindow().getDecorView(), itle.getString(R.string.label_online_exam)).performClick();
        Intent exams = shadowOf(itle).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), exams.getComponent().getClassName());
        // The chosen session and subject travel to ExamActivity as string extras; these values are
        // the ones the backend data gives for the defaults.
        assertEquals("7", exams.getStringExtra("SESSIONID"));
        assertEquals("1", exams.getStringExtra("SUBJECTID"));
    }

    @Test
    public void studentViewsAnAssignmentAndDownloadsItsSheet() throws Exception {
        // Row 0 of the assignment list is an assignment still open for replies.
        AssignmentDetailsActivity details = openAssignment(0);
        assertEquals("Fractions worksheet", text(details, R.id.tv_title));
        // trim is used because the description view may carry surrounding whitespace around the
        // stored text.
        assertEquals("Solve all the fraction sums.", text(details, R.id.tv_description).trim());
        assertEquals("Online", text(details, R.id.tv_submission_type));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_reply).getVisibility());

        details.findViewById(R.id.img_file).performClick();
        // The downloaded sheet only has to contain the assignment title, so the check is on text
        // rather than exact bytes.
        assertTrue(new String(downloaded(details), StandardCharsets.UTF_8).contains("Fractions worksheet"));
    }

    @Test
    public void anAssignmentPastItsLastDateTakesNoReply() {
        // Row 1 is past its last date, so the reply button is hidden and an error message shows in
        // its place.
        AssignmentDetailsActivity details = openAssignment(1);
        assertEquals("Number line drawing", text(details, R.id.tv_title));
        assertEquals(View.GONE, details.findViewById(R.id.btn_reply).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_msg_error).getVisibility());
    }

    @Test
    public void studentRepliesToAnAssignmentWithAFile() throws Exception {
        AssignmentDetailsActivity details = openAssignment(0);
        details.findViewById(R.id.btn_reply).performClick();
        // The reply form is a dialog, found by its send view tv_reply.
        Dialog reply = dialogWith(R.id.tv_reply);
        ((EditText) reply.findViewById(R.id.edt_reply_text)).setText("My answers are attached");
        reply.findViewById(R.id.tv_browse_file).performClick();
        giveFile(details, "answers.pdf", WORKSHEET);
        reply.findViewById(R.id.tv_reply).performClick();
        // The reply is posted asynchronously; the test waits for the backend to store it under
        // itleReplies before checking fields.
        Backend.await(() -> !backend.records("itleReplies").isEmpty());
        // The extra idle lets the snackbar show and the dialog close after the server answers.
        Backend.idle();
        assertEquals("My answers are attached", backend.records("itleReplies").get(0).get("Text").getAsString());
        assertEquals("Reply submitted successfully", snackbarText(details));
        assertFalse(reply.isShowing());

        // the reply and its file come back with the assignment
        AssignmentDetailsActivity again = openAssignment(0);
        assertEquals("answers.pdf", text(again, R.id.tv_reply_file));
        again.findViewById(R.id.tv_reply_file).performClick();
        assertArrayEquals(WORKSHEET, downloaded(again));

        // once the school grades the reply 7 of 10, the card shows the mark obtained
        JsonObject graded = backend.records("itleReplies").get(0);
        graded.addProperty("Checked", true);
        graded.addProperty("DisplayMarks", true);
        graded.addProperty("MarksObtained", "7");
        // A fresh list is opened so the card is drawn from the graded data; the card shows the
        // maximum, 10, beside the 7 obtained.
        View card = ((RecyclerView) assignmentList().findViewById(R.id.rv_assignment)).getChildAt(0);
        assertEquals("10", text(card, R.id.tv_mark));
        assertEquals("7", text(card, R.id.tv_obtain_mark));
    }

    @Test
    public void aReplyWithoutTextIsNotSent() {
        AssignmentDetailsActivity details = openAssignment(0);
        details.findViewById(R.id.btn_reply).performClick();
        Dialog reply = dialogWith(R.id.tv_reply);
        // Sending with an empty text box sets the "Enter Reply Text" error on it and stores no
        // reply.
        reply.findViewById(R.id.tv_reply).performClick();
        Backend.idle();

        assertEquals("Enter Reply Text", ((EditText) reply.findViewById(R.id.edt_reply_text)).getError().toString());
        assertTrue(backend.records("itleReplies").isEmpty());
    }

    // ------------------------------------------------------------------ online tests

    @Test
    public void studentSeesUpcomingCompletedAndExpiredTests() {
        // The exam pager has three tabs; the test reads the first row of each after switching to
        // it.
        ExamActivity exams = openExams();
        ViewPager pager = exams.findViewById(R.id.view_pager);
        assertEquals("Fractions quiz", examRow(exams, 0));
        // examRow finds each tab's list through the pager adapter, so switching the current item
        // first makes that tab's page active.
        pager.setCurrentItem(1);
        assertEquals("Decimals quiz", examRow(exams, 1));
        pager.setCurrentItem(2);
        assertEquals("Geometry quiz", examRow(exams, 2));
    }

    @Test
    public void studentEntersTheTestOtpAndStarts() {
        ExamInstructionActivity instruction = openInstruction();
        // The instruction screen shows the question count and duration from the test data loaded
        // by openInstruction.
        assertEquals("2", text(instruction, R.id.tv_total_que));
        assertEquals("30 MIN", text(instruction, R.id.tv_test_duration));
        // This test needs a one-time code, so the OTP field is shown; "4321" is the code this data
        // accepts, while "1111" below is refused.
        assertEquals(View.VISIBLE, instruction.findViewById(R.id.edt_otp).getVisibility());

        ((EditText) instruction.findViewById(R.id.edt_otp)).setText("4321");
        instruction.findViewById(R.id.btn_start_test).performClick();
        Backend.await(() -> shadowOf(instruction).peekNextStartedActivity() != null);
        Intent exam = shadowOf(instruction).getNextStartedActivity();
        assertEquals(OnlineExamActivity.class.getName(), exam.getComponent().getClassName());
        // Starting creates an exam log on the backend, and the new screen receives its id as
        // EXAMLOGID, so both must match.
        assertEquals(backend.find("itleLogs", "TestId", "101").get("ExamLogId").getAsString(), exam.getStringExtra("EXAMLOGID"));
        // The instruction screen finishes itself, so the back button cannot return to it once the
        // test has started.
        assertTrue(instruction.isFinishing());
    }

    @Test
    public void aWrongOtpDoesNotStartTheTest() {
        ExamInstructionActivity instruction = openInstruction();
        ((EditText) instruction.findViewById(R.id.edt_otp)).setText("1111");
        instruction.findViewById(R.id.btn_start_test).performClick();
        Backend.idle();

        // With a wrong code no screen is started and no log exists for test 101, so checking both
        // shows nothing began on either side.
        assertNull(shadowOf(instruction).getNextStartedActivity());
        assertTrue(backend.records("itleLogs").stream().noneMatch(log -> log.get("TestId").getAsString().equals("101")));
    }

    @Test
    public void studentAnswersTheTestAndSubmits() {
        // startTest leaves the first question loaded with its four options laid out.
        OnlineExamActivity exam = startTest();
        assertEquals(" Questions 1/2", text(exam, R.id.text_questions_no));
        // Option index 1 is chosen on question 1 and index 0 on question 2; Next saves each answer
        // before moving on.
        chooseOption(exam, 1);
        exam.findViewById(R.id.btn_next).performClick();
        // The counter text, with its leading space, changes only after the next question has
        // loaded.
        Backend.await(() -> text(exam, R.id.text_questions_no).equals(" Questions 2/2"));
        chooseOption(exam, 0);
        exam.findViewById(R.id.btn_next).performClick();
        // Both answers for test 101 must be stored before the review is opened, or the answered
        // count could be lower.
        Backend.await(() -> backend.records("itleAnswers").stream().filter(a -> a.get("TestId").getAsString().equals("101")).count() == 2);

        exam.findViewById(R.id.btn_submit_review).performClick();
        Dialog review = dialogWith(R.id.tv_finish);
        // The review dialog counts answered questions, here 2 of 2.
        assertEquals("2", ((TextView) review.findViewById(R.id.tv_ans_questions)).getText().toString());
        review.findViewById(R.id.tv_finish).performClick();
        Backend.idle();
        // Finishing asks for confirmation in an alert; button1 is the positive button of an
        // Android alert dialog.
        dialogWith(android.R.id.button1).findViewById(android.R.id.button1).performClick();
        Backend.await(() -> shadowOf(exam).peekNextStartedActivity() != null);

        assertEquals(ExamResultActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        JsonObject log = backend.find("itleLogs", "TestId", "101");
        // Submitting sets the exam log status to Submitted on the backend.
        assertEquals("Submitted", log.get("Status").getAsString());
    }

    @Test
    public void studentWritesADescriptiveAnswerWithAFileAndSubmits() throws Exception {
        ExamActivity exams = openExams();
        RecyclerView upcoming = examList(exams, 0);
        layout(upcoming);
        // The second row of the upcoming tab is the descriptive test, opened here without an OTP.
        assertEquals("Fractions in words", text(upcoming.getChildAt(1), R.id.tv_test_name));
        upcoming.getChildAt(1).performClick();
        ExamInstructionActivity instruction = Robolectric.buildActivity(ExamInstructionActivity.class,
                shadowOf(exams).getNextStartedActivity()).setup().get();
        Backend.await(() -> text(instruction, R.id.tv_total_que).length() > 0);
        instruction.findViewById(R.id.btn_start_test).performClick();
        Backend.await(() -> shadowOf(instruction).peekNextStartedActivity() != null);
        OnlineExamActivity exam = Robolectric.buildActivity(OnlineExamActivity.class, shadowOf(instruction).getNextStartedActivity()).setup().get();
        // A descriptive question hides the option list; the wait ends once the question has loaded
        // and the text and file areas are shown.
        Backend.await(() -> exam.findViewById(R.id.rv_options).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.ll_descriptive_test).getVisibility());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.ll_file).getVisibility());

        ((EditText) exam.findViewById(R.id.edt_ans_des)).setText("Both are one half of the whole.");
        exam.findViewById(R.id.tv_browse_file).performClick();
        giveFile(exam, "working.pdf", WORKSHEET);
        exam.findViewById(R.id.btn_next).performClick();
        // Next uploads the typed answer and the picked file; the test waits until an answer for
        // test 104 exists.
        Backend.await(() -> backend.find("itleAnswers", "TestId", "104") != null);
        exam.findViewById(R.id.btn_submit_review).performClick();
        Dialog review = dialogWith(R.id.tv_finish);
        // Only one question is in this test, so the review counts 1.
        assertEquals("1", ((TextView) review.findViewById(R.id.tv_ans_questions)).getText().toString());
        review.findViewById(R.id.tv_finish).performClick();
        Backend.idle();
        dialogWith(android.R.id.button1).findViewById(android.R.id.button1).performClick();
        // The wait ends on the submitted status, since the upload and submit finish
        // asynchronously.
        Backend.await(() -> "Submitted".equals(backend.find("itleLogs", "TestId", "104").get("Status").getAsString()));

        JsonObject answer = backend.find("itleAnswers", "TestId", "104");
        assertEquals("Both are one half of the whole.", answer.get("AnswerText").getAsString());
        assertEquals("working.pdf", answer.get("AnswerImageText").getAsString());
        // The answer keeps the file name separately, and the stored URL serves back the exact
        // worksheet bytes.
        assertArrayEquals(WORKSHEET, new java.net.URL(answer.get("AnswerImage").getAsString()).openStream().readAllBytes());
    }

    @Test
    public void switchingAwayTooOftenEndsTheTest() {
        OnlineExamActivity exam = startTest();
        // The malpractice counter is set to 2 before a single pause and resume, and the test
        // expects that one more leave to end the exam.
        exam.getSharedPreferences("SP_ONLINE_EXAM", 0).edit().putInt("KEY_MALPRACTICE", 2).commit();
        // the student leaves the test screen and comes back
        examController.pause().resume();

        // Termination reuses the review dialog, showing the malpractice message in its error view.
        Dialog review = dialogWith(R.id.tv_finish);
        assertEquals("Your test has been terminated due to malpractice during exam.",
                ((TextView) review.findViewById(R.id.tv_error_message)).getText().toString());
        review.findViewById(R.id.tv_finish).performClick();
        Backend.idle();
        // Finishing a terminated test still goes to the result screen.
        assertEquals(ExamResultActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studentSeesTheScoreOfACompletedTest() {
        ExamActivity exams = openExams();
        ((ViewPager) exams.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("Decimals quiz", examRow(exams, 1));
        examList(exams, 1).getChildAt(0).performClick();
        Intent next = shadowOf(exams).getNextStartedActivity();
        assertEquals(ExamResultActivity.class.getName(), next.getComponent().getClassName());

        ExamResultActivity result = Robolectric.buildActivity(ExamResultActivity.class, next).setup().get();
        // The result loads asynchronously; a non-empty total means the numbers are in.
        Backend.await(() -> text(result, R.id.tv_total_que).length() > 0);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ns_result_view).getVisibility());
        assertEquals("2", text(result, R.id.tv_total_que));
        assertEquals("1", text(result, R.id.tv_correct_que));
        assertEquals("1", text(result, R.id.tv_wrong_que));
        // The score is shown as correct over total, so 1 correct of 2 reads "1/2".
        assertEquals("1/2", text(result, R.id.tv_score));
        assertEquals("Exam - Decimals quiz", text(result, R.id.lbl_exam_name));
    }

    @Test
    public void anUnpublishedResultShowsTheMessage() {
        // The record for test 102, which the completed tab's row opens here, is marked unpublished
        // before the screens load, so the result screen receives it that way.
        backend.find("itleTests", "TestId", "102").addProperty("Published", false);
        ExamActivity exams = openExams();
        ((ViewPager) exams.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("Decimals quiz", examRow(exams, 1));
        examList(exams, 1).getChildAt(0).performClick();
        ExamResultActivity result = Robolectric.buildActivity(ExamResultActivity.class,
                shadowOf(exams).getNextStartedActivity()).setup().get();
        Backend.idle();

        // With an unpublished result the message view shows and the result panel stays hidden.
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_message).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ns_result_view).getVisibility());
    }

    // ------------------------------------------------------------------ the ways in

    private HomeworkActivity openHomework(String user, String password) {
        // Logs in, opens homework from the drawer, and builds the HomeworkActivity from the Intent
        // that the home screen recorded.
        HomeActivity home = App.home(user, password);
        drawer(home, R.id.nav_mi_homework);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeworkActivity.class.getName(), next.getComponent().getClassName());
        HomeworkActivity homework = Robolectric.buildActivity(HomeworkActivity.class, next).setup().get();
        // Idling lets the fragments and their first data loads finish before callers look for
        // views.
        Backend.idle();
        return homework;
    }

    /** Opens the review tab and picks class V-A and the subject; returns the homework list. */
    private static RecyclerView reviewHomework(HomeworkActivity homework, String subject) {
        ((ViewPager) homework.findViewById(R.id.vp_common_fragment)).setCurrentItem(1);
        // Switching to the review tab creates its fragment; idling first lets it attach so
        // fragment() can find it.
        Backend.idle();
        View review = fragment(homework, ViewHomeworkFacultyFragment.class).getView();
        review.findViewById(R.id.spi_class_name).performClick();
        pick(homework, "V-A");
        review.findViewById(R.id.spi_homework_subject_name).performClick();
        pick(homework, subject);
        return review.findViewById(R.id.rec_faculty_view_homework);
    }

    /** Fills the assignment form for V-A Mathematics, attaches a picked file and sends it. */
    private void assignHomework(HomeworkActivity activity, HomeworkAssignmentFragment form, String topic, String detail,
                                byte[] file) throws Exception {
        // Same as fillHomework followed by submitHomework; callers then find the success dialog
        // still showing.
        fillHomework(activity, form, topic, detail, file);
        submitHomework(form);
    }

    /**
     * One tap on the class spinner leads through two pickers, class then subject, so the two picks
     * must come in this order.
     */
    private static void fillHomework(HomeworkActivity activity, HomeworkAssignmentFragment form, String topic, String detail,
                                     byte[] file) throws Exception {
        View view = form.getView();
        view.findViewById(R.id.spi_homework_class).performClick();
        pick(activity, "V-A");
        pick(activity, "Mathematics");
        ((EditText) view.findViewById(R.id.edt_homework_topic)).setText(topic);
        ((EditText) view.findViewById(R.id.edt_homework_topic_detail)).setText(detail);
        view.findViewById(R.id.iv_attach_image).performClick();
        // The file is always named worksheet.pdf, which teacherAssignsHomeworkWithAFile checks
        // for.
        giveFile(activity, "worksheet.pdf", file);
    }

    /**
     * Waits until the backend has at least one homework record; it does not check the dialog.
     */
    private void submitHomework(HomeworkAssignmentFragment form) {
        form.getView().findViewById(R.id.btn_homework_submit).performClick();
        Backend.await(() -> !backend.records("homework").isEmpty());
    }

    /**
     * Each call logs in as the parent afresh and waits for subjects, so every screen opened from
     * it starts with the default session and subject.
     */
    private ITLESubjectActivity openItle() {
        HomeActivity home = App.home("parent", "parent123");
        drawer(home, R.id.nav_itle);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ITLESubjectActivity.class.getName(), next.getComponent().getClassName());
        ITLESubjectActivity itle = Robolectric.buildActivity(ITLESubjectActivity.class, next).setup().get();
        Spinner subjects = itle.findViewById(R.id.spi_subject);
        Backend.await(() -> subjects.getAdapter() != null && subjects.getAdapter().getCount() > 0);
        return itle;
    }

    /** The ITLE assignment list, laid out. */
    private AssignmentActivity assignmentList() {
        // Waits for exactly two rows, matching the two assignments the tests use by index 0 and 1.
        ITLESubjectActivity itle = openItle();
        itle.findViewById(R.id.tv_assignment).performClick();
        Intent next = shadowOf(itle).getNextStartedActivity();
        assertEquals(AssignmentActivity.class.getName(), next.getComponent().getClassName());
        AssignmentActivity list = Robolectric.buildActivity(AssignmentActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_assignment);
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        layout(rows);
        return list;
    }

    /**
     * Opens the assignment at this list row and waits until its card is visible with a title,
     * meaning the details have loaded.
     */
    private AssignmentDetailsActivity openAssignment(int row) {
        AssignmentActivity list = assignmentList();
        ((RecyclerView) list.findViewById(R.id.rv_assignment)).getChildAt(row).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AssignmentDetailsActivity.class.getName(), detail.getComponent().getClassName());
        AssignmentDetailsActivity details = Robolectric.buildActivity(AssignmentDetailsActivity.class, detail).setup().get();
        Backend.await(() -> details.findViewById(R.id.cv_data).getVisibility() == View.VISIBLE
                && text(details, R.id.tv_title).length() > 0);
        return details;
    }

    /**
     * Builds ExamActivity from the Intent the online exam label started and idles so its tab pages
     * can load.
     */
    private ExamActivity openExams() {
        ITLESubjectActivity itle = openItle();
        viewWithText(itle.getWindow().getDecorView(), itle.getString(R.string.label_online_exam)).performClick();
        ExamActivity exams = Robolectric.buildActivity(ExamActivity.class, shadowOf(itle).getNextStartedActivity()).setup().get();
        Backend.idle();
        return exams;
    }

    /**
     * Opens the first upcoming test and waits for its question count, which shows the instructions
     * have loaded.
     */
    private ExamInstructionActivity openInstruction() {
        ExamActivity exams = openExams();
        assertEquals("Fractions quiz", examRow(exams, 0));
        examList(exams, 0).getChildAt(0).performClick();
        Intent next = shadowOf(exams).getNextStartedActivity();
        assertEquals(ExamInstructionActivity.class.getName(), next.getComponent().getClassName());
        ExamInstructionActivity instruction = Robolectric.buildActivity(ExamInstructionActivity.class, next).setup().get();
        Backend.await(() -> text(instruction, R.id.tv_total_que).length() > 0);
        return instruction;
    }

    /**
     * Enters the accepted code, starts the exam through examController so it can be paused later,
     * and waits for four options on the first question.
     */
    private OnlineExamActivity startTest() {
        ExamInstructionActivity instruction = openInstruction();
        ((EditText) instruction.findViewById(R.id.edt_otp)).setText("4321");
        instruction.findViewById(R.id.btn_start_test).performClick();
        Backend.await(() -> shadowOf(instruction).peekNextStartedActivity() != null);
        examController = Robolectric.buildActivity(OnlineExamActivity.class, shadowOf(instruction).getNextStartedActivity()).setup();
        OnlineExamActivity exam = examController.get();
        RecyclerView options = exam.findViewById(R.id.rv_options);
        Backend.await(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 4);
        Backend.idle();
        return exam;
    }

    // ------------------------------------------------------------------ helpers

    private static void drawer(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nvMain)).getMenu().performIdentifierAction(item, 0);
        // Menu actions may start activities or load data, so idling lets that settle before
        // callers read the started Intent.
        Backend.idle();
    }

    /**
     * Returns the first attached fragment of this type in the support fragment manager; an
     * AssertionError names the type when none is attached.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a name in the open picker dialog. */
    private static void pick(FragmentActivity activity, String name) {
        // Idling first lets the picker dialog fragment be committed before it is looked up by tag.
        Backend.idle();
        FragmentManager manager = activity.getSupportFragmentManager();
        // Every pick in these tests goes through the dialog fragment with this tag, whether it
        // offers classes or subjects.
        DialogFragment picker = (DialogFragment) manager.findFragmentByTag("SubjectPickerDialog");
        RecyclerView items = picker.getView().findViewById(R.id.rv_items);
        layout(items);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            // Matching is by contained text over the whole row, and the first matching row wins.
            if (allText(row).contains(name)) {
                row.performClick();
                Backend.idle();
                return;
            }
        }
        // The failure lists all offered text, so a wrong name shows what was available.
        throw new AssertionError(name + " not offered: " + allText(items));
    }

    /** Answers the file picker the screen opened last with a file of this name and content. */
    private static void giveFile(Activity activity, String name, byte[] content) throws Exception {
        // The file is written into app storage and its file URI is returned as the picked content,
        // so the screen reads real bytes.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), content);
        Intent request = shadowOf(activity).getNextStartedActivity();
        // Checks that the last started Intent really was a content picker before answering it.
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // Delivering the result to the recorded request makes the screen's activity result
        // handling run as after a real pick.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Backend.idle();
    }

    /** Waits for the download a tap started and returns the bytes of the file it opens. */
    private static byte[] downloaded(Activity activity) throws Exception {
        // The download ends by opening the file with ACTION_VIEW; peek leaves that Intent in place
        // for the read below.
        Backend.await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        File downloads = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        // The viewed URI's last segment is taken as the file name inside the public Downloads
        // folder.
        String name = shadowOf(activity).getNextStartedActivity().getData().getLastPathSegment();
        return Files.readAllBytes(new File(downloads, name).toPath());
    }

    /**
     * Lays out the options list and taps the radio button in the row at this index.
     */
    private static void chooseOption(OnlineExamActivity exam, int index) {
        RecyclerView options = exam.findViewById(R.id.rv_options);
        layout(options);
        options.getChildAt(index).findViewById(R.id.rb_ans).performClick();
        Backend.idle();
    }

    private static RecyclerView examList(ExamActivity exams, int tab) {
        ViewPager pager = exams.findViewById(R.id.view_pager);
        // Asking the pager adapter for the item at this tab returns that tab's fragment, whose
        // view holds the exam list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return page.getView().findViewById(R.id.rv_exam);
    }

    /** The first test name the tab lists. */
    private static String examRow(ExamActivity exams, int tab) {
        // Waits for the tab's list to have at least one row, lays it out and returns the first
        // test name.
        Backend.idle();
        RecyclerView list = examList(exams, tab);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        return text(list.getChildAt(0), R.id.tv_test_name);
    }

    /**
     * Forces a 1080 by 1920 measure and layout so lists create their child views.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Waits for a shown dialog holding a view with this id. */
    private static Dialog dialogWith(int id) {
        // A one-element array lets the lambda store the dialog it found; if several match, the
        // last showing one is returned.
        Dialog[] found = new Dialog[1];
        Backend.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Joins the text of all TextViews under the view, depth first, with a space after each child,
     * and returns the text of the view itself when it is a TextView.
     */
    private static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(allText(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return out.toString();
    }
}
