/*
 * Describes one scheduled test as Gson parses it, read through getters only. The start and end are
 * each split into separate date and time strings, so comparing test windows means combining and
 * parsing them. Attempts allowed and duration are also strings, while the test id and the paper
 * set number are ints that default to 0 when absent.
 */
package model.vo;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class StudExamData implements Serializable {
    /**
     * Kept as text, so a numeric limit must be parsed before it is compared with an attempt count.
     */
    @SerializedName("AttemptsAllowed")
    private String attemptsAllowed;

    @SerializedName("PaperSetNo")
    private int paperSetNo;

    @SerializedName("TestDuration")
    private String testDuration;

    @SerializedName("TestEndDate")
    private String testEndDate;

    @SerializedName("TestEndTime")
    private String testEndTime;

    @SerializedName("TestId")
    private int testId;

    @SerializedName("TestName")
    private String testName;

    @SerializedName("TestStartDate")
    private String testStartDate;

    @SerializedName("TestStartTime")
    private String testStartTime;

    @SerializedName("TestType")
    private String testType;

    public String getAttemptsAllowed() {
        return attemptsAllowed;
    }

    public int getPaperSetNo() {
        return paperSetNo;
    }

    public String getTestDuration() {
        return testDuration;
    }

    public String getTestEndDate() {
        return testEndDate;
    }

    public String getTestEndTime() {
        return testEndTime;
    }

    public int getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public String getTestStartDate() {
        return testStartDate;
    }

    public String getTestStartTime() {
        return testStartTime;
    }

    public String getTestType() {
        return testType;
    }
}
