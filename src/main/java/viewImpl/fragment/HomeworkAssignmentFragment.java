/*
 * Collects a homework entry (date, class, subject, topic, details and up to three image or PDF
 * attachments), checks it and hands it to HomeUploadPresenter for upload. Classes and subjects
 * come from the login response passed in the arguments, grouped into a map keyed by class name
 * that feeds both pickers and the ID lookup at submit time. Attachments arrive through
 * onActivityResult from the camera or a document chooser and are kept in two index-aligned lists.
 * Those lists are then folded into ";"-joined path and name strings, which submitHomework sends.
 * The presenter reports back through showUploadSuccess or showUploadError, and success clears the
 * form.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.SelectedImageAdapter;
import app.callback2.HomeUploadPresenter;
import app.util2.AppUtils;
import app.util2.FileUtils;
import app.util2.SpacingItemDecoration;

import dialog.DialogCallback;

import com.melmetra.des_atcovation.TranslationHelper;
import com.melmetra.des_atcovation.R;

import ui.HomeworkView;

import dialog.SubjectPickerDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import com.nostra13.universalimageloader.core.ImageLoader;

import model.vo.FacultySubject;
import model.vo.ProgressDialogFragment;
import model.vo.ImageSource;
import model.vo.InitialResponse;
import model.vo.DeviceInfo;
import model.vo.Status;

import org.json.JSONException;
import org.json.JSONObject;

import viewImpl.activity.MyApplication;

import listener.ImageSelectListener;
import listener.ProgressView;

/**
 * Receives callbacks from three sources: the presenter calls the HomeworkView methods,
 * SubjectPickerDialog calls onOptionSelected because this fragment is passed as its listener, and
 * hideLoading serves ProgressView. All clicks go through the single onClick handler.
 */
