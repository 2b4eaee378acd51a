/*
 * Callbacks delivering an ExamInstruction or ExamLogId, a message or failure Status, plus retry,
 * clear-all and hideLoading.
 */
package app.callbacks;

import model.vo.ExamInstruction;
import model.vo.ExamLogId;
import model.vo.Status;

public interface ExamInstructionListener
{

    void showMessage(String message);

    void showFailure(Status errorMessage);

    void onRetry();

    void onClearAll();

    void hideLoading();

    void showInstruction(ExamInstruction examInstruction);

    void showExamLog(ExamLogId examLogId);
}
