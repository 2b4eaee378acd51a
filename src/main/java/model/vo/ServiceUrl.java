/*
 * Builds the full endpoint addresses the app calls, each method appending a fixed relative path to
 * the shared static baseUrl. Both base strings come from native code. Constructing a ServiceUrl
 * first runs the paymentUrl field initializer, which calls baseUrlFromJNIFeePayr, and then the
 * constructor body stores the result of baseUrlFromJNI in baseUrl. Because baseUrl is static, each
 * construction overwrites it for all instances, and a URL method called before any construction
 * concatenates null, giving a string that starts with "null". The native library must be loaded
 * before the first construction, or the native calls throw UnsatisfiedLinkError.
 */
package model.vo;

public class ServiceUrl {

    /**
     * This field is public and non-final, so any code can replace the prefix that every URL method
     * reads. The value must already end with the separator the paths expect, because they are
     * joined with a plain + and no slash is added.
     */
    public static String baseUrl;
    /**
     * Computed once per object from native code, before the constructor body runs; unlike baseUrl,
     * it is not combined with any path in this class.
     */
    public String paymentUrl = baseUrlFromJNIFeePayr();

    /**
     * Each call repeats the native lookup and rewrites the static field, so the most recent
     * construction sets the prefix for every existing instance as well.
     */
    public ServiceUrl(){
        baseUrl = baseUrlFromJNI();
    }

    // Base URLs are supplied by the native library.
    public static native String baseUrlFromJNI();

    /**
     * Supplies the payment base that paymentUrl stores, and that value is used as returned, with
     * no path appended.
     */
    public static native String baseUrlFromJNIFeePayr();

    /**
     * Shows the joining used by every method below: when baseUrl ends in a slash, the result is
     * that base followed by Result/GetExamClass. A base without the trailing slash runs the
     * segments together, as in apiResult/GetExamClass.
     */
    public String examClassUrl(){
        return baseUrl+"Result/GetExamClass";
    }

    public String examGradeCardUrl(){
        return baseUrl+"Result/GetExamGradeCard";
    }

    public String examSessionUrl(){
        return baseUrl+"Result/GetExamSession";
    }

    public String facultyRegistrationUrl(){
        return baseUrl+"registration/facultyV2";
    }

    public String feedbackUrl(){
        return baseUrl+"initial/feedback";
    }

    public String forgotPasswordUrl(){
        return baseUrl+"initial/forgot_password";
    }

    public String noticeRegisterUrl(){
        return baseUrl+"notice/register";
    }

    public String baseRegisterUrl(){
        return baseUrl+"base/registerV2";
    }

    public String getLoginUrl(){
        return baseUrl+"initial/auth";
    }

    public String getConversationUrl(){
        return baseUrl+"message/getMessage";
    }

    public String getRecentUrl(){
        return baseUrl+"notice/retrieve";
    }

    public String getStatusUrl(){
        return baseUrl+"notice/change";
    }

    public String getPhotoUrl(){
        return baseUrl+"registration/getphoto";
    }

    public String studentRegistrationUrl(){
        return baseUrl+"registration/studentV2";
    }

    public String schoolRegisterUrl(){
        return baseUrl+"school/registerV4";
    }

    public String stateUrl(){
        return baseUrl+"base/stateV2";
    }

    /**
     * Returns the V2 attendance fetch path, while getMonthlyReportUrl below returns the
     * unversioned attendance/fetch.
     */
    public String getSubjectReportUrl(){
        return baseUrl+"attendance/fetchV2";
    }

    public String getMonthlyReportUrl(){
        return baseUrl+"attendance/fetch";
    }

    public String studentCourseUrl(){
        return baseUrl+"Fees/StudentCourse";
    }

    public String studentFeesDetailsUrl(){
        return baseUrl+"Fees/StudentFeesDetails";
    }

    public String eventAttendanceStudentsUrl(){
        return baseUrl+"Event/get_student_for_event_attendance";
    }

    public String eventRegisterStudentsUrl(){
        return baseUrl+"Event/getStudentForEventRegister";
    }

    public String getClassDivisionUrl(){
        return baseUrl+"message/getStudentForMessage";
    }

    public String getCalendarUrl(){
        return baseUrl+"Homework/MonthWiseHomework";
    }

    public String getStudentUrl(){
        return baseUrl+"registration/getStudent";
    }

    public String leaveUrl(){
        return baseUrl+"leave/get";
    }

    public String activeEventUrl(){
        return baseUrl+"Event/active_event";
    }

    public String getAssignClassDivisionUrl(){
        return baseUrl+"registration/StudentForBlocking";
    }

    public String checkAddressUrl(){
        return baseUrl+"base/checkAddressInDB";
    }

    /**
     * getDateReportUrl returns this same path; changing one leaves the other unchanged.
     */
    public String getDivisionAttendanceUrl(){
        return baseUrl+"attendance/getStudent";
    }

