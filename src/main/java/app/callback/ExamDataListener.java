/*
 * Declares eight callbacks: three carry four unnamed Strings and three carry an ExamData, so each
 * group differs only by method name.
 */
package app.callback;

import model.vo.ExamData;
import model.vo.Status;

public interface ExamDataListener {
    void onStart();
    void onQuad(String val1, String val2, String val3, String val4);
    void onStatus(Status exampsgromessage);
    void onQuadUpdated(String val1, String val2, String val3, String val4);
    void onQuadSaved(String val1, String val2, String val3, String val4);
    void onDataLoaded(ExamData examData);
    void onDataSaved(ExamData examData);
    void onDataDeleted(ExamData examData);
}
