/*
 * Shows one day's lecture notes in a list and lets the user pick another day. On view creation it
 * reads the login response from the fragment arguments and the selected UA and class ids from
 * shared preferences, then formats the current date and requests notes through the presenter.
 * updateDate keeps the date in two forms: selectedDate (yyyy-MM-dd) is sent with the request, and
 * the dd-MM-yyyy text in tvDate is what loadLectureNotes checks before calling onQuad. Results
 * come back through showFacultyDetails or showFailure, which switch between the list and the error
 * layout; tapping a lecture opens a details activity with the arguments bundle.
 */
package viewImpl.fragment;

import app.callbacks.FacultyListener;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import db.AttendanceCallbacks;

import app.adapter.LectureNotesAdapter;

import app.callback.LectureListener;

import app.api.FacultyResponseHandler;

import listener.LectureActionListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import model.vo.FacultyLectureDetails;
import model.vo.InitialResponse;
import model.vo.LectureList;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.UserInfo;

import viewImpl.activity.FacultyDashboardDetailsActivity;

/**
 * Acts both as the presenter's result listener and as the receiver of refresh and retry calls from
 * its host.
 */
public class LectureNotesFragment extends Fragment implements FacultyListener, AttendanceCallbacks {

    @BindView(R.id.rv_lecture_notes)
    RecyclerView rvLectureNotes;
    @BindView(R.id.imgDatePic)
    ImageView imgDatePicker;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;

    @BindView(R.id.ll_error)
    LinearLayout llError;

    /**
     * Built with this fragment as its listener, so every onQuad result arrives back in
     * showFacultyDetails or showFailure.
     */
    LectureListener presenter;
    private ProgressDialogFragment progressDialog;

    private Context context;
    private SharedPreferences preferences;

    // 1.Login Response
    InitialResponse loginResponse;
    // 2. Logged-in user Info
    UserInfo userInfo;

    private Bundle args;
    private TranslationHelper toolbarHelper;


    private Calendar myCalendar;
    private DatePickerDialog.OnDateSetListener date;
    /**
     * Request date in yyyy-MM-dd form; only updateDate sets it.
     */
    String selectedDate;
    /**
     * variable for selected UA & Class
     */
    private int selectedUaId;
    /**
     * Both ids default to 0 when the preference is absent, and they are sent only for UA type 3.
     */
    private int selectedClassId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_faculty_lecture_notes, container, false);
        ButterKnife.bind(this, rootView);

        /**
         * initialization
         */

        toolbarHelper = new TranslationHelper(getActivity(), null);
        presenter = new FacultyResponseHandler(this);
        progressDialog = new ProgressDialogFragment();
        myCalendar = Calendar.getInstance();
        args = getArguments();
        context = getActivity().getApplicationContext();

        // The arguments bundle must be non-null here; if the login response is missing, userInfo
        // stays unset and no load starts.
        loginResponse = (InitialResponse) args.getSerializable("BUNDLE_LOGIN_RESPONSE");

        preferences = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        selectedUaId = preferences.getInt("SP_SEL_UA_ID", 0);
        selectedClassId = preferences.getInt("SP_SEL_CLASS_ID", 0);


        // translating title bar ===========
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            toolbarHelper.translateToolbarTitle(getString(R.string.title_lecture_note), actionBar);
        }

        toolbarHelper.translateText("Data Not Found",tvErrorMsg);


        // userInfo must be assigned before updateDate, because loadLectureNotes reads its UA type.
        if (loginResponse != null) {
            userInfo = loginResponse.getUserInfo();
            rvLectureNotes.setAdapter(null);
            updateDate();
        }

        // Writes the picked day into myCalendar, so the next dialog opens on that day, then
        // reformats the date and reloads.
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDate();
            }

        };

        imgDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        return rootView;
    }

    @Override
    public void showStatusA(Status status) {
    }

    @Override
    public void refresh() {
        // Reloads only when the stored UA id has changed; a new class id under the same UA id does
        // not trigger a reload.
        if(selectedUaId!=preferences.getInt("SP_SEL_UA_ID", 0)) {
            selectedUaId = preferences.getInt("SP_SEL_UA_ID", 0);
            selectedClassId = preferences.getInt("SP_SEL_CLASS_ID", 0);
            // clear previous adapter
            rvLectureNotes.setAdapter(null);
            loadLectureNotes();
        }
    }

    @Override
    public void hideLoading() {
        if(progressDialog!=null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRetry() {
        // Any exception from dismissing is printed and ignored, so the dialog is still shown
        // afterwards.
        try {
            if(progressDialog!=null) {
                progressDialog.dismiss();
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }
        if (progressDialog != null) {
            progressDialog.show(getFragmentManager(), "show");
        }
    }

    /**
     * Sends nothing while tvDate is blank. UA type 2 sends its own registration id and class "0";
     * type 3 sends the selected ids, e.g. UA 17 and class 4 become "17" and "4". Any other type
     * sends no request.
     */
    void loadLectureNotes() {
        String date = tvDate.getText().toString().trim();
        if (!date.equals("")) {
            if (userInfo.getUaType() == 2) {
                presenter.onQuad("0", String.valueOf(userInfo.getRegId()), selectedDate, "0");
            } else if (userInfo.getUaType() == 3) {
                presenter.onQuad("0", String.valueOf(selectedUaId), selectedDate, String.valueOf(selectedClassId));
            }
        }
    }

    @Override
    public void showFailure(Status status) {
        // Drops the old adapter so rows from an earlier date are not left behind the error view.
        rvLectureNotes.setAdapter(null);
        llError.setVisibility(View.VISIBLE);
        rvLectureNotes.setVisibility(View.GONE);
    }

    public void updateDate() {
        String myFormat = "yyyy-MM-dd";
        // A fixed locale keeps the pattern's digits and fields the same whatever the device
        // language.
        SimpleDateFormat apiFormat = new SimpleDateFormat(myFormat, Locale.UK);

        String myFormat2 = "dd-MM-yyyy";
        SimpleDateFormat viewFormat = new SimpleDateFormat(myFormat2, Locale.UK);

        selectedDate = apiFormat.format(myCalendar.getTime());
        tvDate.setText(viewFormat.format(myCalendar.getTime()));
        loadLectureNotes();
    }

    @Override
    public void showFacultyDetails(FacultyLectureDetails facultyLectureDetails) {
        // Only a null list shows the error view; an empty list still gets an adapter and shows no
        // rows.
        if(facultyLectureDetails.getLectureLists()!=null) {
            llError.setVisibility(View.GONE);
            rvLectureNotes.setVisibility(View.VISIBLE);
            LectureNotesAdapter lectureNotesAdapter = new LectureNotesAdapter(facultyLectureDetails.getLectureLists(),
                    userInfo, getFragmentManager(), new LectureActionListener() {
                @Override
                public void onLectureClicked(LectureList lectureList) {
                    // These keys are written into the fragment's own arguments bundle, so they
                    // stay there and the next click overwrites them.
                    args.putSerializable("LECTURE_LIST", lectureList);
                    args.putInt("ISUPDATE", 2);
                    Intent intent = new Intent(getActivity(), FacultyDashboardDetailsActivity.class);
                    intent.putExtras(args);
                    startActivity(intent);
                }
            });
            rvLectureNotes.setAdapter(lectureNotesAdapter);
        } else {
            llError.setVisibility(View.VISIBLE);
            rvLectureNotes.setVisibility(View.GONE);
        }
    }
}
