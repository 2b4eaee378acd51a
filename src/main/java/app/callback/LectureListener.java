/*
 * Declares six callbacks with no onStart; onStatusLoaded and onStatusUpdated both take a Status
 * and differ only by name.
 */
package app.callback;

import model.vo.FacultyLectureDetails;
import model.vo.ProfileDetails;
import model.vo.Status;

public interface LectureListener {
    void onStatusLoaded(Status status);
    void onQuad(String val1, String val2, String val3, String val4);
    void onReviewLoaded(ProfileDetails review);
    void onCancelled();
    void onStatusUpdated(Status status);
    void onLectureLoaded(FacultyLectureDetails details);
}
