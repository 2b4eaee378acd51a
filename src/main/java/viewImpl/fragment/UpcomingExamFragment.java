/*
 * Shows a student's upcoming exams for one subject and session. onCreateView reads these ids from
 * its arguments and the selected child's ids from shared preferences. It then asks
 * ExamListResponseHandler, which gets this fragment as its ListStatusListener, to load exams
 * through onQuad. Of the listener methods only showListC does anything: it fills the RecyclerView,
 * and tapping an exam opens ExamInstructionActivity with that exam and the same subject and
 * session ids.
 */
package viewImpl.fragment;

import app.adapter.StudentExamAdapter;
import app.api.ExamListResponseHandler;
import app.callback.ExamDataListener;
import app.callbacks.ListStatusListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import java.util.List;

import model.vo.DeviceInfo;
import model.vo.Status;
import model.vo.StudExamData;

import viewImpl.activity.ExamInstructionActivity;

public class UpcomingExamFragment extends Fragment implements ListStatusListener {
    @BindView(R.id.rv_exam)
    RecyclerView rvExamList;
    private DeviceInfo examService;
    private ExamDataListener examListPresenter;
    String regId, schoolId, uaId;
    SharedPreferences selectedChildPrefs;
    private String subjectId, sessionId;

    /**
     * Stores the ids under the same "SUBJECTID" and "SESSIONID" keys that onCreateView reads back.
     */
    public static UpcomingExamFragment newInstance(String subjectId, String sessionId) {
        UpcomingExamFragment fragment = new UpcomingExamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SUBJECTID", subjectId);
        bundle.putString("SESSIONID", sessionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcomong_exam, container, false);
        ButterKnife.bind(this, view);
        examService = new DeviceInfo(getActivity());
        examListPresenter = new ExamListResponseHandler(UpcomingExamFragment.this);
        // Without arguments, subjectId and sessionId stay null and are passed to onQuad and the
        // next screen as null.
        if (getArguments() != null) {
            subjectId = getArguments().getString("SUBJECTID");
            sessionId = getArguments().getString("SESSIONID");
        }
        // Mode 0 is Context.MODE_PRIVATE. A missing id falls back to 0, so a child that was never
        // selected sends the string "0", e.g. uaId "0".
        selectedChildPrefs = getActivity().getSharedPreferences("SP_SELECTED_CHILD", 0);
        regId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_REG_ID", 0));
        schoolId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_SCHOOL_ID", 0));
        uaId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_UA_ID", 0));
        // Runs only after the argument and preference fields are set; onQuad takes uaId, schoolId,
        // sessionId, subjectId in that order.
        examListPresenter.onQuad(uaId, schoolId, sessionId, subjectId);
        return view;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFailure(Status status) {

    }

    @Override
    public void showListA(List list) {

    }

    @Override
    public void showListB(List list) {

    }

    @Override
    public void showListC(List list) {
        // The last argument 1 is passed to StudentExamAdapter as is; each item click hands its
        // StudExamData to openExamInstructions.
        StudentExamAdapter stExamAdapter = new StudentExamAdapter(list, studExamData -> openExamInstructions(studExamData), 1);
        rvExamList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvExamList.setAdapter(stExamAdapter);
    }


    private void openExamInstructions(StudExamData studExamData) {
        Bundle bundle = new Bundle();
        // putSerializable needs StudExamData to be Serializable; the receiver reads it under
        // "TestData".
        bundle.putSerializable("TestData", studExamData);
        bundle.putString("SESSIONID", sessionId);
        bundle.putString("SUBJECTID", subjectId);
        Intent i = new Intent(getActivity(), ExamInstructionActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }
}
