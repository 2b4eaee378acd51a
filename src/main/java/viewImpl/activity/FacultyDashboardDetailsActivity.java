/*
 * An Android screen where a faculty user records lecture notes: topic, description, timeline,
 * class number, web link, two flags, a date and up to three images taken with the camera or picked
 * from a gallery grid. onCreate reads the "ISUPDATE" extra. Mode 1 starts a new entry for a
 * FacultyTimeTable dated today; mode 2 prefills the form from a LectureList, hides the image pick
 * row and disables the date picker. Attached images live in three structures kept index-aligned:
 * selectedImagePaths, selectedFiles and the SelectedImagesAdapter. Submitting builds a
 * ProfileDetails request for a FacultyResponseHandler, which answers through the FacultyListener
 * callbacks; a success status clears the form.
 */
package viewImpl.activity;

import app.callbacks.FacultyListener;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dialog.DialogCallback;

import app.adapter.SelectedImagesAdapter;

import app.callback.LectureListener;

import app.api.FacultyResponseHandler;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util2.AppUtils;
import app.util2.SpacingItemDecoration;

import model.vo.FacultyLectureDetails;
import model.vo.FacultyTimeTable;
import model.vo.ImageSource;
import model.vo.InitialResponse;
import model.vo.LectureList;
import model.vo.Status;
import model.vo.UserInfo;
import model.vo.ProfileDetails;
import model.vo.ProgressDialogFragment;

import listener.ImageSelectListener;

/**
 * onCreate registers this activity as the click listener for six views, and onClick dispatches on
 * the view id.
 */
