/*
 * Lets the user choose a session, then a subject in a medium, then a class exam, and opens the
 * student mark entry screen for that choice. onCreate starts the session load, and each result
 * arrives in a show method that builds that level's adapter. Choosing an item clears the lower
 * levels and asks markEntryPresenter for the next one. A level's ids are written to shared
 * preferences only when the next level returns a non-empty list. The restore methods use those
 * saved ids to reselect the item and start the next load automatically, and the listeners, restore
 * methods and onClick share the selected ids held in fields.
 */
package viewImpl.activity;

import app.callbacks.MarkEntryListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExamSubjectAdapter;
import app.adapter.SessionSelectAdapter;
import app.adapter.SubjectMarkAdapter;
import app.api.MarkResponseHandler;
import app.util2.SpacingItemDecoration;

import listeners.ExamSubjectClickListener;
import listeners.OnSessionSelectedListener;
import listeners.OnSubjectSelectedListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.DeviceInfo;
import model.vo.ExamInfo2;
import model.vo.InitialResponse;
import model.vo.MarkEntry;
import model.vo.MarkEntrySession;
import model.vo.PasswordVerify;
import model.vo.Status;
import model.vo.SubjectMedium;
import model.vo.UserInfo;


public class SelectDataForMArkEntryActivity extends AppCompatActivity implements MarkEntryListener, View.OnClickListener
{
    @BindView(R.id.rv_session)
    RecyclerView rvSession;
    @BindView(R.id.rv_medium_subject)
    RecyclerView rvMediumSubject;
    @BindView(R.id.rv_sub_exam)
    RecyclerView rvSubExam;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_no_sub_found_msg)
    TextView tvNoSubFoundMsg;
    @BindView(R.id.tv_no_exam_found)
    TextView tvNoExamMsg;
    @BindView(R.id.lbl_subject)
    TextView tvLblSubject;
    @BindView(R.id.lbl_sub_exam)
    TextView tvLblSubExam;
    @BindView(R.id.subject_progress)
    ProgressBar pbSubject;
    @BindView(R.id.session_progress)
    ProgressBar pbSession;
    @BindView(R.id.sub_exam_progress)
    ProgressBar pbSubExam;
    @BindView(R.id.btn_show_student)
    Button btnShowStudent;

    /**
     * The restore methods set these to the list positions of the restored session, subject and
     * class exam. Being static, the values are shared by all instances and outlive this one.
     */
    public static int selectedSessionIndex,selectedSubExamIndex,selectedClassExamIndex;
    /**
     * All three preference names hold the same string, so sessionPrefs, subExamPrefs and
     * classExamPrefs read and write one store; only the distinct keys below keep their entries
     * apart.
     */
    private static String sessionPrefsName="SP_SELECT_SESSION_DATA";
    private static String subExamPrefsName = "SP_SELECT_SESSION_DATA";
    private static String classExamPrefsName="SP_SELECT_SESSION_DATA";

    private static String sessionIdKey="SP_SESSION_ID";
    private static String examTypeIdKey="SP_CBSE_EXAM_TYPE_ID";
    private static String courseIdKey="SP_COURSE_ID";
    private static String sectionIdKey="SP_SECTION_ID";
    private static String subjectIdKey="SP_SUBJECT_ID";
    private static String mediumIdKey="SP_MEDIUM_ID";
    private static String classExamIdKey="SP_CLASS_EXAM_ID  ";
    private static String classSubExamIdKey="SP_CLASS_EXAM_SUB_ID";

    private SubjectMarkAdapter subjectAdapter;
    private ExamSubjectAdapter subExamAdapter;
    private SessionSelectAdapter sessionAdapter;

    private SharedPreferences sessionPrefs;
    private SharedPreferences subExamPrefs;
    private SharedPreferences classExamPrefs;

    private SharedPreferences.Editor sessionEditor;
    private SharedPreferences.Editor subExamEditor;
    private SharedPreferences.Editor classExamEditor;

    private UserInfo userInfo;

    private DeviceInfo connectivityChecker;

    /**
     * Created in onCreate with this activity passed in. onPair is called to load sessions,
     * onSixStrings to load a session's subjects, and onFiveStrings to load a subject's class
     * exams.
     */
    private app.callback.MarkEntryListener markEntryPresenter;

    /**
     * Current choice at each level, set either by a restore method or by a list click; onClick
     * forwards these ids to the next screen.
     */
    private String selectedSessionId,selectedExamTypeId,selectedCourseId,selectedSubjectId,selectedSectionId,selectedMediumId;

    /**
     * Kept so onClick can pass every extra this activity was started with, including the login
     * response, on to the next activity.
     */
    private Bundle intentExtras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_data_for_mark_entry);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if(getSupportActionBar()!=null){
            getSupportActionBar().setTitle(getString(R.string.title_mark_entry));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        connectivityChecker = new DeviceInfo(this);
        markEntryPresenter=new MarkResponseHandler(this);
        rvMediumSubject.addItemDecoration(new SpacingItemDecoration(5));
        rvSession.addItemDecoration(new SpacingItemDecoration(5));
        rvSubExam.addItemDecoration(new SpacingItemDecoration(5));
        sessionPrefs=getSharedPreferences(sessionPrefsName,MODE_PRIVATE);
        subExamPrefs=getSharedPreferences(subExamPrefsName,MODE_PRIVATE);
        classExamPrefs=getSharedPreferences(classExamPrefsName,MODE_PRIVATE);
        intentExtras = getIntent().getExtras();
        // Sessions load only when the extras carry an InitialResponse with user info and the
        // network is up; otherwise no request is made and userInfo stays null.
        if (intentExtras!=null){
            InitialResponse response = (InitialResponse) intentExtras.get("BUNDLE_LOGIN_RESPONSE");
            if (response!=null && response.getUserInfo() != null) {
                userInfo = response.getUserInfo();
                if (connectivityChecker.isNetworkConnected()) {
                    // The session spinner shows, and the student button stays hidden until a class
                    // exam has been chosen.
                    pbSession.setVisibility(View.VISIBLE);
                    btnShowStudent.setVisibility(View.GONE);
                    markEntryPresenter.onPair(String.valueOf(userInfo.getSchoolId()),String.valueOf(userInfo.getRegId()));
                }
            }
        }
        btnShowStudent.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item: the home button finishes the activity, and any other item
        // is consumed without action.
        if (item.getItemId()==android.R.id.home) finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws each list when the activity comes back to the front; each adapter stays null
        // until its level's data has arrived.
        if (subjectAdapter!=null) subjectAdapter.notifyDataSetChanged();
        if (subExamAdapter!=null) subExamAdapter.notifyDataSetChanged();
        if (sessionAdapter!=null) sessionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMarkEntry(MarkEntry markEntry) {

        // Hidden before the checks, so the spinner disappears whether or not subjects came back;
        // markEntry itself must not be null.
        pbSubject.setVisibility(View.GONE);
        if (markEntry.getMarkEntrySubjects()!=null && markEntry.getMarkEntrySubjects().size()>0){
            List<SubjectMedium> subjectList = markEntry.getMarkEntrySubjects();
            // May start a class exam request for the saved subject before this list's adapter is
            // even set.
            subjectList=restoreSavedSubExam(subjectList);
            tvNoSubFoundMsg.setVisibility(View.GONE);
            tvLblSubject.setVisibility(View.VISIBLE);
            // Any class exams shown belong to the previous subject list, so they are removed.
            rvSubExam.setAdapter(null);

            // The session choice is saved only once it has produced a non-empty subject list, so a
            // session with no subjects is not remembered.
            sessionEditor=sessionPrefs.edit();
            sessionEditor.putString(sessionIdKey,selectedSessionId);
            sessionEditor.putString(examTypeIdKey,selectedExamTypeId);
            sessionEditor.putString(courseIdKey,selectedCourseId);
            sessionEditor.putString(sectionIdKey,selectedSectionId);
            sessionEditor.apply();

            subjectAdapter=new SubjectMarkAdapter(subjectList, this,new OnSubjectSelectedListener() {
                @Override
                public void onSubjectSelected(SubjectMedium medium) {
                    // Every click clears the class exams. Only a subject left enabled by the click
                    // loads new ones, so deselecting leaves the list empty.
                    rvSubExam.setAdapter(null);
                    if (medium.isEnabled()){
                        selectedSubjectId=medium.getSubjectId();
                        selectedMediumId=medium.getMediumId();
                        if (connectivityChecker.isNetworkConnected()) {
                            pbSubExam.setVisibility(View.VISIBLE);
                            markEntryPresenter.onFiveStrings(String.valueOf(userInfo.getSchoolId()), selectedSubjectId, selectedSessionId, selectedExamTypeId, selectedCourseId);
                        }
                    }
                }
            });

            rvMediumSubject.setAdapter(subjectAdapter);

        }else{
            // On a null or empty list the old subjects are removed and the saved preferences are
            // left unchanged.
            rvMediumSubject.setAdapter(null);
            tvNoSubFoundMsg.setVisibility(View.VISIBLE);
        }
    }

    // Re-selects the subject saved in preferences and loads its sub exams.
    private List restoreSavedSubExam(List<SubjectMedium> subjectList) {

        // Every item is checked, so duplicates of the saved pair would each start a request, and
        // the last one sets the index. For example, with saved subject S1 and medium M2, an item
        // S1/M1 is skipped and S1/M2 is enabled.
        for(int i=0;i<subjectList.size();i++){

            SubjectMedium subject = subjectList.get(i);

            // A subject is restored only if both subject id and medium id match the saved pair.
            // Each match starts its own sub-exam load, using the currently selected session ids.
            if (subject.getSubjectId().equals(subExamPrefs.getString(subjectIdKey,"")) &&
                    subject.getMediumId().equals(subExamPrefs.getString(mediumIdKey,""))){

                subject.setEnabled(true);
                // Despite its name, this records the subject's position in subjectList.
                selectedSubExamIndex=i;
                selectedSubjectId=subject.getSubjectId();
                selectedMediumId=subject.getMediumId();
                if (connectivityChecker.isNetworkConnected()) {
                    pbSubExam.setVisibility(View.VISIBLE);
                    markEntryPresenter.onFiveStrings(String.valueOf(userInfo.getSchoolId()), subject.getSubjectId(), selectedSessionId, selectedExamTypeId, selectedCourseId);
                }
            }
        }
        // Items are changed in place, so the returned list is the same one passed in.
        return subjectList;
    }

    /**
     * This screen takes no action here or in the other empty callbacks below.
     */
    @Override
    public void showMarkEntryB(MarkEntry markEntry) {

    }

    @Override
    public void showPasswordVerify(PasswordVerify verifyResponse) {

    }

    // Re-selects the class exam saved in preferences.
    private List restoreSavedClassExam(List<ExamInfo2> classExamList) {

        // A class exam is restored only when both its class exam id and class sub exam id equal
        // the saved pair. A match is enabled and the student button shown, since a full choice
        // then already exists.
        for (int i=0;i<classExamList.size();i++){
            ExamInfo2 examInfo2 = classExamList.get(i);
            if (examInfo2.getClassExamId().equals(classExamPrefs.getString(classExamIdKey,"")) &&
                    examInfo2.getClassSubExamId().equals(classExamPrefs.getString(classSubExamIdKey,""))){
                selectedClassExamIndex=i;
                examInfo2.setEnabled(true);
                btnShowStudent.setVisibility(View.VISIBLE);
            }
        }

        return classExamList;
    }

    @Override
    public void showListA(List list) {
        // Hidden first, so the spinner stops even for an empty result.
        pbSubExam.setVisibility(View.GONE);
        // Stays null when the list is empty, so the else branch clears the class exam list.
        ExamSubjectAdapter adapter=null;
        if (list !=null && list.size()> 0){
            list=restoreSavedClassExam(list);
            tvNoExamMsg.setVisibility(View.GONE);
            tvLblSubExam.setVisibility(View.VISIBLE);
            // Subject and medium are saved only once they yield class exams.
            subExamEditor=subExamPrefs.edit();
            subExamEditor.putString(subjectIdKey,selectedSubjectId);
            subExamEditor.putString(mediumIdKey,selectedMediumId);
            subExamEditor.apply();
            adapter=new ExamSubjectAdapter(list,this,new ExamSubjectClickListener() {
                @Override
                public void onExamSelected(ExamInfo2 examObj) {
                    // Only an enabled exam writes its id pair to preferences and shows the student
                    // button; onClick later reads these ids back from preferences rather than from
                    // a field.
                    if(examObj.isEnabled()) {
                        btnShowStudent.setVisibility(View.GONE);
                        classExamEditor=classExamPrefs.edit();
                        classExamEditor.putString(classExamIdKey,examObj.getClassExamId());
                        classExamEditor.putString(classSubExamIdKey,examObj.getClassSubExamId());
                        classExamEditor.apply();
                        btnShowStudent.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Kept so onResume can redraw it.
            subExamAdapter=adapter;
            rvSubExam.setAdapter(adapter);
        }else{
            rvSubExam.setAdapter(adapter);
            tvNoExamMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showListB(List list) {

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
    public void showMarkEntryC(MarkEntry markEntry) {

        // On a null or empty session list the spinner still hides, but no adapter is set and no
        // message is shown.
        pbSession.setVisibility(View.GONE);
        if (markEntry.getSessionList()!=null && markEntry.getSessionList().size()>0){
            List<MarkEntrySession> sessionList = markEntry.getSessionList();
            sessionList=restoreSavedSession(sessionList);
            sessionAdapter=new SessionSelectAdapter(sessionList,this,new OnSessionSelectedListener() {
                @Override
                public void onSessionSelected(MarkEntrySession session) {

                    // A new session choice invalidates every lower level, so subjects, class
                    // exams, their messages and the student button are all cleared first.
                    tvLblSubExam.setVisibility(View.GONE);
                    tvNoExamMsg.setVisibility(View.GONE);
                    tvNoSubFoundMsg.setVisibility(View.GONE);
                    rvMediumSubject.setAdapter(null);
                    rvSubExam.setAdapter(null);
                    btnShowStudent.setVisibility(View.GONE);

                    // Only a session that is selected after the click loads its subjects, and its
                    // four ids become the current choice.
                    if (session.isSelect()){

                        pbSubject.setVisibility(View.VISIBLE);
                        selectedSessionId=session.getSessionId();
                        selectedExamTypeId=session.getExamTypeId();
                        selectedCourseId=session.getCourseId();
                        selectedSectionId=session.getSectionId();

                        if (connectivityChecker.isNetworkConnected())
                            markEntryPresenter.onSixStrings(String.valueOf(userInfo.getSchoolId()),String.valueOf(userInfo.getRegId()), selectedSessionId, selectedExamTypeId, selectedCourseId, selectedSectionId);
                    }
                }
            });
            rvSession.setAdapter(sessionAdapter);
        }
    }

    // Re-selects the session saved in preferences and loads its subjects.
    private List restoreSavedSession(List sessionList) {
        // A session is reselected only when course, exam type, section and session id all match
        // the saved values. Each match sets the current ids and starts a subject load.
        for(int i=0;i<sessionList.size();i++){

            // The list is raw, so each item is cast; an element that is not a MarkEntrySession
            // would throw ClassCastException.
            MarkEntrySession session = (MarkEntrySession) sessionList.get(i);

            if (session.getCourseId().equals(sessionPrefs.getString(courseIdKey,"")) &&
                    session.getExamTypeId().equals(sessionPrefs.getString(examTypeIdKey,"")) &&
                    session.getSectionId().equals(sessionPrefs.getString(sectionIdKey,"")) &&
                    session.getSessionId().equals(sessionPrefs.getString(sessionIdKey,""))){

                selectedSessionIndex=i;
                session.setSelect(true);

                selectedSessionId=session.getSessionId();
                selectedExamTypeId=session.getExamTypeId();
                selectedCourseId=session.getCourseId();
                selectedSectionId=session.getSectionId();
                pbSubject.setVisibility(View.VISIBLE);
                if (connectivityChecker.isNetworkConnected())
                    markEntryPresenter.onSixStrings(String.valueOf(userInfo.getSchoolId()),String.valueOf(userInfo.getRegId()), session.getSessionId(), session.getExamTypeId(), session.getCourseId(), session.getSectionId());
            }
        }
        return sessionList;
    }

    @Override
    public void showFailure(Status status) {
        // The status is not inspected, so every loading indicator is hidden, whichever request
        // failed.
        pbSubject.setVisibility(View.GONE);
        pbSession.setVisibility(View.GONE);
        pbSubExam.setVisibility(View.GONE);

    }

    @Override
    public void showMarkEntryD(MarkEntry markEntryMarkEntry) {

    }

    @Override
    public void onClick(View v) {
        // Session, subject, course, medium and section come from the fields. Both class exam ids
        // are read from preferences, where an exam click or an earlier visit stored them.
        if (v.getId()==R.id.btn_show_student){
            Intent intent=new Intent(this, FacultyMarkEntryStudentActivity.class);
            intent.putExtra("SESSIONID",selectedSessionId);
            intent.putExtra("SUBJECTID",selectedSubjectId);
            intent.putExtra("CLASSEXAMID",classExamPrefs.getString(classExamIdKey,""));
            intent.putExtra("COURSEID",selectedCourseId);
            intent.putExtra("MEDIUMID",selectedMediumId);
            intent.putExtra("SECTIONID",selectedSectionId);
            intent.putExtra("CLASSSUBEXAM",classExamPrefs.getString(classSubExamIdKey,""));
            // Adds the original extras, such as the login response, to the ones set above.
            intent.putExtras(intentExtras);
            startActivity(intent);
        }
    }

}
