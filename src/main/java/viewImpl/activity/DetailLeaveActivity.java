/*
 * Shows one student's leave applications in a list and lets the user filter them by apply date.
 * onCreate reads the student's id and name from the intent and starts the load through a
 * ListPresenter. The presenter hands the result back through showList, which rewrites each
 * record's dates into day-month-year text and keeps the list in leaves. The filter menu item opens
 * a date picker whose listener formats the chosen date the same way, so filterByDate can match it
 * against the stored apply dates by plain string equality.
 */
package viewImpl.activity;

import app.callbacks.ListLoadListener;

import app.adapter.LeaveAdapter;

import app.api.ListPresenter;

import app.util2.AppUtils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.melmetra.des_atcovation.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.vo.LeaveApplication;
import model.vo.ProgressDialogFragment;

public class DetailLeaveActivity extends AppCompatActivity implements ListLoadListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_leave_list)
    RecyclerView rvLeaveList;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.rrMainLayout)
    RelativeLayout rrMainLayout;

    /**
     * Holds the last date picked in the filter dialog; the dialog reopens on it.
     */
    private Calendar calendar;
    private DatePickerDialog.OnDateSetListener dateListener;

    Context context;
    private ProgressDialogFragment loadingDialog;

    /**
     * The full loaded list. filterByDate reads it but never changes it, so each filter starts from
     * all records.
     */
    List leaves;

    /**
     * Changes the records in place. Each date goes from "MM/dd/yyyy HH:mm:ss a" to "dd MMM yyyy",
     * so a value with month 03 and day 07 becomes "07 Mar" plus the year.
     */
    private void parseLeaveDates(List list){

        for (int i = 0; i < list.size(); i++) {

            SimpleDateFormat originalFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", Locale.ENGLISH);
            // Uses the default locale for month names, as the filter listener does, so the two
            // texts compare equal.
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
            Date date ;
            // The try covers one record. If a field does not parse, that field and the later
            // fields of the same record keep their text, and the loop goes on with the next
            // record.
            try {
                date = originalFormat.parse(((LeaveApplication) list.get(i)).getApplyDate());
                ((LeaveApplication) list.get(i)).setApplyDate(targetFormat.format(date));

                date = originalFormat.parse(((LeaveApplication) list.get(i)).getLeaveFrom());
                ((LeaveApplication) list.get(i)).setLeaveFrom(targetFormat.format(date));

                date = originalFormat.parse(((LeaveApplication) list.get(i)).getLeaveTo());
                ((LeaveApplication) list.get(i)).setLeaveTo(targetFormat.format(date));

            }catch (Exception e){}
        }
    }

    private void showDatePicker() {
        new DatePickerDialog(DetailLeaveActivity.this, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void filterByDate(String date) {
        List list = new ArrayList();
        // The null check lets a filter run before any list has loaded; it then matches nothing.
        for (int i = 0; leaves != null && i < leaves.size(); i++) {
            if (((LeaveApplication) leaves.get(i)).getApplyDate().equals(date)) {
                list.add((LeaveApplication) leaves.get(i));
            }
        }
        // A new adapter each time replaces whatever the list showed.
        LeaveAdapter adapter = new LeaveAdapter(getApplicationContext(), this, list);
        rvLeaveList.setAdapter(adapter);
        rvLeaveList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        if (list.size() == 0) {
            AppUtils.showSnackbar(rrMainLayout, getString(R.string.no_record_found_for_date), BaseTransientBottomBar.LENGTH_SHORT);
        }
    }

    @Override
    public void showList(List list) {
        // A first record with a null leave id is treated like an empty result.
        if (list != null && list.size() > 0 && ((LeaveApplication) list.get(0)).getLeaveId() != null) {
            parseLeaveDates(list);
            leaves = list;
            LeaveAdapter adapter = new LeaveAdapter(getApplicationContext(), this, list);
            rvLeaveList.setAdapter(adapter);
            rvLeaveList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        } else {
            // Clears the rows of the previous adapter, so earlier records do not stay on screen.
            if (rvLeaveList.getAdapter() != null) {
                LeaveAdapter adapter = (LeaveAdapter) rvLeaveList.getAdapter();
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
            }
            AppUtils.showSnackbar(rrMainLayout, getString(R.string.no_record_found), BaseTransientBottomBar.LENGTH_SHORT);
        }
    }

    public void fetchLeaves(String uaId) {
        // A new presenter per call, given this activity as its listener.
        ListPresenter presenter = new ListPresenter(this);
        presenter.loadLeaves(uaId);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_leave);

        MyApplication application = MyApplication.getInstance();
        application.trackScreenView(getString(R.string.detail_leave_screen));

        ButterKnife.bind(this);
        context = getApplicationContext();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_student_leave));

        calendar = Calendar.getInstance();

        loadingDialog = new ProgressDialogFragment();

        if (getIntent() != null) {
            // STUDENT_NAME must be present, because it is upper-cased directly.
            this.fetchLeaves(getIntent().getStringExtra("STUDENT_UA_ID"));
            tvStudentName.setText(getIntent().getStringExtra("STUDENT_NAME").toUpperCase());
        }

        // Built after the load starts; it is used only once the filter item opens the picker.
        dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                calendar.set(Calendar.DAY_OF_MONTH, i2);
                calendar.set(Calendar.MONTH, i1);
                calendar.set(Calendar.YEAR, i);

                // Same pattern as the target format in parseLeaveDates. For example, day 7 of
                // month index 2 gives "07 Mar" plus the year.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                filterByDate(sdf.format(calendar.getTime()));
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_with_filter, menu);
        // Returning true makes the filter menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_filter) {
            showDatePicker();
        }
        return super.onOptionsItemSelected(item);
    }
}
