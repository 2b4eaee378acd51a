/*
 * Runs a form that registers students for an event. The login data passed in the intent seeds
 * classMap, which groups divisions by class, and starts an event fetch whose answer fills
 * eventIdMap. Each picker dialog reports back through onOptionSelected with id 9 for the event, 0
 * for the class and 2 for the division. Choosing a division asks the presenter for students, which
 * showStudentCodes puts into the list and into the static studentMap, while checkedCount,
 * enabledCount and suppressUncheck keep the select-all box and the single-student boxes in step.
 * The register button sends every entry of studentMap as JSON, but only when at least one is
 * selected.
 */
package viewImpl.activity;

import com.google.android.material.snackbar.Snackbar;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.google.gson.Gson;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.adapter.StudentMessageAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util2.AppUtils;

import dialog.SubjectPickerDialog;

import app.presenter.EventPresenter;

import model.vo.Event;
import model.vo.FacultyClass;
import model.vo.InitialResponse;
import model.vo.Status;
import model.vo.StudentUniqueCode;
import model.vo.UserInfo;
import model.vo.ProgressDialogFragment;
import model.vo.AttendanceResponse;
import model.vo.EventList;
import model.vo.EventAttendanceRequest;

import app.callback2.ExamCallback;

import listener.ProgressView;

import app.view.EventView;

/**
 * Screen for registering students for an event: the user picks an event, then a class, then a
 * division, then ticks students and submits. Picker choices come back through
 * onOptionSelected, and presenter results through the EventView callbacks.
 */
public class RegisterEventActivity extends AppCompatActivity implements ProgressView, View.OnClickListener, EventView {

