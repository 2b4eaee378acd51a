/*
 * Lets a logged-in user pick a class, a subject and a date, then fetches homework for that choice
 * and lists it. Subjects from the login response are grouped by division name into
 * subjectsByClass. The class picker lists that map's keys, the subject picker lists the subject
 * names under the chosen key, and loadHomework looks up the chosen subject's ids and passes them
 * to HomeWorkCallback. Results and loading state come back through showHomeWorks, showLoading and
 * hideLoading. The date field's text is always written from the calendar field, which holds the
 * chosen date.
 */
package viewImpl.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.view.HomeWorkView;

import app.adapter.HomeWorkAdapter;

import dialog.SubjectPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import model.vo.DeviceInfo;
import model.vo.FacultySubject;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.UserInfo;

import app.callback2.HomeWorkCallback;

import dialog.DialogCallback;

import viewImpl.activity.MyApplication;

import listener.ProgressView;

import app.util2.AppUtils;

/**
 * onOptionSelected receives picks from SubjectPickerDialog, and the loading and result methods
 * receive calls from HomeWorkCallback, since this instance is passed as the listener to both.
 */
public class ViewHomeworkFacultyFragment extends Fragment implements View.OnClickListener, HomeWorkView, AdapterView.OnItemSelectedListener, ProgressView {

    @BindView(R.id.rec_faculty_view_homework)
    RecyclerView recFacultyViewHomework;
    @BindView(R.id.rl_homework_view_faculty)
    LinearLayout rlHomeworkViewFaculty;
    @BindView(R.id.edt_homework_date)
    EditText edtHomeworkDate;
    @BindView(R.id.btn_show_homework)
    Button btnShowHomework;
    @BindView(R.id.spi_class_name)
    TextView spiClassName;
    @BindView(R.id.spi_homework_subject_name)
    TextView spiSubjectName;
    @BindView(R.id.tv_lbl_class_name)
    TextView tvLblClassName;
    @BindView(R.id.tv_lbl_subject_name)
    TextView tvLblSubjecName;
    @BindView(R.id.tv_lbl_homework_date)
    TextView tvLblHomeworkDate;


