/*
 * Lets a user create an event: it fills a form, checks it and hands it to ExamCallback.uploadFile
 * as a JSON string plus an optional image name and path. onCreate reads the user's school, type
 * and id from the intent's login response and, for users whose type is not 1, builds classIdMap
 * from their class list. Several paths write the shared fields that submission reads. The date
 * picker writes the date text, the class picker sets classDivId through onOptionSelected, and the
 * gallery result sets imagePath and imageName. On the create click, validateForm runs first, then
 * the JSON is built. The presenter reports back through showStatus, which clears the form on
 * success and pops the fragment back stack once the alert is dismissed.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.callback2.ExamCallback;
import app.util2.AppUtils;

import app.view.EventView;
import dialog.SubjectPickerDialog;

import model.vo.AttendanceResponse;
import model.vo.EventList;
import model.vo.FacultyClass;
import model.vo.ImageSource;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import listener.ProgressView;

/**
 * Screen for creating an event: collects date, name, description, visibility, an optional class
 * and an optional image, then hands a JSON body plus the image to eventPresenter. Of the EventView
 * callbacks, only showStatus and onOptionSelected act; the rest are left empty.
 */
public class CreateEventActivity extends AppCompatActivity implements EventView, View.OnClickListener, ProgressView {

    @BindView(R.id.rl_event_view)
    LinearLayout rlFragmentEventView;

    @BindView(R.id.edt_view_event_date)
    EditText etViewEventDateDate;

    @BindView(R.id.et_event_name)
    EditText etEventName;

    @BindView(R.id.et_event_desc)
    EditText etEventDesc;

    @BindView(R.id.rg_event_type)
    RadioGroup rgEventType;

    @BindView(R.id.spi_cls_div)
    TextView spiClassDiv;

    @BindView(R.id.iv_remove_img)
    ImageView ivRemoveImg;

    @BindView(R.id.tv_imag_name)
    TextView tvImageName;

    @BindView(R.id.btn_create_event)
    Button btnCreataEvent;

    @BindView(R.id.iv_attach_image)
    ImageView ivAttachImage;

    @BindView(R.id.tbl_common_fragment)
    Toolbar toolbar;

    @BindView(R.id.rb_private)
    RadioButton rbPrivate;

    @BindView(R.id.rb_public_for_cls)
    RadioButton rbPublic;

    /**
     * Request code passed to startActivityForResult on the attach-image click; onActivityResult
     * ignores results carrying any other code.
     */
    private final int PICK_IMAGE_REQUEST = 200;

    /**
     * Built in onCreate with this activity as its view; every submission goes through its
     * uploadFile.
     */
    ExamCallback eventPresenter;

    // Setup Map for Class Name and div id
    LinkedHashMap classIdMap;
    /**
     * Stays 0 until a class is picked in onOptionSelected; 0 fails validation for a public event
     * by a user whose type is not 1.
     */
    int classDivId = 0;
    int schoolId = 0;
    /**
     * Copied from UserInfo in onCreate; type 1 hides the visibility and class controls and skips
     * the class check in validateForm.
     */
    int uaType = 0;
    int userId = 0;
    /**
     * 0 for private and 1 for public; validateForm rewrites it from the radio buttons on every
     * create click, so the default only matters before the first click.
     */
    int eventType = 1;

    private InitialResponse loginResponse;
    /**
     * A null imageName and imagePath mean no image is attached. The gallery pick sets them, and
     * they are cleared by the remove icon, by an oversize image or by a successful status.
     */
    private String imagePath;
    private String imageName;
    private ProgressDialogFragment progressDialog;
    private Calendar calendar;
    private DatePickerDialog.OnDateSetListener dateSetListener;

    //translation
    private TranslationHelper viewStyler;


    @Override
    public void showEvents(List classes) {

    }

    @Override
    public void showEventTypes(List items) {

    }

    @Override
    public void showSaveStatus(Status status) {

    }

    @Override
    public void showEventDetail(AttendanceResponse attendanceResponse) {

    }

