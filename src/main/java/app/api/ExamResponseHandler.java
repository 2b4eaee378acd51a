/*
 * Bridges the exam-taking screens and the exam API. Request callbacks such as onTriple, onQuad,
 * onExamFlags and onFileSubmitted pass their arguments unchanged to an ExamRemoteSource that the
 * constructor creates with this handler as its callback. Result callbacks then hide the view's
 * loading state and hand each response object to a matching show method. Status results split two
 * ways: onStatusA, onStatusC and onStatusF only hide loading, while onStatusQ, onStatusT,
 * onStatusF0 and onStatusI also show the status. Question results that carry no data become a
 * "Question Not Available" status.
 */
package app.api;

import java.io.File;

import model.vo.CheckAnsFileUpload;
import model.vo.CheckAttempt;
import model.vo.ExamLogData;
import model.vo.ExamLogInfo;
import model.vo.ExamStatus;
import model.vo.FinalSubmitLogResponse;
import model.vo.LatestExamTime;
import model.vo.QuestionPaperReview;
import model.vo.Questions;
import model.vo.Status;
import model.vo.TestDetails;

import app.api2.ExamRemoteSource;
import app.callback.ExamSubmitListener;
import app.callbacks.ExamResultListener;
import app.contract.ExamSubmitContract;

public class ExamResponseHandler implements ExamSubmitListener {

    private final ExamResultListener view;
    /**
     * Created in the constructor and never reassigned; every forwarding method calls through it.
     */
    private ExamSubmitContract delegate;

    public ExamResponseHandler(ExamResultListener view){
        this.view=view;
        delegate= new ExamRemoteSource(this);
    }


    /**
     * The status body is not shown; this result only ends the loading state.
     */
    @Override
    public void onStatusA(Status status) {
        view.hideLoading();
    }

    @Override
    public void onQuestionsLoaded(Questions s) {
        view.hideLoading();
        // A null Questions object, a null list and an empty list all fall through to showStatusC;
        // for example, three questions go to showListB, and zero produce the "Question Not
        // Available" status.
        if (s!=null&&s.getQuestionsDataList()!=null&&s.getQuestionsDataList().size()>0){
            view.showListB(s.getQuestionsDataList());
        }
        else {
            Status status = makeStatus("Question Not Available");
            view.showStatusC(status);
        }

    }

    @Override
    public void onStatusC(Status status) {
        view.hideLoading();
    }

    @Override
    public void onUploadChecked(CheckAnsFileUpload s) {
        view.hideLoading();
        view.showUpload(s);
    }

    @Override
    public void onTestDetails(TestDetails s) {

        view.hideLoading();
        view.showTestDetails(s);
    }

    @Override
    public void onAttemptChecked(CheckAttempt s) {
        view.hideLoading();
        view.showAttempt(s);
    }

    @Override
    public void onReviewLoaded(QuestionPaperReview s) {
        view.hideLoading();
        view.showReview(s);
    }

    @Override
    public void onStatusQ(Status status) {
        view.hideLoading();
        view.showStatusA(status);
    }

    @Override
    public void onStatusT(Status status) {
        view.hideLoading();
        view.showStatusB(status);
    }

    @Override
    public void onStart() {
        view.onRetry();
    }


    /**
     * Public helper that builds a Status whose only set field is the message; the empty-question
     * cases use it.
     */
    public Status makeStatus(String message){
        Status status = new Status();
        status.setMessage(message);
        return status;
    }

    @Override
    public void onLatestTime(LatestExamTime s) {
        view.hideLoading();
        view.showLatestTime(s);
    }

    /**
     * All fifteen arguments go to saveExam in the same order. They are positional Strings and
     * ints, so a swapped pair of the same type still compiles.
     */
    @Override
    public void onExamSaved(String i, String e, String f, String h, String k, String k0, int c, int d, int gg, int r, int f1, String f3, int i1, int i0, int r1) {
        delegate.saveExam(i,e,f,h,k,k0,c,d,gg,r,f1,f3,i1,i0,r1);
    }

    @Override
    public void onStatusF(Status status) {
        view.hideLoading();
    }

    @Override
    public void onStatusF0(Status status) {
        view.hideLoading();
        view.showStatusD(status);
    }

