/*
 * Fragment where a faculty user picks a class, a subject and a date, loads the students'
 * attendance for that choice, submits it, and can then send the stored attendance id through
 * btnSubmitLock. The class picker lists classes gathered by showSubjects under request code 0, and
 * choosing one in onOptionSelected opens a subject picker for that class whose choice returns with
 * code 3. The show-students click turns the chosen class into a division id and the subject name
 * into a subject id, then asks the presenter for the list. That list arrives in showReport, which
 * sets the lock flag, attendance id and class id that submitAttendance later packs into its
 * request. The presenter is built around this fragment, which implements StatusView and
 * ProgressView to receive results and loading state.
 */
package viewImpl.fragment;

import android.graphics.Typeface;
import com.google.android.material.snackbar.Snackbar;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChildAttendanceAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import app.view.StatusView;

import dialog.SubjectPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import listener.ProgressView;

import model.vo.AttendanceCount;
import model.vo.AttendanceEntry;
import model.vo.AttendanceResponse2;
import model.vo.AttendanceSubmission;
import model.vo.DeviceInfo;
import model.vo.FacultyAllotedClassList;
import model.vo.FacultySubject;
import model.vo.FacultySubjectList;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.StudentAttendance;
import model.vo.UserInfo;

import app.presenter.AttendanceView;

import app.callback2.StatusCallback;

import app.util2.AppUtils;

import viewImpl.activity.MyApplication;

