/*
 * Sends exam actions and queries to the server through Retrofit and reports each outcome to the
 * one ExamSubmitListener given at construction. Every method builds a fresh ApiService from
 * ApiClient.getClient(null), enqueues a single call and returns at once, so the result arrives
 * later in the Callback. A successful HTTP reply hands response.body() to a listener method
 * specific to that request. An error status and a transport failure both go to onStatusF, with the
 * Status built by ApiErrors. Some methods send onStart first and others do not, so a listener
 * cannot expect onStart before every result.
 */
package app.api2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callback.ExamSubmitListener;
import app.contract.ExamSubmitContract;
import app.util2.ApiClient;
import app.util2.ApiService;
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
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state besides the listener, so one instance can have several requests in flight; their
 * callbacks may come back in any order and all report to the same listener.
 */
public class ExamRemoteSource implements ExamSubmitContract {
    /**
     * Receives every result and is never null-checked, so a null listener fails at its first use.
     */
    private ExamSubmitListener view ;
    public ExamRemoteSource(ExamSubmitListener view) {
       this.view= view;
    }

    /**
     * Sends all fifteen arguments, in the order received, through the markForReview endpoint and
     * reports a success with onStatusQ. The three answer methods differ only in endpoint and
     * success callback (onStatusQ, onStatusI, onStatusT), so the listener tells them apart by
     * which callback fires.
     */
    @Override
    public void saveExam(String session, String googleId, String emailId, String answerText, String cheater, String alertText, int examId, int exammid, int attemptId, int questionId, int index, String type, int schoolId, int cId, int uId) {
        // onStart runs synchronously on the caller's thread, before the request is enqueued.
        this.view.onStart();
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.markForReview(session,googleId,emailId, answerText,  cheater,  alertText, examId,  exammid,  attemptId, questionId, index, type, schoolId, cId, uId).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
              // isSuccessful is true only for HTTP 200 to 299. body() can still be null then, for
              // example on an empty 204 reply, and it is passed on unchecked.
              if(response.isSuccessful()){
                  view.onStatusQ(response.body());
              }else{
                  // A 4xx or 5xx reply is turned into a Status by ApiErrors and reported through
                  // the same onStatusF used for network failures.
                  view.onStatusF(ApiErrors.parseErrorStatus(response));
              }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
               // onFailure covers calls that produced no usable HTTP reply, such as a network
               // error or a body that could not be converted. The Throwable is dropped and a
               // generic Status from ApiErrors is sent instead.
               view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Takes the same argument list as saveExam but sends it through saveQuestion, and reports a
     * success with onStatusI.
     */
    @Override
    public void updateExam(String session, String googleId, String emailId, String answerText, String cheater, String alertText, int examId, int exammid, int attemptId, int questionId, int index, String type, int schoolId, int cId, int uId) {
        this.view.onStart();
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.saveQuestion(session,googleId,emailId, answerText,  cheater,  alertText, examId,  exammid,  attemptId, questionId, index, type, schoolId, cId, uId).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if(response.isSuccessful()){
                    view.onStatusI(response.body());
                }else{
                    view.onStatusF(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
              view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Takes the same fifteen arguments again, sends them through skipQuestion, and reports a
     * success with onStatusT.
     */
    @Override
    public void insertExam(String session, String googleId, String emailId, String answerText, String cheater, String alertText, int examId, int exammid, int attemptId, int questionId, int index, String type, int schoolId, int cId, int uId) {
        this.view.onStart();
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.skipQuestion(session,googleId,emailId, answerText,  cheater,  alertText, examId,  exammid,  attemptId, questionId, index, type, schoolId, cId, uId).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if(response.isSuccessful()){
                    view.onStatusT(response.body());
                }else{
                    view.onStatusF(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
               view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Takes its ids as strings, unlike the int ids of the answer methods, and hands the parsed
     * ExamStatus to onExamStatus. Errors still come back as a Status through onStatusF, not as an
     * ExamStatus.
     */
    @Override
    public void fetchExamStatus(String session, String exammid, String attId) {
        this.view.onStart();
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.getExamStatus(session,exammid,attId).enqueue(new Callback<ExamStatus>() {
            @Override
            public void onResponse(Call<ExamStatus> call, Response<ExamStatus> response) {
                if(response.isSuccessful()){
                    view.onExamStatus(response.body());
                }else{
                    view.onStatusF(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<ExamStatus> call, Throwable t) {
              view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Sends the expired flag as a string together with the two ids. No onStart is sent, so the
     * listener hears only onStatusC or onStatusF.
     */
    @Override
    public void switchWindow(String session, String masterId, String userAttId, String expired) {
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.switchWindowEntry(session,masterId,userAttId,expired).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if(response.isSuccessful()){
                    view.onStatusC(response.body());
                }else{
                    view.onStatusF(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
              view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Passes the ExamLogData object unchanged to intervalHit and reports a success with onStatusA;
     * no onStart is sent.
     */
    @Override
    public void fetchInstruction(ExamLogData body) {
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.intervalHit(body).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if(response.isSuccessful()){
                    view.onStatusA(response.body());
                }else{
                    view.onStatusF(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Forwards the two boolean flags and aId unchanged to bindLatestExamTime and gives the
     * LatestExamTime to onLatestTime. No session is passed and no onStart is sent.
     */
    @Override
    public void fetchLatestTime(String examId, String UaId , String master,boolean isExpired,boolean isQuestionPaper,int aId) {
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.bindLatestExamTime(examId,UaId,master,isExpired,isQuestionPaper,aId).enqueue(new Callback<LatestExamTime>() {
            @Override
            public void onResponse(Call<LatestExamTime> call, Response<LatestExamTime> response) {
                if(response.isSuccessful()){
                    view.onLatestTime(response.body());
                }else{
                    view.onStatusF(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<LatestExamTime> call, Throwable t) {
                view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Forwards all nine arguments, including the int save and the isPractice flag, in the same
     * order to the checkAttempt endpoint. The result goes to onAttemptChecked with no onStart
     * before it.
     */
    @Override
    public void checkAttempt(String session, String uaId, String examId, String eId, String typeExam, int save, boolean isPractice, String m_id, String m_table) {
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.checkAttempt(session, uaId, examId, eId, typeExam,save, isPractice, m_id, m_table).enqueue(new Callback<CheckAttempt>() {
            @Override
            public void onResponse(Call<CheckAttempt> call, Response<CheckAttempt> response) {
                if(response.isSuccessful()){
                    view.onAttemptChecked(response.body());
                }else{
                    view.onStatusF(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<CheckAttempt> call, Throwable t) {
              view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Sends the ExamLogInfo through finalSubmitExamLog after onStart, and passes the
     * FinalSubmitLogResponse to onSubmitLog.
     */
    @Override
    public void submitLog(ExamLogInfo logInfo) {
        this.view.onStart();
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.finalSubmitExamLog(logInfo).enqueue(new Callback<FinalSubmitLogResponse>() {
            @Override
            public void onResponse(Call<FinalSubmitLogResponse> call, Response<FinalSubmitLogResponse> response) {
                if(response.isSuccessful()){
                    view.onSubmitLog(response.body());
                }else{
                    view.onStatusF(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<FinalSubmitLogResponse> call, Throwable t) {
              view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Calls onStart, then reports the TestDetails through onTestDetails.
     */
    @Override
    public void fetchTestDetails(String session, String examId, String uaId, String mId, boolean isExpired) {
        this.view.onStart();
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.getTestDetails(session,examId,uaId,mId).enqueue(new Callback<TestDetails>() {
            @Override
            public void onResponse(Call<TestDetails> call, Response<TestDetails> response) {
                if(response.isSuccessful()){
                    view.onTestDetails(response.body());
                }else{
                    view.onStatusF(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<TestDetails> call, Throwable t) {
                view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Passes timeTaken and id through as the strings given, and reports the QuestionPaperReview
     * with onReviewLoaded after an onStart.
     */
    @Override
    public void fetchQuestionPaperReview(String session, String examId, String exammId, String mId, String timeTaken, String id) {
        this.view.onStart();
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.getQueReview(session,examId,exammId,mId,timeTaken,id).enqueue(new Callback<QuestionPaperReview>() {
            @Override
            public void onResponse(Call<QuestionPaperReview> call, Response<QuestionPaperReview> response) {
                if(response.isSuccessful()){
                    view.onReviewLoaded(response.body());
                }else{
                    view.onStatusF(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<QuestionPaperReview> call, Throwable t) {
                view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Sends the five strings to getDescAnsUploadAllowed and reports the CheckAnsFileUpload through
     * onUploadChecked; no onStart is sent.
     */
    @Override
    public void checkUpload(String request, String masterId, String questionId, String answer, String uaId) {
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        apiService.getDescAnsUploadAllowed(request,masterId,questionId,answer,uaId).enqueue(new Callback<CheckAnsFileUpload>() {
            @Override
            public void onResponse(Call<CheckAnsFileUpload> call, Response<CheckAnsFileUpload> response) {
                if(response.isSuccessful()){
                    view.onUploadChecked(response.body());
                }else{
                    view.onStatusF(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<CheckAnsFileUpload> call, Throwable t) {
               view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Builds a multipart request from at most one file part and fourteen text parts, each value
     * wrapped as a multipart/form-data RequestBody. Numbers travel as decimal text, so marks 5
     * becomes the part body 5 and an examId of -1 becomes -1. The reply Status goes to onStatusF0.
     */
    @Override
    public void submitFile(String masterId, String ua_id, String id, String comment, String status, String answer_id, int marks, int examId, int attempt, int optionId, String examType, String list_id, File file, String index, String timer) {
        this.view.onStart();
        // Stays empty when file is null, so no file part is added.
        List<MultipartBody.Part> my_files= new ArrayList<>();
        if(file!=null) {
            // OkHttp reads the file's bytes when the request body is written, not here, so the
            // file has to exist until the call runs.
            RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
            String file_name = file.getName();
            // The part is named file and keeps the file's own name, so a File named answer.jpg is
            // sent as answer.jpg.
            MultipartBody.Part myFiles = MultipartBody.Part.createFormData("file", file_name, requestFile);
            my_files.add(myFiles);
        }
        RequestBody id_1 = RequestBody.create(MultipartBody.FORM, masterId);
        RequestBody ua_id_1 = RequestBody.create(MultipartBody.FORM, ua_id);
        RequestBody id_2 = RequestBody.create(MultipartBody.FORM, id);
        RequestBody comment_1 = RequestBody.create(MultipartBody.FORM, comment);
        RequestBody status_1 = RequestBody.create(MultipartBody.FORM, status);
        RequestBody answer_id_1 = RequestBody.create(MultipartBody.FORM, answer_id);
        RequestBody marks_1 = RequestBody.create(MultipartBody.FORM, String.valueOf(marks));
        RequestBody examid = RequestBody.create(MultipartBody.FORM, String.valueOf(examId));
        RequestBody attempt1 = RequestBody.create(MultipartBody.FORM, String.valueOf(attempt));
        RequestBody option = RequestBody.create(MultipartBody.FORM, String.valueOf(optionId));
        RequestBody exam = RequestBody.create(MultipartBody.FORM, examType);
        // list_id, index and timer go through String.valueOf, so a null arrives as the text "null"
        // instead of failing. Arguments are positional: keep this order aligned with
        // saveDesTestAnswer, whatever the local names say.
        RequestBody schoolId = RequestBody.create(MultipartBody.FORM, String.valueOf(list_id));
        RequestBody currentMillis = RequestBody.create(MultipartBody.FORM, String.valueOf(index));
        RequestBody timeTaken = RequestBody.create(MultipartBody.FORM, String.valueOf(timer));

        ApiService apiService= ApiClient.getClient(null).create(ApiService.class);
        apiService.saveDesTestAnswer(id_1,ua_id_1, id_2, comment_1,status_1,  answer_id_1,marks_1,examid,attempt1,option,exam,schoolId,currentMillis,timeTaken,my_files).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
               if(response.isSuccessful()){
                   // Success goes to onStatusF0, which is a separate listener method from the
                   // onStatusF error path.
                   view.onStatusF0(response.body());
               }else{
                   view.onStatusF(ApiErrors.parseErrorStatus(response));
               }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                view.onStatusF(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Sends the same eight arguments to one of two endpoints; no onStart is sent.
     */
    @Override
    public void fetchQuestions(String masterId, String examId, String mId, String attemptId, String token, int returnFrom, boolean isM, boolean isPaperReview , final boolean isAllQuestion) {
        ApiService apiService= ApiClient.getClient(null).create(ApiService.class);
        Call<Questions> call=null;
        // the flag picks both the endpoint and the listener callback
        if(isAllQuestion){
             call = apiService.getAllQuestions(masterId,examId,mId,attemptId,token,returnFrom,isM,isPaperReview);
        }else{
            call = apiService.getDescriptiveTestQuestions(masterId,examId,mId,attemptId,token,returnFrom,isM,isPaperReview);

        }
        if(call!=null){
            call.enqueue(new Callback<Questions>() {
                @Override
                public void onResponse(Call<Questions> call, Response<Questions> response) {
                    if(response.isSuccessful()){
                        // isAllQuestion is declared final so that this anonymous Callback can
                        // still read it after fetchQuestions has returned.
                        if(isAllQuestion){
                            view.onQuestionsLoaded(response.body());
                        }else{
                            view.onQuestionsSaved(response.body());
                        }
                    }else{
                        view.onStatusF(ApiErrors.parseErrorStatus(response));

                    }
                }

                @Override
                public void onFailure(Call<Questions> call, Throwable t) {
                    view.onStatusF(ApiErrors.errorStatus());
                }
            });
        } }
}
