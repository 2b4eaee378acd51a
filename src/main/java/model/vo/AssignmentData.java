/*
 * Holds one assignment and, where present, the student's reply to it. Gson fills it from JSON,
 * using the key named in each @SerializedName. Marks, hours and the submission date and time
 * arrive as strings and are returned unparsed, so any arithmetic or date handling is left to the
 * caller. Fields the server omits stay null, or false for the two booleans.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class AssignmentData {

    @SerializedName("AssignmentId")
    private String assignmentId;

    /**
     * Reply identifier; it stays null when the JSON has no AssignmentReplyId key.
     */
    @SerializedName("AssignmentReplyId")
    private String assignmentReplyId;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getReplyFileName() {
        return replyFileName;
    }

    public String getReplyFilePath() {
        return replyFilePath;
    }

    public String getReplyText() {
        return replyText;
    }

    @SerializedName("FileName")
    private String fileName;
    /**
     * Read from the key IsDisplayMark; a missing key leaves it false, so isDisplayMark reports
     * false by default.
     */
    @SerializedName("IsDisplayMark")
    private boolean displayMark;

    @SerializedName("FilePath")
    private String filePath;

    @SerializedName("MarksObtained")
    private String marksObtained;

    @SerializedName("ReplyFileName")
    private String  replyFileName;

    @SerializedName("ReplyFilePath")
    private String replyFilePath;

    @SerializedName("AssignmentReplyText")
    private String  replyText;

    /**
     * Hours, last submit date and last submit time are kept as raw strings; nothing in this class
     * parses them.
     */
    @SerializedName("HoursRequired")
    private String hoursRequired;

    @SerializedName("AssignmentLastSubmitDate")
    private String lastSubmitDate;

    @SerializedName("AssignmentLastSubmitTime")
    private String lastSubmitTime;

    @SerializedName("Title")
    private String title;

    @SerializedName("IsActive")
    private boolean assignmentActive;

    @SerializedName("IsOnlineSubmission")
    private String onlineSubmission;

    @SerializedName("Description")
    private String description;

    public String getAssignmentMarks() {
        return assignmentMarks;
    }

    @SerializedName("AssignmentMarks")
    private String assignmentMarks;

    public String getAssignmentReplyId() {
        return assignmentReplyId;
    }

    public String getDescription() {
        return description;
    }

    public boolean isDisplayMark() {
        return displayMark;
    }

    public String getTitle() {
        return title;
    }
}
