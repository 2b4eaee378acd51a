/*
 * Holds the settings of one online test as Gson reads them from JSON. These cover ids for the
 * test, student and paper set; subject and name; start, end and duration times; OTP rules; result
 * and submit-button options; and the instruction text. Counts and times such as NOQ and
 * TestDuration arrive as strings, while the ids, paper set, test type and timeout are ints. Only
 * getters exist, and absent keys leave strings null, ints zero and booleans false.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InstructionData implements Serializable {

    /**
     * FinalSubmitButtonShow is a string, not a boolean, so callers compare its text;
     * FinalSubmitBtnTime also stays unparsed.
     */
    @SerializedName("FinalSubmitButtonShow")
    private String finalSubmitButtonShow;

    @SerializedName("FinalSubmitBtnTime")
    private String finalSubmitBtnTime;

    @SerializedName("TestFullStartDate")
    private String testFullStartDate;

    @SerializedName("TestOTP")
    private String testOTP;

    @SerializedName("IsFirstTimeLogin")
    private boolean isFirstTimeLogin;

    @SerializedName("IsShowResultAfterTest")
    private boolean isShowResultAfterTest;

    @SerializedName("AllowTestWiseOTP")
    private boolean allowTestWiseOTP;

    /**
     * These fields begin with a lowercase o, so their getters are getoTPStartTiming and
     * getoTPDuration.
     */
    @SerializedName("OTPStartTiming")
    private String oTPStartTiming;

    @SerializedName("OTPDuration")
    private String oTPDuration;

    /**
     * Timeout maps to an int, so a missing key reads as zero.
     */
    @SerializedName("Timeout")
    private int timeOut;

    @SerializedName("SubjectName")
    private String  subjectName;

    @SerializedName("AllowedStudentAfterEndTime")
    private boolean allowedStudentAfterEndTime;

    @SerializedName("IsTimeExtended")
    private boolean isTimeExtended;

    /**
     * Here the key starts lowercase and the field starts uppercase, the reverse of the other
     * fields. Only the annotation decides the match, so the field can be renamed without affecting
     * parsing.
     */
    @SerializedName("isExamSubTime")
    private int IsExamSubTime;

    /**
     * CurrentDateTime is a raw string, so comparing it with the start or end times means parsing
     * both into one format.
     */
    @SerializedName("CurrentDateTime")
    private String currentDateTime;

    @SerializedName("PaperSetNo")
    private int paperSetNo;

    /**
     * SubjectId is a string while TestId and StudentId are ints, so passing these ids on together
     * may need conversion.
     */
    @SerializedName("SubjectId")
    private String subjectId;

    @SerializedName("TestId")
    private int testId;

    @SerializedName("TestName")
    private String testName;

    @SerializedName("TestStudentId")
    private int testStudentId;

    /**
     * NOQ is stored as noOfQuestions, a string that must be parsed before any counting.
     */
    @SerializedName("NOQ")
    private String noOfQuestions;

    @SerializedName("TestType")
    private int testType;

    @SerializedName("IsMultipleChoiceTest")
    private boolean isMultipleChoiceTest;

    /**
     * Start and end times come in several forms side by side, such as TestStartTime and
     * TestStartTimeShow. Each is read from its own key, and none is derived from another.
     */
    @SerializedName("TestStartDate")
    private String testStartDate;

    @SerializedName("TestEndTime")
    private String testEndTime;

    @SerializedName("TestEndTimeShow")
    private String testEndTimeShow;

    @SerializedName("TestStartTimeShow")
    private String testStartTimeShow;

    @SerializedName("TotalExamTime")
    private String totalExamTime;

    @SerializedName("TestStartTime")
    private String testStartTime;

    @SerializedName("TestTime")
    private String testTime;

    @SerializedName("StudentId")
    private int studentId;

    @SerializedName("TestDuration")
    private String testDuration;

    @SerializedName("TestInstruction")
    private String testInstruction;

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public String getFinalSubmitBtnTime() {
        return finalSubmitBtnTime;
    }

    public String getFinalSubmitButtonShow() {
        return finalSubmitButtonShow;
    }

    public int getIsExamSubTime() {
        return IsExamSubTime;
    }

    public String getNoOfQuestions() {
        return noOfQuestions;
    }

    public int getPaperSetNo() {
        return paperSetNo;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTestDuration() {
        return testDuration;
    }

    public String getTestEndTime() {
        return testEndTime;
    }

    public String getTestEndTimeShow() {
        return testEndTimeShow;
    }

    public String getTestFullStartDate() {
        return testFullStartDate;
    }

    public int getTestId() {
        return testId;
    }

    public String getTestInstruction() {
        return testInstruction;
    }

    public String getTestName() {
        return testName;
    }

    public String getTestOTP() {
        return testOTP;
    }

    public String getTestStartDate() {
        return testStartDate;
    }

    public String getTestStartTime() {
        return testStartTime;
    }

    public String getTestStartTimeShow() {
        return testStartTimeShow;
    }

    public int getTestStudentId() {
        return testStudentId;
    }

    public String getTestTime() {
        return testTime;
    }

    public int getTestType() {
        return testType;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public String getTotalExamTime() {
        return totalExamTime;
    }

    public String getoTPDuration() {
        return oTPDuration;
    }

    public String getoTPStartTiming() {
        return oTPStartTiming;
    }

    public boolean isAllowTestWiseOTP() {
        return allowTestWiseOTP;
    }

    public boolean isAllowedStudentAfterEndTime() {
        return allowedStudentAfterEndTime;
    }

    public boolean isFirstTimeLogin() {
        return isFirstTimeLogin;
    }

    public boolean isMultipleChoiceTest() {
        return isMultipleChoiceTest;
    }

    public boolean isShowResultAfterTest() {
        return isShowResultAfterTest;
    }

    public boolean isTimeExtended() {
        return isTimeExtended;
    }
}