    public String configureMediumUrl(){
        return baseUrl+"config/configure_medium";
    }

    public String getSubjectAttendanceUrl(){
        return baseUrl+"attendance/getStudentV2";
    }

    public String createEventUrl(){
        return baseUrl+"Event/create_event_v2";
    }

    public String studentRemarkUrl(){
        return baseUrl+"StudentRemark/getRemark";
    }

    public String adminDashboardUrl(){
        return baseUrl+"initial/admindashboarddetails";
    }

    public String examSectionUrl(){
        return baseUrl+"Result/GetExamSection";
    }

    public String getApplyLeaveUrl(){
        return baseUrl+"leave/apply";
    }

    public String getCodeUrl(){
        return baseUrl+"registration/getCode";
    }

    /**
     * Pairs with getCancelAttendanceUrl, which returns the V2 form of this same lock path.
     */
    public String getUpdateAttendanceUrl(){
        return baseUrl+"attendance/lock";
    }

    public String generateCodeUrl(){
        return baseUrl+"registration/generateCode";
    }

    public String getCancelAttendanceUrl(){
        return baseUrl+"attendance/lockV2";
    }

    public String getSessionDataUrl(){
        return baseUrl+"attendance/get_class_div_subject";
    }

    public String getSubmitAttendanceUrl(){
        return baseUrl+"attendance/mark_subject_wise_attendance";
    }

    public String subscriptionPlanUrl(){
        return baseUrl+"school/getSubscriptionPlan";
    }

    public String getDateReportUrl(){
        return baseUrl+"attendance/getStudent";
    }

    public String teachersMessageUrl(){
        return baseUrl+"message/getTeachers";
    }

    public String getMarkAttendanceUrl(){
        return baseUrl+"attendance/mark";
    }

    public String credentialsUrl(){
        return baseUrl+"initial/getUserNameAndPassword";
    }

    public String getMessageListUrl(){
        return baseUrl+"message/getBroadcastMessage";
    }

    public String getClassScheduleUrl(){
        return baseUrl+"homework/facultyMultipleImagesByAdmin";
    }

    public String getMessageUrl(){
        return baseUrl+"message/getBroadcastMessageReceivers";
    }

    /**
     * Returns homework/facultyMultipleImages, the path that getClassScheduleUrl extends with a
     * ByAdmin suffix.
     */
    public String getTimetableEntryUrl(){
        return baseUrl+"homework/facultyMultipleImages";
    }

    public String eventUrl(){
        return baseUrl+"Event/get";
    }

    public String getCalendarDayUrl(){
        return baseUrl+"homework/parentsMultipleImage";
    }

    public String getChangePasswordUrl(){
        return baseUrl+"initial/change";
    }

    /**
     * Returns the week-off lookup path WeekOff/getWeekOff; getSessionDetailsUrl below returns
     * WeekOff/lock in the same group.
     */
    public String getSchoolDetailsUrl(){
        return baseUrl+"WeekOff/getWeekOff";
    }

    public String updatePhotoUrl(){
        return baseUrl+"registration/updatephoto";
    }

    public String lockEventAttendanceUrl(){
        return baseUrl+"Event/lock_event_att";
    }

    public String cityUrl(){
        return baseUrl+"base/city";
    }

    public String getSessionDetailsUrl(){
        return baseUrl+"WeekOff/lock";
    }

    public String classScheduleUrl(){
        return baseUrl+"ClassSchedule/classSchedule";
    }

    public String renewSubscriptionUrl(){
        return baseUrl+"school/renew_subscription";
    }

    public String configUrl(){
        return baseUrl+"config/get";
    }

    public String noticeSendUrl(){
        return baseUrl+"notice/sSend";
    }

    public String configureV2Url(){
        return baseUrl+"config/configureV2";
    }

    public String getWeekOffUrl(){
        return baseUrl+"WeekOff/insertWeeklyOff";
    }

    public String editFacultyUrl(){
        return baseUrl+"registration/editfaculty";
    }

    public String getUpdateStatusUrl(){
        return baseUrl+"registration/UpdateLoginStatus";
    }

    public String editStudentUrl(){
        return baseUrl+"registration/editStudent";
    }

    public String activateSchoolUrl(){
        return baseUrl+"school/activateSchool";
    }

    public String getEventUrl(){
        return baseUrl+"Event/get_event";
    }

    public String eventNameUrl(){
        return baseUrl+"Event/get_event_name";
    }

    public String eventForAttendanceUrl(){
        return baseUrl+"Event/get_event_for_attendance";
    }

    /**
     * The path is sent exactly as written, with a lowercase event segment, so any change in case
     * produces a different request path.
     */
    public String eventTypeUrl(){
        return baseUrl+"event/get_eventType";
    }
}