public class FacultyDashboardDetailsActivity extends AppCompatActivity implements View.OnClickListener, FacultyListener {
    @BindView(R.id.ll_main_layout)
    LinearLayout llMainLayout;
    @BindView(R.id.llGridLayout)
    LinearLayout llGridLayout;
    @BindView(R.id.iv_attach_image)
    ImageView ivAttachImage;
    @BindView(R.id.imgDatePic)
    ImageView imgDatePic;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.img_pic_image)
    ImageView imgPicImage;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.btnSelectImage)
    Button btnSelectImage;
    @BindView(R.id.chk_send_push_noti)
    CheckBox chkSendPushNoti;
    @BindView(R.id.chk_class_taken)
    CheckBox chkClassTaken;
    @BindView(R.id.edt_topic_covered)
    EditText edtTopicCovered;
    @BindView(R.id.edt_class_no)
    EditText edtClassNo;
    @BindView(R.id.edt_discription)
    EditText edtDescription;
    @BindView(R.id.edt_web_link)
    EditText edtWebLink;
    @BindView(R.id.edt_timeline)
    EditText edtTimeline;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rv_selected_image)
    RecyclerView rvSelectedImages;
    @BindView(R.id.ll_pick_img)
    LinearLayout llPickImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created once in onCreate, so hideLoading and onRetry always find a non-null fragment after
     * creation.
     */
    private ProgressDialogFragment progressDialog;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private Calendar calendar;
    /**
     * Files sent with the request, kept at the same indexes as selectedImagePaths so one position
     * can be removed from both.
     */
    private List selectedFiles;
    /**
     * Every image path MediaStore returns, newest first; rebuilt on each showGalleryGrid and read
     * directly by PhotoGridAdapter.getCount and getView.
     */
    private ArrayList galleryImagePaths;
    private DisplayImageOptions options;
    private PhotoGridAdapter gridAdapter;
    /**
     * Mirrors chkClassTaken through its listener; mode 2 sets it straight from the LectureList
     * because the listener is attached only later in onCreate.
     */
    private boolean isClassTaken;
    private boolean isSendNotification;
    private LectureListener presenter;
    /**
     * Holds the camera file name, and gallery saves append each saved name followed by ";".
     */
    private String imageFileName;
    ArrayList selectedImagePaths;
    /**
     * 1 means a new entry, 2 an update; any other value, including the 0 that getInt gives for a
     * missing extra, makes submitLecture return without a request.
     */
    int updateMode;
    private SelectedImagesAdapter selectedImagesAdapter;
    private InitialResponse loginResponse;
    private UserInfo userInfo;
    private FacultyTimeTable timeTable;
    private LectureList lectureList;
    /**
     * Set to the camera target path, replaced by a camera save result, and extended with
     * ";"-terminated paths by gallery saves.
     */
    private String selectedImagePath;
    /**
     * Absolute path the camera app is asked to write to; onActivityResult reads the photo back
     * from here.
     */
    private String cameraImagePath;
    /**
     * Request code that lets onActivityResult recognise the camera result.
     */
    private final int REQUEST_CAMERA = 100;
    private final int REQUEST_UNUSED = 200;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The yyyy-MM-dd date sent in the request; stays empty until setLectureDate runs.
     */
    private String lectureDate = "";


    public FacultyDashboardDetailsActivity() {
    }

    /**
     * Builds a target file in the Downloads folder of external storage named by the current time
     * as yyyyMMdd_HHmmss plus ".jpg", so captures in the same second get the same name, then
     * starts the camera with REQUEST_CAMERA.
     */
    public void captureImageFromCamera() {
        try {
            File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS);
            // Creates the folder if it is missing; the camera cannot write into a folder that does
            // not exist.
            myDir.mkdirs();
            imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
            selectedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + imageFileName;
            File file = new File(myDir.toString(), imageFileName);
            cameraImagePath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            // The output is given as a content URI whose authority is the package name plus
            // ".fileprovider".
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it asks for it
     * with request code 101 and returns false, so the caller shows a toast and the user must tap
     * again after granting. Both branches of the rationale check make the same request.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(FacultyDashboardDetailsActivity.this, permissionList, 101);
            } else {
                ActivityCompat.requestPermissions(FacultyDashboardDetailsActivity.this, permissionList, 101);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Swaps the form for the gallery grid, lists every image path from MediaStore newest first,
     * and installs a fresh adapter, so checks from an earlier visit are not kept.
     */
    private void showGalleryGrid() {
        llMainLayout.setVisibility(View.GONE);
        llGridLayout.setVisibility(View.VISIBLE);
        final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
        final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        @SuppressWarnings("deprecation")
        Cursor imagecursor = managedQuery(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, orderBy);
        galleryImagePaths = new ArrayList();
        // Copies every row's DATA column; a gallery with no images gives an empty list and an
        // empty grid.
        for (int i = 0; i < imagecursor.getCount(); i++) {
            imagecursor.moveToPosition(i);
            int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
            galleryImagePaths.add(imagecursor.getString(dataColumnIndex));
        }
        // Shows the stub drawable while loading or for an empty URI, and caches decoded images in
        // memory and on disk for scrolling.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub_img)
                .showImageForEmptyUri(R.drawable.ic_stub_img).cacheInMemory(true)
                .cacheOnDisk(true).build();
        gridAdapter = new PhotoGridAdapter(FacultyDashboardDetailsActivity.this, galleryImagePaths);
        gridView.setAdapter(gridAdapter);
    }

    /**
     * Grid of gallery thumbnails with one checkbox each; the checked positions are what
     * addSelectedGalleryImages attaches.
     */
    public class PhotoGridAdapter extends BaseAdapter {
        ArrayList imagePaths;
        LayoutInflater inflater;
        Context context;
        /**
         * Maps grid position to checked state; positions never touched read as false.
         */
        SparseBooleanArray checkedStates;
        /**
         * One shared listener for every row: it finds its row from the position stored in the
         * checkbox tag.
         */
        CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Integer position = (Integer) buttonView.getTag();
                checkedStates.put(position, isChecked);
            }
        };

        /**
         * The second assignment replaces the empty list, so the adapter holds the caller's own
         * list rather than a copy.
         */
        public PhotoGridAdapter(Context context, ArrayList imagePaths) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            checkedStates = new SparseBooleanArray();
            this.imagePaths = new ArrayList();
            this.imagePaths = imagePaths;
        }

        /**
         * Walks positions in order and keeps the checked ones, so checking positions 0 and 2 of
         * five returns those two paths in grid order.
         */
        public ArrayList getSelectedPaths() {
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < imagePaths.size(); i++) {
                boolean check = checkedStates.get(i);
                if (check) {
                    data.add((String) imagePaths.get(i));
                }
            }
            return data;
        }

        @Override
        public int getCount() {
            // Reads the outer galleryImagePaths field; showGalleryGrid passes that same list to
            // the constructor, so the counts match.
            return galleryImagePaths.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public View getView(final int position, View view, ViewGroup viewGroup) {


            // Recycled row views are reused as they are; only a new row is inflated.
            if (view == null) {
                view = inflater.inflate(R.layout.row_multiphoto_item, null);

            }
            final CheckBox chk = (CheckBox) view.findViewById(R.id.checkBox1);
            final ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
            imageLoader.displayImage("file://" + galleryImagePaths.get(position), imageView, options, new SimpleImageLoadingListener() {


                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    Animation anim = AnimationUtils.loadAnimation(FacultyDashboardDetailsActivity.this, R.anim.fade);


                    imageView.setAnimation(anim);
                    anim.start();


                }
            });
            // The tag is set before setChecked, so if a recycled row's listener fires it writes to
            // this row's position with the value already stored there.
            chk.setTag(position);
            chk.setChecked(checkedStates.get(position));
            chk.setOnCheckedChangeListener(checkChangeListener);
            return view;
        }
    }

    /**
     * Checks topic, description and timeline in that order and toasts for the first that is empty;
     * class number and web link are optional. It then fills a ProfileDetails for the current mode
     * and hands it to the presenter. Without userInfo, or with mode 1 and no timetable, or any
     * mode other than 1 or 2, or mode 2 and no lecture list, it returns silently.
     */
    private void submitLecture() {
        Log.v("FILE", String.valueOf(selectedFiles.size()));
        String topicCovered = edtTopicCovered.getText().toString().trim();
        String description = edtDescription.getText().toString().trim();
        String timeLine = edtTimeline.getText().toString().trim();
        String date = tvDate.getText().toString().trim();
        String classNo = edtClassNo.getText().toString().trim();
        String webLink = edtWebLink.getText().toString().trim();

        if (webLink.isEmpty()) {
            webLink = "";
        }

        String message = "";
        if (TextUtils.isEmpty(topicCovered)) {
            message = "Topic Covered Required.";
        } else if (TextUtils.isEmpty(description)) {
            message = "Description Required.";
        } else if (TextUtils.isEmpty(timeLine)) {
            message = "Timeline Required.";
        } else {
            ProfileDetails requestParams = null;
            if (userInfo != null) {
                if (updateMode == 1) {
                    if (timeTable == null) {
                        return;
                    }
                    requestParams = new ProfileDetails();
                    requestParams.setUrl(String.valueOf(userInfo.getRegId()));
                    requestParams.setActive(isClassTaken);
                    requestParams.setLocked(isSendNotification);
                    // The date sent is lectureDate in yyyy-MM-dd form, not the dd-MM-yyyy text
                    // shown in tvDate.
                    requestParams.setName(lectureDate);
                    requestParams.setReference(classNo);
                    requestParams.setTitle(topicCovered);
                    requestParams.setCode(description);
                    requestParams.setMode(timeLine);
                    requestParams.setItems(selectedFiles);
                    requestParams.setExtras(selectedImagePaths);
                    requestParams.setLabel(timeTable.getCourseId());
                    requestParams.setNote(timeTable.getSectionId());
                    requestParams.setDescription(timeTable.getSubjectId());
                    // In mode 1 the image URL slot carries "0" and the note carries the section
                    // id; mode 2 sends the lecture detail id and "0" in those slots instead.
                    requestParams.setImageUrl("0");
                    requestParams.setRemarks(webLink);

                } else {
                    if (updateMode != 2 || lectureList == null) {
                        return;
                    }
                    requestParams = new ProfileDetails();
                    requestParams.setUrl(String.valueOf(userInfo.getRegId()));
                    requestParams.setActive(isClassTaken);
                    requestParams.setLocked(isSendNotification);
                    requestParams.setName(lectureDate);
                    requestParams.setTitle(topicCovered);
                    requestParams.setCode(description);
                    requestParams.setMode(timeLine);
                    requestParams.setItems(selectedFiles);
                    requestParams.setReference(classNo);
                    requestParams.setExtras(selectedImagePaths);
                    requestParams.setLabel(lectureList.getStandardId());
                    requestParams.setNote("0");
                    requestParams.setDescription(lectureList.getSubjectId());
                    requestParams.setRemarks(webLink);
                    requestParams.setImageUrl(lectureList.getLectureDetailId());
                }
                // The request goes out only from here; the result comes back through showStatusA,
                // showFailure, hideLoading or onRetry.
                presenter.onReviewLoaded(requestParams);
            }
            return;
        }
        // Reached only when validation fails, since every other path returns earlier.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empties the inputs and flags and starts new empty image lists while clearing the adapter, so
     * all three image structures go back to zero together. The shown date and lectureDate keep
     * their values.
     */
    void clearForm() {
        edtDescription.setText("");
        edtTimeline.setText("");
        edtTopicCovered.setText("");
        edtWebLink.setText("");
        edtClassNo.setText("");

        chkSendPushNoti.setChecked(false);
        chkClassTaken.setChecked(false);
        selectedFiles = new ArrayList();
        selectedImagePaths = new ArrayList();
        selectedImagesAdapter.clearImages();
    }

    /**
     * Returns to the form only when one to three gallery images are checked; none or more than
     * three shows the same toast and leaves the grid open.
     */
    private void addSelectedGalleryImages() {
        ArrayList<String> filePaths = new ArrayList<String>();
        filePaths = gridAdapter.getSelectedPaths();
        if (filePaths.size() > 0) {
            if (filePaths.size() <= 3) {
                llGridLayout.setVisibility(View.GONE);
                llMainLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < filePaths.size(); i++) {
                    // The limit of three is checked for each image against selectedImagePaths,
                    // which grows only when a save callback runs.
                    if (selectedImagePaths.size() < 3) {
                        String[] filePathsArray = filePaths.toArray(new String[0]);
                        // Each image is saved with its position in the checked list as its index.
                        AppUtils.saveIndexedImage(ImageSource.GALLERY, filePathsArray[i], i, new AppUtils.ImageSaveCallback() {
                            @Override
                            public void onImageSaved(String imgPath, String imgName) {
                                // Each save adds the same path to all three image structures,
                                // which keeps their indexes aligned for removal.
                                selectedImagePath = selectedImagePath + imgPath + ";";
                                imageFileName = imageFileName + imgName + ";";
                                selectedImagePaths.add(imgPath);
                                selectedFiles.add(new File(imgPath));
                                selectedImagesAdapter.addImage(imgPath);
                            }
                        });
                    } else {
                        Toast.makeText(this, getString(R.string.you_cant_select_more_img), Toast.LENGTH_SHORT).show();

                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.you_cant_select_more_img), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.you_cant_select_more_img), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Formats one Calendar two ways: dd-MM-yyyy for the screen and yyyy-MM-dd for the request.
     * Locale.UK keeps the digits and format fixed whatever the device locale.
     */
    public void setLectureDate(Calendar c) {
        SimpleDateFormat sdfDefault = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        SimpleDateFormat sdfApi = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        lectureDate = sdfApi.format(c.getTime());
        tvDate.setText(sdfDefault.format(c.getTime()));
    }

    @Override
    public void showFacultyDetails(FacultyLectureDetails lectureResponse) {

    }

    @Override
    public void showStatusA(Status status) {
        // A null status is ignored and no dialog appears.
        if (status != null) {
            // Error and success statuses both go through this dialog, and the form is cleared on
            // dismiss only on success.
            AppUtils.showAlertDialog(this, "", status.getMessage(), status.isError(), new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                    if (!status.isError()) {
                        clearForm();
                    }
                }
            });
        }
    }

    @Override
    public void showFailure(Status status) {

    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // Dismisses any visible progress dialog, then shows it again.
    @Override
    public void onRetry() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (progressDialog != null) {
            // Shows the same ProgressDialogFragment again under the tag "show".
            progressDialog.show(getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture adds nothing.
        if (requestCode == REQUEST_CAMERA && RESULT_OK == resultCode) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String timeStamp = format.format(new Date());

            // A photo is added only while fewer than three images are attached; otherwise it is
            // dropped with a toast.
            if (selectedImagePaths.size() < 3) {
                // Saves the photo from the path chosen in captureImageFromCamera; the callback
                // adds it to all three image structures at the same index.
                AppUtils.saveImage(ImageSource.CAMERA, cameraImagePath, new AppUtils.ImageSaveCallback() {
                    @Override
                    public void onImageSaved(String filePath, String fileName) {
                        selectedImagePath = filePath;
                        File file = new File(filePath);
                        Log.v("FileName", filePath);
                        selectedFiles.add(file);
                        selectedImagePaths.add(filePath);
                        selectedImagesAdapter.addImage(filePath);
                    }
                });
            } else {
                Toast.makeText(this, getString(R.string.you_cant_select_more_img), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Gallery "select" restores the up arrow hidden when the grid opened, then attaches
            // the checked images.
            case R.id.btnSelectImage:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                }
                addSelectedGalleryImages();
                break;
            case R.id.btn_submit:
                submitLecture();
                break;
            case R.id.imgDatePic:
                // Opens on the date held in calendar; the minimum date is now, so past days cannot
                // be picked.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
                datePickerDialog.show();
                break;
            case R.id.img_pic_image:
                captureImageFromCamera();
                break;
            // Hides the up arrow while the grid is shown; the grid opens only once storage
            // permission is granted.
            case R.id.iv_attach_image:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setDisplayShowHomeEnabled(false);
                }

                if (checkStoragePermission()) {
                    showGalleryGrid();
                } else {
                    Toast.makeText(this, getString(R.string.allow_storage_permission), Toast.LENGTH_SHORT).show();
                }
                break;
            // Closes the grid without attaching anything and restores the up arrow.
            case R.id.iv_close:
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                }
                llMainLayout.setVisibility(View.VISIBLE);
                llGridLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds views before anything touches them, wires the listeners, then sets up the chosen mode
     * from the intent extras. The bundle must carry "ISUPDATE", and "TIME_TABLE" or "LECTURE_LIST"
     * for modes 1 and 2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_dashboard_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ivAttachImage.setOnClickListener(this);
        btnSelectImage.setOnClickListener(this);
        imgPicImage.setOnClickListener(this);
        imgDatePic.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Created here so submitLecture, the camera result and the gallery save callbacks can add
        // to them.
        selectedFiles = new ArrayList();
        selectedImagePaths = new ArrayList();
        progressDialog = new ProgressDialogFragment();
        calendar = Calendar.getInstance();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Lecture Notes");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Bundle bundle = getIntent().getExtras();
        updateMode = bundle.getInt("ISUPDATE");
        if (updateMode == 1) {
            setLectureDate(calendar);
            llPickImg.setVisibility(View.VISIBLE);
            timeTable = (FacultyTimeTable) bundle.getSerializable("TIME_TABLE");
        } else if (updateMode == 2) {
            lectureList = (LectureList) bundle.getSerializable("LECTURE_LIST");
            Date calendarDate = null;
            try {
                // The lecture date arrives as dd/MM/yyyy text and is turned into a Calendar so
                // setLectureDate can show and send it.
                calendarDate = new SimpleDateFormat("dd/MM/yyyy").parse(lectureList.getCurrentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar c = Calendar.getInstance();
            c.setTime(calendarDate);
            setLectureDate(c);
            llPickImg.setVisibility(View.GONE);
            imgDatePic.setEnabled(false);
            // The flags are copied directly because the checkbox listeners are attached only
            // further down, so setChecked here does not update them.
            isSendNotification = lectureList.getIsSendNotification();
            isClassTaken = lectureList.getIsClassTaken();

            edtDescription.setText(lectureList.getDescription());
            edtClassNo.setText(lectureList.getClassNo());
            edtTimeline.setText(lectureList.getTimeLine());
            edtTopicCovered.setText(lectureList.getTopic());
            chkSendPushNoti.setChecked(lectureList.getIsSendNotification());
            chkClassTaken.setChecked(lectureList.getIsClassTaken());
            edtWebLink.setText(lectureList.getWebLink());
            btnSubmit.setText("UPDATE");
        }

        // With no login response userInfo stays null and submitLecture sends nothing.
        loginResponse = (InitialResponse) bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null) {
            userInfo = loginResponse.getUserInfo();
        }

        presenter = new FacultyResponseHandler(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvSelectedImages.setLayoutManager(layoutManager);
        // Removing an image drops the same index from the paths, the files and the adapter; an
        // index outside the list is ignored.
        selectedImagesAdapter = new SelectedImagesAdapter(new ArrayList<>(), new ImageSelectListener() {
            @Override
            public void onImageRemove(int id) {
                if (id < selectedImagePaths.size()) {
                    selectedImagePaths.remove(id);
                    selectedFiles.remove(id);
                    selectedImagesAdapter.removeImage(id);
                }
            }
        });
        rvSelectedImages.addItemDecoration(new SpacingItemDecoration(5));
        rvSelectedImages.setAdapter(selectedImagesAdapter);

        // Writes the chosen day into the shared calendar, so the next picker opens on it, and
        // refreshes the shown and sent date.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                setLectureDate(calendar);
            }
        };

        // The checkbox listeners keep isClassTaken and isSendNotification equal to what the user
        // sees.
        chkClassTaken.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton cb, boolean on) {
                isClassTaken = on;
            }
        });

        chkSendPushNoti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton cb, boolean on) {
                isSendNotification = on;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen; other items go to the default handling.
            case android.R.id.home:
                finish();
                break;

            default:

                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
