/*
 * Shows, for one class and subject passed in the fragment arguments, the active divisions of that
 * class, each paired with its stored teacher assignment or a blank entry. When the view is
 * created, the views are bound, a presenter is made and refreshDivisions runs. refreshDivisions
 * loads the divisions for the school and class and groups the active ones by class name into
 * groupedSubjects. buildDivisionItems then takes the group whose key equals the class name and
 * matches each division against the assignments that fetchMatchingItems filters. findAndSelectItem
 * hands its match back through the selectedItem field, so that field must be read right after a
 * true return. An empty result shows a short toast instead of setting an adapter.
 */
package viewImpl.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import ui.ClassDivisionView;

import app.adapter.SubjectTeacherAdapter2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import contract.DivisionPresenter;

import app.callback2.DivisionConfigPresenter;

import model.vo.StaffAllotment;

import entity.Division;
import entity.ClassInfo3;

import app.parser.SubjectAssignmentRepository;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;

public class ClassDivisionFragment extends Fragment implements ClassDivisionView {


    /**
     * classId and subjectId are read from the arguments on each refresh and copied into blank
     * entries.
     */
    private int classId, subjectId;
    @BindView(R.id.listview_subject_teacher)
    ListView divisionListView;

    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    private DivisionPresenter presenter;
    /**
     * Maps a class name to a LinkedList of active divisions, in the order the presenter returned
     * them.
     */
    private LinkedHashMap groupedSubjects;
    /**
     * Position of className among the keys of groupedSubjects, or -1 when the class has no active
     * division.
     */
    private int selectedIndex;
    private String className;


    @Override
    public void refreshDivisions() {
        // getArguments() is dereferenced with no null check, so arguments are required; a missing
        // CLASS_ID or SUBJECT_ID reads as 0.
        className = getArguments().getString("CLASS_NAME" ,"");
        classId = getArguments().getInt("CLASS_ID");
        subjectId = getArguments().getInt("SUBJECT_ID");
        String subjectName = getArguments().getString("SUBJECT_NAME" ,"");

        // For example, class "5" and subject "Maths" show "5 - Maths".
        tvClassName.setText(className+" - "+subjectName);

        // The school id falls back to 0 when the user preferences hold none, and it is passed to
        // getDivisionsByClass unchanged.
        SharedPreferences userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", 0);
        int schoolId = userPrefs.getInt("SP_SCHOOL_ID", 0);
        List<Division> divisionList = presenter.getDivisionsByClass(schoolId, classId);
        // The map is rebuilt on every call, so a second refreshDivisions does not append to the old lists.
        groupedSubjects = new LinkedHashMap<>();
        groupBySubjectKey(divisionList);
        // buildDivisionItems reads both groupedSubjects and className, so it must run after
        // grouping and after className is set above.
        List staffAdapter = buildDivisionItems();

        // With no items the list keeps any adapter it already had, and only the toast is shown.
        if(staffAdapter.size() >0 ) {
            SubjectTeacherAdapter2 subjectTeacherAdapter2 = new SubjectTeacherAdapter2(getActivity(), staffAdapter, subjectId);
            divisionListView.setAdapter(subjectTeacherAdapter2);
        }else{
            Toast.makeText(getActivity(),getString(R.string.error_no_data),Toast.LENGTH_SHORT).show();
        }
    }


