/*
 * Shows the teacher list held by ConfigurationActivity for confirmation and reports the user's
 * choice through a BooleanCallback. The list is built when the view is created and again each time
 * setMenuVisibility(true) is called. Confirm calls back with true; Cancel calls back with false
 * and then removes the fragment tagged CONFIRM if it is added.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.adapter.TeacherConfirmationAdapter;

import java.util.List;

import cb.BooleanCallback;

import viewImpl.activity.ConfigurationActivity;

public class SubjectTeacherAllotmentConfirmationFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.lv_confirmation)
    ListView listView;
    @BindView(R.id.btn_cancel_subject_allotment)
    Button btnCancelSubjectAllotment;
    @BindView(R.id.btn_confirm_subject_allotment)
    Button btnConfirmSubjectAllotment;
    /**
     * Null when the no-argument constructor is used, as when the system recreates the fragment;
     * clicks then report nothing.
     */
    private BooleanCallback confirmationCallback;
    private TranslationHelper textStyler;


    public SubjectTeacherAllotmentConfirmationFragment() {
    }

    public SubjectTeacherAllotmentConfirmationFragment(BooleanCallback confirmationCallback) {
        this.confirmationCallback = confirmationCallback;
    }

    /**
     * Reads the list from ConfigurationActivity on each call, so later changes to it show up on
     * the next reload.
     */
    private void loadConfirmationList() {
        List teacherList = ConfigurationActivity.getTeacherList();
        TeacherConfirmationAdapter adapter = new TeacherConfirmationAdapter(getActivity(), teacherList);
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_teacher_allottment_confirmation, null);
        ButterKnife.bind(this, view);
        textStyler=new TranslationHelper(getActivity(),null);
        loadConfirmationList();

        btnConfirmSubjectAllotment.setTransformationMethod(null);
        btnCancelSubjectAllotment.setTransformationMethod(null);

        btnConfirmSubjectAllotment.setOnClickListener(this);
        btnCancelSubjectAllotment.setOnClickListener(this);

        textStyler.translateText(getString(R.string.tag_confirm), btnConfirmSubjectAllotment);
        textStyler.translateText(getString(R.string.cancel), btnCancelSubjectAllotment);


        return view;
    }

    /**
     * Reloads whenever the fragment is marked visible, so teacher changes made while it was hidden
     * are shown.
     */
    @Override
    public void setMenuVisibility(boolean value) {
        super.setMenuVisibility(value);
        if (value) {
            loadConfirmationList();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_cancel_subject_allotment) {
            // Looks the fragment up by tag rather than removing this one, so only an instance
            // added under CONFIRM is removed.
            SubjectTeacherAllotmentConfirmationFragment frgment = (SubjectTeacherAllotmentConfirmationFragment) getFragmentManager().findFragmentByTag("CONFIRM");
            // The callback runs before the removal is committed.
            if (confirmationCallback != null) {
                confirmationCallback.onResult(false);
            }
            if (frgment != null) {
                if (frgment.isAdded()) {
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                    fragmentTransaction.remove(frgment);
                    fragmentTransaction.commit();
                }
            }
        } else if (viewId == R.id.btn_confirm_subject_allotment) {
            // Confirm leaves the fragment in place; what follows is up to the callback.
            if (confirmationCallback != null) {
                confirmationCallback.onResult(true);
            }
        }
    }
}
