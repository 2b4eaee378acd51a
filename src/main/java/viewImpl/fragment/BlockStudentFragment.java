/*
 * Lets a user pick a class and then a division from two spinners, and lists that division's
 * students so they can be blocked. On start, the login response passed in the fragment arguments
 * is grouped by class name into classMap, which feeds the class spinner. Choosing a class fills
 * divMap and the division spinner. Choosing a division asks StudentCodeListCallback for that class
 * and division's students under the stored school id. The fragment passes itself as the listener,
 * and its showStudentCodes, showLoadError, showFailure, showSuccess and loading methods update the
 * list, the snackbars and the progress dialog.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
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

import app.adapter.StudentBlockingAdapter;
import app.callback2.StudentCodeListCallback;
import app.util2.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import app.presenter.SchoolClassView;

import app.view.StudentBlockListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.vo.FacultyClass;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.StudentUniqueCode;

import viewImpl.activity.MyApplication;

/**
 * Both spinners share this class as their selection listener, and onItemSelected tells them apart
 * by view id.
 */
public class BlockStudentFragment extends Fragment  implements AdapterView.OnItemSelectedListener, StudentBlockListener {

    @BindView(R.id.spi_class_name)
    Spinner spiClassName;
    @BindView(R.id.spi_div_name)
    Spinner spiDivName;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudent;
    @BindView(R.id.rl_unique_code_generation)
    RelativeLayout rlUniqueCodeGeneration;

    /**
     * Progress dialog shown by showLoading and dismissed by hideLoading. A new one is created each
     * time onCreateView runs.
     */
    private ProgressDialogFragment presenter;

