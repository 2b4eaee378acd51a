package model.vo;

import java.io.Serializable;
import q5.c_2;

/**
 * Start and end are split into separate date and time strings, and attemptsAllowed and
 * testDuration are strings too, so callers must parse them. Only testId and paperSetNo are ints,
 * and there are no setters.
 */
public class StudExamData implements Serializable {
    @c_2("AttemptsAllowed")
    private String attemptsAllowed;

    @c_2("PaperSetNo")
    private int paperSetNo;

    @c_2("TestDuration")
    private String testDuration;

    @c_2("TestEndDate")
    private String testEndDate;

    @c_2("TestEndTime")
    private String testEndTime;

    @c_2("TestId")
    private int testId;

    @c_2("TestName")
    private String testName;

    @c_2("TestStartDate")
    private String testStartDate;

    @c_2("TestStartTime")
    private String testStartTime;

    @c_2("TestType")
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
