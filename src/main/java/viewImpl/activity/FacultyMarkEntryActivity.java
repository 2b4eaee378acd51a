/*
 * Drives a cascading set of filter spinners for mark entry. onCreate sends one request built from
 * the logged-in user's school and registration ids. Results come back through the listener
 * callbacks, which fill the spinners. Each list is kept as a LinkedHashMap from displayed name to
 * id, and every spinner's adapter is built from that map's keys, so a selected label is turned
 * back into its id by a map lookup. Spinner changes send follow-up requests with the ids chosen so
 * far, and getStudent passes all seven chosen ids plus the incoming extras to the student
 * activity.
 */
package viewImpl.activity;

import app.callbacks.MarkEntryListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.melmetra.des_atcovation.R;

import app.api.MarkResponseHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.vo.ClassExam;
import model.vo.CourseList;
import model.vo.CourseSection;
import model.vo.DeviceInfo;
import model.vo.ExamInfo2;
import model.vo.ExamType;
import model.vo.InitialResponse;
import model.vo.MarkEntry;
import model.vo.MarkEntrySession;
import model.vo.MediumList;
import model.vo.PasswordVerify;
import model.vo.Status;
import model.vo.SubjectMedium;
import model.vo.UserInfo;

/**
 * Serves both as the selection listener for its eight spinners and as the listener the presenter
 * reports to. Several callbacks have empty bodies, so those results change nothing on screen.
 */
@Deprecated
public class FacultyMarkEntryActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, MarkEntryListener {


    /**
     * Each spinner's adapter is rebuilt from its matching id map, so spinner positions follow map
     * insertion order. Note the pairings spiClass with courseIds and spiExamName with
     * classExamIds.
     */
    @BindView(R.id.spi_session)
    Spinner spiSession;
    @BindView(R.id.spi_exam_type)
    Spinner spiExamType;
    @BindView(R.id.spi_class)
    Spinner spiClass;
    @BindView(R.id.spi_section)
    Spinner spiSection;
    @BindView(R.id.spi_medium)
    Spinner spiMedium;
    @BindView(R.id.spi_subject)
    Spinner spiSubject;
    @BindView(R.id.spi_exam)
    Spinner spiExamName;
    @BindView(R.id.spi_sub_exam)
    Spinner spiSubExam;

