/*
 * Lets the user name a session and pick its start and end dates, then saves it and remembers the
 * new session id. Both date fields open one date picker: onClick records which field opened it in
 * selectedDateInput, and the shared calendar carries the chosen day from showDatePicker to the
 * listener, which writes it back as yyyy-MM-dd. On save, validateInput checks the name, both dates
 * and their order, and the network check decides whether the request goes to the presenter. When
 * the presenter reports a result, onSessionSaved stores the returned id in UserSessionStore. A red
 * warning about old session data is shown when the view is created.
 */
package app.driver.fragments;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmetra.des_atcovation.R;

import com.melmetra.bustracking.model.TrackerUser;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.driver.presenter.SessionConfigPresenter;
import app.driver.presenter.impl.SessionConfigPresenterImpl;
import app.driver.view.SessionConfigView;
import app.model.ServiceResponse;
import app.model.Session;
import app.tracker.data.UserSessionStore;
import app.tracker.util.RequestHelper;

public class SessionConfigFragment extends Fragment
                        implements View.OnClickListener,SessionConfigView{

    /**
     * selectedDateInput is not a view of its own; it points at whichever date field last opened
     * the picker.
     */
    private EditText sessionNameInput,startDateInput,endDateInput,selectedDateInput;
    private TextView warningText;
    private ProgressBar progressBar;
    private TrackerUser trackerUser;


    private RequestHelper networkChecker;

    private SessionConfigPresenter presenter;

    /**
     * Null until the first picker opens; showDatePicker sets it in both branches before creating
     * the dialog, so onDateSet never sees it null.
     */
    Calendar calendar = null;

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            // Month is zero-based in both the picker and Calendar, so it is passed through
            // unchanged.
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.MONTH,month);
            calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);

            updateSelectedDate();

        }
    };

    private void updateSelectedDate(){

        // The same yyyy-MM-dd pattern is used to read the field back in showDatePicker and to
        // compare dates in isEndDateAfterStart; changing it here alone would make those parses
        // fail.
        String pattern = "yyyy-MM-dd";
        DateFormat dateFormat = new SimpleDateFormat(pattern);

        selectedDateInput.setText(dateFormat.format(calendar.getTime()));

    }

    private void showDatePicker(EditText currentEditText){

        // An empty field opens the picker on today; a filled one opens on its stored date.
        if(currentEditText.getText().toString().isEmpty()){
            calendar = Calendar.getInstance();
        }else {
            calendar = Calendar.getInstance();
            String existingText = currentEditText.getText().toString();
            Date date = null;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd").parse(existingText);
                calendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // Days before the current moment cannot be picked, so both dates are today or later.
        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());

        datePickerDialog.show();

    }

    /**
     * Returns true only when the end date is strictly later; equal dates give false, and so does
     * text that fails to parse, since the flag stays false when the exception is caught.
     */
    private boolean isEndDateAfterStart(){

        boolean isEndDateBig = false;
        try {

            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = sdfInput.parse(startDateInput.getText().toString());

            sdfInput = new SimpleDateFormat("yyyy-MM-dd");
            Date endDate = sdfInput.parse(endDateInput.getText().toString());

            isEndDateBig = startDate.before(endDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isEndDateBig;
    }

    private boolean validateInput(){

        boolean isValid = true;

        // Checks stop at the first failure, so one message shows per tap: the name error sits on
        // its field, while the date errors are toasts because the date fields are filled by the
        // picker.
        if(sessionNameInput.getText().toString().isEmpty()){
            isValid = false;
            sessionNameInput.setError(getString(R.string.error_session_name));
        }else if(startDateInput.getText().toString().isEmpty()){
            isValid = false;
            Toast.makeText(getActivity(),
                    getString(R.string.error_session_start_date), Toast.LENGTH_SHORT).show();
        }else if(endDateInput.getText().toString().isEmpty()){
            isValid = false;
            Toast.makeText(getActivity(),
                    getString(R.string.error_session_end_date), Toast.LENGTH_SHORT).show();
        }else if(!isEndDateAfterStart()){
            isValid = false;
            Toast.makeText(getActivity(),
                    getString(R.string.error_end_date_not_big), Toast.LENGTH_SHORT).show();
        }

        return isValid;
    }

    private void submitSession(){

        // Validation runs before the network check, so its messages appear even when offline,
        // followed by the no-internet toast.
        boolean isValid = validateInput();
        if(networkChecker.isNetworkAvailable(getActivity())) {

            if (isValid) {

                Session sessionRequest = new Session();

                sessionRequest.setActive(true);
                sessionRequest.setStartDate(startDateInput.getText().toString());
                sessionRequest.setEndDate(endDateInput.getText().toString());
                sessionRequest.setSessionName(sessionNameInput.getText().toString());
                // Session number 0 and the user's institute id are sent with the typed name and
                // the two date strings as they appear in the fields.
                sessionRequest.setSessionNo(0);
                // trackerUser is loaded in onCreateView, so saving relies on the view having been
                // created first.
                sessionRequest.setInstituteId(trackerUser.getTrackerInsId());
                presenter.saveSession(sessionRequest);

            }
        }else {
            networkChecker.showNoInternetToast(getActivity());
        }
    }

    private void showOldSessionWarning(){

        // Label and message come from string resources; the font tags colour both red and give
        // them different sizes.
        final String warningMessage = "<font color=red size=12>"+getString(R.string.label_waring)+"</font>" +
                " <font color=red size=6>"+
                getString(R.string.lbl_old_session_data_not_recover)+
                " </font>";

        // From API 24 the overload of fromHtml that takes a flag is used; older devices only have
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            warningText.setText(Html.fromHtml(warningMessage, Html.FROM_HTML_MODE_LEGACY));
        }else{
            warningText.setText(Html.fromHtml(warningMessage));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_session_config,null);
        networkChecker = new RequestHelper();

        getActivity().setTitle(getString(R.string.title_session_configuration));

        sessionNameInput = (EditText)root.findViewById(R.id.et_session_name);
        startDateInput = (EditText)root.findViewById(R.id.et_start_date);
        endDateInput = (EditText)root.findViewById(R.id.et_end_date);
        warningText = (TextView)root.findViewById(R.id.tv_warning);

        Button saveButton = (Button)root.findViewById(R.id.bt_save);
        progressBar = (ProgressBar)root.findViewById(R.id.progress_bar);

        UserSessionStore sharedPrefManager = new UserSessionStore();
        trackerUser = sharedPrefManager.getTrackerUser();


        showOldSessionWarning();

        presenter = new SessionConfigPresenterImpl(this);

        saveButton.setOnClickListener(this);
        startDateInput.setOnClickListener(this);
        endDateInput.setOnClickListener(this);

        return  root;
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSessionSaved(ServiceResponse response) {
        // The id is stored only when the service reports no error and returns one; it must be a
        // decimal integer string, since Integer.parseInt throws on anything else.
        if(!response.isErrorInService() &&
                response.getId()!=null){

            int sessionId = Integer.parseInt(response.getId());

            UserSessionStore sharedPrefManager = new UserSessionStore();
            sharedPrefManager.saveSessionId(sessionId);

        }
    }

    @Override
    public void onClick(View v) {
        int currentViewId = v.getId();
        if(currentViewId == R.id.bt_save){
            submitSession();
        }else if(currentViewId == R.id.et_start_date || currentViewId == R.id.et_end_date){

            EditText currentEditText = null;
            if(currentViewId == R.id.et_start_date) {

                currentEditText = startDateInput;

            } else if(currentViewId == R.id.et_end_date)
                currentEditText = endDateInput;

            // Set before the dialog opens, since onDateSet writes the chosen date into this field.
            selectedDateInput = currentEditText;
            showDatePicker(currentEditText);

        }
    }
}
