/*
 * Runs the student registration form: it prefills fields and location lists from a Registration
 * passed in the launching Intent, lets the user pick a birth date and a state, checks the input
 * and hands a StudentRegistration request to a StudentPresenter. The ListActionListener callbacks
 * turn country, state, district and city lists into name-keyed maps and adapters, or report an
 * error, a loading change or completion. Picking a state sends its id to the presenter's onInfo,
 * and picking a country sends its id to onWarning. Submit looks the typed city name up in cityMap,
 * so a city list must have arrived before a submission can succeed.
 */
package viewImpl.activity;

import app.api.StudentPresenter;
import app.callbacks.ListActionListener;
import app.callback.StudentRegistrationListener;
import app.util2.AppUtils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;
import com.rilixtech.CountryCodePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.InstantAutoComplete;
import model.vo.Address;
import model.vo.City;
import model.vo.Country;
import model.vo.District;
import model.vo.DeviceInfo;
import model.vo.ProgressDialogFragment;
import model.vo.Registration;
import model.vo.RegistrationInfo;
import model.vo.State;
import model.vo.StudentRegistration;

import viewImpl.fragment.TermsDialogFragment;

/**
 * Acts as its own click, spinner-selection and country-picker listener, so each handler below
 * switches on the view id or ignores the event.
 */