    private View rootView;
    private ProgressDialogFragment progressDialog;
    private DeviceInfo networkChecker;
    private boolean isViewCreated = false;
    private Context context;
    /**
     * Comes from the login response and is sent only by the request made for users whose type is
     * not 1 in loadHomework.
     */
    private int regId;
    /**
     * Maps division names to ArrayLists of FacultySubject, keeping the order the subjects arrived
     * in. It stays null until setSubjects runs, and the class picker checks for that null.
     */
    private LinkedHashMap subjectsByClass;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private UserInfo userInfo;
    private AppUtils dateUtils;
    /**
     * Starts at the current date and time on first creation and is changed only by
     * dateSetListener.
     */
    private Calendar calendar;
    private TranslationHelper uiHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first creation of this instance. Later calls return the
        // rootView kept from that first pass, without re-binding views or adding listeners again.
        if (!isViewCreated) {
            rootView = inflater.inflate(R.layout.fragment_view_homework_teacher, null);
            ButterKnife.bind(this, rootView);
            uiHelper = new TranslationHelper(getActivity(), null);
            context = getActivity().getApplicationContext();
            progressDialog = new ProgressDialogFragment();
            networkChecker = new DeviceInfo(context);
            dateUtils = new AppUtils();
            isViewCreated = true;
            initLabels();
            MyApplication.getInstance().trackScreenView("View Homework Faculty");

            // Removing the transformation drops the button's default all-caps display, so the
            // label shows in the case it is given.
            btnShowHomework.setTransformationMethod(null);


            edtHomeworkDate.setOnClickListener(this);
            btnShowHomework.setOnClickListener(this);
            spiClassName.setOnClickListener(this);
            spiSubjectName.setOnClickListener(this);


            // getArguments() must be non-null here. If the login response is absent under this
            // key, regId stays 0 and userInfo stays unset.
            InitialResponse loginResponse = (InitialResponse) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
            calendar = Calendar.getInstance();
            if (loginResponse != null) {
                userInfo = loginResponse.getUserInfo();
                // Only user type 1 gets the translated homework title on the action bar. The same
                // type also chooses requestHomeWorkSubmit over requestHomeWork in loadHomework.
                if (userInfo.getUaType() == 1) {
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    ActionBar toolbar = activity.getSupportActionBar();
                    if (toolbar != null)
                        uiHelper.translateToolbarTitle(getString(R.string.title_homework), toolbar);
                }
            }
            setDateToToday();
            if (loginResponse != null) {
                regId = loginResponse.getUserInfo().getRegId();
                if (loginResponse.getFacultySubjectList() != null) {
                    setSubjects(loginResponse.getFacultySubjectList());
                }
            }

            // A newly picked date clears both class and subject, so each new date needs a fresh
            // class and subject choice before homework can load.
            dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    setDateToToday();
                    spiClassName.setText("");
                    spiSubjectName.setText("");
                }
            };




        }
        return rootView;
    }

    @Override
    public void showHomeWorks(List items) {

        RecyclerView.Adapter adapter = null;

        // An empty result shows an alert and sets a null adapter, which clears rows left from an
        // earlier search.
        if (items.size() == 0) {
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_homework_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });

            recFacultyViewHomework.setAdapter(adapter);
        }else {
            // The layout manager is set again on every non-empty result along with a new adapter
            // built from the full list.
            adapter = new HomeWorkAdapter(context, items, getFragmentManager());
            recFacultyViewHomework.setLayoutManager(new LinearLayoutManager(context));
            recFacultyViewHomework.setAdapter(adapter);


        }

    }

    @Override
    public void onOptionSelected(String choice, int attr) {
        // attr matches the code passed to SubjectPickerDialog.showPicker: 0 for the class list and 3 for
        // the subject list. Choosing a subject loads homework at once.
        switch (attr) {
            case 0:
                spiClassName.setText(choice);
                spiSubjectName.setText("");//To avoid class name to subject name mismatch
                break;
            case 3:
                spiSubjectName.setText(choice);
                loadHomework();
                break;
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // An earlier dialog is dismissed first. Any exception from that is printed and swallowed
        // so the show below still runs.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (progressDialog != null)
            progressDialog.show(getFragmentManager(), "show");
    }

    private void setDateToToday() {
        // MM is one-based while Calendar.MONTH is zero-based, so a calendar holding day 5 and
        // month index 2 prints as "05-03-" followed by the four-digit year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        edtHomeworkDate.setText(dateFormat.format(calendar.getTime()));
    }

    private void initLabels() {
        uiHelper.translateText(getString(R.string.classDiv), tvLblClassName);
        uiHelper.translateText(getString(R.string.title_homework_date), tvLblHomeworkDate);
        uiHelper.translateText(getString(R.string.subject), tvLblSubjecName);
        uiHelper.translateEditHint(getString(R.string.title_select_class), spiClassName);
        uiHelper.translateEditHint(getString(R.string.hint_select_subject), spiSubjectName);

    }

    /**
     * Rebuilds subjectsByClass from scratch on every call. An empty list leaves it as an empty,
     * non-null map and shows an alert, so the class picker then opens with no entries.
     */
    public void setSubjects(List items) {
        subjectsByClass = new LinkedHashMap();
        if (items.size() == 0) {
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_subject_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {

            // group the subjects by their division name
            for (Object item : items) {
                FacultySubject subject = (FacultySubject) item;
                // For subjects A and B in division "5-A" and C in "6-B", the map becomes {"5-A":
                // [A, B], "6-B": [C]}, with key order following first appearance.
                if (subjectsByClass.containsKey(subject.getDivName())) {
                    ((ArrayList) subjectsByClass.get(subject.getDivName())).add(subject);
                } else {
                    List subjects = new ArrayList();
                    subjects.add(subject);
                    subjectsByClass.put(subject.getDivName(), subjects);
                }
            }


        }
    }

    public void showSubjectPicker() {
        if (!spiClassName.getText().toString().trim().equals("")) {
            // The lookup key is the class text as displayed. It is exactly one of the map keys
            // because it was set from the class picker.
            List<FacultySubject> subjects = (List<FacultySubject>) subjectsByClass.get(spiClassName.getText().toString());
            List subjectNames = new ArrayList();

            for (FacultySubject subj : subjects) {
                subjectNames.add(subj.getSubName());
            }

            // Code 3 tells onOptionSelected that the choice is a subject, which then starts
            // loadHomework.
            new SubjectPickerDialog().showPicker(getFragmentManager(), subjectNames, 3, getString(R.string.hint_select_subject), this);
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
     * Validates class then subject, showing an alert and stopping at the first one that is empty.
     * It then resolves the subject's ids, converts the date and sends one of two requests
     * depending on the user type.
     */
    public void loadHomework() {
        String selectedDate = "";
        String classId = "0";
        String divId = "0";
        String subId = "0";
        String tcsId="0";
        if (spiClassName.getText().toString().trim().equals("")) {
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_class_not_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else if (spiSubjectName.getText().toString().trim().equals("")) {
            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_subject_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            List<FacultySubject> subjects = (List<FacultySubject>) subjectsByClass.get(spiClassName.getText().toString().trim());
            // The loop does not break. If two subjects under one class share a name, the ids come
            // from the last one, and if none matches, every id stays "0".
            for (FacultySubject subj : subjects) {
                if (subj.getSubName().trim().equals(spiSubjectName.getText().toString().trim())) {
                    tcsId = subj.getTcsId();
                    classId = subj.getClassId();
                    subId = subj.getSubId();
                    divId = subj.getDivId();

                }
            }
            // The field text is in dd-MM-yyyy form, as written by setDateToToday, and is converted
            // before it is sent.
            selectedDate = dateUtils.convertToIsoDate(edtHomeworkDate.getText().toString());
            // Without a network connection, no request is made and only the no-internet dialog is
            // shown.
            if (networkChecker.isNetworkConnected()) {

                if (userInfo.getUaType() == 1) {
                    HomeWorkCallback callback = new HomeWorkCallback(this);
                    callback.requestHomeWorkSubmit(userInfo.getRegId(), classId, subId, selectedDate, divId);
                } else {
                    HomeWorkCallback callback = new HomeWorkCallback(this);
                    callback.requestHomeWork(regId, tcsId, selectedDate, divId);
                }

            }else {
                AppUtils.showNoInternetDialog(getActivity(),getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                    @Override
                    public void onAction(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.spi_class_name:
                if (subjectsByClass != null) {
                    // Code 0 marks the choice as a class in onOptionSelected. Keys appear in the
                    // map's insertion order.
                    new SubjectPickerDialog().showPicker(getFragmentManager(), new ArrayList(subjectsByClass.keySet()), 0, getString(R.string.title_select_class), this);
                } else {
                    AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_class_not_found), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.spi_homework_subject_name:
                showSubjectPicker();
                break;
            case R.id.edt_homework_date:
                // DatePickerDialog takes the same zero-based month as Calendar. show() returns at
                // once, so the next line rewrites the field from the unchanged calendar, and a
                // picked date arrives later through dateSetListener.
                new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                setDateToToday();
                break;
            case R.id.btn_show_homework:
                loadHomework();
                break;

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        adapterView.getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
