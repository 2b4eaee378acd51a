/*
 * Lists the notices for one registration id in a RecyclerView and lets the user delete them. For
 * uaType 1, a button opens a screen to send a notice. When the view is created, it reads the login
 * response from the arguments. It takes regId from the selected child stored in SP_SELECTED_CHILD
 * for uaType 3, or from the user otherwise, and asks a NoticePresenter for the first page. Results
 * arrive through the NoticeView callbacks. refresh reloads when the stored child changes, and a
 * confirmed delete removes the item locally, then sends the notice's transaction id through the
 * presenter.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import db.AttendanceCallbacks;
import ui.NoticeView;

import app.adapter.NoticeAdapter;
import app.adapter.ScrollPaginationListener;

import java.util.List;

import model.vo.InitialResponse;
import model.vo.UserInfo;
import model.vo.ProgressDialogFragment;
import model.vo.DeviceInfo;
import model.vo.NoticeInfo;

import app.callback2.NoticePresenter;

import contract.NoticeContract;

import app.util2.AppUtils;

import viewImpl.activity.MyApplication;
import viewImpl.activity.SchoolLevelNotificationActivity;

/**
 * AttendanceCallbacks supplies refresh, which reacts to a change of the selected child.
 */
public class NoticeFragment extends Fragment implements NoticeView, AttendanceCallbacks {

    private View rootView;
    @BindView(R.id.rec_notice)
    RecyclerView recNotice;

    @BindView(R.id.iv_empty_notice)
    ImageView ivEmptyNotice;

    @BindView(R.id.rl_notice_fragment)
    RelativeLayout rlNoticeFragment;

    @BindView(R.id.prb_notice)
    ProgressBar prbNotice;

    @BindView(R.id.tv_notice_student_name)
    TextView tvNoticeStudentName;

    @BindView(R.id.fab_send_notice)
    FloatingActionButton fabSendNotice;

    /**
     * The id whose notices are shown; it stays 0 when there is no login response or nothing is
     * stored for the child.
     */
    private int regId;

    private SharedPreferences prefs;
    private NoticeContract noticePresenter;
    private Context context;
    private LinearLayoutManager layoutManager;
    private ProgressDialogFragment dialog;

    private TranslationHelper snackbarHelper;
    private DeviceInfo connectivity;
    private List<NoticeInfo> noticeList;
    private NoticeAdapter noticeAdapter;
    private boolean isInitialized = false;
    private Bundle args;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call inflates a fresh view, so the RecyclerView below starts without a layout
        // manager.
        rootView = inflater.inflate(R.layout.fragment_notice, null);
        ButterKnife.bind(this, rootView);

