/*
 * Lets the user pick a session and then a subject, then opens the exam or assignment screen with
 * both ids. onCreate reads the selected child's account and school ids from shared preferences and
 * asks the presenter for sessions. showSubject fills the session spinner, and each session choice
 * requests that session's subjects, which showSubjectList puts in the subject spinner. Two
 * name-to-id maps are the state these callbacks share with the two button handlers, which look the
 * ids up from the names selected in the spinners.
 */
package viewImpl.activity;

import app.api.SubjectPresenter;
import app.callback.SubjectListener;
import app.callbacks.ItleSubjectListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import model.vo.ItleSubjectResponse;
import model.vo.DeviceInfo;
import model.vo.SessionInfo;
import model.vo.Status;
import model.vo.SubjectInfo;

public class ITLESubjectActivity extends AppCompatActivity implements ItleSubjectListener {
    @BindView(R.id.spi_session)
    Spinner spiSession;
    @BindView(R.id.spi_subject)
    Spinner spiSubject;
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    SharedPreferences prefs;
    String regId, schoolId;
    private SubjectListener examPresenter;
    TranslationHelper messageHelper;
    private String selectedSessionId = "0", selectedSubjectId = "0", userAccountId = "0";
    /**
     * Both maps are keyed by display name, so the text shown in a spinner leads back to its id.
     * They are null until the first response arrives, and subjectIdMap is reset to null whenever
     * the session changes.
     */
    private HashMap sessionIdMap, subjectIdMap;
    DeviceInfo connectionChecker;

    private void showReplyAssignmentLabel() {
        messageHelper.translateText(getString(R.string.lbl_reply_assignment), tvAssignment);
    }

    /**
     * Without a network only a translated snackbar is shown, and the session spinner stays empty.
     */
    private void loadSessions() {
        if (connectionChecker.isNetworkConnected()) {
            examPresenter.onPair(userAccountId, schoolId);
        } else {
            messageHelper.translateSnackbar(clMain, getResources().getString(R.string.no_internet_connection_message));
        }

    }

    @Override
    public void showFailure(Status message) {

    }

    @Override
    public void showSubject(ItleSubjectResponse response) {
        // A LinkedHashMap keeps insertion order, so index N in the adapter's name list is also
        // index N of the keySet list rebuilt in onItemSelected. Two sessions with the same name
        // collapse into one entry, which holds the later id at the earlier position.
        sessionIdMap = new LinkedHashMap<>();
        if (response.getItleExamSessionList() != null) {
            for (SessionInfo session : response.getItleExamSessionList()) {
                sessionIdMap.put(session.getSessionName(), session.getSessionId());
            }
            ArrayAdapter<String> yearArrayAdapter = new ArrayAdapter<>(ITLESubjectActivity.this, android.R.layout.simple_spinner_item, new ArrayList(sessionIdMap.keySet()));
            yearArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spiSession.setAdapter(yearArrayAdapter);
        } else {
            // With no session list the map stays empty, so the listener below and both buttons do
            // nothing.
            messageHelper.translateSnackbar(clMain, getResources().getString(R.string.error_no_data));
        }
        // Choosing a session clears the subjects and loads those of that session
        spiSession.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (sessionIdMap != null && sessionIdMap.size() > 0) {
                    // Clearing the old subjects first keeps a button press from pairing the new
                    // session with a subject of the previous one while the new list is loading.
                    ITLESubjectActivity.this.spiSubject.setAdapter(null);
                    subjectIdMap = null;
                    // Example: sessions A (id 5) and B (id 6) give the list [A, B]; picking
                    // position 1 yields B, so onTriple is called with id 6.
                    String selectedSession = (String) new ArrayList<String>(sessionIdMap.keySet()).get(position);
                    selectedSessionId = (String) sessionIdMap.get(selectedSession);
                    examPresenter.onTriple(userAccountId, schoolId, selectedSessionId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itlesubject);
        ButterKnife.bind(this);
        messageHelper = new TranslationHelper(
                getApplicationContext(), null
        );
        connectionChecker = new DeviceInfo(this);
        setSupportActionBar(toolbar);
        messageHelper.translateToolbarTitle(getString(R.string.itle_subject), getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        examPresenter = new SubjectPresenter(this);
        prefs = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        // Missing keys read as 0 and become the string "0".
        regId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 0));
        schoolId = String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID", 0));
        userAccountId = String.valueOf(prefs.getInt("SP_SEL_UA_ID", 0));
        loadSessions();
        showReplyAssignmentLabel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onlineExam(View view) {
        // Both maps must be non-empty, so a press before both lists arrive, or after a session
        // change has cleared the subjects, does nothing.
        if (sessionIdMap != null && subjectIdMap != null && sessionIdMap.size() > 0 && subjectIdMap.size() > 0) {
            // The ids come from the names currently selected in each spinner, looked up in the
            // maps.
            selectedSessionId = (String) sessionIdMap.get(spiSession.getSelectedItem().toString());
            selectedSubjectId = (String) subjectIdMap.get(spiSubject.getSelectedItem().toString());
            Intent intent = new Intent(this, ExamActivity.class);
            intent.putExtra("SESSIONID", selectedSessionId);
            intent.putExtra("SUBJECTID", selectedSubjectId);
            startActivity(intent);
        }
    }

    public void replyAssignment(View view) {
        // Same guard and id lookup as onlineExam; only the target screen differs.
        if (sessionIdMap != null && subjectIdMap != null && sessionIdMap.size() > 0 && subjectIdMap.size() > 0) {
            selectedSessionId = (String) sessionIdMap.get(spiSession.getSelectedItem().toString());
            selectedSubjectId = (String) subjectIdMap.get(spiSubject.getSelectedItem().toString());
            Intent intent = new Intent(this, AssignmentActivity.class);
            intent.putExtra("SESSIONID", selectedSessionId);
            intent.putExtra("SUBJECTID", selectedSubjectId);
            startActivity(intent);
        }
    }

    @Override
    public void showSubjectList(ItleSubjectResponse response) {
        // As with sessions, duplicate subject names keep one entry. A null list leaves the map
        // empty, which disables both buttons.
        subjectIdMap = new LinkedHashMap<>();
        if (response.getItleSubjectList() != null) {
            for (SubjectInfo subject : response.getItleSubjectList()) {
                subjectIdMap.put(subject.getSubjectName(), subject.getSubjectId());
            }
            ArrayAdapter<String> yearArrayAdapter = new ArrayAdapter<>(ITLESubjectActivity.this, android.R.layout.simple_spinner_item, new ArrayList(subjectIdMap.keySet()));
            yearArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spiSubject.setAdapter(yearArrayAdapter);
        } else {
            messageHelper.translateSnackbar(clMain, getResources().getString(R.string.error_no_data));
        }
    }
}
