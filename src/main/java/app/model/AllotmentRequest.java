package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Body of allot/student: the institute, the tracking session and the student entries (one per
 * up or down trip) to allot.
 */
public class AllotmentRequest {

    @SerializedName("TrackerInsId")
    private int trackerInsId;

    @SerializedName("TrackerSession")
    private int trackerSession;

    @SerializedName("StudentInfos")
    private List<StudentInfo> studentInfos;

    public void setTrackerInsId(int trackerInsId) {
        this.trackerInsId = trackerInsId;
    }

    public void setTrackerSession(int trackerSession) {
        this.trackerSession = trackerSession;
    }

    public void setStudentInfos(List<StudentInfo> studentInfos) {
        this.studentInfos = studentInfos;
    }
}
