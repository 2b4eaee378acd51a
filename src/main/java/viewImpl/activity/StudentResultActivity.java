/*
 * onCreate reads the selected child's ids from preferences and starts the chain with
 * loadStudentCollege. Each data callback in answers parses a JSON list into a name-to-id map and
 * fills one spinner; filling a spinner selects its first item, whose listener starts the next
 * request without a tap: a session pick calls loadStudentSession, a class pick loadClassInfo and
 * loadCourse. pendingRequests keeps one progress dialog up across overlapping requests. showResult
 * sends the four chosen ids to ReportDownloader, and saveAndOpen writes the returned PDF and opens
 * it.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmetra.des_atcovation.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.api2.ReportDownloader;
import app.api2.StudentSessionClient;
import app.callback.ProfileListener;
import app.callback.ResponseListener;
import app.util2.AppUtils;
import app.util2.PdfDownloadTask;
import dialog.DialogCallback;
import model.vo.ExamClassInfo;
import model.vo.ExamResultFormat;
import model.vo.ExamSectionInfo;
import model.vo.ExamSessionInfo;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import okhttp3.ResponseBody;

/**
 * The selected child's grade card. The exam sessions load first; a session brings its classes, a
 * class its exam sections and report formats. Show downloads the card as a PDF into Downloads and
 * opens it. Each spinner lists the names of a map from name to id.
 */
