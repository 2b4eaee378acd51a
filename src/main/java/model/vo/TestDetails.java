/*
 * Settings and timing for one test, layered on Status. It covers the name, question and mark
 * totals, randomisation flags, calculator and negative-marking switches, window-switch limits and
 * several clock times. Gson fills the private fields from their JSON keys, and the class exposes
 * only getters, so outside deserialization the values are read-only. Times and totals arrive as
 * strings and are not parsed here. Booleans missing from the JSON read false, and ints read 0.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class TestDetails extends Status {
    /**
     * An int despite the Is prefix, unlike the boolean flags, so a JSON true or false for this key
     * makes Gson fail the parse.
     */
    @SerializedName("IsExamSubTime")
    private int isExamSubTime;

    @SerializedName("IsDescAnsUploadAllowed")
    private boolean isDescAnsUploadAllowed;

    @SerializedName("TestName")
    private String testName;

    @SerializedName("TotalQuestions")
    private String totalQuestions;

    @SerializedName("IsAnsRandom")
    private boolean isAnsRandom;

    @SerializedName("IsFullRandomTest")
    private boolean isFullRandomTest;

    @SerializedName("IsRandomTest")
    private boolean isRandomTest;

    /**
     * Also a string rather than a boolean, so callers must compare its text.
     */
    @SerializedName("IsTimeExtended")
    private String isTimeExtended;

    @SerializedName("TotalMarks")
    private String totalMarks;

    @SerializedName("ExamTime")
    private String examTime;

    @SerializedName("ExamEndTime")
    private String examEndTime;

    @SerializedName("StudentPhoto")
    private String studentPhoto;

    /**
     * Kept exactly as received; any comparison with examTime or examEndTime is left to callers.
     */
    @SerializedName("CurrentDateTime")
    private String currentDateTime;

    @SerializedName("FinalSubmitBtnTime")
    private String finalSubmitBtnTime;

    @SerializedName("IsAllowCalc")
    private boolean isAllowCalc;

    @SerializedName("IsAllowIsNegativeMarking")
    private boolean isAllowIsNegativeMarking;

    @SerializedName("IsAllowSwitchAttempts")
    private boolean isAllowSwitchAttempts;

    /**
     * A missing key gives 0, and nothing in this class links the count to isAllowSwitchAttempts.
     */
    @SerializedName("SwitchWindowAttempts")
    private int switchWindowAttempts;

    @SerializedName("TotalExamTime")
    private String totalExamTime;

    @SerializedName("AllowedStudentAfterEndTime")
    private boolean allowedStudentAfterEndTime;

    //region getter
    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public String getExamTime() {
        return examTime;
    }

    public String getFinalSubmitBtnTime() {
        return finalSubmitBtnTime;
    }

    public int getIsExamSubTime() {
        return isExamSubTime;
    }

    public String getIsTimeExtended() {
        return isTimeExtended;
    }

    public String getStudentPhoto() {
        return studentPhoto;
    }

    public String getTestName() {
        return testName;
    }

    public String getTotalExamTime() {
        return totalExamTime;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public boolean isAllowCalc() {
        return isAllowCalc;
    }

    public boolean isAllowIsNegativeMarking() {
        return isAllowIsNegativeMarking;
    }

    public boolean isAllowSwitchAttempts() {
        return isAllowSwitchAttempts;
    }

    public boolean isAllowedStudentAfterEndTime() {
        return allowedStudentAfterEndTime;
    }

    public boolean isAnsRandom() {
        return isAnsRandom;
    }

    public boolean isDescAnsUploadAllowed() {
        return isDescAnsUploadAllowed;
    }

    public boolean isFullRandomTest() {
        return isFullRandomTest;
    }

    public boolean isRandomTest() {
        return isRandomTest;
    }

    public int getSwitchWindowAttempts() {
        return switchWindowAttempts;
    }
    //endregion getter
}
