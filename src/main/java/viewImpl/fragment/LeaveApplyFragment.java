package viewImpl.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import db.AttendanceCallbacks;
import ui.StatusResultView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import model.vo.DeviceInfo;
import model.vo.InitialResponse;
import model.vo.LeaveApplication2;
import model.vo.LeaveType;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.UserInfo;

import app.callback2.StatusResultPresenter;
import app.util2.AppUtils;

import viewImpl.activity.MyApplication;

/**
 * Fragment for applying for leave
 * Contains form fields for leave type, dates, and reason
 * Implements StatusView to handle submission results
 * Implements AttendanceCallbacks for child selection events
 */
public class LeaveApplyFragment extends Fragment  implements StatusResultView, View.OnClickListener, AttendanceCallbacks {
	
	// UI Components (ButterKnife injected)
	@BindView(R.id.rl_leave_application_student) CoordinatorLayout rlLeaveApplicationStudent;
	@BindView(R.id.tv_applicant_name) TextView tvApplicantName;
	@BindView(R.id.tv_lbl_leave_student_name) TextView tvLblLeaveStudentName;
	@BindView(R.id.tv_lbl_leave_type) TextView tvLblLeaveType;
	@BindView(R.id.spi_leave_type) Spinner spiLeaveType;
	@BindView(R.id.tv_lbl_leave_from) TextView tvLblLeaveFrom;
	@BindView(R.id.edt_leave_from) EditText edtLeaveFrom;
	@BindView(R.id.tv_lbl_leave_to) TextView tvLblLeaveTo;
	@BindView(R.id.edt_leave_to) EditText edtLeaveTo;
	@BindView(R.id.tv_reason) TextView tvReason;
	@BindView(R.id.edt_leave_reason) EditText edtLeaveReason;
	@BindView(R.id.btn_leave_submit) Button btnLeaveSubmit;

	// Utilities and helpers
	private Context context;
	private DeviceInfo networkChecker;
	private ProgressDialogFragment progressDialog;

	/** Date formatting utility */
	private AppUtils dateFormatHelper;

	// SharedPreferences storage and applicant data
	private SharedPreferences sharedPrefs;
	private short selectedUserType = 0;
	private int selectedStudentId = 0;
	private short applicantType = 0;
	private int selectedRegId, schoolId;
	private int regId = 0;
	private boolean initialized = false;

	private TranslationHelper actionBarHelper;

	private View rootView;
	
	// Leave form data
	/** Start date of leave */
	private Calendar fromCalendar;
	/** End date of leave */
	private Calendar toCalendar;
	/** Selected leave type ID */
	private int leaveTypeId;
	/** Map of leave type names to IDs */
	private LinkedHashMap leaveTypeMap;

	/** User info from the login response */
	private UserInfo userInfo;

	/**
	 * Translates the form labels and the submit button text.
	 */
	private void setFieldLabels() {

		actionBarHelper.translateText(getString(R.string.title_leave_student_name), tvLblLeaveStudentName);
		actionBarHelper.translateText(getString(R.string.leaveType), tvLblLeaveType);
		actionBarHelper.translateText(getString(R.string.leaveReason), tvReason);
		actionBarHelper.translateText(getString(R.string.leaveFrom), tvLblLeaveFrom);
		actionBarHelper.translateText(getString(R.string.leaveTo), tvLblLeaveTo);
		actionBarHelper.translateText(getString(R.string.btn_apply), btnLeaveSubmit);

	}
	
	/**
	 * Date listener for Leave from field.
	 */
	private DatePickerDialog.OnDateSetListener fromDateListener;
	
	/**
	 * Date listener for Leave to date field.
	 */
	private DatePickerDialog.OnDateSetListener toDateListener;
	
	
	/**
	 * Updates the from date field with the selected date from calendar.
	 */
	private void updateFromDateText() {
		// validateForm and onClick parse this text back with the same dd-MM-yyyy pattern, so the
		// patterns must stay identical.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
		edtLeaveFrom.setText(sdf.format(fromCalendar.getTime()));
	}

