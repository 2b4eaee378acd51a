/*
 * Read-only record for one assignment and a reply to it, filled by Gson from keys such as Title,
 * Status and MarksObtained. Dates, marks and the online-submission value arrive as text, the two
 * ids are ints, and the checked and display-marks flags are booleans. Nothing here parses or
 * validates the values.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AssignmentDetails implements Serializable {

    /**
     * Gson matches keys exactly, so AssigmnetDate and AssigmentId must stay spelled as the payload
     * sends them, even though the field names are spelled differently.
     */
    @SerializedName("AssigmnetDate")
    private String assignmentDate;
    @SerializedName("AssigmentId")
    private int assignmentId;
    @SerializedName("AssignmentLastDate")
    private String assignmentLastDate;
    @SerializedName("AssignmentMarks")
    private String assignmentMarks;
    @SerializedName("AssignmentReplyId")
    private int assignmentReplyId;
    @SerializedName("Description")
    private String description;
    @SerializedName("FileId")
    private String fileId;
    @SerializedName("Checked")
    private boolean isAssignmentChecked;
    @SerializedName("IsDisplayMarks")
    private boolean isDisplayMarks;
    /**
     * Kept as a String, not a boolean, so callers compare its text rather than testing it as a
     * flag.
     */
    @SerializedName("IsOnlineSubmission")
    private String isOnlineSubmission;
    @SerializedName("MarksObtained")
    private String marksObtained;
    @SerializedName("Status")
    private String status;
    @SerializedName("Title")
    private String title;

    public AssignmentDetails() {
    }

    public String getAssignmentDate() {
        return assignmentDate;
    }

    public int getAssignmentId() {
        return assignmentId;
    }

    public String getAssignmentLastDate() {
        return assignmentLastDate;
    }

    public String getAssignmentMarks() {
        return assignmentMarks;
    }

    public int getAssignmentReplyId() {
        return assignmentReplyId;
    }

    public String getDescription() {
        return description;
    }

    public String getFileId() {
        return fileId;
    }

    public boolean isAssignmentChecked() {
        return isAssignmentChecked;
    }

    public String getIsOnlineSubmission() {
        return isOnlineSubmission;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDisplayMarks() {
        return isDisplayMarks;
    }
}
