/*
 * Declares eleven callbacks with no default bodies, so an implementer must supply each one. Three
 * take a Status, and three take the same six String fields, so within each group only the method
 * called tells the cases apart.
 */
package app.callback;

import model.vo.AssignmentResponse;
import model.vo.Status;

public interface ExamActionListener {
    void onStatusRetrieved(Status status);
    void onUpdated(Status status);
    void onStart();
    /**
     * The four Strings keep a fixed order: result, markStatus, remarks, catTotal. A swap still
     * compiles.
     */
    void onSubmitted(String result, String markStatus, String remarks, String catTotal);
    void onFinished(Status status);
    /**
     * onDetailsLoaded, onSaved and onValidated share this six-String order, date through
     * examStatus, so a value in the wrong slot is not caught at compile time.
     */
    void onDetailsLoaded(
            String date,
            String timeRange,
            String duration,
            String attemptType,
            String score,
            String examStatus
    );
    void onSaved(
            String date,
            String timeRange,
            String duration,
            String attemptType,
            String score,
            String examStatus
    );
    void onValidated(
            String date,
            String timeRange,
            String duration,
            String attemptType,
            String score,
            String examStatus
    );
    /**
     * The three record callbacks all take an AssignmentResponse, so only the method chosen tells
     * the load, save and delete cases apart.
     */
    void onRecordLoaded(AssignmentResponse record);
    void onRecordSaved(AssignmentResponse record);
    void onRecordDeleted(AssignmentResponse record);
}
