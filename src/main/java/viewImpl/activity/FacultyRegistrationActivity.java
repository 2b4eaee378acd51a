/*
 * Runs a school faculty registration form: it fills itself from a Registration passed in the
 * launching Intent, lets the user choose country, state, city and designation, checks the typed
 * fields in a fixed order, and hands a FacultyRegistration to the presenter when the device is
 * online. Each list from the presenter becomes a LinkedHashMap keyed by display name, and the
 * map's key order feeds a spinner or auto-complete adapter. Later selections look the chosen name
 * back up in the same map. onCreate must run first, since it binds the views and creates the
 * context, presenter and both Calendars that the other methods read.
 */
package viewImpl.activity;

import app.callbacks.ExamListListener;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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

import app.callback.FacultyRegistrationListener;
import app.api.FacultyRegistrationPresenter;
import app.util2.AppUtils;

import model.InstantAutoComplete;
import model.vo.City;
import model.vo.Country;
import model.vo.Designation;
import model.vo.District;
import model.vo.FacultyRegistration;
import model.vo.Registration;
import model.vo.School;
import model.vo.State;
import model.vo.Status;
import model.vo.ProgressDialogFragment;
import model.vo.DeviceInfo;

public class FacultyRegistrationActivity extends AppCompatActivity implements View.OnClickListener, ExamListListener, AdapterView.OnItemSelectedListener, CountryCodePicker.OnCountryChangeListener {
    @BindView(R.id.rl_faculty_registration)
    RelativeLayout rlFacultyRegistration;
    @BindView(R.id.edt_school_name)
    EditText edtSchoolName;
    @BindView(R.id.edt_society_name)
    EditText edtSocietyName;
    @BindView(R.id.edt_faculty_name)
    EditText edtFacultyName;
    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNo;
    @BindView(R.id.edt_faculty_email)
    EditText edtFacultyEmail;
    @BindView(R.id.edt_faculty_address)
    EditText edtFacultyAddress;
    @BindView(R.id.edt_address_line_second)
    EditText edtAddressLineSecond;
    @BindView(R.id.edt_land_mark)
    EditText edtLandMark;
    @BindView(R.id.edt_date_of_birth)
    EditText edtDateOfBirth;
    @BindView(R.id.edt_date_of_joining)
    EditText edtDateOfJoining;
    @BindView(R.id.spi_state)
    Spinner spiState;
    @BindView(R.id.spi_city)
    InstantAutoComplete spiCity;
    @BindView(R.id.btn_faculty_register)
    Button btnFacultyRegister;
    @BindView(R.id.btn_faculty_clear)
    Button btnFacultyClear;
    @BindView(R.id.rbg_gender)
    RadioGroup rbgGender;
    @BindView(R.id.spi_designation)
    Spinner spiDesignation;
    @BindView(R.id.spi_country)
    Spinner spiCountry;
    @BindView(R.id.tbl_faculty_registration)
    Toolbar toolBarFacultyRegistration;
    @BindView(R.id.country_code_picker)
    CountryCodePicker contryCodePicker;
    /**
     * Read from the country code picker on each submit and copied into the FacultyRegistration.
     */
    String countryCode;

    /**
     * Keys are display names. countryMap stores getCountryId() values, while the other maps store
     * the State, District, City or Designation objects themselves. If two items share a name, the
     * later item replaces the earlier value but keeps the earlier key's position.
     */
    private LinkedHashMap countryMap, stateMap, districtMap, cityMap, designationMap;

