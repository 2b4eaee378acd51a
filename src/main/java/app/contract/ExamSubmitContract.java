/*
 * Declares the requests of an exam attempt: saving answers, checking status and time, logging,
 * uploading answer files, and fetching questions and reviews. saveExam, updateExam and insertExam
 * share one fifteen-parameter list, so a caller can switch among them without changing its
 * arguments.
 */
package app.contract;

import java.io.File;
import model.vo.ExamLogData;
import model.vo.ExamLogInfo;

/**
 * Server requests made by ExamRemoteSource.
 */
public interface ExamSubmitContract {
    /**
     * Arguments are positional and many neighbours share a type, such as the six leading strings
     * and the run of ints. A swapped pair still compiles, so keep this order in every caller.
     */
    void saveExam(String session, String googleId, String emailId, String answerText, String cheater, String alertText, int examId, int exammid, int attemptId, int questionId, int index, String type, int schoolId, int cId, int uId);
    void updateExam(String session, String googleId, String emailId, String answerText, String cheater, String alertText, int examId, int exammid, int attemptId, int questionId, int index, String type, int schoolId, int cId, int uId);
    void insertExam(String session, String googleId, String emailId, String answerText, String cheater, String alertText, int examId, int exammid, int attemptId, int questionId, int index, String type, int schoolId, int cId, int uId);
    void fetchExamStatus(String session, String exammid, String attId);
    void switchWindow(String session, String masterId, String userAttId, String expired);
    void fetchInstruction(ExamLogData body);
    void fetchLatestTime(String examId, String UaId, String master, boolean isExpired, boolean isQuestionPaper, int aId);
    void checkAttempt(String session, String uaId, String examId, String eId, String typeExam, int save, boolean isPractice, String m_id, String m_table);
    void submitLog(ExamLogInfo logInfo);
    void fetchTestDetails(String session, String examId, String uaId, String mId, boolean isExpired);
    void fetchQuestionPaperReview(String session, String examId, String exammId, String mId, String timeTaken, String id);
    void checkUpload(String request, String masterId, String questionId, String answer, String uaId);
    /**
     * The answer goes as a File together with marks and ids. index and timer are passed as
     * strings, not ints.
     */
    void submitFile(String masterId, String ua_id, String id, String comment, String status, String answer_id, int marks, int examId, int attempt, int optionId, String examType, String list_id, File file, String index, String timer);
    /**
     * The three trailing booleans are positional and share a type, so a swap between them compiles
     * unnoticed.
     */
    void fetchQuestions(String masterId, String examId, String mId, String attemptId, String token, int returnFrom, boolean isM, boolean isPaperReview, boolean isAllQuestion);
}
