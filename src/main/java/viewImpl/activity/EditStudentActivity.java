/*
 * Shows a student's profile in an editable form, loads it through a presenter and sends the edited
 * fields back. onCreate binds the views, sets up the toolbar and date listener, reads a stored
 * student id from shared preferences and, if it is non-zero and the network is up, asks the
 * presenter for the record. The presenter answers through the listener methods. showRegistration
 * fills the fields, requests the profile photo and passes the state and city lists to
 * showSecondList and showList, which build name-keyed maps that later selections and the submit
 * step look up. Choosing a state fetches its cities, and ignoreStateSelection lets the first,
 * profile-driven choice keep the loaded city. Camera or gallery images are scaled to 500 pixels on
 * the long side, sent as Base64 PNG, and shown once showStatusC reports back.
 */
package viewImpl.activity;

import com.google.android.material.snackbar.Snackbar;
import app.callbacks.ExamDataListener;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.api.EditRegistrationPresenter;
import app.callback.RecordListener;
import app.util2.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
import model.vo.City;
import model.vo.DeviceInfo;
import model.vo.EditRegistration;
import model.vo.ProfileImageModel;
import model.vo.ProgressDialogFragment;
import model.vo.State;
import model.vo.Status;
import model.vo.StudentProfile;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as the presenter's callback target, as the click handler for the date field and both
 * buttons, and as the state spinner's selection listener.
 */
