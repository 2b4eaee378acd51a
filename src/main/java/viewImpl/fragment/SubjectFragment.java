/*
 * Lists the subjects of one class and opens the division screen for a tapped subject. The class
 * name and id come from the fragment arguments, and the subjects come from SubjectConfigPresenter
 * for the stored school, that class and ConfigurationActivity's stored subject id. A tap stores
 * the subject in ConfigurationActivity's static state and swaps in a ClassDivisionFragment that
 * carries the class and the subject in its arguments.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import ui.ClassDivisionView;

import app.adapter.SubjectTeacherAdapter;

import java.util.List;

import model.vo.StaffAllotment;

import app.callback2.SubjectConfigPresenter;

import entity.SubjectEntity;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;

/**
 * A simple {@link Fragment} subclass.
 */
public class SubjectFragment extends Fragment implements ClassDivisionView {

    Context appContext;
    SharedPreferences userPrefs;

    @BindView(R.id.listview_subject_teacher)
    ListView lvSubjectList;
    String className;
    int classId = 0;
    private List subjects;

    public SubjectFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view;
        // Inflated with a null parent, so the layout parameters of the layout's root are not
        // applied.
        view = inflater.inflate(R.layout.fragment_subject, null);
        MyApplication.getInstance().trackScreenView("ClassDivisionScreen");

        ButterKnife.bind(this, view);

        appContext = getActivity().getApplicationContext();
        userPrefs = appContext.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);


        // The caller must set arguments before the fragment is shown; missing keys fall back to ""
        // and 0.
        Bundle bundle = getArguments();
        className = bundle.getString("CLASS_NAME", "");
        classId = bundle.getInt("CLASS_ID", 0);

        SubjectConfigPresenter presenter = new SubjectConfigPresenter(this);
        subjects = presenter.getSubjectsByClassMedium(userPrefs.getInt("SP_SCHOOL_ID", 0), classId, ConfigurationActivity.getSubjectId());
        // With an empty result no adapter is set, so the list shows nothing and no taps arrive.
        if (subjects.size() != 0) {
            SubjectTeacherAdapter subjectTeacherAdapter = new SubjectTeacherAdapter(getActivity(), subjects);
            lvSubjectList.setAdapter(subjectTeacherAdapter);
        }

        lvSubjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes subjects directly, which holds because the adapter was built
                // from this same list.
                SubjectEntity subjectpojo = (SubjectEntity) subjects.get(position);
                ConfigurationActivity.setClassId(subjectpojo.getSubjectId());
                ConfigurationActivity.setSubjectName(subjectpojo.getSubjectName());

                Bundle bundle = new Bundle();
                bundle.putString("CLASS_NAME", className);
                bundle.putInt("CLASS_ID", classId);
                bundle.putInt("POSITION", position);
                bundle.putInt("SUBJECT_ID", subjectpojo.getSubjectId());
                bundle.putString("SUBJECT_NAME", subjectpojo.getSubjectName());

                FragmentTransaction fragmentTransaction = getFragmentManager().
                        beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);

                ClassDivisionFragment classDivisionFragment = new ClassDivisionFragment();
                classDivisionFragment.setArguments(bundle);
                // No back-stack entry is added, so Back does not return to this list.
                fragmentTransaction.replace(R.id.ll_fragment_holder, classDivisionFragment, "CLASS_DIVISION");
                fragmentTransaction.commit();
            }
        });
        return view;
    }

    /**
     * The view callbacks do nothing, so presenter messages, errors and loading states are not
     * shown on this screen.
     */
    @Override
    public void refreshDivisions() {

    }

    @Override
    public void showMessage(String message, StaffAllotment configStatus) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String errorMessage) {

    }
}
