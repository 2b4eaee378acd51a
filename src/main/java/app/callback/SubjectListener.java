/*
 * Declares five callbacks with no onStart; onSubjectLoaded and onSubjectSaved both take an
 * ItleSubjectResponse and differ only by name.
 */
package app.callback;

import model.vo.ItleSubjectResponse;
import model.vo.Status;

public interface SubjectListener {
    void onPair(String status, String message);
    void onStatus(Status status);
    void onSubjectLoaded(ItleSubjectResponse response);
    void onTriple(String val1, String val2, String val3);
    void onSubjectSaved(ItleSubjectResponse response);
}
