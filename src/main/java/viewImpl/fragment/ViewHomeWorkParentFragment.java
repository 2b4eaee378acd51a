/*
 * Shows one child's homework for a chosen date as pages in a ViewPager. A text message replaces
 * the pager when the list is empty or the device is offline. onCreateView builds the view only
 * once: it reads the child from "SP_SELECTED_CHILD" preferences, translates the toolbar title, and
 * calls updateDate with today's date, which fills the date field and immediately loads homework.
 * Choosing a date in CustomDatePickerDialog replaces the calendar and loads again. refresh reloads
 * only when the stored child id changes. The presenter is given this fragment as its
 * HomeWorkListView, and showHomeWorkList rebuilds the pager from each list it receives.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.HomeWorkPagerAdapter;
import app.callback2.HomeWorkListCallback;
import app.util2.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import db.AttendanceCallbacks;
import app.view.HomeWorkListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import model.vo.DeviceInfo;
import model.vo.ProgressDialogFragment;

import transformer.PageTransformer;

import viewImpl.activity.MyApplication;
import viewImpl.dialogFragment.CustomDatePickerDialog;

import listener.DateSelectionListener;

/**
 * {@link Fragment} implementation to display HomeWork list of selected date.
 */

public class ViewHomeWorkParentFragment extends Fragment implements View.OnClickListener, HomeWorkListView, AttendanceCallbacks, DateSelectionListener {

    @BindView(R.id.rl_homework_view)
    CardView rlFragmentHomeworkView;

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

    private View rootView;

    private Calendar calendar;

    private DeviceInfo connectionChecker;

    private AppUtils uiHelper;

    private SharedPreferences preferences;

    private int selectedId;

    private Context context;

    private boolean viewCreated = false;

    private CustomDatePickerDialog datePickerDialog;

    /**
     * A new adapter is made for every non-empty list; the field is null when there are no pages.
     */
    HomeWorkPagerAdapter pagerAdapter;


    /**
     * TranslationHelper is used to set the toolbar title and the error text shown in tvErrorMsg.
     */
    private TranslationHelper snackbarHelper;

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;

    @BindView(R.id.pager)
    ViewPager viewPager;
    Boolean isRefreshing = false;

    /**
     * Required. empty constructor
     */
    public ViewHomeWorkParentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState == null || rootView == null) {
            // viewCreated is never reset here, so a repeat call returns the existing rootView
            // without reloading.
            if (!viewCreated) {
                rootView = inflater.inflate(R.layout.fragment_view_homework_parent, container, false);
                ButterKnife.bind(this, rootView);

                //for translation
                snackbarHelper = new TranslationHelper(getActivity(), null);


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

                presenter = new HomeWorkListCallback(this);

                //initUI everything
                btnViewHomeWorkShow.setTransformationMethod(null);
                btnViewHomeWorkShow.setOnClickListener(this);

                // The name defaults to an empty string and the id to 0. selectedId is the baseline
                // that refresh compares against.
                preferences = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
                tvHomeworkStudentName.setText(preferences.getString("SP_SEL_STUD_NAME", ""));
                selectedId = preferences.getInt("SP_SEL_UA_ID", 0);

                tvHomeworkStudentName.setText(preferences.getString("SP_SEL_STUD_NAME", ""));

                //Set title on ActionBar
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    snackbarHelper.translateToolbarTitle(getString(R.string.title_homework), actionBar);
                }

                //DATE PICKER
                //show date picker on date field click
                edtViewHomeWorkDate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showDatePicker();
                    }
                });
                //init UI for current date
                updateDate(calendar);
            }
        }
        return rootView;
    }

    @Override
    public void refresh() {
        // Reloads only when another child id has been stored since the last read, using the date
        // already in the field.
        if (selectedId != preferences.getInt("SP_SEL_UA_ID", 0)) {
            selectedId = preferences.getInt("SP_SEL_UA_ID", 0);
            tvHomeworkStudentName.setText(preferences.getString("SP_SEL_STUD_NAME", ""));
            presenter.fetchHomeworkList(selectedId, uiHelper.convertToIsoDate(edtViewHomeWorkDate.getText().toString()));
        }
    }

    @Override
    public void showHomeWorkList(List list) {
        // The loading dialog is dismissed here before the pager is rebuilt.
        hideLoading();
        // The old adapter is detached and the page views removed, so pages from the previous date
        // or child do not linger. Turning off save-from-parent keeps the pager out of its parent's
        // saved-state restore.
        viewPager.setAdapter(null);
        pagerAdapter = null;
        viewPager.removeAllViews();
        viewPager.setSaveFromParentEnabled(false);

        if (list.size() > 0) {
            tvErrorMsg.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            pagerAdapter = new HomeWorkPagerAdapter(getFragmentManager(), list);
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            viewPager.setClipToPadding(true);
            // Passing true makes the pager draw pages in reverse order while PageTransformer
            // animates them.
            viewPager.setPageTransformer(true, new PageTransformer());
        } else {
            // On an empty list the translated message replaces the pager.
            snackbarHelper.translateText(getString(R.string.error_no_homework_found), tvErrorMsg);
            tvErrorMsg.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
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

    /**
     * date must be in dd-MM-yyyy form, as updateDate supplies; it is converted by AppUtils before
     * the request. When offline, no request is made and a translated message replaces the pager.
     */
    public void loadHomework(String date) {
        if (connectionChecker.isNetworkConnected()) {

            presenter.fetchHomeworkList(selectedId, uiHelper.convertToIsoDate(date));
        } else {
            snackbarHelper.translateText(getString(R.string.no_internet_connection_title), tvErrorMsg);
            tvErrorMsg.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {

            switch (view.getId()) {

        }

    }

    /**
     * Dates chosen in the picker arrive through the anonymous listener in showDatePicker, not
     * through this method.
     */
    @Override
    public void onDateSelected(Calendar calendar) {

    }

    /**
     * This method is used to show Date Picker
     */
    private void showDatePicker() {
        // A new dialog is created on each click. The exception from dismissing it before it is
        // shown is printed and ignored.
        datePickerDialog = new CustomDatePickerDialog();
        try {
            datePickerDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datePickerDialog != null) {
            datePickerDialog.show(getFragmentManager(), new DateSelectionListener() {
                @Override
                public void onDateSelected(Calendar date) {
                    // The returned Calendar replaces the field, so the next picker session and
                    // updateDate both use it.
                    calendar = date;
                    updateDate(calendar);
                }
            });
        }
    }

    /**
     * This method is used to update Date and load the homework for it
     */
    private void updateDate(Calendar date) {
        // The same formatted string fills the date field and is passed to loadHomework. For
        // example, day 7 of the third month becomes "07-03-" followed by the year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        edtViewHomeWorkDate.setText(dateFormat.format(date.getTime()));
        loadHomework(dateFormat.format(date.getTime()));
    }

}
