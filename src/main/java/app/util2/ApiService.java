/*
 * Declares the server endpoints as a Retrofit interface, so Retrofit builds each request from a
 * method's annotations and returns a Call that the caller executes or enqueues. Paths are relative
 * and resolve against the base URL set in ApiClient. Requests from a client built there also carry
 * the encoded user headers added by its interceptor. Form methods send @Field values as a
 * url-encoded body, @Body methods send JSON through the Gson converter, and @Multipart methods
 * send named RequestBody parts next to lists of prebuilt file parts.
 */
package app.util2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import model.vo.AssignmentResponse;
import model.vo.AttendanceNotTakenRequest;
import model.vo.AttendanceReport;
import model.vo.AttendanceRequest;
import model.vo.CheckAnsFileUpload;
import model.vo.CheckAttempt;
import model.vo.EventAttendanceRequest;
import model.vo.ExamData;
import model.vo.ExamInfo2;
import model.vo.ExamInstruction;
import model.vo.ExamLogData;
import model.vo.ExamLogId;
import model.vo.ExamLogInfo;
import model.vo.ExamResultDetail;
import model.vo.ExamStatus;
import model.vo.ExamTestInfo;
import model.vo.FacultyLectureDetails;
import model.vo.FacultyTimeTable;
import model.vo.FinalSubmitLogResponse;
import model.vo.ItleSubjectResponse;
import model.vo.LatestExamTime;
import model.vo.MarkEntry;
import model.vo.News;
import model.vo.OnlineExamResult;
import model.vo.PasswordVerify;
import model.vo.QuestionPaperReview;
import model.vo.Questions;
import model.vo.Status;
import model.vo.StudentInformation;
import model.vo.StudentListRequest;
import model.vo.SubExamReportResponse;
import model.vo.TestDetails;
import model.vo.VerifyOtp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Every method returns a plain Call. One Call object can be executed or enqueued only once, so a
 * retry needs call.clone().
 */
public interface ApiService {
    // Dashboard
    @GET("AtcovationDashboard/GetHomeWorkList")
    Call<AttendanceReport> getHomeWorkList(@Header("SchoolId") String schoolId);

    /**
     * As with getHomeWorkList and getEventList, the school id travels in a SchoolId request header
     * rather than the URL, and the reply decodes into AttendanceReport.
     */
    @GET("AtcovationDashboard/GetAttendanceNotTaken")
    Call<AttendanceReport> getAttendanceNotTaken(@Header("SchoolId") String schoolId);

    @GET("AtcovationDashboard/GetEventList")
    Call<AttendanceReport> getEventList(@Header("SchoolId") String schoolId);

    /**
     * Takes no arguments. When the service is built through ApiClient, the request still carries
     * the encoded userid, collegeid and uaType headers.
     */
    @GET("AtcovationDashboard/GetAttendanceDetails")
    Call<AttendanceReport> getAttendanceDetails();

    @POST("AtcovationDashboard/SendEmailToAttendanceNotTaken")
    Call<Status> sendAttendanceEmail(@Body model.vo.AttendanceNotTakenRequest request);

    // Marks Entry
    @POST("MarkEntry/GetClassSubExam")
    @FormUrlEncoded
    Call<List<ExamInfo2>> getClassSubExams(@Field("SchoolId") String schoolId);

    @POST("MarkEntry/GetSubjectData")
    @FormUrlEncoded
    Call<MarkEntry> getSubjectData(@Field("SchoolId") String schoolId);

    @POST("MarkEntry/GetStudentData")
    @FormUrlEncoded
    Call<List<ExamResultDetail>> getStudentData(@Field("SchoolId") String schoolId);

    @POST("MarkEntry/VerifyPassWord")
    @FormUrlEncoded
    Call<PasswordVerify> verifyPassword(@Field("SchoolId") String schoolId);

    @POST("MarkEntry/GetSectionAndExamByCourse")
    @FormUrlEncoded
    Call<MarkEntry> getSectionAndExams(@Field("SchoolId") String schoolId);

    @POST("MarkEntry/GetLoadData")
    @FormUrlEncoded
    Call<MarkEntry> getLoadData(@Field("SchoolId") String schoolId);

    /**
     * saveExamMark and lockExamMark post the same StudentListRequest JSON and differ only in path.
     */
    @POST("MarkEntry/ExamMarkEntry")
    Call<Status> saveExamMark(@Body model.vo.StudentListRequest request);

    @POST("MarkEntry/LockExamMark")
    Call<Status> lockExamMark(@Body model.vo.StudentListRequest request);

