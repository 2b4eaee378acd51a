/*
 * End-to-end Robolectric tests that drive the school app's screens the way a user would, then
 * check both the screen and the records the backend stored. The covered flows are notices, chat
 * and broadcast messages, student search, news, events, leave, fees, feedback and the home screen.
 * Each test logs in through App.home, opens drawer items, types into fields and clicks views, and
 * reads results through backend.records(name) or backend.find(name, field, value). Backend.await
 * is handed the condition a step depends on before anything is read. Backend.idle then lets queued
 * work finish, so the order of send, await, idle and assert matters throughout.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.App.openDrawerItem;
import static testsupport.Views.clickable;
import static testsupport.Views.open;
import static testsupport.Views.text;
import static testsupport.Views.texts;
import static testsupport.Views.type;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melmetra.des_atcovation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.LocalDate;

import backend.BackendStandIn;
import model.vo.SessionHolder;
import service.AppMessagingService;
import testsupport.App;
import testsupport.Backend;
import viewImpl.activity.AddNewsActivity;
import viewImpl.activity.BroadcastActivity;
import viewImpl.activity.BroadcastedUserActivity;
import viewImpl.activity.CreateEventActivity;
import viewImpl.activity.CreateEventNewActivity;
import viewImpl.activity.DetailLeaveActivity;
import viewImpl.activity.EventDetailActivity;
import viewImpl.activity.FacultyMessageActivity;
import viewImpl.activity.FeesPaidActivity;
import viewImpl.activity.HomeActivity;
import viewImpl.activity.MessageActivity;
import viewImpl.activity.MessageSendActivity;
import viewImpl.activity.NewsActivity;
import viewImpl.activity.NewsDetailActivity;
import viewImpl.activity.PDFViewActivity;
import viewImpl.activity.RegisterEventActivity;
import viewImpl.activity.SchoolLevelNotificationActivity;
import viewImpl.activity.ShowEventActivity;
import viewImpl.activity.StudentInformationActivity;
import viewImpl.fragment.AcademicFeesFragment;
import viewImpl.fragment.RegistrationFeesFragment;
import viewImpl.fragment.BroadcastMessageFragment;
import viewImpl.fragment.FacultyReceivedMessageFragment;
import viewImpl.fragment.HomeInfoFragment;
import viewImpl.fragment.MessageFragment;
import viewImpl.fragment.ViewAppliedLeave;

/**
 * Runs every test on the JVM under Robolectric, so activities, dialogs, fragments and services are
 * real instances, and started activities are only recorded, never launched. A test opens a
 * recorded intent itself through open(...).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunicationJobsTest {

    /**
     * Reassigned before every test. Assertions such as records("notices").size() == 0 therefore
     * read the backend started for that test, and all the ids checked below (102, 103) come from
     * the data it serves.
     */
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // Must run before any App.home login, because the logins and every screen's requests go to
        // the backend started here.
        backend = Backend.start();
    }

    /**
     * The home activity swaps each drawer destination into navigation_frame, so this returns
     * whichever fragment was put there last. Call it only after openDrawerItem or a login. It
     * gives null when the frame holds nothing.
     */
    private static Fragment shownFragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
    }

    /** The rows a list shows once its answer has arrived, laid out. */
    private static String rows(View list) {
        // Waits until the adapter exists and holds at least one row, because the rows come in an
        // answer that arrives later. A list that never gets a row keeps this wait from succeeding,
        // which is why the empty-list tests check visibility or a null adapter instead.
        if (list instanceof RecyclerView) {
            Backend.await(() -> ((RecyclerView) list).getAdapter() != null && ((RecyclerView) list).getAdapter().getItemCount() > 0);
        } else if (list instanceof AdapterView) {
            Backend.await(() -> ((AdapterView<?>) list).getAdapter() != null && ((AdapterView<?>) list).getAdapter().getCount() > 0);
        }
        // The EXACTLY specs force the list to 1080 by 4000 pixels whatever its layout params say.
        // Without a measure and layout a RecyclerView binds no child views, getChildAt(0) is null
        // and texts finds nothing. The 4000 height leaves room for several rows to bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Collects the text of the child views that the layout bound, so only rows that fit in the
        // 4000-pixel height can match.
        return texts(list);
    }

    /** The message of the alert shown last (AppUtils' alert, or an AlertDialog), once it is shown. */
    private static String alertMessage() {
        // The waited-for dialog is either the app's own alert layout, which carries error_message,
        // or a framework AlertDialog, which carries android.R.id.message. Waiting for either id
        // covers both before anything is read.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && (ShadowDialog.getLatestDialog().findViewById(R.id.error_message) != null
                || ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.error_message);
        // Prefers the app's error_message view and falls back to the AlertDialog's message view. A
        // dialog with neither is excluded by the wait above.
        return (message != null ? message : (TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The admin sends a notice to everybody from the drawer's "send notification". */
    private void adminSendsNotice(String title, String message) {
        // Logs in afresh on each call, so every call gets its own home activity with the admin's
        // session.
        HomeActivity home = App.home("admin", "admin123");
        SchoolLevelNotificationActivity screen = open(openDrawerItem(home, R.id.nav_mi_send_notification),
                SchoolLevelNotificationActivity.class);
        type(screen, R.id.edt_notice_title, title);
        type(screen, R.id.edt_notice_message, message);
        ((RadioButton) screen.findViewById(R.id.rb_all)).setChecked(true);
        // The "all" radio button is checked first, so the send goes out with every recipient
        // selected.
        screen.findViewById(R.id.btn_notice_send).performClick();
        // Waits for the first stored notice and then idles, so the success alert and the
        // per-recipient noticeTransactions records exist before callers assert on them.
        Backend.await(() -> backend.records("notices").size() > 0);
        Backend.idle();
    }

    // J-NOTICE-SEND
    @Test
    public void adminSendsASchoolNotice() {
        adminSendsNotice("Sports day", "Sports day on Friday");
        // The stored Title field has to match the typed title exactly.
        assertEquals("Sports day", backend.records("notices").get(0).get("Title").getAsString());
        // Only the prefix is fixed, and the text that follows it is not checked here.
        assertTrue(alertMessage().startsWith("Notice sent to"));
    }

    /** A picked image's preview, decoded from its file as the device does (the host's decoder reads streams only). */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class StreamImageDecoder extends ShadowImageDecoder {
        /**
         * Replaces the file-descriptor variant of ImageDecoder's native creation. It wraps the
         * descriptor in a FileInputStream and hands it, with a 4096-byte buffer, to the
         * stream-based creator, so the picked JPEG can be decoded for its preview.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor file, long length, boolean animated, ImageDecoder.Source source) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(file), new byte[4096], source);
        }
    }

    /** A gallery whose provider names a picked file with the album it sits in. */
    public static class AlbumProvider extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so queries and openFile reach it.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row with just the DISPLAY_NAME column, whatever projection is asked for.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"Camera/" + uri.getLastPathSegment()});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Reports every Uri as a JPEG image.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * The app only reads through this provider, so writes do nothing and report nothing
         * inserted, deleted or updated.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    // J-NOTICE-SEND (image picked from an album, then none)
    @Test
    @Config(shadows = StreamImageDecoder.class)
    public void theNextNoticeDoesNotCarryThePreviousImage() throws Exception {
        // The screen is opened once and reused for both notices, so any picked image still held
        // from the first send would carry over into the second.
        SchoolLevelNotificationActivity screen = open(openDrawerItem(App.home("admin", "admin123"), R.id.nav_mi_send_notification),
                SchoolLevelNotificationActivity.class);
        ((RadioButton) screen.findViewById(R.id.rb_all)).setChecked(true);
        // Tapping the attach icon starts the picker activity. Robolectric records that intent and
        // does not launch it, and the result below is delivered against it.
        screen.findViewById(R.id.iv_attach_image).performClick();
        // Writes a 2x2 all-green bitmap as a quality-90 JPEG under the same name that the picked
        // Uri's last segment names, so AlbumProvider.openFile finds it.
        File image = new File(screen.getFilesDir(), "ground.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(new int[] {Color.GREEN, Color.GREEN, Color.GREEN, Color.GREEN}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(AlbumProvider.class, "gallery");
        // Delivers the pick as RESULT_OK for the picker intent just started, with the Uri as the
        // result's data, just as a gallery app would answer.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/ground.jpg")));
        // Sends "Sports day" and then "Picnic" from the same form without picking again. Each
        // notice is found by its title, since both land in the same collection.
        for (String title : new String[] {"Sports day", "Picnic"}) {
            type(screen, R.id.edt_notice_title, title);
            type(screen, R.id.edt_notice_message, title + " on Friday");
            screen.findViewById(R.id.btn_notice_send).performClick();
            // Waits for this loop's own title, not just any record, so the second pass does not
            // pass on the first notice.
            Backend.await(() -> backend.find("notices", "Title", title) != null);
            Backend.idle();
        }
        // The first notice must carry the picked image's FilePath.
        assertTrue(backend.find("notices", "Title", "Sports day").has("FilePath"));
        // Gson's get returns null for a member that is absent, so this requires that the second
        // notice stores no FilePath at all.
        assertEquals(null, backend.find("notices", "Title", "Picnic").get("FilePath"));
    }

    // J-NOTICE-VIEW
    @Test
    public void teacherReadsTheNotice() {
        // The admin's login and send come first, so the notice exists before the teacher logs in
        // and its list is loaded.
        adminSendsNotice("Sports day", "Sports day on Friday");
        HomeActivity home = App.home("teacher", "teacher123");
        openDrawerItem(home, R.id.nav_mi_notice);
        // Idles so the notice fragment's request is answered before its view is searched.
        Backend.idle();
        View screen = shownFragment(home).getView();
        // Matches the notice's message text among the laid-out rows.
        assertTrue(rows(screen.findViewById(R.id.rec_notice)).contains("Sports day on Friday"));
        // opening marks it read
        Backend.await(() -> backend.records("noticeTransactions").stream()
                .anyMatch(t -> t.get("RegId").getAsString().equals("102") && t.get("TransactionStatus").getAsInt() == 3));
    }

    // J-NOTICE-VIEW (delete)
    @Test
    public void teacherDeletesTheNotice() {
        // Same setup as reading: the admin sends, then the teacher, whose RegId is 102, opens the
        // notices.
        adminSendsNotice("Sports day", "Sports day on Friday");
        HomeActivity home = App.home("teacher", "teacher123");
        openDrawerItem(home, R.id.nav_mi_notice);
        RecyclerView notices = shownFragment(home).getView().findViewById(R.id.rec_notice);
        // Lays the list out so that child 0, the only notice, exists before it is clicked.
        rows(notices);
        // The delete icon opens a confirmation AlertDialog. Its positive button confirms, and only
        // after that does the deletion reach the backend.
        notices.getChildAt(0).findViewById(R.id.iv_notice_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A deleted notice leaves a transaction with status 4 for the teacher. Reading it leaves
        // status 3, as the test above waits for.
        Backend.await(() -> backend.records("noticeTransactions").stream()
                .anyMatch(t -> t.get("RegId").getAsString().equals("102") && t.get("TransactionStatus").getAsInt() == 4));
        // opened again, the notice is gone
        openDrawerItem(home, R.id.nav_mi_notice);
        // Opening the drawer item again puts a new fragment in the frame, so its view is looked up
        // anew and not taken from the earlier fragment.
        View reopened = shownFragment(home).getView();
        // Cannot use rows(), which waits for at least one row. This waits instead for the list to
        // be hidden and then checks that the empty-state image shows.
        Backend.await(() -> reopened.findViewById(R.id.rec_notice).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.iv_empty_notice).getVisibility());
    }

    /** The drawer's "message" item: the message centre, with its tabs laid out. */
    private static FacultyMessageActivity messageCentre(HomeActivity home) {
        // Idles after opening, so the pager's tab fragments are created before tab() searches for
        // them.
        FacultyMessageActivity centre = open(openDrawerItem(home, R.id.nav_message), FacultyMessageActivity.class);
        Backend.idle();
        return centre;
    }

    /**
     * Selects the pager page and idles, so the fragment for that page is attached. It then returns
     * the attached fragment whose type matches: position 0 means the received-messages fragment
     * and any other position means the broadcast fragment. It throws if none is attached.
     */
    private static Fragment tab(FacultyMessageActivity centre, int position) {
        ViewPager pager = centre.findViewById(R.id.vp_common_message_fragment);
        pager.setCurrentItem(position);
        Backend.idle();
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            if (position == 0 ? fragment instanceof FacultyReceivedMessageFragment : fragment instanceof BroadcastMessageFragment) {
                return fragment;
            }
        }
        throw new AssertionError("tab " + position + " not shown");
    }

    /** Clicks the list row that shows text. */
    private static void clickRow(RecyclerView list, String text) {
        // Lays the list out first, since rows only exist as child views after a layout.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches by substring on the row's texts, so "Priya" also hits a row that shows a
            // longer full name. The first matching child wins.
            if (texts(list.getChildAt(i)).contains(text)) {
                // Clicks the clickable view that clickable() finds in the row. performClick
                // returns true only if a click listener ran, so a row with no listener fails here.
                assertTrue(clickable(list.getChildAt(i)).performClick());
                return;
            }
        }
        // On failure it shows every row's text, which makes a wrong or missing name easy to see.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The teacher picks the class's student Priya from "new message" and gets her chat. */
    private Intent teacherPicksStudent(HomeActivity home) {
        // Path: message centre, the received tab's "new message" button, then the student picker,
        // where the student row is clicked. The intent the picker starts is returned unlaunched,
        // so callers can check it or open it.
        FacultyMessageActivity centre = messageCentre(home);
        tab(centre, 0).getView().findViewById(R.id.fab_open_contact).performClick();
        // The same picker activity also serves broadcasts and student search.
        BroadcastActivity picker = open(shadowOf(centre).getNextStartedActivity(), BroadcastActivity.class);
        RecyclerView students = picker.findViewById(R.id.rv_student_list);
        clickRow(students, "Priya Parent");
        return shadowOf(picker).getNextStartedActivity();
    }

    private MessageFragment chat(Intent intent, String text) {
        // The chat screen is opened as an activity from the given intent, and the typed text is
        // sent with the send icon.
        MessageFragment chat = open(intent, MessageFragment.class);
        type(chat, R.id.edt_message, text);
        chat.findViewById(R.id.iv_send).performClick();
        // Waits until a stored message has exactly this text, then idles so the chat list shows it
        // too.
        Backend.await(() -> backend.records("messages").stream().anyMatch(m -> m.get("MessageText").getAsString().equals(text)));
        Backend.idle();
        return chat;
    }

    // J-MSG-STAFF
    @Test
    public void teacherPicksAStudentToMessage() {
        Intent intent = teacherPicksStudent(App.home("teacher", "teacher123"));
        // The picker must start the chat screen, addressed to the picked student.
        assertEquals(MessageFragment.class.getName(), intent.getComponent().getClassName());
        // 103 is the student's id as served by the backend. The default of 0 makes a missing extra
        // fail.
        assertEquals(103, intent.getIntExtra("toId", 0));
        assertEquals("Priya Parent", intent.getStringExtra("toName"));
    }

    // J-MSG-CHAT
    @Test
    public void teacherAndParentChat() {
        chat(teacherPicksStudent(App.home("teacher", "teacher123")), "Please bring the maths book");
        // The parent's login has to come before the intent is built, because the UserInfo extra is
        // read from SessionHolder.initialResponse, which that login fills.
        App.home("parent", "parent123");
        // Builds by hand the intent the parent's chat needs: the teacher's id 102 and name, plus
        // the parent's own UserInfo as JSON.
        Intent toTeacher = new Intent(RuntimeEnvironment.getApplication(), MessageFragment.class)
                .putExtra("toId", 102).putExtra("toName", "Tara Teacher")
                .putExtra("UserInfo", new Gson().toJson(SessionHolder.initialResponse.getUserInfo()));
        MessageFragment chat = chat(toTeacher, "Will do");
        String shown = texts(chat.findViewById(R.id.lv_message));
        // The shown text is passed as the assertion message, so a failure prints what the chat
        // actually listed.
        assertTrue(shown, shown.contains("Please bring the maths book") && shown.contains("Will do"));
    }

    // J-MSG-CHAT (incoming, empty chat)
    @Test
    public void anIncomingMessageShowsOnceInAnEmptyChat() {
        // Builds the chat through a controller, not open(), so the test can pause and resume it
        // afterwards.
        ActivityController<MessageFragment> chat = Robolectric.buildActivity(MessageFragment.class,
                teacherPicksStudent(App.home("teacher", "teacher123"))).setup();
        Backend.idle();
        // the teacher switches away and back
        chat.pause().resume();
        // The payload mirrors a push message: Type "4", the sender's name as Title, and under
        // "message" a JSON body sent from 103 to 102.
        Bundle data = new Bundle();
        data.putString("Type", "4");
        data.putString("Title", "Priya Parent");
        data.putString("message", "{\"FromId\":103,\"ToId\":102,\"FromName\":\"Priya Parent\",\"MessageText\":\"Yes sir\"}");
        // The service is created by Robolectric and handed the message directly, so no network
        // delivery is involved.
        Robolectric.setupService(AppMessagingService.class).onMessageReceived(new RemoteMessage(data));
        Backend.idle();
        String shown = rows(chat.get().findViewById(R.id.lv_message));
        // Counts occurrences by splitting. A limit of -1 keeps trailing empty pieces, so one
        // occurrence gives 2 pieces and a count of 1, and a reply shown twice gives 3 pieces and
        // fails.
        assertEquals(shown, 1, shown.split("Yes sir", -1).length - 1);
    }

    // J-MSG-INBOX
    @Test
    public void parentSeesTheConversationInTheMessageCentre() {
        // The teacher's message has to be stored before the parent logs in and opens the message
        // centre.
        chat(teacherPicksStudent(App.home("teacher", "teacher123")), "Please bring the maths book");
        FacultyMessageActivity centre = messageCentre(App.home("parent", "parent123"));
        RecyclerView conversations = tab(centre, 0).getView().findViewById(R.id.rv_message);
        // The conversation row is found by its last message text. Clicking it starts the chat with
        // the teacher's id and name.
        clickRow(conversations, "Please bring the maths book");
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(102, open.getIntExtra("toId", 0));
        assertEquals("Tara Teacher", open.getStringExtra("toName"));
    }

    // J-MSG-PARENT
    @Test
    public void parentPicksATeacherToMessage() {
        FacultyMessageActivity centre = messageCentre(App.home("parent", "parent123"));
        // For the parent the same "new message" button opens a teacher list, not the student
        // picker.
        tab(centre, 0).getView().findViewById(R.id.fab_open_contact).performClick();
        MessageActivity teachers = open(shadowOf(centre).getNextStartedActivity(), MessageActivity.class);
        RecyclerView list = teachers.findViewById(R.id.rv_received_msg);
        String shown = rows(list);
        // Each teacher row shows the subjects joined by ", ".
        assertTrue(shown, shown.contains("Mathematics, English"));
        clickRow(list, "Tara Teacher");
        // The teacher's row must start a chat addressed to id 102.
        assertEquals(102, shadowOf(teachers).getNextStartedActivity().getIntExtra("toId", 0));
    }

    /** The teacher broadcasts to every student of the class from the message centre's Broadcast tab. */
    private FacultyMessageActivity teacherBroadcasts(String subject, String text) {
        // Path: message centre, the Broadcast tab's button, the student picker with "select all"
        // checked, its send button, then the compose screen with subject and text. The centre is
        // returned so callers can close it.
        FacultyMessageActivity centre = messageCentre(App.home("teacher", "teacher123"));
        tab(centre, 1).getView().findViewById(R.id.fab_broadcast_message).performClick();
        BroadcastActivity picker = open(shadowOf(centre).getNextStartedActivity(), BroadcastActivity.class);
        ((CheckBox) picker.findViewById(R.id.ck_select_all)).setChecked(true);
        picker.findViewById(R.id.btn_send).performClick();
        MessageSendActivity send = open(shadowOf(picker).getNextStartedActivity(), MessageSendActivity.class);
        type(send, R.id.et_subject, subject);
        type(send, R.id.et_message, text);
        send.findViewById(R.id.btn_send).performClick();
        // Waits for the first stored broadcast and idles, so its receivers are recorded before
        // callers read them.
        Backend.await(() -> backend.records("broadcasts").size() > 0);
        Backend.idle();
        return centre;
    }

    // J-MSG-BCAST
    @Test
    public void teacherBroadcastsToTheClass() {
        teacherBroadcasts("Picnic", "Picnic on Monday");
        JsonObject sent = backend.records("broadcasts").get(0);
        assertEquals("Picnic on Monday", sent.get("MessageText").getAsString());
        // The receivers array must start with the class's student, id 103.
        assertEquals(103, sent.getAsJsonArray("receivers").get(0).getAsInt());
    }

    // J-MSG-BCASTLIST
    @Test
    public void teacherSeesWhoGotTheBroadcast() {
        FacultyMessageActivity centre = teacherBroadcasts("Picnic", "Picnic on Monday");
        // The first centre is closed and a new one opened after the broadcast is stored, so the
        // Broadcast tab loads a list that already holds it.
        centre.finish();
        centre = messageCentre(App.home("teacher", "teacher123"));
        RecyclerView sent = tab(centre, 1).getView().findViewById(R.id.rv_broadcast_message);
        assertTrue(rows(sent).contains("Picnic on Monday"));
        // The info icon of the first sent broadcast opens the receivers screen. rows() above has
        // already laid out child 0.
        sent.getChildAt(0).findViewById(R.id.iv_broadcast_info).performClick();
        BroadcastedUserActivity receivers = open(shadowOf(centre).getNextStartedActivity(),
                BroadcastedUserActivity.class);
        assertTrue(rows(receivers.findViewById(R.id.rv_receivers)).contains("Priya Parent"));
    }

    // J-STU-SEARCH
    @Test
    public void teacherSearchesAStudent() {
        HomeActivity home = App.home("teacher", "teacher123");
        // The search card on the teacher's home fragment opens the student picker as a search
        // screen.
        shownFragment(home).getView().findViewById(R.id.card_search).performClick();
        BroadcastActivity search = open(shadowOf(home).getNextStartedActivity(), BroadcastActivity.class);
        // The lower-case query must still match the capitalised name in the list.
        type(search, R.id.et_name, "priya");
        clickRow(search.findViewById(R.id.rv_student_list), "Priya Parent");
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(StudentInformationActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen is started with FROM set to 2. The default of 0 makes a missing extra
        // fail.
        assertEquals(2, profile.getIntExtra("FROM", 0));
    }

    // ---------------------------------------------------------------- helpers for forms

    /** What a screen shows (its texts, snackbars included). */
    private static String shown(Activity screen) {
        // Reads the whole decor view, so messages drawn outside the content view, such as a
        // snackbar, are included.
        return texts(screen.getWindow().getDecorView());
    }

    /** Opens the date picker a field opens and sets the date. */
    private static void pickDate(View field, LocalDate date) {
        // The click must open a DatePickerDialog as the latest dialog, or the cast below fails.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero while LocalDate's count from one, so March, whose
        // getMonthValue is 3, is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Confirming with the positive button delivers the date to the field's listener. Idling
        // lets the field show it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
    }

    /** Picks an entry of the open list picker (SubjectPickerDialog). */
    private static void pick(AppCompatActivity screen, String entry) {
        // Idles first so the picker dialog's fragment transaction is committed and
        // findFragmentByTag can find it.
        Backend.idle();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SubjectPickerDialog");
        // The entry is clicked like any list row, with the same substring match and first-hit
        // rule.
        clickRow(picker.getView().findViewById(R.id.rv_items), entry);
        Backend.idle();
    }

    // J-NOTICE-SEND (empty title)
    @Test
    public void aNoticeNeedsATitle() {
        HomeActivity home = App.home("admin", "admin123");
        SchoolLevelNotificationActivity screen = open(openDrawerItem(home, R.id.nav_mi_send_notification),
                SchoolLevelNotificationActivity.class);
        // Only the message is typed, so the title stays empty.
        type(screen, R.id.edt_notice_message, "No title");
        screen.findViewById(R.id.btn_notice_send).performClick();
        // Idles and does not await, since no record should ever arrive.
        Backend.idle();
        // The form must reject the send by putting an error on the title field, and nothing may be
        // stored.
        assertNotNull(((EditText) screen.findViewById(R.id.edt_notice_title)).getError());
        assertEquals(0, backend.records("notices").size());
    }

    // J-NOTICE-BULK
    @Test
    public void societyAdminSendsANoticeToAllSchools() {
        HomeActivity home = App.home("society", "society123");
        // For the society admin the notice form is a fragment inside the home activity, not a
        // separate screen.
        openDrawerItem(home, R.id.nav_mi_send_notification);
        View form = shownFragment(home).getView();
        type(form, R.id.edt_notice_title, "Holiday");
        type(form, R.id.edt_notice_message, "Schools closed on Monday");
        ((RadioButton) form.findViewById(R.id.rb_notice_all)).setChecked(true);
        form.findViewById(R.id.btn_notice_send).performClick();
        Backend.await(() -> backend.records("notices").size() > 0);
        Backend.idle();
        JsonObject notice = backend.records("notices").get(0);
        // A notice to all schools is stored with SchoolId "0".
        assertEquals("0", notice.get("SchoolId").getAsString());
        // The teacher (RegId 102) must still get a transaction, so the notice reaches individual
        // users.
        assertTrue(backend.records("noticeTransactions").stream().anyMatch(t -> t.get("RegId").getAsString().equals("102")));
        // A successful send clears the title field.
        assertEquals("", ((EditText) form.findViewById(R.id.edt_notice_title)).getText().toString());
    }

    // ---------------------------------------------------------------- news

    /** The admin posts news from the news screen's add button. */
    private NewsActivity adminPostsNews(String title) {
        // Path: news screen, its add button, then the add form with title, description and an
        // expiry five days ahead, then submit. It does not wait for a record, so callers await
        // what they expect.
        HomeActivity home = App.home("admin", "admin123");
        NewsActivity news = open(openDrawerItem(home, R.id.nav_news), NewsActivity.class);
        news.findViewById(R.id.fab).performClick();
        AddNewsActivity add = open(shadowOf(news).getNextStartedActivity(), AddNewsActivity.class);
        type(add, R.id.edt_title, title);
        type(add, R.id.edt_description, "The new library opens on Monday");
        pickDate(add.findViewById(R.id.edt_expiry), LocalDate.now().plusDays(5));
        // The image is attached only when a title is given, so the empty-title case submits with
        // no image either.
        if (title.length() > 0) {
            // what the image picker returns: an image's Uri under "path" (here a PNG of the app's resources)
            Uri image = Uri.parse("android.resource://" + add.getPackageName() + "/drawable/abc_btn_check_to_on_mtrl_015");
            // Delivers the picker's answer by calling onActivityResult directly, with request code
            // 105 and the Uri as a parcelable "path" extra.
            add.onActivityResult(105, Activity.RESULT_OK, new Intent().putExtra("path", image));
        }
        add.findViewById(R.id.btn_submit).performClick();
        Backend.idle();
        return news;
    }

    // J-NEWS-ADD
    @Test
    public void adminPostsNews() {
        adminPostsNews("Library opens");
        // Waits for the stored news and idles before reading the alert, so the success message has
        // been shown.
        Backend.await(() -> backend.records("news").size() > 0);
        Backend.idle();
        assertEquals("News saved", alertMessage());
        // The stored FilePath is the backend's url plus "files/" and the picked resource's name,
        // e.g. url + "files/abc_btn_check_to_on_mtrl_015".
        assertEquals(backend.url() + "files/abc_btn_check_to_on_mtrl_015", backend.records("news").get(0).get("FilePath").getAsString());
    }

    // J-NEWS-ADD (empty title)
    @Test
    public void newsNeedsATitle() {
        // An empty title must raise the alert and store nothing.
        adminPostsNews("");
        assertEquals("Please Enter Title!", alertMessage());
        assertEquals(0, backend.records("news").size());
    }

    // J-NEWS-VIEW
    @Test
    public void teacherReadsTheNews() {
        adminPostsNews("Library opens");
        Backend.await(() -> backend.records("news").size() > 0);
        NewsActivity news = open(openDrawerItem(App.home("teacher", "teacher123"), R.id.nav_news), NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.rv_news);
        clickRow(list, "Library opens");
        NewsDetailActivity detail = open(shadowOf(news).getNextStartedActivity(), NewsDetailActivity.class);
        assertTrue(shown(detail).contains("The new library opens on Monday"));
    }

    // J-NEWS-VIEW (no news)
    @Test
    public void noNewsIsSaid() {
        // No news is posted in this test, so the news screen gets an empty answer and must say so
        // in an alert.
        open(openDrawerItem(App.home("teacher", "teacher123"), R.id.nav_news), NewsActivity.class);
        assertEquals("News not found", alertMessage());
    }

    // ---------------------------------------------------------------- events

    private static Intent eventMasterCard(HomeActivity home, int card) {
        // Opens the event master from the drawer, clicks one of its cards and returns the intent
        // the card starts, unlaunched.
        openDrawerItem(home, R.id.nav_mi_event_master);
        shownFragment(home).getView().findViewById(card).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The admin creates an active event from today to tomorrow from the event master. */
    private CreateEventNewActivity adminCreatesEvent(String name) {
        // Runs from today to tomorrow with the active switch on and spinner position 1. It submits
        // without waiting, so callers await what they expect.
        CreateEventNewActivity create = open(eventMasterCard(App.home("admin", "admin123"), R.id.cv_create_event),
                CreateEventNewActivity.class);
        type(create, R.id.et_event_name, name);
        type(create, R.id.et_event_details, "Races and games");
        pickDate(create.findViewById(R.id.edt_view_event_from_date), LocalDate.now());
        pickDate(create.findViewById(R.id.edt_view_event_to_date), LocalDate.now().plusDays(1));
        ((CompoundButton) create.findViewById(R.id.switch_is_active)).setChecked(true);
        ((Spinner) create.findViewById(R.id.spi_event_type)).setSelection(1);
        create.findViewById(R.id.btn_create_event).performClick();
        Backend.idle();
        return create;
    }

    // J-EVT-CREATE
    @Test
    public void adminCreatesAnEvent() {
        adminCreatesEvent("Sports day");
        Backend.await(() -> backend.records("events").size() > 0);
        Backend.idle();
        assertEquals("Event created", alertMessage());
        JsonObject event = backend.records("events").get(0);
        // The stored EVENTTYPE is an id. It is looked up in eventTypes, and spinner position 1
        // must resolve to "Cultural".
        assertEquals("Cultural", backend.find("eventTypes", "EventTypeId", event.get("EVENTTYPE").getAsString())
                .get("EventTypeName").getAsString());
        // The switch that was on must be stored as "1".
        assertEquals("1", event.get("IS_EVENT_ACTIVE").getAsString());
    }

    // J-EVT-CREATE (empty name)
    @Test
    public void anEventNeedsAName() {
        // With an empty name the name field must carry an error and no event may be stored.
        CreateEventNewActivity create = adminCreatesEvent("");
        assertNotNull(((EditText) create.findViewById(R.id.et_event_name)).getError());
        assertEquals(0, backend.records("events").size());
    }

    private ShowEventActivity showEvents(HomeActivity home) {
        return open(eventMasterCard(home, R.id.cv_event_show), ShowEventActivity.class);
    }

    // J-EVT-SHOW
    @Test
    public void adminSeesAndDeactivatesTheEvent() {
        adminCreatesEvent("Sports day");
        Backend.await(() -> backend.records("events").size() > 0);
        // A new admin login opens the list after the event is stored.
        ShowEventActivity show = showEvents(App.home("admin", "admin123"));
        RecyclerView list = show.findViewById(R.id.rv_event_list);
        assertTrue(rows(list).contains("Sports day"));
        ((CompoundButton) list.getChildAt(0).findViewById(R.id.switch_is_active)).setChecked(false);
        Backend.await(() -> "0".equals(backend.records("events").get(0).get("IS_EVENT_ACTIVE").getAsString()));
    }

    // J-EVT-SHOW (no events)
    @Test
    public void noEventsOnTheDayIsSaid() {
        // No event is created in this test, so the list answer is empty.
        ShowEventActivity show = showEvents(App.home("teacher", "teacher123"));
        assertEquals(show.getString(R.string.error_no_event_found), alertMessage());
        // rows() is not used here, since it waits for a row. The adapter must stay unset when
        // nothing is found.
        assertEquals(null, ((RecyclerView) show.findViewById(R.id.rv_event_list)).getAdapter());
    }

    /** The admin registers every student of V-A for the event. */
    private RegisterEventActivity adminRegistersStudents(String event) {
        // Path: the register card, the event picker, then the class picker, where "V" and then "A"
        // are picked in turn, then the student list. All students are selected and registered. It
        // waits for the first registration and idles before returning.
        RegisterEventActivity register = open(eventMasterCard(App.home("admin", "admin123"), R.id.cv_register_event),
                RegisterEventActivity.class);
        register.findViewById(R.id.tv_event_list).performClick();
        pick(register, event);
        register.findViewById(R.id.tv_class).performClick();
        pick(register, "V");
        pick(register, "A");
        RecyclerView students = register.findViewById(R.id.rv_student_list);
        // Waits only for the adapter to be set, not for rows, since no layout is needed before
        // "select all".
        Backend.await(() -> students.getAdapter() != null);
        ((CheckBox) register.findViewById(R.id.ck_all_select_student)).setChecked(true);
        register.findViewById(R.id.btn_register_event).performClick();
        Backend.await(() -> backend.records("eventRegistrations").size() > 0);
        Backend.idle();
        return register;
    }

    // J-EVT-REGISTER
    @Test
    public void adminRegistersStudentsForTheEvent() {
        adminCreatesEvent("Sports day");
        Backend.await(() -> backend.records("events").size() > 0);
        adminRegistersStudents("Sports day");
        // The alert's count comes from the stored records. For example, 3 registrations expect "3
        // students registered for the event".
        assertEquals(backend.records("eventRegistrations").size() + " students registered for the event", alertMessage());
        assertTrue(backend.records("eventRegistrations").stream().anyMatch(r -> r.get("StudentName").getAsString().equals("Priya Parent")));
    }

    // J-EVT-DETAIL
    @Test
    public void adminSeesWhoIsRegisteredAndEditsTheEvent() {
        adminCreatesEvent("Sports day");
        Backend.await(() -> backend.records("events").size() > 0);
        adminRegistersStudents("Sports day");
        ShowEventActivity show = showEvents(App.home("admin", "admin123"));
        RecyclerView list = show.findViewById(R.id.rv_event_list);
        rows(list);
        // "See more" on the only event row opens its detail screen.
        list.getChildAt(0).findViewById(R.id.tv_see_more).performClick();
        EventDetailActivity detail = open(shadowOf(show).getNextStartedActivity(), EventDetailActivity.class);
        RecyclerView students = detail.findViewById(R.id.rv_student_list);
        assertTrue(rows(students).contains("Priya Parent"));
        // The count shown must equal the number of stored registrations.
        assertEquals(String.valueOf(backend.records("eventRegistrations").size()),
                ((TextView) detail.findViewById(R.id.tv_student_count)).getText().toString());
        // The detail screen's edit menu reopens the create form, filled from the event.
        shadowOf(detail).clickMenuItem(R.id.menu_edit_event);
        CreateEventNewActivity edit = open(shadowOf(detail).getNextStartedActivity(), CreateEventNewActivity.class);
        assertEquals("Sports day", ((EditText) edit.findViewById(R.id.et_event_name)).getText().toString());
        // The edit form must show the stored type by name, the same "Cultural" that creation
        // picked.
        assertEquals("Cultural", ((Spinner) edit.findViewById(R.id.spi_event_type)).getSelectedItem());
    }

    // J-EVT-CREATE-CAL
    @Test
    public void teacherCreatesAClassActivity() {
        HomeActivity home = App.home("teacher", "teacher123");
        // The teacher's calendar fragment holds the create button. Its click starts the form,
        // which the test opens.
        openDrawerItem(home, R.id.nav_mi_calendar_event);
        shownFragment(home).getView().findViewById(R.id.fab_create_event).performClick();
        CreateEventActivity create = open(shadowOf(home).getNextStartedActivity(), CreateEventActivity.class);
        pickDate(create.findViewById(R.id.edt_view_event_date), LocalDate.now());
        type(create, R.id.et_event_name, "Drawing");
        type(create, R.id.et_event_desc, "Bring colours");
        // The class-division field opens the list picker, where "V-A" is picked.
        create.findViewById(R.id.spi_cls_div).performClick();
        pick(create, "V-A");
        create.findViewById(R.id.btn_create_event).performClick();
        Backend.await(() -> backend.records("activities").size() > 0);
        Backend.idle();
        assertEquals("Activity created", alertMessage());
        // The stored CLASDIV must be "1".
        assertEquals("1", backend.records("activities").get(0).get("CLASDIV").getAsString());
        // the class's parent finds it in the activity calendar
        HomeActivity parent = App.home("parent", "parent123");
        openDrawerItem(parent, R.id.nav_mi_calendar_event);
        assertTrue(rows(shownFragment(parent).getView().findViewById(R.id.rec_calendar_event)).contains("Drawing"));
    }

    // ---------------------------------------------------------------- leave

    private View parentLeaveForm(HomeActivity home) {
        // Opens the leave form inside the home activity and returns its view.
        openDrawerItem(home, R.id.nav_mi_leave_application);
        return shownFragment(home).getView();
    }

    /** The parent applies for a day's leave for the child. */
    private HomeActivity parentAppliesLeave(String reason) {
        // Only the reason is typed and the other fields keep their defaults. It idles but does not
        // wait for a record, so callers choose what to await.
        HomeActivity home = App.home("parent", "parent123");
        View form = parentLeaveForm(home);
        type(form, R.id.edt_leave_reason, reason);
        form.findViewById(R.id.btn_leave_submit).performClick();
        Backend.idle();
        return home;
    }

    // J-LEAVE-APPLY
    @Test
    public void parentAppliesForLeave() {
        parentAppliesLeave("Fever");
        Backend.await(() -> backend.records("leaves").size() > 0);
        Backend.idle();
        // The defaults cover a single day, so the alert counts 1 day.
        assertEquals("Leave applied for 1 days", alertMessage());
        JsonObject leave = backend.records("leaves").get(0);
        // The leave is stored as applied by the student's id 103.
        assertEquals("103", leave.get("AppBy").getAsString());
        // No leave type is picked, so "Sick leave" is what the form sends by default.
        assertEquals("Sick leave", leave.get("LeaveTypeName").getAsString());
    }

    // J-LEAVE-APPLY (no reason)
    @Test
    public void leaveNeedsAReason() {
        HomeActivity home = parentAppliesLeave("");
        // Without a reason the error text must show somewhere in the window, and nothing may be
        // stored.
        assertTrue(shown(home).contains(home.getString(R.string.error_enter_reason_for_leave)));
        assertEquals(0, backend.records("leaves").size());
    }

    // J-LEAVE-REVIEW
    @Test
    public void teacherReviewsAStudentsLeaves() {
        parentAppliesLeave("Fever");
        Backend.await(() -> backend.records("leaves").size() > 0);
        HomeActivity home = App.home("teacher", "teacher123");
        openDrawerItem(home, R.id.nav_mi_view_leaves);
        // The fragment in the frame must be the applied-leave list. The cast fails otherwise.
        ViewAppliedLeave leaves = (ViewAppliedLeave) shownFragment(home);
        // the teacher picks division A
        ((Spinner) leaves.getView().findViewById(R.id.spi_div_name)).setSelection(0);
        // The student's row is matched by first name alone, which the substring match allows.
        clickRow(leaves.getView().findViewById(R.id.rv_student_list), "Priya");
        DetailLeaveActivity detail = open(shadowOf(home).getNextStartedActivity(), DetailLeaveActivity.class);
        // Waits until the detail screen shows the reason, so its leave rows have been loaded.
        Backend.await(() -> shown(detail).contains("Fever"));
        // applied today for today: the dates show as the app writes them, and the date filter finds the leave
        String today = new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.Date());
        RecyclerView rows = detail.findViewById(R.id.rv_leave_list);
        assertEquals(today, text(rows.getChildAt(0), R.id.tv_leave_date));
        assertEquals(today, text(rows.getChildAt(0), R.id.tv_leave_from));
        shadowOf(detail).clickMenuItem(R.id.action_filter);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The filter's date picker is confirmed as it opens. The one leave must remain and no "no
        // record" text may show.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(shown(detail).contains(detail.getString(R.string.no_record_found_for_date)));
    }

    // ---------------------------------------------------------------- fees, feedback, home

    private FeesPaidActivity parentOpensFees() {
        FeesPaidActivity fees = open(openDrawerItem(App.home("parent", "parent123"), R.id.nav_mi_fees),
                FeesPaidActivity.class);
        // Waits until the static fee details are loaded and the fee pager has its adapter, so the
        // tab fragments can be created before feesTab searches for them.
        Backend.await(() -> FeesPaidActivity.getFeesDetails() != null && ((ViewPager) fees.findViewById(R.id.vp_fees_fragment)).getAdapter() != null);
        Backend.idle();
        return fees;
    }

    private static Fragment feesTab(FeesPaidActivity fees, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the given type, or throws. Both fee tabs are
        // searched this way, so both must be attached at once.
        for (Fragment fragment : fees.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    // J-FEES-VIEW
    @Test
    public void parentSeesTheFees() {
        FeesPaidActivity fees = parentOpensFees();
        View academic = feesTab(fees, AcademicFeesFragment.class).getView();
        // Balance is total minus paid: 12000 - 6000 = 6000 here, and 1000 - 1000 = 0 for
        // registration below.
        assertEquals("12000", ((TextView) academic.findViewById(R.id.tv_total_fees)).getText().toString());
        assertEquals("6000", ((TextView) academic.findViewById(R.id.tv_total_fees_paid)).getText().toString());
        assertEquals("6000", ((TextView) academic.findViewById(R.id.tv_balance_fees)).getText().toString());
        // Each tab's transaction list must show its own receipt number.
        assertTrue(rows(academic.findViewById(R.id.rv_fees_transaction)).contains("R-501"));
        View registration = feesTab(fees, RegistrationFeesFragment.class).getView();
        assertEquals("1000", ((TextView) registration.findViewById(R.id.tv_total_fees)).getText().toString());
        assertEquals("1000", ((TextView) registration.findViewById(R.id.tv_total_fees_paid)).getText().toString());
        assertEquals("0", ((TextView) registration.findViewById(R.id.tv_balance_fees)).getText().toString());
        assertTrue(rows(registration.findViewById(R.id.rv_fees_transaction)).contains("R-502"));
    }

    // J-FEES-RECEIPT
    @Test
    public void parentOpensAReceipt() {
        FeesPaidActivity fees = parentOpensFees();
        View academic = feesTab(fees, AcademicFeesFragment.class).getView();
        // Clicking a receipt row downloads the receipt before a viewer starts.
        clickRow(academic.findViewById(R.id.rv_fees_transaction), "R-501");
        // peekNextStartedActivity does not consume the intent, so the wait can poll it and the
        // next line can still take it.
        Backend.await(() -> shadowOf(fees).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(fees).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The "file" extra names the downloaded PDF in the public Downloads directory. The file
        // must exist and not be empty.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), pdf.getStringExtra("file"));
        assertTrue(file.length() > 0);
    }

    // J-FEES-PAY
    @Test
    public void parentGoesToThePaymentPage() {
        FeesPaidActivity fees = parentOpensFees();
        // The pay button must open the backend's url in a browser through ACTION_VIEW.
        fees.findViewById(R.id.btn_pay).performClick();
        Intent browser = shadowOf(fees).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(backend.url(), browser.getDataString());
    }

    private View feedbackForm(String user, String password) {
        // Logs in, opens the help item and returns the feedback fragment's view.
        HomeActivity home = App.home(user, password);
        openDrawerItem(home, R.id.nav_mi_help);
        return shownFragment(home).getView();
    }

    // J-FEEDBACK
    @Test
    public void teacherSendsFeedback() {
        View form = feedbackForm("teacher", "teacher123");
        type(form, R.id.edt_feedback_email, "tara@greenvalley.edu");
        type(form, R.id.edt_feedback_message, "Please add a timetable print option");
        form.findViewById(R.id.btn_feedback_submit).performClick();
        Backend.await(() -> backend.records("feedback").size() > 0);
        Backend.idle();
        // Feedback is stored under the teacher's id 102.
        assertEquals("102", backend.records("feedback").get(0).get("uaId").getAsString());
        // A successful send clears the message field.
        assertEquals("", ((EditText) form.findViewById(R.id.edt_feedback_message)).getText().toString());
    }

    // J-FEEDBACK (invalid e-mail)
    @Test
    public void feedbackNeedsAValidEmail() {
        View form = feedbackForm("teacher", "teacher123");
        // An address without "@" must be rejected with an error on the e-mail field, and nothing
        // may be stored.
        type(form, R.id.edt_feedback_email, "tara.greenvalley");
        type(form, R.id.edt_feedback_message, "Hello");
        form.findViewById(R.id.btn_feedback_submit).performClick();
        Backend.idle();
        assertNotNull(((EditText) form.findViewById(R.id.edt_feedback_email)).getError());
        assertEquals(0, backend.records("feedback").size());
    }

    // J-HOME-INFO
    @Test
    public void societyAdminLandsOnTheHomeInfo() {
        HomeActivity home = App.home("society", "society123");
        // A society admin lands on the home-info fragment right after login, with no drawer click,
        // and its school name comes from the backend.
        assertTrue(shownFragment(home) instanceof HomeInfoFragment);
        assertEquals("Green Valley School", ((TextView) shownFragment(home).getView().findViewById(R.id.tv_home_school_name)).getText().toString());
    }
}