    /**
     * Maps each class name to every FacultyClass with that name, in the order the names first
     * appear in the login response.
     */
    private LinkedHashMap<String, List<FacultyClass>> classMap;
    /**
     * Maps each division name to its FacultyClass for the currently selected class. It is rebuilt
     * on each class selection.
     */
    private LinkedHashMap<String, FacultyClass> divMap;
    private LinearLayoutManager layoutManager;
    private View rootView;
    private SharedPreferences userPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_block_student, container, false);
        ButterKnife.bind(this, rootView);
        MyApplication.getInstance().trackScreenView("Block Student");
        // The school id read later in loadStudents comes from this preference file.
        userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        spiClassName.setOnItemSelectedListener(this);
        spiDivName.setOnItemSelectedListener(this);
        presenter = new ProgressDialogFragment();
        layoutManager = new LinearLayoutManager(getActivity());
        ActionBar ab  = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if(ab!=null){
            ab.setTitle("Block Student Access");
        }
        return rootView;
    }

    public void loadClassList(){
        // Expects an InitialResponse stored as a Serializable under BUNDLE_LOGIN_RESPONSE in the
        // fragment arguments.
        InitialResponse response = (InitialResponse)getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if(response.getFacultyClassList()==null){
            AppUtils.showSnackbar(rlUniqueCodeGeneration,getString(R.string.error_no_class_found), Snackbar.LENGTH_SHORT);
        }
        else{
            // Example: entries (class 5, div A), (class 6, div A) and (class 5, div B) give {5:
            // [5A, 5B], 6: [6A]}. The spinner then lists 5 before 6, because LinkedHashMap keeps
            // first-insertion order.
            classMap = new LinkedHashMap<>();
            for(FacultyClass facultyClass:response.getFacultyClassList()){
                if(classMap.containsKey(facultyClass.getSepClassName())){
                    List<FacultyClass> currentList = classMap.get(facultyClass.getSepClassName());
                    currentList.add(facultyClass);
                }
                else{
                    List<FacultyClass> currentList = new ArrayList<>();
                    currentList.add(facultyClass);
                    classMap.put(facultyClass.getSepClassName(),currentList);
                }
            }

            // The map's keys, in insertion order, become the spinner items. A new adapter replaces
            // any earlier one.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity().getApplicationContext(),R.layout.style_listview,new ArrayList<>(classMap.keySet()));
            spiClassName.setAdapter(adapter);
        }
    }

    @Override
    public void showStudentCodes(List<StudentUniqueCode> studentCodeList) {
        // The list counts as empty when it is null, has no items, or its first item has class id
        // 0. In that case any rows already shown are cleared in place on the existing adapter, and
        // a snackbar explains why.
        if(studentCodeList==null || studentCodeList.isEmpty() || studentCodeList.get(0).getClassId()==0){
            if (rvStudent.getAdapter() != null) {
                StudentBlockingAdapter studentCodeGenerationAdapter = (StudentBlockingAdapter) rvStudent.getAdapter();
                studentCodeGenerationAdapter.getStudents().clear();
                studentCodeGenerationAdapter.notifyDataSetChanged();
            }
            AppUtils.showSnackbar(rlUniqueCodeGeneration,getString(R.string.no_student_found_in_selected_class), Snackbar.LENGTH_SHORT);
        }
        else{
            // A new adapter replaces the old one for each non-empty result, with this fragment
            // passed as its block listener.
            StudentBlockingAdapter studentBlockingAdapter = new StudentBlockingAdapter(studentCodeList, getActivity(),this);
            rvStudent.setAdapter(studentBlockingAdapter);
            rvStudent.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        }
    }

    @Override
    public void showLoadError() {
        AppUtils.showSnackbar(rlUniqueCodeGeneration,getString(R.string.unable_to_obtain_student_list_try_again_later), Snackbar.LENGTH_SHORT);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the class map and the class spinner are rebuilt each time the
        // fragment starts, not just once.
        loadClassList();

    }

    @Override
    public void hideLoading() {
        if(presenter!=null) {
            presenter.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Any exception from dismiss() is printed and ignored so that show() still runs.
        try{
            if(presenter!=null) {
                presenter.dismiss();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // The tag passed to show() is the block-student title string.
        if(presenter!=null)
            presenter.show(getFragmentManager(), getString(R.string.title_block_student));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Selecting a class cascades: populateDivisions resets the division spinner, and a later
        // division selection triggers loadStudents.
        switch(parent.getId()){
            case R.id.spi_class_name:
                populateDivisions();
                break;
            case R.id.spi_div_name:
                loadStudents();
                break;

            default:
                break;
        }
    }

    private void populateDivisions(){
        // Looks up the list by the selected spinner text. That text always matches a key of
        // classMap, because the spinner items came from its keys.
        List<FacultyClass> list = classMap.get(spiClassName.getSelectedItem().toString());
        divMap = new LinkedHashMap<>();
        for(FacultyClass fc: list){
            // If two entries of one class share a division name, the later one replaces the
            // earlier, while the name keeps its first position in the spinner.
            divMap.put(fc.getDivName(),fc);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity().getApplicationContext(),R.layout.style_listview,new ArrayList<>(divMap.keySet()));
        spiDivName.setAdapter(adapter);
    }

    private void loadStudents(){
        // -1 is the spinner's position when nothing is selected, so no request is sent then.
        if(spiDivName.getSelectedItemPosition()>-1) {
            FacultyClass facultyClass = divMap.get(spiDivName.getSelectedItem().toString());
            SchoolClassView classView = new StudentCodeListCallback(this);
            Log.e("CLASS "+ facultyClass.getClassId(),"Division "+facultyClass.getDivId());
            // The school id falls back to 0 when SP_SCHOOL_ID is not stored.
            classView.assignClassDivision(userPrefs.getInt("SP_SCHOOL_ID", 0), facultyClass.getClassId(), facultyClass.getDivId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void showFailure(String message) {
        AppUtils.showSnackbar(rlUniqueCodeGeneration,message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showSuccess(String message) {
        // notifyDataSetChanged() is called directly on rvStudent's adapter, so an adapter must already be set.
        AppUtils.showSnackbar(rlUniqueCodeGeneration,message, Snackbar.LENGTH_SHORT);
        rvStudent.getAdapter().notifyDataSetChanged();
    }
}
