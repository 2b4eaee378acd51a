/*
 * Lets a user pick a class and then a division from two spinners and lists that division's student
 * codes. populateClasses groups the FacultyClass entries from the login response by class name.
 * Choosing a class builds that class's division map; choosing a division sends a request through
 * StudentCodeCallback with the school id from preferences. showStudentCodes then fills the list or
 * shows a no-student message, while showLoading and hideLoading show and dismiss a progress
 * dialog.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LeaveStudentAdapter;
import app.callback2.StudentCodeCallback;
import app.util2.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import app.view.LeaveListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.vo.FacultyClass;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.StudentUniqueCode;

import viewImpl.activity.MyApplication;

public class ViewAppliedLeave extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, LeaveListView {
    private View rootView;
    @BindView(R.id.spi_class_name)
    Spinner spiClassName;
    @BindView(R.id.spi_div_name)
    Spinner spiDivName;
    @BindView(R.id.rr_main_layout)
    RelativeLayout rrMainLayout;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.tv_general_msg)
    TextView tvGeneralMsg;
    @BindView(R.id.ll_student_list_msg)
    LinearLayout llStudentListMsg;
    private ProgressDialogFragment leavePresenter;

    private SharedPreferences userPrefs;
    private int selectionCount = 0;
    /**
     * Both maps keep insertion order, so spinner entries follow the login response; classesByName
     * maps a class name to a List of FacultyClass, divisionsByName maps a division name to one
     * FacultyClass.
     */
    private LinkedHashMap classesByName, divisionsByName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_view_applied_leave, container, false);
        ButterKnife.bind(this, rootView);
        MyApplication.getInstance().trackScreenView("Student Unique-Code");
        this.userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", 0);
        leavePresenter = new ProgressDialogFragment();
        this.spiClassName.setOnItemSelectedListener(this);
        this.spiDivName.setOnItemSelectedListener(this);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(getString(R.string.title_view_leaves));

        // Runs after ButterKnife.bind because it uses spiClassName and rrMainLayout.
        populateClasses();
        return rootView;
    }

    private void onClassSelected() {
        // Reset the division selection count
        selectionCount = 0;

        //Populate divisions
        List<FacultyClass> faculties = (List<FacultyClass>) classesByName.get(spiClassName.getSelectedItem().toString());
        // A division name that appears twice in one class keeps only its last FacultyClass; e.g.
        // class "A" with divisions "1" and "2" gives the keys ["1","2"].
        divisionsByName = new LinkedHashMap();

        for (FacultyClass facultyClass : faculties)
            divisionsByName.put(facultyClass.getDivName(), facultyClass);

        ArrayAdapter classesAdapter = new ArrayAdapter(getActivity().getApplicationContext(), R.layout.style_listview, new ArrayList(divisionsByName.keySet()));

        spiDivName.setAdapter(classesAdapter);
    }

    private void onDivisionSelected() {
        // Every division selection after a class change raises the count and sends the request,
        // including the one fired when the division list is first set.
        selectionCount++;
        // Request codes for the division currently shown
        if (spiDivName.getSelectedItemPosition() > -1) {
            // The spinner text is always a key here because the adapter was built from
            // divisionsByName's key set.
            FacultyClass facultyClass = (FacultyClass) divisionsByName.get(spiDivName.getSelectedItem().toString());
            // Ids are sent as strings built with "" +; a missing SP_SCHOOL_ID sends "0". A new
            // StudentCodeCallback is made per request, with this fragment as its view.
            new StudentCodeCallback(this).requestStudentCodes("" + userPrefs.getInt("SP_SCHOOL_ID", 0),
                    "" + facultyClass.getClassId(), "" + facultyClass.getDivId());
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void showStudentCodes(List studentCodes) {
        // Short-circuit order keeps get(0) off null or empty lists. A first element with class id
        // 0 counts as no result, so e.g. a one-item list with class id 0 shows the message instead
        // of a list.
        if (studentCodes == null || studentCodes.isEmpty() || ((StudentUniqueCode) studentCodes.get(0)).getClassId() == 0) {
            // Clears the current adapter's data so the previous division's students do not stay on
            // screen.
            if (this.rvStudentList.getAdapter() != null) {
                LeaveStudentAdapter adapter = (LeaveStudentAdapter) this.rvStudentList.getAdapter();
                adapter.getStudents().clear();
                adapter.notifyDataSetChanged();
            }
            this.llStudentListMsg.setVisibility(View.VISIBLE);
            this.tvGeneralMsg.setText(getString(R.string.no_student_select) + getString(R.string.more_result_msg));
            AppUtils.showSnackbar(this.rrMainLayout, getString(R.string.no_student_select), Snackbar.LENGTH_SHORT);
            return;
        }
        // A fresh adapter replaces the old one for each result; only this path hides the message
        // panel.
        LeaveStudentAdapter adapter = new LeaveStudentAdapter(getActivity(), this, studentCodes);
        this.rvStudentList.setAdapter(adapter);
        this.rvStudentList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        llStudentListMsg.setVisibility(View.GONE);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both spinners, so it routes by view id and ignores other ids.
        switch (parent.getId()) {
            case R.id.spi_class_name:
                onClassSelected();
                break;
            case R.id.spi_div_name:
                onDivisionSelected();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void hideLoading() {
        if (this.leavePresenter != null)
            this.leavePresenter.dismiss();
    }

    @Override
    public void showLoading() {
        // Any exception from dismissing the current dialog is printed and swallowed so the same
        // dialog can still be shown under the tag "leaves".
        try {
            if (this.leavePresenter != null) {
                this.leavePresenter.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.leavePresenter != null)
            this.leavePresenter.show(getFragmentManager(), "leaves");
    }

    public void populateClasses() {
        // Requires the fragment arguments to hold an InitialResponse under
        // "BUNDLE_LOGIN_RESPONSE".
        InitialResponse loginResponse = (InitialResponse) getArguments()
                .getSerializable("BUNDLE_LOGIN_RESPONSE");
        // With no class list, classesByName stays unset and the class spinner gets no adapter, so
        // neither selection handler runs.
        if (loginResponse.getFacultyClassList() == null) {
            AppUtils.showSnackbar(this.rrMainLayout, getString(R.string.no_class_found), Snackbar.LENGTH_SHORT);
            return;
        }
        this.classesByName = new LinkedHashMap();
        for (FacultyClass facultyClass : loginResponse.getFacultyClassList()) {
            // E.g. entries (A,div1), (B,div1), (A,div2) become {A:[div1,div2], B:[div1]}, and the
            // spinner shows A then B.
            if (this.classesByName.containsKey(facultyClass.getSepClassName())) {
                ((List) this.classesByName.get(facultyClass.getSepClassName())).add(facultyClass);
                continue;
            }
            List list = new ArrayList();
            list.add(facultyClass);
            this.classesByName.put(facultyClass.getSepClassName(), list);
        }
        ArrayAdapter classesAdapter = new ArrayAdapter(getActivity().getApplicationContext(), R.layout.style_listview, new ArrayList(this.classesByName.keySet()));
        this.spiClassName.setAdapter(classesAdapter);
    }

}
