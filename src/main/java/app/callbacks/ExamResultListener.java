/*
 * Callbacks each delivering one result type (CheckAnsFileUpload, LatestExamTime, ExamStatus,
 * QuestionPaperReview, TestDetails, FinalSubmitLogResponse, CheckAttempt), five Status variants
 * and two raw Lists, plus hideLoading and onRetry.
 */
package app.callbacks;

import java.util.List;

import model.vo.CheckAnsFileUpload;
import model.vo.CheckAttempt;
import model.vo.ExamStatus;
import model.vo.FinalSubmitLogResponse;
import model.vo.LatestExamTime;
import model.vo.QuestionPaperReview;
import model.vo.Status;
import model.vo.TestDetails;

public interface ExamResultListener
{
    void hideLoading();

    void onRetry();

    void showUpload(CheckAnsFileUpload ansFileUploadResponse);

    void showLatestTime(LatestExamTime examTimeResponse);

    void showExamStatus(ExamStatus examStatusResponse);

    void showReview(QuestionPaperReview qPaperResponse);

    void showTestDetails(TestDetails examTestResponse);

    void showFinalSubmit(FinalSubmitLogResponse submitLogResponse);

    /**
     * showStatusA through showStatusE share one signature, so only the method chosen tells an
     * implementer which Status it got.
     */
    void showStatusA(Status navigationStatusDecision);

    void showStatusB(Status scrollStatusDecision);

    void showStatusC(Status completeExamStatus);

    void showStatusD(Status isExamInProgress);

    void showStatusE(Status subExamStatus);

    void showAttempt(CheckAttempt checkAttemptResponse);

    /**
     * Raw List: elements arrive as Object and must be cast.
     */
    void showListA(List timeListModels);

    void showListB(List timeListModelList);
}
