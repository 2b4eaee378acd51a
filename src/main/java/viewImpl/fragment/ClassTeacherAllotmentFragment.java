/*
 * Lets the user choose a primary and a secondary teacher and assign them as class teacher to
 * sections, then sends the queued assignments through a presenter. onCreateView binds the views,
 * reads the school id from preferences and calls refreshDivisions. refreshDivisions rebuilds the
 * teacher spinners, the class-to-details map and the submit handler. It runs again whenever the
 * page becomes visible and after a save is reported through showMessage. Choosing a teacher puts a
 * SectionAllotmentAdapter over allotmentMap and hands it this fragment. addClassTeacherAllotment
 * queues ClassInfo items in the shared AppUtils.pendingList, and submitAllotment turns that list
 * into FacultyAllotment objects for the presenter.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import ui.ClassDivisionView;

import app.adapter.SectionAllotmentAdapter;

import app.util2.AppUtils;

import app.callback2.ClassTeacherConfigPresenter;

import dialog.DialogCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import contract.ClassTeacherPresenter;

import model.vo.FacultyAllotment;
import model.vo.ProgressDialogFragment;
import model.vo.StaffAllotment;

import entity.ClassInfo;
import entity.Division;
import entity.FacultyDetail;
import entity.SecondaryTeacherDetail;

import viewImpl.activity.MyApplication;

/**
 * This fragment shows the list of Teacher and section details to allot
 * class teacher to any of the section.
 */