    @POST("MarkEntry/GetMediumSubjectData")
    @FormUrlEncoded
    Call<MarkEntry> getMediumSubjectData(@Field("SchoolId") String schoolId);

    // Messaging
    @Multipart
    @POST("message/sendBroadcast")
    Call<Status> sendBroadcast(@Part("UserId") RequestBody userId, @Part List<MultipartBody.Part> attachments);

    /**
     * The UserId part gets its own form-data name. Each MultipartBody.Part in the list is added as
     * built, so callers set attachment names themselves, for example through
     * MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("message/send")
    Call<Status> sendMessage(@Part("UserId") RequestBody userId, @Part List<MultipartBody.Part> parts);

    // Syllabus & Lecture
    @GET("Attendance/GetTeacherSubjectTimeTable")
    Call<List<FacultyTimeTable>> getTeacherTimeTable(
            @Query("collegeId") String clgId,
            @Query("teacherId") String teacherId,
            @Query("date") String tDate
    );

    /**
     * Sends three named parts and no files. Each RequestBody keeps the media type it was created
     * with, so text values should be built as text bodies.
     */
    @Multipart
    @POST("SyllabusEntry/GetLectureDetails")
    Call<FacultyLectureDetails> getLectureDetails(
            @Part("UserId") RequestBody userId,
            @Part("Date") RequestBody date,
            @Part("StandardId") RequestBody standardId
    );

    /**
     * Pairs one named UserId part with an open list of parts, so the rest of the lecture event
     * data rides in whatever parts the caller builds.
     */
    @Multipart
    @POST("SyllabusEntry/CreateLectureEvent")
    Call<Status> createLectureEvent(
            @Part("UserId") RequestBody userId,
            @Part List<MultipartBody.Part> allData
    );

    // Student Info
    @POST("StudentInformation/StudentInfo")
    @FormUrlEncoded
    Call<StudentInformation> getStudentInfo(@Field("studentId") int studentId);

    // Objective Test
    @POST("ItleTestInstruction/GetStudentTestDuration")
    Call<ExamLogId> getStudentTestDuration(@Body ExamTestInfo request);

    /**
     * ExamTestInfo, ExamLogInfo and ExamLogData go out as JSON bodies, unlike the form posts that
     * follow in this group.
     */
    @POST("ItleObjectiveTest/FinalSubmitExamlog")
    Call<FinalSubmitLogResponse> finalSubmitExamLog(@Body ExamLogInfo request);

    /**
     * Returns only a Status. Each invocation yields a new Call, so a sender that repeats this on a
     * timer builds one Call per hit.
     */
    @POST("ItleObjectiveTest/IntervalHit")
    Call<Status> intervalHit(@Body ExamLogData request);

    @POST("ItleObjectiveTest/BindLatestExamTime")
    @FormUrlEncoded
    Call<LatestExamTime> bindLatestExamTime(
            @Field("CollegeId") String collegeId,
            @Field("TestId") String testId,
            @Field("StudentId") String studentId,
            @Field("IsFirstTestLogin") boolean isFirstTestLogin,
            @Field("IsTimeExtended") boolean isTimeExtended,
            @Field("AdvanceTestType") int advanceTestType
    );

    /**
     * getUpcomingTests, getCompletedTests and getExpiredTests take the same four fields, return
     * ExamData, and differ only in path.
     */
    @POST("ItleObjectiveTest/GetUpcomingTest")
    @FormUrlEncoded
    Call<ExamData> getUpcomingTests(
            @Field("UserId") String userId,
            @Field("CollegeId") String collegeId,
            @Field("SessionId") String sessionId,
            @Field("SubjectId") String subjectId
    );

    @POST("ItleObjectiveTest/GetCompletedTest")
    @FormUrlEncoded
    Call<ExamData> getCompletedTests(
            @Field("UserId") String userId,
            @Field("CollegeId") String collegeId,
            @Field("SessionId") String sessionId,
            @Field("SubjectId") String subjectId
    );

    @POST("ItleObjectiveTest/GetExpiredTest")
    @FormUrlEncoded
    Call<ExamData> getExpiredTests(
            @Field("UserId") String userId,
            @Field("CollegeId") String collegeId,
            @Field("SessionId") String sessionId,
            @Field("SubjectId") String subjectId
    );

    @POST("ItleObjectiveTest/CheckAttemptForTest")
    @FormUrlEncoded
    Call<CheckAttempt> checkAttempt(
            @Field("TestId") String testId,
            @Field("StudentId") String studentId,
            @Field("TestStudentId") String testStudentId,
            @Field("SubjectId") String subjectId,
            @Field("CollegeId") String collegeId,
            @Field("PaperSetNo") int paperSetNo,
            @Field("IsShowResultAfterTest") boolean isShowResultAfterTest,
            @Field("TotalMarks") String totalMarks,
            @Field("SessionId") String sessionId
    );

