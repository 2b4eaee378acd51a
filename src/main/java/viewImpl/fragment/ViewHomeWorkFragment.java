/*
 * A deprecated fragment that shows one child's homework for a chosen date in a RecyclerView.
 * onCreateView builds the view only once. It binds the views, reads the selected child's name and
 * id from the "SP_SELECTED_CHILD" preferences, wires a date picker that writes into the shared
 * calendar, and fills the date field with today's date. No data is loaded at creation: a fetch
 * starts only when the show button is pressed (and the network is up), or when refresh sees that
 * the stored child id has changed. Either way the presenter gets selectedId and the date text
 * converted by AppUtils. The HomeWorkListView methods then drive the loading dialog and the list.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeWorkAdapter;
import app.callback2.HomeWorkListCallback;
import app.util2.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import db.AttendanceCallbacks;
import app.view.HomeWorkListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import model.vo.DeviceInfo;
import model.vo.ProgressDialogFragment;

import viewImpl.activity.MyApplication;

/**
 * {@link Fragment} implementation to display HomeWork list of selected date.
 */
@Deprecated
public class ViewHomeWorkFragment extends Fragment implements View.OnClickListener, HomeWorkListView, AttendanceCallbacks {

    @BindView(R.id.rl_homework_view)
    RelativeLayout rlFragmentHomeworkView;

    @BindView(R.id.btn_view_homework_show)
    Button btnViewHomeWorkShow;

    @BindView(R.id.rec_view_homework_parents)
    RecyclerView recViewHomeworkParents;

    @BindView(R.id.edt_view_homework_date)
    EditText edtViewHomeWorkDate;

    private ProgressDialogFragment loadingDialog;

    @BindView(R.id.tv_homework_student_name)
    TextView tvHomeworkStudentName;

    private HomeWorkListCallback presenter;

    private DatePickerDialog.OnDateSetListener dateSetListener;

    private View rootView;

    private Calendar calendar;

    private DeviceInfo connectionChecker;

    private AppUtils uiHelper;

    private SharedPreferences preferences;

    private int selectedId;

    private Context context;

    private boolean viewCreated = false;

    /**
     * Required. empty constructor
     */
    public ViewHomeWorkFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view is built on a fresh create, or when a restored instance has none yet. Otherwise
        // the stored rootView is returned unchanged.
        if (savedInstanceState == null || rootView == null) {
            // viewCreated is set once and never cleared here, so later calls return the same
            // rootView without rebinding views or rereading preferences.
            if (!viewCreated) {
                // attachToRoot is false, so the inflated layout is returned rather than added to
                // container.
                rootView = inflater.inflate(R.layout.fragment_homeworkview, container, false);
                // Binding must come before any bound field is touched below; otherwise
                // btnViewHomeWorkShow, tvHomeworkStudentName and the others would still be null.
                ButterKnife.bind(this, rootView);
                //init loading dialog
                loadingDialog = new ProgressDialogFragment();
                MyApplication.getInstance().trackScreenView(getString(R.string.title_view_homework_parent));

                viewCreated = true;
                //init context
                context = getActivity().getApplicationContext();
                //init network connection checker
                connectionChecker = new DeviceInfo(context);
                //init calendar
                calendar = Calendar.getInstance();
                //init uiHelper
                uiHelper = new AppUtils();

                // The presenter receives this fragment as its HomeWorkListView.
                presenter = new HomeWorkListCallback(this);

                //initUI everything
                btnViewHomeWorkShow.setTransformationMethod(null);
                btnViewHomeWorkShow.setOnClickListener(this);

                preferences = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
                tvHomeworkStudentName.setText(preferences.getString("SP_SEL_STUD_NAME", ""));
                // A missing id defaults to 0, and a missing name to an empty string. selectedId is
                // the baseline that refresh compares against.
                selectedId = preferences.getInt("SP_SEL_UA_ID", 0);

                tvHomeworkStudentName.setText(preferences.getString("SP_SEL_STUD_NAME", ""));

                //Set title on ActionBar
                ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(getString(R.string.title_homework));
                }

                //DATE PICKER
                //date picker dialog
                dateSetListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based like Calendar.MONTH, so it is stored
                        // unchanged: picking the third month gives 2.
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.YEAR, year);
                        // Only the text changes here; homework is fetched only when the show
                        // button is pressed.
                        updateDateField();
                    }

                };
                edtViewHomeWorkDate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dialog opens on the date last chosen, because it reads the same
                        // calendar that onDateSet writes.
                        new DatePickerDialog(getActivity(), dateSetListener,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });
                //init UI for current date
                updateDateField();
            }
        }
        return rootView;
    }

    /**
     * Method to create a Date String to be set in EditView.
     */
    private void updateDateField() {
        // The pattern gives a zero-padded day and month. For example, day 7 of the third month
        // becomes "07-03-" followed by the four-digit year. The fixed locale keeps that output the
        // same on every device.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        edtViewHomeWorkDate.setText(dateFormat.format(calendar.getTime()));
    }

    @Override
    public void refresh() {
        // A fetch starts only when the stored child id differs from the cached one, and it uses
        // the date currently shown. Unlike onClick, no network check is made here.
        if (selectedId != preferences.getInt("SP_SEL_UA_ID", 0)) {
            selectedId = preferences.getInt("SP_SEL_UA_ID", 0);
            tvHomeworkStudentName.setText(preferences.getString("SP_SEL_STUD_NAME", ""));
            presenter.fetchHomeworkList(selectedId, uiHelper.convertToIsoDate(edtViewHomeWorkDate.getText().toString()));
        }
    }

    @Override
    public void showHomeWorkList(List list) {
        HomeWorkAdapter adapter;
        // On an empty list the adapter is set to null, so items from an earlier date are cleared
        // from the screen.
        if (list.size() == 0) {
            AppUtils.showSnackbar(rlFragmentHomeworkView, getString(R.string.error_no_homework_found), Snackbar.LENGTH_SHORT);
            adapter = null;

            recViewHomeworkParents.setLayoutManager(new LinearLayoutManager(context));
            recViewHomeworkParents.setAdapter(adapter);
        } else {
            // The fragment manager is passed on to the adapter along with the context and the
            // list.
            adapter = new HomeWorkAdapter(context, list, getFragmentManager());

            recViewHomeworkParents.setLayoutManager(new LinearLayoutManager(context));
            recViewHomeworkParents.setAdapter(adapter);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Any showing dialog is dismissed first so it is not shown twice. Any exception from
        // dismissing is printed and ignored, so the show below still runs.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadingDialog != null) {
            loadingDialog.show(getFragmentManager(), "show");
        }
    }

    @Override
    public void onClick(View view) {
        // The id check keeps this handler limited to the show button, the only view registered
        // with this listener here.
        if (view.getId() == R.id.btn_view_homework_show) {
            // When offline, only a snackbar appears and no request is made.
            if (connectionChecker.isNetworkConnected()) {
                presenter.fetchHomeworkList(selectedId, uiHelper.convertToIsoDate(edtViewHomeWorkDate.getText().toString()));
            } else {
                AppUtils.showSnackbar(rlFragmentHomeworkView, context.getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }
        }
    }
}