public class EditStudentActivity extends AppCompatActivity implements ExamDataListener, View.OnClickListener,
        AdapterView.OnItemSelectedListener {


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

    @BindView(R.id.rl_student_registration)
    RelativeLayout rlStudentRegistration;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.edt_student_class)
    EditText edtStudentClass;
    @BindView(R.id.edt_student_division)
    EditText edtStudentDivision;

    @BindView(R.id.edt_student_dob)
    EditText edtStudentDob;

    @BindView(R.id.spi_state)
    Spinner spiState;

    @BindView(R.id.spi_city)
    InstantAutoComplete spiCity;
    @BindView(R.id.tbl_student_registration)
    Toolbar tblStudentRegistration;

    /**
     * Created in onCreate, before any fetch is made through it.
     */
    private RecordListener presenter;

    /**
     * City name written into the city field. A city list keeps it unless one of its entries is
     * marked selected, and a user-made state change resets it to empty.
     */
    String selectedCity = "";
    private DeviceInfo networkChecker;

    private DatePickerDialog.OnDateSetListener dateSetListener;

    private ProgressDialogFragment loadingIndicator;

    SharedPreferences preferences;

    /**
     * Stays true until the first state selection past position 0. That selection is the one
     * showSecondList makes from the loaded profile.
     */
    boolean ignoreStateSelection = true;
    private StudentProfile studentInfo;
    private Calendar calendar;
    /**
     * Keys are state names in list order, so adapter positions follow the list. Duplicate names
     * collapse into one key that holds the last matching object.
     */
    private LinkedHashMap stateMap;
    private LinkedHashMap cityMap;

    @BindView(R.id.iv_profile_image)
    CircleImageView ivProfileImage;

    @BindView(R.id.btn_change_image)
    Button btnChangeImage;
    /**
     * The two request codes tell onActivityResult which picker returned.
     */
    private int captureRequestCode = 0;
    private int galleryRequestCode = 1;
    /**
     * Last scaled image. It reaches the avatar only in showStatusC, after the upload has been
     * answered.
     */
    private Bitmap profileBitmap = null;
    private boolean cityChanged = false;

    /**
     * A null bitmap sends nothing. The quality argument has no effect because PNG is lossless. The
     * id is the loaded student's id if a profile exists, else the stored int preference, which
     * defaults to 0.
     */
    private void uploadProfileImage(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            String encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);


            if (studentInfo != null) {
                presenter.uploadProfileImage(studentInfo.getStudId(),
                        "3",
                        encodedImage);
            } else {
                presenter.uploadProfileImage(String.valueOf(preferences.getInt("SP_SEL_REG_ID", 0)),
                        "3",
                        encodedImage);
            }

        }
    }

    /**
     * Without an output extra, the capture intent returns only a small thumbnail in the "data"
     * extra, which handleCameraResult reads.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, captureRequestCode);
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), galleryRequestCode);
    }

    private void handleCameraResult(Intent data) {
        // Reads the thumbnail bitmap, scales it so its longer side is 500 pixels, then uploads it.
        profileBitmap = (Bitmap) data.getExtras().get("data");
        profileBitmap = scaleBitmap(profileBitmap, 500);
        uploadProfileImage(profileBitmap);
    }

    private void handleGalleryResult(Intent data) {
        // A null result intent is ignored. A read failure prints the trace and shows a generic
        // error snackbar.
        if (data != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                        getApplicationContext().getContentResolver(), data.getData());
                profileBitmap = scaleBitmap(bitmap, 500);
                uploadProfileImage(profileBitmap);
            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.error_some_thing_went_wrong), Snackbar.LENGTH_SHORT);
            }
        }
    }

    /**
     * Position 0 never triggers a city fetch. Example: the profile load selects position 5, so
     * cities are fetched, the flag is cleared and selectedCity is kept. A later user pick fetches
     * cities and blanks selectedCity, so the city field shows empty unless a returned city is
     * marked selected.
     */
    private void onStateSelected(String selectedState, int position) {
        if (position > 0) {
            // The lookup uses the shown item text as the stateMap key.
            State stateVo = (State) stateMap.get(selectedState);
            int selectedStateId = stateVo.getStateId();
            presenter.fetchCities(Integer.toString(selectedStateId));

            // the first selection comes from the loaded profile, so its city is kept
            if (ignoreStateSelection) {
                ignoreStateSelection = false;
            } else {
                selectedCity = "";
            }
        }
    }

    private void showImagePickerDialog() {
        final CharSequence[] items = {
                getString(R.string.take_photo),
                getString(R.string.choose_from_gallery),
                getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_add_photo));

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The tapped row is identified by comparing its text with the same string
                // resources used to build the list.
                if (items[which].equals(getString(R.string.take_photo))) {
                    openCamera();
                } else if (items[which].equals(getString(R.string.choose_from_gallery))) {
                    openGallery();
                } else if (items[which].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });

        builder.show();
    }

    private void updateDobField() {
        // Calendar months are zero-based. Month index 2 and day 7 therefore print as "07-03-"
        // followed by the four-digit year.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        edtStudentDob.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public void showLoading() {

        // Dismisses the progress fragment if one exists.
        if (loadingIndicator != null) {
            loadingIndicator.dismiss();
        }

    }

    /**
     * Keeps the aspect ratio and sets the longer side to maxSize. Small images are enlarged too.
     * Example with 500: 800x600 gives a ratio of about 1.333 and a size of 500x375, 600x800 gives
     * 375x500, and a square goes through the else branch to 500x500.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int maxSize) {
        float aspectRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        int width = maxSize;
        int height = maxSize;

        if (aspectRatio > 1) {
            width = maxSize;
            height = (int) (maxSize / aspectRatio);
        } else {
            height = maxSize;
            width = (int) (maxSize * aspectRatio);
        }

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    public void onDismiss() {
        // Any exception from the dismiss is printed and swallowed, so the show below still runs.
        try {
            if (loadingIndicator != null) {
                loadingIndicator.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows the progress fragment under the tag "show".
        loadingIndicator.show(getSupportFragmentManager(), "show");

    }

    public void fetchStudentInfo(String studentId) {

        // When offline only a snackbar appears and no retry is made.
        if (networkChecker.isNetworkConnected()) {
            presenter.fetchStudentInfo(studentId);
        } else {
            AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void showList(List list) {

        if (list != null) {
            // This local shadows the field. It records the last city that is marked selected and
            // has a non-null name.
            String selectedCity = null;
            cityMap = new LinkedHashMap<>();
            for (Object object : list) {
                City city = (City) object;
                if (city.isSelected() && city.getCityName() != null) {
                    selectedCity = city.getCityName();
                }
                // Duplicate city names collapse into one key holding the last City object.
                // validateAndSubmit later looks cities up by this name.
                cityMap.put(city.getCityName(), city);
            }

            ArrayList<String> cityNameList = new ArrayList<>(cityMap.keySet());
            ArrayAdapter cityAdapter = new ArrayAdapter(this, R.layout.style_listview, cityNameList);
            // The custom view gets its adapter through its own initialize method rather than
            // setAdapter.
            spiCity.initialize(this, spiCity, cityAdapter);

            // The field changes only when the list marks a city, so an earlier value survives a
            // list without a mark.
            if (selectedCity != null) {
                this.selectedCity = selectedCity;
            }

            spiCity.setText(this.selectedCity);
        }

    }

    @Override
    public void showStatus(Status status) {

        AppUtils.showSnackbar(rlStudentRegistration, status.getMessage(), Snackbar.LENGTH_SHORT);


    }

    @Override
    public void showSecondList(List list) {

        if (list != null) {

            // If no state is marked selected, the spinner falls back to position 0, which
            // onStateSelected ignores.
            int index = 0;
            stateMap = new LinkedHashMap<>();
            for (Object object : list) {
                State state = (State) object;
                if (state.isSelected()) {
                    // indexOf searches the raw list, so this is the list position of the last
                    // marked state.
                    index = list.indexOf(state);
                }
                stateMap.put(state.getStateName(), state);
            }
            ArrayList<String> stateNameList = new ArrayList<>(stateMap.keySet());
            ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(this, R.layout.style_listview, stateNameList);


            spiState.setAdapter(stateAdapter);
            // The selection reaches onItemSelected and then onStateSelected, which starts the city
            // fetch.
            spiState.setSelection(index);
        }
    }

    public void validateAndSubmit() {
        Pattern pattern = Pattern
                .compile("([\\w+\\-]([\\.\\w+\\-])*@([\\w\\-]+\\.)+[A-Za-z]{2,})");

        String email = edtEmailAddress.getText().toString();
        Matcher matcher = pattern.matcher(email);

        String middleName = edtMiddleName.getText().toString();
        String motherName = edtMotherName.getText().toString();
        String fatherMobileno = edtFatherMobileNo.getText().toString();
        // Only length is checked, so ten or more characters of any kind pass. The father's number
        // is checked first, and only the first failing field gets an error.
        if (fatherMobileno.length() < 10) {
            edtFatherMobileNo.setError(getResources().getString(R.string.error_mobile_no));
            edtFatherMobileNo.requestFocus();
        } else if ((!(email.length() >= 0)) || !matcher.matches()) {
            edtEmailAddress.setError(getResources().getString(R.string.error_email_id));
            edtEmailAddress.requestFocus();
        } else {

            // studentInfo must be non-null here, which onClick ensures. First and last name,
            // gender, class and division are not copied back from the form.
            studentInfo.setMiddleName(middleName);
            studentInfo.setMotherName(motherName);
            studentInfo.setDob(edtStudentDob.getText().toString());
            studentInfo.setFatherMobileNo(fatherMobileno);
            studentInfo.setMotherMobileNo(edtMotherMobileNo.getText().toString());
            studentInfo.setEmail(email);
            // The city id comes from the city field's text. A name missing from cityMap, or no map
            // at all, sends an empty id.
            City city = cityMap != null ? (City) cityMap.get(spiCity.getText().toString()) : null;
            studentInfo.setPresentCityId(city == null ? "" : String.valueOf(city.getCityId()));
            studentInfo.setLocalAddress((edtAddress.getText().toString()));
            if (networkChecker.isNetworkConnected()) {
                presenter.updateStudentInfo(studentInfo);
            } else {
                AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }


        }

    }

    @Override
    public void showCodeStatus(short code, Status status) {
        AppUtils.showSnackbar(rlStudentRegistration, status.getMessage(), Snackbar.LENGTH_SHORT);

    }

    @Override
    public void showClassDetail(ProfileImageModel model) {
        // If the decoded bytes are not an image, decodeByteArray returns null and the avatar is
        // cleared.
        byte[] decodedString = Base64.decode(model.getPhotos(), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        ivProfileImage.setImageBitmap(decodedByte);
    }

    @Override
    public void showRegistration(EditRegistration registration) {
        // A null student record leaves the form unchanged.
        studentInfo = registration.getStudentInfo();

        if (studentInfo != null) {
            Log.e("STUDDD", String.valueOf(studentInfo.getStudId()));
            // The photo request uses the stored int preference with a default of 0, not the
            // student's id, together with the record's school id.
            presenter.fetchProfileImage(String.valueOf(preferences.getInt("SP_SEL_REG_ID", 0)),
                    "3",
                    studentInfo.getSchoolId());
            edtFirstName.setText(studentInfo.getFirstName());
            edtMiddleName.setText(studentInfo.getMiddleName());
            edtLastName.setText(studentInfo.getLastName());
            edtMotherName.setText(studentInfo.getMotherName());
            edtFatherMobileNo.setText(studentInfo.getFatherMobileNo());
            edtMotherMobileNo.setText(studentInfo.getMotherMobileNo());
            edtEmailAddress.setText(studentInfo.getEmail());
            edtAddress.setText(studentInfo.getLocalAddress());
            edtStudentClass.setText(studentInfo.getClassName());
            edtStudentDivision.setText(studentInfo.getDivName());
            edtStudentDob.setText(studentInfo.getDob());

            // Any gender value other than "F" selects male.
            if (studentInfo.getGender().equals("F")) {
                rgGender.check(R.id.rb_female);


            } else {
                rgGender.check(R.id.rb_male);


            }

            // States are applied first so their spinner callback can set ignoreStateSelection. The
            // city list from the same response then fills the city field at once, without waiting
            // for the fetch.
            showSecondList(registration.getStateList());
            showList(registration.getCityList());
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Only RESULT_OK is dispatched by request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                handleGalleryResult(data);
            } else if (requestCode == captureRequestCode) {
                handleCameraResult(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edt_student_dob:
                // The picker opens at the calendar's value. That value starts as today and is not
                // parsed from the loaded date of birth.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Dates after today cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
                break;


            case R.id.btn_update:
                // Submitting is refused until a profile has been loaded into studentInfo.
                if (studentInfo != null) {
                    validateAndSubmit();
                } else {
                    AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.error_no_data), Snackbar.LENGTH_SHORT);
                }
                break;
            case R.id.btn_change_image:
                showImagePickerDialog();
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the views inside
        // it.
        setContentView(R.layout.activity_edit_student_actitvity);
        MyApplication.getInstance().trackScreenView(getString(R.string.edit_tudent_screen));
        ButterKnife.bind(this);

        setSupportActionBar(tblStudentRegistration);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_my_profile));

        ivProfileImage.setBorderColor(Color.parseColor("#E0E0E0"));
        ivProfileImage.setBorderWidth(2);

        networkChecker = new DeviceInfo(getApplicationContext());
        loadingIndicator = new ProgressDialogFragment();
        // The presenter is built after the network checker and progress fragment and before any
        // fetch below.
        presenter = new EditRegistrationPresenter(this);

        edtStudentDob.setOnClickListener(this);
        btnChangeImage.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);

        spiState.setOnItemSelectedListener(this);

        calendar = Calendar.getInstance();
        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDobField();
            }

        };

        preferences = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        // A stored value of 0, which is also the default when the key is absent, means no student
        // and shows an error instead of fetching.
        int studentId = preferences.getInt("SP_SEL_UA_ID", 0);

        if (studentId != 0) {
            fetchStudentInfo(String.valueOf(studentId));
        } else {
            AppUtils.showSnackbar(rlStudentRegistration, getString(R.string.error_some_thing_went_wrong), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spi_city:
                cityChanged = true;
                break;

            case R.id.spi_state:
                // Passes the selected text, which is the stateMap key, and the position to
                // onStateSelected.
                String selectedState = spiState.getSelectedItem().toString();
                onStateSelected(selectedState, position);
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the activity.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showStatusC(Status status) {
        AppUtils.showSnackbar(rlStudentRegistration, status.getMessage(), Snackbar.LENGTH_SHORT);

        // The local bitmap is shown whatever the status message says, as long as an image was
        // picked.
        if (profileBitmap != null) {
            ivProfileImage.setImageBitmap(profileBitmap);
        }
    }
}
