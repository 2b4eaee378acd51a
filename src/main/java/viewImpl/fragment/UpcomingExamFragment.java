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
     * Both ids travel in the arguments bundle under SUBJECTID and SESSIONID, the same keys read
     * when the view is created.
     */
    public static UpcomingExamFragment newInstance(String subjectId, String sessionId) {
        UpcomingExamFragment fragment = new UpcomingExamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SUBJECTID", subjectId);
        bundle.putString("SESSIONID", sessionId);
        fragment.L3(bundle);
        return fragment;
    }

    @Override
    public View H2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcomong_exam, container, false);
        ButterKnife.bind(this, view);
        examService = new DeviceInfo(b1());
        examListPresenter = new ExamListResponseHandler(UpcomingExamFragment.this);
        // Without arguments, subjectId and sessionId stay null and are passed to loadExams and the
        // next screen as null.
        if (j1() != null) {
            subjectId = j1().getString("SUBJECTID");
            sessionId = j1().getString("SESSIONID");
        }
        selectedChildPrefs = b1().getSharedPreferences("SP_SELECTED_CHILD", 0);
        // Missing preference keys default to 0, so each id becomes the string "0" rather than
        // null.
        regId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_REG_ID", 0));
        schoolId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_SCHOOL_ID", 0));
        uaId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_UA_ID", 0));
        // Exams are requested every time the view is created; the handler reports back through
        // this fragment's listener methods.
        examListPresenter.loadExams(uaId, schoolId, sessionId, subjectId);
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFailure(Status status) {

    }

    @Override
    public void showList(List list) {

    }

    @Override
    public void showOtherList(List list) {

    }

    @Override
    public void showExamList(List list) {
        // The adapter and layout manager are replaced on each result; tapping an item opens the
        // instructions screen for that exam.
        StudentExamAdapter stExamAdapter = new StudentExamAdapter(list, studExamData -> openExamInstructions(studExamData), 1);
        rvExamList.setLayoutManager(new LinearLayoutManager(b1()));
        rvExamList.setAdapter(stExamAdapter);
    }


    private void openExamInstructions(StudExamData studExamData) {
        // The session and subject ids go along with the exam so the next screen keeps the same
        // context.
        Bundle bundle = new Bundle();
        bundle.putSerializable("TestData", studExamData);
        bundle.putString("SESSIONID", sessionId);
        bundle.putString("SUBJECTID", subjectId);
        Intent i = new Intent(b1(), ExamInstructionActivity.class);
        i.putExtras(bundle);
        X3(i);
    }
}