public class ClassTeacherAllotmentFragment extends Fragment implements ClassDivisionView {
    @BindView(R.id.spi_teacher_name)
    Spinner spiTeacherName;
    @BindView(R.id.spi_secondary_teacher_name)
    Spinner spiSecondaryTeacherName;
    @BindView(R.id.rv_class_teacher_allotment)
    RecyclerView rvClassTeacherAllotment;
    @BindView(R.id.btn_class_teacher_allotment_submit)
    Button btnClassTeacherAllotmentSubmit;
    @BindView(R.id.rl_class_teacher)
    RelativeLayout rlClassTeacher;
    @BindView(R.id.tv_lbl_step)
    TextView tvSteps;
    @BindView(R.id.tv_lbl_step_desc)
    TextView tvStepsDesc;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_secondary_teacher_name)
    TextView tvSecondaryTeacherName;

    /**
     * Maps each class name to the presenter's class details for that class, in the key order of
     * the division map. It is rebuilt on every loadAllotmentMap and passed to each new
     * SectionAllotmentAdapter. If two divisions share a class name, the entry keeps its first
     * position but holds the later value.
     */
    private LinkedHashMap allotmentMap;

    /**
     * Created once in onCreateView. The null checks in showLoading and hideLoading make any
     * earlier call do nothing.
     */
    private ProgressDialogFragment allotmentModel;
    private ClassTeacherPresenter presenter;
    private SharedPreferences prefs;
    private int schoolId;
    private Context context;

    /**
     * Maps a primary teacher name to its FacultyDetail. Its keys fill the teacher spinner, so the
     * displayed name can be looked up again on selection.
     */
    private Map teacherMap;
    /**
     * Maps a secondary teacher name to its detail. Its keys fill the secondary spinner, and
     * addClassTeacherAllotment looks up the selected name in it. populateSecondarySpinner and
     * loadSecondaryTeachers both replace it.
     */
    private Map secondaryTeacherMap;
    private Map fallbackSecondaryMap;

    /**
     * Maps each key to a list of Division objects from the presenter. Only the first element of
     * each list is read.
     */
    private Map classTeacherMap;

    /**
     * Set true in onCreateView before the first reload. The setUserVisibleHint override reloads only when this is
     * true, so calls that arrive before the views are bound do nothing.
     */
    private boolean dataLoaded;
    private TranslationHelper fontHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_class_teacher_allotment, null);
        Log.e("Create View","Create View CAll");
        ButterKnife.bind(this, rootView);
        fontHelper = new TranslationHelper(getActivity(),null);

        presenter = new ClassTeacherConfigPresenter(this);
        context = getActivity();
        // The school id defaults to 0 when it is absent, and every presenter lookup in this
        // fragment uses it.
        prefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        schoolId = prefs.getInt("SP_SCHOOL_ID", 0);

        MyApplication.getInstance().trackScreenView(getString(R.string.title_class_teacher_allotment));
        allotmentModel = new ProgressDialogFragment();
        dataLoaded=true;
        // The first load must come after presenter, context and schoolId are set, because
        // setupTeacherSpinner and loadAllotmentMap read all three.
        refreshDivisions();

        fontHelper.translateText(getString(R.string.step_6_of_6),tvSteps);
        fontHelper.translateText(getString(R.string.title_select_classteacher),tvStepsDesc);
        fontHelper.translateText(getString(R.string.title_teachers_name),tvTeacherName);
        fontHelper.translateText(getString(R.string.title_Secondary_teachers_name),tvSecondaryTeacherName);
        fontHelper.translateText(getString(R.string.title_submit),btnClassTeacherAllotmentSubmit);
        return rootView;
    }

    /**
     * Each call replaces rather than adds: a new layout manager, new spinner adapters, a new map
     * and a new click listener. The spinner's selection listener reads allotmentMap only when a
     * selection happens, so it sees the map built by loadAllotmentMap below.
     */
    @Override
    public void refreshDivisions(){
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvClassTeacherAllotment.setLayoutManager(mLayoutManager);
        setupTeacherSpinner();
        loadAllotmentMap();

        btnClassTeacherAllotmentSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Submitting request.
                submitAllotment();
            }
        });
    }

    @Override
    public void showMessage(String message, final StaffAllotment staffAllotments) {
        SharedPreferences credpref = getActivity().getSharedPreferences("SP_CREDENTIALS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=credpref.edit();
        editor.putBoolean("CONFIGURE_STATUS", staffAllotments.getConfigStatus().isAllConfigured());
        editor.apply();
        // A fresh empty list replaces the queued selections, so the next submit does not send them
        // again.
        AppUtils.pendingList = new ArrayList<>();
        refreshDivisions();
        AppUtils.showAlertDialog(getActivity(), "", getString(R.string.class_teacher_configration_change_success), false, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&dataLoaded) {
            refreshDivisions();
        }
    }

    /**
     * Method will be called when parent fragment requests.
     */
    @Override
    public void hideLoading(){
        if(null != allotmentModel){
            allotmentModel.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Any exception here is only logged, so show below still runs.
        try{
            if(null != allotmentModel){
                allotmentModel.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        if(null != allotmentModel){
            allotmentModel.show(getFragmentManager(), "CLASS_TEACHER");
        }
    }

    /**
     * Method will store the pending section-class teacher mapping into global pending class list.
     */
    public void addClassTeacherAllotment(ClassInfo classInfo) {
        // The stored secondary id is "0" when secondaryTeacherMap is null. Otherwise it is the
        // facultyId of the selected spinner name as text, so 12 becomes "12". The selected name
        // must be a key of the map.
        classInfo.setSecondaryFacultyId(
                secondaryTeacherMap != null &&
                        String.valueOf(((SecondaryTeacherDetail)secondaryTeacherMap.get(spiSecondaryTeacherName.getSelectedItem().toString())).getFacultyId())!=null ?
                        String.valueOf(((SecondaryTeacherDetail)secondaryTeacherMap.get(spiSecondaryTeacherName.getSelectedItem().toString())).getFacultyId())
                        :String.valueOf(0));
        // Items are appended without checking for duplicates, so queuing the same section twice
        // sends it twice.
        AppUtils.pendingList.add(classInfo);
    }

    /**
     * Method will be triggered on error.
     *
     * @param msg Message from response.
     */
    @Override
    public void showError(String msg) {
        // The msg argument is not shown. The alert always uses the fixed string resource.
        AppUtils.showAlertDialog(getActivity(), "", getString(R.string.unable_to_configure_class_teacher_Please_try_again_later), true, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Method will be used to add allotment data to loaded
     */
    private void loadAllotmentMap(){
        // Takes the first Division of each list in the division map and maps that division's class
        // name to presenter.getClassDetails. For example, a list [A, B] whose first division has
        // class "5" and class id 7 gives the entry "5" -> getClassDetails(schoolId, 7).
        // getDivisionMap must not return null, and each list must hold at least one division,
        // because get(0) is read.
        allotmentMap=new LinkedHashMap();
        classTeacherMap=presenter.getDivisionMap(schoolId);
        List<String> divisionList=new ArrayList<>(classTeacherMap.keySet());
        List<Division> divisions=new ArrayList<>();
        for(int i=0;i<divisionList.size();i++){
            divisions.add(((List<Division>)classTeacherMap.get(divisionList.get(i))).get(0));
        }
        for(int i=0;i<divisions.size();i++){
            allotmentMap.put(
                    divisions.get(i).getClassName(),
                    presenter.getClassDetails(
                            schoolId,
                            divisions.get(i).getClassId()));
        }
    }

    /**
     * Method to set up teacher spinner and corresponding section adapter set for each user.
     */
    private void setupTeacherSpinner() {
        // If the map is null, the primary spinner keeps its previous adapter and listener, and no
        // new section adapter is built.
        teacherMap = presenter.getFacultyMap(schoolId);
        if (null != teacherMap) {
            ArrayAdapter<String> teacherNameAdapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<>(teacherMap.keySet()));
            spiTeacherName.setAdapter(teacherNameAdapter);
            spiTeacherName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView parent, View view, int position, long id) {
                    // The spinner's items are teacherMap's keys, so the selected name is always
                    // found in the map.
                    int facultyId = ((FacultyDetail) teacherMap.get(spiTeacherName.getSelectedItem().toString())).getFacultyId();
                    // Every new primary selection resets the secondary spinner to the school-wide
                    // teacher list.
                    populateSecondarySpinner();
                    String facultyName = spiTeacherName.getSelectedItem().toString();
                    // A new adapter is built for each selection, carrying the chosen faculty id
                    // and name, the class map and this fragment.
                    SectionAllotmentAdapter mAdapter = new SectionAllotmentAdapter(context, allotmentMap, facultyId, facultyName,ClassTeacherAllotmentFragment.this);
                    rvClassTeacherAllotment.setAdapter(mAdapter);
                }

                @Override
                public void onNothingSelected(AdapterView parent) {

                }
            });
        }
        // Runs whether or not teacherMap was null, so the secondary spinner is filled either way
        // when the school-wide map exists.
        populateSecondarySpinner();
    }

    private void submitAllotment(){
        //Update server with all the pending sections
        List<FacultyAllotment> facultyAllotments = new ArrayList<>();
        FacultyAllotment allotment;
        for (ClassInfo info : (List<ClassInfo>) AppUtils.pendingList) {
            allotment = new FacultyAllotment();

            allotment.setClassId(info.getClassId());
            allotment.setClassName(info.getClassName());

            allotment.setDivId(info.getDivId());
            allotment.setDivName(info.getDivName());

            allotment.setFacultyId(info.getFacultyId());
            allotment.setFacultyName(info.getFacultyName());

            allotment.setAllottedId(info.getAllottedId());

            allotment.setSecondaryFacultyId(info.getSecondaryFacultyId());

            facultyAllotments.add(allotment);
        }
        // With nothing queued, only an error alert is shown and no request is sent.
        if (facultyAllotments.size() < 1) {
            //Nothing selected, show error message
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_class_selected), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            // The school id and SP_UA_ID are read again from preferences, both defaulting to 0.
            // Because this fragment is passed as the view, the result returns through showMessage
            // or showError.
            new ClassTeacherConfigPresenter(this).saveClassTeacher(prefs.getInt("SP_SCHOOL_ID", 0), prefs.getInt("SP_UA_ID", 0), facultyAllotments);
        }
    }

    /**
     * Method will be used to provide all teachers list to the allocation view for the selection.
     */
    public void loadSecondaryTeachers(String facultyId){
        // Both maps are reset and the secondary spinner is cleared before anything is chosen. An
        // empty id or "0" uses the school-wide list. Otherwise the faculty's secondary map is
        // tried, then getFacultyDetails, then the school-wide list. For example, "15" first calls
        // getSecondaryTeacherMap(15). The id must parse as an integer: " 0 " counts as zero, but "
        // 15 " fails in parseInt.
        secondaryTeacherMap = new LinkedHashMap();
        fallbackSecondaryMap = new LinkedHashMap();
        spiSecondaryTeacherName.setAdapter(null);
        if(facultyId.length() != 0 && !facultyId.trim().equals("0")) {
            secondaryTeacherMap = presenter.getSecondaryTeacherMap(Integer.parseInt(facultyId));
            if(secondaryTeacherMap.size() != 0) {
                ArrayAdapter<String> secondaryTeacherNameAdapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<>(secondaryTeacherMap.keySet()));
                spiSecondaryTeacherName.setAdapter(secondaryTeacherNameAdapter);
            } else {
                // When this branch fills the spinner, secondaryTeacherMap is left as the empty map
                // returned above.
                fallbackSecondaryMap = presenter.getFacultyDetails(Integer.parseInt(facultyId));
                if(fallbackSecondaryMap.size() != 0) {
                    ArrayAdapter<String> secondaryTeacherNameAdapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<>(fallbackSecondaryMap.keySet()));
                    spiSecondaryTeacherName.setAdapter(secondaryTeacherNameAdapter);
                } else {
                    //no secondary Teachers;
                    populateSecondarySpinner();
                }
            }
        } else {
            populateSecondarySpinner();
        }
    }

    /**
     * Replaces secondaryTeacherMap with the school-wide teacher map. If that is null, the spinner
     * keeps whatever adapter it had, and addClassTeacherAllotment then stores "0".
     */
    public void populateSecondarySpinner(){
        secondaryTeacherMap=new LinkedHashMap();
        secondaryTeacherMap = presenter.getTeacherMap(schoolId);
        if(null != secondaryTeacherMap){
            ArrayAdapter<String> secondaryTeacherNameAdapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<>(secondaryTeacherMap.keySet()));
            spiSecondaryTeacherName.setAdapter(secondaryTeacherNameAdapter);
        }
    }
}
