/*
 * Lets a user create a new calendar event or edit an existing one, then sends the form to the
 * presenter as a JSON string. onCreate binds the views, reads an optional Event and the login
 * response from the intent extras, fills the form when an Event is present, and asks the presenter
 * for the school's event types. The presenter is given this activity as its EventView:
 * showEventTypes fills the type spinner and showStatus reports the save result. The isActive,
 * isUpdate and calendarId fields and the eventTypes map carry state from these callbacks and the
 * widgets into the JSON built in onClick.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import app.callback2.ExamCallback;

import app.util2.AppUtils;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.view.EventView;

import app.presenter.EventPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import model.vo.AttendanceResponse;
import model.vo.Event;
import model.vo.EventList;
import model.vo.EventType;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateEventNewActivity extends AppCompatActivity implements View.OnClickListener, EventView
{
    @BindView(R.id.et_event_name)
    EditText etEventName;
    @BindView(R.id.et_event_details)
    EditText etEventDetails;
    @BindView(R.id.edt_view_event_from_date)
    EditText etEventFromDate;
    @BindView(R.id.edt_view_event_to_date)
    EditText etEventToDate;
    @BindView(R.id.btn_create_event)
    Button btnCreateEvent;
    @BindView(R.id.rl_event_view)
    RelativeLayout rlFragmentEventView;
    @BindView(R.id.tv_lbl_from_date)
    TextView tvLblFromDate;
    @BindView(R.id.tv_lbl_to_date)
    TextView tvLblToDate;
    @BindView(R.id.spi_event_type)
    Spinner spiEventType;
    @BindView(R.id.switch_is_active)
    Switch switchIsActive;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Sent as "0" or "1". The switch's change listener keeps it in step, and onCreate sets it
     * directly for an edited event.
     */
    private int isActive = 0;
    /**
     * 1 when an existing Event came in the intent extras, else 0; sent as IS_UPDATE.
     */
    private int isUpdate = 0;
    /**
     * Calendar id of the edited event, parsed in onCreate; stays 0 when creating.
     */
    private int calendarId = 0;
    // Presenter
    private EventPresenter presenter;

    /**
     * Maps each event type name shown in the spinner to its id, in the order the presenter
     * returned them; null until showEventTypes runs.
     */
    private LinkedHashMap eventTypes;

    /**
     * The event being edited, or null when creating.
     */
    private Event event;
    private InitialResponse loginResponse;
    private UserInfo userInfo;

    private TranslationHelper formHelper;

    private DatePickerDialog.OnDateSetListener fromDateListener;
    private DatePickerDialog.OnDateSetListener toDateListener;
    /**
     * One Calendar shared by both date pickers, so each picker opens on the last date chosen in
     * either one.
     */
    private Calendar calendar;

    private ProgressDialogFragment loadingDialog;

    /**
     * Runs after event is read in onCreate, so the button shows the update title for an edit and
     * the create title otherwise.
     */
    private void applyLabels() {
        formHelper.translateText(getString(R.string.title_from_date), tvLblFromDate);
        formHelper.translateText(getString(R.string.title_to_date), tvLblToDate);
        formHelper.translateText(getString(R.string.title_is_active), switchIsActive);
        formHelper.translateText(getString(event != null ? R.string.title_update_event : R.string.title_event_create), btnCreateEvent);
        formHelper.translateEditHint(getString(R.string.event_name), etEventName);
        formHelper.translateEditHint(getString(R.string.event_details), etEventDetails);
    }

    private void setupListeners() {
        switchIsActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored as an int so onClick can send it as "1" or "0".
                isActive = isChecked ? 1 : 0;
            }
        });

        fromDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // The picker gives year, zero-based month and day. They go into the shared
                // calendar, which is written as yyyy-MM-dd, the pattern validateForm parses, so
                // month index 0 is written as 01.
                calendar.set(Calendar.DAY_OF_MONTH, i2);
                calendar.set(Calendar.MONTH, i1);
                calendar.set(Calendar.YEAR, i);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
                etEventFromDate.setText(sdf.format(calendar.getTime()));
            }
        };

        toDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // Same steps as the from-date listener, writing into the to-date field.
                calendar.set(Calendar.DAY_OF_MONTH, i2);
                calendar.set(Calendar.MONTH, i1);
                calendar.set(Calendar.YEAR, i);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
                etEventToDate.setText(sdf.format(calendar.getTime()));
            }
        };

        etEventFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(CreateEventNewActivity.this, fromDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Dates before the current moment cannot be picked.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                dialog.show();
            }
        });

        etEventToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(CreateEventNewActivity.this, toDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Same lower bound as the from-date picker.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                dialog.show();
            }
        });
    }

    @Override
    public void showStatus(Status status) {
        // Only a successful save clears the form; on an error the entries stay so the user can
        // correct them.
        if (!status.isError()) {
            etEventName.setText("");
            etEventDetails.setText("");
            etEventToDate.setText("");
            etEventFromDate.setText("");
        }
        AppUtils.showAlertDialog(CreateEventNewActivity.this, "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
                // After a success, closing the alert also leaves this screen.
                if (!status.isError()) {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void showStudentCodes(List contacts) {

    }

    @Override
    public void showRemoveStatus(Status status) {

    }

    @Override
    public void onStudentChecked(boolean state, int total) {

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Dismisses any earlier instance before showing it again. An exception from that dismiss
        // is ignored, so the show still runs.
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception ex) {

        }
        if (loadingDialog != null)
            loadingDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showSubmitStatus(Status status) {
    }

    @Override
    public void showSaveStatus(Status status)
    {

    }

    @Override
    public void showEvents(List list) {

    }

    @Override
    public void showEventList(EventList info) {

    }

    @Override
    public void showEventDetail(AttendanceResponse response) {

    }

    /**
     * <p>It is reformat the date, while convert string formatDate.</p>
     * @param date
     * @return String
     */
    public String formatDate(String date){
        // Parses the text with the Date(String) constructor, which throws IllegalArgumentException
        // for text it cannot read, and rewrites it as yyyy-MM-dd to match the pickers' format.
        Date newdate = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        return sdf.format(newdate.getTime());
    }

    /**
     * <p>It is used to validated form fields.</p>
     * @return boolean value form field value is valid or not
     */
    private boolean validateForm() {
        // Checks stop at the first failing field, in this order: name, details, from-date,
        // to-date, date order, event type. Each failure shows a snackbar and returns false.
        String eventName = etEventName.getText().toString().trim();

        Date eventFromDate = null, eventToDate = null;

        // A field that does not parse as yyyy-MM-dd leaves its date null. The exception is
        // ignored, and the blank-text checks below report empty fields.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            eventFromDate = sdf.parse(etEventFromDate.getText().toString());
            eventToDate = sdf.parse(etEventToDate.getText().toString());
        } catch (Exception ignore) {
        }

        if (eventName.equals("")) {
            AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_select_event_name), BaseTransientBottomBar.LENGTH_SHORT);
            etEventName.setError(getString(R.string.message_select_event_name));
            return false;
        } else if (etEventDetails.getText().length() == 0) {
            AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_select_event_details), BaseTransientBottomBar.LENGTH_SHORT);
            etEventDetails.setError(getString(R.string.message_select_event_details));
            return false;
        } else if (etEventFromDate.getText().toString().trim().equals("")) {
            AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_select_from_event_date), BaseTransientBottomBar.LENGTH_SHORT);
            return false;
        } else if (etEventToDate.getText().toString().trim().equals("")) {
            AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_select_to_event_date), BaseTransientBottomBar.LENGTH_SHORT);
            return false;
        } else if (eventToDate !=null && eventToDate.compareTo(eventFromDate) < 0){
            AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_todate_must_greater), BaseTransientBottomBar.LENGTH_SHORT);
            return false;
        }else if (eventTypes != null && eventTypes.size() > 0 && spiEventType.getSelectedItem().toString().equals("")) {
            AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.error_select_event_type), BaseTransientBottomBar.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the create button is registered with this listener, in onCreate.
        if(v.getId()==R.id.btn_create_event){
            if (validateForm()) {
                // The form is sent only when validateForm passes. Flags and ids go as strings: for
                // a new event IS_UPDATE and CALID are "0" and "0", and for an edit they are "1"
                // and the event's calendar id.
                JSONObject params = new JSONObject();
                try {
                    params.put("EVENT_DATE", etEventFromDate.getText().toString());
                    params.put("EVENT_TO_DATE", etEventToDate.getText().toString());
                    params.put("IS_EVENT_ACTIVE", String.valueOf(isActive));
                    params.put("EVENT_NAME", etEventName.getText().toString().trim());
                    // Relies on userInfo, which onCreate sets only when the login response is in
                    // the extras.
                    params.put("UA_TYPE", userInfo.getUaType());
                    params.put("SCHOOLID", userInfo.getSchoolId());
                    params.put("USERID", userInfo.getRegId());
                    params.put("MAC_ADD", "");
                    params.put("IP_ADD", "");
                    params.put("IS_UPDATE", String.valueOf(isUpdate));
                    params.put("CALID", String.valueOf(calendarId));
                    params.put("EVENT_DESCRIPT", etEventDetails.getText().toString());
                    // Maps the displayed type name back to its id through the map built in
                    // showEventTypes.
                    params.put("EVENT_TYPE", eventTypes != null && spiEventType.getSelectedItem() != null ? eventTypes.get(spiEventType.getSelectedItem().toString()) : (event != null ? event.getEventType() : null));
                    presenter.fetchEvent(params.toString());

                } catch (JSONException e) {
                    // A failing put throws before fetchEvent, so nothing is sent and the error is
                    // only logged.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_create_event_new);

        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);

        formHelper = new TranslationHelper(CreateEventNewActivity.this, null);

        loadingDialog = new ProgressDialogFragment();

        MyApplication application = MyApplication.getInstance();
        application.trackScreenView(getString(R.string.title_event_create));

        // Starts at the current date, so the pickers first open on today.
        calendar = Calendar.getInstance();

        // ExamCallback is given this activity as its view.
        presenter = new ExamCallback(this);
        btnCreateEvent.setOnClickListener(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            formHelper.translateToolbarTitle(getString(R.string.title_event_create), getSupportActionBar());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The extras bundle must be present. The Event extra is absent when creating a new event.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        event = (Event) bundle.getSerializable("Event");
        if (event != null) {
            etEventFromDate.setText(formatDate(event.getEventDate()));
            etEventToDate.setText(formatDate(event.getEventToDate()));
            etEventName.setText(event.getEventName());
            etEventDetails.setText(event.getEventDesc());

            // applyLabels later sets this text again through the translation helper.
            btnCreateEvent.setText(getString(R.string.title_update_event));

            if (event.getIsEventActive().equals("True")) {
                switchIsActive.setChecked(true);
            } else {
                switchIsActive.setChecked(false);
            }
            // Set here because the switch listener is attached only later, in setupListeners, so
            // setChecked above does not update isActive. "False" gives 0 and any other text gives
            // 1.
            isUpdate = 1;
            isActive = event.getIsEventActive().equals("False") ? 0 : 1;
            // getCalId must hold a decimal integer, or parseInt throws NumberFormatException.
            calendarId = Integer.parseInt(event.getCalId());
        }

        loginResponse = (InitialResponse) bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null) {
            userInfo = loginResponse.getUserInfo();
            // Event types load only when the login response is present. The result arrives in
            // showEventTypes.
            presenter.fetchSchoolEvents(userInfo.getSchoolId());
        }
        // Runs after event is known, so the button label matches create or update. Listeners are
        // attached last.
        applyLabels();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showEventTypes(List eventTypesList) {
        // The map is rebuilt on every call, so only the latest list counts.
        eventTypes = new LinkedHashMap();
        // On a null or empty list the map stays empty and the spinner is left as it was. onClick
        // then falls back to the edited event's own type when no spinner item is selected.
        if (eventTypesList != null && eventTypesList.size() > 0) {
            for (EventType eventType : (List<EventType>) eventTypesList) {
                // Keyed by name, so a repeated name keeps its first position but takes the later
                // id.
                eventTypes.put(eventType.getEventTypeName(), eventType.getEventTypeId());
            }
            List<String> typeNames = new ArrayList(eventTypes.keySet());
            // Spinner rows follow the map's insertion order, so index i in typeNames is row i.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(CreateEventNewActivity.this, R.layout.style_listview, typeNames);
            spiEventType.setAdapter(spinnerArrayAdapter);
            // An edited event shows its own type, found by its id.
            if (event != null) {
                // For example, with types Holiday id 3 and Exam id 5, an event of type 5 selects
                // row 1. Ids are compared with equals, so both must be of the same class to match.
                for (int i = 0; i < typeNames.size(); i++) {
                    if (eventTypes.get(typeNames.get(i)).equals(event.getEventType())) {
                        spiEventType.setSelection(i);
                    }
                }
            }
        }
    }
}
