/*
 * Callbacks delivering AssignmentData as detail or result, a raw List, several Status forms, plus
 * retry and hideLoading.
 */
package app.callbacks;

import java.util.List;

import model.vo.AssignmentData;
import model.vo.Status;

public interface ExamStatusListener
{
    void showStatus(Status errorMessage);

    void onRetry();

    void showFailure(Status errorMessage);

    void hideLoading();

    void showItemList(List studentLists);

    void showUpdateStatus(Status statusMessage);

    /**
     * Shares its AssignmentData type with showExamResult.
     */
    void showExamDetail(AssignmentData examList);

    void showExamResult(AssignmentData assignmentData);
}
