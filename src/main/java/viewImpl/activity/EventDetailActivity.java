/*
 * Shows one event passed in the intent: its name, creator, active state and the students
 * registered for it, with a dialog for its description and a menu entry that opens the event for
 * editing. onCreate reads the Event and the login response from the extras, fills the header and,
 * when both are present, asks the presenter for the event's attendance with an empty date.
 * showEventDetail then fills the count and the list. Apart from showEventDetail and the two
 * loading methods, the EventView callbacks have empty bodies.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TextItemAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.presenter.EventPresenter;
import app.callback2.ExamCallback;

import model.vo.Event;
import model.vo.EventList;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.StudentAttendance2;
import model.vo.UserInfo;
import model.vo.AttendanceResponse;

import app.view.EventView;

public class EventDetailActivity extends AppCompatActivity implements EventView {

    @BindView(R.id.tv_event_name)
    TextView tvEventName;
    @BindView(R.id.tv_created_by)
    TextView tvCreatedBy;
    @BindView(R.id.tv_student_count)
    TextView tvStudentCount;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private EventPresenter presenter;
    private InitialResponse initialResponse;
    private ProgressDialogFragment loadingDialog;
    private UserInfo userInfo;
    /**
     * Read from the "EVENT" extra; the info dialog reads its description, so the info icon needs
     * this to be non-null.
     */
    private Event event;
    @BindView(R.id.tv_event_status)
    TextView tvEventStatus;
    @BindView(R.id.tv_is_event_register)
    TextView tvIsEventRegister;
    @BindView(R.id.iv_event_info)
    ImageView ivEventInfo;


    @Override
    public void showSaveStatus(Status attType) {

    }

    @Override
    public void showRemoveStatus(Status status) {

    }

    @Override
    public void showEvents(List attType) {

    }

    @Override
    public void showEventList(EventList eventList) {

    }

    /**
     * The count shows the list size even when it is zero; an empty list clears the adapter and
     * shows the not-registered message instead.
     */
    @Override
    public void showEventDetail(AttendanceResponse e) {
        List<StudentAttendance2> studentList = e.getStudentAttendanceList();
        tvStudentCount.setText(String.valueOf(studentList.size()));
        if (studentList.size() > 0) {
            TextItemAdapter studentAdapter = new TextItemAdapter(studentList);
            rvStudentList.setLayoutManager(new LinearLayoutManager(this));
            rvStudentList.setAdapter(studentAdapter);
        } else {
            rvStudentList.setAdapter(null);
            tvIsEventRegister.setVisibility(View.VISIBLE);
            tvIsEventRegister.setText(getString(R.string.error_this_event_is_not_register));
        }

    }

    @Override
    public void hideLoading() {
        // loadingDialog is created in onCreate before the presenter, so it is set by the time a
        // request finishes.
        loadingDialog.dismiss();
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
        if (loadingDialog != null)
            loadingDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showStudentCodes(List list) {

    }

    @Override
    public void onStudentChecked(boolean show, int progress) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        MyApplication.getInstance().trackScreenView(getString(R.string.title_event_detail));
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_event_detail));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        loadingDialog = new ProgressDialogFragment();
        presenter = new ExamCallback(this);
        // The description dialog ignores back presses and outside taps and closes only through its
        // Close button.
        ivEventInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(EventDetailActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.event_details_layout);
                if (dialog.getWindow() != null)
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                TextView tvHWDetails = (TextView) dialog.findViewById(R.id.tv_details);
                tvHWDetails.setText(event.getEventDesc());

                Button btnClose = (Button) dialog.findViewById(R.id.btn_close);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        event = (Event) getIntent().getSerializableExtra("EVENT");
        initialResponse = (InitialResponse) getIntent().getSerializableExtra("USER_INFO");
        if (initialResponse != null)
            userInfo = initialResponse.getUserInfo();

        if (event != null) {
            tvEventName.setText(event.getEventName());
            tvCreatedBy.setText(event.getFacultyName());
            getSupportActionBar().setTitle(event.getEventName());
            // Only the exact string "False" shows the inactive label; any other value, including
            // "false", shows active.
            if (event.getIsEventActive().equals("False")) {
                tvEventStatus.setText(getString(R.string.title_de_active));
            } else {
                tvEventStatus.setText(getString(R.string.title_active));
            }

            // Uses the same presenter call as the attendance screen's Show button, with an empty
            // string for the date.
            if (userInfo != null)
                presenter.markAttendance(String.valueOf(userInfo.getSchoolId()), String.valueOf(userInfo.getRegId()), event.getCalId(), "");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu_edit_event, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up goes back; edit opens CreateEventNewActivity with the event under "Event" and the login
     * response under "BUNDLE_LOGIN_RESPONSE", then finishes this screen, so back from the editor
     * does not return here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.menu_edit_event:
                Intent intent = new Intent(this, CreateEventNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Event", event);
                bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", initialResponse);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showEventTypes(List list) {

    }

    @Override
    public void showStatus(Status status) {

    }

    @Override
    public void showSubmitStatus(Status status) {

    }
}
