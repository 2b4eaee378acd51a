/*
 * Lists a student's exams in a RecyclerView after asking a presenter for them. newInstance stores
 * the subject and session ids in the arguments, and onCreateView reads them back along with the
 * selected child's ids from shared preferences. It hands all four values to an
 * ExamListResponseHandler created with this fragment as its listener. The handler reports back
 * through ListStatusListener, and of those callbacks only showListA has a body: it builds a
 * StudentExamAdapter over the list it receives.
 */
package viewImpl.fragment;

import app.api.ExamListResponseHandler;
import app.adapter.StudentExamAdapter;
import app.callback.ExamDataListener;
import app.callbacks.ListStatusListener;

import android.content.Context;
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

public class ExpireExamFragment extends Fragment implements ListStatusListener {

    @BindView(R.id.rv_exam)
    RecyclerView rvExamList;

    private ExamDataListener presenter;

    SharedPreferences selectedChildPrefs;
    String schoolId, regId, uaId;
    private String subjectId, sessionId;

    private DeviceInfo networkChecker;

    /**
     * The argument keys written here must match the ones read in onCreateView.
     */
    public static ExpireExamFragment newInstance(String subject, String sessionId) {
        ExpireExamFragment fragment = new ExpireExamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SUBJECTID", subject);
        bundle.putString("SESSIONID", sessionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showListA(List result) {
        // The adapter gets onExamSelected as its selection callback and the value 3, whose effect
        // is decided inside StudentExamAdapter.
        StudentExamAdapter adapter = new StudentExamAdapter(result, ExpireExamFragment::onExamSelected, 3);
        rvExamList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvExamList.setAdapter(adapter);
    }

    private static void onExamSelected(StudExamData data) {

    }

    @Override
    public void showListB(List result) {

    }

    @Override
    public void showListC(List result) {

    }

    @Override
    public void showFailure(Status response) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_expire_exam,container,false);
        ButterKnife.bind(this, v);
        networkChecker = new DeviceInfo(getActivity());
        presenter = new ExamListResponseHandler(this);

        // Without arguments, subjectId and sessionId stay null and are passed on to the presenter
        // as null.
        if(getArguments()!=null){
            subjectId = getArguments().getString("SUBJECTID");
            sessionId = getArguments().getString("SESSIONID");
        }

        //Get the current selected child from shared preference
        selectedChildPrefs = getActivity().getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        // A missing preference defaults to 0, so each id becomes the string "0" rather than null.
        regId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_REG_ID", 0));
        schoolId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_SCHOOL_ID", 0));
        uaId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_UA_ID", 0));
        // The presenter takes the values in the order ua id, school id, session id, subject id.
        presenter.onQuadSaved(uaId, schoolId, sessionId, subjectId);
        return v;
    }
}