    /**
     * ButterKnife.bind in onCreate fills these fields through the binding class, which assigns
     * them directly, so they stay package-visible and are null before that call.
     */
    @BindView(R.id.llRegisterEvent)
    LinearLayout llRegisterEvent;
    @BindView(R.id.tv_event_list)
    TextView tvEventSpin;
    @BindView(R.id.tv_class)
    TextView tvClassSpin;
    @BindView(R.id.tv_division)
    TextView tvDivSpin;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.ck_all_select_student)
    CheckBox ckSelectAll;

    @BindView(R.id.btn_register_event)
    Button btnRegisterEvent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read from the intent extra BUNDLE_LOGIN_RESPONSE; it stays null when no extras arrive, and
     * then neither classes nor events are loaded.
     */
    private InitialResponse loginResponse;
    private UserInfo userInfo;
    /**
     * classMap maps a class name to the list of its FacultyClass divisions, divisionMap maps a
     * division name of the chosen class to its FacultyClass, and eventIdMap maps an event name to
     * its calId as an Integer. Pickers show the key sets, so the text later read from each
     * TextView is used as the lookup key.
     */
    private LinkedHashMap classMap, classIdMap, divisionMap, eventIdMap;
    private EventPresenter eventPresenter;
    private ProgressDialogFragment progressDialog;
    /**
     * Set from the chosen division's id whenever a division is picked.
     */
    int divId = 0;
    /**
     * Static, so its value is shared by every instance of this screen. It is reset when the
     * select-all box changes and when a new student list is shown.
     */
    private static int checkedCount = 0;
    /**
     * How many students of the last shown list are enabled; onStudentChecked never raises
     * checkedCount above it.
     */
    private int enabledCount = 0;
    /**
     * True while the select-all box is being unchecked because one student was deselected and
     * others stay checked, so its listener leaves the remaining selections alone.
     */
    private boolean suppressUncheck = false;

    /**
     * Static map keyed by String.valueOf(regId). submitRegistration reads selection state from
     * here, not from the adapter's list. It is cleared when a class or a division is chosen.
     */
    public static LinkedHashMap studentMap = new LinkedHashMap();

    private TranslationHelper hintHelper;

    /**
     * Puts the hint texts on the three picker fields and the button label through hintHelper, so
     * hintHelper must be created before this runs.
     */
    private void setHints() {
        hintHelper.translateText(getString(R.string.hint_select_event_name), tvEventSpin);
        hintHelper.translateText(getString(R.string.hint_select_class), tvClassSpin);
        hintHelper.translateText(getString(R.string.hint_select_division), tvDivSpin);
        hintHelper.translateText(getString(R.string.title_register), btnRegisterEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_register_event);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        hintHelper= new TranslationHelper(this, null);
        if (getSupportActionBar() != null) {
            hintHelper.translateToolbarTitle(getString(R.string.title_register_event), getSupportActionBar());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        tvClassSpin.setOnClickListener(this);
        tvDivSpin.setOnClickListener(this);
        tvEventSpin.setOnClickListener(this);
        btnRegisterEvent.setOnClickListener(this);
        // The presenter is given this screen as its view, so its results come back through the
        // EventView callbacks below.
        eventPresenter = new ExamCallback(this);

        // One dialog instance is reused by showLoading and hideLoading.
        progressDialog = new ProgressDialogFragment();

        Bundle bundleArgs = getIntent().getExtras();
        if (bundleArgs != null) {
            loginResponse = (InitialResponse) bundleArgs.getSerializable("BUNDLE_LOGIN_RESPONSE");
        }
        if (loginResponse != null) {
            userInfo = loginResponse.getUserInfo();
            if (userInfo != null) {
                // The result arrives in showEventList. Until then eventIdMap is null.
                eventPresenter.fetchClassEvent(userInfo.getSchoolId(),userInfo.getRegId());
            }
            // Without a faculty class list classMap stays null, and tapping the class field then
            // opens nothing.
            if (loginResponse.getFacultyClassList() != null) {
                buildClassMaps(loginResponse.getFacultyClassList());
            }
        }
        setHints();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds divisionMap from the divisions stored under the class text and opens the picker
     * with id 2. For example, class 5 with divisions A and B gives the choices [A, B]; two
     * divisions of the same name keep only the later one. With no class text the previous
     * divisionMap is reused, and if none was ever built no picker opens.
     */
    private void showDivisionPicker() {
        if (!tvClassSpin.getText().toString().trim().equals("")) {
            List<FacultyClass> facultyClassList = (List) classMap.get(tvClassSpin.getText().toString());
            divisionMap = new LinkedHashMap();
            for (FacultyClass facultyClass : facultyClassList) {
                divisionMap.put(facultyClass.getDivName(), facultyClass);
            }
        }
        SubjectPickerDialog pickerDialog = new SubjectPickerDialog();
        if (divisionMap != null)
            pickerDialog.showPicker(getSupportFragmentManager(),
                    new ArrayList(divisionMap.keySet()), 2,
                    getString(R.string.hint_select_division), this);
    }

    /**
     * Fills classIdMap with class name to division id, skipping and reporting each entry whose
     * division id is 0, then groups the whole list, zero-id entries included, into classMap by
     * separate class name.
     */
    private void buildClassMaps(List<FacultyClass> classList) {
        classIdMap = new LinkedHashMap();
        for (FacultyClass facultyClass : classList) {
            if (facultyClass.getDivId() == 0) {
                AppUtils.showSnackbar(llRegisterEvent, getString(R.string.error_class_not_found), Snackbar.LENGTH_SHORT);
                continue;
            }
            classIdMap.put(facultyClass.getClassName(), facultyClass.getDivId());
        }

        if (loginResponse.getFacultyClassList() == null) {
            AppUtils.showAlertDialog(this, "", getString(R.string.no_class_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            classMap = new LinkedHashMap();

            // Groups the divisions of each class under its class name
            for (FacultyClass facultyClass : loginResponse.getFacultyClassList()) {
                // For example, entries (5, A), (5, B) and (6, A) give {5: [A, B], 6: [A]}, each
                // list in input order.
                if (classMap.containsKey(facultyClass.getSepClassName())) {
                    List<FacultyClass> chakList = (List) classMap.get(facultyClass.getSepClassName());
                    chakList.add(facultyClass);
                    continue;
                }
                List<FacultyClass> chakList = new ArrayList<>();
                chakList.add(facultyClass);
                classMap.put(facultyClass.getSepClassName(), chakList);
            }
        }
    }

    /**
     * Left empty; the event names this screen uses come from showEventList.
     */
    @Override
    public void showEvents(List classList) {
    }

    @Override
    public void showEventTypes(List divList) {
    }

    /**
     * Called only from the division branch of onOptionSelected, after studentMap has been cleared
     * and divId set.
     */
    private void registerForEvent(FacultyClass facultyClass) {
        // Empty when no event is chosen or the text is not a known event name. For example, an
        // event mapped to 12 gives "12". Students arrive in showStudentCodes.
        Object selectedEventId = eventIdMap == null ? null : eventIdMap.get(tvEventSpin.getText().toString().trim());
        String eventId = selectedEventId == null ? "" : String.valueOf(selectedEventId);

        if (!eventId.equals("")) {
            // All four ids go to the presenter as strings.
            eventPresenter.fetchClassAttendance(String.valueOf(userInfo.getSchoolId()),
                    String.valueOf(facultyClass.getClassId()),
                    String.valueOf(facultyClass.getDivId()),
                    eventId);
        } else {
            AppUtils.showAlertDialog(this, "", getString(R.string.title_please_select_event), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Reached only from the register button, after the class and division texts are non-empty and
     * the event text maps in eventIdMap. Every entry of studentMap is sent, selected or not, and
     * the count of selected ones decides whether to send. For example, three students with one
     * ticked give selectedCount 1 and a request holding all three.
     */
    private void submitRegistration() {
        // The division text is the key that showDivisionPicker put into divisionMap.
        FacultyClass facultyClass = (FacultyClass) divisionMap.get(tvDivSpin.getText().toString());
        EventAttendanceRequest request = new EventAttendanceRequest();
        // A new list on each call, so the request never carries students of an earlier submit.
        studentList = new ArrayList();
        int selectedCount = 0;
        for (Map.Entry<String, StudentUniqueCode> entry : (Set<Map.Entry<String, StudentUniqueCode>>) studentMap.entrySet()) {
            StudentUniqueCode ss = entry.getValue();
            if (ss.isSelected())
                selectedCount++;
            studentList.add(ss);
        }
        if (selectedCount > 0) {
            request.setSchoolId(String.valueOf(userInfo.getSchoolId()));
            request.setUaId(String.valueOf(userInfo.getRegId()));
            request.setClassId(String.valueOf(facultyClass.getClassId()));
            request.setDivId(String.valueOf(facultyClass.getDivId()));
            // eventIdMap holds Integer values, so an event mapped to 12 is sent as "12".
            request.setEventId(String.valueOf(eventIdMap.get(tvEventSpin.getText().toString().trim())));
            request.setStudentUniqueCodes(studentList);
            Gson gson = new Gson();
            // The request is serialized with Gson, and this JSON string is what the presenter
            // receives.
            String json = gson.toJson(request);
            Log.v("STUDLIST", json);
            eventPresenter.fetchSchoolEventList(json);
        } else {
            AppUtils.showAlertDialog(this, "", getString(R.string.error_please_select_student), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showEventList(EventList eventList) {
        // A new map replaces the old one on every result, so events from an earlier fetch do not
        // linger.
        eventIdMap = new LinkedHashMap();
        if (eventList.getEvents().size() > 0) {
            for (Event event : (List<Event>) eventList.getEvents()) {
                // Events whose calId is "0" or empty are dropped with one snackbar each; others
                // are stored under their name, a later duplicate name replacing the earlier one.
                // For example, (Sports, "12") and (Fair, "0") give {Sports: 12} and one snackbar.
                // A calId that is not a number makes Integer.valueOf throw.
                if (!event.getCalId().equals("0")) {
                    if (!event.getCalId().equals("")) {
                        eventIdMap.put(event.getEventName(),Integer.valueOf(event.getCalId()));
                        continue;
                    }
                }
                AppUtils.showSnackbar(llRegisterEvent, getString(R.string.error_unable_fetch_event), Snackbar.LENGTH_SHORT);
            }
        } else {
            // With no events the map stays empty, so tapping the event field later shows the same
            // alert.
            AppUtils.showAlertDialog(this, "", getString(R.string.error_no_event_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onOptionSelected(String spinText, int selectionId) {
        // The selection id is the one passed to showPicker: 2 for division, 0 for class, 9 for
        // event.
        switch (selectionId) {
            case 2:
                rvStudentList.setAdapter(null);
                ckSelectAll.setVisibility(View.GONE);
                // An empty choice still clears the list and hides the select-all box, but keeps
                // the division text and studentMap.
                if (!spinText.equals("")) {
                    studentMap.clear();
                    tvDivSpin.setText(spinText);
                    FacultyClass selectedClass = (FacultyClass) divisionMap.get(tvDivSpin.getText().toString());
                    divId = Integer.parseInt(String.valueOf(selectedClass.getDivId()));
                    registerForEvent(selectedClass);
                }
                break;
            case 0:
                // Choosing a class resets the division and all student state, then opens the
                // division picker at once.
                tvClassSpin.setText(spinText);
                rvStudentList.setAdapter(null);
                ckSelectAll.setVisibility(View.GONE);
                studentMap.clear();
                tvDivSpin.setText("");
                hintHelper.translateText(getString(R.string.hint_select_division), tvDivSpin);
                showDivisionPicker();
                break;
            case 9:
                // Choosing an event clears the class and division texts but leaves studentMap and
                // the select-all box as they are; studentMap is cleared again when a class or
                // division is chosen.
                tvEventSpin.setText(spinText);
                rvStudentList.setAdapter(null);
                tvClassSpin.setText("");
                tvDivSpin.setText("");
                hintHelper.translateText(getString(R.string.hint_select_class), tvClassSpin);
                hintHelper.translateText(getString(R.string.hint_select_division),tvDivSpin);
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
        // An exception from the first call is only printed, so show still runs.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressDialog != null)
            progressDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * The parameter of showStudentCodes shadows this field. Only submitRegistration assigns it.
     */
    List studentList;

    /**
     * Merges the list into studentMap, adding only regIds not already present, so an entry already
     * in the map keeps its object and selection, and counts enabled students. For example, four
     * students of which three are enabled give enabledCount 3. The select-all box is then reset
     * and given a listener bound to this list and adapter.
     */
    @Override
    public void showStudentCodes(final List studentList) {
        enabledCount = 0;
        if (studentList != null && studentList.size() > 0) {
            for (Object studentObj : studentList) {
                StudentUniqueCode studentUniqueCode = (StudentUniqueCode) studentObj;
                if (studentMap.size() == 0 || (((StudentUniqueCode) studentMap.get(String.valueOf(studentUniqueCode.getRegId()))) == null))
                    studentMap.put(String.valueOf(studentUniqueCode.getRegId()), studentUniqueCode);
                if (studentUniqueCode.isEnable())
                    enabledCount = enabledCount + 1;
            }

            // The old listener is removed first so that resetting the box does not run its uncheck
            // branch on the previous list.
            ckSelectAll.setOnCheckedChangeListener(null);
            ckSelectAll.setChecked(false);
            // checkedCount is static, so this also resets it for any other instance of the screen.
            checkedCount = 0;
            ckSelectAll.setVisibility(View.VISIBLE);
            final StudentMessageAdapter adapter = new StudentMessageAdapter(studentList, this);
            rvStudentList.setLayoutManager(new LinearLayoutManager(this));
            rvStudentList.setAdapter(adapter);
            ckSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Every student, disabled ones included, is marked selected in the list and in
                    // studentMap, but only enabled ones are counted, so checkedCount ends equal to
                    // enabledCount.
                    if (isChecked) {
                        checkedCount = 0;
                        for (Object studObject : studentList) {
                            StudentUniqueCode studentObj = (StudentUniqueCode) studObject;
                            studentObj.setSelected(true);
                            ((StudentUniqueCode) studentMap.get(String.valueOf(studentObj.getRegId()))).setSelected(true);
                            if (studentObj.isEnable())
                                checkedCount = checkedCount + 1;
                        }
                        adapter.setSelectionMode(true);
                        suppressUncheck = false;
                    } else {
                        // Unchecking caused by deselecting a single student keeps the other selections
                        if (!suppressUncheck) {
                            checkedCount = 0;
                            for (Object studObject : studentList) {
                                StudentUniqueCode studentObj = (StudentUniqueCode) studObject;
                                // Disabled students keep their selection when the box is cleared.
                                if (studentObj.isEnable()) {
                                    ((StudentUniqueCode) studentMap.get(String.valueOf(studentObj.getRegId()))).setSelected(false);
                                    studentObj.setSelected(false);
                                }
                            }
                            adapter.setSelectionMode(true);
                        }
                    }

                }
            });
        } else {
            // A null or empty list shows an alert and leaves the select-all box as it was.
            AppUtils.showAlertDialog(this, "", getString(R.string.error_no_student_found), true, new DialogCallback() {
                @Override
                public void onAction(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Receives the new state of one student's box. A tick raises checkedCount up to enabledCount
     * and, on reaching it, checks the select-all box, whose listener then marks every student
     * selected. An untick lowers it to no less than zero and unchecks the box, with
     * suppressUncheck set while others remain. For example, with enabledCount 3 and all ticked,
     * unticking one gives 2 and suppressUncheck true, so the listener keeps the other two;
     * unticking the last gives 0 and the listener clears every enabled student.
     */
    @Override
    public void onStudentChecked(boolean isChecked, int position) {
        try {
            if (isChecked) {
                if (checkedCount < enabledCount)
                    checkedCount = checkedCount + 1;
                if (checkedCount == enabledCount) {
                    suppressUncheck = false;
                    ckSelectAll.setChecked(true);
                }
            } else {
                if (checkedCount != 0)
                    checkedCount = checkedCount - 1;
                suppressUncheck = checkedCount != 0;
                // CompoundButton calls its listener only when the state changes, so this does
                // nothing more when the box is already unchecked.
                ckSelectAll.setChecked(false);
            }
        } catch (Exception e) {
            Log.e("RegisterEventActivity", e.getMessage());
        }
    }

    @Override
    public void showEventDetail(AttendanceResponse response) {

    }

    @Override
    public void showSaveStatus(Status status) {

    }

    @Override
    public void showRemoveStatus(Status status) {

    }

    @Override
    public void showSubmitStatus(Status status) {
        // Submit results are shown the same way as any other status.
        showStatus(status);
    }

    @Override
    public void showStatus(Status status) {
        // Shows the status message in an alert whose action only closes the dialog, so the form
        // keeps its choices.
        AppUtils.showAlertDialog(this, "", status.getMessage(), status.isError(), new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps on the three picker fields open the matching picker once its map has been built;
        // the button starts a submit.
        switch (view.getId()) {
            case R.id.tv_class:
                if (classMap != null) {
                    SubjectPickerDialog pickerDialog = new SubjectPickerDialog();
                    pickerDialog.showPicker(getSupportFragmentManager(),
                            new ArrayList(classMap.keySet()), 0,
                            getString(R.string.title_select_class), this);
                }
                break;
            case R.id.tv_division:
                // Opens nothing until a class has been chosen at least once, since divisionMap is
                // built from the class text.
                showDivisionPicker();
                break;
            case R.id.tv_event_list:
                if (eventIdMap == null || eventIdMap.size() == 0) {
                    AppUtils.showAlertDialog(this, "", getString(R.string.error_no_event_found), true, new DialogCallback() {
                        @Override
                        public void onAction(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    SubjectPickerDialog pickerDialog = new SubjectPickerDialog();
                    pickerDialog.showPicker(getSupportFragmentManager(),
                            new ArrayList(eventIdMap.keySet()), 9,
                            getString(R.string.title_select_event_name), this);
                }
                break;
            case R.id.btn_register_event:
                Log.v("StudentList", String.valueOf(studentMap.size()));
                // Does nothing, with no message, unless a class and division are chosen and the
                // event text still maps to an id.
                if (!tvDivSpin.getText().toString().trim().equals("") &&
                        !tvClassSpin.getText().toString().trim().equals("") &&
                        eventIdMap != null && eventIdMap.get(tvEventSpin.getText().toString().trim()) != null)
                    submitRegistration();
                break;
        }
    }
}