public class MarkAttendanceBySubject extends Fragment implements View.OnClickListener, StatusView, AdapterView.OnItemSelectedListener, ProgressView {
   /**
    * Per-status tallies, reset and recounted by submitAttendance on every submit and copied by
    * buildAttendanceRequest. They are shorts, so a count above 32767 would wrap to a negative
    * value.
    */
   private short podCount = 0;
   private short presentCount = 0;
   private short absentCount = 0;
   private short leaveCount = 0;
   /**
    * Taken by showReport from the first student's class id, parsed as a short, and sent as the
    * class id of the submission.
    */
   private int sessionNo = 0;
   private int schoolId = 0;
   /**
    * Division of the class whose students were last shown. The submission reuses it, so it follows
    * the last load rather than the current picker text.
    */
   private int divisionId = 0;
   private View rootView;
   private Context context;
   /**
    * Filled only by showReport, and submitAttendance iterates it, so a submit requires a report to
    * have arrived first.
    */
   private List studentList;
   /**
    * Rebuilt on each submit and handed to the confirmation dialog when it is not empty.
    */
   private LinkedList absentStudents;
   private DeviceInfo networkHelper;
   private AttendanceView presenter;
   /**
    * Makes later onCreateView calls skip setup and return the same rootView, keeping the loaded
    * state and bindings.
    */
   private boolean viewInflated = false;
   /**
    * Copied from the first student's lock flag. While it is true, submitAttendance only shows a
    * message.
    */
   private boolean attendanceLocked = false;
   /**
    * Zero means showReport found nothing recorded yet. A positive value comes from the first
    * student or from showStatusReply, and it is sent both as the count id and to cancelAttendance.
    */
   private int attendanceId = 0;
   /**
    * Class name to every FacultySubject of that class, in arrival order, built by showSubjects.
    */
   private LinkedHashMap subjectsByClass;
   private InitialResponse initialResponse;
   private DatePickerDialog.OnDateSetListener dateSetListener;
   private Calendar calendar;
   /**
    * Class name to the last FacultySubject seen for it. Its keys feed the class picker and its
    * value supplies the division id.
    */
   private LinkedHashMap classSubjectMap;
   /**
    * Subject name to subject id for the currently chosen class, rebuilt each time the subject
    * picker opens. Subjects that share a name keep the last id.
    */
   private LinkedHashMap subjectIdMap;
   private LinkedHashMap classDivIdMap;
   private AppUtils dateUtils;
   private ProgressDialogFragment progressDialog;
   @BindView(R.id.btn_show_student)
   Button btnShowStudent;
   @BindView(R.id.btn_submit_attendance)
   Button btnSubmitAttendance;
   @BindView(R.id.btn_submit_lock)
   Button btnSubmitLock;
   @BindView(R.id.spi_faculty_class)
   TextView spiClassList;
   @BindView(R.id.spi_subject)
   TextView spiSubject;
   @BindView(R.id.edt_date)
   EditText edtDate;
   @BindView(R.id.tv_mark_status)
   TextView tvAttMarkStatus;
   @BindView(R.id.rl_attendance_mark)
   RelativeLayout rlAttendanceMark;
   @BindView(R.id.rl_att_mark_title)
   RelativeLayout rlAttMarkTitle;
   @BindView(R.id.rec_attendance_mark)
   RecyclerView recAttendanceMark;
   @BindView(R.id.vw_att_mark_title_above)
   View vwAttMarkTitleAbove;
   @BindView(R.id.vw_att_mark_title_below)
   View vwAttMarkTitleBelow;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The first call inflates and sets up the view, whether or not it carries saved state.
      if (!this.viewInflated) {
         this.viewInflated = true;
         ((AppCompatActivity)getActivity()).getSupportActionBar();
         this.rootView = inflater.inflate(R.layout.fragment_mark_attendance_subject, container, false);
         ButterKnife.bind(this, this.rootView);
         this.context = getActivity().getApplicationContext();
         this.networkHelper = new DeviceInfo(this.context);
         this.progressDialog = new ProgressDialogFragment();
         this.calendar = Calendar.getInstance();
         this.dateUtils = new AppUtils();
         this.presenter = new StatusCallback(this);
         // A null transformation method removes the button's default text transformation, such as
         // all-caps, so labels show exactly as written.
         this.btnShowStudent.setTransformationMethod(null);
         this.btnSubmitAttendance.setTransformationMethod(null);
         this.btnSubmitLock.setTransformationMethod(null);
         this.btnShowStudent.setOnClickListener(this);
         this.spiClassList.setOnClickListener(this);
         this.spiSubject.setOnClickListener(this);
         this.btnSubmitLock.setOnClickListener(this);
         this.btnSubmitAttendance.setOnClickListener(this);
         this.edtDate.setOnClickListener(this);
         this.tvAttMarkStatus.setTypeface(null, Typeface.BOLD);
         this.classDivIdMap = new LinkedHashMap();
         MyApplication.getInstance().trackScreenView("Mark Attendance");
         // getArguments must be non-null. If the login response is missing, no session request is
         // sent and classSubjectMap stays null, so the class picker stays inert.
         this.initialResponse = (InitialResponse)this.getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
         if (this.initialResponse != null) {
            UserInfo userInfo = this.initialResponse.getUserInfo();
            this.schoolId = userInfo.getSchoolId();
            if (this.initialResponse.getFacultyClassList() != null) {
               this.populateClassMap(this.initialResponse.getFacultyAllotedClassList());
            }

            // Subjects arrive asynchronously. The class picker does nothing until showSubjects
            // fills classSubjectMap.
            this.presenter.submitSession(String.valueOf(userInfo.getSchoolId()), String.valueOf(userInfo.getRegId()), String.valueOf(userInfo.getSessionId()), String.valueOf(userInfo.getUaType()));
         }

         // A new date hides the previously loaded list, status and lock button, so data for the
         // old date is not left on screen. Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and
         // YEAR.
         this.dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
               MarkAttendanceBySubject.this.calendar.set(5, dayOfMonth);
               MarkAttendanceBySubject.this.calendar.set(2, monthOfYear);
               MarkAttendanceBySubject.this.calendar.set(1, year);
               MarkAttendanceBySubject.this.setContentVisibility(View.GONE);
               MarkAttendanceBySubject.this.tvAttMarkStatus.setText("");
               MarkAttendanceBySubject.this.btnSubmitLock.setVisibility(View.GONE);
               MarkAttendanceBySubject.this.updateDateField();
            }
         };
         // The calendar starts at the current moment, so the field first shows today.
         this.updateDateField();
      }

      return this.rootView;
   }

   @Override
   public void showReport(AttendanceResponse2 attendanceResponse) {
      this.studentList = attendanceResponse.getStudentDataList();
      // Only the first student is checked: its name decides whether the list counts as found, and
      // its lock flag, class id and attendance id apply to the whole list. An empty student list
      // makes get(0) throw.
      StudentAttendance student = (StudentAttendance)attendanceResponse.getStudentDataList().get(0);
      if (student.getStudentName() != null && !student.getStudentName().isEmpty()) {
         this.setContentVisibility(View.VISIBLE);
         this.attendanceLocked = student.isAttendanceLock();
         // Short.parseShort throws NumberFormatException for a non-numeric class id or one outside
         // the short range.
         this.sessionNo = Short.parseShort(student.getClassId());
         this.attendanceId = student.getAttendanceId();
         // A positive id means attendance is already recorded. Locked records show the lock status
         // and hide btnSubmitLock, while unlocked ones show and enable it. An id of zero means not
         // yet marked.
         if (this.attendanceId > 0) {
            this.btnSubmitAttendance.setVisibility(View.VISIBLE);
            if (this.attendanceLocked) {
               this.tvAttMarkStatus.setText(this.context.getString(R.string.title_status_att_lock));
               this.btnShowStudent.setVisibility(View.VISIBLE);
               this.btnSubmitLock.setEnabled(false);
               this.btnSubmitLock.setVisibility(View.GONE);
            } else {
               this.tvAttMarkStatus.setText(this.context.getString(R.string.title_status_att_mark_not_lock));
               this.btnSubmitLock.setVisibility(View.VISIBLE);
               this.btnSubmitLock.setEnabled(true);
               this.btnSubmitAttendance.setEnabled(true);
            }
         } else {
            this.tvAttMarkStatus.setText(this.context.getString(R.string.title_status_att_not_mark));
            this.btnSubmitLock.setVisibility(View.GONE);
            this.btnSubmitAttendance.setEnabled(true);
         }

         // This runs in every branch, so the submit button shows even for a locked record, and
         // submitAttendance then refuses with a message.
         this.btnSubmitAttendance.setVisibility(View.VISIBLE);
         this.recAttendanceMark.setLayoutManager(new LinearLayoutManager(this.context));
         ChildAttendanceAdapter attendanceAdapter = new ChildAttendanceAdapter(this.context, attendanceResponse);
         this.recAttendanceMark.setAdapter(attendanceAdapter);
      } else {
         this.setContentVisibility(View.GONE);
         this.btnSubmitLock.setVisibility(View.GONE);
         AppUtils.showSnackbar(this.rlAttendanceMark, this.getString(R.string.error_no_student_found), Snackbar.LENGTH_SHORT);
      }

   }

   @Override
   public void showStatusReply(Status status) {
      // Switches to the marked-but-unlocked state. Keeping status.getId() makes later submits
      // carry it as the count id and lets btnSubmitLock send it.
      this.tvAttMarkStatus.setText(this.context.getString(R.string.title_status_att_mark_not_lock));
      this.setContentVisibility(View.VISIBLE);
      this.btnSubmitLock.setVisibility(View.VISIBLE);
      this.btnSubmitLock.setEnabled(true);
      AppUtils.showSnackbar(this.rlAttendanceMark, status.getMessage(), Snackbar.LENGTH_SHORT);
      this.attendanceId = status.getId();
   }

   @Override
   public void onOptionSelected(String strData, int requestCode) {
      // Codes match those given to SubjectPickerDialog: 0 comes from the class picker and 3 from
      // showSubjectPicker.
      switch(requestCode) {
      case 0:
         this.spiClassList.setText(strData);
         // Choosing a class immediately opens its subject picker, which first rebuilds
         // subjectIdMap for that class.
         this.showSubjectPicker();
         break;
      case 3:
         this.spiSubject.setText(strData.trim());
         break;
      default:
         break;
      }

   }

   @Override
   public void hideLoading() {
      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

   }

   @Override
   public void showLoading() {
      // Any current dialog is dismissed first, with failures only logged. The isAdded check then
      // keeps repeated calls from showing a second copy.
      try {
         if (this.progressDialog != null) {
            this.progressDialog.dismiss();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (this.progressDialog != null && !this.progressDialog.isAdded()) {
         this.progressDialog.show(this.getFragmentManager(), "show");
      }

   }

   /**
    * Toggles the list, its heading and dividers, the status text and the submit button together.
    * btnSubmitLock is not included, so callers set it separately.
    */
   public void setContentVisibility(int visibility) {
      this.btnSubmitAttendance.setVisibility(visibility);
      this.recAttendanceMark.setVisibility(visibility);
      this.rlAttMarkTitle.setVisibility(visibility);
      this.vwAttMarkTitleAbove.setVisibility(visibility);
      this.vwAttMarkTitleBelow.setVisibility(visibility);
      this.tvAttMarkStatus.setVisibility(visibility);
   }

   /**
    * Returns null when no subject is chosen, and submitAttendance turns that into a prompt.
    * Otherwise it packs the tallies, the user's reg id, the date field passed through
    * convertToIsoDate, the school, class and division ids, and the current time as audit date. It
    * must run after the tally loop because it copies the count fields as they stand.
    */
   public AttendanceCount buildAttendanceRequest() {
      if (!this.spiSubject.getText().toString().trim().equals("")) {
         Date dNow = new Date();
         SimpleDateFormat ft = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
         AttendanceCount attendanceCount = new AttendanceCount();
         attendanceCount.setAttendanceCountId(this.attendanceId);
         attendanceCount.setPresentCount(this.presentCount);
         attendanceCount.setAbsentCount(this.absentCount);
         attendanceCount.setLeaveCount(this.leaveCount);
         attendanceCount.setPeriod(this.podCount);
         attendanceCount.setAttendanceInCharge(this.initialResponse.getUserInfo().getRegId());
         attendanceCount.setAttendanceDate(this.dateUtils.convertToIsoDate(this.edtDate.getText().toString()));
         attendanceCount.setSchoolId(this.schoolId);
         attendanceCount.setClassId(this.sessionNo);
         attendanceCount.setDivId(this.divisionId);
         attendanceCount.setAuditDate(ft.format(dNow));
         // The lookup yields null when the subject text is not a key of subjectIdMap, and that
         // null is sent as the subject id.
         String attendanceCountObj = (String)this.subjectIdMap.get(this.spiSubject.getText().toString().trim());
         attendanceCount.setSubjectId(attendanceCountObj);
         return attendanceCount;
      } else {
         return null;
      }
   }

   /**
    * A class with division id 0 is skipped and shows a snackbar, one for each such class. A
    * repeated class name replaces the earlier division id.
    */
   public void populateClassMap(List facultyClassList) {
      Iterator iterator = facultyClassList.iterator();

      while(iterator.hasNext()) {
         FacultyAllotedClassList facultyClass = (FacultyAllotedClassList)iterator.next();
         if (facultyClass.getDivId() == 0) {
            AppUtils.showSnackbar(this.rlAttendanceMark, this.getString(R.string.error_no_class_found), Snackbar.LENGTH_SHORT);
         } else {
            this.classDivIdMap.put(facultyClass.getClassName(), facultyClass.getDivId());
         }
      }

   }

   public void submitAttendance() {
      if (!this.attendanceLocked) {
         // The counts and absentee list restart on each call so repeated submits do not pile up
         // totals.
         List attendanceEntries = new ArrayList();
         this.presentCount = 0;
         this.absentCount = 0;
         this.leaveCount = 0;
         this.podCount = 0;
         this.absentStudents = new LinkedList();
         Iterator iterator = this.studentList.iterator();
         // Status code sent to the server: 1 present, 2 absent, 3 leave, 4 POD.
         int entryStatus = 0;

         while(iterator.hasNext()) {
            StudentAttendance studentAttendance = (StudentAttendance)iterator.next();
            entryStatus = 0;
            AttendanceEntry attendanceEntry = new AttendanceEntry();
            // The status must be non-null for trim(). Any code other than A, L, P or POD leaves
            // statusIndex at -1 and entryStatus at 0, so that student is neither counted nor sent.
            String attendanceStatus = studentAttendance.getAttendanceStatus().trim();
            int statusIndex = -1;
            switch(attendanceStatus) {
            case "A":
               statusIndex = 0;
               break;
            case "L":
               statusIndex = 1;
               break;
            case "P":
               statusIndex = 2;
               break;
            case "POD":
               statusIndex = 3;
               break;
            default:
               break;
            }

            // Example: statuses P, A, L and POD give present 1, absent 1, leave 1 and pod 1, plus
            // three entries with status codes 2, 3 and 4.
            switch(statusIndex) {
            case 0:
               this.absentCount = (short)(this.absentCount + 1);
               this.absentStudents.add(studentAttendance);
               entryStatus = 2;
               break;
            case 1:
               this.leaveCount = (short)(this.leaveCount + 1);
               entryStatus = 3;
               break;
            case 2:
               this.presentCount = (short)(this.presentCount + 1);
               entryStatus = 1;
               break;
            case 3:
               this.podCount = (short)(this.podCount + 1);
               entryStatus = 4;
               break;
            default:
               break;
            }

            // Only students who are not simply present are sent as entries.
            if (entryStatus > 1) {
               attendanceEntry.setAttendanceCountId("0");
               attendanceEntry.setAttendanceId("0");
               attendanceEntry.setStudentId(studentAttendance.getStudentId());
               attendanceEntry.setAttendanceStatus(Integer.toString(entryStatus));
               attendanceEntries.add(attendanceEntry);
            }
         }

         // Built only after the loop so it carries this submit's tallies.
         final AttendanceCount attendanceCount = this.buildAttendanceRequest();
         if (attendanceCount == null) {
            AppUtils.showSnackbar(this.rlAttendanceMark, this.getString(R.string.hint_select_subject), Snackbar.LENGTH_SHORT);
            return;
         }
         final AttendanceSubmission submission = new AttendanceSubmission();
         submission.setAttendanceCount(attendanceCount);
         submission.setAttendanceEntries(attendanceEntries);
         // With any absentee, the dialog lists them and the request goes out only once confirmed
         // and online. With none, it is sent at once if online.
         if (this.absentStudents.size() > 0) {
            ConfirmAttendanceDialogFragment confirmDialog = new ConfirmAttendanceDialogFragment(this.context, this.absentStudents, new ConfirmAttendanceDialogFragment.ConfirmListener() {
               @Override
               public void onConfirmed(boolean result) {
                  if (result) {
                     if (MarkAttendanceBySubject.this.networkHelper.isNetworkConnected()) {
                        MarkAttendanceBySubject.this.presenter.submitAttendance(submission);
                        // Hidden buttons cannot be pressed again while this
                        // request is pending.
                        MarkAttendanceBySubject.this.btnSubmitAttendance.setVisibility(View.GONE);
                        MarkAttendanceBySubject.this.btnSubmitLock.setVisibility(View.GONE);
                        MarkAttendanceBySubject.this.btnSubmitLock.setEnabled(false);
                     } else {
                        AppUtils.showSnackbar(MarkAttendanceBySubject.this.rlAttendanceMark, MarkAttendanceBySubject.this.getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                     }
                  }

               }
            });
            confirmDialog.show(this.getFragmentManager(), this.getString(R.string.tag_confirm));
         } else if (this.networkHelper.isNetworkConnected()) {
            this.presenter.submitAttendance(submission);
            this.btnSubmitAttendance.setVisibility(View.GONE);
            this.btnSubmitLock.setVisibility(View.GONE);
            this.btnSubmitLock.setEnabled(false);
         } else {
            AppUtils.showSnackbar(this.rlAttendanceMark, this.getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
         }
      } else {
         AppUtils.showSnackbar(this.rlAttendanceMark, this.getString(R.string.message_attendance_lock), Snackbar.LENGTH_LONG);
      }

   }

   /**
    * Writes the calendar as dd-MM-yyyy; day 5 of March becomes 05-03 followed by the four-digit
    * year. The show-students click and buildAttendanceRequest read this text back through
    * convertToIsoDate.
    */
   public void updateDateField() {
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
      String currentDate = dateFormat.format(this.calendar.getTime());
      this.edtDate.setText(currentDate);
   }

   @Override
   public void showSubjects(FacultySubjectList facultySubjects) {
      this.classSubjectMap = new LinkedHashMap();
      this.subjectsByClass = new LinkedHashMap();

      Iterator iterator = facultySubjects.getFacultySubjects().iterator();
      while(iterator.hasNext()) {
         FacultySubject subject = (FacultySubject)iterator.next();
         this.classSubjectMap.put(subject.getClassName(), subject);
         List subjectsOfClass = (List)this.subjectsByClass.get(subject.getClassName());
         if (subjectsOfClass == null) {
            subjectsOfClass = new ArrayList();
         }

         subjectsOfClass.add(subject);
         this.subjectsByClass.put(subject.getClassName(), subjectsOfClass);
      }

   }

   @Override
   public void onClick(View v) {
      // This default is the message for the offline cases, which break out of the switch without
      // changing it.
      int messageId = R.string.error_internet;
      switch(v.getId()) {
      case R.id.btn_show_student: {
         if (this.spiClassList.getText().toString().trim().equals("")) {
            messageId = R.string.error_no_class_found;
            break;
         }
         // The calendar keeps the time of day it was created with, so a chosen today compares
         // earlier than now. Only a later moment trips this check, and the date picker's max date
         // already blocks later days.
         if (this.calendar.compareTo(Calendar.getInstance()) > 0) {
            messageId = R.string.error_att_date_not_greater_future;
            break;
         }
         String facultyClassResultObj = this.dateUtils.convertToIsoDate(this.edtDate.getText().toString());
         // The class's subject entry supplies the division id as text. The second lookup holds the
         // subject id, which is null when no subject is chosen.
         FacultySubject selectedClass = (FacultySubject)this.classSubjectMap.get(this.spiClassList.getText().toString());
         String subjectName = (String)this.subjectIdMap.get(this.spiSubject.getText().toString());
         // Integer.parseInt throws if the division id is not a number.
         this.divisionId = Integer.parseInt(selectedClass.getDivId());
         if (this.networkHelper.isNetworkConnected()) {
            this.presenter.getSubjectAttendance(Integer.toString(this.schoolId), Integer.toString(this.divisionId), facultyClassResultObj, subjectName);
            return;
         }
         break;
      }
      case R.id.btn_submit_attendance:
         this.submitAttendance();
         return;
      case R.id.btn_submit_lock:
         // Sends the current attendanceId, which stays 0 until showReport or showStatusReply sets
         // it.
         if (this.networkHelper.isNetworkConnected()) {
            this.presenter.cancelAttendance(Integer.toString(this.attendanceId));
            return;
         }
         break;
      case R.id.edt_date: {
         // Opens on the chosen date, and setMaxDate with the current time keeps future days from
         // being picked.
         DatePickerDialog datePickerDialog = new DatePickerDialog(this.getActivity(), this.dateSetListener, this.calendar.get(1), this.calendar.get(2), this.calendar.get(5));
         datePickerDialog.getDatePicker().setMaxDate((new Date()).getTime());
         datePickerDialog.show();
         return;
      }
      case R.id.spi_faculty_class:
         if (this.classSubjectMap != null) {
            new SubjectPickerDialog().showPicker(this.getFragmentManager(), new ArrayList(this.classSubjectMap.keySet()), 0, this.getString(R.string.title_select_class), this);
         }
         return;
      case R.id.spi_subject:
         this.showSubjectPicker();
         return;
      default:
         return;
      }

      // Branches that break out of the switch report the selected error.
      AppUtils.showSnackbar(this.rlAttendanceMark, this.getString(messageId), Snackbar.LENGTH_SHORT);
   }

   private void showSubjectPicker() {
      // Does nothing until a class is chosen. The picker shows class names that showSubjects put
      // into both maps, so the lookup finds a subject list for them.
      if (!this.spiClassList.getText().toString().trim().equals("")) {
         this.subjectIdMap = new LinkedHashMap();
         Iterator iterator = ((List)this.subjectsByClass.get(this.spiClassList.getText().toString().trim())).iterator();

         while(iterator.hasNext()) {
            FacultySubject subject = (FacultySubject)iterator.next();
            this.subjectIdMap.put(subject.getSubName(), subject.getSubId());
         }

         // Code 3 routes the choice back through onOptionSelected.
         new SubjectPickerDialog().showPicker(this.getFragmentManager(), new ArrayList(this.subjectIdMap.keySet()), 3, this.getString(R.string.hint_select_subject), this);
      }
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      if (view.getId() == R.id.spi_faculty_class) {
         this.setContentVisibility(View.GONE);
         this.tvAttMarkStatus.setText("");
      }
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }

   @Override
   public void showStatusAlt(Status status) {
      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

      // Returns the screen to its pre-load state and dismisses the progress dialog itself before
      // showing the message.
      this.tvAttMarkStatus.setText("");
      this.btnSubmitLock.setVisibility(View.GONE);
      this.setContentVisibility(View.GONE);
      AppUtils.showSnackbar(this.rlAttendanceMark, status.getMessage(), Snackbar.LENGTH_SHORT);
   }

   @Override
   public void showErrorStatus(Status status) {
      AppUtils.showSnackbar(this.rlAttendanceMark, status.getMessage(), Snackbar.LENGTH_LONG);
   }
}