    @BindView(R.id.ll_verify_otp)
    LinearLayout llVerifyOtp;
    @BindView(R.id.pinView)
    PinView pinView;
    @BindView(R.id.tv_verify_msg)
    TextView tvVerifyMsg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_get_student)
    Button btnGetStudent;

    /**
     * Typed as app.callback.MarkEntryListener, not the imported app.callbacks one this activity
     * implements. onCreate assigns a MarkResponseHandler constructed with this activity.
     */
    app.callback.MarkEntryListener markEntryPresenter;

    /**
     * Mode 0 used for both preferences is Context.MODE_PRIVATE.
     */
    private SharedPreferences userInfoPreferences;
    SharedPreferences otpPreferences;

    DeviceInfo connectivityChecker;
    /**
     * Each map runs from display name to id, in the order received. Each stays null until its show
     * callback first runs, which is why every read checks for null and size first.
     */
    LinkedHashMap sessionIds;

    private Bundle intentExtras;
    private UserInfo userInfo;
    LinkedHashMap mediumIds;
    LinkedHashMap examTypeIds;
    LinkedHashMap sectionIds;
    LinkedHashMap subjectIds;
    /**
     * courseIds is the only map whose values are converted with String.valueOf when stored. Values
     * of the other maps are cast to String when read, so their getters must yield strings or the
     * cast throws.
     */
    LinkedHashMap courseIds;
    LinkedHashMap classExamIds;
    LinkedHashMap subExamIds;

    /**
     * Every spinner reports to the same onItemSelected, which tells them apart by view id. The
     * fields must already be bound, so this is called after ButterKnife.bind.
     */
    private void setSpinnerListeners() {
        spiClass.setOnItemSelectedListener(this);
        spiExamName.setOnItemSelectedListener(this);
        spiSession.setOnItemSelectedListener(this);
        spiExamType.setOnItemSelectedListener(this);
        spiSection.setOnItemSelectedListener(this);
        spiMedium.setOnItemSelectedListener(this);
        spiSubject.setOnItemSelectedListener(this);
        spiSubExam.setOnItemSelectedListener(this);
    }

    @Override
    public void showMarkEntry(MarkEntry markEntry) {

    }

    @Override
    public void showPasswordVerify(PasswordVerify passwordVerify) {

    }

    @Override
    public void showListA(List examInfoList) {
        // A fresh map on each call drops sub-exams from an earlier selection. On null or empty
        // input the spinner gets an empty adapter, and getStudent's guard then blocks navigation.
        subExamIds = new LinkedHashMap();
        if (examInfoList != null && examInfoList.size() > 0) {
            for (ExamInfo2 examInfo : (List<ExamInfo2>) examInfoList) {
                // A repeated name keeps its first position but takes the later id. For example,
                // two "T1" rows with ids 7 and 9 give one spinner entry that maps to 9.
                subExamIds.put(examInfo.getSubExam(), examInfo.getClassSubExamId());
            }
        }
        ArrayAdapter<String> subExamAdapter = new ArrayAdapter<String>(this, R.layout.style_listview, new ArrayList<String>(subExamIds.keySet()));
        spiSubExam.setAdapter(subExamAdapter);

    }

    @Override
    public void showListB(List itemList) {

    }

    @Override
    public void showStatusA(Status status) {

    }

    @Override
    public void showStatusB(Status status) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showMarkEntryB(MarkEntry markEntry) {
        // The map is replaced even when markEntry or its subject list is null, so stale subjects
        // never stay selectable.
        subjectIds = new LinkedHashMap();
        if (markEntry != null && markEntry.getMarkEntrySubjects() != null && markEntry.getMarkEntrySubjects().size() > 0) {
            for (SubjectMedium subject : markEntry.getMarkEntrySubjects()) {
                subjectIds.put(subject.getSubjectName(), subject.getSubjectId());
            }
        }

        ArrayAdapter<String> subjectAdapter = new ArrayAdapter<String>(this, R.layout.style_listview, new ArrayList<String>(subjectIds.keySet()));
        spiSubject.setAdapter(subjectAdapter);
    }

    @Override
    public void showFailure(Status status) {

    }

    @Override
    public void showMarkEntryC(MarkEntry markEntry) {
        // All four maps are replaced together, even when markEntry is null, so an empty result
        // clears all four spinners instead of leaving old ids.
        examTypeIds = new LinkedHashMap();
        mediumIds = new LinkedHashMap();
        sessionIds = new LinkedHashMap();
        courseIds = new LinkedHashMap();
        if (markEntry != null) {
            if (markEntry.getExamType() != null && markEntry.getExamType().size() > 0) {
                for (ExamType examType : markEntry.getExamType()) {
                    examTypeIds.put(examType.getExamTypeName(), examType.getcBSEExamTypeId());
                }
            }
            if (markEntry.getSessionList() != null && markEntry.getSessionList().size() > 0) {
                for (MarkEntrySession markEntrysession : markEntry.getSessionList()) {
                    sessionIds.put(markEntrysession.getSessionName(), markEntrysession.getSessionId());
                }
            }
            if (markEntry.getMediumLists() != null && markEntry.getMediumLists().size() > 0) {
                for (MediumList mediumList : markEntry.getMediumLists()) {
                    mediumIds.put(mediumList.getMediumName(), mediumList.getMediumId());
                }
            }
            if (markEntry.getCourseLists() != null && markEntry.getCourseLists().size() > 0) {
                for (CourseList courseList : markEntry.getCourseLists()) {
                    courseIds.put(courseList.getCourseName(), String.valueOf(courseList.getCourseId()));
                }
            }
        }
        ArrayAdapter<String> examTypeAdapter = new ArrayAdapter<String>(this, R.layout.style_listview, new ArrayList<String>(examTypeIds.keySet()));
        spiExamType.setAdapter(examTypeAdapter);

        ArrayAdapter<String> sessionAdapter = new ArrayAdapter<String>(this, R.layout.style_listview, new ArrayList<String>(sessionIds.keySet()));
        spiSession.setAdapter(sessionAdapter);

        ArrayAdapter<String> mediumAdapter = new ArrayAdapter<String>(this, R.layout.style_listview, new ArrayList<String>(mediumIds.keySet()));
        spiMedium.setAdapter(mediumAdapter);

        ArrayAdapter<String> courseAdapter = new ArrayAdapter<String>(this, R.layout.style_listview, new ArrayList<String>(courseIds.keySet()));
        spiClass.setAdapter(courseAdapter);

    }

    /**
     * The View parameter is not read. Navigation happens only when all seven maps it needs are
     * non-empty; otherwise the call does nothing. examTypeIds is neither checked nor sent.
     */
    public void getStudent(View view) {
        if (sessionIds != null && sessionIds.size() > 0 && subjectIds != null && subjectIds.size() > 0 && classExamIds != null && classExamIds.size() > 0 && courseIds != null && courseIds.size() > 0
                && subExamIds != null && subExamIds.size() > 0 && mediumIds != null && mediumIds.size() > 0 && sectionIds != null && sectionIds.size() > 0) {

            // Each label maps back to its id through the map that built that spinner's adapter. A
            // non-empty map means a non-empty adapter, so getSelectedItem has an item here.
            String sessionId = (String) sessionIds.get(spiSession.getSelectedItem().toString());
            String subjectId = (String) subjectIds.get(spiSubject.getSelectedItem().toString());
            String classExmId = (String) classExamIds.get(spiExamName.getSelectedItem().toString());
            String courseId = (String) courseIds.get(spiClass.getSelectedItem().toString());
            String mediumId = (String) mediumIds.get(spiMedium.getSelectedItem().toString());
            String sectionId = (String) sectionIds.get(spiSection.getSelectedItem().toString());
            String subExmId = (String) subExamIds.get(spiSubExam.getSelectedItem().toString());


            Intent intent = new Intent(this, FacultyMarkEntryStudentActivity.class);
            intent.putExtra("SESSIONID", sessionId);
            intent.putExtra("SUBJECTID", subjectId);
            intent.putExtra("CLASSEXAMID", classExmId);
            intent.putExtra("COURSEID", courseId);
            intent.putExtra("MEDIUMID", mediumId);
            intent.putExtra("SECTIONID", sectionId);
            intent.putExtra("CLASSSUBEXAM", subExmId);
            // Copies the extras this activity was started with, including the login response, so
            // the student screen receives them alongside the selected ids.
            intent.putExtras(intentExtras);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before ButterKnife.bind looks up the annotated views, and
        // the listeners are set only after binding.
        setContentView(R.layout.activity_faculty_mark_entry);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_mark_entry));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setSpinnerListeners();

        connectivityChecker = new DeviceInfo(this);
        markEntryPresenter = new MarkResponseHandler(this);
        otpPreferences = getSharedPreferences("OTP", 0);
        userInfoPreferences = getSharedPreferences("SP_USER_INFO", 0);

        // Without extras, or without a login response that carries user info, userInfo stays null
        // and no initial request is sent.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            InitialResponse initialResponse = (InitialResponse) intentExtras.get("BUNDLE_LOGIN_RESPONSE");

            if (initialResponse != null && initialResponse.getUserInfo() != null) {

                this.userInfo = initialResponse.getUserInfo();

                // When offline the initial request is skipped. onRetry has an empty body, so an
                // offline start leaves the spinners empty.
                if (connectivityChecker.isNetworkConnected()) {
                    markEntryPresenter.onPair(String.valueOf(userInfo.getSchoolId()), String.valueOf(userInfo.getRegId()));
                }
            }
        }


    }

    // Requests the dependent lists for the filter spinner that changed.
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Exam type and session changes send the same five-argument request. The third argument is
        // a fixed value passed as it stands.
        if (adapterView.getId() == R.id.spi_exam_type) {


            if (sessionIds != null && sessionIds.size() > 0 && examTypeIds != null && examTypeIds.size() > 0) {
                String sessionId = (String) sessionIds.get(spiSession.getSelectedItem().toString());
                String examType = (String) examTypeIds.get(spiExamType.getSelectedItem().toString());
                markEntryPresenter.onFiveStringsUpdated(String.valueOf(userInfo.getSchoolId()), String.valueOf(userInfo.getRegId()), "25024", sessionId, examType);
            }
        } else if (adapterView.getId() == R.id.spi_session) {

            if (sessionIds != null && sessionIds.size() > 0 && examTypeIds != null && examTypeIds.size() > 0) {
                String sessionId = (String) sessionIds.get(spiSession.getSelectedItem().toString());
                String examType = (String) examTypeIds.get(spiExamType.getSelectedItem().toString());

                // A session change sends the selected exam type.
                markEntryPresenter.onFiveStringsUpdated(String.valueOf(userInfo.getSchoolId()), String.valueOf(userInfo.getRegId()), "25024", sessionId, examType);
            }
        } else if (adapterView.getId() == R.id.spi_medium) {

            // A medium change needs session, exam type, class, section and medium ids, so it sends
            // nothing until section data has arrived as well.
            if (sessionIds != null && sessionIds.size() > 0 && examTypeIds != null && examTypeIds.size() > 0
                    && mediumIds != null && mediumIds.size() > 0 && courseIds != null && courseIds.size() > 0 && sectionIds != null && sectionIds.size() > 0) {

                String sessionId = (String) sessionIds.get(spiSession.getSelectedItem().toString());
                String examType = (String) examTypeIds.get(spiExamType.getSelectedItem().toString());
                String mediumId = (String) mediumIds.get(spiMedium.getSelectedItem().toString());
                String courseId = (String) courseIds.get(spiClass.getSelectedItem().toString());
                String sectionId = (String) sectionIds.get(spiSection.getSelectedItem().toString());

                markEntryPresenter.onSevenStrings(String.valueOf(userInfo.getSchoolId()), String.valueOf(userInfo.getRegId()), sessionId, examType, courseId, sectionId, mediumId);
            }


        } else if (adapterView.getId() == R.id.spi_exam) {
            // This request passes the school id but not the registration id, together with the
            // subject, session, class exam and class ids. Selections on the class, section,
            // subject and sub-exam spinners match no branch and send nothing.
            if (sessionIds != null && sessionIds.size() > 0 && subjectIds != null && subjectIds.size() > 0 && classExamIds != null && classExamIds.size() > 0 && courseIds != null && courseIds.size() > 0) {

                String sessionId = (String) sessionIds.get(spiSession.getSelectedItem().toString());
                String subjectId = (String) subjectIds.get(spiSubject.getSelectedItem().toString());
                String classExmId = (String) classExamIds.get(spiExamName.getSelectedItem().toString());
                String courseId = (String) courseIds.get(spiClass.getSelectedItem().toString());
                markEntryPresenter.onFiveStrings(String.valueOf(userInfo.getSchoolId()), subjectId, sessionId, classExmId, courseId);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this activity. True is returned for every item, so no menu item
        // falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void showMarkEntryD(MarkEntry markEntry) {
        // Section and class exam maps are replaced together, even on null input. Section values
        // come from getCourseSectionId, and class exam names feed spiExamName.
        sectionIds = new LinkedHashMap();
        classExamIds = new LinkedHashMap();
        if (markEntry != null) {
            if (markEntry.getCourseSections() != null && markEntry.getCourseSections().size() > 0) {
                for (CourseSection section : markEntry.getCourseSections()) {
                    sectionIds.put(section.getSectionName(), section.getCourseSectionId());
                }
            }
            if (markEntry.getClassExamList() != null && markEntry.getClassExamList().size() > 0) {
                for (ClassExam classExam : markEntry.getClassExamList()) {
                    classExamIds.put(classExam.getExamName(), classExam.getClassExamId());
                }
            }
        }
        ArrayAdapter<String> sectionAdapter = new ArrayAdapter<String>(this, R.layout.style_listview, new ArrayList<String>(sectionIds.keySet()));
        spiSection.setAdapter(sectionAdapter);

        ArrayAdapter<String> classExamAdapter = new ArrayAdapter<String>(this, R.layout.style_listview, new ArrayList<String>(classExamIds.keySet()));
        spiExamName.setAdapter(classExamAdapter);
    }
}
