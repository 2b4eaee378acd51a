/*
 * Lets the user pick a class and a division from the login response, list the student unique codes
 * for that division, and generate new codes. onStart rebuilds the class spinner. Choosing a class
 * fills the division spinner, and choosing a division asks a StudentRegistrationPresenter for that
 * division's codes, which this fragment displays in showStudentCodes. The floating button opens a
 * generation dialog for the current division. On confirmation, pendingCode is sent for
 * registration, and showRegistrationResult appends it to the list. classMap, divisionMap and
 * pendingCode are shared between these steps, so a division must be chosen before generating.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import app.adapter.StudentUniqueCodeAdapter;
import app.callback2.StudentRegistrationPresenter;
import app.util2.AppUtils;

import cb.BooleanCallback;

import ui.StudentCodePresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import contract.ServiceView;

import model.vo.FacultyClass;
import model.vo.InitialResponse;
import model.vo.Status;
import model.vo.StudentUniqueCode;
import model.vo.UniqueCodeStatus;
import model.vo.ProgressDialogFragment;

import viewImpl.activity.MyApplication;
import viewImpl.dialogFragment.StudentUniqueCodeGenerationDialogFragment;

public class StudentUniqueCodeGeneratorFragment extends Fragment implements View.OnClickListener,
        StudentCodePresenter, AdapterView.OnItemSelectedListener {

    @BindView(R.id.spi_class_name)
    Spinner spiClassName;
    @BindView(R.id.spi_div_name)
    Spinner spiDivName;

    /**
     * Not bound by ButterKnife; onCreateView looks it up by id, and it anchors every snackbar this
     * fragment shows.
     */
    RelativeLayout rootLayout;
    @BindView(R.id.rv_student_unique_code)
    RecyclerView rvStudentUniqueCode;

    @BindView(R.id.fab_add_unique_code_generation)
    FloatingActionButton fabAddUniqueCodeGeneration;

    private SharedPreferences userPrefs;

    private View rootView;

    private ProgressDialogFragment progressDialog;
    /**
     * Set on the first onCreateView. Later calls return the existing rootView without inflating,
     * binding or attaching listeners again, so spinner and list contents carry over.
     */
    private boolean viewCreated = false;

    /**
     * Attached to the list only when showRegistrationResult has to create the first adapter;
     * showStudentCodes uses its own new LinearLayoutManager.
     */
    private LinearLayoutManager layoutManager;

    private InitialResponse loginResponse;


    /**
     * Maps a class name to every FacultyClass entry with that name, in first-seen order, which is
     * also the order of the class spinner.
     */
    private LinkedHashMap<String, List<FacultyClass>> classMap;
    /**
     * Maps a division name to its entry for the selected class. It is rebuilt on each class
     * selection, and the division spinner shows its keys.
     */
    private LinkedHashMap<String, FacultyClass> divisionMap;

    /**
     * The code being generated. showGenerateDialog builds it, it is sent on confirmation, and
     * showRegistrationResult gives it an id and code text and appends it. Opening a new dialog
     * replaces it.
     */
    private StudentUniqueCode pendingCode;


    @Override
    public void showStatusError(UniqueCodeStatus uniqueCodeStatus, String message) {
        // Each failed operation gets its own fixed text; any other status shows nothing.
        switch (uniqueCodeStatus) {
            case SEND_UNIQUE_CODE:
                AppUtils.showSnackbar(this.rootLayout, getString(R.string.error_send_registration_code), Snackbar.LENGTH_SHORT);
                return;
            case DELETE_UNIQUE_CODE:
                AppUtils.showSnackbar(this.rootLayout, getString(R.string.error_delete_student_info), Snackbar.LENGTH_SHORT);
                return;
            case EDIT_STUDENT:
                AppUtils.showSnackbar(this.rootLayout, getString(R.string.error_update_student_info), Snackbar.LENGTH_SHORT);
                return;
            case STUDENT_NEW_UNIQUE_CODE:
                AppUtils.showSnackbar(this.rootLayout, getString(R.string.error_code_generate_fail), Snackbar.LENGTH_SHORT);
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.viewCreated) {
            return this.rootView;
        }
        this.viewCreated = true;
        this.rootView = layoutInflater.inflate(R.layout.fragment_student_unique_code_generation, null);
        ButterKnife.bind(this, this.rootView);
        this.rootLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_unique_code_generation);
        MyApplication.getInstance().trackScreenView("Student Unique-Code");
        // Mode 0 is Context.MODE_PRIVATE. This file supplies the school id and the modifying user
        // id used by the methods below.
        this.userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", 0);
        this.progressDialog = new ProgressDialogFragment();
        this.fabAddUniqueCodeGeneration.setOnClickListener(this);
        this.spiClassName.setOnItemSelectedListener(this);
        this.spiDivName.setOnItemSelectedListener(this);
        this.layoutManager = new LinearLayoutManager(getActivity());
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_student_registration));
        }
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so classMap and the class spinner's adapter are rebuilt each time
        // the fragment starts again.
        loadClasses();
    }

    public void showGenerateDialog() {
        // getSelectedItemPosition returns -1 when the class spinner has no selection, for example
        // when no classes were loaded. In that case only a snackbar is shown.
        if (this.spiClassName.getSelectedItemPosition() >= 0) {
            StudentUniqueCodeGenerationDialogFragment studentUniqueCodeGenerationDialogFragment = new StudentUniqueCodeGenerationDialogFragment();
            this.pendingCode = new StudentUniqueCode();
            // Both ids default to 0 when their preference keys are missing.
            this.pendingCode.setModifiedById(this.userPrefs.getInt("SP_UA_ID", 0));
            this.pendingCode.setSchoolId(this.userPrefs.getInt("SP_SCHOOL_ID", 0));
            // The class and division ids come from the entry named by the division spinner's
            // current item, so that spinner must already have a selection.
            FacultyClass facultyClass = (FacultyClass) this.divisionMap.get(this.spiDivName.getSelectedItem().toString());
            this.pendingCode.setClassId(facultyClass.getClassId());
            this.pendingCode.setDivId(facultyClass.getDivId());
            // An id of 0 marks a code not yet created. The real id is filled in by
            // showRegistrationResult.
            this.pendingCode.setUniqueCodeId(0);
            // This show overload of the dialog takes the code and a BooleanCallback. Only a true
            // result starts registration, using a fresh presenter bound to this fragment.
            studentUniqueCodeGenerationDialogFragment.show(getFragmentManager(), this.pendingCode, new BooleanCallback() {
                @Override
                public void onResult(boolean confirmed) {
                    if (confirmed) {
                        new StudentRegistrationPresenter(StudentUniqueCodeGeneratorFragment.this).registerStudent(UniqueCodeStatus.STUDENT_NEW_UNIQUE_CODE, StudentUniqueCodeGeneratorFragment.this.pendingCode);
                    }
                }
            });
            return;
        }
        AppUtils.showSnackbar(this.rootLayout, getString(R.string.no_class_found), Snackbar.LENGTH_SHORT);
    }

    public void showMessage(String message) {
        if (message != null) {
            AppUtils.showSnackbar(this.rootLayout, message, Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void showLoading() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.progressDialog != null) {
            this.progressDialog.show(getFragmentManager(), "unique");
        }
    }

    @Override
    public void showFailure() {
        AppUtils.showSnackbar(this.rootLayout, getString(R.string.unable_to_obtain_student_list_try_again_later), Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showStudentCodes(List list) {
        // A first element with class id 0 counts as no students, the same as a null or empty list.
        // In that case, an existing list is cleared in place instead of replaced, and a snackbar
        // explains why.
        if (list == null || list.isEmpty() || ((StudentUniqueCode) list.get(0)).getClassId() == 0) {
            if (this.rvStudentUniqueCode.getAdapter() != null) {
                StudentUniqueCodeAdapter studentUniqueCodeAdapter = (StudentUniqueCodeAdapter) this.rvStudentUniqueCode.getAdapter();
                studentUniqueCodeAdapter.getCodes().clear();
                studentUniqueCodeAdapter.notifyDataSetChanged();
            }
            AppUtils.showSnackbar(this.rootLayout, getString(R.string.no_student_found_in_selected_class), Snackbar.LENGTH_SHORT);
            return;
        }
        // loginResponse is set by loadClasses, which must have run before any division can be
        // selected, and its medium goes to every adapter. Each non-empty result gets a new adapter
        // and layout manager.
        StudentUniqueCodeAdapter studentUniqueCodeAdapter2 = new StudentUniqueCodeAdapter(getActivity(), this, list, this.loginResponse.getMedium());
        this.rvStudentUniqueCode.setAdapter(studentUniqueCodeAdapter2);
        this.rvStudentUniqueCode.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
    }

    @Override
    public void showRegistrationResult(UniqueCodeStatus uniqueCodeStatus, Status status) {
        // A null status is ignored entirely: no snackbar and no list change.
        if (status != null) {
            this.rvStudentUniqueCode.setVisibility(View.VISIBLE);
            StudentUniqueCodeAdapter studentUniqueCodeAdapter = (StudentUniqueCodeAdapter) this.rvStudentUniqueCode.getAdapter();
            switch (uniqueCodeStatus) {
                case STUDENT_NEW_UNIQUE_CODE:
                    AppUtils.showSnackbar(this.rootLayout, getString(R.string.message_code_generate_success), Snackbar.LENGTH_SHORT);
                    // pendingCode is the object built in showGenerateDialog. Its placeholder id 0
                    // is replaced by the id from status, and the status data becomes its code
                    // text.
                    this.pendingCode.setUniqueCodeId(status.getId());
                    this.pendingCode.setStudentUniqueCode(status.getData());
                    this.rvStudentUniqueCode.setVisibility(View.VISIBLE);
                    // For the first code on an empty screen, an adapter with an empty list is
                    // created and the shared layoutManager is attached before appending.
                    if (studentUniqueCodeAdapter == null) {
                        studentUniqueCodeAdapter = new StudentUniqueCodeAdapter(getActivity(), this, new ArrayList(), loginResponse.getMedium());
                        this.layoutManager.findLastVisibleItemPosition();
                        rvStudentUniqueCode.setLayoutManager(layoutManager);
                        rvStudentUniqueCode.setAdapter(studentUniqueCodeAdapter);
                    }
                    List codes = studentUniqueCodeAdapter.getCodes();
                    if (codes == null) {
                        codes = new ArrayList();
                    }
                    // The code is appended to the adapter's own list, so the notifyDataSetChanged
                    // after the switch shows it without a new adapter.
                    codes.add(this.pendingCode);
                    System.out.println(studentUniqueCodeAdapter.getCodes());
                    break;
                case EDIT_STUDENT:
                    AppUtils.showSnackbar(this.rootLayout, getString(R.string.message_info_update_success), Snackbar.LENGTH_SHORT);
                    break;
                case DELETE_UNIQUE_CODE:
                    // Removes the first code whose id matches the status id. Breaking right after
                    // remove stops the for-each from advancing over the changed list, which could
                    // throw ConcurrentModificationException.
                    for (StudentUniqueCode code : (List<StudentUniqueCode>) studentUniqueCodeAdapter.getCodes()) {
                        if (code.getUniqueCodeId() == status.getId()) {
                            studentUniqueCodeAdapter.getCodes().remove(code);
                            break;
                        }
                    }
                    AppUtils.showSnackbar(this.rootLayout, getString(R.string.message_student_delete_success), Snackbar.LENGTH_SHORT);
                    break;
                case SEND_UNIQUE_CODE:
                    AppUtils.showSnackbar(this.rootLayout, getString(R.string.message_registration_code_send_success), Snackbar.LENGTH_SHORT);
                    break;
            }
            // One redraw covers every branch, including edits and sends where this method did not
            // change the list contents.
            this.rvStudentUniqueCode.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab_add_unique_code_generation) {
            showGenerateDialog();
        }
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // Both spinners share this listener and are told apart by view id. A class selection
        // rebuilds the divisions, and a division selection loads that division's students.
        switch (adapterView.getId()) {
            case R.id.spi_class_name:
                populateDivisions();
                return;
            case R.id.spi_div_name:
                loadStudents();
                return;
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }

    public void loadClasses() {
        // Re-read from the arguments on every call. A missing response leaves everything
        // unchanged, while a missing class list only shows a snackbar and keeps the old spinner
        // contents.
        this.loginResponse = (InitialResponse) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (this.loginResponse != null) {
            if (this.loginResponse.getFacultyClassList() == null) {
                AppUtils.showSnackbar(this.rootLayout, getString(R.string.no_class_found), Snackbar.LENGTH_SHORT);
                return;
            }
            this.classMap = new LinkedHashMap<>();
            // Groups entries by class name. For example, entries (X, div A), (X, div B) and (Y,
            // div A) give keys X and Y, holding two entries and one entry.
            for (FacultyClass facultyClass : this.loginResponse.getFacultyClassList()) {
                if (this.classMap.containsKey(facultyClass.getSepClassName())) {
                    ((List) this.classMap.get(facultyClass.getSepClassName())).add(facultyClass);
                } else {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(facultyClass);
                    this.classMap.put(facultyClass.getSepClassName(), arrayList);
                }
            }
            // The spinner shows class names in map order, and the same strings are the keys that
            // populateDivisions looks up.
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity().getApplicationContext(), R.layout.style_listview, new ArrayList(this.classMap.keySet()));
            this.spiClassName.setAdapter(arrayAdapter);
        }
    }

    private void populateDivisions() {
        // The selected text is always a classMap key, because the spinner items come from that key
        // set.
        List<FacultyClass> list = classMap.get(this.spiClassName.getSelectedItem().toString());
        this.divisionMap = new LinkedHashMap<>();
        // Two entries with the same division name produce a single spinner item, which holds the
        // later entry at the earlier position.
        for (FacultyClass fc : list) {
            this.divisionMap.put(fc.getDivName(), fc);
        }
        this.spiDivName.setAdapter(new ArrayAdapter(getActivity().getApplicationContext(), R.layout.style_listview, new ArrayList(this.divisionMap.keySet())));
    }

    @Override
    public void hideLoading() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }


    private void loadStudents() {
        // Skips the request when the division spinner has no selection, which is position -1.
        if (this.spiDivName.getSelectedItemPosition() > -1) {
            FacultyClass fc = (FacultyClass) this.divisionMap.get(this.spiDivName.getSelectedItem().toString());
            ServiceView registrationPresenter = new StudentRegistrationPresenter(this);
            Log.e("CLASS " + fc.getClassId(), "Division " + fc.getDivId());
            // The school id comes from user preferences and is 0 if missing; the class and
            // division ids come from the selected division entry.
            registrationPresenter.loadClasses(this.userPrefs.getInt("SP_SCHOOL_ID", 0), fc.getClassId(), fc.getDivId());
        }
    }

}