    @POST("ItleObjectiveTest/GetTestDetails")
    @FormUrlEncoded
    Call<TestDetails> getTestDetails(
            @Field("CollegeId") String collegeId,
            @Field("SessionId") String sessionId,
            @Field("SubjectId") String subjectId,
            @Field("TestId") String testId
    );

    @POST("ItleTestInstruction/GetTestInstruction")
    @FormUrlEncoded
    Call<ExamInstruction> getTestInstruction(
            @Field("StudentId") String studentId,
            @Field("CollegeId") String collegeId,
            @Field("SessionId") String sessionId,
            @Field("SubjectId") String subjectId,
            @Field("TestId") String testId
    );

    @POST("ItleTestInstruction/ValidateStudentTest")
    @FormUrlEncoded
    Call<VerifyOtp> validateStudentTest(
            @Field("TestId") String testId,
            @Field("OTP") String otp,
            @Field("OTPDuration") String otpDuration,
            @Field("CollegeId") String collegeId
    );

    @POST("ItleObjectiveTest/GetExamResultDetail")
    @FormUrlEncoded
    Call<OnlineExamResult> getExamResultDetail(
            @Field("TestId") String testId,
            @Field("StudentId") String studentId,
            @Field("CollegeId") String collegeId,
            @Field("SubjectId") String subjectId,
            @Field("SessionId") String sessionId,
            @Field("PaperSetNo") int paperSetNo
    );

    @POST("ItleObjectiveTest/GetExamStatus")
    @FormUrlEncoded
    Call<ExamStatus> getExamStatus(
            @Field("TestId") String testId,
            @Field("StudentId") String studentId,
            @Field("CollegeId") String collegeId
    );

    @POST("ItleObjectiveTest/SwitchWindowEntry")
    @FormUrlEncoded
    Call<Status> switchWindowEntry(
            @Field("TestId") String testId,
            @Field("StudentId") String studentId,
            @Field("CollegeId") String collegeId,
            @Field("UserId") String userId
    );

    /**
     * PaperSetNo is a String here but an int in checkAttempt and getAllQuestions. Both encode the
     * same way: 2 and "2" each send PaperSetNo=2.
     */
    @POST("ItleObjectiveTest/GetTestQuestionPaperReview")
    @FormUrlEncoded
    Call<QuestionPaperReview> getQueReview(
            @Field("TestId") String testId,
            @Field("CollegeId") String collegeId,
            @Field("StudentId") String studentId,
            @Field("SessionId") String sessionId,
            @Field("PaperSetNo") String paperSetNo,
            @Field("SubjectId") String subjectId
    );

    @POST("ItleObjectiveTest/GetAllQuestion")
    @FormUrlEncoded
    Call<Questions> getAllQuestions(
            @Field("TestId") String testId,
            @Field("StudentId") String studentId,
            @Field("SessionId") String sessionId,
            @Field("SubjectId") String subjectId,
            @Field("CollegeId") String collegeId,
            @Field("PaperSetNo") int paperSetNo,
            @Field("IsFullRandomTest") boolean isFullRandomTest,
            @Field("IsAnsRandom") boolean isAnsRandom
    );

    /**
     * skipQuestion, saveQuestion and markForReview share an identical 15-field form and differ
     * only in path. CollegeId and UserId are ints in these three, unlike the String ids elsewhere.
     */
    @POST("ItleObjectiveTest/SkipQuestion")
    @FormUrlEncoded
    Call<Status> skipQuestion(
            @Field("TestId") String testId,
            @Field("TestTopicWiseTempResultId") String testTopicWiseTempResultId,
            @Field("StudentId") String studentId,
            @Field("QuestionId") String quesId,
            @Field("QNO") String quesNo,
            @Field("SelectedAnswer") String selectedAnswer,
            @Field("SelectedOption") int selectedOption,
            @Field("MarkReviewId") int markReviewId,
            @Field("SkipId") int skipId,
            @Field("SaveNextId") int saveNextId,
            @Field("FinalSubmitId") int finalSubmitId,
            @Field("TimerTime") String timerTime,
            @Field("CollegeId") int collegeId,
            @Field("UserId") int userId,
            @Field("TempQno") int tempQno
    );

