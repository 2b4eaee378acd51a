/*
 * Runs the last setup screen, where the user picks a teacher and a medium, opens a class grid from
 * the class field, and submits class and subject selections held in AppUtils.pendingMap.
 * refreshDivisions() reads the school id from "SP_USER_INFO", builds an AllotmentRepository, fills
 * the teacher and medium spinners and loads classList for subject id 0. It runs twice in
 * onCreateView and again each time the fragment becomes visible. On submit, pending entries with a
 * faculty name become SubjectAllotment objects, duplicates are removed, and the list goes to a
 * confirmation child screen. Confirming saves the list through a repository that gets this
 * fragment as its view, and showMessage, showError and the loading methods handle the outcome.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cb.BooleanCallback;
import dialog.DialogCallback;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import ui.ClassDivisionView;
import db.ClassSelectListener;

import screens.ClassGridFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import presenter.AllotmentDataSource;

import presenterImpl.AllotmentRepository;

import model.vo.Medium;
import model.vo.MediumList;
import model.vo.ProgressDialogFragment;
import model.vo.StaffAllotment;
import model.vo.SubjectAllotment;

import entity.ClassInfo3;
import entity.FacultyDetail;
import entity.SubjectEntity;

import app.util2.AppUtils;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;

public class SubjectTeacherAllotmentFragment extends Fragment implements ClassDivisionView, View.OnClickListener {

    @BindView(R.id.spi_medium)
    Spinner spiMedium;
    @BindView(R.id.ll_fragment_holder)
    LinearLayout llFragmentHolder;
    @BindView(R.id.spi_teacher_name)
    Spinner spiTeacherName;
    @BindView(R.id.spi_subject)
    Spinner spiSubject;
    @BindView(R.id.btn_subject_allotment_submit)
    Button btnSubjectAllotmentSubmit;
    @BindView(R.id.edt_class_name)
    EditText edtClassName;
    @BindView(R.id.tv_lbl_step) TextView tvSteps;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_medium)
    TextView tvMedium;
    @BindView(R.id.tv_lbl_step_desc) TextView tvStepsDesc;
    private TranslationHelper stepIndicator;

    /**
     * schoolId is read from "SP_SCHOOL_ID" in refreshDivisions(). teacherId follows the teacher spinner's
     * selection.
     */
    private int schoolId, teacherId;
    private Context context;
    /**
     * teacherSubjectMap maps each teacher's spinner text to a FacultyDetail taken from
     * getTeacherMap. subjectMap is looked up with the subject spinner's text to get a
     * SubjectEntity.
     */
    private Map subjectMap, teacherSubjectMap;
    /**
     * Insertion-ordered, so the medium spinner lists names in the same order as the medium list
     * they came from.
     */
    private LinkedHashMap mediumIds;
    /**
     * classList is handed to ConfigurationActivity.setSections when the class field is tapped.
     * allotmentList is rebuilt from nothing on each submit.
     */
    private List classList, allotmentList;
    private AllotmentDataSource dataSource;
    /**
     * Stays null until onCreateView creates it, so loading calls made before then do nothing
     * because of the null checks.
     */
    private ProgressDialogFragment allotmentPresenter;
    @BindView(R.id.rl_subject_allotment)
    RelativeLayout rlSubjectAllotment;
    /**
     * Opened as "SP_USER_INFO" in onCreateView and read only when a save is confirmed. It is still
     * null during the first refreshDivisions() call.
     */
    private SharedPreferences preferences;
    /**
     * Set at the end of onCreateView. The override below calls refreshDivisions() only once this is true,
     * so the bound views exist by then.
     */
    private boolean viewCreated = false;

    /**
     * Rebuilds the teacher spinner from a fresh teacher map on each refresh. A selection hides
     * open child screens, stores the faculty id in teacherId and passes it to
     * ConfigurationActivity.setMediumId.
     */
    private void setupTeacherSpinner() {
        teacherSubjectMap = dataSource.getTeacherMap(schoolId);
        // Copies the key set into a list so that adapter positions have a fixed order, which is
        // the map's iteration order.
        List keyList = new ArrayList(teacherSubjectMap.keySet());
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, R.layout.style_listview, keyList);
        spiTeacherName.setAdapter(arrayAdapter);
        spiTeacherName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Runs first, so child screens built for the previous teacher are removed before
                // the new id is stored.
                hideOpenFragments();
                teacherId = ((FacultyDetail) teacherSubjectMap.get(spiTeacherName.getSelectedItem()
                        .toString())).getFacultyId();
                ConfigurationActivity.setMediumId(teacherId);
                // classList is reloaded for the chosen subject only when a subject map exists and
                // the subject spinner has a selection. Otherwise it keeps the list that refreshDivisions()
                // loaded for subject 0.
                if (subjectMap != null && spiSubject.getSelectedItemPosition() >= 0) {
                    int subjectId = ((SubjectEntity)subjectMap.get(spiSubject.getSelectedItem()
                            .toString())).getSubjectId();
                    classList = dataSource.getClassList(schoolId, subjectId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // Copies the pending entries that have a faculty name, then clears the pending map.
    private Map collectFilteredSubjects() {
        // The result is a HashMap, so its key order need not match pendingMap's order.
        Map subjectMap = new HashMap<String, List<ClassInfo3>>();

        Iterator iterator = AppUtils.pendingMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();

            List<ClassInfo3> list = (List<ClassInfo3>) AppUtils.pendingMap.get(key);

            List<ClassInfo3> subjectList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {

                // An entry is kept only when its faculty name is not the empty string. A null
                // faculty name throws NullPointerException here.
                if (!list.get(i).getFacultyName().equals("")) {
                    subjectList.add(list.get(i));
                }
            }

            // A key whose entries were all dropped still gets an empty list, which adds no
            // allotments on submit.
            subjectMap.put(key, subjectList);
        }
        // The clear happens only after every list has been copied. onClick then installs the
        // returned map as the new pendingMap.
        AppUtils.pendingMap.clear();
        return subjectMap;
    }

    /**
     * Builds the medium spinner from ConfigurationActivity.getSelectedMedium(). If there is no
     * medium or no list, the spinner gets an empty adapter. Two media with the same name show
     * once, with the later id.
     */
    private void setupMediumSpinner() {
        mediumIds = new LinkedHashMap<>();
        Medium mediums = ConfigurationActivity.getSelectedMedium();
        if (mediums != null && mediums.getMediumList() != null) {
            List<MediumList> mediumList = mediums.getMediumList();
            for (MediumList mediumList1 : mediumList) {
                mediumIds.put(mediumList1.getMediumName(), mediumList1.getMediumId());
            }
        }

        ArrayAdapter mAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item,
                new ArrayList(mediumIds.keySet()));
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spiMedium.setAdapter(mAdapter);
        spiMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                hideOpenFragments();
                // The stored id is cast to String and parsed, so an id that is not a number throws
                // NumberFormatException.
                String mediumId = (String) mediumIds.get(spiMedium.getSelectedItem().toString());
                ConfigurationActivity.setSubjectId(Integer.parseInt(mediumId));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Hides the submit button while the confirmation screen is open and puts it in
     * ll_fragment_holder under the tag "CONFIRM". The callback shows the button again whatever the
     * answer, and saves only when confirmed.
     */
    private void showConfirmation(final List allotments) {

        btnSubjectAllotmentSubmit.setVisibility(View.INVISIBLE);
        ConfigurationActivity.setTeacherList(allotments);

        FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
        fragmentManager.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        fragmentManager.replace(R.id.ll_fragment_holder,
                new SubjectTeacherAllotmentConfirmationFragment(new BooleanCallback() {
                    @Override
                    public void onResult(boolean isConfirmed) {
                        btnSubjectAllotmentSubmit.setVisibility(View.VISIBLE);
                        if (isConfirmed) {
                            // A new repository is made for each save, with this fragment as its
                            // view. The school and user ids come from "SP_SCHOOL_ID" and
                            // "SP_UA_ID", and each defaults to 0 when missing.
                            AllotmentRepository repository = new AllotmentRepository(
                                    SubjectTeacherAllotmentFragment.this);
                            repository.saveAllotments(
                                    preferences.getInt("SP_SCHOOL_ID", 0),
                                    preferences.getInt("SP_UA_ID", 0), allotments);
                        }
                    }
                }), "CONFIRM");
        fragmentManager.commit();
    }

    /**
     * Finishes a save. It stores the new configured flag, shows the server message, shows the
     * submit button again, resets both spinners to their first item and removes the confirmation
     * screen.
     */
    private void onAllotmentSaved(SharedPreferences sharedPreferences, StaffAllotment model,
                                  String message) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written to the preferences passed in. showMessage opens them as
        // "SP_CREDENTIALS", the same file it reads the previous flag from.
        editor.putBoolean("CONFIGURE_STATUS",
                model.getConfigStatus().isAllConfigured());
        editor.apply();
        AppUtils.showAlertDialog(getActivity(), "", message, false, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
        btnSubjectAllotmentSubmit.setVisibility(View.VISIBLE);
        // A position change from these setSelection calls fires the teacher listener again, which
        // removes any open child screens.
        spiSubject.setSelection(0);
        spiTeacherName.setSelection(0);
        getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentByTag("CONFIRM")).commit();
    }

    /**
     * Looks up the three child screens by tag, and each is touched only when it is found and isAdded()
     * is true. A fragment stored under one of these tags with a different class throws
     * ClassCastException at the cast.
     */
    private void hideOpenFragments() {
        // Each child is removed in its own transaction. The class division screen uses the
        // slide-up animations and the other two use the enter and exit set.
        Fragment fragment = (ClassDivisionFragment) getFragmentManager().findFragmentByTag("CLASS_DIVISION");
        if (fragment != null && fragment.isAdded()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
            transaction.remove(fragment);
            transaction.commit();
        }
        fragment = (ClassGridFragment) getFragmentManager().findFragmentByTag("CLASS_NAME");
        if (fragment != null && fragment.isAdded()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            transaction.remove(fragment);
            transaction.commit();
        }
        fragment = (SubjectFragment) getFragmentManager().findFragmentByTag("SUBJECT");
        if (fragment != null && fragment.isAdded()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the views before anything below uses a spinner, the button or the text field.
        View root = inflater.inflate(R.layout.fragment_subject_alltotment, null);
        ButterKnife.bind(this, root);
        // stepIndicator is used at the end of this method to put translated text into the step
        // labels and the button.
        stepIndicator= new TranslationHelper(getActivity(),null);


        MyApplication.getInstance().trackScreenView("Subject Teacher-Allotment");
        // This first refreshDivisions() runs before preferences and the progress dialog exist. The second
        // runs after viewCreated is set.
        refreshDivisions();
        edtClassName.setOnClickListener(this);
        btnSubjectAllotmentSubmit.setOnClickListener(this);
        // Both must exist before viewCreated is set, because later refreshes and saves rely on
        // them.
        allotmentPresenter = new ProgressDialogFragment();
        preferences = getActivity().getSharedPreferences("SP_USER_INFO",
                0);
        viewCreated = true;
        refreshDivisions();

        stepIndicator.translateText(getString(R.string.title_step_5_of_5), tvSteps);
        stepIndicator.translateText(getString(R.string.title_select_subject_teacher), tvStepsDesc);
        stepIndicator.translateText(getString(R.string.select_medium), tvMedium);
        stepIndicator.translateText(getString(R.string.title_teacher_name), tvTeacherName);
        stepIndicator.translateText(getString(R.string.title_next), btnSubjectAllotmentSubmit);

        return root;
    }

    /**
     * Re-reads the school id (0 if unset) into a local preferences object that shadows the field.
     * It then rebuilds the data source and both spinners and reloads classList for subject id 0.
     * context and dataSource must be set before setupTeacherSpinner(), which uses both.
     */
    @Override
    public void refreshDivisions() {
        SharedPreferences preferences = getActivity().getSharedPreferences(
                "SP_USER_INFO", 0);
        context = getActivity().getApplicationContext();
        schoolId = preferences.getInt("SP_SCHOOL_ID", 0);
        dataSource = new AllotmentRepository(this);
        setupTeacherSpinner();
        setupMediumSpinner();
        classList = dataSource.getClassList(schoolId, 0);
    }

    /**
     * Compares the flag stored in "SP_CREDENTIALS" with the server's flag, and shows the success
     * dialog only when the flag moves to true. Example: stored false and model true shows the
     * dialog; stored true and model true does not; stored true and model false shows nothing but
     * the flag is then stored as false.
     */
    @Override
    public void showMessage(String message, final StaffAllotment model) {
        SharedPreferences preferences = getActivity().getSharedPreferences(
                "SP_CREDENTIALS", 0);
        boolean isAllConfigured = preferences.getBoolean("CONFIGURE_STATUS", false);
        if (isAllConfigured != model.getConfigStatus().isAllConfigured()) {
            if (model.getConfigStatus().isAllConfigured()) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(getString(R.string.message_school_configure_success))
                        .show();
            }
        }
        // Passes the "SP_CREDENTIALS" preferences on, so the new flag is written to the same file
        // it was read from.
        onAllotmentSaved(preferences, model, message);
    }

    /**
     * Refreshes only when the fragment becomes visible and its views are bound. Visibility changes
     * before onCreateView finishes are ignored.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (viewCreated) {
            if (visible) {
                refreshDivisions();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (allotmentPresenter != null) allotmentPresenter.dismiss();
    }

    @Override
    public void showLoading() {
        // Kept in a try so that an exception from dismiss() does not stop show() from running.
        try {
            if (allotmentPresenter != null) allotmentPresenter.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown under the tag "SubjectTeacher". Dismissing first means repeated calls leave one
        // progress dialog, not several.
        if (allotmentPresenter != null)
            allotmentPresenter.show(getFragmentManager(), "SubjectTeacher");
    }

    @Override
    public void showError(String message) {
        AppUtils.showAlertDialog(getActivity(), "", message, true, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The class field opens the class grid for the selected teacher, and the submit button turns
     * the pending selections into allotments.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.edt_class_name:
                btnSubjectAllotmentSubmit.setVisibility(View.VISIBLE);

                // The current classList goes to ConfigurationActivity before the grid opens, so
                // the grid gets the list from the last refresh or teacher selection.
                ConfigurationActivity.setSections(classList);
                try{
                // getSelectedItem() is null when the teacher spinner is empty, so toString()
                // throws NullPointerException. The catch below handles that case.
                ConfigurationActivity.setSectionName(spiTeacherName.getSelectedItem().toString());
                FragmentTransaction fragmentManager2 = getFragmentManager().beginTransaction();
                fragmentManager2.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                fragmentManager2.replace(R.id.ll_fragment_holder, new ClassGridFragment(
                        new ClassSelectListener() {
                            @Override
                            public void onClassSelected(String className) {
                                // The class the user picks in the grid is written back into the
                                // class field.
                                edtClassName.setText(className);
                            }
                        }), "CLASS_NAME");
                fragmentManager2.commit();
                }
                catch (NullPointerException np){
                    // no teacher is selected
                    AppUtils.showAlertDialog(getActivity(), "", getString(R.string.title_add_teacher_to_school), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
                break;

            case R.id.btn_subject_allotment_submit:
                // With no pending map there is nothing to submit, so no dialog appears.
                if (AppUtils.pendingMap == null) {
                    break;
                }

                Map subjectMap = collectFilteredSubjects(); // drop entries without a faculty name

                // The filtered copy replaces the original, so a second submit sees only entries
                // that have a faculty name.
                AppUtils.pendingMap = subjectMap;

                allotmentList = new ArrayList();

                // Each kept ClassInfo3 is copied field by field into a SubjectAllotment. Example:
                // two subject keys with two named entries and one named entry give three
                // allotments.
                for (String subjectId : (Set<String>) subjectMap.keySet()) {
                    for (int i = 0; i < ((List) subjectMap.get(subjectId)).size(); i++) {
                        SubjectAllotment subjectAllotment = new SubjectAllotment();
                        subjectAllotment.setClassId(((ClassInfo3) ((List) subjectMap.get(subjectId))
                                .get(i)).getClassId());
                        subjectAllotment.setTcsId(((ClassInfo3) ((List) subjectMap.get(subjectId))
                                .get(i)).getTcsId());
                        subjectAllotment.setFacultyId(((ClassInfo3) ((List) subjectMap.get(subjectId))
                                .get(i)).getFacultyId());
                        subjectAllotment.setDivId(((ClassInfo3) ((List) subjectMap.get(subjectId))
                                .get(i)).getDivId());
                        subjectAllotment.setDivName(((ClassInfo3) ((List) subjectMap.get(subjectId))
                                .get(i)).getDivName());
                        subjectAllotment.setSubjectId(((ClassInfo3) ((List) subjectMap.get(subjectId))
                                .get(i)).getSubjectId());
                        subjectAllotment.setFacultyName(((ClassInfo3) ((List) subjectMap.get(subjectId))
                                .get(i)).getFacultyName());
                        subjectAllotment.setClassName(((ClassInfo3) ((List) subjectMap.get(subjectId))
                                .get(i)).getClassName());
                        subjectAllotment.setSubjectName(((ClassInfo3) ((List) subjectMap.get(subjectId))
                                .get(i)).getSubjectName());
                        subjectAllotment.setExtra(((ClassInfo3) ((List) subjectMap.get(subjectId))
                                .get(i)).getExtra());
                        allotmentList.add(subjectAllotment);
                    }
                }
                // Duplicates are judged by SubjectAllotment's equals and hashCode, and the list
                // takes the HashSet's iteration order afterward.
                Set removeDuplicates = new HashSet(allotmentList);
                allotmentList.clear();
                allotmentList.addAll(removeDuplicates);
                // An empty result shows the "no item selected" error instead of the confirmation
                // screen.
                if (allotmentList.size() > 0)
                    showConfirmation(allotmentList);
                else {
                    AppUtils.showAlertDialog(getActivity(),
                            "", getString(R.string.error_no_item_selected),
                            true, new DialogCallback() {
                                @Override
                                public void onAction(Dialog alertDialog) {
                                    alertDialog.dismiss();
                                }
                            });
                }
                break;
        }
    }
}
