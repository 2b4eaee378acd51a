/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 * Homework (teachers assign it with attachments; teachers, the admin and parents read it back),
 * the e-learning (ITLE) sessions and subjects, assignments and their replies, and online tests.
 * Uploaded files are kept in memory and served back under "files/".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendStandIn.Request;
import backend.BackendStandIn.Response;

final class HomeworkExams {

    private static final long HOUR = 60 * 60 * 1000L, DAY = 24 * HOUR;

    private HomeworkExams() {
    }

    static void install(BackendStandIn backend) {
        homework(backend);
        itle(backend);
        assignments(backend);
        tests(backend);
    }

    // ---------------------------------------------------------------- homework

    private static void homework(BackendStandIn backend) {
        // multipart: UserId plus one my_file[...] part a file; the form is the "homework" header
        // (JSON) and the files' new names the "file" header (";"-joined, in the parts' order)
        backend.route("homework/assignThree", request -> {
            JsonObject form = JsonParser.parseString(request.header("homework")).getAsJsonObject();
            JsonObject teaching = backend.find("teaching", "tcsId", form.get("TSCID").getAsString());
            if (teaching == null) {
                return BackendStandIn.status(true, "Subject not found");
            }
            String[] names = request.header("file") == null ? new String[0] : request.header("file").split(";");
            JsonArray images = new JsonArray();
            int i = 0;
            for (Part part : multipart(request)) {
                if (part.filename != null) {
                    String name = i < names.length ? names[i] : part.filename;
                    images.add(serve(backend, "files/homework/" + name, part.data));
                    i++;
                }
            }
            JsonObject homework = new JsonObject();
            homework.addProperty("schoolId", String.valueOf(request.header("collegeid")));
            homework.addProperty("date", form.get("HomeDate").getAsString());
            homework.addProperty("topic", form.get("HomTopic").getAsString());
            homework.addProperty("details", form.get("HomDetails").getAsString());
            homework.addProperty("facultyRegId", form.get("FACID").getAsString());
            homework.addProperty("tcsId", teaching.get("tcsId").getAsString());
            homework.addProperty("subjectId", teaching.get("subjectId").getAsString());
            homework.addProperty("divId", teaching.get("divId").getAsString());
            homework.addProperty("auditDate", new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.UK).format(new Date()));
            homework.add("images", images);
            backend.add("homework", homework);
            return BackendStandIn.status(false, "Homework assigned successfully");
        });
        // a teacher's homework for one of the subjects taught (tcsId), a division and a date
        backend.route("homework/facultyMultipleImages", request -> homeworkList(backend, hw ->
                hw.get("tcsId").getAsString().equals(request.query.get("tcsId"))
                        && hw.get("divId").getAsString().equals(request.query.get("DivId"))
                        && hw.get("date").getAsString().equals(request.query.get("date"))));
        // the admin's view: by subject, division and date
        backend.route("homework/facultyMultipleImagesByAdmin", request -> homeworkList(backend, hw ->
                hw.get("subjectId").getAsString().equals(request.query.get("subjectId"))
                        && hw.get("divId").getAsString().equals(request.query.get("DivId"))
                        && hw.get("date").getAsString().equals(request.query.get("date"))));
        // a student's (id = the student's user id) homework for a date ("0": today): that of the student's division
        backend.route("homework/parentsMultipleImage", request -> {
            JsonObject student = studentOfUser(backend, request.query.get("id"));
            if (student == null) {
                return new Response(200, "[]");
            }
            String date = "0".equals(request.query.get("date"))
                    ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : request.query.get("date");
            return homeworkList(backend, hw -> hw.get("divId").getAsString().equals(student.get("divId").getAsString())
                    && hw.get("date").getAsString().equals(date));
        });
        // the admin dashboard: the school's homework for today
        backend.route("AtcovationDashboard/GetHomeWorkList", request -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            JsonArray rows = new JsonArray();
            for (JsonObject hw : backend.records("homework")) {
                if (hw.get("date").getAsString().equals(today) && hw.get("schoolId").getAsString().equals(request.header("SchoolId"))) {
                    JsonObject division = backend.find("divisions", "divId", hw.get("divId").getAsString());
                    rows.add(School.record("CreatedBy", facultyName(backend, hw), "Date", shownDate(hw),
                            "Subject", subjectName(backend, hw.get("subjectId").getAsString()), "Topic", hw.get("topic").getAsString(),
                            "Class", division.get("className").getAsString() + "-" + division.get("divName").getAsString()));
                }
            }
            JsonObject report = new JsonObject();
            report.add("GetHomWorkDetail", rows);
            return new Response(200, report.toString());
        });
    }

    private interface Filter {
        boolean keep(JsonObject record);
    }

    private static Response homeworkList(BackendStandIn backend, Filter filter) {
        JsonArray list = new JsonArray();
        for (JsonObject hw : backend.records("homework")) {
            if (filter.keep(hw)) {
                JsonObject division = backend.find("divisions", "divId", hw.get("divId").getAsString());
                JsonObject item = School.record("HomeDate", shownDate(hw), "AuditDate", hw.get("auditDate").getAsString(),
                        "Class", division.get("className").getAsString() + "-" + division.get("divName").getAsString(),
                        "SubName", subjectName(backend, hw.get("subjectId").getAsString()),
                        "HomeTopic", hw.get("topic").getAsString(), "HomeDetail", hw.get("details").getAsString(),
                        "FacultyName", facultyName(backend, hw));
                JsonArray images = hw.getAsJsonArray("images");
                item.addProperty("HomeImage", images.size() > 0 ? images.get(0).getAsString() : "");
                item.add("HomeImages", images);
                list.add(item);
            }
        }
        return new Response(200, list.toString());
    }

    /** The homework date as the app shows it (dd/MM/yyyy); it is kept as the app sends it (yyyy-MM-dd). */
    private static String shownDate(JsonObject hw) {
        String[] ymd = hw.get("date").getAsString().split("-");
        return ymd.length == 3 ? ymd[2] + "/" + ymd[1] + "/" + ymd[0] : hw.get("date").getAsString();
    }

    private static String facultyName(BackendStandIn backend, JsonObject hw) {
        JsonObject info = userInfo(backend, "RegId", hw.get("facultyRegId").getAsString());
        return info == null ? "" : info.get("UsersName").getAsString();
    }

    private static String subjectName(BackendStandIn backend, String subjectId) {
        JsonObject subject = backend.find("subjects", "subjectId", subjectId);
        return subject == null ? "" : subject.get("subjectName").getAsString();
    }

    // ---------------------------------------------------------------- ITLE sessions and subjects

    private static void itle(BackendStandIn backend) {
        backend.add("itleSessions", School.record("SessionId", "7", "SessionName", "2025-2026", "collegeId", Accounts.SCHOOL_ID));
        backend.route("ITLESession/GetITLESession", request -> {
            Map<String, String> form = form(request);
            JsonArray sessions = new JsonArray();
            for (JsonObject session : backend.records("itleSessions")) {
                if (session.get("collegeId").getAsString().equals(form.get("Collegeid"))) {
                    sessions.add(School.record("SessionId", session.get("SessionId").getAsString(),
                            "SessionName", session.get("SessionName").getAsString()));
                }
            }
            JsonObject reply = statusJson(false, "");
            reply.add("SessionData", sessions);
            return new Response(200, reply.toString());
        });
        // the subjects of the student's class
        backend.route("ITLESession/GetExamSubject", request -> {
            Map<String, String> form = form(request);
            JsonObject student = studentOfUser(backend, form.get("UserId"));
            JsonArray subjects = new JsonArray();
            for (JsonObject subject : backend.records("subjects")) {
                if (student != null && subject.get("classId").getAsString().equals(student.get("classId").getAsString())) {
                    subjects.add(School.record("SubjectId", subject.get("subjectId").getAsString(),
                            "SubjectName", subject.get("subjectName").getAsString()));
                }
            }
            JsonObject reply = statusJson(false, "");
            reply.add("SubjectData", subjects);
            return new Response(200, reply.toString());
        });
    }

    // ---------------------------------------------------------------- assignments

    private static void assignments(BackendStandIn backend) {
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat last = new SimpleDateFormat("dd/MM/yyyy hh:mm:a");
        long now = System.currentTimeMillis();
        String sheet = serve(backend, "files/itle/fractions.pdf",
                "%PDF-1.4\n% Fractions worksheet: 1/2 + 1/4, 2/3 - 1/6\n%%EOF\n".getBytes(StandardCharsets.UTF_8));
        backend.add("itleAssignments", School.record("AssignmentId", 1, "SessionId", "7", "SubjectId", "1", "CollegeId", Accounts.SCHOOL_ID,
                "Title", "Fractions worksheet", "Description", "<p>Solve all the <b>fraction</b> sums.</p>",
                "Date", day.format(new Date(now - DAY)), "LastDate", last.format(new Date(now + 7 * DAY)), "Marks", "10",
                "Online", "Yes", "FileName", "fractions.pdf", "FilePath", sheet));
        backend.add("itleAssignments", School.record("AssignmentId", 2, "SessionId", "7", "SubjectId", "1", "CollegeId", Accounts.SCHOOL_ID,
                "Title", "Number line drawing", "Description", "<p>Draw a number line from 0 to 2.</p>",
                "Date", day.format(new Date(now - 10 * DAY)), "LastDate", last.format(new Date(now - 3 * DAY)), "Marks", "5",
                "Online", "Yes", "FileName", "", "FilePath", ""));

        backend.route("ItleReplyAssignment/GetStudentAssignment", request -> {
            Map<String, String> form = form(request);
            JsonObject user = userInfo(backend, "RegId", form.get("UserId"));
            JsonArray list = new JsonArray();
            for (JsonObject assignment : backend.records("itleAssignments")) {
                if (assignment.get("SessionId").getAsString().equals(form.get("SessionId"))
                        && assignment.get("SubjectId").getAsString().equals(form.get("SubjectId"))
                        && assignment.get("CollegeId").getAsString().equals(form.get("CollegeId"))) {
                    JsonObject reply = user == null ? null : reply(backend, assignment, user.get("UaId").getAsString());
                    JsonObject item = School.record("AssigmentId", assignment.get("AssignmentId").getAsInt(),
                            "Title", assignment.get("Title").getAsString(), "Description", assignment.get("Description").getAsString(),
                            "AssigmnetDate", assignment.get("Date").getAsString(), "AssignmentLastDate", assignment.get("LastDate").getAsString(),
                            "AssignmentMarks", assignment.get("Marks").getAsString(), "IsOnlineSubmission", assignment.get("Online").getAsString(),
                            "AssignmentReplyId", reply == null ? 0 : reply.get("AssignmentReplyId").getAsInt(),
                            "Checked", graded(reply, "Checked"), "IsDisplayMarks", graded(reply, "DisplayMarks"),
                            "MarksObtained", reply == null ? "" : reply.get("MarksObtained").getAsString(),
                            "Status", reply == null ? "Pending" : "Submitted", "FileId", "");
                    list.add(item);
                }
            }
            JsonObject response = new JsonObject();
            response.add("AssignmentList", list);
            return new Response(200, response.toString());
        });
        // one assignment with the student's (UserId = the student's RegId) reply, if any
        backend.route("ItleReplyAssignment/GetStudentAssignmentDataById", request -> {
            Map<String, String> form = form(request);
            JsonObject assignment = backend.find("itleAssignments", "AssignmentId", form.get("AssignmentId"));
            JsonObject response = new JsonObject();
            if (assignment != null) {
                JsonObject user = userInfo(backend, "RegId", form.get("UserId"));
                JsonObject reply = user == null ? null : reply(backend, assignment, user.get("UaId").getAsString());
                JsonObject data = School.record("AssignmentId", assignment.get("AssignmentId").getAsString(),
                        "Title", assignment.get("Title").getAsString(), "Description", assignment.get("Description").getAsString(),
                        "AssignmentMarks", assignment.get("Marks").getAsString(), "IsOnlineSubmission", assignment.get("Online").getAsString(),
                        "FileName", assignment.get("FileName").getAsString(), "FilePath", assignment.get("FilePath").getAsString(),
                        "IsDisplayMark", graded(reply, "DisplayMarks"),
                        "MarksObtained", reply == null ? "" : reply.get("MarksObtained").getAsString(), "IsActive", true,
                        "AssignmentReplyId", reply == null ? "0" : reply.get("AssignmentReplyId").getAsString(),
                        "AssignmentReplyText", reply == null ? "" : reply.get("Text").getAsString(),
                        "ReplyFileName", reply == null ? "" : reply.get("FileName").getAsString(),
                        "ReplyFilePath", reply == null ? "" : reply.get("FilePath").getAsString());
                response.add("AssignmentDataById", data);
            }
            return new Response(200, response.toString());
        });
        // multipart: AssignmentReplyId ("0" for a new reply), AssignmentId, AssiggnmentReplyText,
        // UserId (the student's user id), CollegeId and an optional "file"
        backend.route("ItleReplyAssignment/ReplyAssignment", request -> {
            Map<String, String> form = new LinkedHashMap<>();
            Part file = fields(request, form);
            JsonObject assignment = backend.find("itleAssignments", "AssignmentId", form.get("AssignmentId"));
            if (assignment == null) {
                return BackendStandIn.status(true, "Assignment not found");
            }
            JsonObject reply = backend.find("itleReplies", "AssignmentReplyId", form.get("AssignmentReplyId"));
            if (reply == null) {
                reply = School.record("AssignmentReplyId", backend.records("itleReplies").size() + 1,
                        "AssignmentId", form.get("AssignmentId"), "UserId", form.get("UserId"), "FileName", "", "FilePath", "",
                        "Checked", false, "DisplayMarks", false, "MarksObtained", "");
                backend.add("itleReplies", reply);
            }
            reply.addProperty("Text", form.get("AssiggnmentReplyText"));
            if (file != null) {
                reply.addProperty("FileName", file.filename);
                reply.addProperty("FilePath", serve(backend, "files/itle/replies/" + reply.get("AssignmentReplyId").getAsString()
                        + "/" + file.filename, file.data));
            }
            return BackendStandIn.status(false, "Reply submitted successfully");
        });
    }

    /** A reply's grading flag (Checked, DisplayMarks), set once the teacher has checked it. */
    private static boolean graded(JsonObject reply, String flag) {
        return reply != null && reply.get(flag).getAsBoolean();
    }

    private static JsonObject reply(BackendStandIn backend, JsonObject assignment, String userId) {
        for (JsonObject reply : backend.records("itleReplies")) {
            if (reply.get("AssignmentId").getAsString().equals(assignment.get("AssignmentId").getAsString())
                    && reply.get("UserId").getAsString().equals(userId)) {
                return reply;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- online tests

    private static void tests(BackendStandIn backend) {
        long now = System.currentTimeMillis();
        // 101 is open now (asks for an OTP), 102 was taken yesterday, 103 closed unattempted
        backend.add("itleTests", test(101, "Fractions quiz", now - HOUR, now + DAY, "4321"));
        backend.add("itleTests", test(102, "Decimals quiz", now - 2 * DAY, now - DAY, ""));
        backend.add("itleTests", test(103, "Geometry quiz", now - 5 * DAY, now - 4 * DAY, ""));
        for (int testId = 101; testId <= 103; testId++) {
            question(backend, testId, 1, "What is 1/2 + 1/4?", 2, "1/6", "3/4", "2/6", "1/8");
            question(backend, testId, 2, "Which is larger: 2/3 or 3/5?", 1, "2/3", "3/5", "They are equal", "Cannot tell");
        }
        // 104 is open now and descriptive: a typed answer with a file, marked by the teacher later
        JsonObject written = test(104, "Fractions in words", now - HOUR, now + DAY, "");
        written.addProperty("MultipleChoice", false);
        written.addProperty("ShowResult", false);
        written.addProperty("DescUpload", true);
        backend.add("itleTests", written);
        question(backend, 104, 1, "Explain why 2/4 and 1/2 are the same amount.", 0);
        // the student (user 3) took 102: one right, one wrong
        backend.add("itleLogs", School.record("ExamLogId", "1", "TestId", "102", "StudentId", "3", "StartedAt", now - DAY - HOUR,
                "Status", "Submitted", "Switches", 0));
        backend.add("itleAnswers", answer("102", "3", "1021", 2, 1, 0, 0));
        backend.add("itleAnswers", answer("102", "3", "1022", 2, 1, 0, 0));

        backend.route("ItleObjectiveTest/GetUpcomingTest", request -> testList(backend, form(request), "UpcomingTestList"));
        backend.route("ItleObjectiveTest/GetCompletedTest", request -> testList(backend, form(request), "CompletedTestList"));
        backend.route("ItleObjectiveTest/GetExpiredTest", request -> testList(backend, form(request), "ExpiredTestList"));

        backend.route("ItleTestInstruction/GetTestInstruction", request -> {
            Map<String, String> form = form(request);
            JsonObject test = backend.find("itleTests", "TestId", form.get("TestId"));
            if (test == null) {
                return BackendStandIn.status(true, "Test not found");
            }
            SimpleDateFormat show = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
            SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
            long start = test.get("Start").getAsLong(), end = test.get("End").getAsLong();
            JsonObject data = School.record("TestId", test.get("TestId").getAsInt(), "TestName", test.get("TestName").getAsString(),
                    "TestInstruction", "<p>Answer every question. Use <b>Save &amp; Next</b> to keep an answer.</p>",
                    "NOQ", String.valueOf(questions(backend, test.get("TestId").getAsString()).size()),
                    "TestDuration", test.get("Duration").getAsString().substring(3, 5) + " min",
                    "TotalExamTime", test.get("Duration").getAsString(), "FinalSubmitBtnTime", "00:00:00", "FinalSubmitButtonShow", "true",
                    "TestStartTime", time.format(new Date(start)), "TestEndTime", time.format(new Date(end)),
                    "TestTime", test.get("Duration").getAsString(), "TestStartDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date(start)),
                    "TestFullStartDate", show.format(new Date(start)),
                    "TestStartTimeShow", show.format(new Date(start)), "TestEndTimeShow", show.format(new Date(end)),
                    "AllowTestWiseOTP", !test.get("OTP").getAsString().isEmpty(), "OTPDuration", "10",
                    "IsMultipleChoiceTest", test.get("MultipleChoice").getAsBoolean(), "IsShowResultAfterTest", test.get("ShowResult").getAsBoolean(),
                    "IsFirstTimeLogin", log(backend, test, form.get("StudentId")) == null, "IsTimeExtended", false,
                    "AllowedStudentAfterEndTime", false, "PaperSetNo", test.get("PaperSetNo").getAsInt(), "TestType", test.get("TestType").getAsInt(),
                    "TestStudentId", 1, "StudentId", Integer.parseInt(form.get("StudentId")), "SubjectId", test.get("SubjectId").getAsString(),
                    "CurrentDateTime", show.format(new Date()));
            JsonObject reply = statusJson(false, "");
            reply.add("ExamInstructions", data);
            return new Response(200, reply.toString());
        });
        backend.route("ItleTestInstruction/ValidateStudentTest", request -> {
            Map<String, String> form = form(request);
            JsonObject test = backend.find("itleTests", "TestId", form.get("TestId"));
            boolean valid = test != null && test.get("OTP").getAsString().equals(form.get("OTP"));
            JsonObject reply = statusJson(!valid, valid ? "OTP verified" : "Invalid OTP");
            reply.addProperty("IsErrorInService", false);
            return new Response(200, reply.toString());
        });
        // opens (or resumes) the student's exam log while the test is open
        backend.route("ItleTestInstruction/GetStudentTestDuration", request -> {
            JsonObject info = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject test = backend.find("itleTests", "TestId", info.get("TestId").getAsString());
            String studentId = info.get("StudentId").getAsString();
            long now2 = System.currentTimeMillis();
            JsonObject reply;
            JsonObject log = test == null ? null : log(backend, test, studentId);
            if (test == null) {
                reply = statusJson(true, "Test not found");
            } else if (log != null && !log.get("Status").getAsString().isEmpty()) {
                reply = statusJson(false, "You have already given this test");
            } else if (now2 < test.get("Start").getAsLong() || now2 > test.get("End").getAsLong()) {
                reply = statusJson(false, "The test is not open now");
            } else {
                if (log == null) {
                    log = School.record("ExamLogId", String.valueOf(backend.records("itleLogs").size() + 1), "TestId", info.get("TestId").getAsString(),
                            "StudentId", studentId, "StartedAt", now2, "Status", "", "Switches", 0);
                    backend.add("itleLogs", log);
                }
                reply = statusJson(false, "Success");
                reply.addProperty("ExamLogId", log.get("ExamLogId").getAsString());
            }
            reply.addProperty("IsErrorInService", false);
            return new Response(200, reply.toString());
        });
        backend.route("ItleObjectiveTest/GetTestDetails", request -> {
            Map<String, String> form = form(request);
            JsonObject test = backend.find("itleTests", "TestId", form.get("TestId"));
            if (test == null) {
                return BackendStandIn.status(true, "Test not found");
            }
            int count = questions(backend, form.get("TestId")).size();
            JsonObject details = School.record("IsError", false, "Message", "", "TestName", test.get("TestName").getAsString(), "TotalQuestions", String.valueOf(count),
                    "TotalMarks", String.valueOf(count), "IsAnsRandom", false, "IsFullRandomTest", false, "IsRandomTest", false,
                    "IsAllowSwitchAttempts", test.get("SwitchAttempts").getAsInt() > 0, "SwitchWindowAttempts", test.get("SwitchAttempts").getAsInt(),
                    "IsAllowCalc", test.get("Calculator").getAsBoolean(), "IsDescAnsUploadAllowed", test.get("DescUpload").getAsBoolean(),
                    "TotalExamTime", test.get("Duration").getAsString(), "FinalSubmitBtnTime", "00:00:00",
                    "CurrentDateTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(new Date()));
            return new Response(200, details.toString());
        });
        // the time left of the student's log
        backend.route("ItleObjectiveTest/BindLatestExamTime", request -> {
            Map<String, String> form = form(request);
            JsonObject test = backend.find("itleTests", "TestId", form.get("TestId"));
            JsonObject log = test == null ? null : log(backend, test, form.get("StudentId"));
            if (log == null) {
                return BackendStandIn.status(true, "The test has not been started");
            }
            String[] hms = test.get("Duration").getAsString().split(":");
            long left = (Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2])) * 1000
                    - (System.currentTimeMillis() - log.get("StartedAt").getAsLong());
            left = Math.max(0, left / 1000);
            JsonObject reply = statusJson(false, "");
            reply.addProperty("ActualTestTime", String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            reply.addProperty("IsFirstTimeLogin", "true".equals(form.get("IsFirstTestLogin")));
            return new Response(200, reply.toString());
        });
        backend.route("ItleObjectiveTest/GetAllQuestion", request -> questionList(backend, form(request), "GetAllExamQuestion"));
        backend.route("ItleDescriptiveTest/GetDescriptiveTestQuestions", request -> questionList(backend, form(request), "DescriptiveQuestionList"));
        backend.route("ItleObjectiveTest/SaveQuestion", request -> saveAnswer(backend, form(request)));
        backend.route("ItleObjectiveTest/SkipQuestion", request -> saveAnswer(backend, form(request)));
        backend.route("ItleObjectiveTest/MarkForReviewQuestion", request -> saveAnswer(backend, form(request)));
        // multipart: a descriptive answer with an optional "file"
        backend.route("ItleDescriptiveTest/SaveDescriptiveTestQuestion", request -> {
            Map<String, String> form = new LinkedHashMap<>();
            Part file = fields(request, form);
            JsonObject answer = answer(form.get("TestId"), form.get("StudentId"), form.get("QuestionId"), 0,
                    Integer.parseInt(form.get("SaveNextId")), Integer.parseInt(form.get("SkipId")), Integer.parseInt(form.get("MarkReviewId")));
            answer.addProperty("AnswerText", form.get("AnswerText"));
            answer.addProperty("AnswerImage", file == null ? "" : serve(backend, "files/itle/answers/" + form.get("TestId") + "/"
                    + form.get("StudentId") + "/" + form.get("QuestionId") + "/" + file.filename, file.data));
            answer.addProperty("AnswerImageText", file == null ? "" : file.filename);
            storeAnswer(backend, answer);
            return BackendStandIn.status(false, "Answer saved");
        });
        // the answer file a descriptive answer carries
        backend.route("ItleDescriptiveTest/GetDescAnsUploadAllowed", request -> {
            Map<String, String> form = form(request);
            JsonObject answer = findAnswer(backend, form.get("TestId"), form.get("StudentId"), form.get("QuestionId"));
            JsonObject reply = statusJson(false, "");
            reply.add("AnswerUploadDetails", School.record("AnswerImage", answer == null ? "" : answer.get("AnswerImage").getAsString(),
                    "AnswerImageText", answer == null ? "" : answer.get("AnswerImageText").getAsString()));
            return new Response(200, reply.toString());
        });
        // "" while the student's test is open; the log's status once it was submitted
        backend.route("ItleObjectiveTest/GetExamStatus", request -> {
            Map<String, String> form = form(request);
            JsonObject test = backend.find("itleTests", "TestId", form.get("TestId"));
            JsonObject log = test == null ? null : log(backend, test, form.get("StudentId"));
            JsonObject reply = statusJson(false, "");
            reply.addProperty("ExamStatus", log == null ? "" : log.get("Status").getAsString());
            reply.addProperty("Remarks", "");
            return new Response(200, reply.toString());
        });
        backend.route("ItleObjectiveTest/IntervalHit", request -> {
            JsonObject data = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject log = backend.find("itleLogs", "ExamLogId", data.get("ExamLogId").getAsString());
            if (log == null) {
                return BackendStandIn.status(true, "No exam log");
            }
            log.addProperty("RemainingTime", data.has("ExamRemainingTime") ? data.get("ExamRemainingTime").getAsString() : "");
            return BackendStandIn.status(false, "Saved");
        });
        backend.route("ItleObjectiveTest/SwitchWindowEntry", request -> {
            Map<String, String> form = form(request);
            JsonObject test = backend.find("itleTests", "TestId", form.get("TestId"));
            JsonObject log = test == null ? null : log(backend, test, form.get("StudentId"));
            if (log == null) {
                return BackendStandIn.status(true, "No exam log");
            }
            log.addProperty("Switches", log.get("Switches").getAsInt() + 1);
            return BackendStandIn.status(false, "Saved");
        });
        backend.route("ItleObjectiveTest/GetTestQuestionPaperReview", request -> {
            Map<String, String> form = form(request);
            int total = 0, answered = 0, review = 0, skipped = 0;
            for (JsonObject question : questions(backend, form.get("TestId"))) {
                total++;
                JsonObject answer = findAnswer(backend, form.get("TestId"), form.get("StudentId"), question.get("QuestionId").getAsString());
                if (answer != null && answer.get("MarkReviewId").getAsInt() == 1) {
                    review++;
                } else if (answer != null && answer.get("SkipId").getAsInt() == 1) {
                    skipped++;
                } else if (answer != null && answer.get("SaveNextId").getAsInt() == 1) {
                    answered++;
                }
            }
            JsonObject reply = statusJson(false, "");
            reply.add("TestQuestionPaperPreview", School.record("Total_Questions", String.valueOf(total),
                    "Answered_Question", String.valueOf(answered), "UnAnswered_Question", String.valueOf(total - answered),
                    "MarkReview_Question", String.valueOf(review), "Skipped_Question", String.valueOf(skipped)));
            return new Response(200, reply.toString());
        });
        // closes the student's log with the status sent ("Submitted", or the end reason)
        backend.route("ItleObjectiveTest/FinalSubmitExamlog", request -> {
            JsonObject info = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject log = backend.find("itleLogs", "ExamLogId", info.get("ExamLogId").getAsString());
            if (log == null) {
                return BackendStandIn.status(true, "No exam log");
            }
            String status = info.has("TestStatus") && !info.get("TestStatus").getAsString().isEmpty()
                    ? info.get("TestStatus").getAsString() : "Submitted";
            log.addProperty("Status", status);
            log.addProperty("RemainingTime", info.has("RemaningTime") ? info.get("RemaningTime").getAsString() : "");
            return BackendStandIn.status(false, "Test submitted");
        });
        backend.route("ItleObjectiveTest/CheckAttemptForTest", request -> {
            Map<String, String> form = form(request);
            JsonObject test = backend.find("itleTests", "TestId", form.get("TestId"));
            JsonObject log = test == null ? null : log(backend, test, form.get("StudentId"));
            JsonObject reply = statusJson(false, "");
            reply.addProperty("TestAttempt", log != null && !log.get("Status").getAsString().isEmpty());
            return new Response(200, reply.toString());
        });
        // the score of the student's answers
        backend.route("ItleObjectiveTest/GetExamResultDetail", request -> {
            Map<String, String> form = form(request);
            JsonObject test = backend.find("itleTests", "TestId", form.get("TestId"));
            JsonObject reply = statusJson(false, "");
            JsonObject log = test == null ? null : log(backend, test, form.get("StudentId"));
            if (log != null && !log.get("Status").getAsString().isEmpty()) {
                int total = 0, answered = 0, correct = 0;
                for (JsonObject question : questions(backend, form.get("TestId"))) {
                    total++;
                    JsonObject answer = findAnswer(backend, form.get("TestId"), form.get("StudentId"), question.get("QuestionId").getAsString());
                    if (answer != null && answer.get("SelectedOption").getAsInt() != 0) {
                        answered++;
                        if (answer.get("SelectedOption").getAsInt() == question.get("Correct").getAsInt()) {
                            correct++;
                        }
                    }
                }
                JsonObject user = userInfo(backend, "UaId", form.get("StudentId"));
                reply.add("ExamResult", School.record("Total_Questions", String.valueOf(total), "Answered_Question", String.valueOf(answered),
                        "UnAnswered_Question", String.valueOf(total - answered), "CORRECT_ANS", String.valueOf(correct),
                        "WRONG_ANS", String.valueOf(answered - correct), "Score", correct + "/" + total, "TotalMarks", String.valueOf(total),
                        "SubjectName", subjectName(backend, test.get("SubjectId").getAsString()), "ExamName", test.get("TestName").getAsString(),
                        "StudentName", user == null ? "" : user.get("UsersName").getAsString(), "IsPublished", test.get("Published").getAsBoolean()));
            }
            return new Response(200, reply.toString());
        });
    }

    /** A multiple-choice test that shows its result, one attempt, paper set 1, two window switches and a calculator. */
    private static JsonObject test(int testId, String name, long start, long end, String otp) {
        return School.record("TestId", testId, "TestName", name, "SessionId", "7", "SubjectId", "1", "CollegeId", Accounts.SCHOOL_ID,
                "ClassId", 5, "Start", start, "End", end, "Duration", "00:30:00", "OTP", otp, "Published", true,
                "MultipleChoice", true, "ShowResult", true, "Attempts", "1", "PaperSetNo", 1, "TestType", 1,
                "SwitchAttempts", 2, "Calculator", true, "DescUpload", false);
    }

    private static void question(BackendStandIn backend, int testId, int number, String text, int correct, String... options) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < options.length; i++) {
            list.add(School.record("Option", i + 1, "Answer", options[i], "Image", "", "RandomAnswer", ""));
        }
        JsonObject question = School.record("TestId", String.valueOf(testId), "QuestionId", String.valueOf(testId * 10 + number),
                "QNO", number, "QuestionText", text, "Correct", correct);
        question.add("Options", list);
        backend.add("itleQuestions", question);
    }

    private static List<JsonObject> questions(BackendStandIn backend, String testId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject question : backend.records("itleQuestions")) {
            if (question.get("TestId").getAsString().equals(testId)) {
                list.add(question);
            }
        }
        return list;
    }

    /** The student's log of a test, or null if the student never started it. */
    private static JsonObject log(BackendStandIn backend, JsonObject test, String studentId) {
        for (JsonObject log : backend.records("itleLogs")) {
            if (log.get("TestId").getAsString().equals(test.get("TestId").getAsString()) && log.get("StudentId").getAsString().equals(studentId)) {
                return log;
            }
        }
        return null;
    }

    /** A student's tests of a session and subject: completed once submitted, else upcoming until they end. */
    private static Response testList(BackendStandIn backend, Map<String, String> form, String kind) {
        SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat time = new SimpleDateFormat("hh:mm a");
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonObject test : backend.records("itleTests")) {
            if (!test.get("SessionId").getAsString().equals(form.get("SessionId")) || !test.get("SubjectId").getAsString().equals(form.get("SubjectId"))
                    || !test.get("CollegeId").getAsString().equals(form.get("CollegeId"))) {
                continue;
            }
            JsonObject log = log(backend, test, form.get("UserId"));
            boolean done = log != null && !log.get("Status").getAsString().isEmpty();
            String state = done ? "CompletedTestList" : now > test.get("End").getAsLong() ? "ExpiredTestList" : "UpcomingTestList";
            if (state.equals(kind)) {
                Date start = new Date(test.get("Start").getAsLong()), end = new Date(test.get("End").getAsLong());
                list.add(School.record("TestId", test.get("TestId").getAsInt(), "TestName", test.get("TestName").getAsString(),
                        "TestStartDate", date.format(start), "TestStartTime", time.format(start), "TestEndDate", date.format(end),
                        "TestEndTime", time.format(end), "TestDuration", test.get("Duration").getAsString(),
                        "TestType", test.get("MultipleChoice").getAsBoolean() ? "Objective" : "Descriptive",
                        "AttemptsAllowed", test.get("Attempts").getAsString(), "PaperSetNo", test.get("PaperSetNo").getAsInt()));
            }
        }
        JsonObject reply = statusJson(false, "");
        reply.add(kind, list);
        return new Response(200, reply.toString());
    }

    private static Response questionList(BackendStandIn backend, Map<String, String> form, String kind) {
        JsonObject test = backend.find("itleTests", "TestId", form.get("TestId"));
        boolean upload = test != null && test.get("DescUpload").getAsBoolean();
        JsonArray list = new JsonArray();
        int tempNo = 1;
        for (JsonObject question : questions(backend, form.get("TestId"))) {
            JsonObject answer = findAnswer(backend, form.get("TestId"), form.get("StudentId"), question.get("QuestionId").getAsString());
            JsonObject item = School.record("QuestionId", question.get("QuestionId").getAsInt(), "QNO", question.get("QNO").getAsInt(),
                    "TempQNO", tempNo++, "QuestionText", question.get("QuestionText").getAsString(), "QuestionImage", "",
                    "MarksForQuestion", "1", "TestTopicWiseTempResultId", 0, "IsDescAnsUploadAllowed", upload, "IsAnsRandom", false,
                    "SelectedOption", answer == null ? 0 : answer.get("SelectedOption").getAsInt(),
                    "SaveNextId", answer == null ? 0 : answer.get("SaveNextId").getAsInt(),
                    "SkipId", answer == null ? 0 : answer.get("SkipId").getAsInt(),
                    "MarkReviewId", answer == null ? 0 : answer.get("MarkReviewId").getAsInt(),
                    "AnswerText", answer == null || !answer.has("AnswerText") ? "" : answer.get("AnswerText").getAsString(),
                    "AnswerImage", answer == null || !answer.has("AnswerImage") ? "" : answer.get("AnswerImage").getAsString(),
                    "AnswerImageText", answer == null || !answer.has("AnswerImageText") ? "" : answer.get("AnswerImageText").getAsString());
            item.add("OptionsList", question.get("Options"));
            list.add(item);
        }
        JsonObject reply = statusJson(false, "");
        reply.add(kind, list);
        return new Response(200, reply.toString());
    }

    private static JsonObject answer(String testId, String studentId, String questionId, int option, int saveNext, int skip, int review) {
        return School.record("TestId", testId, "StudentId", studentId, "QuestionId", questionId, "SelectedOption", option,
                "SaveNextId", saveNext, "SkipId", skip, "MarkReviewId", review);
    }

    private static Response saveAnswer(BackendStandIn backend, Map<String, String> form) {
        JsonObject test = backend.find("itleTests", "TestId", form.get("TestId"));
        JsonObject log = test == null ? null : log(backend, test, form.get("StudentId"));
        if (log == null || !log.get("Status").getAsString().isEmpty()) {
            return BackendStandIn.status(true, "The test is not open");
        }
        storeAnswer(backend, answer(form.get("TestId"), form.get("StudentId"), form.get("QuestionId"),
                Integer.parseInt(form.get("SelectedOption")), Integer.parseInt(form.get("SaveNextId")),
                Integer.parseInt(form.get("SkipId")), Integer.parseInt(form.get("MarkReviewId"))));
        return BackendStandIn.status(false, "Answer saved");
    }

    private static synchronized void storeAnswer(BackendStandIn backend, JsonObject answer) {
        JsonObject old = findAnswer(backend, answer.get("TestId").getAsString(), answer.get("StudentId").getAsString(),
                answer.get("QuestionId").getAsString());
        if (old != null) {
            backend.records("itleAnswers").remove(old);
        }
        backend.add("itleAnswers", answer);
    }

    private static JsonObject findAnswer(BackendStandIn backend, String testId, String studentId, String questionId) {
        for (JsonObject answer : backend.records("itleAnswers")) {
            if (answer.get("TestId").getAsString().equals(testId) && answer.get("StudentId").getAsString().equals(studentId)
                    && answer.get("QuestionId").getAsString().equals(questionId)) {
                return answer;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- shared helpers

    /** The login UserInfo of the user whose field has the value, or null. */
    static JsonObject userInfo(BackendStandIn backend, String field, String value) {
        for (JsonObject user : backend.records("users")) {
            JsonObject info = user.getAsJsonObject("login").getAsJsonObject("UserInfo");
            if (info.has(field) && info.get(field).getAsString().equals(value)) {
                return info;
            }
        }
        return null;
    }

    /** The school's student record of a user (by the user's UaId, or a child's UserId in a parent's ChildrenList), or null. */
    static JsonObject studentOfUser(BackendStandIn backend, String uaId) {
        JsonObject info = userInfo(backend, "UaId", String.valueOf(uaId));
        for (JsonObject user : backend.records("users")) {
            JsonArray children = user.getAsJsonObject("login").getAsJsonArray("ChildrenList");
            for (int i = 0; info == null && children != null && i < children.size(); i++) {
                if (children.get(i).getAsJsonObject().get("UserId").getAsString().equals(String.valueOf(uaId))) {
                    info = children.get(i).getAsJsonObject();
                }
            }
        }
        return info == null ? null : backend.find("students", "regId", info.get("RegId").getAsString());
    }

    static JsonObject statusJson(boolean error, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("IsError", error);
        status.addProperty("Message", message);
        return status;
    }

    /** Keeps a file and answers its bytes at path; returns its address. */
    static String serve(BackendStandIn backend, String path, byte[] data) {
        String safe = path.replaceAll("[^A-Za-z0-9._/-]", "_");
        backend.route(safe, request -> new Response(200, data));
        return backend.url() + safe;
    }

    /** The fields of a form-encoded body. */
    static Map<String, String> form(Request request) {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(request.body, StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] parts = pair.split("=", 2);
                form.put(decode(parts[0]), parts.length > 1 ? decode(parts[1]) : "");
            }
        }
        return form;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One part of a multipart body: its name, file name (null for a text part) and bytes. */
    static final class Part {
        String name;
        String filename;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Puts a multipart body's text parts into form; returns its (last) file part, or null. */
    static Part fields(Request request, Map<String, String> form) {
        Part file = null;
        for (Part part : multipart(request)) {
            if (part.filename != null) {
                file = part;
            } else {
                form.put(part.name, part.text());
            }
        }
        return file;
    }

    /** The parts of a multipart/form-data body, in order. */
    static List<Part> multipart(Request request) {
        List<Part> parts = new ArrayList<>();
        String type = String.valueOf(request.header("content-type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!boundary.find() || request.body == null) {
            return parts;
        }
        // ISO-8859-1 keeps one char a byte, so the files' bytes come back unchanged
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.group(1);
        int at = body.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (body.startsWith("--", start)) {
                break;
            }
            int next = body.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String section = body.substring(start + 2, next);
            int split = section.indexOf("\r\n\r\n");
            String headers = section.substring(0, Math.max(split, 0));
            Part part = new Part();
            // names may come quoted (OkHttp) or bare (ServiceRequestTask's single-file upload)
            Matcher name = Pattern.compile("(?<![a-z])name=\"?([^\";\r\n]*)\"?").matcher(headers);
            part.name = name.find() ? name.group(1) : "";
            Matcher filename = Pattern.compile("filename=\"?([^\";\r\n]*)\"?").matcher(headers);
            part.filename = filename.find() ? filename.group(1) : null;
            part.data = section.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            parts.add(part);
            at = next + 2;
        }
        return parts;
    }
}
