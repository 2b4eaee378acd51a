/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 * Marks (a teacher picks session, class, subject and exam, enters and locks marks), results and
 * report cards (PDFs built from the entered marks), teachers' remarks, the timetable, lecture
 * notes and the academic calendar (a PDF).
 *
 * Records: "examSessions" {examSessionId, name}; "examTypes" {examTypeId, name}; "termExams"
 * {termExamId, name}; "subExams" {subExamId, termExamId, name, maxMarks}; "resultFormats"
 * {formatId, name}; "marks" {resultDetailId, examSessionId, termExamId, subExamId, subjectId,
 * mediumId, studId, marks ("-1": none yet; 901-904: codes), locked}; "remarks" {studId, remark,
 * description, facultyId}; "periods" {day, dayNo, slot, timeFrom, timeTo, tcsId (School's
 * "teaching")}; "lectures" {lectureDetailId, tcsId, Topic, Description, TimeLine, WebLink, ClassNo,
 * CurrentDate yyyy-MM-dd, IsClassTaken, IsSendNotification, files [URL]}; "academicCalendar"
 * {date yyyy-MM-dd, title}. It reads the Admin part's "mediums" and "weekDays" (week offs).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendStandIn.Request;
import backend.BackendStandIn.Response;

/**
 * Seeds exam, timetable, remark and calendar records into the shared backend store, then registers
 * handlers that answer with JSON or PDF bytes. Most handlers map a RegId or UaId to a user's
 * UserInfo, then to a teacher or student record and the teaching records that link faculty,
 * division and subject. The student-list handler makes a mark record the first time a student,
 * exam and subject are asked for; save and lock update those records by ResultDetailId and skip
 * locked ones. Card and calendar handlers build text lines for pdf, forty lines to a page.
 */
final class Results {

    private Results() {
    }

    static void install(BackendStandIn backend) {
        seed(backend);
        marks(backend);
        results(backend);
        timetable(backend);
        lectures(backend);
        calendar(backend);
    }

    /** The school's exams, timetable, a remark and the academic calendar. */
    private static void seed(BackendStandIn backend) {
        backend.add("examSessions", School.record("examSessionId", Accounts.SESSION_ID, "name", "2025-26"));
        backend.add("examTypes", School.record("examTypeId", 1, "name", "Scholastic"));
        backend.add("termExams", School.record("termExamId", 1, "name", "Term 1"));
        backend.add("termExams", School.record("termExamId", 2, "name", "Term 2"));
        backend.add("subExams", School.record("subExamId", 11, "termExamId", 1, "name", "Unit Test 1", "maxMarks", 25));
        backend.add("subExams", School.record("subExamId", 12, "termExamId", 1, "name", "Half Yearly", "maxMarks", 80));
        backend.add("subExams", School.record("subExamId", 21, "termExamId", 2, "name", "Unit Test 2", "maxMarks", 25));
        backend.add("subExams", School.record("subExamId", 22, "termExamId", 2, "name", "Annual", "maxMarks", 80));
        backend.add("resultFormats", School.record("formatId", 1, "name", "Marks card"));
        backend.add("resultFormats", School.record("formatId", 2, "name", "Grade card"));
        // a period a day of each subject a teacher teaches a division, every day of the week (the
        // week-off days, kept by the Admin part, only mark days off in the weekly timetable)
        String[] days = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
        for (int day = 0; day < days.length; day++) {
            int slot = 0;
            for (JsonObject teaching : new ArrayList<>(backend.records("teaching"))) {
                slot++;
                backend.add("periods", School.record("day", days[day], "dayNo", day, "slot", slot,
                        "timeFrom", String.format("%02d:00", 8 + slot), "timeTo", String.format("%02d:45", 8 + slot),
                        "tcsId", teaching.get("tcsId").getAsInt()));
            }
        }
        backend.add("remarks", School.record("studId", 31, "remark", "Attentive in class",
                "description", "Answers questions well in Mathematics.", "facultyId", 2));
        backend.add("academicCalendar", School.record("date", "2026-04-01", "title", "New session begins"));
        backend.add("academicCalendar", School.record("date", "2026-09-21", "title", "Half yearly examinations"));
        backend.add("academicCalendar", School.record("date", "2026-10-19", "title", "Diwali holidays"));
        backend.add("academicCalendar", School.record("date", "2027-03-08", "title", "Annual examinations"));
    }

