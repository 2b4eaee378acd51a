/*
 * Shows the exam records of one class, subject and exam so faculty can enter marks, then sends
 * them as a plain save or as a lock. onCreate reads the login data from the intent and creates the
 * presenter. It then loads the list in the order of the checked radio button, and loadStudents
 * passes the ids from the intent extras to the presenter. showListB receives the records, fills
 * the RecyclerView and hides both action buttons once any record is locked. onMarkSubmit and
 * onLockMark read the marks back from the same list and check them. After a status reply in
 * showStatusA, the list reloads in the current order.
 */
package viewImpl.activity;

import app.callbacks.MarkEntryListener;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;

import app.adapter.MarkEntryAdapter;
import app.api.MarkResponseHandler;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

import model.vo.DeviceInfo;
import model.vo.ExamResultDetail;
import model.vo.InitialResponse;
import model.vo.MarkEntry;
import model.vo.MarksUpdate;
import model.vo.PasswordVerify;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.StudentListRequest;
import model.vo.UserInfo;

public class FacultyMarkEntryStudentActivity extends AppCompatActivity implements MarkEntryListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.btn_submit) Button btnSubmit;
    @BindView(R.id.btn_lock) Button btnLock;
    @BindView(R.id.rb_fname) RadioButton fName;
    @BindView(R.id.rb_lname) RadioButton lNAme;
    @BindView(R.id.rb_roll_no) RadioButton rollNo;
    @BindView(R.id.tv_tot_mark) TextView tvTotalMark;
    @BindView(R.id.radioGroup) RadioGroup radioGroup;
    @BindView(R.id.rv_student) RecyclerView rvStudent;

    private UserInfo userInfo;
    private ProgressDialogFragment progressDialog;
    private InitialResponse loginResponse;
    private Bundle intentExtras;
    private DeviceInfo networkHelper;
    private MarkEntryAdapter studentAdapter;
    /**
     * Created in onCreate as a MarkResponseHandler bound to this activity; every load and save
     * request goes through it.
     */
    private app.callback.MarkEntryListener presenter;
    /**
     * Raw list of ExamResultDetail set by showListB; the adapter is built over this same
     * reference, and onLockMark and onMarkSubmit read the marks from it.
     */
    private List students;
    /**
     * Becomes true when any loaded record is locked; nothing in this class sets it back to false,
     * so later loads also keep both buttons hidden.
     */
    private boolean marksSubmitted = false;

    @Override
    public void showMarkEntry(MarkEntry data) {
    }

    @Override
    public void showPasswordVerify(PasswordVerify data) {
    }

    @Override
    public void showListA(List data) {
    }

    /**
     * Takes the loaded records: a non-empty list fills the adapter and the header, an empty or
     * null list hides the buttons and shows a "No student found" alert.
     */
    @Override
    public void showListB(List list) {
        students = list;
        if (list != null && list.size() > 0) {
            // One locked record is enough to treat the whole list as already submitted.
            for (ExamResultDetail record : (List<ExamResultDetail>) list){
                 if(record.isLocked()){
                     marksSubmitted = true;
                 }
            }
            // The maximum comes from the first record only, e.g. 30 records with a maximum of 100
            // give "Total Student : 30 Maximum Mark -100".
            tvTotalMark.setText("Total Student : " + list.size() + " Maximum Mark -" + ((ExamResultDetail) list.get(0)).getMaxMarks());
            btnLock.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            studentAdapter = new MarkEntryAdapter(students, this);
            rvStudent.setLayoutManager(new LinearLayoutManager(this));
            rvStudent.setAdapter(studentAdapter);
        }else{
            btnLock.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            AppUtils.showAlertDialog(this, "", "No student found", true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        // Runs after both branches and decides the final visibility, so a locked list hides the
        // buttons that the branch above just showed.
        if(marksSubmitted){
            btnSubmit.setVisibility(View.GONE);
            btnLock.setVisibility(View.GONE);
        }else if (list != null && list.size() > 0){
            btnSubmit.setVisibility(View.VISIBLE);
            btnLock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStatusA(Status status) {
        // When the alert is dismissed, the list reloads with the currently checked sort order, so
        // the screen shows the state after the save or lock.
        AppUtils.showAlertDialog(this, "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                onSortChanged(selectedId);
                dialog.dismiss();
            }
        });
    }

    /**
     * Maps a radio button id to the sort key sent to the server; any other id, such as -1 when
     * nothing is checked, loads nothing.
     */
    void onSortChanged(int checkId){
        String searchType = "";
        if (checkId == R.id.rb_fname) {
            searchType = "fname";
            loadStudents(searchType);
        } else if (checkId == R.id.rb_lname) {
            searchType = "lname";
            loadStudents(searchType);
        } else if (checkId == R.id.rb_roll_no) {
            searchType = "rollno";
            loadStudents(searchType);
        }
    }

    /**
     * Does nothing when the intent has no extras or the device is offline; userInfo must already
     * be set by onCreate, since its ids are read here.
     */
    void loadStudents(String type){
        if(getIntent().getExtras()!=null) {
            String sessionId = getIntent().getExtras().getString("SESSIONID");
            String subjectId = getIntent().getExtras().getString("SUBJECTID");
            String classExamId = getIntent().getExtras().getString("CLASSEXAMID");
            String courseId = getIntent().getExtras().getString("COURSEID");
            String mediumId = getIntent().getExtras().getString("MEDIUMID");
            String sectionId = getIntent().getExtras().getString("SECTIONID");
            String classSubExamId = getIntent().getExtras().getString("CLASSSUBEXAM");
            if (networkHelper.isNetworkConnected()) {
                // Argument order is school id, user id, course, session, class exam, class
                // sub-exam, subject, section, medium, then the sort type.
                presenter.onTenStrings(String.valueOf(userInfo.getSchoolId()), String.valueOf(userInfo.getRegId()), courseId,
                        sessionId, classExamId, classSubExamId, subjectId, sectionId, mediumId, type);
            }
        }
    }

    @Override
    public void showStatusB(Status status) {
    }

    @Override
    public void hideLoading() {
        if(progressDialog!=null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismisses the progress dialog and shows it again; an exception from dismiss is only printed,
     * so the dialog is still shown.
     */
    @Override
    public void onRetry() {
        try {
            if(progressDialog!=null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(progressDialog!=null) {
            progressDialog.show(getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void showMarkEntryB(MarkEntry data) {
    }

    /**
     * Only shows the message; unlike showStatusA, it does not reload the list.
     */
    @Override
    public void showFailure(Status status) {
        AppUtils.showAlertDialog(FacultyMarkEntryStudentActivity.this, "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showMarkEntryC(MarkEntry data) {

    }

    /**
     * Order matters: the views are bound, and the presenter, networkHelper and userInfo are set,
     * before the first loadStudents call uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_mark_entry_student);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_mark_entry));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        progressDialog = new ProgressDialogFragment();
        networkHelper = new DeviceInfo(this);
        presenter = new MarkResponseHandler(this);
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            loginResponse = (InitialResponse) intentExtras.get("BUNDLE_LOGIN_RESPONSE");
            if (loginResponse != null && loginResponse.getUserInfo() != null) {
                userInfo = loginResponse.getUserInfo();
            }
        }
        String searchType = "";
        // The first load uses the button checked in the layout, and the change listener is
        // attached only after it, so this load is not repeated.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId == R.id.rb_fname) {
            searchType = "fname";
            loadStudents(searchType);
        } else if (selectedId == R.id.rb_lname) {
            searchType = "lname";
            loadStudents(searchType);
        } else if (selectedId == R.id.rb_roll_no) {
            searchType = "rollno";
            loadStudents(searchType);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                onSortChanged(checkId);
            }
        });
    }


    /**
     * Lock requires a mark for every student: the first empty mark shows an alert and nothing is
     * sent. An out-of-range mark calls studentAdapter.notifyDataSetChanged() and returns without sending. A
     * non-numeric mark throws NumberFormatException from parseDouble.
     */
    public void onLockMark(View view) {

        StudentListRequest listRequest = new StudentListRequest();
        List<MarksUpdate> markList = new ArrayList<>();
        // Cleared only by the empty-mark branch, which also stops the loop, so a missing mark
        // means no request is sent.
        boolean allValid = true;
        // Needs userInfo from the login extras; its school and registration ids identify who sends
        // the lock.
        listRequest.setCollegeId(String.valueOf(userInfo.getSchoolId()));
        listRequest.setUserId(String.valueOf(userInfo.getRegId()));
        if (students != null && students.size() > 0) {
            for (ExamResultDetail record : (List<ExamResultDetail>) students) {
                MarksUpdate markAdd = new MarksUpdate();
                if((record.getMarksObtained()).isEmpty()){
                    AppUtils.showAlertDialog(this, "", "Please enter the mark of "+
                            record.getFullName(), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    allValid = false;
                    break;
                }else {
                    // a mark is accepted when it is within the maximum or one of the codes 901-904
                    if ((Double.parseDouble(record.getMarksObtained()) <= record.getMaxMarks())
                            || (String.valueOf(record.getMarksObtained()).length() <= 5
                            && (Double.parseDouble(record.getMarksObtained()) == 901.0
                            || Double.parseDouble(record.getMarksObtained()) == 902.0
                            || Double.parseDouble(record.getMarksObtained()) == 903.0
                            || Double.parseDouble(record.getMarksObtained()) == 904.0))) {
                        // Example with a maximum of 50: "45" passes, "60" fails and stops the
                        // lock, and "901" passes because it has at most 5 characters and equals
                        // 901.0.
                        markAdd.setMarksObtained(record.getMarksObtained());
                        markAdd.setResultDetailId(record.getResultDetailId());
                        markList.add(markAdd);
                    } else {
                        // Redraws the rows and returns without building or sending the request; no
                        // message is shown here.
                        studentAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
        listRequest.setStudentList(markList);
        // Logs the whole request as JSON under the tag JSONRESPO.
        Log.v("JSONRESPO",new Gson().toJson(listRequest));
        if (allValid) {
            presenter.onRecordSaved(listRequest);
        }
    }

    /**
     * Sends the marks without locking them: unlike onLockMark, a null or empty mark is allowed and
     * sent as -1. Any other mark must pass the same rule of at most the maximum or one of the
     * codes 901-904.
     */
    public void onMarkSubmit(View view) {
       StudentListRequest listRequest = new StudentListRequest();
        List<MarksUpdate> markList = new ArrayList<>();
        listRequest.setCollegeId(String.valueOf(userInfo.getSchoolId()));
        listRequest.setUserId(String.valueOf(userInfo.getRegId()));
        if (students != null && students.size() > 0) {
            for (ExamResultDetail record : (List<ExamResultDetail>) students) {
                MarksUpdate markAdd = new MarksUpdate();
                // Only a mark that is null or exactly "" takes the -1 branch; any other text goes
                // to parseDouble and the range check.
                if (record.getMarksObtained() != null && !record.getMarksObtained().equals("")) {
                    if ((Double.parseDouble(record.getMarksObtained()) <= record.getMaxMarks())
                            || (String.valueOf(record.getMarksObtained()).length() <= 5
                            && (Double.parseDouble(record.getMarksObtained()) == 901.0
                            || Double.parseDouble(record.getMarksObtained()) == 902.0
                            || Double.parseDouble(record.getMarksObtained()) == 903.0
                            || Double.parseDouble(record.getMarksObtained()) == 904.0))) {
                        markAdd.setMarksObtained(record.getMarksObtained());
                        markAdd.setResultDetailId(record.getResultDetailId());
                        markList.add(markAdd);
                    } else {
                        // One out-of-range mark stops the whole submit, and nothing is sent for
                        // any student.
                        studentAdapter.notifyDataSetChanged();
                        return;
                    }
                } else {
                    // an empty mark is sent as -1
                    markAdd.setMarksObtained("-1");
                    markAdd.setResultDetailId(record.getResultDetailId());
                    markList.add(markAdd);
                }
            }
        }
        listRequest.setStudentList(markList);
        Log.v("JSONRESPO",new Gson().toJson(listRequest));
        // Sent every time the loop finishes, even with an empty list when no students are loaded.
        presenter.onRecordLoaded(listRequest);
    }

    /**
     * The toolbar up arrow closes the screen; every item returns true, so no menu item is passed
     * on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void showMarkEntryD(MarkEntry data) {
    }
}
