/*
 * Declares thirty-one callbacks with no default bodies, so an implementer must supply every one.
 * Seven take a single Status and differ only in their name suffix. Three share one
 * fifteen-argument signature, so in both groups the method called is the only thing that separates
 * the cases. The rest carry either one model object or a run of positional values.
 */
package app.callback;

import java.io.File;

import model.vo.CheckAnsFileUpload;
import model.vo.CheckAttempt;
import model.vo.ExamLogInfo;
import model.vo.ExamStatus;
import model.vo.FinalSubmitLogResponse;
import model.vo.ExamLogData;
import model.vo.LatestExamTime;
import model.vo.QuestionPaperReview;
import model.vo.Questions;
import model.vo.Status;
import model.vo.TestDetails;

public interface ExamSubmitListener {
    void onStatusI(Status status);
    void onQuestionsLoaded(Questions questions);
    void onStatusT(Status status);
    void onUploadChecked(CheckAnsFileUpload checkStatus);
    void onTestDetails(TestDetails testDetails);
    void onAttemptChecked(CheckAttempt checkAttempt);
    void onReviewLoaded(QuestionPaperReview paper);
    void onStatusQ(Status status);
    void onStatusA(Status status);
    void onStart();
    void onLatestTime(LatestExamTime message);
    /**
     * Positional order is six Strings, five ints, a String, then three ints; val7 to val11 and
     * val13 to val15 are all int, so a shifted value is not caught.
     */
    void onExamSaved(String val1, String val2, String val3, String val4, String val5, String val6, int val7, int val8, int val9, int val10, int val11, String val12, int val13, int val14, int val15);
    void onStatusF(Status status);
    void onStatusF0(Status status);
    void onExamUpdated(String val1, String val2, String val3, String val4, String val5, String val6, int val7, int val8, int val9, int val10, int val11, String val12, int val13, int val14, int val15);
    void onExamStatus(ExamStatus exammessage);
    void onExamInserted(String val1, String val2, String val3, String val4, String val5, String val6, int val7, int val8, int val9, int val10, int val11, String val12, int val13, int val14, int val15);
    void onStatusC(Status status);
    void onTriple(String val1, String val2, String val3);
    void onQuad(String val1, String val2, String val3, String val4);
    void onInstructionLoaded(ExamLogData instructionDetails);
    /**
     * Two booleans sit side by side, so only convention keeps their order.
     */
    void onSixArgs(String val1, String val2, String val3, boolean val4, boolean val5, int val6);
    void onNineArgs(String val1, String val2, String val3, String val4, String val5, int val6, boolean val7, String val8, String val9);
    void onLogSubmitted(ExamLogInfo logDetails);
    void onFiveFlags(String val1, String val2, String val3, String val4, boolean val5);
    void onSixStringsSubmitted(String val1, String val2, String val3, String val4, String val5, String val6);
    void onFiveStringsSubmitted(String val1, String val2, String val3, String val4, String val5);
    /**
     * Fifteen values, with a File at val13 between Strings and four ints in a row at val7 to
     * val10.
     */
    void onFileSubmitted(String val1, String val2, String val3, String val4, String val5, String val6, int val7, int val8, int val9, int val10, String val11, String val12, File val13, String val14, String val15);
    /**
     * The list ends with three booleans in a row, so swapping them still compiles.
     */
    void onExamFlags(String val1, String val2, String val3, String val4, String val5, int val6, boolean val7, boolean val8, boolean val9);
    void onQuestionsSaved(Questions questions);
    void onSubmitLog(FinalSubmitLogResponse response);
}