    /**
     * Position 0 is ignored unless cityPending is set or another state was selected before. The
     * old city adapter is dropped before the new state id is passed to the presenter, so the city
     * field cannot offer names from the previous state meanwhile.
     */
    private void onStateSelected(String stateListItem, int pos) {
        // Example: the last state was at position 3 and the user now picks position 0.
        // stateChanged is true, so the city list still reloads even though pos is 0.
        boolean stateChanged = pos != lastStatePosition;
        lastStatePosition = pos;
        if (pos > 0 || cityPending || stateChanged) {
            cityPending = false;
            spiCity.setAdapter(null);
            // The spinner is built from stateMap's keys, so a name coming from the spinner is a
            // key in the current map.
            State state = (State) stateMap.get(stateListItem);
            String stateId = Integer.toString(state.getStateId());
            // The numeric state id goes to presenter.onError as decimal text, for example 12
            // becomes "12".
            presenter.onError(stateId);
        }
    }

    /**
     * A null list returns without rebuilding countryMap or the country spinner, so the previous
     * choices stay.
     */
    private void showCountries(List countryListItems) {
        if (countryListItems != null) {
            countryMap = new LinkedHashMap();
            for (Object listItem : countryListItems) {
                Country country = (Country) listItem;
                countryMap.put(country.getCountryName(), country.getCountryId());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<String>(countryMap.keySet()));
            spiCountry.setAdapter(adapter);
        }
    }

    /**
     * Calendar months count from 0, but the pattern prints them from 1. For example, year 2001,
     * month 2, day 5 becomes "05-03-2001". Locale.US keeps the digits ASCII for convertToIsoDate
     * in submitRegistration.
     */
    private void updateDateOfBirthText() {
        String dateFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        edtDateOfBirth.setText(sdf.format(dateOfBirthCalendar.getTime()));
    }

    /**
     * Uses the same dd-MM-yyyy pattern as the date of birth, because submitRegistration converts
     * both texts with the same convertToIsoDate call.
     */
    private void updateDateOfJoiningText() {
        String dateFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        edtDateOfJoining.setText(sdf.format(dateOfJoiningCalendar.getTime()));
    }

    private FacultyRegistrationListener presenter;
    /**
     * The Registration from the Intent extra. submitRegistration reads its school id.
     */
    private Registration existingRegistration;
    private ProgressDialogFragment loadingDialog;
    /**
     * Only the date-of-birth dialog is kept in a field. The joining-date dialog is a local in
     * onClick.
     */
    private android.app.DatePickerDialog dateOfBirthDialog;
    /**
     * These Calendars persist between dialog openings, so each picker reopens on the last chosen
     * date or on today.
     */
    private Calendar dateOfBirthCalendar, dateOfJoiningCalendar;
    private android.app.DatePickerDialog.OnDateSetListener dateOfBirthListener, dateOfJoiningListener;
    /**
     * The application context, set in onCreate and used to build every list adapter.
     */
    private Context context;
    private DeviceInfo networkChecker;

    public void clearForm() {
        spiDesignation.setSelection(0);
        edtFacultyName.setText("");
        edtMobileNo.setText("");
        edtFacultyEmail.setText("");
        edtFacultyAddress.setText("");
        edtDateOfBirth.setText("");
        edtFacultyName.requestFocus();
    }

