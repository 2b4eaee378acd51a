/*
 * Lets a user pick a class and division, loads that division's students, narrows them by name,
 * roll number and gender, and opens MessageSendActivity with the ones selected. Choosing a class
 * rebuilds the division spinner from data in the launching intent. Choosing a division requests
 * the student list when the network is up, and the result arrives in showList, which backs a new
 * adapter. Selection is stored on the student objects themselves, so it survives filtering. The
 * select-all checkbox, selectAllToggled and the static selectedCount are kept in step by showFlag
 * and the checkbox handler.
 */
package viewImpl.activity;

import com.google.android.material.snackbar.Snackbar;
import app.callbacks.FlagListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.adapter.StudentMessageAdapter2;

import app.callback.AttemptCountListener;

import app.api.StudentListResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.util2.AppUtils;

import model.vo.DeviceInfo;
import model.vo.FacultySubject;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.StudentUniqueCode;

/**
 * Acts as its own listener for both spinners, the send button, the search field, the select-all
 * checkbox and the gender radio group, and as the FlagListener the student adapter and the list
 * request report back to.
 */
public class BroadcastActivity extends androidx.appcompat.app.AppCompatActivity
        implements AdapterView.OnItemSelectedListener, FlagListener, View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.spi_class_name)
    Spinner spiClassName;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.spi_div_name)
    Spinner spiDivName;
    @BindView(R.id.cl_broadcast_message)
    ConstraintLayout clBroadcastMessage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.ck_select_all)
    CheckBox ck_student_count;
    @BindView(R.id.rl_all_student)
    RelativeLayout rlAllStudent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_division)
    TextView tvDivision;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemmale;
    @BindView(R.id.rb_trans_gender)
    RadioButton rbTransgender;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    private DeviceInfo networkChecker;
    private SharedPreferences prefs;
    /**
     * Class name mapped to the list of FacultySubject entries for that class, in first-seen order;
     * stays null if the launch data had no faculty class list.
     */
    private LinkedHashMap classSubjectMap;
    /**
     * Division name mapped to its FacultySubject for the class currently chosen; rebuilt on every
     * class selection.
     */
    private LinkedHashMap divisionSubjectMap;
    private StudentMessageAdapter2 studentAdapter;
    private ProgressDialogFragment dialogFragment;
    private TranslationHelper uiHelper;
    /**
     * Comes from the REQUESTING_SCREEN extra and defaults to 0; values 1 and 3 hide the select-all
     * row and change the title, and it is also handed to the adapter.
     */
    private int requestingScreen;
    /**
     * The full unfiltered list from the last successful load; filters build new lists of the same
     * objects from it, and it is null until a load succeeds or after an empty one.
     */
    private List studentList;
    /**
     * True when the checkbox is being unchecked because a single row changed, not by the user, so
     * the checkbox handler must not clear every selection.
     */
    public boolean selectAllToggled = false;
    /**
     * Static, so every instance of this activity shares one count; initClassList resets it to 0.
     */
    public static int selectedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast);
        // Views must be bound before anything below touches them, or the annotated fields are
        // still null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        uiHelper = new TranslationHelper(this, null);
        prefs = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);
        requestingScreen = getIntent().getIntExtra("REQUESTING_SCREEN", 0);
        String screenTitle = getString(R.string.label_broadcast);
        // Screens 1 and 3 hide the select-all row; any other value keeps it and the broadcast
        // title.
        if (requestingScreen == 1) {
            rlAllStudent.setVisibility(View.GONE);
            screenTitle = getString(R.string.label_send_message);
        }
        if (requestingScreen == 3) {
            rlAllStudent.setVisibility(View.GONE);
            screenTitle = getString(R.string.label_search_student);
        }
        if (getSupportActionBar() != null) {
            uiHelper.translateToolbarTitle(screenTitle, getSupportActionBar());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        dialogFragment = new ProgressDialogFragment();
        networkChecker = new DeviceInfo(this);
        rvStudentList.setLayoutManager(new LinearLayoutManager(this));
        spiClassName.setOnItemSelectedListener(this);
        spiDivName.setOnItemSelectedListener(this);
        btnSend.setOnClickListener(this);
        etName.addTextChangedListener(this);
        ck_student_count.setOnCheckedChangeListener(this);
        rgGender.setOnCheckedChangeListener(this);
        setupLabels();
        // Runs last because setting the class spinner adapter can start the class, division and
        // student loading chain, which needs the listeners and helpers set above.
        initClassList();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setupLabels() {
        uiHelper.translateText(getString(R.string.title_class), tvClassName);
        uiHelper.translateText(getString(R.string.title_division), tvDivision);
        uiHelper.translateText(getString(R.string.title_send), btnSend);
        uiHelper.translateText("Male", rbMale);
        uiHelper.translateText("Female", rbFemmale);
        uiHelper.translateText("Trans Gender", rbTransgender);
        uiHelper.translateText("All", rbAll);
        uiHelper.translateEditHint(getString(R.string.label_type_student), etName);
    }

    private void loadDivisions() {
        // Looks up the chosen class name in classSubjectMap; the cast assumes each value is a list
        // of FacultySubject, as initClassList builds it.
        List divisions = (List) classSubjectMap.get(spiClassName.getSelectedItem().toString());
        divisionSubjectMap = new LinkedHashMap<>();
        for (Iterator<FacultySubject> it = divisions.iterator(); it.hasNext(); ) {
            FacultySubject divisionSubject = it.next();
            // If two entries share a division name, the later one replaces the earlier value but
            // the key keeps its first position.
            divisionSubjectMap.put(divisionSubject.getDivName(), divisionSubject);
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.style_listview,
                new ArrayList<>(divisionSubjectMap.keySet()));
        // A new adapter here leads to a division selection, which in turn triggers loadStudents.
        spiDivName.setAdapter(arrayAdapter);
    }

    /**
     * Rebuilds the visible list from studentList using the search text and whichever gender button
     * is checked; the current selection flags are kept.
     */
    private void filterStudents(String studentFilter) {
        if (studentList != null) {
            List<StudentUniqueCode> studentFilterList = new ArrayList<>();
            // If no gender button is checked, no case matches and the adapter gets an empty list.
            switch (rgGender.getCheckedRadioButtonId()) {
                case R.id.rb_all:
                    for (StudentUniqueCode student : (List<StudentUniqueCode>) studentList) {
                        // First and last names are joined with no space, so for "Asha" and "Rao"
                        // the text searched is "asharao": "harao" matches, but "asha rao" does
                        // not.
                        String studentName = student.getStudentFirstName() + student.getStudentLastName();
                        String rollNo = student.getRollNo();
                        // Matching is case-insensitive and succeeds on either the joined name or
                        // the roll number.
                        if (studentName.toLowerCase().contains(studentFilter.toLowerCase()) || rollNo.toLowerCase().contains(studentFilter.toLowerCase())) {
                            studentFilterList.add(student);
                        }
                    }
                    break;
                case R.id.rb_male:
                    for (StudentUniqueCode student : (List<StudentUniqueCode>) studentList) {
                        String studentName = student.getStudentFirstName() + student.getStudentLastName();
                        String rollNo = student.getRollNo();
                        if (student.getGender().equals("MALE") && (studentName.toLowerCase().contains(studentFilter.toLowerCase()) || rollNo.toLowerCase().contains(studentFilter.toLowerCase()))) {
                            studentFilterList.add(student);
                        }
                    }
                    break;
                case R.id.rb_female:
                    for (StudentUniqueCode student : (List<StudentUniqueCode>) studentList) {
                        String studentName = student.getStudentFirstName() + student.getStudentLastName();
                        String rollNo = student.getRollNo();
                        if (student.getGender().equals("FEMALE") && (studentName.toLowerCase().contains(studentFilter.toLowerCase()) || rollNo.toLowerCase().contains(studentFilter.toLowerCase()))) {
                            studentFilterList.add(student);
                        }
                    }
                    break;
                case R.id.rb_trans_gender:
                    for (StudentUniqueCode student : (List<StudentUniqueCode>) studentList) {
                        String studentName = student.getStudentFirstName() + student.getStudentLastName();
                        String rollNo = student.getRollNo();
                        if (student.getGender().equals("TRANSGENDER") && (studentName.toLowerCase().contains(studentFilter.toLowerCase()) || rollNo.toLowerCase().contains(studentFilter.toLowerCase()))) {
                            studentFilterList.add(student);
                        }
                    }
                    break;
            }
            studentAdapter.setStudents(studentFilterList);
        }
    }

    /**
     * Applies a gender choice together with the current trimmed search text; unchecking select-all
     * first clears every row's selection through the checkbox handler.
     */
    private void filterByGender(String gender) {
        if (studentList != null) {
            // selectAllToggled is normally false at this point, so the resulting checkbox callback
            // clears every selection and resets the count to 0.
            ck_student_count.setChecked(false);
            String studentFilter = etName.getText().toString().trim();
            List<StudentUniqueCode> studentFilterList = new ArrayList<>();
            switch (gender) {
                case "ALL":
                    // "ALL" ignores the search text and shows the whole loaded list.
                    studentFilterList.addAll(studentList);
                    break;
                case "MALE":
                    for (StudentUniqueCode student : (List<StudentUniqueCode>) studentList) {
                        String studentName = student.getStudentFirstName() + student.getStudentLastName();
                        String rollNo = student.getRollNo();
                        if (student.getGender().equals("MALE") && (studentName.toLowerCase().contains(studentFilter.toLowerCase()) || rollNo.toLowerCase().contains(studentFilter.toLowerCase()))) {
                            studentFilterList.add(student);
                        }
                    }
                    break;
                case "FEMALE":
                    for (StudentUniqueCode student : (List<StudentUniqueCode>) studentList) {
                        String studentName = student.getStudentFirstName() + student.getStudentLastName();
                        String rollNo = student.getRollNo();
                        if (student.getGender().equals("FEMALE") && (studentName.toLowerCase().contains(studentFilter.toLowerCase()) || rollNo.toLowerCase().contains(studentFilter.toLowerCase()))) {
                            studentFilterList.add(student);
                        }
                    }
                    break;
                case "TRANSGENDER":
                    for (StudentUniqueCode student : (List<StudentUniqueCode>) studentList) {
                        String studentName = student.getStudentFirstName() + student.getStudentLastName();
                        String rollNo = student.getRollNo();
                        if (student.getGender().equals("TRANSGENDER") && (studentName.toLowerCase().contains(studentFilter.toLowerCase()) || rollNo.toLowerCase().contains(studentFilter.toLowerCase()))) {
                            studentFilterList.add(student);
                        }
                    }
                    break;
            }
            studentAdapter.setStudents(studentFilterList);
        }
    }

    private void loadStudents() {
        // -1 is the spinner's value for no selection, so nothing is requested while the division
        // spinner is empty.
        if (spiDivName.getSelectedItemPosition() > -1) {
            // The class and division ids are stored as strings and must parse as integers, or
            // parseInt throws below.
            FacultySubject facultySubject = (FacultySubject) divisionSubjectMap.get(spiDivName.getSelectedItem().toString());
            // The handler is given this activity, which implements the listener methods it reports
            // through.
            AttemptCountListener studListener = new StudentListResponseHandler(this);
            Log.e("CLASS " + facultySubject.getClassId(), "Division " + facultySubject.getDivId());
            // The school id comes from the SP_USER_INFO preferences and falls back to 0 when it is
            // missing.
            studListener.onCounts(prefs.getInt("SP_SCHOOL_ID", 0),
                    Integer.parseInt(facultySubject.getClassId()), Integer.parseInt(facultySubject.getDivId()));
        }
    }

	/**
	 * Resets selection state and fills the class spinner from the InitialResponse passed in the
	 * launching intent.
	 */
	public void initClassList() {
        selectedCount = 0;
        // When no student list has loaded yet, as on the call from onCreate, the loop throws and
        // the catch lets the reset of the count and label continue.
        try {
            for (StudentUniqueCode student : (List<StudentUniqueCode>) studentList) {
                student.setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The checkbox label is built as the send-to-all text, the count and the lowercase student
        // word, for example "<send_to_all> 0 <student>"; every place that updates the count
        // repeats this format.
        String studentCount = getApplicationContext().getResources().getString(R.string.send_to_all) + " " + 0 + " " + getApplicationContext().getResources().getString(R.string.student).toLowerCase();
        ck_student_count.setText(studentCount);
        Intent intent = getIntent();
        InitialResponse initialResponse = (InitialResponse) intent.getSerializableExtra("BUNDLE_LOGIN_RESPONSE");
        if (initialResponse != null) {
            // Without a faculty class list, only a snackbar is shown and classSubjectMap stays
            // null.
            if (initialResponse.getFacultyClassList() == null) {
                AppUtils.showSnackbar(clBroadcastMessage, getString(R.string.no_class_found), Snackbar.LENGTH_SHORT);
            } else {
                // Subjects grouped by class name, in their original order
                classSubjectMap = new LinkedHashMap<>();
                if (initialResponse.getFacultySubjectList() != null) {
                    for (FacultySubject subject : initialResponse.getFacultySubjectList()) {
                        if (classSubjectMap.containsKey(subject.getClassName())) {
                            List subjects = (List) classSubjectMap.get(subject.getClassName());

                            subjects.add(subject);
                        } else {
                            List subjects = new ArrayList();
                            subjects.add(subject);
                            classSubjectMap.put(subject.getClassName(), subjects);
                        }
                    }
                } else {
                    // With a class list but no subject list, the spinner below still gets an
                    // adapter, but it is empty.
                    Toast.makeText(getApplicationContext(), getString(R.string.error_class_not_found), Toast.LENGTH_LONG).show();
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.style_listview,
                        new ArrayList<>(classSubjectMap.keySet()));
                spiClassName.setAdapter(arrayAdapter);
            }
        }
    }

    /**
     * Receives a loaded student list; unchecking select-all first clears any selection on the list
     * currently shown.
     */
    @Override
    public void showList(List list) {
        ck_student_count.setChecked(false);
        // Only the first element is checked for a first name; an empty list, a null list or one
        // whose first entry lacks a name is treated as no students.
        if (list != null && list.size() > 0 && ((StudentUniqueCode) list.get(0)).getStudentFirstName() != null) {
            studentList = list;
            rvStudentList.setVisibility(View.VISIBLE);
            // Each successful load creates a new adapter over the same list object kept in
            // studentList.
            studentAdapter = new StudentMessageAdapter2(this, studentList,
                    getIntent().getStringExtra("UserInfo"), requestingScreen, this);
            rvStudentList.setAdapter(studentAdapter);
        } else {
            rvStudentList.setVisibility(View.GONE);
            // Clearing studentList makes the search, gender filter and send paths act as if
            // nothing were loaded.
            studentList = null;
            AppUtils.showAlertDialog(this, "", getString(R.string.no_student_found),
                    true, (dialog)-> dialog.dismiss());
        }
    }

    @Override
    public void showLoading() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Each step has its own try so that a failure dismissing the dialog does not stop it from
     * being shown again.
     */
    @Override
    public void onDismiss() {
        try {
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (dialogFragment != null) {
                dialogFragment.show(getSupportFragmentManager(), this.getClass().getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spi_class_name:
                loadDivisions();
                break;
            case R.id.spi_div_name:
                // Class changes need no network because divisions come from local data; only
                // division changes fetch students.
                if (networkChecker.isNetworkConnected()) {
                    loadStudents();
                } else {
                    AppUtils.showSnackbar(clBroadcastMessage, getString(R.string.error_no_internet), Snackbar.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Counting first lets a missing list or an empty selection end in the same snackbar,
        // because a null list throws inside the try and leaves the count at 0.
        if (v.getId() == R.id.btn_send) {
            int count = 0;
            try {
                for (StudentUniqueCode student : (List<StudentUniqueCode>) studentList) {
                    if (student.isSelected())
                        count++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (count == 0) {
                AppUtils.showSnackbar(clBroadcastMessage, getString(R.string.select_student), Snackbar.LENGTH_SHORT);
            } else {
                ArrayList<StudentUniqueCode> studentUniqueCode = new ArrayList<>();
                // Walks the full studentList, not the filtered view, so rows hidden by the current
                // filter but still selected are sent too.
                for (StudentUniqueCode student : (List<StudentUniqueCode>) studentList) {
                    if (student.isSelected()) {
                        studentUniqueCode.add(student);
                    }
                }
                Intent intent = new Intent(this, MessageSendActivity.class);
                // Students travel to the next screen as a Gson JSON string under STUDENT_LIST,
                // alongside a summary line under MESSAGE_TO.
                intent.putExtra("STUDENT_LIST", new Gson().toJson(studentUniqueCode));
                intent.putExtra("MESSAGE_TO", "Broadcast message to " + studentUniqueCode.size() + " Students");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Ignores input until a non-empty list has loaded; clearing the text restores the full
        // list even if a gender button is checked.
        if (studentList != null && studentList.size() > 0 && s != null) {
            if (!s.toString().isEmpty()) {
                filterStudents(s.toString());
            } else {
                studentAdapter.setStudents(studentList);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Handles the select-all checkbox and works only on the students the adapter currently shows,
     * so checking it while filtered selects only the visible rows.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (studentAdapter != null && studentAdapter.students != null && studentAdapter.students.size() > 0) {
            if (isChecked) {
                for (StudentUniqueCode student : (List<StudentUniqueCode>) studentAdapter.students) {
                    student.setSelected(true);
                }
                studentAdapter.notifyDataSetChanged();
                // Sets the count to the visible total, for example 12, and the label follows it.
                selectedCount = studentAdapter.students.size();
                String studentCount = getString(R.string.send_to_all) + " " + studentAdapter.students.size() + " " + getString(R.string.student).toLowerCase();
                ck_student_count.setText(studentCount);
            } else {
                // An uncheck with selectAllToggled false comes from the user or from
                // filterByGender and showList, and clears every visible row.
                if (!selectAllToggled) {
                    for (StudentUniqueCode student : (List<StudentUniqueCode>) studentAdapter.students) {
                        student.setSelected(false);
                    }
                    selectedCount = 0;
                    String studentCount = getString(R.string.send_to_all) + " " + 0 + " " + getString(R.string.student).toLowerCase();
                    ck_student_count.setText(studentCount);
                    studentAdapter.notifyDataSetChanged();
                } else {
                    // Unchecked because of a single item: clear all only if every student is still selected
                    int studentCount = 0;
                    for (StudentUniqueCode student : (List<StudentUniqueCode>) studentAdapter.students) {
                        if (student.isSelected()) {
                            studentCount++;
                        }
                    }
                    // With 5 rows and only 4 still selected, nothing changes; all 5 are cleared
                    // only if every row is still selected.
                    if (studentCount == studentAdapter.students.size()) {
                        for (StudentUniqueCode student : (List<StudentUniqueCode>) studentAdapter.students) {
                            student.setSelected(false);
                        }
                        selectedCount = 0;
                        String sCount = getString(R.string.send_to_all) + " " + 0 + " " + getString(R.string.student).toLowerCase();
                        ck_student_count.setText(sCount);
                        studentAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // This message is also shown when the checkbox changes before any list exists, such as
            // through showList clearing it on a failed load.
            Toast.makeText(this, "No student found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called as single rows are ticked or unticked; flag is the new state and count is the total
     * the caller passes. The running count is kept within 0 to count.
     */
    @Override
    public void showFlag(boolean flag, int count) {
        try {
            if (flag) {
                if (selectedCount < count) {
                    selectedCount = selectedCount + 1;
                }
                // With count 3 and selectedCount going from 2 to 3, the checkbox is checked; the
                // handler then selects all visible rows and sets selectedCount to their number.
                if (selectedCount == count) {
                    selectAllToggled = false;
                    ck_student_count.setChecked(true);
                } else {
                    // When only some rows are selected, setting the flag first tells the checkbox
                    // handler the uncheck came from a row, so the other selections stay.
                    selectAllToggled = true;
                    ck_student_count.setChecked(false);
                }
            } else {
                if (selectedCount != 0) {
                    selectedCount = selectedCount - 1;
                }
                // A row was unticked, so the checkbox goes off; because the flag is set, the
                // handler clears everything only if all rows are still selected.
                selectAllToggled = true;
                ck_student_count.setChecked(false);
            }
            String studentCount = getApplicationContext().getResources().getString(R.string.send_to_all) + " " + selectedCount + " " + getApplicationContext().getResources().getString(R.string.student).toLowerCase();
            // The label is rewritten after the checkbox calls, so it shows this method's count
            // even if the handler wrote its own text.
            ck_student_count.setText(studentCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String filterBy = null;
        // Turns the checked button id into the gender key that filterByGender switches on; an
        // unknown id leaves it null and nothing is filtered.
        int rd = checkedId;
        if (rd == R.id.rb_male) {
            filterBy = "MALE";
        } else if (rd == R.id.rb_female) {
            filterBy = "FEMALE";
        } else if (rd == R.id.rb_trans_gender) {
            filterBy = "TRANSGENDER";
        } else if (rd == R.id.rb_all) {
            filterBy = "ALL";
        }
        if (filterBy != null) {
            filterByGender(filterBy);
        }
    }
}