    @POST("ItleObjectiveTest/SaveQuestion")
    @FormUrlEncoded
    Call<Status> saveQuestion(
            @Field("TestId") String testId,
            @Field("TestTopicWiseTempResultId") String testTopicWiseTempResultId,
            @Field("StudentId") String studentId,
            @Field("QuestionId") String quesId,
            @Field("QNO") String quesNo,
            @Field("SelectedAnswer") String selectedAnswer,
            @Field("SelectedOption") int selectedOption,
            @Field("MarkReviewId") int markReviewId,
            @Field("SkipId") int skipId,
            @Field("SaveNextId") int saveNextId,
            @Field("FinalSubmitId") int finalSubmitId,
            @Field("TimerTime") String timerTime,
            @Field("CollegeId") int collegeId,
            @Field("UserId") int userId,
            @Field("TempQno") int tempQno
    );

    @POST("ItleObjectiveTest/MarkForReviewQuestion")
    @FormUrlEncoded
    Call<Status> markForReview(
            @Field("TestId") String testId,
            @Field("TestTopicWiseTempResultId") String testTopicWiseTempResultId,
            @Field("StudentId") String studentId,
            @Field("QuestionId") String quesId,
            @Field("QNO") String quesNo,
            @Field("SelectedAnswer") String selectedAnswer,
            @Field("SelectedOption") int selectedOption,
            @Field("MarkReviewId") int markReviewId,
            @Field("SkipId") int skipId,
            @Field("SaveNextId") int saveNextId,
            @Field("FinalSubmitId") int finalSubmitId,
            @Field("TimerTime") String timerTime,
            @Field("CollegeId") int collegeId,
            @Field("UserId") int userId,
            @Field("TempQno") int tempQno
    );

    /**
     * Takes the same eight fields as getAllQuestions and decodes into the same Questions type;
     * only the path differs.
     */
    @POST("ItleDescriptiveTest/GetDescriptiveTestQuestions")
    @FormUrlEncoded
    Call<Questions> getDescriptiveTestQuestions(
            @Field("TestId") String testId,
            @Field("StudentId") String studentId,
            @Field("SessionId") String sessionId,
            @Field("SubjectId") String subjectId,
            @Field("CollegeId") String collegeId,
            @Field("PaperSetNo") int paperSetNo,
            @Field("IsFullRandomTest") boolean isFullRandomTest,
            @Field("IsAnsRandom") boolean isAnsRandom
    );

    @POST("ItleDescriptiveTest/GetDescAnsUploadAllowed")
    @FormUrlEncoded
    Call<CheckAnsFileUpload> getDescAnsUploadAllowed(
            @Field("TestId") String testId,
            @Field("CollegeId") String collegeId,
            @Field("QuestionId") String questionId,
            @Field("StudentId") String studentId,
            @Field("SessionId") String sessionId
    );

    /**
     * Call<ResponseBody> bypasses the Gson converter. The caller gets the raw body and must read
     * and close it itself.
     */
    @POST("Result/GetStudentResult")
    Call<ResponseBody> getStudentResult();

    /**
     * getReportCard, getAcademicCalendar and getFeeReceipts also return the raw body and take no
     * arguments. Each request is distinguished only by its path and the client's headers.
     */
    @POST("Result/GetReportCardReport")
    Call<ResponseBody> getReportCard();

    @POST("AcademicCalender/GetCalender")
    Call<ResponseBody> getAcademicCalendar();

    // Itle Assignment
    @POST("ItleReplyAssignment/GetStudentAssignment")
    @FormUrlEncoded
    Call<AssignmentResponse> getStudentAssignment(
            @Field("SessionId") String sessionId,
            @Field("SubjectId") String subjectId,
            @Field("CollegeId") String collegeId,
            @Field("UserId") String userId
    );

    @POST("ItleReplyAssignment/GetStudentAssignmentDataById")
    @FormUrlEncoded
    Call<AssignmentResponse> getStudentAssignmentById(
            @Field("AssignmentId") String assignId,
            @Field("SessionId") String sessionId,
            @Field("SubjectId") String subjectId,
            @Field("CollegeId") String collegeId,
            @Field("UserId") String userId,
            @Field("AssignmentReplyId") String assignReplyId
    );

    /**
     * A multipart form that mixes five named text parts with one unnamed file part. The file
     * part's field name and filename come from how the caller builds the MultipartBody.Part. The
     * part name AssiggnmentReplyText is sent exactly as written.
     */
    @Multipart
    @POST("ItleReplyAssignment/ReplyAssignment")
    Call<Status> replyAssignment(
            @Part("AssignmentReplyId") RequestBody assignReplyId,
            @Part("AssignmentId") RequestBody assignId,
            @Part("AssiggnmentReplyText") RequestBody answerText,
            @Part("UserId") RequestBody userId,
            @Part("CollegeId") RequestBody collegeNo,
            @Part MultipartBody.Part fileData
    );