    // Uses the stored assignment of each division if there is one, otherwise a blank entry
    private List buildDivisionItems(){
        LinkedHashMap groupedSchedules = groupedSubjects;
        // The keys are class names, so indexOf picks the group for this fragment's class; keys
        // ["5","6"] with className "6" give index 1.
        ArrayList<String> subjectKeys = new ArrayList<>(groupedSchedules.keySet());
        selectedIndex = subjectKeys.indexOf(className);
        // With no active division for the class, an empty list is returned, which the caller turns
        // into the no-data toast.
        if (selectedIndex < 0) {
            return new ArrayList<>();
        }
        List<Division> divisionList = (List<Division>) groupedSchedules.get(subjectKeys.get(selectedIndex));
        int schoolIdd = 0;
        // Every list stored by groupBySubjectKey holds at least one division, so get(0) finds one.
        // The first division's school id is used to load the assignments for the whole group.
        schoolIdd = divisionList.get(0).getSchoolId();
        List<ClassInfo3> subjectTeacherList = new ArrayList<>();
        List<ClassInfo3> subjectInfos = fetchMatchingItems(schoolIdd);
        for(int i=0;i<divisionList.size();i++){
            // Matching is by division name only, because the assignments were already narrowed to
            // this class and subject; on true, selectedItem holds the first match.
            if (findAndSelectItem(divisionList.get(i).getDivName(), subjectInfos)) {
                subjectTeacherList.add(selectedItem);
            } else{
                // This is a blank entry with status 0, no teacher and an empty description. The
                // subject name comes from ConfigurationActivity, the class and subject ids from the
                // arguments.
                ClassInfo3 classInfo = new ClassInfo3();
                classInfo.setFacultyName("");
                classInfo.setClassName(divisionList.get(i).getClassName());
                classInfo.setClassName(divisionList.get(i).getClassName());
                classInfo.setDivName(divisionList.get(i).getDivName());
                classInfo.setDivId(divisionList.get(i).getDivId());
                classInfo.setDescription("");
                classInfo.setSchoolId(divisionList.get(i).getSchoolId());
                classInfo.setStatus(0);
                classInfo.setSubjectName(ConfigurationActivity.getSubjectName());
                classInfo.setClassId(classId);
                classInfo.setSubjectId(subjectId);
                subjectTeacherList.add(classInfo);

            }
        }

        return subjectTeacherList;
    }

    /**
     * Loads every assignment for the school and keeps those whose class name equals className and
     * whose subject name equals ConfigurationActivity.getSubjectName(). Entries with a null class
     * or subject name are skipped before equals is called.
     */
    private List fetchMatchingItems(int schoolId) {
        List matchingItems = new ArrayList<>();
        SubjectAssignmentRepository repository = new SubjectAssignmentRepository();
        List<ClassInfo3> itemList = repository.getAssignmentsBySchool(schoolId);

        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getClassName() != null && itemList.get(i).getSubjectName() != null
                    && itemList.get(i).getClassName().equals(className) && itemList.get(i).getSubjectName().equals(ConfigurationActivity.getSubjectName())) {
                matchingItems.add(itemList.get(i));
            }
        }
        return matchingItems;
    }


    /**
     * Set only by findAndSelectItem and read right after it returns true; a false result leaves
     * the previous value in place.
     */
    private ClassInfo3 selectedItem;
    /**
     * Linear scan that returns on the first item whose division name equals subjectKey, so later
     * duplicates are ignored; subjectKey must be non-null because equals is called on it.
     */
    private boolean findAndSelectItem(String subjectKey, List subjectInfoList) {
        for (int j = 0; j < subjectInfoList.size(); j++) {
            if (subjectKey.equals(((ClassInfo3) subjectInfoList.get(j)).getDivName())) {
                selectedItem = (ClassInfo3) subjectInfoList.get(j);
                return true;
            }
        }
        return false;
    }



    /**
     * Keeps only divisions whose isStatus() is true and appends each to the list under its class
     * name. For example, active A and B of class "5" and A of "6" give {"5":[A,B], "6":[A]}. Needs
     * groupedSubjects to have been created by the caller.
     */
    private void groupBySubjectKey(List<Division> divisionList){
        List<Division> subjectsList;

        for (Division division2 : divisionList) {
            if (division2.isStatus()) {
                if (groupedSubjects.containsKey(division2.getClassName())) {
                    // key already present: append to its list
                    subjectsList = (List) groupedSubjects.get(division2.getClassName());
                    subjectsList.add(division2);
                } else {
                    subjectsList = new LinkedList<>();
                    subjectsList.add(division2);
                    groupedSubjects.put(division2.getClassName(), subjectsList);
                }

            }

        }
        groupedSubjects.keySet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_class_division,null);
        MyApplication.getInstance().trackScreenView("ClassDivisionScreen");

        // Views must be bound before refreshDivisions, which writes tvClassName and sets the list adapter.
        ButterKnife.bind(this, rootView);
        // The presenter must exist before refreshDivisions calls getDivisionsByClass.
        presenter = new DivisionConfigPresenter(this);

        // refreshDivisions runs synchronously here, so the list is filled before the view is
        // returned.
        refreshDivisions();

        return rootView;
    }

    /**
     * These ClassDivisionView callbacks have empty bodies, so errors, loading states and messages
     * from the presenter change nothing on screen.
     */
    @Override
    public void showError(String e) {

    }
    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String result, StaffAllotment staffAllotment) {
    }

}
