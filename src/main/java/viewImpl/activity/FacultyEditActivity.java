/*
 * Edits an existing faculty member's profile. onCreate binds the views and reads the faculty and
 * school ids from the launching intent, and when the network is up it asks the presenter for the
 * record. The presenter answers through the EditView callbacks, which fill the form, the
 * designation and state spinners and the city autocomplete, and request the stored profile photo.
 * Choosing a state asks the presenter for that state's cities, which come back through showCities.
 * Submitting validates the fields, turns the chosen names back into ids through the three
 * name-keyed maps and sends a FacultyRegistration, while a picked camera or gallery image is
 * scaled, Base64-encoded and uploaded on its own.
 */
package viewImpl.activity;

import com.google.android.material.snackbar.Snackbar;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.rilixtech.CountryCodePicker;

import db.EditView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.AppUtils;

import app.api.FacultyPresenter;

import model.InstantAutoComplete;
import model.vo.City;
import model.vo.Designation;
import model.vo.EditRegistration;
import model.vo.FacultyRegistration;
import model.vo.State;
import model.vo.Status;
import model.vo.ProfileImageModel;
import model.vo.ProgressDialogFragment;
import model.vo.DeviceInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Serves as the presenter's view, handles clicks for its date fields and buttons, and listens for
 * selections in the state spinner.
 */