public class HomeworkAssignmentFragment extends Fragment implements HomeworkView, View.OnClickListener, AdapterView.OnItemSelectedListener, ProgressView {
    private View rootView;
    private Calendar calendar;
    @BindView(R.id.rrInnerTaskLayout)
    LinearLayout rrInnerTaskLayout;
    @BindView(R.id.llGridLayout)
    LinearLayout llGridView;
    @BindView(R.id.btn_homework_submit)
    Button btnHomeworkSubmit;
    @BindView(R.id.btnSelectImage)
    Button btnSelectImage;
    @BindView(R.id.sv_homework_assignment)
    ScrollView rlHomeworkAssign;
    @BindView(R.id.edt_homework_date)
    EditText edtHomeWorkDate;
    @BindView(R.id.edt_homework_topic)
    EditText edtHomeWorkTopic;
    @BindView(R.id.edt_homework_topic_detail)
    EditText edtHomeWorkTopicDetail;
    @BindView(R.id.spi_homework_class)
    TextView spiHomeWorkClass;
    @BindView(R.id.spi_homework_subject)
    TextView spiHomeworkSubject;
    @BindView(R.id.iv_capture_image)
    ImageView ivCaptureImage;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_attach_image)
    ImageView ivAttachImage;
    @BindView(R.id.rv_selected_image)
    RecyclerView rvSelectedImages;
    @BindView(R.id.tv_lbl_homework_date)
    TextView tvLblHomeworkDate;
    @BindView(R.id.tv_subject)
    TextView tvLblSubject;
    @BindView(R.id.tv_lbl_class_name)
    TextView tvLblClassName;
    /**
     * imagePath and imageFileNames hold the ";"-joined forms that updateImageLists rebuilds from
     * the two lists. captureImage overwrites both for a moment, and capturedImagePath keeps the
     * file the camera writes into.
     */
    private String imagePath, capturedImagePath, imageFileNames;
    private int facultyId;
    private DatePickerDialog.OnDateSetListener date;
    private InitialResponse loginResponse;
    /**
     * Parallel lists: index i of selectedImagePaths and selectedFileNames describe the same
     * attachment. Every add and remove touches both, so they stay the same length.
     */
    List selectedFileNames, selectedImagePaths;
    private SelectedImageAdapter imageAdapter;
    /**
     * onActivityResult tells camera results (100) from chooser results (200) by these codes.
     */
    private final int captureRequestCode = 100;
    private final int pickRequestCode = 200;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private ProgressDialogFragment imagePicker;
    private DeviceInfo networkChecker;
    /**
     * Maps each class name (getDivName) to an ArrayList of its FacultySubject entries, in the
     * order the classes first appear.
     */
    private LinkedHashMap subjectsByClass;
    private Context appContext;
    private AppUtils appUtils;
    /**
     * Once true, onCreateView returns the kept rootView and skips setup, so the fields and
     * attachments survive when the view is requested again.
     */
    private boolean viewCreated = false;

    /**
     * Applies translated text and hints to the form's labels, through translateText and
     * translateEditHint.
     */
    private TranslationHelper progressDialog;

    @Override
    public void onClick(View paramView) {
        // The select-image button is handled before the switch. Every other id goes to its case,
        // and unknown ids fall to default and do nothing.
        int homeView = paramView.getId();
        if (paramView.getId() == R.id.btnSelectImage) {
            // Enables the action bar's home/up button, shows the picker dialog, then resets the
            // attachment state to an empty form and dismisses the dialog through hideLoading.
            AppCompatActivity parent = (AppCompatActivity) getActivity();
            parent.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            parent.getSupportActionBar().setDisplayShowHomeEnabled(true);
            openImagePicker();
            resetUploadState();
            hideLoading();
            return;
        }
        switch (homeView) {
            default:
                return;
            // A subject can only be picked after a class; showSubjectPicker enforces this.
            case R.id.spi_homework_subject:
                showSubjectPicker();
                return;
            case R.id.spi_homework_class:
                if (subjectsByClass != null) {
                    SubjectPickerDialog picker = new SubjectPickerDialog();
                    // Request code 0 tells onOptionSelected the pick is a class. The map is null
                    // until populateSubjects runs, which needs a login response with a subject
                    // list.
                    picker.showPicker(getFragmentManager(), new ArrayList(subjectsByClass.keySet()), 0, getString(R.string.title_select_class), this);
                } else {
                    AppUtils.showAlertDialog(getActivity(), "",
                            getString(R.string.error_class_not_found), true, new DialogCallback() {
                                @Override
                                public void onAction(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                }
                return;
            // Leaves the image grid and brings the form back, with the up button enabled again.
            case R.id.iv_close:
                AppCompatActivity parent = (AppCompatActivity) getActivity();
                parent.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                parent.getSupportActionBar().setDisplayShowHomeEnabled(true);
                rrInnerTaskLayout.setVisibility(View.VISIBLE);
                llGridView.setVisibility(View.GONE);
                return;
            case R.id.iv_capture_image:
                captureImage();
                return;
            case R.id.iv_attach_image:
                String[] mimeTypes = {"image/*", "application/pdf"};
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(intent, pickRequestCode);
                return;
            case R.id.edt_homework_date:
                // Opens on the date held in calendar. The date listener writes the chosen day back
                // into it.
                DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // The current time becomes the minimum date, so days before today can't be chosen.
                dateDialog.getDatePicker().setMinDate(new Date().getTime());
                dateDialog.show();
                // show() does not block, so this only rewrites the field with the date already in
                // calendar, not the one about to be picked.
                updateDateField();
                return;
            case R.id.btn_homework_submit:
                submitHomework();
                return;
        }
    }

    /**
     * A new selection starts from no attachments, back on the form: new empty lists replace the
     * old ones, and the names, paths and the list shown are cleared with them.
     */
    private void resetUploadState() {
        this.selectedFileNames = new ArrayList();
        this.selectedImagePaths = new ArrayList();
        this.imageFileNames = "";
        this.imagePath = "";
        this.imageAdapter.clearItems();
        llGridView.setVisibility(View.GONE);
        rrInnerTaskLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the ButterKnife-bound views, so onCreateView calls it right after bind.
     */
    private void bindFormLabels() {
        this.progressDialog.translateText(getString(R.string.title_send), this.btnHomeworkSubmit);
        this.progressDialog.translateText(getString(R.string.title_homework_date), this.tvLblHomeworkDate);
        this.progressDialog.translateText(getString(R.string.classDiv), this.tvLblClassName);
        this.progressDialog.translateText(getString(R.string.subject), this.tvLblSubject);
        this.progressDialog.translateEditHint(getString(R.string.title_select_class), this.spiHomeWorkClass);
        this.progressDialog.translateEditHint(getString(R.string.hint_select_subject), this.spiHomeworkSubject);
        this.progressDialog.translateEditHint(getString(R.string.title_homework_topic), this.edtHomeWorkTopic);
        this.progressDialog.translateEditHint(getString(R.string.title_home_detail), this.edtHomeWorkTopicDetail);

    }

    @Override
    public void showUploadSuccess(Status response) {
        // Clears topic, details, class and subject and the attachment state, but keeps the date.
        // Focus goes back to the topic for the next entry.
        edtHomeWorkTopic.setText("");
        edtHomeWorkTopicDetail.setText("");
        spiHomeWorkClass.setText("");
        spiHomeworkSubject.setText("");
        edtHomeWorkTopic.requestFocus();
        this.selectedFileNames = new ArrayList();
        this.selectedImagePaths = new ArrayList();
        this.imageFileNames = "";
        this.imagePath = "";
        this.imageAdapter.clearItems();

        // Shows the server's message with its own error flag, so a response marked as an error
        // still looks like one here.
        AppUtils.showAlertDialog(getActivity(), "", response.getMessage(), response.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All setup runs only on the first call.
        if (!viewCreated) {
            MyApplication.getInstance().trackScreenView("Homework Assignment");
            viewCreated = true;
            progressDialog = new TranslationHelper(getActivity(), null);
            rootView = inflater.inflate(R.layout.fragment_homeworkcreation, container, false);
            getActivity().getWindow().setSoftInputMode(32);
            // Views must be bound before bindFormLabels and the listener setup below touch them.
            ButterKnife.bind(this, rootView);
            bindFormLabels();
            this.selectedFileNames = new ArrayList();
            this.selectedImagePaths = new ArrayList();
            this.calendar = Calendar.getInstance();
            this.appContext = getActivity().getApplicationContext();
            this.networkChecker = new DeviceInfo(this.appContext);
            this.appUtils = new AppUtils();
            this.imagePicker = new ProgressDialogFragment();
            // Without arguments loginResponse stays null. Then no subjects are loaded, facultyId
            // stays 0 and the class picker shows its not-found alert.
            Bundle args = getArguments();
            if (args != null) {
                this.loginResponse = (InitialResponse) args.getSerializable("BUNDLE_LOGIN_RESPONSE");
            }
            // Clearing the transformation method shows the button label as its text is, without a
            // transformation such as all caps.
            this.btnHomeworkSubmit.setTransformationMethod(null);
            // facultyId is set only when a subject list is present, and it is sent as FACID on
            // submit.
            if (this.loginResponse != null && this.loginResponse.getFacultySubjectList() != null) {
                populateSubjects(this.loginResponse.getFacultySubjectList());
                this.facultyId = this.loginResponse.getUserInfo().getRegId();
            }
            // Calendar.MONTH is zero-based like DatePicker's monthOfYear, so the value is stored
            // without shifting.
            this.date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    HomeworkAssignmentFragment.this.calendar.set(Calendar.YEAR, year);
                    HomeworkAssignmentFragment.this.calendar.set(Calendar.MONTH, monthOfYear);
                    HomeworkAssignmentFragment.this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    HomeworkAssignmentFragment.this.updateDateField();
                }
            };

            // Every control routes to onClick, which tells them apart by view id.
            ivAttachImage.setOnClickListener(this);
            ivCaptureImage.setOnClickListener(this);
            ivClose.setOnClickListener(this);
            this.edtHomeWorkDate.setOnClickListener(this);
            this.btnHomeworkSubmit.setOnClickListener(this);
            this.spiHomeWorkClass.setOnClickListener(this);
            this.spiHomeworkSubject.setOnClickListener(this);
            this.btnSelectImage.setOnClickListener(this);
            // Fills the date field with today's date at start.
            this.updateDateField();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            this.rvSelectedImages.setLayoutManager(mLayoutManager);
            // Starts empty. updateImageLists later gives it selectedImagePaths, and removals go
            // through the listener below.
            this.imageAdapter = new SelectedImageAdapter(new ArrayList(), new ImageSelectListener() {
                @Override
                public void onImageRemove(int position) {
                    // Removes the same index from both lists and from the adapter so the three
                    // stay aligned, then rebuilds the ";"-joined strings that submitHomework
                    // sends, so the removed file is not uploaded. Removing the last attachment
                    // leaves both strings "". A position past the end of the list is ignored.
                    if (position < HomeworkAssignmentFragment.this.selectedImagePaths.size()) {
                        HomeworkAssignmentFragment.this.selectedImagePaths.remove(position);
                        HomeworkAssignmentFragment.this.selectedFileNames.remove(position);
                        HomeworkAssignmentFragment.this.imageAdapter.removeItem(position);
                        updateImageLists();
                    }
                }
            });
            // Adds a spacing of 5 between the thumbnails in the horizontal list.
            this.rvSelectedImages.addItemDecoration(new SpacingItemDecoration(5));
            this.rvSelectedImages.setAdapter(this.imageAdapter);
        }
        return rootView;
    }

    @Override
    public void showUploadError(Status homeworkError) {
        // Prefers the server's message and error flag. With no Status or no message, a fixed
        // unable-to-submit error is shown.
        if (homeworkError != null && homeworkError.getMessage() != null) {
            AppUtils.showAlertDialog(getActivity(), "", homeworkError.getMessage(), homeworkError.isError(), new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            return;
        }
        AppUtils.showAlertDialog(getActivity(), "",
                getString(R.string.error_enable_to_submit_homework), true, new DialogCallback() {
                    @Override
                    public void onAction(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        adapterView.getId();
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the image was written to capturedImagePath by captureImage's
        // EXTRA_OUTPUT.
        if (requestCode == captureRequestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // A capture is accepted only while fewer than three attachments exist, so the
                // lists never pass three entries.
                if (this.selectedImagePaths.size() < 3) {
                    AppUtils.showSnackbar(rlHomeworkAssign, getString(R.string.msg_image_capture), Snackbar.LENGTH_SHORT);
                    SimpleDateFormat timeStamp = new SimpleDateFormat("yyyyMMddHHmmss");
                    String currentTimeStamp = timeStamp.format(new Date());
                    // The image is saved from capturedImagePath. The callback adds it to both
                    // lists only if it passes the size check.
                    AppUtils.saveImage(ImageSource.CAMERA, capturedImagePath, new AppUtils.ImageSaveCallback() {
                        @Override
                        public void onImageSaved(String savedImagePath, String savedImageFileName) {
                            File file = new File(savedImagePath);
                            // Integer division rounds down at each step. For example, 2,000,000
                            // bytes gives 1953 KB and then 1 MB, which is accepted. 2,097,152
                            // bytes gives 2048 KB and then 2 MB, which is rejected. The limit is
                            // really under 2,097,152 bytes.
                            long fileSizeInBytes = file.length();
// Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
                            long fileSizeInKB = fileSizeInBytes / 1024;
// Convert the KB to MegaBytes (1 MB = 1024 KBytes)
                            long fileSizeInMB = fileSizeInKB / 1024;
                            if (fileSizeInMB < 2) {
                                HomeworkAssignmentFragment.this.imagePath = savedImagePath;
                                HomeworkAssignmentFragment.this.selectedImagePaths.add(savedImagePath);
                                HomeworkAssignmentFragment.this.selectedFileNames.add(new File(savedImageFileName).getName());

                            } else {
                                AppUtils.showSnackbar(rlHomeworkAssign, "File size should be less than 2 mb", Snackbar.LENGTH_SHORT);
                            }
                        }
                    });
                    // Rebuilds the joined strings and the thumbnail list from the lists as they
                    // stand after the save.
                    updateImageLists();
                } else {
                    updateImageLists();
                    AppUtils.showSnackbar(rlHomeworkAssign, getString(R.string.you_cant_select_more_img), Snackbar.LENGTH_SHORT);
                }
            } else {
                // Rebuilding the names and paths on cancel keeps submitHomework from sending a
                // capture that was never taken.
                updateImageLists();
                AppUtils.showSnackbar(rlHomeworkAssign, getString(R.string.msg_image_cancel), Snackbar.LENGTH_SHORT);
            }
        } else if (requestCode == pickRequestCode) {
            // Chooser result. The same three-attachment limit applies before the Uri is read.
            if (Activity.RESULT_OK == resultCode) {
                if (this.selectedImagePaths.size() < 3) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        try {
                            // The Uri is resolved to a File, so the upload can use a path like
                            // camera captures do. Read failures end in a snackbar and nothing is
                            // added.
                            File file = FileUtils.getFileFromUri(getActivity(), uri);
                            Log.v("file", "File...:::: uti - " + file.getPath() + " file -" + file + " : " + file.exists());
                            long fileSizeInBytes = file.length();
// Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
                            long fileSizeInKB = fileSizeInBytes / 1024;
// Convert the KB to MegaBytes (1 MB = 1024 KBytes)
                            long fileSizeInMB = fileSizeInKB / 1024;
                            // Same rule as for captures: fewer than 2,097,152 bytes after rounding
                            // down. The path and name go into both lists at the same index.
                            if (fileSizeInMB < 2) {
                                imagePath = file.getPath();
                                this.selectedImagePaths.add(file.getPath());
                                this.selectedFileNames.add(file.getName());
                                updateImageLists();
                            } else {
                                AppUtils.showSnackbar(rlHomeworkAssign, "File size should be less than 2 mb", Snackbar.LENGTH_SHORT);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            AppUtils.showSnackbar(rlHomeworkAssign, "Unable to read the selected file", Snackbar.LENGTH_SHORT);
                        }

                    }

                } else {
                    AppUtils.showSnackbar(rlHomeworkAssign, getString(R.string.you_cant_select_more_img), Snackbar.LENGTH_SHORT);
                }
            } else {
                AppUtils.showSnackbar(rlHomeworkAssign, getString(R.string.msg_image_cancel_select), Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onOptionSelected(String selectedItem, int requestedFor) {
        // Codes match those given to showPicker: 0 for the class picker, 3 for the subject picker.
        // Choosing a class opens the subject picker for it right away.
        switch (requestedFor) {
            case 0:
                this.spiHomeWorkClass.setText(selectedItem);
                showSubjectPicker();
                return;
            case 3:
                this.spiHomeworkSubject.setText(selectedItem);
                return;
            default:
                return;
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses the ProgressDialogFragment kept in imagePicker, which openImagePicker shows
        // under the tag "image".
        if (this.imagePicker != null) {
            this.imagePicker.dismiss();
        }
    }

    /**
     * Dismisses any earlier showing before showing again. Exceptions from dismiss are printed and
     * skipped, so show still runs.
     */
    public void openImagePicker() {
        try {
            if (this.imagePicker != null) {
                this.imagePicker.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (imagePicker != null) {
            imagePicker.show(getFragmentManager(), "image");
        }
    }

    //captures from camera
    public void captureImage() {
        // Builds a target file in the external Downloads folder and hands the camera a content Uri
        // for it. onActivityResult then reads the file back through capturedImagePath.
        try {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String mCurrentDateTime = simpleDateFormat.format(new Date());
            // Spaces in the class become underscores, but the subject is left as it is. For
            // example, class "10 A" and subject "Math" give "10_A_Math_" plus the yyyyMMdd_HHmmss
            // stamp plus ".jpg".
            imageFileNames = spiHomeWorkClass.getText().toString().trim().replace(" ", "_") +
                    "_" + spiHomeworkSubject.getText().toString().trim() + "_" + mCurrentDateTime + ".jpg";
            imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + Environment.DIRECTORY_DOWNLOADS + "/" + imageFileNames;
            File mCurrentMediaFile = new File(dir.toString(), imageFileNames);
            capturedImagePath = mCurrentMediaFile.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority is the package name plus ".fileprovider". FileProvider needs this to
            // match a provider the app declares, with a path that covers this folder.
            Uri outputUri = FileProvider.getUriForFile(getActivity(),
                    getActivity().getApplicationContext().getPackageName()
                            + ".fileprovider", mCurrentMediaFile);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The read grant lets the camera app open the Uri. The result comes back under
            // captureRequestCode.
            startActivityForResult(intent, captureRequestCode);
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }

    }

    /**
     * Joins the two lists into ";"-separated strings in list order. For example, paths ["a/x.jpg",
     * "b/y.pdf"] give imagePath "a/x.jpg;b/y.pdf", and names are joined the same way. The loop
     * counts by selectedFileNames, so it relies on both lists being the same length.
     */
    void updateImageLists() {
        try {
            this.imagePath = "";
            this.imageFileNames = "";
            for (int i = 0; i < this.selectedFileNames.size(); i++) {
                this.imagePath += ((String) this.selectedImagePaths.get(i)) + ";";
                this.imageFileNames += ((String) this.selectedFileNames.get(i)) + ";";
            }
            // Drops the trailing ";". With empty lists the strings are "", substring(0, -1)
            // throws, and the catch leaves both strings "" and skips setItems.
            this.imagePath = this.imagePath.substring(0, this.imagePath.length() - 1);
            this.imageFileNames = this.imageFileNames.substring(0, this.imageFileNames.length() - 1);
            // Hands the path list to the adapter so the thumbnails match the lists.
            imageAdapter.setItems(selectedImagePaths);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Groups the faculty's subjects by class name, for the class picker and the submit lookup.
     */
    public void populateSubjects(List<FacultySubject> facultySubjects) {
        this.subjectsByClass = new LinkedHashMap();
        // With an empty list the map is still created, so the class picker then opens with no
        // entries instead of the not-found alert.
        if (facultySubjects.size() == 0) {
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_subject_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            // A class seen again gets its subject added to its existing list. The first time, a
            // new list is started and put under that name.
            for (FacultySubject subject : facultySubjects) {
                if (this.subjectsByClass.containsKey(subject.getDivName())) {
                    ((ArrayList) this.subjectsByClass.get(subject.getDivName())).add(subject);
                } else {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(subject);
                    this.subjectsByClass.put(subject.getDivName(), arrayList);
                }
            }
        }
        new ArrayAdapter(this.appContext, R.layout.style_listview, new ArrayList(this.subjectsByClass.keySet())).setDropDownViewResource(R.layout.style_listview);
    }

    /**
     * Lists the subject names of the class currently in the class field and opens the picker with
     * request code 3.
     */
    public void showSubjectPicker() {
        if (!spiHomeWorkClass.getText().toString().trim().equals("")) {
            try {
                // The trimmed class text must be a key in subjectsByClass. If it isn't, the list
                // is null, the loop throws, and the catch only logs it, so no picker appears.
                ArrayList<FacultySubject> listSubjects = (ArrayList<FacultySubject>) subjectsByClass.get(spiHomeWorkClass.getText().toString().trim());
                ArrayList<String> subjectNameList = new ArrayList<String>();
                for (FacultySubject object : listSubjects) {
                    subjectNameList.add(object.getSubName());
                }
                SubjectPickerDialog picker = new SubjectPickerDialog();
                picker.showPicker(getFragmentManager(), subjectNameList, 3, getString(R.string.hint_select_subject), this);
            } catch (Exception e) {
                Log.d(HomeworkAssignmentFragment.class.getSimpleName(), "subjectSpinner: " + e.getMessage());
            }
        } else {
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.hint_select_class), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Checks, in order, class, subject, topic and details, and stops at the first missing one. If
     * all are filled, it finds the IDs for the chosen class and subject and uploads when a network
     * is available.
     */
    public void submitHomework() {
        // The lowercase copy is used only for the empty check.
        String selectedClass = this.spiHomeWorkClass.getText().toString().toLowerCase();
        if (selectedClass.equals("")) {
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_please_select_class), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else if (!this.spiHomeworkSubject.getText().toString().trim().equals("")) {
            View focusView = null;
            boolean cancel = false;
            // Only one field gets an error per attempt. If the topic is empty, the details are not
            // checked until the topic is filled.
            if (this.edtHomeWorkTopic.getText().toString().equals("")) {
                this.edtHomeWorkTopic.setError(getString(R.string.error_homework_topic));
                cancel = true;
                focusView = this.edtHomeWorkTopic;
            } else if (this.edtHomeWorkTopicDetail.getText().toString().equals("")) {
                this.edtHomeWorkTopicDetail.setError(getString(R.string.error_homework_detail));
                cancel = true;
                focusView = this.edtHomeWorkTopicDetail;
            }
            if (cancel) {
                focusView.requestFocus();
                return;
            }
            JSONObject params = new JSONObject();
            String tcsId = "0";
            String divId = "0";
            // Looks in the chosen class's subjects for the one whose trimmed name matches the
            // subject field. If names repeat, the last match wins. With no match, TSCID and DivId
            // are sent as "0".
            for (FacultySubject subject : (ArrayList<FacultySubject>) this.subjectsByClass.get(this.spiHomeWorkClass.getText().toString().trim())) {
                if (subject.getSubName().trim().equals(this.spiHomeworkSubject.getText().toString().trim())) {
                    tcsId = subject.getTcsId();
                    divId = subject.getDivId();
                }
            }
            if (this.networkChecker.isNetworkConnected()) {
                try {
                    // The date text in dd-MM-yyyy form is converted by convertToIsoDate before
                    // sending.
                    params.put("HomeDate", this.appUtils.convertToIsoDate(this.edtHomeWorkDate.getText().toString()));
                    params.put("HomTopic", this.edtHomeWorkTopic.getText().toString());
                    params.put("HomDetails", this.edtHomeWorkTopicDetail.getText().toString());
                    params.put("FACID", this.facultyId);
                    params.put("TSCID", tcsId);
                    params.put("DivId", divId);
                    String finalName = "";
                    // imageFileNames is "" when nothing is attached, as after a successful
                    // send. Then finalName stays "".
                    if (this.imageFileNames != null && !this.imageFileNames.equals("")) {
                        // Several attachments: each name gets a generated upload name from index
                        // 0. The joined result stays in the same order as imagePath, so the server
                        // can pair them.
                        if (imageFileNames.contains(";")) {

                            finalName = buildImageNames();

                            Log.d("Jordan_1", finalName);
                            Log.d("Jordan_2", imagePath);
                        } else {
                            // A single attachment is named with index 1, not the 0 the multi-file
                            // path would give its first file.
                            finalName = buildImageFileName(1, imageFileNames);
                        }
                    }
                    // imagePath keeps the local paths and finalName the upload names. Both are ""
                    // when nothing is attached.
                    new HomeUploadPresenter(this).uploadHomework(params, imagePath, finalName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.showNoInternetDialog(getActivity(), getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                    @Override
                    public void onAction(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        } else {
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_subject_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Renames each attachment by position and joins the results with ";". For example,
     * "x.jpg;y.pdf" becomes "Atcovation_homework_<time>_0.jpg;Atcovation_homework_<time>_1.pdf".
     */
    private String buildImageNames() {
        // Copied into a new ArrayList because Arrays.asList gives a fixed-size view.
        List<String> filesList = Arrays.asList(imageFileNames.split(";"));
        List<String> finalFileList = new ArrayList<>(filesList);
        String finalName = "";
        for (int i = 0; i < finalFileList.size(); i++) {
            finalName = finalName + buildImageFileName(i, finalFileList.get(i)) + ";";
        }

        // Drops the trailing ";". The caller only reaches this when imageFileNames holds a ";", so
        // at least one name was added.
        return finalName.substring(0, finalName.length() - 1);
    }

    /**
     * Builds an upload name from the current time, the index and an extension taken from the
     * original name. A null name gives null.
     */
    private String buildImageFileName(int i, String imageFileName) {
        if (imageFileName != null) {
            Date date = new Date();
            // "HH" is the 24-hour clock, "sss" is seconds padded to three digits,
            // and "MMM" follows the default locale. Names built within the same second differ only
            // by the index suffix.
            String finalName = "Atcovation_homework_" + new SimpleDateFormat("dd_MMM_yyyy_HH_mm_sss").format(date);
            // Checks run in this order and are case-sensitive. For example, "scan.pdf" gets
            // ".pdf", while "photo.JPG" and "photo.jpg" both fall to the default ".jpg".
            if (imageFileName.contains(".png")) {
                finalName = finalName + "_" + i + ".png";
            } else if (imageFileName.contains(".jpeg")) {
                finalName = finalName + "_" + i + ".jpeg";
            } else if (imageFileName.contains(".pdf")) {
                finalName = finalName + "_" + i + ".pdf";
            } else {
                finalName = finalName + "_" + i + ".jpg";
            }
            return finalName;
        }
        return null;
    }

    /**
     * Writes calendar's date into the date field. This is the text submitHomework converts for
     * HomeDate.
     */
    public void updateDateField() {
        // Locale.UK fixes the digits and separators, so the field always reads as day-month-year
        // with two-digit day and month, for example "05-03-" followed by the four-digit year.
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        edtHomeWorkDate.setText(format1.format(calendar.getTime()));
    }

}