public class StudentResultActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spi_session)
    Spinner spiSession;
    @BindView(R.id.spi_class)
    Spinner spiClass;
    @BindView(R.id.spi_section)
    Spinner spiSection;
    @BindView(R.id.spi_view_format_list)
    Spinner spiFormat;
    @BindView(R.id.btn_show)
    Button btnShow;

    private StudentSessionClient client;
    private ProgressDialogFragment progressDialog;
    /**
     * Requests started and not yet answered; the dialog shows when this leaves 0 and is dismissed
     * when it returns to 0.
     */
    private int pendingRequests;
    private String studentId;
    /**
     * Both ids are the child's stored ints as text; a missing preference gives "0".
     */
    private String collegeId;
    /**
     * Keyed by display name, in server order; two entries with the same name collapse into one,
     * the later id winning.
     */
    private LinkedHashMap<String, String> sessionIds = new LinkedHashMap<>();
    private LinkedHashMap<String, String> classIds = new LinkedHashMap<>();
    private LinkedHashMap<String, String> sectionIds = new LinkedHashMap<>();
    private LinkedHashMap<String, String> formatIds = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_result);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_student_result));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        progressDialog = new ProgressDialogFragment();
        // answers is a field initializer, so it already exists here, before onCreate runs.
        client = new StudentSessionClient(answers);
        SharedPreferences selectedChild = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        studentId = String.valueOf(selectedChild.getInt("SP_SEL_UA_ID", 0));
        collegeId = String.valueOf(selectedChild.getInt("SP_SEL_SCHOOL_ID", 0));

        // Setting a new adapter makes the spinner select its first item and call this listener, so
        // each refill of the session list starts a request without a tap.
        spiSession.setOnItemSelectedListener(new SelectionListener() {
            @Override
            void onSelected() {
                client.loadStudentSession(studentId, selected(spiSession, sessionIds), collegeId);
            }
        });
        // One class pick starts two requests, which is why progress is counted rather than
        // toggled.
        spiClass.setOnItemSelectedListener(new SelectionListener() {
            @Override
            void onSelected() {
                String sessionId = selected(spiSession, sessionIds);
                String classId = selected(spiClass, classIds);
                client.loadClassInfo(studentId, sessionId, collegeId, classId);
                client.loadCourse(studentId, collegeId, sessionId, classId);
            }
        });
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResult();
            }
        });

        // First request of the chain; everything else follows from the spinners it fills.
        client.loadStudentCollege(studentId, collegeId);
    }

    /**
     * Needs a pick in every spinner; the download answers through its own listener.
     */
    private void showResult() {
        // An empty map leaves its spinner with no item, and selected would then fail on a null
        // getSelectedItem, so every list must have arrived and be non-empty.
        if (sessionIds.isEmpty() || classIds.isEmpty() || sectionIds.isEmpty() || formatIds.isEmpty()) {
            showAlert(getString(R.string.error_no_data));
            return;
        }
        showProgress();
        // Both outcomes end the progress count raised just above.
        new ReportDownloader(new ResponseListener() {
            @Override
            public void onResponse(ResponseBody response) {
                hideProgress();
                saveAndOpen(response);
            }

            @Override
            public void onMessage(String message) {
                hideProgress();
                showAlert(message);
            }
        }).downloadReport(studentId, collegeId, selected(spiSession, sessionIds), selected(spiClass, classIds),
                selected(spiFormat, formatIds), selected(spiSection, sectionIds));
    }

    private void saveAndOpen(ResponseBody body) {
        try {
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            // The timestamp prefix gives each download its own file, so earlier cards are kept.
            File file = new File(folder, System.currentTimeMillis() + "_Result.pdf");
            try (InputStream input = body.byteStream();
                 OutputStream output = new FileOutputStream(file)) {
                byte[] data = new byte[4096];
                int count;
                // Copies 4096 bytes at a time until read returns -1 at the end of the body.
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                output.close();
                input.close();
            }
            // Opened only after the copy loop has finished, so the viewer gets the complete file.
            PdfDownloadTask.openFile(this, file);
        } catch (Exception e) {
            Log.v("exception : ", e.toString());
            showAlert(getString(R.string.error_no_data));
        }
    }

    /**
     * The spinner shows the map's keys, so the selected label maps back to its id; a label not in
     * the map gives null.
     */
    private static String selected(Spinner spinner, LinkedHashMap<String, String> ids) {
        return ids.get(spinner.getSelectedItem().toString());
    }

    /**
     * Lists the keys in insertion order; the new adapter resets the selection to the first item,
     * which fires the spinner's listener.
     */
    private void fill(Spinner spinner, LinkedHashMap<String, String> ids) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<>(ids.keySet()));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private <T> List<T> parseList(String json, TypeToken<List<T>> type) {
        // A null message, or a body Gson reads as null such as "null" or empty text, becomes an
        // empty list, so callers can loop without checks.
        List<T> list = json == null ? null : new Gson().<List<T>>fromJson(json, type.getType());
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * What StudentSessionClient answers, each lookup through its own method (its onStart is the
     * request's start, not the activity's).
     */
    private final ProfileListener answers = new ProfileListener() {

        /**
         * The exam sessions.
         */
        @Override
        public void onMessage(String message) {
            // Balances the showProgress from onStart before the list is used.
            hideProgress();
            // A fresh map, so names from an earlier pick do not linger in the spinner.
            sessionIds = new LinkedHashMap<>();
            for (ExamSessionInfo session : parseList(message, new TypeToken<List<ExamSessionInfo>>() { })) {
                // Session ids arrive as numbers and are kept as text like the others, e.g. 7
                // becomes "7".
                sessionIds.put(session.getExamSessionName(), String.valueOf(session.getExamSessionId()));
            }
            fill(spiSession, sessionIds);
        }

        /**
         * The classes of the chosen session.
         */
        @Override
        public void onWarning(String message) {
            hideProgress();
            classIds = new LinkedHashMap<>();
            for (ExamClassInfo examClass : parseList(message, new TypeToken<List<ExamClassInfo>>() { })) {
                classIds.put(examClass.getExamClassName(), examClass.getExamClassId());
            }
            fill(spiClass, classIds);
        }

        /**
         * The exam sections of the chosen class.
         */
        @Override
        public void onInfo(String message) {
            hideProgress();
            sectionIds = new LinkedHashMap<>();
            for (ExamSectionInfo section : parseList(message, new TypeToken<List<ExamSectionInfo>>() { })) {
                sectionIds.put(section.getExamSectionName(), section.getExamSectionId());
            }
            fill(spiSection, sectionIds);
        }

        /**
         * The report formats (grade cards) of the chosen class.
         */
        @Override
        public void onError(String message) {
            hideProgress();
            formatIds = new LinkedHashMap<>();
            for (ExamResultFormat format : parseList(message, new TypeToken<List<ExamResultFormat>>() { })) {
                formatIds.put(format.getExamResultFormatName(), format.getExamResultFormatId());
            }
            fill(spiFormat, formatIds);
        }

        @Override
        public void onStart() {
            // Raises the pending count; every data callback and showCodeStatus lowers it again.
            showProgress();
        }

        @Override
        public void onStatusChanged(short resultCode, String message) {
            // The result code is not used; only the message text is shown.
            showCodeStatus(message);
        }

        @Override
        public void onCodeChanged(short resultCode, String message) {
            showCodeStatus(message);
        }

        // StudentSessionClient answers only through the callbacks above.
        @Override
        public void onResult(String rollNo, String firstName, String lastName, String input) { }

        @Override
        public void onTripleResult(String param1, String param2, String param3) { }

        @Override
        public void onPairResult(String param1, String param2) { }

        @Override
        public void onQuadResult(String param1, String param2, String param3, String param4) { }
    };

    /**
     * The message is parsed as a Status JSON and its text shown; a null message only ends the
     * progress count.
     */
    private void showCodeStatus(String message) {
        hideProgress();
        if (message != null) {
            showAlert(new Gson().fromJson(message, Status.class).getMessage());
        }
    }

    private void showAlert(String message) {
        // Empty title; the dialog's action just closes it.
        AppUtils.showAlertDialog(this, "", message, true, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A class pick starts two requests; the dialog shows while any request is pending.
     */
    private void showProgress() {
        // Post-increment compares the old count: a class pick goes 0 to 1, showing the dialog,
        // then 1 to 2 without a second dialog.
        if (pendingRequests++ == 0) {
            progressDialog.show(getSupportFragmentManager(), "show");
        }
    }

    private void hideProgress() {
        // Never drops below zero, so an answer without a matching start cannot dismiss early or
        // unbalance later counts; the second answer of a pair, 1 to 0, dismisses.
        if (pendingRequests > 0 && --pendingRequests == 0) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow just closes the screen, like back.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reacts to a pick the user or a new list makes.
     */
    private abstract static class SelectionListener implements AdapterView.OnItemSelectedListener {
        /**
         * Called for user picks and for the automatic first-item selection after each refill.
         */
        abstract void onSelected();

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            onSelected();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