public class FacultyEditActivity extends AppCompatActivity implements EditView, View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    @BindView(R.id.rl_faculty_edit)
    RelativeLayout rlFacultyEdit;
    @BindView(R.id.edt_faculty_name)
    EditText edtFacultyName;
    @BindView(R.id.rbg_gender)
    RadioGroup rbgGender;
    @BindView(R.id.spi_designation)
    Spinner spiDesignation;
    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNo;
    @BindView(R.id.edt_faculty_email)
    EditText edtFacultyEmail;
    @BindView(R.id.edt_faculty_address)
    EditText edtFacultyAddress;
    @BindView(R.id.edt_date_of_birth)
    EditText edtDateOfBirth;
    @BindView(R.id.edt_date_of_joining)
    EditText edtDateOfJoining;
    @BindView(R.id.spi_state)
    Spinner spiState;
    @BindView(R.id.spi_city)
    InstantAutoComplete spiCity;
    @BindView(R.id.btn_faculty_submit)
    Button btnFacultySubmit;
    @BindView(R.id.btn_faculty_clear)
    Button btnFacultyClear;
    @BindView(R.id.tbl_faculty_registration)
    Toolbar tblFacultyRegistration;
    @BindView(R.id.iv_profile_image)
    CircleImageView ivProfileImage;
    @BindView(R.id.country_code_picker)
    CountryCodePicker CountryCode;
    @BindView(R.id.btn_change_image)
    Button btnChangeImage;
    /**
     * City name written into the city field; showCities replaces it with a city flagged as
     * selected, and onStateSelected clears it on every state change after the first.
     */
    String selectedCityName = "";
    /**
     * Stays true until the first state selection at a position above 0; that selection keeps
     * selectedCityName, and later ones clear it.
     */
    boolean firstStateSelection = true;
    private Context appContext;
    private DeviceInfo networkChecker;
    private ProgressDialogFragment loadingDialog;
    private FacultyPresenter presenter;
    /**
     * Keyed by display name in the order received, so adapter positions follow list order and a
     * chosen name maps back to its object and id. If two entries share a name, the later object
     * replaces the earlier one and the name is listed once.
     */
    private LinkedHashMap stateMap;
    private LinkedHashMap cityMap;
    private LinkedHashMap designationMap;
    /**
     * Set only in onCreate's online branch, so both stay 0 when there is no network.
     */
    private int facultyId;
    private int schoolId;
    private DatePickerDialog.OnDateSetListener birthDateListener;
    private DatePickerDialog.OnDateSetListener joiningDateListener;
    /**
     * Both start at the current date, so the date fields show today until the record loads or the
     * user picks a date.
     */
    private Calendar birthCalendar;
    private Calendar joiningCalendar;
    private String simCountryIso;
    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult.
     */
    private int requestCamera = 0, requestGallery = 1;
    /**
     * Latest scaled image picked by the user; onImageUploadResult displays it once the upload
     * reports back.
     */
    private Bitmap profileBitmap = null;

    /**
     * Compresses to PNG, which is lossless, then Base64-encodes the bytes and sends them with the
     * faculty id. A null bitmap sends nothing.
     */
    private void uploadProfileImage(Bitmap profileBitmap) {
        if (profileBitmap != null) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            profileBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();
            String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

            presenter.uploadProfilePhoto(String.valueOf(facultyId), "2", encodedImage);
        }
    }

    /**
     * No output URI is given, so the camera result carries only a small bitmap in the "data"
     * extra.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, requestCamera);
    }

    /**
     * Lets the user pick any image through a chooser; handleGalleryResult reads the returned
     * content URI.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)),
                requestGallery);
    }

    /**
     * Expects an intent with extras. Scales the bitmap so its longer side is 500 pixels, then
     * uploads it.
     */
    private void handleCameraResult(Intent data) {
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        this.profileBitmap = scaleBitmap(photo, 500);
        uploadProfileImage(profileBitmap);
    }

    /**
     * Loads the full picked image from its content URI and scales and uploads it the same way. A
     * null intent does nothing, and a read failure is only logged.
     */
    private void handleGalleryResult(Intent data) {
        try {
            if (data != null) {
                Bitmap photo = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(),
                        data.getData());
                this.profileBitmap = scaleBitmap(photo, 500);

                uploadProfileImage(profileBitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 0 is ignored, so only later entries request cities. The state is found by its
     * displayed name in stateMap.
     */
    private void onStateSelected(String selectedItem, int position) {

        if (position > 0) {
            State objState = (State) stateMap.get(selectedItem);

            presenter.getCities(Integer.toString(objState.getStateId()));

            // keep the preselected city on the first state selection only
            if (firstStateSelection)
                firstStateSelection = false;
            else
                selectedCityName = "";
        }
    }

    /**
     * Offers camera, gallery or cancel. The tapped option is recognised by comparing its text with
     * the same string resources.
     */
    private void showImageChooser() {
        final CharSequence[] options = {getString(R.string.take_photo), getString(R.string.choose_from_gallery)
                , getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_add_photo));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getString(R.string.take_photo))) {
                    openCamera();
                } else if (options[item].equals(getString(R.string.choose_from_gallery))) {
                    openGallery();
                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Writes a two-digit day, a two-digit month and a four-digit year separated by hyphens. This
     * is the pattern onClick parses back, and Locale.US keeps the digits ASCII.
     */
    private void updateBirthDateLabel() {

        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        edtDateOfBirth.setText(sdf.format(birthCalendar.getTime()));
    }

    /**
     * Same format as the birth date label, applied to the joining date field.
     */
    private void updateJoiningDateLabel() {

        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        edtDateOfJoining.setText(sdf.format(joiningCalendar.getTime()));
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showEditRegistration(EditRegistration objEdit) {

        if (objEdit != null) {

            presenter.getProfilePhoto(String.valueOf(facultyId),
                    "2",
                    objEdit.getFacultyRegistration().getSchoolId());

            FacultyRegistration fRegistration = objEdit.getFacultyRegistration();
            fRegistration.getFacultyId();
            edtFacultyName.setText(fRegistration.getFacultyName());
            // Puts the cursor after the name, so the record's name must not be null.
            edtFacultyName.setSelection(fRegistration.getFacultyName().length());
            edtMobileNo.setText(fRegistration.getMobileNumber());
            edtFacultyEmail.setText(fRegistration.getEmailAddress());
            edtFacultyAddress.setText(fRegistration.getAddress());
            edtDateOfBirth.setText(new AppUtils().toDisplayDate(fRegistration.getDateOfBirth()));
            edtDateOfJoining.setText(new AppUtils().toDisplayDate(fRegistration.getDateOfJoining()));
            rbgGender.setTag(fRegistration.getGender());
            if ("M".equals(fRegistration.getGender()))
                rbgGender.check(R.id.rb_male);
            else if ("F".equals(fRegistration.getGender()))
                rbgGender.check(R.id.rb_female);
            // Replaces the SIM-based country set in onCreate only when the record has a code.
            if (fRegistration.getCountryCode() != null) {
                CountryCode.setCountryForNameCode(fRegistration.getCountryCode());
            }
            showDesignations(objEdit.getDesignationList());
            showStates(objEdit.getStateList());
            showCities(objEdit.getCityList());
        }
    }

    @Override
    public void showLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void showCities(List cities) {
        if (cities != null) {
            cityMap = new LinkedHashMap<String, City>();
            String selectedCity = null;
            for (Object obj : cities) {
                City objCity = (City) obj;
                if (objCity.isSelected() && objCity.getCityName() != null)
                    selectedCity = objCity.getCityName();
                cityMap.put(objCity.getCityName(), obj);
            }
            ArrayAdapter cityAdapter = new ArrayAdapter(
                    appContext, R.layout.style_listview,
                    new ArrayList<String>(cityMap.keySet()));

            InstantAutoComplete textView = (InstantAutoComplete) spiCity;
            textView.initialize(this, textView, cityAdapter);

            if (selectedCity != null)
                selectedCityName = selectedCity;

            textView.setText(selectedCityName);
        }
    }

    @Override
    public void showSubmitStatus(Status status) {
        if (status != null) {
            btnFacultySubmit.setEnabled(false);
            btnFacultySubmit.setVisibility(View.GONE);
            String message = status.getMessage();
            AppUtils.showSnackbar(rlFacultyEdit, message, Snackbar.LENGTH_SHORT);
        }

    }

    // Scales the bitmap so that its longer side equals dimen, keeping the aspect ratio
    public Bitmap scaleBitmap(Bitmap bitmap, int dimen) {
        // Example: 1000x500 gives ratio 2.0, so the result is 500x250. 400x800 gives ratio 0.5, so
        // the result is 250x500. Square images take the else branch and become dimen by dimen.
        // Smaller images are scaled up as well.
        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        int width = 0, height = 0;
        if (ratio > 1) {
            // The int cast truncates. For example, dimen 500 with ratio 3.0 gives height 166.
            height = (int) (dimen / ratio);
            width = dimen;

        } else {
            width = (int) (dimen * ratio);
            height = dimen;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    public void showStates(List states) {
        if (states != null) {
            stateMap = new LinkedHashMap<String, State>();
            int selectIndex = 0;
            for (Object obj : states) {
                State objState = (State) obj;
                if (objState.isSelected())
                    selectIndex = states.indexOf(obj);
                stateMap.put(objState.getStateName(), obj);
            }
            //Creating the instance of ArrayAdapter containing list of state names
            ArrayAdapter stateAdapter = new ArrayAdapter(
                    appContext, R.layout.style_listview,
                    new ArrayList<String>(stateMap.keySet()));
            //Setting the ArrayAdapter data on the Spinner
            spiState.setAdapter(stateAdapter);
            spiState.setSelection(selectIndex);
        }
    }

    /**
     * Works like showStates for designations: the last flagged designation is preselected,
     * otherwise the first.
     */
    public void showDesignations(List designations) {
        if (designations != null) {
            designationMap = new LinkedHashMap<String, Designation>();
            int selectIndex = 0;
            for (Object obj : designations) {
                Designation objDesignation = (Designation) obj;
                if (objDesignation.isSelected())
                    selectIndex = designations.indexOf(obj);
                designationMap.put(objDesignation.getDesignationName(), obj);
            }
            //Creating the instance of ArrayAdapter containing list of designation names
            ArrayAdapter designationAdapter = new ArrayAdapter(
                    appContext, R.layout.style_listview,
                    new ArrayList<String>(designationMap.keySet()));
            //Setting the ArrayAdapter data on the Spinner
            spiDesignation.setAdapter(designationAdapter);
            spiDesignation.setSelection(selectIndex);
        }
    }

    /**
     * Checks fields in order and stops at the first failure: empty name, mobile number under 10
     * characters, email not fully matching the pattern, empty address. The failing field gets an
     * error and focus. When all checks pass, it builds the record from the form and sends it only
     * if the network is connected.
     */
    public void validateAndSubmit() {
        // matches() needs the whole input to fit the pattern, so an empty email fails. The domain
        // part must end with a dot followed by at least two letters.
        final Pattern EMAIL_ADDRESS
                = Pattern.compile(
                "([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})");

        View focusView = null;
        String email = edtFacultyEmail.getText().toString();

        Matcher matchesEmail = EMAIL_ADDRESS.matcher(email);

        String name = this.edtFacultyName.getText().toString();
        String mobileNo = edtMobileNo.getText().toString();
        String address = edtFacultyAddress.getText().toString();
        String dateOfBirth = edtDateOfBirth.getText().toString();
        String dateOfJoining = edtDateOfJoining.getText().toString();


        if (name.length() <= 0) {
            this.edtFacultyName.setError(getResources().getString(R.string.error_first_name));
            focusView = this.edtFacultyName;
        } else if (mobileNo.length() < 10) {
            edtMobileNo.setError(getResources().getString(R.string.error_mobile_no));
            focusView = edtMobileNo;
        } else if (email.length() >= 0 && !matchesEmail.matches()) {
            edtFacultyEmail.setError(getResources().getString(R.string.error_email_id));
            focusView = edtFacultyEmail;
        } else if (address.length() <= 0) {
            edtFacultyAddress.setError(getResources().getString(R.string.error_faculty_address));
            focusView = edtFacultyAddress;
        } else {
            FacultyRegistration objFacultyRegistration = new FacultyRegistration();
            objFacultyRegistration.setSchoolId(schoolId);
            objFacultyRegistration.setFacultyName(name);
            objFacultyRegistration.setMobileNumber(mobileNo);
            objFacultyRegistration.setCountryCode(CountryCode.getSelectedCountryCode());
            objFacultyRegistration.setEmailAddress(email);
            objFacultyRegistration.setAddress(address);
            objFacultyRegistration.setDateOfBirth(new AppUtils().convertToIsoDate(dateOfBirth));
            objFacultyRegistration.setDateOfJoining(new AppUtils().convertToIsoDate(dateOfJoining));
            objFacultyRegistration.setFacultyId(facultyId);
            // Looks up the designation by the spinner's displayed name, so showDesignations must
            // have filled designationMap and the spinner first.
            Designation designation = (Designation) designationMap.get(spiDesignation.getSelectedItem().toString());
            objFacultyRegistration.setDesignationId(Integer.toString(designation.getDesignationId()));
            // The city text must match a loaded city name exactly. If it does not, or no cities
            // have loaded, city id 0 is sent.
            City city = cityMap != null ? (City) cityMap.get(spiCity.getText().toString()) : null;
            objFacultyRegistration.setCityId(city == null ? 0 : city.getCityId());
            // If neither radio button is checked, the record gets no gender.
            if (R.id.rb_male == rbgGender.getCheckedRadioButtonId())
                objFacultyRegistration.setGender("M");
            else if (R.id.rb_female == rbgGender.getCheckedRadioButtonId())
                objFacultyRegistration.setGender("F");


            if (networkChecker.isNetworkConnected()) {
                presenter.updateFaculty(objFacultyRegistration);
            } else {
                AppUtils.showSnackbar(rlFacultyEdit, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }
            // Returns here, so the focus request below runs only when validation fails.
            return;
        }

        focusView.requestFocus();
    }

    @Override
    public void showErrorMessage(short errorCode, Status status) {
        AppUtils.showSnackbar(rlFacultyEdit, status.getMessage(), Snackbar.LENGTH_LONG);

    }

    @Override
    public void showProfileImage(ProfileImageModel profileImage) {
        byte[] decodedString = Base64.decode(profileImage.getPhotos(), Base64.DEFAULT);
        Bitmap decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        ivProfileImage.setImageBitmap(decodedImage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestGallery) {
                handleGalleryResult(data);

            } else if (requestCode == requestCamera) {
                handleCameraResult(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.cachedBitmap = null;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edt_date_of_birth:
                DatePickerDialog birthDatePicker = new DatePickerDialog(FacultyEditActivity.this, birthDateListener,
                        birthCalendar.get(Calendar.YEAR),
                        birthCalendar.get(Calendar.MONTH),
                        (int) birthCalendar.get(Calendar.DAY_OF_MONTH));
                // Birth dates cannot be later than today.
                birthDatePicker.getDatePicker().setMaxDate(new Date().getTime());
                birthDatePicker.show();
                break;

            case R.id.edt_date_of_joining:
                edtDateOfJoining.setFocusable(true);
                // Parses the displayed birth date first. If the text does not fit the pattern, the
                // joining picker is not shown and only the parse error is logged.
                String dobString = edtDateOfBirth.getText().toString();

                String dobPattern = "dd-MM-yyyy";
                SimpleDateFormat dobDateFormatter = new SimpleDateFormat(dobPattern, Locale.US);
                try {
                    Date dobDate = dobDateFormatter.parse(dobString);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dobDate);
                    int dobYear = calendar.get(Calendar.YEAR);

                    Calendar calenderCurrent = Calendar.getInstance();
                    calenderCurrent.setTime(new Date());
                    int currentYear = calenderCurrent.get(Calendar.YEAR);
                    // Opens on the date held in joiningCalendar and is limited to today.
                    DatePickerDialog joiningDatePicker = new DatePickerDialog(FacultyEditActivity.this, joiningDateListener,
                            joiningCalendar.get(Calendar.YEAR),
                            joiningCalendar.get(Calendar.MONTH),
                            (int) joiningCalendar.get(Calendar.DAY_OF_MONTH));
                    joiningDatePicker.getDatePicker().setMaxDate(new Date().getTime());
                    joiningDatePicker.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {

                }
                break;
            case R.id.btn_change_image:
                showImageChooser();
                break;
            case R.id.btn_faculty_submit:
                validateAndSubmit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_edit);
        ButterKnife.bind(this);


        appContext = getApplicationContext();
        networkChecker = new DeviceInfo(appContext);
        loadingDialog = new ProgressDialogFragment();
        presenter = new FacultyPresenter(this);

        birthCalendar = Calendar.getInstance();
        joiningCalendar = Calendar.getInstance();

        btnFacultyClear.setOnClickListener(this);
        btnFacultySubmit.setOnClickListener(this);
        edtDateOfBirth.setOnClickListener(this);
        edtDateOfJoining.setOnClickListener(this);
        btnChangeImage.setOnClickListener(this);
        spiState.setOnItemSelectedListener(this);


        // Starts the country picker at the SIM's country, upper-cased. A record carrying its own
        // country code replaces it later.
        TelephonyManager manager2 = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        simCountryIso = manager2.getSimCountryIso().toUpperCase();
        Log.v("COuntry", simCountryIso);
        CountryCode.setCountryForNameCode(simCountryIso);
        btnFacultyClear.setTransformationMethod(null);
        btnFacultySubmit.setTransformationMethod(null);

        Bundle bundle = getIntent().getExtras();
        setSupportActionBar(tblFacultyRegistration);
        /**
         * Get the support ActionBar object
         */
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.title_info_faculty));
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        MyApplication.getInstance().trackScreenView(getString(R.string.screen_faculty_edit));

        if (networkChecker.isNetworkConnected()) {
            // The launching intent must carry extras. Details are requested only when both ids are
            // non-zero.
            facultyId = bundle.getInt("BUNDLE_KEY_FACULTY_ID");
            schoolId = bundle.getInt("SP_SCHOOL_ID");
            if (schoolId != 0 && facultyId != 0)
                presenter.getFacultyDetails(facultyId, schoolId);
        } else {
            AppUtils.showSnackbar(rlFacultyEdit, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
        }

        // set current date into textview
        updateBirthDateLabel();
        updateJoiningDateLabel();

        // Each listener copies the picked year, month and day into its calendar and refreshes the
        // matching field.
        birthDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                birthCalendar.set(Calendar.YEAR, year);
                birthCalendar.set(Calendar.MONTH, monthOfYear);
                birthCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateBirthDateLabel();
            }
        };


        joiningDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                joiningCalendar.set(Calendar.YEAR, year);
                joiningCalendar.set(Calendar.MONTH, monthOfYear);
                joiningCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateJoiningDateLabel();
            }
        };
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spi_state:
                String selectedState = spiState.getSelectedItem().toString();

                onStateSelected(selectedState, position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (android.R.id.home == id) {
            AppUtils.cachedBitmap = null;
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onImageUploadResult(Status status) {
        AppUtils.showSnackbar(rlFacultyEdit, status.getMessage(), Snackbar.LENGTH_SHORT);
        if (this.profileBitmap != null)
            ivProfileImage.setImageBitmap(profileBitmap);
    }
}