	/**
	 * Updates the to date field with the selected date from calendar.
	 */
	private void updateToDateText() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
		edtLeaveTo.setText(sdf.format(toCalendar.getTime()));
	}
	
	/**
	 * Validates the Leave application form in leave apply screen.
	 * @return - Ok - if all values are entered with test case validation success
	 * 		   - Corresponding error text - if entered data is not valid then return the corresponding message in the string.
	 */
	private String validateForm() {
		
		// Stays try_again if either date field cannot be parsed, for example when it is empty.
		int messageId = R.string.try_again;
		try {	
			
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
			Date leaveFromDate = simpleDateFormat.parse(edtLeaveFrom.getText().toString());
		
			Date leaveToDate = simpleDateFormat.parse(edtLeaveTo.getText().toString());
			
			
			// Formatting today and parsing it back drops the time of day. At 14:30 today becomes
			// today 00:00, so a from date of today compares equal, not earlier, and passes.
			String currentdate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
			Date currentDate = simpleDateFormat.parse(currentdate);
			
			
			int compareLeaveDateResult = leaveFromDate.compareTo(leaveToDate);
			// Equal dates are allowed, giving a one-day leave.
			boolean compareLeaveDateCondition = ((compareLeaveDateResult < 0) || (compareLeaveDateResult == 0)) ? true :  false;
			
			boolean compareLeaveFromDateCondition = (leaveFromDate.compareTo(currentDate) < 0) ? false :  true;
			boolean compareLeaveToDateCondition = (leaveToDate.compareTo(currentDate) < 0) ? false :  true;
			
			
			// A spinner with no selection or an empty adapter reports -1, which fails this check.
			boolean leaveTypeCondition = (spiLeaveType.getSelectedItemPosition() >= 0) ? true :  false;
			
			
			boolean leaveReasonCondition = (edtLeaveReason.getText().toString().trim().equals("")) ? false :  true;
			
			// Focus moves to the reason field whenever it is empty, even if an earlier check
			// decides the message.
			if(!leaveReasonCondition) {
				edtLeaveReason.requestFocus();
			}
			
			// The order sets which single message is shown: type, then date order, then past from
			// date, past to date, and last an empty reason.
			if(!leaveTypeCondition)
				messageId = R.string.error_leave_type_not_found;
			else if(!compareLeaveDateCondition)
				messageId = R.string.error_to_date_must_be_greater_than_from_date;
			else if(!compareLeaveFromDateCondition)
				messageId = R.string.error_leave_date_must_be_greater_than_current_date;
			else if(!compareLeaveToDateCondition)
				messageId = R.string.error_leave_to_date_must_greate_than_current_date;
			else if(!leaveReasonCondition)
				messageId = R.string.error_enter_reason_for_leave;
			else
				messageId = R.string.text_ok;
					
		} catch (ParseException e) {
			return getString( messageId);
		}
		
		// onClick compares this result with the literal "Ok", so text_ok must resolve to exactly
		// that text.
		return getString( messageId);
	}

    /**
     * Creates the fragment view by inflating the layout file.
     * Retrieves data from arguments and initializes form fields.
     *
     * @param inflater Layout inflater
     * @param container Parent view container
     * @param savedInstanceState Saved instance state bundle
     * @return The inflated fragment view
     */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached here; the fragment host adds the returned view.
        rootView = inflater.inflate(R.layout.fragment_leave_application, container, false);

		ButterKnife.bind(this, rootView);

		actionBarHelper = new TranslationHelper(getActivity(), null);

		// The host must be an AppCompatActivity, or this cast throws.
		AppCompatActivity parentActivity = (AppCompatActivity) getActivity();
		ActionBar actionBar = parentActivity.getSupportActionBar();

		if (actionBar != null) {
			actionBarHelper.translateToolbarTitle(getString(R.string.title_leave_application), actionBar);
		}

		// Without this argument the setup block below is skipped and the bare layout is returned.
		InitialResponse initialResponse = (InitialResponse) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
		setFieldLabels();

		if (initialResponse != null) {
			userInfo = initialResponse.getUserInfo();

			// Track the screen view
			MyApplication.getInstance().trackScreenView("Leave Apply");
			// Setup runs for every new view, and the calendars are created only when the instance
			// has none yet.
			{
				{
					initialized = true;
					// context must be set before populateLeaveTypes, which builds the spinner
					// adapter with it.
					context = getActivity().getApplicationContext();

					networkChecker = new DeviceInfo(context);
					dateFormatHelper = new AppUtils();
					progressDialog = new ProgressDialogFragment();

					// Read the selected child from preferences
					sharedPrefs = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
					schoolId = sharedPrefs.getInt("SP_SEL_SCHOOL_ID", 0);
					sharedPrefs.getInt("SP_SEL_UA_ID", 0);
					selectedRegId = sharedPrefs.getInt("SP_SEL_REG_ID", 0);

					// Calendar initializations
					if (fromCalendar == null) {
						fromCalendar = Calendar.getInstance();
					}
					if (toCalendar == null) {
						toCalendar = Calendar.getInstance();
					}

					//initialise on clickListeners
					edtLeaveTo.setOnClickListener(this);
					edtLeaveFrom.setOnClickListener(this);
					btnLeaveSubmit.setOnClickListener(this);

					//Populate the leave type spinner
					populateLeaveTypes(initialResponse.getLeaveTypeList());

					//initialise the student info data
					if (userInfo != null) {
						tvApplicantName.setText(sharedPrefs.getString("SP_SEL_STUD_NAME", ""));
						// The applicant and the applied-by id are both the stored reg id; they
						// stay 0 if userInfo is null.
						selectedStudentId = regId = selectedRegId;
						selectedUserType = 3;
						applicantType = 3;
					}
				}
			}
			// fromCalendar and toCalendar must be non-null before these calls.
			updateFromDateText();
			updateToDateText();

		//Setup the date selector for from date field
		fromDateListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
				// unchanged.
				fromCalendar.set(Calendar.DATE, dayOfMonth);
				fromCalendar.set(Calendar.MONTH, monthOfYear);
				fromCalendar.set(Calendar.YEAR, year);
				updateFromDateText();
			}
		};

		//Setup the date selector for to date field
		toDateListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				toCalendar.set(Calendar.DATE, dayOfMonth);
				toCalendar.set(Calendar.MONTH, monthOfYear);
				toCalendar.set(Calendar.YEAR, year);
				updateToDateText();
			}
		};

        // Show the submit button when the reason field gains focus
		edtLeaveReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// The button is only ever shown here, never hidden.
				if(hasFocus) {
					btnLeaveSubmit.setVisibility(View.VISIBLE);
				}
			}
		});
		}

		return rootView;
    }
    

	@Override
	public void refresh() {
		// Requires sharedPrefs to be set. The name is refreshed only when the stored reg id
		// differs from the one held.
		if (selectedRegId != sharedPrefs.getInt("SP_SEL_REG_ID", 0)) {
			selectedRegId = sharedPrefs.getInt("SP_SEL_REG_ID", 0);
			tvApplicantName.setText(sharedPrefs.getString("SP_SEL_STUD_NAME", ""));
		}
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_leave_submit:

			// E: Leave Apply Button
			String result = validateForm();
			// The selected spinner text keys leaveTypeMap. Its value is cast to String and parsed,
			// so it must be a String holding an integer.
			if (result.equals("Ok")) {
				// reset leave type id from selection
                leaveTypeId = Integer.parseInt((String )leaveTypeMap.get(spiLeaveType.getSelectedItem().toString()));

				// Calculate the absence day count of leave
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date leaveFromDate = null;
                try {
                    leaveFromDate = simpleDateFormat.parse(edtLeaveFrom.getText().toString());
                    Date leaveToDate = simpleDateFormat.parse(edtLeaveTo.getText().toString());
                    // Both dates parse to midnight. From 01-03-2024 to 03-03-2024 gives 2 days.
                    long dayDiff = Math.round((leaveToDate.getTime() - leaveFromDate.getTime()) / (1000.0 * 60 * 60 * 24));

                    // Adding 1 counts both end days, so the same from and to date gives 1.
                    final int dayCount = (int) dayDiff + 1;

                    //Create leave object
					LeaveApplication2 leaveObj =new LeaveApplication2();

					leaveObj.setAppId(regId);
					leaveObj.setAppBy(selectedStudentId);
					leaveObj.setApplicantType(selectedUserType);
					leaveObj.setApplyByType(applicantType);
					leaveObj.setLeaveFrom(dateFormatHelper.convertToIsoDate(edtLeaveFrom.getText().toString()));
					leaveObj.setLeaveTo(dateFormatHelper.convertToIsoDate(edtLeaveTo.getText().toString()));
					leaveObj.setLeaveType(leaveTypeId);
					leaveObj.setDayCount(dayCount);
					leaveObj.setLeaveReason(edtLeaveReason.getText().toString().trim());
					leaveObj.setSchoolId(schoolId);

					// Check for internet connection before submit
					if (networkChecker.isNetworkConnected()) {
						new StatusResultPresenter(this).applyLeave(leaveObj);
					} else {
						AppUtils.showSnackbar(rlLeaveApplicationStudent, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
					}
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
				// validateForm runs a second time to get the message, which also repeats the focus
				// move.
				AppUtils.showSnackbar(rlLeaveApplicationStudent, validateForm(), Snackbar.LENGTH_LONG);
			}
            break;

            case R.id.edt_leave_from:
			// Set the current date in the date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        fromDateListener, fromCalendar
                        .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                        fromCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;

            case R.id.edt_leave_to:
			// Set the current date in the date picker dialog
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(getActivity(),
                        toDateListener, toCalendar
                        .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                        toCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog1.show();
                break;
        }

    }

    /**
     * StatusResultPresenter callback on successful submit
     * @param status - submit success status
     */
	@Override
	public void showResult(Status status) {
		// After a successful submit the reason is cleared and both dates go back to today. The
		// leave type selection is kept.
		AppUtils.showAlertDialog(getActivity(), "", status.getMessage(), status.isError(), (DialogCallback) dialog -> dialog.dismiss());

		//E: reset form
		edtLeaveReason.setText("");

		fromCalendar = Calendar.getInstance();
		updateFromDateText();

		toCalendar = Calendar.getInstance();
		updateToDateText();
	}

    /**
     * StatusResultPresenter callback on submit fail
     * @param status - submit fail status
     */
	@Override
	public void showError(Status status) {
		AppUtils.showAlertDialog(getActivity(), "", status.getMessage(), status.isError(), (DialogCallback) dialog -> dialog.dismiss());
	}

	/**
	 * Show the progress dialog on submit mode.
	 */
	@Override
	public void showLoading() {
		// An exception from dismiss is only logged, so show is still reached.
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (progressDialog != null) {
			progressDialog.show(getFragmentManager(), "show");
		}
	}

	/**
	 * hides the progress dialog on task completion
	 */
	@Override
	public void hideLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.e("Leave", " Resume call");

	}
	
	/**
	 * Populate the spinner using the leaveTypes list passed from the login response
	 * @param leaveTypes - list of leave type object
	 */
	public void populateLeaveTypes(List leaveTypes) {
		
		// Insertion order keeps the spinner in list order. A repeated name keeps its first
		// position but takes the last id. Entries with a null name are left out, and leaveTypes
		// must not be null.
		leaveTypeMap = new LinkedHashMap();
		
		LeaveType item;
		for (Object leaveType : leaveTypes) {
			item = (LeaveType) leaveType;
			if(item.getLeaveTypeName()!=null)
				leaveTypeMap.put(item.getLeaveTypeName(), item.getLeaveTypeId());
		}

        ArrayAdapter<String> leaveTypeAdapter = null;

		// context must already be set by onCreateView.
		leaveTypeAdapter = new ArrayAdapter<String>(context, R.layout.style_listview, new ArrayList<String>(leaveTypeMap.keySet()));
        
		spiLeaveType.setAdapter(leaveTypeAdapter);
	}
	
}
