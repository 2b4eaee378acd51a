/*
 * Shows a subject's completed exams and opens a result screen for the one tapped. newInstance puts
 * the subject and session ids into the arguments, and the child's ids come from preferences.
 * onCreateView sends all four to ExamListResponseHandler, with this fragment as the listener. When
 * showListB receives the list, it attaches an adapter whose clicks go to openExamResult, which
 * starts ExamResultActivity with the test's ids.
 */
package viewImpl.fragment;

import app.callbacks.ListStatusListener;

import android.content.Context;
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

import app.adapter.StudentExamAdapter;

import app.callback.ExamDataListener;

import app.api.ExamListResponseHandler;

import java.util.List;

import model.vo.DeviceInfo;
import model.vo.Status;
import model.vo.StudExamData;

import viewImpl.activity.ExamResultActivity;

/**
 * Lists a subject's completed exams for the child stored in the SP_SELECTED_CHILD preferences. Of
 * the listener callbacks, only showListB (completed exams) acts on results.
 */
public class CompletedExamFragment extends Fragment implements ListStatusListener {
    @BindView(R.id.rv_exam)
    RecyclerView rvExamList;

    private SharedPreferences prefs;
    /**
     * The ids are kept as text. An int missing from preferences becomes "0".
     */
    private String selectedUaId, selectedSchoolId, sessionId, subjectId, registrationId;
    private ExamDataListener presenter;

    private DeviceInfo dataStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_completed_exam, container, false);
        ButterKnife.bind(this, rootView);
        dataStore = new DeviceInfo(getActivity());
        presenter = new ExamListResponseHandler(this);
        // Without arguments, subjectId and sessionId stay null and are sent as null.
        if (null != getArguments()) {
            subjectId = getArguments().getString("SUBJECTID");
            sessionId = getArguments().getString("SESSIONID");
        }

        prefs = getActivity().getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        registrationId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 0));
        selectedUaId = String.valueOf(prefs.getInt("SP_SEL_UA_ID", 0));
        selectedSchoolId = String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID", 0));

        // The request is sent each time the view is created, for example when the fragment returns
        // from the back stack.
        presenter.onQuadUpdated(selectedUaId,selectedSchoolId,sessionId,subjectId);

        return rootView;
    }

    /**
     * The bundle keys must match the ones onCreateView reads.
     */
    public static CompletedExamFragment newInstance(String subjectId, String sessionId) {
        CompletedExamFragment frag = new CompletedExamFragment();
        Bundle args = new Bundle();
        args.putString("SUBJECTID", subjectId);
        args.putString("SESSIONID", sessionId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void showListA(List list) {

    }

    @Override
    public void showListB(List list) {
        // Each tapped item's StudExamData is passed to openExamResult. The layout manager is set
        // again every time results arrive.
        StudentExamAdapter studentExamAdapter = new StudentExamAdapter(list, data -> openExamResult(data), 2);
        rvExamList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvExamList.setAdapter(studentExamAdapter);
    }

    @Override
    public void showListC(List list) {

    }

    @Override
    public void showFailure(Status failureReponse) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Passes the test id as text and the paper set number as an int, along with this fragment's
     * session and subject ids.
     */
    private void openExamResult(StudExamData studentExamData) {
        Bundle args = new Bundle();
        args.putString("TESTID", String.valueOf(studentExamData.getTestId()));
        args.putString("SESSIONID", sessionId);
        args.putString("SUBJECTID", subjectId);
        args.putInt("PAPERSETNO", studentExamData.getPaperSetNo());
        Intent intent = new Intent(getActivity(), ExamResultActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }
}