        // Setup runs for every newly created view, including after recreation from the back
        // stack or from saved state.
        if (recNotice.getLayoutManager() == null) {
            isInitialized = true;

            snackbarHelper = new TranslationHelper(getActivity(), null);
            context = getActivity().getApplicationContext();
            connectivity = new DeviceInfo(context);
            dialog = new ProgressDialogFragment();
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

            MyApplication.getInstance().trackScreenView("Notice View");

            prefs = getActivity().getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
            if (actionBar != null) {
                snackbarHelper.translateToolbarTitle(getString(R.string.title_notice), actionBar);
            }

            args = getArguments();
            // getArguments must be non-null; a missing login response leaves regId at 0 and the
            // name and button visibility as in the layout.
            InitialResponse accountData = (InitialResponse) args.getSerializable("BUNDLE_LOGIN_RESPONSE");

            if (accountData != null) {
                UserInfo userInfo = accountData.getUserInfo();
                // For uaType 3 the shown notices belong to the child selected in preferences, and
                // that child's name is displayed.
                if (userInfo.getUaType() == 3) {
                    regId = prefs.getInt("SP_SEL_REG_ID", 0);
                    tvNoticeStudentName.setVisibility(View.VISIBLE);
                    tvNoticeStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
                } else {
                    regId = userInfo.getRegId();
                    tvNoticeStudentName.setVisibility(View.GONE);
                }

                if (userInfo.getUaType() == 1) {
                    fabSendNotice.setVisibility(View.VISIBLE);
                } else {
                    fabSendNotice.setVisibility(View.GONE);
                }
            }

            noticePresenter = new NoticePresenter(this);
            layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
            // The layout manager must be set before setupScrollListener, which passes it to the
            // pagination listener.
            recNotice.setLayoutManager(layoutManager);

            if (connectivity.isNetworkConnected()) {
                noticePresenter.loadUserNotices(regId, "0", "0");
            } else {
                AppUtils.showSnackbar(rlNoticeFragment, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }

            setupScrollListener();
        }

        // Forwards this fragment's own arguments, including the login response, to
        // SchoolLevelNotificationActivity.
        fabSendNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SchoolLevelNotificationActivity.class);
                intent.putExtras(args);
                startActivity(intent);
            }
        });

        return rootView;
    }

    /**
     * A non-null list is kept for later deletes and refreshes. It is shown only when its first
     * item has a userId; a null list, or a first item without one, hides the RecyclerView and
     * shows the empty image.
     */
    @Override
    public void showNotices(List noticeList) {
        if (noticeList != null) {
            this.noticeList = noticeList;
        }

        if (noticeList != null && ((NoticeInfo) noticeList.get(0)).getUserId() != null) {
            ivEmptyNotice.setVisibility(View.GONE);
            noticeAdapter = new NoticeAdapter(this, context, noticeList, getActivity(), new NoticeAdapter.OnNoticeDeleteListener() {
                @Override
                public void onNoticeDelete(NoticeInfo noticeInfo) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.title_delete_confirmation));
                    builder.setMessage(getString(R.string.message_do_you_want_to_delete_notice));
                    builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The notice is removed and the adapter refreshed before the server
                            // call, so it disappears even offline, where only a snackbar follows.
                            noticeList.remove(noticeInfo);
                            noticeAdapter.notifyDataSetChanged();

                            if (connectivity.isNetworkConnected()) {
                                noticePresenter.loadNotices(noticeInfo.getNoticeTransactionId(), "4");
                            } else {
                                AppUtils.showSnackbar(rlNoticeFragment, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                            }

                            // The RecyclerView stays visible, and the empty image is laid over it
                            // once the last notice is gone.
                            if (noticeList.size() == 0) {
                                ivEmptyNotice.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    builder.setNegativeButton("No", null);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            });
            recNotice.setVisibility(View.VISIBLE);
            recNotice.setAdapter(noticeAdapter);
        } else {
            recNotice.setVisibility(View.GONE);
            ivEmptyNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads only when the child id in preferences differs from regId. For example, with regId 12
     * and a stored 15, the list is cleared and notices for 15 are requested; with 12 stored,
     * nothing happens. This compares against the stored child even for users whose regId came from
     * UserInfo.
     */
    @Override
    public void refresh() {
        if (regId != prefs.getInt("SP_SEL_REG_ID", 0)) {
            regId = prefs.getInt("SP_SEL_REG_ID", 0);
            tvNoticeStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));

            if (connectivity.isNetworkConnected()) {
                if (noticeList != null) {
                    // The shown list is emptied first, so the previous child's notices vanish
                    // while the new ones load.
                    noticeList.clear();
                    noticeAdapter.notifyDataSetChanged();
                }
                noticePresenter.loadUserNotices(regId, "0", "0");
            } else {
                AppUtils.showSnackbar(rlNoticeFragment, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            // Warns only when the first permission of request 101 was refused and write storage is
            // still not granted.
            if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(context, getString(R.string.error_storage_permission_denied), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Any dialog already showing is dismissed before it is shown again under the tag "show";
     * exceptions from that dismiss are printed and ignored.
     */
    @Override
    public void showLoading() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (dialog != null) {
            dialog.show(getParentFragmentManager(), "show");
        }
    }

    /**
     * onLoadMore only warns when offline; it requests no further page.
     */
    public void setupScrollListener() {
        recNotice.addOnScrollListener(new ScrollPaginationListener(layoutManager) {
            @Override
            public void onLoadMore(short page) {
                if (!connectivity.isNetworkConnected()) {
                    AppUtils.showSnackbar(rlNoticeFragment, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                }
            }
        });
    }

}