    // ITLE Session
    @POST("ITLESession/GetExamSubject")
    @FormUrlEncoded
    Call<ItleSubjectResponse> getExamSubjects(
            @Field("UserId") String userId,
            @Field("Collegeid") String collegeId,
            @Field("SessionId") String sessionId
    );

    /**
     * Both ITLESession calls send the college id under the field name Collegeid, whose case
     * differs from the CollegeId used elsewhere. Form field names go out verbatim.
     */
    @POST("ITLESession/GetITLESession")
    @FormUrlEncoded
    Call<ItleSubjectResponse> getItleSession(
            @Field("UserId") String userId,
            @Field("Collegeid") String collegeId
    );

    // Online Exam
    @GET("SubExam/GetExamType")
    Call<SubExamReportResponse> getExamType();

    /**
     * These GET calls take no parameters, and all of them decode into SubExamReportResponse.
     */
    @GET("Result/GetExamSessionandTermExam")
    Call<SubExamReportResponse> getExamSessionAndTermExam();

    @GET("Result/GetExam")
    Call<SubExamReportResponse> getExamResult();

    @Multipart
    @POST("News/SaveNews")
    Call<Status> saveNews(
            @Part("CollegeId") RequestBody collegeId,
            @Part List<MultipartBody.Part> attachments
    );

    /**
     * schoolid is appended as a query parameter. Retrofit URL-encodes it and leaves it out when it
     * is null.
     */
    @GET("News/getNews")
    Call<News> getNews(@Query("schoolid") String schoolId);

    @GET("Fees/ReceiptDetails")
    Call<ResponseBody> getFeeReceipts();

    /**
     * Six named text parts precede the attachment list, and Retrofit writes the multipart parts in
     * parameter order.
     */
    @Multipart
    @POST("notice/sendTwo")
    Call<Status> sendNotice(
            @Part("SchoolId") RequestBody schId,
            @Part("UserId") RequestBody userId,
            @Part("Title") RequestBody title,
            @Part("Message") RequestBody message,
            @Part("ClassId") RequestBody clsId,
            @Part("NotifyType") RequestBody typeId,
            @Part List<MultipartBody.Part> attachments
    );

    /**
     * Like createLectureEvent and assignHomework, this sends only UserId as a named part; all
     * other event data must travel in the attachment parts.
     */
    @Multipart
    @POST("Event/create")
    Call<Status> createEvent(
            @Part("UserId") RequestBody userId,
            @Part List<MultipartBody.Part> attachments
    );

    /**
     * markEventAttendance and registerEvent both post JSON, but with different request types:
     * AttendanceRequest and EventAttendanceRequest.
     */
    @POST("Event/event_att_mark")
    Call<Status> markEventAttendance(@Body model.vo.AttendanceRequest request);

    @POST("Event/register_event")
    Call<Status> registerEvent(@Body model.vo.EventAttendanceRequest request);

    /**
     * Every scalar here, ids and flags included, is a RequestBody part, so callers must wrap
     * numbers such as QNO as text bodies. AnswerImage travels as its own named part, apart from
     * the attachment list.
     */
    @Multipart
    @POST("ItleDescriptiveTest/SaveDescriptiveTestQuestion")
    Call<Status> saveDesTestAnswer(
            @Part("TestId") RequestBody testId,
            @Part("UserId") RequestBody userId,
            @Part("CollegeId") RequestBody collegeNo,
            @Part("QuestionId") RequestBody questionId,
            @Part("AnswerText") RequestBody answerText,
            @Part("StudentId") RequestBody studentId,
            @Part("MarkReviewId") RequestBody markReviewId,
            @Part("SkipId") RequestBody skipId,
            @Part("SaveNextId") RequestBody saveNextId,
            @Part("FinalSubmitId") RequestBody finalSubmitId,
            @Part("QNO") RequestBody quesNo,
            @Part("MarksForQuestion") RequestBody marksForQue,
            @Part("AnswerImage") RequestBody answerImage,
            @Part("AnswerFileName") RequestBody answerFileName,
            @Part List<MultipartBody.Part> attachments
    );

    @Multipart
    @POST("homework/assignThree")
    Call<Status> assignHomework(
            @Part("UserId") RequestBody userId,
            @Part List<MultipartBody.Part> attachments
    );

    /**
     * The photo value is a plain form string rather than a multipart file, so whatever text the
     * caller passes is URL-encoded into the body.
     */
    @POST("registration/updatephoto")
    @FormUrlEncoded
    Call<Status> updatePhoto(
            @Field("type") String type,
            @Field("id") String id,
            @Field("photo") String photo
    );
}
