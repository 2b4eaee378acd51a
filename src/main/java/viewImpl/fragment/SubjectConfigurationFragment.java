/*
 * Drives a setup screen where a school's subjects are chosen per class and new subjects can be
 * added. onCreateView asks a SubjectConfigPresenter for the school's grades and fills the class
 * spinner, and each selection lists that class's subjects with one checkbox each through
 * SubjectMasterAdapter. The submit button gathers the checked subjects and, after a yes in a
 * confirm dialog, passes them to configureSubjects; the floating button opens a dialog whose
 * single new subject goes through the same call. The presenter answers through the
 * ClassDivisionView methods, and showMessage stores the configuration status and reloads the
 * classes.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cb.BooleanCallback;
import dialog.DialogCallback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import ui.ClassDivisionView;

import app.adapter.SubjectMasterAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import contract.SubjectDataSource;

import app.util2.AppUtils;

import model.vo.Medium;
import model.vo.MediumList;
import model.vo.ProgressDialogFragment;
import model.vo.StaffAllotment;
import model.vo.SubjectDetail;

import app.callback2.SubjectConfigPresenter;

import entity.ClassInfo2;
import entity.Division;
import entity.ReportEntity;

import app.parser.SubjectRepository;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;
import viewImpl.dialogFragment.ConfirmDialogFragment;

/**
 * Serves both as the view the presenters report to and as the click listener of the bulk submit
 * button.
 */
public class SubjectConfigurationFragment extends Fragment implements ClassDivisionView, View.OnClickListener {
    private View rootView;
    @BindView(R.id.tv_lbl_step)
    TextView tvSteps;
    @BindView(R.id.tv_lbl_step_desc)
    TextView tvStepsDesc;

    private ProgressDialogFragment loadingDialog;

    /**
     * Maps each checkbox to its subject and is filled through the adapter built in
     * loadSubjectsForClass. It is null while no class with subjects is shown, and a fresh map
     * replaces it on every such load.
     */
    private Map subjectCheckBoxMap;

    @BindView(R.id.btn_submit_subject)
    Button btnSubmitSubject;
    @BindView(R.id.spi_class)
    Spinner spinnerClass;
    /**
     * Class name to class id as a string, in the order the grades came back. The spinner shows its
     * keys, and a selected position is mapped back through the same key order. Rebuilt on every
     * refreshDivisions.
     */
    private LinkedHashMap classNameMap;
    private TranslationHelper textStyler;
    /**
     * Opens the same SP_USER_INFO file as userInfoPrefs; saveSubject and onClick read the school
     * id and SP_UA_ID from it.
     */
    private SharedPreferences sharedPrefs;

    @BindView(R.id.rv_subject_master)
    RecyclerView rvSubjectMaster;
    @BindView(R.id.rl_subject_master)
    RelativeLayout rlSubjectMaster;
    private SharedPreferences userInfoPrefs;
    /**
     * The same object as this, kept so that anonymous listeners can hand the fragment to
     * presenters and adapters.
     */
    private SubjectConfigurationFragment thisFragment;
    /**
     * The add-subject dialog opened last. It is a field so that showMessage can close it when the
     * presenter reports a result.
     */
    Dialog addSubjectDialog;
    /**
     * Medium name to medium id, filled by loadMediumIds. It is created once per view, and the
     * dialog's submit reads an id from it only when it has entries.
     */
    private LinkedHashMap mediumIdMap;
    /**
     * Class name to class id as a string, read off the school's divisions each time the add
     * dialog opens.
     */
    private LinkedHashMap classIdMap;
    private LinkedHashMap subjectTypeMap;
    /**
     * Replaced by refreshDivisions and by loadSubjectTypeMap, so it always holds whichever presenter was
     * created last.
     */
    private SubjectDataSource subjectDataSource;
    /**
     * The presenter behind the latest configureSubjects call. onClick creates it before the
     * confirm dialog opens, so the callback uses that instance.
     */
    private SubjectDataSource subjectSaver;