    @Override
    public void showStatus(Status response) {
        // Only a successful response clears the form, so after an error the user can correct and
        // resubmit without retyping.
        if (!response.isError()) {
            etViewEventDateDate.setText("");
            etEventDesc.setText("");
            etEventName.setText("");
            tvImageName.setText("");
            imageName = null;
            imagePath = null;
        }
        // Hidden in both outcomes, even when an error leaves imageName and imagePath set.
        ivRemoveImg.setVisibility(View.GONE);

        AppUtils.showAlertDialog(this, "", response.getMessage(), response.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
                // The back stack is popped only after a successful response, and only when it
                // holds at least one entry; otherwise the screen stays open.
                if (!response.isError()) {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    }
                }
            }
        });
    }

    @Override
    public void showEventList(EventList eventList) {

    }

    @Override
    public void showSubmitStatus(Status response) {

    }

    @Override
    public void showRemoveStatus(Status response) {

    }

    @Override
    public void showStudentCodes(List eventList) {

    }

    @Override
    public void onOptionSelected(String className, int accessId) {
        // accessId 2 is the id this activity passes to SubjectPickerDialog.showPicker, so picks
        // from other pickers are ignored.
        if (accessId == 2) {
            if (uaType == 2) {
                spiClassDiv.setText(className);
            }
            // The lookup uses the label's current text as the map key. For example, a map entry
            // "5A" → "12" gives classDivId 12 once the label reads "5A".
            classDivId = Integer.parseInt((String) classIdMap.get(spiClassDiv.getText().toString().trim()));
        }
    }

    @Override
    public void onStudentChecked(boolean isOn, int accessId) {

    }

    /**
     * Sets hints and captions through TranslationHelper; onCreate calls it last, after the views
     * are bound.
     */
    private void applyLabels() {
        viewStyler.translateEditHint(getString(R.string.title_activity_desc), etEventDesc);
        viewStyler.translateEditHint(getString(R.string.activity_name), etEventName);
        viewStyler.translateText(getString(R.string.hint_select_class), spiClassDiv);
        viewStyler.translateText(getString(R.string.no_file_selected), tvImageName);

        viewStyler.translateText(getString(R.string.title_create_event), btnCreataEvent);
        viewStyler.translateText(getString(R.string.title_private_only), rbPrivate);
        viewStyler.translateText(getString(R.string.title_public_for_cls), rbPublic);


    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Dismissing before showing keeps a repeated call from stacking a second copy of the same
        // fragment.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressDialog != null) {
            progressDialog.show(CreateEventActivity.this.getSupportFragmentManager(), "show");
        }
    }

    /**
     * Keys are class names in list order and values are div ids as strings. A repeated name keeps
     * its first position but takes the later div id.
     */
    private void populateClassMap(List list) {
        classIdMap = new LinkedHashMap();
        for (Object object : list) {
            classIdMap.put(((FacultyClass) object).getClassName(), String.valueOf(((FacultyClass) object).getDivId()));
        }
    }

    private boolean validateForm() {

        // Runs before the checks, so eventType follows the radio buttons even when validation then
        // fails.
        if(rbPrivate.isChecked()){
            eventType = 0;
        }else {
            eventType = 1;
        }

        // Checks run in order and only the first failure shows a snackbar: date, then name, then
        // description, then class.
        if (etViewEventDateDate.getText().toString().trim().length() == 0) {
            AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_select_activty_date), Snackbar.LENGTH_SHORT);
            return false;
        } else if (etEventName.getText().toString().trim().length() == 0) {
            AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_select_activty_name), Snackbar.LENGTH_SHORT);
            return false;
        } else if (etEventDesc.getText().toString().trim().length() == 0) {
            AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_select_activity_disceription), Snackbar.LENGTH_SHORT);
            return false;
        } else if (uaType != 1 && eventType == 1 && classDivId == 0) {
            AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.error_please_select_class), Snackbar.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    //To get Image from gallary
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_IMAGE_REQUEST) {
            if (RESULT_OK == resultCode) {
                AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.msg_image_select), Snackbar.LENGTH_SHORT);
                //data.getData return the content URI for the selected Image
                Uri selectedImage = data.getData();
                // Asks for the file path column and the display name; the first is used for saving
                // and the second is shown in tvImageName.
                String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
                try {
                    // Get the cursor
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    // Move to first row
                    if (cursor != null) {
                        // Only the first row is read, which is the single picked image.
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        int columnDisplayIndex = cursor.getColumnIndex(filePathColumn[1]);
                        imagePath = cursor.getString(columnIndex);
                        imageName = cursor.getString(columnDisplayIndex);
                        tvImageName.setText(imageName);
                        ivRemoveImg.setVisibility(View.VISIBLE);
                        cursor.close();
                        // The callback swaps the gallery path for the saved copy's path and name,
                        // or clears both when the copy is too large.
                        AppUtils.saveImage(ImageSource.GALLERY, imagePath, new AppUtils.ImageSaveCallback() {
                            @Override
                            public void onImageSaved(String filePath, String fileName) {
                                File file = new File(filePath);
                                // Integer division gives whole megabytes, e.g. 2,000,000 bytes →
                                // 1953 KB → 1 MB, accepted; 2,500,000 bytes → 2441 KB → 2 MB,
                                // rejected: the image is dropped and a snackbar shows.
                                long size = file.length() / 1024 / 1024;
                                // The boundary is 2,097,152 bytes, which gives size 2 and is
                                // rejected; any smaller file gives 0 or 1 and is kept.
                                if (size < 2) {
                                    imagePath = filePath;
                                    imageName = fileName;
                                } else {
                                    imagePath = null;
                                    imageName = null;
                                    AppUtils.showSnackbar(rlFragmentEventView, "File size should be less than 2 mb", Snackbar.LENGTH_SHORT);
                                }
                            }
                        });
                        ivRemoveImg.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                // A cancelled pick shows a message but leaves any earlier selection in place.
                AppUtils.showSnackbar(rlFragmentEventView, getString(R.string.msg_image_cancel_select), Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create_event:
                if (validateForm()) {
                    JSONObject json = new JSONObject();
                    try {
                        // Not trimmed, since the field is only filled by updateDateField in
                        // yyyy-MM-dd form.
                        json.put("EVENT_DATE", etViewEventDateDate.getText().toString());
                        json.put("EVENT_NAME", etEventName.getText().toString().trim());
                        json.put("EVENT_DESCRIPT", etEventDesc.getText().toString().trim());
                        json.put("UA_TYPE", uaType);
                        json.put("CLSDIV", classDivId);
                        json.put("SCHOOLID", schoolId);
                        json.put("USERID", userId);
                        json.put("EVENTTYPE", eventType);

                        // imageName and imagePath are passed as they are and are null when no
                        // image is attached.
                        eventPresenter.uploadFile(imageName, imagePath, json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.iv_attach_image:
                // Opens the gallery's external images; the chosen item returns to onActivityResult
                // tagged with PICK_IMAGE_REQUEST.
                Intent i = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, PICK_IMAGE_REQUEST);
                break;

            case R.id.iv_remove_img:
                if (imageName != null) {
                    imageName = null;
                    imagePath = null;
                }
                tvImageName.setText("");
                // INVISIBLE keeps the icon's layout space, unlike the GONE set in showStatus.
                ivRemoveImg.setVisibility(View.INVISIBLE);
                break;


            case R.id.spi_cls_div: {
                // classIdMap exists only for users whose type is not 1 and who have a non-empty
                // class list; for other users the tap does nothing.
                if (classIdMap != null) {
                    new SubjectPickerDialog().showPicker(getSupportFragmentManager(), new ArrayList<>(classIdMap.keySet()), 2, getString(R.string.title_select_class), this);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_create_event);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);

        viewStyler = new TranslationHelper(this, null);
        progressDialog = new ProgressDialogFragment();
        MyApplication.getInstance().trackScreenView("Calendar Activity");
        calendar = Calendar.getInstance();

        eventPresenter = new ExamCallback(this);
        spiClassDiv.setOnClickListener(this);
        btnCreataEvent.setOnClickListener(this);
        ivRemoveImg.setOnClickListener(this);
        ivAttachImage.setOnClickListener(this);

        setSupportActionBar(toolbar);
        viewStyler.translateToolbarTitle(getString(R.string.title_create_event), getSupportActionBar());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Bundle bundle = this.getIntent().getExtras();
        // The launching intent is expected to carry the login response under this key.
        loginResponse = (InitialResponse) bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null) {
            UserInfo userInfo = loginResponse.getUserInfo();
            schoolId = userInfo.getSchoolId();
            uaType = userInfo.getUaType();
            userId = userInfo.getRegId();

            // Type-1 users get no visibility or class choice, so classDivId stays 0 and eventType
            // follows the radio state.
            if (uaType == 1) {
                rgEventType.setVisibility(View.GONE);
                spiClassDiv.setVisibility(View.GONE);

            } else {
                if (loginResponse.getFacultyClassList() != null && loginResponse.getFacultyClassList().size() > 0) {
                    populateClassMap(loginResponse.getFacultyClassList());
                }
            }

        }

        // The picked date is stored in calendar before the field is rewritten, so reopening the
        // picker starts from the last chosen date.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.DATE, dayOfMonth);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.YEAR, year);
                updateDateField();
            }

        };

        etViewEventDateDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePicker = new DatePickerDialog(CreateEventActivity.this, dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // Setting the minimum to the current time blocks past days in the picker.
                datePicker.getDatePicker().setMinDate(System.currentTimeMillis());
                datePicker.show();
            }
        });


        applyLabels();
    }

    private void updateDateField() {
        String myFormat = "yyyy-MM-dd";
        // A fixed locale keeps the submitted date text the same whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);

        etViewEventDateDate.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
