/*
 * Shows the remarks for the currently selected child as a list, loaded through an
 * AttendancePresenter that is handed this fragment, which implements AttendanceCallbacks.
 * onCreateView reads the login response from the arguments and the selected child's registration
 * id from shared preferences. It starts a load only when the network is up and user info exists.
 * refresh repeats the load only when the stored child id has changed. The callback methods
 * showLoading, hideLoading, showError and showRemarks drive the progress dialog, an error toast,
 * or the list's adapter.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.callback2.AttendancePresenter;
import app.util2.AppUtils;

import dialog.DialogCallback;

import db.AttendanceCallbacks;
import ui.ChildSelectionListener;

import app.adapter.ReviewAdapter;

import contract.ReviewPresenter;

import model.vo.InitialResponse;
import model.vo.UserInfo;
import model.vo.ProgressDialogFragment;
import model.vo.RemarkResponse;
import model.vo.DeviceInfo;

import viewImpl.activity.MyApplication;

public class StudentReviewFragment extends Fragment implements ChildSelectionListener, AttendanceCallbacks {


    /**
     * Filled by the generated StudentReviewFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and null before that.
     */
    @BindView(R.id.rv_student_review)
    RecyclerView rvStudentReview;

    View rootView;
    int selectedRegId = 0;
    private Context appContext;
    private SharedPreferences selectedChildPrefs;

    private UserInfo userInfo;
    private ProgressDialogFragment progressDialog;
    private ProgressDialogFragment loadingDialog;
    private TranslationHelper toolbarHelper;
    private AppUtils dialogUtils;
    private DeviceInfo networkChecker;
    private ReviewPresenter reviewPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_student_remark, container, false);
        ButterKnife.bind(this, rootView);
        toolbarHelper = new TranslationHelper(getActivity(), null);
        MyApplication.getInstance().trackScreenView(getString(R.string.title_review));
        // The toolbar title is translated only when the host has a support action bar, and the
        // cast requires the host to be an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (null != actionBar) {
            toolbarHelper.translateToolbarTitle(getString(R.string.title_review), actionBar);
        }
        appContext = getActivity().getApplicationContext();
        dialogUtils = new AppUtils();
        networkChecker = new DeviceInfo(getActivity());
        loadingDialog = new ProgressDialogFragment();
        // The presenter receives this fragment as its callback target, so loading, error and
        // remark results are handled by the methods below.
        reviewPresenter = new AttendancePresenter(this);
        selectedChildPrefs = appContext.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialogFragment();
        // This is 0 when no child has been stored yet. It is the id that refresh
        // later compares against.
        selectedRegId = selectedChildPrefs.getInt("SP_SEL_REG_ID", 0);
        // Arguments must be set. If the login response is absent, userInfo stays null and no load
        // is started, either here or in refresh.
        InitialResponse initialResponse = (InitialResponse) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (null != initialResponse) {
            userInfo = initialResponse.getUserInfo();
        }

        // Fetching data
        if (networkChecker.isNetworkConnected()) {
            if (null != userInfo) {
                reviewPresenter.loadAttendance(userInfo.getSchoolId(), selectedRegId);
            }
        }
        else {
            dialogUtils.showNoInternetDialog(getActivity(), getString(R.string.no_internet_connection_title),
                    getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }

        return rootView;
    }

    @Override
    public void refresh() {
        if (selectedRegId != selectedChildPrefs.getInt("SP_SEL_REG_ID", 0)) {
            selectedRegId = selectedChildPrefs.getInt("SP_SEL_REG_ID", 0);
            if (null != userInfo) {
                reviewPresenter.loadAttendance(userInfo.getSchoolId(), selectedRegId);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        // Removing the adapter drops earlier remarks, so stale rows are not left next to the error
        // toast.
        rvStudentReview.setAdapter(null);
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // The same dialog fragment is dismissed before being shown again. Any exception from that
        // dismiss is printed and swallowed, so the show below still runs under the tag "show".
        try {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        progressDialog.show(getFragmentManager(), "show");
    }

    @Override
    public void showRemarks(RemarkResponse remarkResponse) {
        // Remarks are shown only when the list is non-null and non-empty, and each success builds
        // a fresh layout manager and ReviewAdapter. Otherwise the list is cleared and an alert
        // with an empty title reports that no remark was found.
        if ((null != remarkResponse.getRemarks()) && (remarkResponse.getRemarks().size() != 0)) {
            rvStudentReview.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvStudentReview.setAdapter(new ReviewAdapter(getActivity(), remarkResponse.getRemarks()));
        }
        else {
            rvStudentReview.setAdapter(null);
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.remark_not_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

}
