/*
 * Callbacks delivering FacultyLectureDetails, a failure or other Status, plus retry and
 * hideLoading.
 */
package app.callbacks;

import model.vo.FacultyLectureDetails;
import model.vo.Status;

public interface FacultyListener
{

    void showFailure(Status errorMessage);

    void onRetry();

    void showFacultyDetails(FacultyLectureDetails facultyDetails);

    void hideLoading();

    void showStatusA(Status status);
}