    /**
     * Takes the same argument list as onExamInserted, but forwards it to updateExam rather than
     * insertExam.
     */
    @Override
    public void onExamUpdated(String s, String description, String instruction, String question_no,
                              String time, String dateLimit, int maskType, int disCorrect, int noOfAtt,
                              int option, int subjective, String t, int type, int lastChk, int clientId) {
        delegate.updateExam(s,description,instruction,question_no,time,dateLimit,maskType,disCorrect,
                noOfAtt,option,subjective,t,type,lastChk,clientId);
    }



    @Override
    public void onExamStatus(ExamStatus s) {
        view.hideLoading();
        view.showExamStatus(s);
    }

    @Override
    public void onExamInserted(String s, String description, String instruction, String question_no,
                               String time, String dateLimit, int maskType, int disCorrect, int noOfAtt,
                               int option, int subjective, String t, int type, int lastChk, int clientId) {
        delegate.insertExam(s,description,instruction,question_no,time,dateLimit,maskType,disCorrect,
                noOfAtt,option,subjective,t,type,lastChk,clientId);
    }



    @Override
    public void onStatusI(Status status) {
        view.hideLoading();
        view.showStatusE(status);
    }

    @Override
    public void onTriple(String s, String s1, String s2) {
        delegate.fetchExamStatus(s,s1,s2);
    }

    @Override
    public void onQuad(String s, String s1, String s2, String s3) {
        delegate.switchWindow(s,s1,s2,s3);
    }

    /**
     * Although named like a result, this method starts a request: the ExamLogData goes to
     * fetchInstruction and nothing is shown.
     */
    @Override
    public void onInstructionLoaded(ExamLogData examLogData) {
        delegate.fetchInstruction(examLogData);
    }

    @Override
    public void onSixArgs(String s, String s1, String s2, boolean b, boolean b1, int i) {
        delegate.fetchLatestTime(s,s1,s2,b,b1,i);
    }

    @Override
    public void onNineArgs(String s, String s1, String s2, String s3, String s4, int i, boolean b, String s5, String s6) {
        delegate.checkAttempt(s,s1,s2,s3,s4,i,b,s5,s6);
    }

    /**
     * This is also a request rather than a result: the log goes to submitLog and the view is left
     * untouched.
     */
    @Override
    public void onLogSubmitted(ExamLogInfo s) {
        delegate.submitLog(s);
    }

    @Override
    public void onFiveFlags(String s, String s1, String s2, String s3, boolean b) {
        delegate.fetchTestDetails(s,s1,s2,s3,b);
    }

    @Override
    public void onSixStringsSubmitted(String s, String s1, String s2, String s3, String s4, String s5) {
        delegate.fetchQuestionPaperReview(s,s1,s2,s3,s4,s5);
    }

    @Override
    public void onFiveStringsSubmitted(String s, String s1, String s2, String s3, String s4) {
        delegate.checkUpload(s,s1,s2,s3,s4);
    }


    /**
     * The File is passed as the thirteenth of fifteen positional arguments to submitFile.
     */
    @Override
    public void onFileSubmitted(String s0, String s1, String s2, String s3, String s4,
                                String s5, int i1, int i4, int i33, int i43, String sa1, String sa2,
                                File file, String sa4, String sa5) {
        delegate.submitFile(s0,s1,s2,s3,s4,s5,i1,i4,i33,i43,sa1,sa2,file,sa4,sa5);
    }

    /**
     * The FinalSubmitLogResponse is handed to the view as received.
     */
    @Override
    public void onSubmitLog(FinalSubmitLogResponse s) {
        view.hideLoading();
        view.showFinalSubmit(s);
    }


    @Override
    public void onExamFlags(String s, String s1, String s2, String s3, String s4, int i1, boolean b, boolean b1, boolean b2) {
        delegate.fetchQuestions(s,s1,s2,s3,s4,i1,b,b1,b2);
    }

    @Override
    public void onQuestionsSaved(Questions s) {
        view.hideLoading();
        // Applies the same empty rule as onQuestionsLoaded, but to the descriptive list, which is
        // shown through showListA.
        if (s!=null&&s.getDescriptiveQuestionList()!=null&&s.getDescriptiveQuestionList().size()>0){
            view.showListA(s.getDescriptiveQuestionList());
        }
        else{
            Status status = makeStatus("Question Not Available");
            view.showStatusC(status);
        }
    }
}
