/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 * Attendance: daily and subject-wise marking and locking, the month reports, the admin's
 * attendance overview (summary, class-wise totals, classes not taken and the reminders) and
 * event attendance.
 *
 * Records: "attendance" (one a division, date and subject; subjectId 0 = the daily register)
 * {attendanceId, divId, date yyyy-MM-dd, subjectId, locked, markedBy (RegId), marks {studId: statusId}};
 * "attendanceStatuses" {statusId, label}; "holidays" {date yyyy-MM-dd, name}; "attendanceReminders";
 * "events" (in the app's Event wire names: CALID, EVENT_NAME, EVENT_DATE and EVENT_TO_DATE as
 * yyyy-MM-dd or in the server's month-first form, IS_EVENT_ACTIVE "1"/"0" or "True"/"False", SCHOOLID);
 * "eventRegistrations" {EventId, StudentId (studId)}; "eventAttendance" {eventId, date, locked,
 * marks {studId: statusId}}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves the attendance endpoints from in-memory records. install seeds five statuses with ids 1
 * to 5, then registers routes whose handlers look registers up by division, date and subject,
 * create or update their marks, and set their lock flag. A student with no stored mark in an
 * existing register counts as present. Event registers are kept apart from these and keyed by
 * event and date.
 */
final class Attendance {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final DateTimeFormatter DAY_FIRST = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** The server's date-time form (month first), which the app reads with Date.parse or this pattern. */
    private static final String DATE_TIME = "MM/dd/yyyy hh:mm:ss a";

    private Attendance() {
    }

    static void install(BackendStandIn backend) {
        String[] labels = {"P", "A", "L", "POD", "HD"};
        for (int i = 0; i < labels.length; i++) {
            backend.add("attendanceStatuses", School.record("statusId", i + 1, "label", labels[i]));
        }

        // a division's students for a date, with their marks (the daily register, or one subject's)
        backend.route("attendance/getStudent", request -> register(backend, request.query.get("divId"),
                request.query.get("date"), "0"));
        backend.route("attendance/getStudentV2", request -> register(backend, request.query.get("divId"),
                request.query.get("date"), request.query.get("subjectId")));
        // marks (or re-marks) a register; the lock sends the same body and closes it
        backend.route("attendance/mark", request -> mark(backend, request.header("attendance"), false));
        backend.route("attendance/lock", request -> mark(backend, request.header("attendance"), true));
        backend.route("attendance/mark_subject_wise_attendance", request ->
                mark(backend, request.header("attendance"), false));
        backend.route("attendance/lockV2", request -> {
            JsonObject register = backend.find("attendance", "attendanceId", String.valueOf(request.header("id")));
            if (register == null) {
                return BackendStandIn.status(true, "Mark the attendance before locking it");
            }
            if (register.get("locked").getAsBoolean()) {
                return BackendStandIn.status(true, "Attendance is already locked");
            }
            register.addProperty("locked", true);
            return status(false, "Attendance locked", register);
        });
        // the subjects a teacher teaches (uatype 2), a student learns (3) or the whole school's (1)
        backend.route("attendance/get_class_div_subject", request -> {
            JsonArray subjects = School.facultySubjects(backend, 0);
            JsonArray chosen = new JsonArray();
            String type = String.valueOf(request.header("uatype"));
            JsonObject student = "3".equals(type) ? student(backend, request.header("teacherId")) : null;
            String facultyId = "2".equals(type) ? facultyId(backend, request.header("teacherId")) : null;
            for (JsonElement subject : subjects) {
                String tcsId = subject.getAsJsonObject().get("TcsId").getAsString();
                JsonObject teaching = backend.find("teaching", "tcsId", tcsId);
                if ("1".equals(type)
                        || student != null && teaching.get("divId").getAsString().equals(student.get("divId").getAsString())
                        || facultyId != null && teaching.get("facultyId").getAsString().equals(facultyId)) {
                    chosen.add(subject);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("facultySubject", chosen);
            return new BackendStandIn.Response(200, reply.toString());
        });
        // a student's month, day by day (NA where no attendance was taken)
        backend.route("attendance/fetch", request -> month(backend, request, "0"));
        backend.route("attendance/fetchV2", request -> month(backend, request, request.header("subjectId")));

        overview(backend);
        events(backend);
    }

    // ---------------------------------------------------------------- registers

    private static BackendStandIn.Response register(BackendStandIn backend, String divId, String date, String subjectId) {
        JsonObject register = findRegister(backend, divId, date, subjectId);
        JsonArray students = new JsonArray();
        for (JsonObject student : studentsOf(backend, divId)) {
            String statusId = mark(register, student);
            students.add(School.record("StudName", student.get("name").getAsString(),
                    "StudID", student.get("studId").getAsString(),
                    "RollNumber", student.get("rollNo").getAsString(),
                    "ClassID", student.get("classId").getAsString(),
                    "Atdid", register == null ? 0 : register.get("attendanceId").getAsInt(),
                    "AtdLock", register != null && register.get("locked").getAsBoolean(),
                    "AtdStatID", statusId, "AtdStatus", label(backend, statusId),
                    // the latest date attendance may be taken for: today
                    "FutureAtdDate", new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date())));
        }
        JsonArray statuses = new JsonArray();
        for (JsonObject status : backend.records("attendanceStatuses")) {
            statuses.add(School.record("StatusId", status.get("statusId").getAsString(),
                    "StatusName", status.get("label").getAsString()));
        }
        JsonObject reply = new JsonObject();
        reply.add("GetStudentDataList", students);
        reply.add("GetStatusData", statuses);
        reply.addProperty("IsHoliday", backend.find("holidays", "date", String.valueOf(date)) != null);
        return new BackendStandIn.Response(200, reply.toString());
    }

    /**
     * Marks a register from the app's AttendanceSubmission (attendanceCount + attendanceEntry). A
     * subject register (SubjectId) gets only the students who are not present; the rest are present.
     */
    private static BackendStandIn.Response mark(BackendStandIn backend, String json, boolean lock) {
        if (json == null) {
            return BackendStandIn.status(true, "No attendance sent");
        }
        JsonObject submission = JsonParser.parseString(json).getAsJsonObject();
        JsonObject count = submission.getAsJsonObject("attendanceCount");
        String divId = count.get("divId").getAsString();
        String date = count.get("attDate").getAsString();
        String subjectId = count.has("SubjectId") && !count.get("SubjectId").isJsonNull()
                ? count.get("SubjectId").getAsString() : "0";
        if (date.isEmpty()) {
            return BackendStandIn.status(true, "Select the attendance date");
        }
        JsonObject register = findRegister(backend, divId, date, subjectId);
        if (register != null && register.get("locked").getAsBoolean()) {
            return BackendStandIn.status(true, "Attendance is locked and can't be changed");
        }
        if (register == null) {
            if (lock) {
                return BackendStandIn.status(true, "Mark the attendance before locking it");
            }
            register = School.record("attendanceId", backend.records("attendance").size() + 1, "divId", divId,
                    "date", date, "subjectId", subjectId, "locked", false);
            register.add("marks", new JsonObject());
            backend.add("attendance", register);
        }
        register.addProperty("markedBy", count.get("attInCharge").getAsString());
        JsonObject marks = register.getAsJsonObject("marks");
        if (!"0".equals(subjectId)) {
            for (JsonObject student : studentsOf(backend, divId)) {
                marks.addProperty(student.get("studId").getAsString(), "1");
            }
        }
        JsonArray entries = submission.getAsJsonArray("attendanceEntry");
        if (entries != null) {
            for (JsonElement entry : entries) {
                JsonObject mark = entry.getAsJsonObject();
                marks.addProperty(mark.get("studId").getAsString(), mark.get("attStatus").getAsString());
            }
        }
        register.addProperty("locked", lock);
        return status(false, lock ? "Attendance locked" : "Attendance marked", register);
    }

    private static BackendStandIn.Response month(BackendStandIn backend, BackendStandIn.Request request, String subjectId) {
        JsonObject student = student(backend, request.header("studId"));
        JsonArray days = new JsonArray();
        if (student == null) {
            return new BackendStandIn.Response(200, days.toString());
        }
        String divId = student.get("divId").getAsString();
        JsonObject division = backend.find("divisions", "divId", divId);
        LocalDate first = LocalDate.of(request.intHeader("Year"), request.intHeader("Month"), 1);
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            JsonObject register = findRegister(backend, divId, day.format(ISO), subjectId);
            String statusId = register == null ? null : string(register.getAsJsonObject("marks"), student.get("studId").getAsString());
            days.add(School.record("AttendanceDate", day.format(DAY_FIRST),
                    "AttendanceStatus", statusId == null ? "NA" : label(backend, statusId),
                    "IsHoliday", backend.find("holidays", "date", day.format(ISO)) != null ? 1 : 0,
                    "AttendancedIncharge", register == null ? "" : register.get("markedBy").getAsString(),
                    "FacultyName", register == null ? "" : userName(backend, register.get("markedBy").getAsString()),
                    "StudID", student.get("studId").getAsString(), "StudName", student.get("name").getAsString(),
                    "ClassID", student.get("classId").getAsString(), "DivID", divId,
                    "ClassName", division.get("className").getAsString(), "DivName", division.get("divName").getAsString()));
        }
        return new BackendStandIn.Response(200, days.toString());
    }

    // ---------------------------------------------------------------- the admin's overview

    private static void overview(BackendStandIn backend) {
        // today's school-wide summary for the admin's home
        backend.route("initial/admindashboarddetails", request -> {
            String today = LocalDate.now().format(ISO);
            int[] counts = new int[6];
            int total = 0;
            for (JsonObject student : backend.records("students")) {
                total++;
                JsonObject register = findRegister(backend, student.get("divId").getAsString(), today, "0");
                String label = register == null ? null : label(backend, mark(register, student));
                int slot = label == null ? 5 : List.of("P", "A", "HD", "L", "POD").indexOf(label);
                counts[slot]++;
            }
            JsonObject summary = School.record("SchoolId", request.header("schoolId"), "AttndanceDate", today,
                    "Present", "" + counts[0], "Absent", "" + counts[1], "HalfDay", "" + counts[2], "Leave", "" + counts[3],
                    "Pod", "" + counts[4], "NotTaken", "" + counts[5], "Taken", "" + (total - counts[5]), "Total", "" + total);
            JsonArray summaries = new JsonArray();
            summaries.add(summary);
            JsonObject reply = new JsonObject();
            reply.add("AttendanceSummary", summaries);
            return new BackendStandIn.Response(200, reply.toString());
        });
        // class-wise totals for a date
        backend.route("AtcovationDashboard/GetAttendanceDetails", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject division : backend.records("divisions")) {
                JsonObject register = findRegister(backend, division.get("divId").getAsString(), request.header("Date"), "0");
                int total = 0, present = 0, absent = 0, malePresent = 0, femalePresent = 0, maleAbsent = 0, femaleAbsent = 0;
                for (JsonObject student : studentsOf(backend, division.get("divId").getAsString())) {
                    total++;
                    String label = register == null ? "" : label(backend, mark(register, student));
                    boolean male = "MALE".equalsIgnoreCase(student.has("gender") ? student.get("gender").getAsString() : "");
                    if (label.equals("P")) {
                        present++;
                        malePresent += male ? 1 : 0;
                        femalePresent += male ? 0 : 1;
                    } else if (label.equals("A")) {
                        absent++;
                        maleAbsent += male ? 1 : 0;
                        femaleAbsent += male ? 0 : 1;
                    }
                }
                int other = register == null ? 0 : total - present - absent;
                rows.add(School.record("Class", division.get("className").getAsString(),
                        "Section", division.get("divName").getAsString(), "Total", String.valueOf(total),
                        "Present", String.valueOf(present), "Absent", String.valueOf(absent), "Other", String.valueOf(other),
                        "MalePresent", String.valueOf(malePresent), "FemalePresent", String.valueOf(femalePresent),
                        "MaleAbsent", String.valueOf(maleAbsent), "FemaleAbsent", String.valueOf(femaleAbsent)));
            }
            JsonObject reply = new JsonObject();
            reply.add("GetAttendanceDataList", rows);
            return new BackendStandIn.Response(200, reply.toString());
        });
        // the divisions whose daily register is not taken today, with their class teacher
        backend.route("AtcovationDashboard/GetAttendanceNotTaken", request -> {
            String today = LocalDate.now().format(ISO);
            JsonArray rows = new JsonArray();
            for (JsonObject division : backend.records("divisions")) {
                if (findRegister(backend, division.get("divId").getAsString(), today, "0") != null) {
                    continue;
                }
                JsonObject teacher = backend.find("teachers", "facultyId", division.get("facultyId").getAsString());
                JsonObject user = user(backend, "UaId", teacher.get("uaId").getAsString());
                rows.add(School.record("facultyId", teacher.get("facultyId").getAsString(),
                        "Name", teacher.get("name").getAsString(), "MobileNumber", teacher.get("mobile").getAsString(),
                        "EmailId", user == null ? "" : user.get("email").getAsString(),
                        "Class", division.get("className").getAsString(), "Section", division.get("divName").getAsString()));
            }
            JsonObject reply = new JsonObject();
            reply.add("GetAttendanceNotTaken", rows);
            return new BackendStandIn.Response(200, reply.toString());
        });
        // reminds those teachers by SMS or e-mail
        backend.route("AtcovationDashboard/SendEmailToAttendanceNotTaken", request -> {
            JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray contacts = body.has("GetAttendanceNotTaken") && body.get("GetAttendanceNotTaken").isJsonArray()
                    ? body.getAsJsonArray("GetAttendanceNotTaken") : new JsonArray();
            if (contacts.size() == 0) {
                return BackendStandIn.status(true, "No teacher to remind");
            }
            boolean sms = body.get("isSMS").getAsBoolean();
            for (JsonElement element : contacts) {
                JsonObject contact = element.getAsJsonObject();
                backend.add("attendanceReminders", School.record("facultyId", contact.get("facultyId").getAsString(),
                        "via", sms ? "SMS" : "Email",
                        "to", contact.get(sms ? "MobileNumber" : "EmailId").getAsString()));
            }
            return BackendStandIn.status(false, (sms ? "SMS" : "Email") + " sent to " + contacts.size() + " teacher(s)");
        });
    }

    // ---------------------------------------------------------------- event attendance

    private static void events(BackendStandIn backend) {
        // the active events of the school that attendance can be taken for
        backend.route("Event/get_event_for_attendance", request -> {
            JsonArray events = new JsonArray();
            for (JsonObject event : backend.records("events")) {
                String active = String.valueOf(string(event, "IS_EVENT_ACTIVE"));
                if (String.valueOf(request.header("SchoolId")).equals(string(event, "SCHOOLID"))
                        && !active.equals("0") && !active.equalsIgnoreCase("False")) {
                    JsonObject shown = event.deepCopy();
                    shown.addProperty("EVENT_DATE", dateTime(string(event, "EVENT_DATE")));
                    shown.addProperty("EVENT_TO_DATE", dateTime(string(event, "EVENT_TO_DATE")));
                    events.add(shown);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("EventList", events);
            return new BackendStandIn.Response(200, reply.toString());
        });
        // marks an event day (JSON body: AttendanceRequest)
        backend.route("Event/event_att_mark", request -> {
            JsonObject body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
            String eventId = body.get("eventId").getAsString();
            String date = body.get("attDate").getAsString();
            JsonObject register = findEventRegister(backend, eventId, date);
            if (register != null && register.get("locked").getAsBoolean()) {
                return BackendStandIn.status(true, "Attendance is locked and can't be changed");
            }
            if (register == null) {
                register = School.record("eventId", eventId, "date", date, "locked", false);
                register.add("marks", new JsonObject());
                backend.add("eventAttendance", register);
            }
            for (JsonElement element : body.getAsJsonArray("student")) {
                JsonObject student = element.getAsJsonObject();
                register.getAsJsonObject("marks").addProperty(student.get("StudentId").getAsString(),
                        string(student, "AttStatusId") == null ? "0" : student.get("AttStatusId").getAsString());
            }
            return BackendStandIn.status(false, "Event attendance saved");
        });
        backend.route("Event/lock_event_att", request -> {
            JsonObject register = findEventRegister(backend, String.valueOf(request.header("EventId")), request.header("AttDate"));
            if (register == null) {
                return BackendStandIn.status(true, "Mark the attendance before locking it");
            }
            register.addProperty("locked", true);
            return BackendStandIn.status(false, "Event attendance locked");
        });
    }

    /**
     * A student registered for an event (an "eventRegistrations" record) with the mark for a day
     * of the event: AttStatus / AttStatusId "0" when not marked, and whether the day is locked.
     */
    static JsonObject withMark(BackendStandIn backend, JsonObject registration, String date) {
        JsonObject student = backend.find("students", "studId", registration.get("StudentId").getAsString());
        JsonObject register = findEventRegister(backend, registration.get("EventId").getAsString(), date);
        String statusId = register == null ? null : string(register.getAsJsonObject("marks"), student.get("studId").getAsString());
        JsonObject shown = registration.deepCopy();
        shown.addProperty("StudentName", student.get("name").getAsString());
        shown.addProperty("AttStatus", statusId == null ? "0" : label(backend, statusId));
        shown.addProperty("AttStatusId", statusId == null ? "0" : statusId);
        shown.addProperty("IsLock", register != null && register.get("locked").getAsBoolean());
        return shown;
    }

    /** The statuses event attendance is taken in: present (the default) and absent. */
    static JsonArray eventStatuses(BackendStandIn backend) {
        JsonArray statuses = new JsonArray();
        for (JsonObject status : backend.records("attendanceStatuses").subList(0, 2)) {
            statuses.add(School.record("statusId", status.get("statusId").getAsInt(), "status",
                    status.get("label").getAsString(), "defaultStatus", status.get("statusId").getAsInt() == 1 ? 1 : 0));
        }
        return statuses;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject findRegister(BackendStandIn backend, String divId, String date, String subjectId) {
        for (JsonObject register : backend.records("attendance")) {
            if (register.get("divId").getAsString().equals(divId) && register.get("date").getAsString().equals(date)
                    && register.get("subjectId").getAsString().equals(String.valueOf(subjectId))) {
                return register;
            }
        }
        return null;
    }

    private static JsonObject findEventRegister(BackendStandIn backend, String eventId, String date) {
        for (JsonObject register : backend.records("eventAttendance")) {
            if (register.get("eventId").getAsString().equals(eventId) && register.get("date").getAsString().equals(date)) {
                return register;
            }
        }
        return null;
    }

    /** A student's status id in a register: present (1) unless marked otherwise, or "1" for no register. */
    private static String mark(JsonObject register, JsonObject student) {
        String statusId = register == null ? null : string(register.getAsJsonObject("marks"), student.get("studId").getAsString());
        return statusId == null ? "1" : statusId;
    }

    private static String label(BackendStandIn backend, String statusId) {
        JsonObject status = backend.find("attendanceStatuses", "statusId", statusId);
        return status == null ? "NA" : status.get("label").getAsString();
    }

    private static List<JsonObject> studentsOf(BackendStandIn backend, String divId) {
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject student : backend.records("students")) {
            if (student.get("divId").getAsString().equals(divId)) {
                students.add(student);
            }
        }
        students.sort(Comparator.comparingInt(student -> student.get("rollNo").getAsInt()));
        return students;
    }

    /**
     * The student an id names: the app sends the student's StudID (teacher screens), the child's
     * RegId (parent's subject report) or the child's own UaId (parent's month report).
     */
    static JsonObject student(BackendStandIn backend, String id) {
        JsonObject student = backend.find("students", "studId", String.valueOf(id));
        if (student == null) {
            JsonObject user = user(backend, "UaId", String.valueOf(id));
            String regId = user != null && user.get("type").getAsInt() == Accounts.PARENT
                    ? user.getAsJsonObject("login").getAsJsonObject("UserInfo").get("RegId").getAsString() : String.valueOf(id);
            student = "0".equals(regId) ? null : backend.find("students", "regId", regId);
        }
        return student;
    }

    /** A teacher's facultyId from the RegId of the teacher's account. */
    private static String facultyId(BackendStandIn backend, String regId) {
        JsonObject user = user(backend, "RegId", String.valueOf(regId));
        JsonObject teacher = user == null ? null : backend.find("teachers", "uaId",
                user.getAsJsonObject("login").getAsJsonObject("UserInfo").get("UaId").getAsString());
        return teacher == null ? null : teacher.get("facultyId").getAsString();
    }

    /** The user whose login UserInfo field has the value. */
    private static JsonObject user(BackendStandIn backend, String field, String value) {
        for (JsonObject user : backend.records("users")) {
            if (user.getAsJsonObject("login").getAsJsonObject("UserInfo").get(field).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    private static String userName(BackendStandIn backend, String regId) {
        JsonObject user = user(backend, "RegId", regId);
        return user == null ? "" : user.getAsJsonObject("login").getAsJsonObject("UserInfo").get("UsersName").getAsString();
    }

    private static String string(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : null;
    }

    /** An event date (yyyy-MM-dd as the app posts it, or already a month-first server form) in the server's form. */
    static String dateTime(String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException alreadyServerForm) {
            return date;
        }
    }

    /** A Status carrying the register's id. */
    private static BackendStandIn.Response status(boolean error, String message, JsonObject register) {
        JsonObject status = School.record("IsError", error, "Message", message, "Id", register.get("attendanceId").getAsInt());
        return new BackendStandIn.Response(200, status.toString());
    }
}