public class StudentRegistrationActivity extends AppCompatActivity implements ListActionListener, View.OnClickListener, AdapterView.OnItemSelectedListener, CountryCodePicker.OnCountryChangeListener {
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_middle_name)
    EditText edtMiddleName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_mother_name)
    EditText edtMotherName;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.edt_father_mobile_no)
    EditText edtFatherMobileNo;
    @BindView(R.id.edt_mother_mobile_no)
    EditText edtMotherMobileNo;
    @BindView(R.id.edt_email_address)
    EditText edtEmailAddress;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_address_line_second)
    EditText edtAddressLineSecond;
    @BindView(R.id.edt_land_mark)
    EditText edtLandMark;
    @BindView(R.id.chk_terms_condition)
    CheckBox chkTermsCondition;
    @BindView(R.id.tv_terms_condition)
    TextView tvTermsCondition;
    @BindView(R.id.rl_student_registration)
    RelativeLayout rlStudentRegistration;
    @BindView(R.id.btn_submit_registration)
    Button btnSubmitRegistration;
    @BindView(R.id.edt_student_class)
    EditText edtStudentClass;
    @BindView(R.id.edt_student_division)
    EditText edtStudentDivision;
    @BindView(R.id.edt_school_name)
    EditText edtSchoolName;
    @BindView(R.id.edt_student_dob)
    EditText edtStudentDob;
    @BindView(R.id.spi_state)
    Spinner spiState;
    @BindView(R.id.spi_city)
    InstantAutoComplete spiCity;
    @BindView(R.id.tbl_student_registration)
    androidx.appcompat.widget.Toolbar tblStudentRegistration;
    @BindView(R.id.spi_country)
    Spinner spiCountry;
    @BindView(R.id.country_code_picker)
    CountryCodePicker CountryCode;
    @BindView(R.id.alternet_country_code_picker)
    CountryCodePicker alternetCountryCode;

    /**
     * Filled from the two pickers at the start of each submitRegistration call rather than in
     * onCountrySelected.
     */
    String selectedCountryCode;
    String selectedAlternateCountryCode;
    private StudentRegistrationListener studentRegistrationPresenter;
    /**
     * Queried for network state just before the request is sent.
     */
    private DeviceInfo sessionManager;
    /**
     * Created once in onCreate; showLoading and onDismiss act on this same instance.
     */
    private ProgressDialogFragment loadingDialog;
    /**
     * Holds the chosen birth date; it starts at the current date and seeds the DatePickerDialog
     * each time it opens, so reopening the picker shows the last pick.
     */
    private Calendar calendar;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * schoolId, classId, divId and registrationId come from the prefilled RegistrationInfo and are
     * sent back unchanged; they stay null when no Registration extra was supplied.
     */
    private String schoolId;
    private String classId;
    private String divId;
    private String registrationId;
    /**
     * Raw maps keyed by display name: countryIdMap holds country ids, and the others hold the
     * State, District and City objects. Key order matches adapter order, so a selected label maps
     * back to its object.
     */
    private LinkedHashMap countryIdMap;
    private LinkedHashMap stateMap;
    private LinkedHashMap districtMap;
    private LinkedHashMap cityMap;
    /**
     * Set when the city view reports a selection and cleared once cities are re-requested, so
     * reselecting state position 0 can still refresh the cities.
     */
    private boolean cityItemSelected = false;
    /**
     * Position of the last state the spinner reported, compared in onStateSelected to detect a
     * change.
     */
    private int lastStatePosition = 0;
    /**
     * Uppercased SIM country code read in onCreate; it is the default for both country pickers and
     * the fallback when a registration has no country code.
     */
    private String simCountryIso;

    /**
     * Rebuilds the city list with each City keyed by name. Two cities with the same name collapse
     * into one entry that holds the later object at the first one's position.
     */
    @Override
    public void showFirstList(List list) {
        // A null list leaves the previous map and adapter in place.
        if (list != null) {
            cityMap = new LinkedHashMap();
            for (Object aList : list) {
                City value = (City) aList;
                cityMap.put(value.getCityName(), value);
            }
            // The adapter shows the map keys in insertion order; initialize attaches it to the
            // auto-complete view, and clearing the text drops any city typed for the previous
            // state.
            ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(this, R.layout.style_listview, new ArrayList(cityMap.keySet()));
            spiCity.initialize(this, spiCity, districtAdapter);
            spiCity.setText("");
        }
    }

    /**
     * Replaces the state map and spinner adapter. Once laid out, the spinner reports its first
     * state to onItemSelected, which routes it through onStateSelected.
     */
    @Override
    public void showSecondList(List list) {
        if (list != null) {
            stateMap = new LinkedHashMap();
            for (Object aList : list) {
                State value = (State) aList;
                stateMap.put(value.getStateName(), value);
            }
            final ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(this, R.layout.style_listview, new ArrayList(stateMap.keySet()));
            spiState.setAdapter(stateAdapter);
        }
    }

    /**
     * Rebuilds districtMap keyed by district name; a null list keeps the previous map.
     */
    @Override
    public void showThirdList(List list) {
        if (list != null) {
            districtMap = new LinkedHashMap();
            for (Object aList : list) {
                District value = (District) aList;
                districtMap.put(value.getDistrictName(), value);
            }
            final ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(this, R.layout.style_listview, new ArrayList(districtMap.keySet()));
        }
    }

    private void onStateSelected(String value, int position) {
        // Position 0 is skipped unless a city selection was flagged or another state was selected
        // before, so the first state entry on its own does not request cities. The old city
        // adapter is dropped before the new request.
        boolean stateChanged = position != lastStatePosition;
        lastStatePosition = position;
        // Example: with lastStatePosition 0, a report of position 3 makes stateChanged true and
        // position > 0, so cities are requested; a repeated report of 0 with no city flag set does
        // nothing.
        if (position > 0 || cityItemSelected || stateChanged) {
            cityItemSelected = false;
            // Detaching the adapter first stops the old state's city names being offered while the
            // new list loads.
            spiCity.setAdapter(null);
            // The spinner label is the key into stateMap, so value must come from the current
            // state adapter.
            State state = (State) stateMap.get(value);
            studentRegistrationPresenter.onInfo(Integer.toString(state.getStateId()));
        }
    }

    /**
     * Maps each country name to its id and fills the country spinner; onItemSelected later casts
     * the looked-up id to String.
     */
    private void populateCountries(List countryList) {
        if (countryList != null) {
            countryIdMap = new LinkedHashMap();
            for (Object aCountryList : countryList) {
                Country value = (Country) aCountryList;
                countryIdMap.put(value.getCountryName(), value.getCountryId());
            }
            final ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(this, R.layout.style_listview, new ArrayList(countryIdMap.keySet()));
            spiCountry.setAdapter(countryAdapter);
        }
    }

    /**
     * Prefills the form: name, school, class, division and mobile fields come from
     * RegistrationInfo, the email comes from the device account, and the location lists come from
     * Address. Either part may be null and is then skipped.
     */
    private void fillRegistration(Registration registrationInfo) {
        if (registrationInfo != null) {

            RegistrationInfo registration = registrationInfo.getRegistrationInfo();
            if (registration != null) {
                edtFirstName.setText(registration.getFirstName());
                edtLastName.setText(registration.getLastName());
                edtSchoolName.setText(registration.getSchoolName());
                edtStudentClass.setText(registration.getClassName());
                edtStudentDivision.setText(registration.getDivName());
                edtFatherMobileNo.setText(registration.getMobileNo());
                schoolId = registration.getSchoolId();
                classId = registration.getClassId();
                divId = registration.getDivId();
                registrationId = registration.getRegistrationId();

                DeviceInfo msession = new DeviceInfo(getApplicationContext());
                String account = msession.getAccountName();
                // An account name of "NA" leaves the email field empty; email is optional in
                // submitRegistration.
                edtEmailAddress.setText(account.equals("NA") ? "" : account);
                // An empty registration country code falls back to simCountryIso, which onCreate
                // reads before calling this method; both pickers get the same code.
                CountryCode.setCountryForNameCode(registration.getCountryCode().length() > 0 ? registration.getCountryCode() : simCountryIso);
                alternetCountryCode.setCountryForNameCode(registration.getCountryCode().length() > 0 ? registration.getCountryCode() : simCountryIso);
            }
            if (registrationInfo.getAddress() != null) {
                Address address = registrationInfo.getAddress();
                // Each list goes through the same callback used for fetched lists, so prefilled
                // and fetched data fill the maps and adapters alike.
                populateCountries(registrationInfo.getAddress().getCountry());
                showSecondList(address.getStateList());
                showThirdList(address.getDistrictsList());
                showFirstList(address.getCityList());
            }
        }
    }

    /**
     * Picker changes need no handling here, because submitRegistration reads both pickers' codes
     * when it runs.
     */
    @Override
    public void onCountrySelected(com.rilixtech.Country country) {

    }

    /**
     * Writes the chosen date as dd-MM-yyyy, so 5 March 2010 becomes 05-03-2010, and
     * submitRegistration passes this exact text to convertToIsoDate. Locale.US keeps the digits
     * ASCII whatever the device locale.
     */
    private void updateDobField() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edtStudentDob.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Only code "0" produces feedback, a try-again snackbar; any other code is ignored here.
     */
    @Override
    public void showMessage(String code) {
        if (code.equals("0")) {
            AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.try_again_later), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Dismisses the loading dialog, logging and ignoring any exception from that step so that the
     * following show still runs, then shows it under the tag "show".
     */
    @Override
    public void onDismiss() {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadingDialog != null)
            loadingDialog.show(getSupportFragmentManager(), "show");
    }

    /**
     * Completion path: submit is disabled so the request cannot be sent twice, and a duration of
     * -2, the value of Snackbar.LENGTH_INDEFINITE, keeps the message up until its OK action is
     * tapped.
     */
    @Override
    public void onEmpty() {
        btnSubmitRegistration.setEnabled(false);
        final Snackbar snackbar = Snackbar
                .make(rlStudentRegistration, getString(R.string.registration_complete_success), -2);
        snackbar.setActionTextColor(Color.RED);
        snackbar.setAction(getString(R.string.text_ok), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                // CLEAR_TOP closes any activities above an existing LoginActivity in the task, and
                // finish() removes this screen as well.
                final Intent intent = new Intent(StudentRegistrationActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        snackbar.show();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so each tap shows one
     * error. Only when every check passes is a StudentRegistration built and, if the network is
     * up, passed to onRegistrationSaved. Mother mobile and email are optional but are checked when
     * filled.
     */
    public void submitRegistration() {
        String emailPattern = "([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})";
        String emailString = edtEmailAddress.getText().toString().trim();
        Pattern pattern = Pattern.compile(emailPattern);
        Matcher matcher = pattern.matcher(emailString);
        // The city text must equal a key of cityMap exactly and is not trimmed, so free text or a
        // name with an extra space gives null and triggers the pick-from-list dialog below.
        City city = cityMap != null ? (City) cityMap.get(spiCity.getText().toString()) : null;
         selectedCountryCode = CountryCode.getSelectedCountryCode();
         selectedAlternateCountryCode = alternetCountryCode.getSelectedCountryCode();

        if (edtFirstName.getText().toString().length() <= 0) {
            edtFirstName.setError(getString(R.string.enter_first_name));
            edtFirstName.requestFocus();
        }
        else if (edtMiddleName.getText().toString().length() <= 0) {
            edtMiddleName.setError(getString(R.string.enter_middle_name));
            edtMiddleName.requestFocus();
        } else if (edtLastName.getText().toString().length() <= 0) {
            edtLastName.setError(getString(R.string.enter_last_name));
            edtLastName.requestFocus();
        } else if (edtMotherName.getText().toString().length() <= 0) {
            edtMotherName.setError(getString(R.string.enter_mother_name));
            edtMotherName.requestFocus();
        } else if (rgGender.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, getString(R.string.select_gender), Toast.LENGTH_SHORT).show();
        } else if (edtStudentDob.getText().toString().trim().length() < 1) {
            AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.select_date_of_birth), Snackbar.LENGTH_SHORT);
        } else if (edtFatherMobileNo.getText().toString().trim().length() < 10) {
            edtFatherMobileNo.requestFocus();
            edtFatherMobileNo.setError(getString(R.string.enter_father_mobile_no));
        } else if (edtMotherMobileNo.getText().length() > 0 && edtMotherMobileNo.getText().length() < 10) {
            edtMotherMobileNo.requestFocus();
            edtMotherMobileNo.setError(getString(R.string.enter_valid_mobile_no));
        } else if (emailString.length() > 0 && !matcher.matches()) {
            edtEmailAddress.requestFocus(emailString.length());
            edtEmailAddress.setError(getString(R.string.enter_valid_email_address));
        } else if (edtAddress.getText().toString().trim().length() < 1) {
            AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.enter_address), Snackbar.LENGTH_SHORT);
            edtAddress.requestFocus();
        } else if (edtAddressLineSecond.getText().toString().trim().length() < 1) {
            AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.enter_address), Snackbar.LENGTH_SHORT);
            edtAddressLineSecond.requestFocus();
        } else if (edtLandMark.getText().toString().trim().length() < 1) {
            AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.enter_landmark), Snackbar.LENGTH_SHORT);
            edtLandMark.requestFocus();
        } else if (!chkTermsCondition.isChecked()) {
            AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.terms_condition), Snackbar.LENGTH_LONG);
        } else if (city == null) {
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.error_attention)).setMessage(getResources().getString(R.string.error_select_from_city_list)).setPositiveButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    spiCity.setText("");
                }
            }).show();
        } else {
            // Text fields are trimmed as they are copied into the request, and the city is sent as
            // its numeric id converted to a string.
            AppUtils appUtils = new AppUtils();
            StudentRegistration studentRegReq = new StudentRegistration();
            studentRegReq.setFirstName(edtFirstName.getText().toString().trim());
            studentRegReq.setMiddleName(edtMiddleName.getText().toString().trim());
            studentRegReq.setLastName(edtLastName.getText().toString().trim());
            studentRegReq.setMotherName(edtMotherName.getText().toString().trim());
            studentRegReq.setFatherMobileNo(edtFatherMobileNo.getText().toString().trim());
            studentRegReq.setMotherMobileNo(edtMotherMobileNo.getText().toString().trim());
            studentRegReq.setCountryCode(selectedCountryCode);
            studentRegReq.setEmailId(edtEmailAddress.getText().toString().trim());
            studentRegReq.setDob(appUtils.convertToIsoDate(edtStudentDob.getText().toString().trim()));
            studentRegReq.setSchoolId(schoolId);
            studentRegReq.setClassId(classId);
            studentRegReq.setDivId(divId);
            studentRegReq.setCity(String.valueOf(city.getCityId()));
            studentRegReq.setRegId(registrationId);
            studentRegReq.setAddress(edtAddress.getText().toString().trim());
            studentRegReq.setAddressLine2(edtAddressLineSecond.getText().toString().trim());
            studentRegReq.setLandMark(edtLandMark.getText().toString().trim());
            // Gender becomes 'M' or 'F' from the checked button; any other checked id leaves it
            // unset.
            if (R.id.rb_male == rgGender.getCheckedRadioButtonId()) {
                studentRegReq.setGender('M');
            } else if (R.id.rb_female == rgGender.getCheckedRadioButtonId()) {
                studentRegReq.setGender('F');
            }
            // Without a connection only a snackbar is shown, and the form keeps its input for
            // another try.
            if (sessionManager.isNetworkConnected()) {
                studentRegistrationPresenter.onRegistrationSaved(studentRegReq);

            } else {
                AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }
        }
    }

    /**
     * Handles three clickable views: submit checks and sends, the terms text opens
     * TermsDialogFragment, and the birth-date field opens a date picker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_registration:
                submitRegistration();
                break;
            case R.id.tv_terms_condition:
                TermsDialogFragment dialogFragment = new TermsDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "terms");

                break;
            case R.id.edt_student_dob:
                // The picker starts at the calendar's date and its maximum is the current time, so
                // a future birth date cannot be chosen; dateSetListener writes the pick back.
                final DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMaxDate((new Date()).getTime());
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the layout is set before ButterKnife.bind fills the view fields, spinner
     * listeners are attached before fillRegistration sets adapters so that their first selections
     * are reported, and simCountryIso is read before fillRegistration uses it as a fallback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_registration);
        ButterKnife.bind(this);
        setSupportActionBar(tblStudentRegistration);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_student_registration));
        sessionManager = new DeviceInfo(getApplicationContext());
        loadingDialog = new ProgressDialogFragment();
        btnSubmitRegistration.setOnClickListener(this);
        tvTermsCondition.setOnClickListener(this);
        edtStudentDob.setOnClickListener(this);
        btnSubmitRegistration.setTransformationMethod(null);
        studentRegistrationPresenter = new StudentPresenter(this);

        spiState.setOnItemSelectedListener(this);
        spiCountry.setOnItemSelectedListener(this);

        CountryCode.setOnCountryChangeListener(this);
        alternetCountryCode.setOnCountryChangeListener(this);

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
         simCountryIso = tm.getSimCountryIso().toUpperCase();
        Log.v("COuntry", simCountryIso);
        CountryCode.setCountryForNameCode(simCountryIso);
        alternetCountryCode.setCountryForNameCode(simCountryIso);

        MyApplication.getInstance().trackScreenView(getString(R.string.screen_student_registration));

        final Window window = getWindow();
        // Drawing system bar backgrounds and clearing FLAG_TRANSLUCENT_STATUS let
        // setStatusBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor("#E6000000"));

        // The extra is optional; without it the form starts empty with both pickers on the SIM
        // country.
        Registration registrationData = (Registration) getIntent().getSerializableExtra("Registration");
        if (registrationData != null) {
            fillRegistration(registrationData);
        }

        // monthOfYear is zero-based like Calendar.MONTH, so the listener stores it unchanged
        // before refreshing the field.
        calendar = Calendar.getInstance();
        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDobField();

            }
        };
    }

    /**
     * Dispatches by view id: a state selection goes through onStateSelected with its label and
     * position, and a country selection passes that country's id from countryIdMap to onWarning.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.spi_city:
                cityItemSelected = true;
                break;
            case R.id.spi_state:
                onStateSelected(spiState.getSelectedItem().toString(), position);
                break;
            case R.id.spi_country:
                studentRegistrationPresenter.onWarning((String) countryIdMap.get(spiCountry.getSelectedItem()));
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * The toolbar up arrow closes this screen; the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
