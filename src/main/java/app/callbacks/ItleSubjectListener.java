/*
 * Callbacks passing an ItleSubjectResponse to showSubjectList or showSubject, a failure Status, or
 * hiding loading.
 */
package app.callbacks;

import model.vo.ItleSubjectResponse;
import model.vo.Status;

public interface ItleSubjectListener {

    void hideLoading();

    void showFailure(Status errorResponse);

    void showSubjectList(ItleSubjectResponse subjectResponse);

    void showSubject(ItleSubjectResponse subjectResponse);

}