    @Override
    public void showLoading() {
        // Dismisses the progress dialog only when it has been created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    /**
     * The society and school names are filled only when the Registration has a School. The
     * designation map and spinner are rebuilt every time. The country, state and city lists then
     * come from the registration's address, in that order.
     */
    public void showRegistration(Registration registration) {
        School school = registration.getSchool();
        List designations = registration.getDesignation();
        if (school != null) {
            edtSocietyName.setText(school.getSocietyName());
            edtSchoolName.setText(school.getSchoolName());
        }
        designationMap = new LinkedHashMap();
        for (Object listItem : designations) {
            Designation designation = (Designation) listItem;
            designationMap.put(designation.getDesignationName(),
                    designation);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<String>(designationMap.keySet()));
        spiDesignation.setAdapter(adapter);
        showCountries(registration.getAddress().getCountry());
        showListB(registration.getAddress().getStateList());
        showListA(registration.getAddress().getCityList());

    }

    @Override
    public void onDismiss() {
        // Dismissing first keeps the same fragment from being shown while it is still added. A
        // failure to dismiss, for example when the fragment was never shown, is swallowed so the
        // show below still runs.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignored) {

        }
        if (loadingDialog != null) {
            loadingDialog.show(getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void showListA(List cityListItems) {
        if (cityListItems != null) {
            cityMap = new LinkedHashMap();
            for (Object listItem : cityListItems) {
                City city = (City) listItem;
                cityMap.put(city.getCityName(), city);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<String>(cityMap.keySet()));
            spiCity.initialize(this, spiCity, adapter);
            // Clears any typed city, so submitRegistration's lookup has to match a name from the
            // new list.
            spiCity.setText("");
        }
    }

    /**
     * Fields are checked in a fixed order. The first one that fails gets an error and focus, and
     * nothing is sent. The registration reaches the presenter only when every check passes and the
     * network is connected.
     */
    public void submitRegistration() {
        Pattern p = Pattern.compile("([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})");
        String email = edtFacultyEmail.getText().toString();
        Matcher m = p.matcher(email);
        String schoolName = edtSchoolName.getText().toString();
        String societyName = edtSocietyName.getText().toString();
        String facultyName = edtFacultyName.getText().toString();
        String mobileNo = edtMobileNo.getText().toString();
        String address = edtFacultyAddress.getText().toString();
        String addressLine2 = edtAddressLineSecond.getText().toString().trim();
        String landMark = edtLandMark.getText().toString().trim();
        String dob = edtDateOfBirth.getText().toString();
        String doj = edtDateOfJoining.getText().toString().trim();
        String cityItem = spiCity.getText().toString();
        // Null until showListA has filled cityMap.
        City city = cityMap != null ? (City) cityMap.get(cityItem) : null;
        countryCode=contryCodePicker.getSelectedCountryCode();
        if (schoolName.length() <= 0) {
            edtSchoolName.setError(getResources().getString(R.string.error_school_name));
            edtSchoolName.requestFocus();
        } else if (facultyName.length() <= 0) {
            edtFacultyName.setError(getResources().getString(R.string.error_first_name));
            edtFacultyName.requestFocus();
        } else if (mobileNo.length() < 10) {
            edtMobileNo.setError(getResources().getString(R.string.error_mobile_no));
            edtMobileNo.requestFocus();
        } else if (email.length() < 0 || !m.matches()) {
            edtFacultyEmail.setError(getResources().getString(R.string.error_email_id));
            edtFacultyEmail.requestFocus();
        } else if (address.length() <= 0) {
            edtFacultyAddress.setError(getResources().getString(R.string.error_faculty_address));
            edtFacultyAddress.requestFocus();
        } else if (addressLine2.length() < 1) {
            edtAddressLineSecond.setError(getString(R.string.enter_address));
            edtAddressLineSecond.requestFocus();
        } else if (landMark.length() < 1) {
            edtLandMark.setError(getString(R.string.enter_landmark));
            edtLandMark.requestFocus();
        } else if (dob.length() <= 0) {
            edtDateOfBirth.setError(getResources().getString(R.string.error_dob));
            edtDateOfBirth.requestFocus();
        } else if (doj.length() <= 0) {
            edtDateOfJoining.setError(getResources().getString(R.string.error_doj));
            edtDateOfJoining.requestFocus();
        } else if (city == null) {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.error_attention))
                    .setMessage(getResources().getString(R.string.error_select_from_city_list))
                    .setPositiveButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            spiCity.setText("");
                        }
                    })
                    .show();
        } else {
            // The spinner's selected text is a key of designationMap, because showRegistration
            // built the spinner from those keys.
            Designation designation = (Designation) designationMap.get(spiDesignation.getSelectedItem().toString());
            int designationId = designation.getDesignationId();
            FacultyRegistration registration = new FacultyRegistration();
            registration.setSchoolId(existingRegistration.getSchool().getSchoolId());
            registration.setSchoolName(schoolName);
            registration.setSocietyName(societyName);
            registration.setFacultyName(facultyName);
            registration.setMobileNumber(mobileNo);
            registration.setEmailAddress(email);
            registration.setCountryCode(countryCode);
            // The joining date is re-read and trimmed from its field. Both dates are still in the
            // dd-MM-yyyy text that the picker listeners wrote.
            registration.setDateOfJoining(new AppUtils().convertToIsoDate(edtDateOfJoining.getText().toString().trim()));
            registration.setAddress(address);
            registration.setAddressLine2(addressLine2);
            registration.setLandMark(landMark);
            registration.setDateOfBirth(new AppUtils().convertToIsoDate(dob));
            registration.setDesignationId(Integer.toString(designationId));
            // Sent with faculty id 0.
            registration.setFacultyId(0);
            registration.setCityId(city.getCityId());
            // Sends "M" or "F" by the checked radio button. When neither is checked, setGender is
            // never called.
            if (R.id.rb_male == rbgGender.getCheckedRadioButtonId()) {
                registration.setGender("M");
            } else if (R.id.rb_female == rbgGender.getCheckedRadioButtonId()) {
                registration.setGender("F");
            }
            if (networkChecker.isNetworkConnected()) {
                presenter.onRegistrationLoaded(registration);
            } else {
                // When offline, only a short snackbar appears and nothing is sent to the
                // presenter.
                AppUtils.showSnackbar(rlFacultyRegistration, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }
        }
    }

    /**
     * Left empty. submitRegistration reads the picker's code directly instead.
     */
    @Override
    public void onCountrySelected(com.rilixtech.Country selectedCountry) {

    }

    @Override
    public void showListB(List stateListItems) {
        if (stateListItems != null) {
            stateMap = new LinkedHashMap();
            for (Object listItem : stateListItems) {
                State state = (State) listItem;
                stateMap.put(state.getStateName(), state);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<String>(stateMap.keySet()));
            spiState.setAdapter(adapter);
        }
    }

    @Override
    public void showListC(List districtListItems) {
        if (districtListItems != null) {
            districtMap = new LinkedHashMap();
            for (Object listItem : districtListItems) {
                District district = (District) listItem;
                districtMap.put(district.getDistrictName(), district);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<String>(districtMap.keySet()));
        }
    }


    @Override
    public void showCodeStatus(short code, Status status) {
        AppUtils.showSnackbar(rlFacultyRegistration, status.getMessage(), Snackbar.LENGTH_LONG);
    }


    @Override
    public void onClick(View v) {
        android.app.DatePickerDialog dialog;
        switch (v.getId()) {
            case R.id.btn_faculty_register:
                submitRegistration();
                break;
            case R.id.btn_faculty_clear:
                clearForm();
                break;
            case R.id.edt_date_of_birth:
                // The picker opens on the stored date, and its maximum is set to now, so future
                // birth dates cannot be chosen.
                dateOfBirthDialog = new android.app.DatePickerDialog(this, dateOfBirthListener, dateOfBirthCalendar.get(Calendar.YEAR),
                        dateOfBirthCalendar.get(Calendar.MONTH), dateOfBirthCalendar.get(Calendar.DAY_OF_MONTH));
                dateOfBirthDialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog = dateOfBirthDialog;
                dialog.show();
                break;
            case R.id.edt_date_of_joining:
                // Set up like the birth-date picker, with today as the latest date that can be
                // picked.
                dialog = new android.app.DatePickerDialog(this, dateOfJoiningListener, dateOfJoiningCalendar.get(Calendar.YEAR),
                        dateOfJoiningCalendar.get(Calendar.MONTH), dateOfJoiningCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before any view
        // field is touched.
        setContentView(R.layout.activity_faculty_registration);
        ButterKnife.bind(this);
        // The toolbar has to be installed before getSupportActionBar, or that call has no bar to
        // return.
        setSupportActionBar(toolBarFacultyRegistration);
        // The context and presenter are created before showRegistration, because its adapters use
        // context.
        context = getApplicationContext();
        networkChecker = new DeviceInfo(context);
        // Records this screen under the name from the screen_faculty_registration string.
        MyApplication.getInstance().trackScreenView(getString(R.string.screen_faculty_registration));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        loadingDialog = new ProgressDialogFragment();
        presenter = new FacultyRegistrationPresenter(this);
        dateOfBirthCalendar = Calendar.getInstance();
        dateOfJoiningCalendar = Calendar.getInstance();
        btnFacultyClear.setOnClickListener(this);
        btnFacultyRegister.setOnClickListener(this);
        edtDateOfBirth.setOnClickListener(this);
        edtDateOfJoining.setOnClickListener(this);
        // A null transformation method shows the button text exactly as written, instead of the
        // default all-caps form.
        btnFacultyClear.setTransformationMethod(null);
        contryCodePicker.setOnCountryChangeListener(this);
        btnFacultyRegister.setTransformationMethod(null);
        spiState.setOnItemSelectedListener(this);
        spiCountry.setOnItemSelectedListener(this);
        // The key "Registration" must match the key the launching code used. Without the extra,
        // showRegistration is skipped and the lists stay empty.
        Registration registration = (Registration) getIntent().getSerializableExtra("Registration");
        existingRegistration = registration;
        if (existingRegistration != null) {
            showRegistration(existingRegistration);

        }
        // The date listeners are created after showRegistration. The date fields cannot be clicked
        // before onCreate returns, so onClick always finds them set.
        dateOfBirthListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                dateOfBirthCalendar.set(Calendar.YEAR, year);
                dateOfBirthCalendar.set(Calendar.MONTH, monthOfYear);
                dateOfBirthCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateOfBirthText();
            }
        };
        dateOfJoiningListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                dateOfJoiningCalendar.set(Calendar.YEAR, year);
                dateOfJoiningCalendar.set(Calendar.MONTH, monthOfYear);
                dateOfJoiningCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateOfJoiningText();
            }
        };

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = "";
        switch (parent.getId()) {
            case R.id.spi_city:
                // A city pick only sets the flag, so the next state callback reloads cities even
                // when it lands on position 0.
                cityPending = true;
                return;
            case R.id.spi_country:
                // Looks up the country value stored under the selected name, casts it to String
                // and passes it to presenter.onMessage.
                selectedItem = (String) countryMap.get(spiCountry.getSelectedItem());
                presenter.onMessage(selectedItem);
                break;
            case R.id.spi_state:
                selectedItem = spiState.getSelectedItem().toString();
                onStateSelected(selectedItem, position);
                break;
        }
    }

    // Lets the next state selection reload the city list even at position 0
    private boolean cityPending = false;
    /**
     * Starts at 0, so the first state callback at position 0 neither counts as a change nor
     * reloads cities.
     */
    private int lastStatePosition = 0;


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this activity, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showStatus(Status status) {
        // A null status is ignored.
        if (status != null) {
            // The register button is disabled so the same form cannot be sent again after a status
            // arrives.
            btnFacultyRegister.setEnabled(false);
            String message = status.getMessage();
            // The snackbar is indefinite, so it stays until OK is tapped.
            Snackbar snackbar = Snackbar.make(rlFacultyRegistration, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.text_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FacultyRegistrationActivity.this, LoginActivity.class);
                    // With CLEAR_TOP, if LoginActivity is already in the back stack, the
                    // activities above it, including this one, are closed instead of a second
                    // login screen being stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }
            });
            snackbar.setActionTextColor(Color.RED);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(Color.DKGRAY);
            // Finds the snackbar's message TextView by the snackbar_text id and colours it yellow.
            TextView textView = (TextView) snackBarView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }
}