    // ---------------------------------------------------------------- marks

    private static void marks(BackendStandIn backend) {
        // the teacher's own login password unlocks mark entry
        backend.route("MarkEntry/VerifyPassWord", request -> {
            JsonObject user = userBy(backend, "RegId", request.header("userid"));
            JsonObject verify = new JsonObject();
            verify.addProperty("IsVerified", user != null
                    && user.get("password").getAsString().equals(request.header("password")));
            verify.addProperty("IsError", false);
            verify.addProperty("Message", verify.get("IsVerified").getAsBoolean() ? "Verified" : "Wrong password");
            return new Response(200, verify.toString());
        });
        // one card a session, exam type and division the teacher teaches
        backend.route("MarkEntry/GetLoadData", request -> {
            JsonArray sessions = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject teaching : teachingOf(backend, request.header("userid"))) {
                JsonObject division = backend.find("divisions", "divId", teaching.get("divId").getAsString());
                if (seen.contains(division.get("divId").getAsString())) {
                    continue;
                }
                seen.add(division.get("divId").getAsString());
                for (JsonObject session : backend.records("examSessions")) {
                    for (JsonObject type : backend.records("examTypes")) {
                        sessions.add(School.record("SessionId", session.get("examSessionId").getAsString(),
                                "SessionName", session.get("name").getAsString(),
                                "ExamTypeId", type.get("examTypeId").getAsString(), "ExamTypeName", type.get("name").getAsString(),
                                "CourseId", division.get("classId").getAsString(), "CourseName", division.get("className").getAsString(),
                                "SectionId", division.get("divId").getAsString(), "SectionName", division.get("divName").getAsString()));
                    }
                }
            }
            JsonObject entry = new JsonObject();
            entry.add("Session", sessions);
            return new Response(200, entry.toString());
        });
        // the subjects the teacher teaches the division, in each medium
        backend.route("MarkEntry/GetMediumSubjectData", request -> {
            JsonArray subjects = new JsonArray();
            for (JsonObject teaching : teachingOf(backend, request.header("userid"))) {
                if (!teaching.get("divId").getAsString().equals(request.header("SectionId"))) {
                    continue;
                }
                JsonObject subject = backend.find("subjects", "subjectId", teaching.get("subjectId").getAsString());
                for (JsonObject medium : backend.records("mediums")) {
                    subjects.add(School.record("SubjectId", subject.get("subjectId").getAsString(),
                            "SubjectName", subject.get("subjectName").getAsString(),
                            "MediumId", medium.get("MediumId").getAsString(), "MediumName", medium.get("MediumName").getAsString()));
                }
            }
            JsonObject entry = new JsonObject();
            entry.add("Subjects", subjects);
            return new Response(200, entry.toString());
        });
        // the exams (term exam and its sub exams) of the session
        backend.route("MarkEntry/GetClassSubExam", request -> {
            JsonArray exams = new JsonArray();
            for (JsonObject subExam : backend.records("subExams")) {
                JsonObject term = backend.find("termExams", "termExamId", subExam.get("termExamId").getAsString());
                exams.add(School.record("ClassExamId", term.get("termExamId").getAsString(), "ExamName", term.get("name").getAsString(),
                        "ClassSubExamId", subExam.get("subExamId").getAsString(), "SubExam", subExam.get("name").getAsString()));
            }
            return new Response(200, exams.toString());
        });
        // the division's students with their mark in the exam and subject, sorted as asked
        backend.route("MarkEntry/GetStudentData", request -> {
            JsonObject subExam = backend.find("subExams", "subExamId", String.valueOf(request.header("ClassSubExamId")));
            if (subExam == null) {
                return BackendStandIn.status(true, "Exam not found");
            }
            List<JsonObject> students = new ArrayList<>();
            for (JsonObject student : backend.records("students")) {
                if (student.get("classId").getAsString().equals(request.header("CourseId"))
                        && student.get("divId").getAsString().equals(request.header("SectionId"))) {
                    students.add(student);
                }
            }
            String order = String.valueOf(request.header("OrderBy"));
            students.sort(Comparator.comparing(student -> order.equals("rollno")
                    ? String.format("%05d", student.get("rollNo").getAsInt())
                    : namePart(student, order.equals("lname") ? 1 : 0)));
            JsonArray list = new JsonArray();
            for (JsonObject student : students) {
                JsonObject mark = mark(backend, request.header("ExamSessionId"), request.header("ClassExamId"),
                        request.header("ClassSubExamId"), request.header("SubjectId"), request.header("MediumId"),
                        student.get("studId").getAsString());
                boolean locked = mark.get("locked").getAsBoolean();
                list.add(School.record("ResultDetailId", mark.get("resultDetailId").getAsString(),
                        "SubjectId", mark.get("subjectId").getAsString(), "StudentId", student.get("studId").getAsString(),
                        "FirstName", namePart(student, 0), "MiddleName", "", "LastName", namePart(student, 1),
                        "FullName", student.get("name").getAsString(), "RollNumber", student.get("rollNo").getAsString(),
                        "MarksObtained", mark.get("marks").getAsString(), "IsLocked", locked,
                        "Locked", locked ? "Locked" : "Unlocked", "MaxMarks", subExam.get("maxMarks").getAsDouble(),
                        "MediumId", mark.get("mediumId").getAsInt()));
            }
            return new Response(200, list.toString());
        });
        backend.route("MarkEntry/ExamMarkEntry", request -> saveMarks(backend, request, false));
        backend.route("MarkEntry/LockExamMark", request -> saveMarks(backend, request, true));
    }

    /** A student's mark record for an exam and subject, made (without a mark) on first sight. */
    private static synchronized JsonObject mark(BackendStandIn backend, String sessionId, String classExamId, String subExamId,
                                                String subjectId, String mediumId, String studId) {
        for (JsonObject mark : backend.records("marks")) {
            if (mark.get("examSessionId").getAsString().equals(sessionId) && mark.get("subExamId").getAsString().equals(subExamId)
                    && mark.get("subjectId").getAsString().equals(subjectId) && mark.get("studId").getAsString().equals(studId)) {
                return mark;
            }
        }
        JsonObject mark = School.record("resultDetailId", backend.records("marks").size() + 1, "examSessionId", sessionId,
                "termExamId", classExamId, "subExamId", subExamId, "subjectId", subjectId, "mediumId", mediumId,
                "studId", studId, "marks", "-1", "locked", false);
        backend.add("marks", mark);
        return mark;
    }

    /** Stores the posted marks (-1: none yet); lock also closes them for changes. */
    private static Response saveMarks(BackendStandIn backend, Request request, boolean lock) {
        JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
        int saved = 0;
        for (JsonElement item : body.getAsJsonArray("StudentList")) {
            JsonObject update = item.getAsJsonObject();
            JsonObject mark = backend.find("marks", "resultDetailId", update.get("ResultDetailId").getAsString());
            if (mark == null || mark.get("locked").getAsBoolean()) {
                continue;
            }
            mark.addProperty("marks", update.get("MarksObtained").getAsString());
            mark.addProperty("locked", lock);
            saved++;
        }
        if (saved == 0) {
            return BackendStandIn.status(true, "No marks were changed: they are locked");
        }
        return BackendStandIn.status(false, lock ? "Marks locked successfully" : "Marks saved successfully");
    }

    // ---------------------------------------------------------------- results, remarks

    private static void results(BackendStandIn backend) {
        backend.route("Result/GetExamSessionandTermExam", request -> {
            JsonArray sessions = new JsonArray();
            for (JsonObject session : backend.records("examSessions")) {
                sessions.add(School.record("ExamSessionId", session.get("examSessionId").getAsInt(),
                        "ExamSessionName", session.get("name").getAsString()));
            }
            JsonArray terms = new JsonArray();
            for (JsonObject term : backend.records("termExams")) {
                terms.add(School.record("ClassExamMasterId", term.get("termExamId").getAsString(), "ExamName", term.get("name").getAsString()));
            }
            JsonObject answer = new JsonObject();
            answer.add("ExamSessionList", sessions);
            answer.add("TermexamList", terms);
            return new Response(200, answer.toString());
        });
        backend.route("SubExam/GetExamType", request -> {
            JsonArray types = new JsonArray();
            for (JsonObject type : backend.records("examTypes")) {
                types.add(School.record("CBSEExamTypeId", type.get("examTypeId").getAsString(), "ExamTypeName", type.get("name").getAsString()));
            }
            JsonObject answer = new JsonObject();
            answer.add("ExamTypeList", types);
            return new Response(200, answer.toString());
        });
        backend.route("Result/GetExam", request -> {
            JsonArray subExams = new JsonArray();
            for (JsonObject subExam : backend.records("subExams")) {
                if (subExam.get("termExamId").getAsString().equals(request.header("TermExamId"))) {
                    subExams.add(School.record("SubExamId", subExam.get("subExamId").getAsString(), "SubExamName", subExam.get("name").getAsString()));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("SubExamList", subExams);
            return new Response(200, answer.toString());
        });
        // one sub exam's marks of the student (a user's UaId), as a PDF
        backend.route("Result/GetReportCardReport", request -> {
            JsonObject student = studentOf(backend, request.header("studentId"));
            JsonObject subExam = backend.find("subExams", "subExamId", String.valueOf(request.header("SubExamId")));
            if (student == null || subExam == null) {
                return BackendStandIn.status(true, "Report card not found");
            }
            List<String> lines = cardHeader(backend, "Report card", student, request.header("ExamSessionId"));
            lines.add(subExam.get("name").getAsString() + " (maximum " + subExam.get("maxMarks").getAsInt() + ")");
            lines.add("");
            for (JsonObject subject : subjectsOf(backend, student)) {
                lines.add(subject.get("subjectName").getAsString() + ": "
                        + markText(backend, request.header("ExamSessionId"), subExam, subject, student, false));
            }
            return new Response(200, pdf(lines).getBytes(StandardCharsets.ISO_8859_1));
        });
        // the grade card: a student's (a user's UaId) sessions, class, exam sections (term exams) and formats
        backend.route("Result/GetExamSession", request -> {
            JsonArray sessions = new JsonArray();
            if (studentOf(backend, request.header("studentId")) != null) {
                for (JsonObject session : backend.records("examSessions")) {
                    sessions.add(School.record("ExamSessionId", session.get("examSessionId").getAsInt(),
                            "ExamSessionName", session.get("name").getAsString()));
                }
            }
            return new Response(200, sessions.toString());
        });
        backend.route("Result/GetExamClass", request -> {
            JsonArray classes = new JsonArray();
            JsonObject student = studentOf(backend, request.header("studentId"));
            if (student != null) {
                JsonObject schoolClass = backend.find("classes", "classId", student.get("classId").getAsString());
                classes.add(School.record("ExamClassId", schoolClass.get("classId").getAsString(),
                        "ExamClassName", schoolClass.get("className").getAsString()));
            }
            return new Response(200, classes.toString());
        });
        backend.route("Result/GetExamSection", request -> {
            JsonArray sections = new JsonArray();
            for (JsonObject term : backend.records("termExams")) {
                sections.add(School.record("ExamSectionId", term.get("termExamId").getAsString(), "ExamSectionName", term.get("name").getAsString()));
            }
            return new Response(200, sections.toString());
        });
        backend.route("Result/GetExamGradeCard", request -> {
            JsonArray formats = new JsonArray();
            for (JsonObject format : backend.records("resultFormats")) {
                formats.add(School.record("ExamResultFormatId", format.get("formatId").getAsString(),
                        "ExamResultFormatName", format.get("name").getAsString()));
            }
            return new Response(200, formats.toString());
        });
        // a term's (examSectionId) marks of every sub exam, as marks or grades (reportFormat 2), as a PDF
        backend.route("Result/GetStudentResult", request -> {
            JsonObject student = studentOf(backend, request.header("studentId"));
            JsonObject term = backend.find("termExams", "termExamId", String.valueOf(request.header("examSectionId")));
            if (student == null || term == null) {
                return BackendStandIn.status(true, "Result not found");
            }
            boolean grades = "2".equals(request.header("reportFormat"));
            List<String> lines = cardHeader(backend, grades ? "Grade card" : "Marks card", student, request.header("sessionId"));
            lines.add(term.get("name").getAsString());
            for (JsonObject subExam : backend.records("subExams")) {
                if (!subExam.get("termExamId").equals(term.get("termExamId"))) {
                    continue;
                }
                lines.add("");
                lines.add(subExam.get("name").getAsString() + (grades ? "" : " (maximum " + subExam.get("maxMarks").getAsInt() + ")"));
                for (JsonObject subject : subjectsOf(backend, student)) {
                    lines.add(subject.get("subjectName").getAsString() + ": "
                            + markText(backend, request.header("sessionId"), subExam, subject, student, grades));
                }
            }
            return new Response(200, pdf(lines).getBytes(StandardCharsets.ISO_8859_1));
        });
        // the teachers' remarks about a student (studentid: the student's RegId)
        backend.route("StudentRemark/getRemark", request -> {
            JsonArray remarks = new JsonArray();
            JsonObject student = backend.find("students", "regId", String.valueOf(request.query.get("studentid")));
            for (JsonObject remark : backend.records("remarks")) {
                if (student != null && remark.get("studId").equals(student.get("studId"))) {
                    JsonObject teacher = backend.find("teachers", "facultyId", remark.get("facultyId").getAsString());
                    remarks.add(School.record("Remark", remark.get("remark").getAsString(),
                            "Discription", remark.get("description").getAsString(), "UserName", teacher.get("name").getAsString()));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("getStudentdataRemark", remarks);
            return new Response(200, answer.toString());
        });
    }

    /** The first lines of a card: title, school, student, class and session. */
    private static List<String> cardHeader(BackendStandIn backend, String title, JsonObject student, String sessionId) {
        JsonObject session = backend.find("examSessions", "examSessionId", String.valueOf(sessionId));
        JsonObject division = backend.find("divisions", "divId", student.get("divId").getAsString());
        List<String> lines = new ArrayList<>();
        lines.add(title);
        lines.add("Green Valley School");
        lines.add("Student: " + student.get("name").getAsString() + ", roll no. " + student.get("rollNo").getAsString());
        lines.add("Class: " + division.get("className").getAsString() + "-" + division.get("divName").getAsString());
        lines.add("Session: " + (session == null ? sessionId : session.get("name").getAsString()));
        return lines;
    }

    /** A student's mark in a sub exam and subject as text ("-" while none is entered). */
    private static String markText(BackendStandIn backend, String sessionId, JsonObject subExam, JsonObject subject,
                                   JsonObject student, boolean grade) {
        for (JsonObject mark : backend.records("marks")) {
            if (mark.get("examSessionId").getAsString().equals(sessionId)
                    && mark.get("subExamId").getAsString().equals(subExam.get("subExamId").getAsString())
                    && mark.get("subjectId").getAsString().equals(subject.get("subjectId").getAsString())
                    && mark.get("studId").getAsString().equals(student.get("studId").getAsString())) {
                double marks = Double.parseDouble(mark.get("marks").getAsString());
                if (marks < 0) {
                    break;
                }
                if (marks > subExam.get("maxMarks").getAsDouble()) {
                    return "absent or exempt (code " + (int) marks + ")";
                }
                if (grade) {
                    double percent = 100 * marks / subExam.get("maxMarks").getAsDouble();
                    return percent >= 90 ? "A1" : percent >= 80 ? "A2" : percent >= 70 ? "B1" : percent >= 60 ? "B2"
                            : percent >= 50 ? "C1" : percent >= 40 ? "C2" : percent >= 33 ? "D" : "E";
                }
                return new DecimalFormat("#.##").format(marks) + " / " + subExam.get("maxMarks").getAsInt();
            }
        }
        return "-";
    }

    // ---------------------------------------------------------------- timetable

    private static void timetable(BackendStandIn backend) {
        // a teacher's (RegId) periods on a date
        backend.route("Attendance/GetTeacherSubjectTimeTable", request -> {
            JsonArray periods = new JsonArray();
            String day = LocalDate.parse(request.query.get("date")).getDayOfWeek().name();
            for (JsonObject period : periodsOf(backend, teachingOf(backend, request.query.get("teacherId")))) {
                if (!period.get("day").getAsString().equals(day)) {
                    continue;
                }
                JsonObject teaching = backend.find("teaching", "tcsId", period.get("tcsId").getAsString());
                JsonObject division = backend.find("divisions", "divId", teaching.get("divId").getAsString());
                JsonObject subject = backend.find("subjects", "subjectId", teaching.get("subjectId").getAsString());
                periods.add(School.record("CourseId", division.get("classId").getAsString(),
                        "CourseName", division.get("className").getAsString(),
                        "SectionId", division.get("divId").getAsString(), "SectionName", division.get("divName").getAsString(),
                        "SubjectId", subject.get("subjectId").getAsString(), "SubjectName", subject.get("subjectName").getAsString(),
                        "Time", period.get("timeFrom").getAsString() + "-" + period.get("timeTo").getAsString()));
            }
            return new Response(200, periods.toString());
        });
        // the week: a teacher's (ua_type 2, ua_id: RegId) or a division's periods, and the days off
        backend.route("ClassSchedule/classSchedule", request -> {
            List<JsonObject> teachings = new ArrayList<>();
            if ("2".equals(request.query.get("ua_type"))) {
                teachings = teachingOf(backend, request.query.get("ua_id"));
            } else {
                for (JsonObject teaching : backend.records("teaching")) {
                    if (teaching.get("divId").getAsString().equals(request.query.get("div_id"))) {
                        teachings.add(teaching);
                    }
                }
            }
            JsonArray slots = new JsonArray();
            for (JsonObject period : periodsOf(backend, teachings)) {
                JsonObject teaching = backend.find("teaching", "tcsId", period.get("tcsId").getAsString());
                JsonObject division = backend.find("divisions", "divId", teaching.get("divId").getAsString());
                JsonObject subject = backend.find("subjects", "subjectId", teaching.get("subjectId").getAsString());
                JsonObject teacher = backend.find("teachers", "facultyId", teaching.get("facultyId").getAsString());
                slots.add(School.record("day", period.get("day").getAsString(), "dayNo", period.get("dayNo").getAsString(),
                        "timeFrom", period.get("timeFrom").getAsString(), "timeTo", period.get("timeTo").getAsString(),
                        "slotName", "Period " + period.get("slot").getAsString(), "facultyName", teacher.get("name").getAsString(),
                        "subName", subject.get("subjectName").getAsString(), "divName", division.get("divName").getAsString(),
                        "className", division.get("className").getAsString(), "fPhoto", ""));
            }
            JsonArray weekOff = new JsonArray();
            for (JsonObject day : backend.records("weekDays")) {
                if (day.get("ACTIVEDAYNO").getAsBoolean()) {
                    weekOff.add(day.get("DAYNAME").getAsString().toUpperCase(Locale.UK));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("schedules", slots);
            answer.add("weekOffDay", weekOff);
            return new Response(200, answer.toString());
        });
    }

    /** The periods of the given teaching records, by day and slot. */
    private static List<JsonObject> periodsOf(BackendStandIn backend, List<JsonObject> teachings) {
        List<JsonObject> periods = new ArrayList<>();
        for (JsonObject period : backend.records("periods")) {
            for (JsonObject teaching : teachings) {
                if (teaching.get("tcsId").getAsString().equals(period.get("tcsId").getAsString())) {
                    periods.add(period);
                }
            }
        }
        periods.sort(Comparator.comparing((JsonObject period) -> period.get("dayNo").getAsInt())
                .thenComparing(period -> period.get("timeFrom").getAsString()));
        return periods;
    }

    // ---------------------------------------------------------------- lecture notes

    private static void lectures(BackendStandIn backend) {
        // multipart: UserId (the teacher's RegId) and my_file[...] photos; the rest in headers;
        // LectureDetailId 0 makes a new lecture, another one changes that lecture
        backend.route("SyllabusEntry/CreateLectureEvent", request -> {
            String teacherRegId = null;
            List<HomeworkExams.Part> files = new ArrayList<>();
            for (HomeworkExams.Part part : HomeworkExams.multipart(request)) {
                if (part.filename != null) {
                    files.add(part);
                } else if (part.name.equals("UserId")) {
                    teacherRegId = part.text();
                }
            }
            List<JsonObject> teachings = teachingOf(backend, teacherRegId);
            JsonObject teaching = null;
            for (JsonObject candidate : teachings) {
                JsonObject division = backend.find("divisions", "divId", candidate.get("divId").getAsString());
                if (candidate.get("subjectId").getAsString().equals(request.header("SubjectId"))
                        && division.get("classId").getAsString().equals(request.header("StandardId"))) {
                    teaching = candidate;
                }
            }
            if (teaching == null) {
                return BackendStandIn.status(true, "You don't teach this subject to this class");
            }
            String id = String.valueOf(request.header("LectureDetailId"));
            JsonObject lecture = id.equals("0") ? null : backend.find("lectures", "lectureDetailId", id);
            if (lecture == null) {
                if (!id.equals("0")) {
                    return BackendStandIn.status(true, "Lecture not found");
                }
                lecture = School.record("lectureDetailId", backend.records("lectures").size() + 1);
                lecture.add("files", new JsonArray());
                backend.add("lectures", lecture);
            }
            for (String field : new String[]{"Topic", "Description", "TimeLine", "WebLink", "ClassNo", "CurrentDate",
                    "IsClassTaken", "IsSendNotification"}) {
                lecture.addProperty(field, String.valueOf(request.header(field)));
            }
            lecture.addProperty("tcsId", teaching.get("tcsId").getAsString());
            String[] names = request.header("file") == null ? new String[0] : request.header("file").split(";");
            for (int i = 0; i < files.size(); i++) {
                String name = i < names.length ? names[i] : files.get(i).filename;
                lecture.getAsJsonArray("files").add(HomeworkExams.serve(backend, "files/lectures/" + name, files.get(i).data));
            }
            return BackendStandIn.status(false, id.equals("0") ? "Lecture notes saved successfully" : "Lecture notes updated successfully");
        });
        // multipart: UserId, Date (yyyy-MM-dd), StandardId: a teacher's (RegId, StandardId 0)
        // or a class's (a student's UaId and the class) lectures of the day
        backend.route("SyllabusEntry/GetLectureDetails", request -> {
            Map<String, String> form = new HashMap<>();
            for (HomeworkExams.Part part : HomeworkExams.multipart(request)) {
                form.put(part.name, part.text());
            }
            List<JsonObject> teachings = new ArrayList<>();
            if ("0".equals(form.get("StandardId"))) {
                teachings = teachingOf(backend, form.get("UserId"));
            } else {
                JsonObject student = studentOf(backend, form.get("UserId"));
                for (JsonObject teaching : backend.records("teaching")) {
                    if (student != null && teaching.get("divId").equals(student.get("divId"))) {
                        teachings.add(teaching);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject lecture : backend.records("lectures")) {
                JsonObject teaching = null;
                for (JsonObject candidate : teachings) {
                    if (candidate.get("tcsId").getAsString().equals(lecture.get("tcsId").getAsString())) {
                        teaching = candidate;
                    }
                }
                if (teaching == null || !lecture.get("CurrentDate").getAsString().equals(form.get("Date"))) {
                    continue;
                }
                JsonObject division = backend.find("divisions", "divId", teaching.get("divId").getAsString());
                JsonObject subject = backend.find("subjects", "subjectId", teaching.get("subjectId").getAsString());
                JsonObject teacher = backend.find("teachers", "facultyId", teaching.get("facultyId").getAsString());
                JsonObject item = School.record("LectureDetailId", lecture.get("lectureDetailId").getAsString(),
                        "SubjectId", subject.get("subjectId").getAsString(), "SubjectName", subject.get("subjectName").getAsString(),
                        "StandardId", division.get("classId").getAsString(),
                        "Standard", division.get("className").getAsString() + "-" + division.get("divName").getAsString(),
                        "UserName", teacher.get("name").getAsString(), "IsActive", "true",
                        "Topic", lecture.get("Topic").getAsString(), "Description", lecture.get("Description").getAsString(),
                        "TimeLine", lecture.get("TimeLine").getAsString(), "WebLink", lecture.get("WebLink").getAsString(),
                        "ClassNo", lecture.get("ClassNo").getAsString(),
                        "IsClassTaken", Boolean.parseBoolean(lecture.get("IsClassTaken").getAsString()),
                        "IsSendNotification", Boolean.parseBoolean(lecture.get("IsSendNotification").getAsString()),
                        "CurrentDate", reformat(lecture.get("CurrentDate").getAsString(), "yyyy-MM-dd", "dd/MM/yyyy"),
                        "CreatedDate", lecture.get("CurrentDate").getAsString());
                JsonArray files = new JsonArray();
                for (JsonElement file : lecture.getAsJsonArray("files")) {
                    files.add(School.record("FilePath", file.getAsString(), "LectureDetailId", lecture.get("lectureDetailId").getAsString()));
                }
                item.add("FilePathList", files);
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("LectureList", list);
            return new Response(200, answer.toString());
        });
    }

    // ---------------------------------------------------------------- calendars

    private static void calendar(BackendStandIn backend) {
        // the academic calendar of the school (collegeId), as a PDF
        backend.route("AcademicCalender/GetCalender", request -> {
            if (!String.valueOf(Accounts.SCHOOL_ID).equals(request.header("collegeId"))) {
                return new Response(404, "");
            }
            List<JsonObject> days = new ArrayList<>(backend.records("academicCalendar"));
            days.sort(Comparator.comparing(day -> day.get("date").getAsString()));
            List<String> lines = new ArrayList<>();
            lines.add("Academic calendar");
            lines.add("Green Valley School");
            lines.add("");
            for (JsonObject day : days) {
                lines.add(reformat(day.get("date").getAsString(), "yyyy-MM-dd", "dd MMM yyyy") + "  " + day.get("title").getAsString());
            }
            return new Response(200, pdf(lines).getBytes(StandardCharsets.ISO_8859_1));
        });
    }

    // ---------------------------------------------------------------- helpers

    /** A user's UserInfo whose field (RegId, UaId) has the value, with the password beside it. */
    private static JsonObject userBy(BackendStandIn backend, String field, String value) {
        for (JsonObject user : backend.records("users")) {
            JsonObject info = user.getAsJsonObject("login").getAsJsonObject("UserInfo");
            if (info.get(field).getAsString().equals(value)) {
                JsonObject found = info.deepCopy();
                found.addProperty("password", user.get("password").getAsString());
                return found;
            }
        }
        return null;
    }

    /** What the teacher with this RegId teaches (teaching records). */
    private static List<JsonObject> teachingOf(BackendStandIn backend, String regId) {
        List<JsonObject> teachings = new ArrayList<>();
        JsonObject user = userBy(backend, "RegId", String.valueOf(regId));
        JsonObject teacher = user == null ? null : backend.find("teachers", "uaId", user.get("UaId").getAsString());
        if (teacher != null) {
            for (JsonObject teaching : backend.records("teaching")) {
                if (teaching.get("facultyId").equals(teacher.get("facultyId"))) {
                    teachings.add(teaching);
                }
            }
        }
        return teachings;
    }

    /** The student whose account has this UaId, or null. */
    private static JsonObject studentOf(BackendStandIn backend, String uaId) {
        JsonObject user = userBy(backend, "UaId", String.valueOf(uaId));
        return user == null ? null : backend.find("students", "regId", user.get("RegId").getAsString());
    }

    /** The subjects of the student's class. */
    private static List<JsonObject> subjectsOf(BackendStandIn backend, JsonObject student) {
        List<JsonObject> subjects = new ArrayList<>();
        for (JsonObject subject : backend.records("subjects")) {
            if (subject.get("classId").equals(student.get("classId"))) {
                subjects.add(subject);
            }
        }
        return subjects;
    }

    /** The first (0) or last (1) word of a student's name. */
    private static String namePart(JsonObject student, int part) {
        String[] words = student.get("name").getAsString().split(" ");
        return part == 0 ? words[0] : words[words.length - 1];
    }

    private static String reformat(String date, String from, String to) {
        try {
            Date parsed = new SimpleDateFormat(from, Locale.UK).parse(date);
            return new SimpleDateFormat(to, Locale.UK).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * A PDF of text lines (Helvetica 12, 40 lines a page), with its page tree written out plainly.
     * Characters outside Latin-1 become "?".
     */
    static String pdf(List<String> lines) {
        List<String> objects = new ArrayList<>();
        int pages = Math.max(1, (lines.size() + 39) / 40);
        StringBuilder kids = new StringBuilder();
        for (int page = 0; page < pages; page++) {
            kids.append(4 + 2 * page).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [ " + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int page = 0; page < pages; page++) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
            for (String line : lines.subList(page * 40, Math.min(lines.size(), page * 40 + 40))) {
                text.append('(').append(line.replaceAll("[^\\x20-\\xff]", "?").replace("\\", "\\\\")
                        .replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * page) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }
}
