/*
 * Registers a new staff member or edits one passed in under the "Staff" argument, with an optional
 * profile photo. onCreateView finds the views, loads the user, reads the argument and, when
 * present, fills the form from it; listeners keep isActive and staffType in step with the switch
 * and radio buttons. A photo comes from the camera or gallery through onActivityResult, is scaled
 * to 500 pixels on its longer side, shown, and kept as a Base64 string. Saving checks
 * connectivity, builds a StaffRegistrationModel from the fields and that state, and hands it to
 * the presenter, which answers through the StaffRegistrationView callbacks.
 */
package app.driver.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melmetra.des_atcovation.R;

import com.melmetra.bustracking.model.StaffRegistrationModel;
import com.melmetra.bustracking.model.TrackerUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import app.driver.presenter.StaffRegistrationPresenter;
import app.driver.presenter.impl.StaffRegistrationPresenterImpl;
import app.driver.view.StaffRegistrationView;
import app.tracker.data.UserSessionStore;
import app.tracker.util.RequestHelper;

public class StaffRegistrationFragment extends Fragment
                    implements StaffRegistrationView, View.OnClickListener {

    private ImageView changePhotoButton;
    private CircleImageView profileImage;
    private ProgressBar progressBar;
    private EditText firstNameInput, lastNameInput, emailInput,
            addressInput, mobileInput;
    private Button saveButton;
    private Switch activeSwitch;
    private RadioGroup staffTypeGroup;
    private RadioButton driverRadio, conductorRadio;

    private RequestHelper networkChecker;

    private TrackerUser trackerUser;

    private StaffRegistrationPresenter presenter;

    /**
     * Null for a new registration; when editing, set from the arguments, and its ids are reused on
     * save.
     */
    private StaffRegistrationModel existingStaff;

    /**
     * Request codes that onActivityResult uses to tell the two photo sources apart.
     */
    private int cameraRequestCode = 0;
    private int galleryRequestCode = 1;

    /**
     * Kept alongside encodedPhoto; only the encoded form goes into the request.
     */
    private Bitmap selectedPhoto = null;
    /**
     * Stays null until a photo is picked on this screen, so a save without picking one sends a
     * null photo, also when editing.
     */
    private String encodedPhoto = null;

    /**
     * Mirror the switch and radio group through their listeners; staffType 1 is driver and 2
     * conductor.
     */
    private boolean isActive = true;
    private int staffType = 1;

    private void launchCamera() {
        // With no output location given, the camera returns only a small bitmap in the result's
        // "data" extra, which onCameraResult reads.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, cameraRequestCode);

    }

    private void launchGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser lets the user pick any app that can return an image; its result arrives
        // under galleryRequestCode.
        startActivityForResult(Intent.createChooser(intent, "Select File"), galleryRequestCode);
    }


    // Scales the bitmap so that its longer side is MAX_WIDTH, keeping the aspect ratio.
    public Bitmap scaleBitmap(Bitmap bm, int MAX_WIDTH) {
        float oldWidth = bm.getWidth();
        float oldHeight = bm.getHeight();
        float newHeight;
        float newWidth;
        // Example with 500: a 1000 by 500 image gives ratio 2 and becomes 500 by 250; a 400 by 800
        // image gives 0.5 and becomes 250 by 500. A square image has ratio 1, takes the else
        // branch and becomes 500 by 500. Images smaller than the limit are scaled up.
        float resizeRatio = (float) oldWidth / (float) oldHeight;
        if (resizeRatio > 1) {
            newWidth = MAX_WIDTH;
            newHeight = (int) (MAX_WIDTH / resizeRatio);
        } else {
            newHeight = MAX_WIDTH;
            newWidth = (int) (MAX_WIDTH * resizeRatio);
        }
        return Bitmap.createScaledBitmap(bm, (int) newWidth, (int) newHeight, true);
    }

    private void onCameraResult(Intent data) {
        // Reads the bitmap the camera put in the extras; the result intent is expected to carry
        // it.
        Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
        int MAX_WIDTH = 500;
        imageBitmap = scaleBitmap(imageBitmap, MAX_WIDTH);
        selectedPhoto = imageBitmap;
        profileImage.setImageBitmap(imageBitmap);

        RequestHelper requestHelper = new RequestHelper();
        // The encoded string is what buildStaffModel sends; the bitmap only fills the preview.
        encodedPhoto = requestHelper.encodeBitmapToBase64(imageBitmap);

    }


    private void onGalleryResult(Intent data) {

        // A null result leaves the current photo unchanged; a failed read is only logged.
        if (data != null) {
            try {
                Bitmap bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                int MAX_WIDTH = 500;
                bm = scaleBitmap(bm, MAX_WIDTH);
                selectedPhoto = bm;
                profileImage.setImageBitmap(bm);

                RequestHelper requestHelper = new RequestHelper();
                encodedPhoto = requestHelper.encodeBitmapToBase64(bm);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private StaffRegistrationModel buildStaffModel() {

        StaffRegistrationModel registrationRequest = new StaffRegistrationModel();

        if (existingStaff == null) {
            // Staff id "0" marks a new member; when editing, both the staff id and the app user id
            // are carried over from the record being edited.
            registrationRequest.setStaffId(String.valueOf("0"));
        } else {
            registrationRequest.setStaffId(existingStaff.getStaffId());
            registrationRequest.setAppUserId(existingStaff.getAppUserId());
        }

        registrationRequest.setFirstName(firstNameInput.getText().toString());
        registrationRequest.setLastName(lastNameInput.getText().toString());
        registrationRequest.setEmail(emailInput.getText().toString());
        registrationRequest.setMobileNo(mobileInput.getText().toString());
        registrationRequest.setAddress(addressInput.getText().toString());

        registrationRequest.setActive(isActive);
        registrationRequest.setPhoto(encodedPhoto);

        registrationRequest.setStaffType(staffType);

        // Institute ids are sent as strings, converted from the stored user's values.
        registrationRequest.setInstituteId(String.valueOf(trackerUser.getTrackerInsId()));
        registrationRequest.setAppInsId(String.valueOf(trackerUser.getAppInsId()));

        return registrationRequest;

    }

    private void populateForm(StaffRegistrationModel registrationModel) {

        firstNameInput.setText(registrationModel.getFirstName());
        lastNameInput.setText(registrationModel.getLastName());
        emailInput.setText(registrationModel.getEmail());
        addressInput.setText(registrationModel.getAddress());
        mobileInput.setText(registrationModel.getMobileNo());

        activeSwitch.setChecked(registrationModel.isActive());

        // Types other than 1 or 2 leave the radio group as it is.
        if (registrationModel.getStaffType() == 1) {
            driverRadio.setChecked(true);
        } else if (registrationModel.getStaffType() == 2) {
            conductorRadio.setChecked(true);
        }

    }

    private void showPhotoChooser() {

        final CharSequence[] items = {getString(R.string.title_take_photo),
                getString(R.string.title_choose_from_gallery),
                getString(R.string.title_cancel)};


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.title_add_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                // The tapped item is matched by its label text, using the same strings the list
                // was built from.
                if (items[item].equals(getString(R.string.title_take_photo))) {
                    launchCamera();
                } else if (items[item].equals(getString(R.string.title_choose_from_gallery))) {
                    launchGallery();
                } else if (items[item].equals(
                        getString(R.string.title_cancel))) {

                    dialog.dismiss();
                }

            }
        });

        builder.show();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_staff_registration, null);

        networkChecker = new RequestHelper();

        getActivity().setTitle(R.string.title_staff_registration);


        changePhotoButton = (ImageView) root.findViewById(R.id.iv_change_photo);
        profileImage = (CircleImageView) root.findViewById(R.id.profile_image);
        progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);

        firstNameInput = (EditText) root.findViewById(R.id.et_first_name);
        lastNameInput = (EditText) root.findViewById(R.id.et_last_name);
        emailInput = (EditText) root.findViewById(R.id.et_email_id);
        addressInput = (EditText) root.findViewById(R.id.et_address);
        mobileInput = (EditText) root.findViewById(R.id.et_mobile_no);

        saveButton = (Button) root.findViewById(R.id.bt_save_staff_register);
        activeSwitch = (Switch) root.findViewById(R.id.switch_active);
        staffTypeGroup = (RadioGroup) root.findViewById(R.id.rg_staff_type);
        driverRadio = (RadioButton) root.findViewById(R.id.radio_driver);
        conductorRadio = (RadioButton) root.findViewById(R.id.radio_conductor);


        UserSessionStore sessionStore = new UserSessionStore();
        trackerUser = sessionStore.getTrackerUser();
        // The fragment must be given arguments, since getSerializable is called on them directly;
        // a missing "Staff" entry yields null and means a new registration.
        existingStaff = (StaffRegistrationModel) getArguments().getSerializable("Staff");


        presenter = new StaffRegistrationPresenterImpl(this);

        changePhotoButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // These listeners are set before populateForm runs below, so checking the switch and radio
        // from an existing record also updates isActive and staffType whenever their state
        // changes.
        activeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isActive = isChecked;
            }
        });

        staffTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.radio_driver) {
                    staffType = 1;
                } else if (checkedId == R.id.radio_conductor) {
                    staffType = 2;
                } else {
                    // Any other checked id, including a cleared group, falls back to driver.
                    staffType = 1;
                }

            }
        });

        if (existingStaff != null) {
            populateForm(existingStaff);
        }

        return root;

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_change_photo) {

            showPhotoChooser();

        } else if (v.getId() == R.id.bt_save_staff_register) {

            // Offline, no model is built and nothing reaches the presenter.
            if(networkChecker.isNetworkAvailable(getActivity())){
                StaffRegistrationModel model = buildStaffModel();
                presenter.saveStaff(model);
            }else {
                networkChecker.showNoInternetToast(getActivity());
            }

        }

    }

    /**
     * The presenter reports each invalid field through these methods; each puts its own message on
     * its input.
     */
    @Override
    public void showFirstNameError() {
        firstNameInput.setError(getString(R.string.error_first_name));
    }

    @Override
    public void showLastNameError() {
        lastNameInput.setError(getString(R.string.error_last_name));
    }

    @Override
    public void showEmailError() {
        emailInput.setError(getString(R.string.error_email_id));
    }

    @Override
    public void showMobileError() {
        mobileInput.setError(getString(R.string.error_mobile_no));
    }

    @Override
    public void showAddressError() {
        addressInput.setError(getString(R.string.error_address));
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
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored, leaving any earlier photo in place.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == galleryRequestCode) {
                onGalleryResult(data);

            } else if (requestCode == cameraRequestCode) {
                onCameraResult(data);
            }

        }

    }
}