    public SubjectConfigurationFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_subject_master, container, false);
        thisFragment = this;

        // Must run before the buttons and labels below are touched, since the bound fields stay
        // null until then.
        ButterKnife.bind(this, rootView);
        textStyler = new TranslationHelper(getActivity(), null);
        sharedPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);

        // A null transformation method drops the button's default all-caps transform, so the label
        // shows as written.
        btnSubmitSubject.setTransformationMethod(null);
        btnSubmitSubject.setOnClickListener(this);
        // Created here so that showLoading and hideLoading always have an instance to work with.
        loadingDialog = new ProgressDialogFragment();

        mediumIdMap = new LinkedHashMap();
        subjectTypeMap = new LinkedHashMap();
        userInfoPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);

        MyApplication.getInstance().trackScreenView("Subject Configuration");
        // Must follow the userInfoPrefs assignment, because refreshDivisions reads the school id from it.
        refreshDivisions();

        // Needs rootView, which is assigned above, to find the floating button.
        setupAddSubjectButton();

        textStyler.translateText(getString(R.string.title_step_3_of_5), tvSteps);
        textStyler.translateText(getString(R.string.title_select_subject), tvStepsDesc);

        return rootView;
    }

    /**
     * Creates a new presenter in subjectDataSource and asks it for the grades of the stored
     * school, passing 0 as the second argument. The school id defaults to 0 when the preference is
     * missing. The spinner's selection listener then loads subjects through this same presenter.
     */
    @Override
    public void refreshDivisions() {
        int schoolId = userInfoPrefs.getInt("SP_SCHOOL_ID", 0);
        subjectDataSource = new SubjectConfigPresenter(thisFragment);
        List classInfo = subjectDataSource.getGrades(schoolId, 0);

        setupClassSpinner(classInfo);
    }

    /**
     * Called with the presenter's result after a save. Closes the add dialog if one was opened,
     * shows the message in an alert whose button just closes it, records whether everything is
     * configured, then reloads the classes so the list reflects the save.
     */
    @Override
    public void showMessage(String message, StaffAllotment configStatus) {
        if (addSubjectDialog != null)
            addSubjectDialog.dismiss();
        AppUtils.showAlertDialog(getActivity(), "", message, false, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
        SharedPreferences credentialPrefs =
                getActivity().getSharedPreferences("SP_CREDENTIALS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = credentialPrefs.edit();
        // configStatus and its getConfigStatus() must be non-null here. The flag goes into
        // SP_CREDENTIALS, a different file from the user-info preferences.
        editor.putBoolean("CONFIGURE_STATUS", configStatus.getConfigStatus().isAllConfigured());
        // apply writes in the background, so refreshDivisions does not wait for the write.
        editor.apply();
        refreshDivisions();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Dismisses any loading dialog first, so repeated calls do not stack copies. An exception from
     * that dismiss is printed and ignored so that the show still runs.
     */
    @Override
    public void showLoading() {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadingDialog != null)
            loadingDialog.show(getFragmentManager(), "subject");
    }

    @Override
    public void showError(String errorMessage) {
        // Unlike showMessage, this leaves the add dialog open and does not reload, so the user can
        // correct the input.
        AppUtils.showAlertDialog(getActivity(), "", errorMessage, true, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A null list leaves the map empty, so the spinner gets an empty adapter. If two grades share
     * a name, the later id wins and the name appears only once.
     */
    private void setupClassSpinner(List classInfo) {
        classNameMap = new LinkedHashMap();
        if (classInfo != null) {
            for (Iterator it = classInfo.iterator(); it.hasNext(); ) {
                ClassInfo2 eachClass = (ClassInfo2) it.next();
                classNameMap.put(eachClass.getClassName(), String.valueOf(eachClass.getClassId()));
            }
        }

        if (classNameMap != null) {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, new ArrayList(classNameMap.keySet()));
            spinnerClass.setAdapter(arrayAdapter);
        }
        spinnerClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The key set is copied in insertion order, which matches the adapter's list
                // because both come from the same LinkedHashMap; for example, with keys [I, II],
                // position 1 maps to II.
                String item = (String) new ArrayList(classNameMap.keySet()).get(position);
                String classId = (String) classNameMap.get(item);
                if (classId != null) {
                    loadSubjectsForClass(classId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Asks the current subjectDataSource for the class's subjects. When there is at least one, the
     * adapter gets the very map instance the field holds, so entries it adds are seen by onClick,
     * and the list is reset with a fresh layout manager. When there are none, the map and the list
     * are cleared, so the submit button finds nothing checked.
     */
    private void loadSubjectsForClass(String classId) {
        int schoolId = userInfoPrefs.getInt("SP_SCHOOL_ID", 0);
        List subjectDetails = subjectDataSource.getSubjectsByClass(schoolId, classId);
        if (subjectDetails.size() > 0) {
            Map<CheckBox, SubjectDetail> tmpSubjectCheckBoxMap = new LinkedHashMap<CheckBox, SubjectDetail>();
            subjectCheckBoxMap = tmpSubjectCheckBoxMap;
            SubjectMasterAdapter adapter = new SubjectMasterAdapter(thisFragment, subjectDetails, tmpSubjectCheckBoxMap);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
            rvSubjectMaster.setLayoutManager(linearLayoutManager);
            rvSubjectMaster.setAdapter(adapter);
        } else {
            subjectCheckBoxMap = null;
            rvSubjectMaster.setAdapter(null);
        }
    }

    /**
     * Each tap on the floating button builds a fresh add-subject dialog. Its spinners are filled
     * from the current medium, the classes of the school's divisions and the subject types.
     */
    public void setupAddSubjectButton() {
        final FloatingActionButton addSubjectButton = rootView.findViewById(R.id.fab_add_subject);
        addSubjectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSubjectDialog = new Dialog(getActivity());
                addSubjectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                addSubjectDialog.setContentView(R.layout.dialog_add_subject);
                // Not cancelable: the dialog closes only through Cancel, or through
                // showMessage after a save.
                addSubjectDialog.setCancelable(false);

                final EditText subjectName = addSubjectDialog.findViewById(R.id.et_subject_name);
                final EditText subjectCode = addSubjectDialog.findViewById(R.id.et_subject_code);
                final Spinner mediumSpinner = addSubjectDialog.findViewById(R.id.spi_medium);
                final Spinner classSpinner = addSubjectDialog.findViewById(R.id.spi_class);
                final Spinner subjectTypeSpinner = addSubjectDialog.findViewById(R.id.spi_subject_type);
                final CheckBox isCompulsory = addSubjectDialog.findViewById(R.id.cb_iscompulsory);

                // The medium spinner is hidden when there is no selected medium, or when its
                // isMedium is false. In the second case loadMediumIds adds nothing.
                final Medium selectedMedium = ConfigurationActivity.getSelectedMedium();
                if (selectedMedium != null) {
                    if (!selectedMedium.isMedium)
                        mediumSpinner.setVisibility(View.GONE);
                    loadMediumIds();
                } else {
                    mediumSpinner.setVisibility(View.GONE);
                }

                int schoolId = userInfoPrefs.getInt("SP_SCHOOL_ID", 0);
                // Divisions come from loadSubjects on a local presenter, not from
                // subjectDataSource.
                SubjectConfigPresenter presenter = new SubjectConfigPresenter(thisFragment);
                List divisions = presenter.loadSubjects(schoolId);
                classIdMap = new LinkedHashMap();

                Division division;
                // The put sits in the update clause, which runs after the body has assigned
                // division, so each class is added once, however many divisions it has.
                for (Iterator iterator = divisions.iterator(); iterator.hasNext(); classIdMap.put(division.getClassName(), String.valueOf(division.getClassId())))
                    division = (Division) iterator.next();

                ArrayAdapter mediumadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList(mediumIdMap.keySet()));
                mediumadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mediumSpinner.setAdapter(mediumadapter);

                ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList(classIdMap.keySet()));
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                classSpinner.setAdapter(arrayAdapter);

                // loadSubjectTypeMap also replaces subjectDataSource with a new presenter.
                final LinkedHashMap examTypeMap = loadSubjectTypeMap();
                if (examTypeMap != null) {
                    ArrayAdapter examTypeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, new ArrayList(examTypeMap.keySet()));
                    examTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    subjectTypeSpinner.setAdapter(examTypeAdapter);
                }

                final TextView errorMessage = addSubjectDialog.findViewById(R.id.tv_error);
                final Button submitButton = addSubjectDialog.findViewById(R.id.btn_submit);
                Button cancelButton = addSubjectDialog.findViewById(R.id.btn_cancel);

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addSubjectDialog.dismiss();
                    }
                });

                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Defaults: medium 0 when no mediums are loaded, and type "0" when no type
                        // is looked up. For example, with mediumIdMap {English: "2"} and English
                        // selected, the String "2" is parsed to mediumId 2.
                        int mediumId = 0, classId = 0; String type = "0";
                        if (mediumIdMap != null && mediumIdMap.size() > 0)
                            mediumId = Integer.parseInt((String) mediumIdMap.get(mediumSpinner.getSelectedItem().toString()));
                        // The class spinner is empty when the school has no divisions, so
                        // submitting stops with an error.
                        if (classSpinner.getSelectedItem() == null) {
                            errorMessage.setText(R.string.error_no_class_found);
                            return;
                        }
                        if (classIdMap != null)
                            classId = Integer.parseInt((String) classIdMap.get(classSpinner.getSelectedItem().toString()));
                        // The type is looked up only when AppUtils.getExamTypes() is non-null and
                        // a type is selected; otherwise "0" is sent.
                        if (AppUtils.getExamTypes() != null && subjectTypeSpinner.getSelectedItem() != null)
                            type = (String) examTypeMap.get(subjectTypeSpinner.getSelectedItem().toString());

                        // The dialog stays open here. Validation errors go into errorMessage, and
                        // showMessage closes the dialog after a save.
                        saveSubject(subjectName.getText().toString(), subjectCode.getText().toString(), errorMessage, mediumId, classId, type, isCompulsory.isChecked());
                    }
                });

                addSubjectDialog.show();
            }
        });
    }

    /**
     * Both fields must be non-empty; whitespace counts as text. A validateSubjectUnique result of
     * 1 lets the save go ahead. The two message resource ids are shown in the dialog's error text,
     * and any other value changes nothing.
     */
    private void saveSubject(String subject_name, String subject_code, TextView errorMessage, int mediumId, int classId, String subjectType, boolean isCompulsory) {

        int schoolId = sharedPrefs.getInt("SP_SCHOOL_ID", 0);
        if (!subject_name.equals("") && !subject_code.equals("")) {
            SubjectRepository repository = new SubjectRepository();
            int subjectNameCode = 0;
            subjectNameCode = repository.validateSubjectUnique(schoolId, subject_code, subject_name, String.valueOf(classId)); /*Checks whether Subject name/code given by user already exists.*/

            if (subjectNameCode == 1) {
                List<SubjectDetail> subjectDetailList = new ArrayList<>();
                // Sent as a one-element list through the same configureSubjects call that the bulk
                // submit uses, with subject id 0 and status false.
                SubjectDetail subjectDetail = new SubjectDetail();

                subjectDetail.setStatus(false);
                subjectDetail.setSubId(0);
                subjectDetail.setClassId(String.valueOf(classId));
                subjectDetail.setSubCode(subject_code);
                subjectDetail.setSubName(subject_name);
                subjectDetail.setMediumId(mediumId);
                subjectDetail.setCompulsory(isCompulsory);
                subjectDetail.setSubjectType(subjectType);
                subjectDetailList.add(subjectDetail);

                // A new presenter is given this fragment as its view and is called with the school
                // id and SP_UA_ID.
                subjectSaver = new SubjectConfigPresenter(this);
                subjectSaver.configureSubjects(schoolId, sharedPrefs.getInt("SP_UA_ID", 0), subjectDetailList);
            } else if (subjectNameCode == R.string.msg_subject_name_already) {
                errorMessage.setText(R.string.msg_subject_name_already);
            } else if (subjectNameCode == R.string.msg_subject_code_already) {
                errorMessage.setText(R.string.msg_subject_code_already);
            }
        } else {
            errorMessage.setText("Enter all data");
        }
    }

    /*Loads medium details*/
    private void loadMediumIds() {
        // A repeated medium name overwrites its entry rather than adding a second one, so the
        // spinner lists each name once.
        Medium medium = ConfigurationActivity.getSelectedMedium();
        if (medium != null) {
            if (medium.isMedium) {
                for (MediumList mediumList : medium.getMediumList()) {
                    mediumIdMap.put(mediumList.getMediumName(), mediumList.getMediumId());
                }
            }
        }
    }

    /**
     * Builds a map from type name to type id out of the school's reports, in report order. It
     * returns an empty map, never null, when no reports come back.
     */
    private LinkedHashMap loadSubjectTypeMap() {
        LinkedHashMap map = new LinkedHashMap();
        int schoolId = userInfoPrefs.getInt("SP_SCHOOL_ID", 0);
        subjectDataSource = new SubjectConfigPresenter(thisFragment);
        List subjectDetails = subjectDataSource.getReports(schoolId);
        if (subjectDetails != null && subjectDetails.size() > 0) {
            for (Iterator iterator = subjectDetails.iterator(); iterator.hasNext(); ) {
                ReportEntity exam = (ReportEntity) iterator.next();
                map.put(exam.getTypeName(), exam.getTypeId());
            }
        }
        return map;
    }

    /**
     * Handles only the bulk submit button. It collects the SubjectDetail of every checked box,
     * setting each one's sort order to the stored SP_UA_ID, and asks for confirmation before
     * sending. With nothing checked it shows an alert instead, and a no in the confirm dialog
     * sends nothing.
     */
    @Override
    public void onClick(View view) {
        // Final so that the confirm callback can send the same list later.
        final List subjectDetailList = new ArrayList();
        subjectSaver = new SubjectConfigPresenter(this);
        // no subjects have been listed yet when the selected class has none
        if (subjectCheckBoxMap != null) {
            for (Iterator<CheckBox> iterator = subjectCheckBoxMap.keySet().iterator(); iterator.hasNext(); ) {
                final CheckBox checkBox = iterator.next();
                if (checkBox.isChecked()) {
                    SubjectDetail subjectDetail = (SubjectDetail) subjectCheckBoxMap.get(checkBox);
                    subjectDetail.setSortOrder(sharedPrefs.getInt("SP_UA_ID", 0));
                    subjectDetailList.add(subjectDetail);
                }
            }
        }
        if (subjectDetailList.size() > 0) {
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment(getString(R.string.title_configure_subject),
                    getString(R.string.message_want_to_configure_subject), getString(R.string.yes), getString(R.string.no), new BooleanCallback() {
                @Override
                public void onResult(boolean value) {
                    if (value) {
                        subjectSaver.configureSubjects(sharedPrefs.getInt("SP_SCHOOL_ID", 0),
                                sharedPrefs.getInt("SP_UA_ID", 0), subjectDetailList);
                    }
                }
            });
            confirmDialogFragment.show(getFragmentManager(), "Show");


        } else {
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_select_at_least_one_student), true,
                    new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }

    }



}
