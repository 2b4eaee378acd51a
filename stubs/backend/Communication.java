/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 * Communication: notices, messages and broadcasts, news, events, leave, fees and feedback.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Communication {

    private Communication() {
    }

    static void install(BackendStandIn backend) {
        notices(backend);
        messages(backend);
        news(backend);
        events(backend);
        activities(backend);
        leave(backend);
        fees(backend);
        backend.route("initial/feedback", request -> {
            JsonObject feedback = JsonParser.parseString(request.header("feedbackInfo")).getAsJsonObject();
            if (blank(text(feedback, "feedback")) || blank(text(feedback, "email"))) {
                return BackendStandIn.status(true, "E-mail and feedback are required");
            }
            backend.add("feedback", feedback);
            return BackendStandIn.status(false, "Thank you for your feedback");
        });
    }

    // ---------------------------------------------------------------- notices

    private static void notices(BackendStandIn backend) {
        // school-level notice from the admin: multipart parts
        backend.route("notice/sendTwo", request -> {
            Map<String, String> parts = parts(request);
            if (blank(parts.get("Title")) || blank(parts.get("Message"))) {
                return BackendStandIn.status(true, "Title and message are required");
            }
            JsonObject notice = School.record("SchoolId", parts.get("SchoolId"), "UserId", parts.get("UserId"),
                    "Title", parts.get("Title"), "Message", parts.get("Message"),
                    "NotifyType", number(parts.get("NotifyType")), "ClassId", number(parts.get("ClassId")));
            attach(backend, notice, parts);
            int count = publishNotice(backend, notice);
            return BackendStandIn.status(false, "Notice sent to " + count + " receivers");
        });
        // society-level notice: JSON in the "message" header, the image as raw multipart body
        backend.route("notice/sSend", request -> {
            JsonObject message = JsonParser.parseString(request.header("message")).getAsJsonObject();
            JsonObject notice = School.record("SchoolId", message.get("SchoolId").getAsString(),
                    "UserId", message.get("RegId").getAsString(),
                    "Title", message.get("title").getAsString(), "Message", message.get("message").getAsString(),
                    "NotifyType", message.get("toWhom").getAsInt(), "ClassId", 0);
            if (request.header("file") != null) {
                Map<String, String> parts = parts(request);
                if (parts.containsKey("uploaded_file")) {
                    notice.addProperty("FileName", request.header("file"));
                    notice.addProperty("FilePath", backend.url() + "files/" + request.header("file"));
                }
            }
            int count = publishNotice(backend, notice);
            return BackendStandIn.status(false, "Notice sent to " + count + " receivers");
        });
        // a receiver's notices, newest first; "[{}]" (a notice without title) stands for none
        backend.route("notice/retrieve", request -> {
            String regId = request.header("UaId");
            JsonArray list = new JsonArray();
            List<JsonObject> transactions = backend.records("noticeTransactions");
            for (int i = transactions.size() - 1; i >= 0; i--) {
                JsonObject transaction = transactions.get(i);
                if (transaction.get("RegId").getAsString().equals(regId)
                        && transaction.get("TransactionStatus").getAsInt() != 4) {
                    JsonObject notice = backend.find("notices", "NoticeId", transaction.get("NoticeId").getAsString()).deepCopy();
                    notice.addProperty("NoticeTransactionId", transaction.get("NoticeTransactionId").getAsString());
                    notice.addProperty("TransactionStatus", transaction.get("TransactionStatus").getAsInt());
                    list.add(notice);
                }
            }
            if (list.size() == 0) {
                list.add(new JsonObject());
            }
            return new BackendStandIn.Response(200, list.toString());
        });
        // Type 3: read, 4: deleted, for each of the comma-separated transaction ids
        backend.route("notice/change", request -> {
            String type = request.header("Type");
            int changed = 0;
            for (String id : String.valueOf(request.header("id")).split(",")) {
                JsonObject transaction = backend.find("noticeTransactions", "NoticeTransactionId", id.trim());
                if (transaction != null) {
                    transaction.addProperty("TransactionStatus", Integer.parseInt(type.trim()));
                    changed++;
                }
            }
            return BackendStandIn.status(changed == 0, changed + " notices changed");
        });
    }

    /**
     * Stores the notice and gives each receiver a transaction (status 1, unread). NotifyType 1: everybody,
     * 2: staff, 3: students, 4: the students of the division in ClassId. SchoolId 0 means every school.
     */
    private static int publishNotice(BackendStandIn backend, JsonObject notice) {
        int noticeId = backend.records("notices").size() + 1;
        notice.addProperty("NoticeId", noticeId);
        notice.addProperty("NoticeDate", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()));
        backend.add("notices", notice);
        int type = notice.get("NotifyType").getAsInt();
        Set<String> receivers = new LinkedHashSet<>();
        for (JsonObject user : backend.records("users")) {
            JsonObject info = user.getAsJsonObject("login").getAsJsonObject("UserInfo");
            int uaType = info.get("UaType").getAsInt();
            boolean school = "0".equals(notice.get("SchoolId").getAsString())
                    || info.get("SchoolId").getAsString().equals(notice.get("SchoolId").getAsString());
            if (school && ((type == 1 || type == 2) && (uaType == Accounts.ADMIN || uaType == Accounts.TEACHER)
                    || (type == 1 || type == 3) && uaType == Accounts.PARENT)) {
                receivers.add(info.get("RegId").getAsString());
            }
        }
        for (JsonObject student : backend.records("students")) {
            boolean inClass = type == 4 && student.get("divId").getAsInt() == notice.get("ClassId").getAsInt();
            if (student.get("regId").getAsInt() != 0 && (type == 1 || type == 3 || inClass)) {
                receivers.add(student.get("regId").getAsString());
            }
        }
        for (String regId : receivers) {
            backend.add("noticeTransactions", School.record("NoticeTransactionId", backend.records("noticeTransactions").size() + 1,
                    "NoticeId", noticeId, "RegId", regId, "TransactionStatus", 1));
        }
        return receivers.size();
    }

    // ---------------------------------------------------------------- messages

    private static void messages(BackendStandIn backend) {
        // one-to-one message: MessageDetail JSON in the "message" header, an image as a file part
        backend.route("message/send", request -> {
            JsonObject message = JsonParser.parseString(request.header("message")).getAsJsonObject();
            if (!message.has("ToId") || message.get("ToId").getAsInt() == 0) {
                return BackendStandIn.status(true, "No receiver");
            }
            message.remove("file");
            attach(backend, message, parts(request));
            backend.add("messages", message);
            return BackendStandIn.status(false, "Message sent");
        });
        // toId 0: the last message of each of the user's conversations; else the conversation with toId
        backend.route("message/getMessage", request -> {
            int userId = number(request.query.get("userId"));
            int toId = number(request.query.get("toId"));
            Map<Integer, JsonObject> conversations = new LinkedHashMap<>();
            JsonArray list = new JsonArray();
            for (JsonObject message : backend.records("messages")) {
                int from = message.get("FromId").getAsInt();
                int to = message.get("ToId").getAsInt();
                int peer = from == userId ? to : to == userId ? from : -1;
                if (peer < 0 || toId != 0 && peer != toId) {
                    continue;
                }
                if (toId == 0) {
                    conversations.remove(peer);
                    conversations.put(peer, message);
                } else {
                    list.add(message);
                }
            }
            if (toId == 0) {
                new ArrayList<>(conversations.values()).forEach(list::add);
            }
            JsonObject answer = new JsonObject();
            answer.add("MessageDetail", list);
            return new BackendStandIn.Response(200, answer.toString());
        });
        // the students of a division that have an account (a RegId) to write to
        backend.route("message/getStudentForMessage", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject student : backend.records("students")) {
                if (student.get("divId").getAsString().equals(request.header("div"))
                        && student.get("classId").getAsString().equals(request.header("class"))
                        && student.get("regId").getAsInt() != 0) {
                    list.add(studentCode(backend, student));
                }
            }
            return new BackendStandIn.Response(200, list.toString());
        });
        // a division's teachers, each with the subjects taught there; TeacherId is the teacher's RegId
        backend.route("message/getTeachers", request -> {
            Map<String, JsonObject> teachers = new LinkedHashMap<>();
            for (JsonObject teaching : backend.records("teaching")) {
                if (!teaching.get("divId").getAsString().equals(request.query.get("divId"))) {
                    continue;
                }
                JsonObject teacher = backend.find("teachers", "facultyId", teaching.get("facultyId").getAsString());
                String subject = backend.find("subjects", "subjectId", teaching.get("subjectId").getAsString())
                        .get("subjectName").getAsString();
                JsonObject row = teachers.get(teacher.get("facultyId").getAsString());
                if (row == null) {
                    JsonObject info = HomeworkExams.userInfo(backend, "UaId", teacher.get("uaId").getAsString());
                    row = School.record("TeacherId", info.get("RegId").getAsInt(),
                            "FacultyName", teacher.get("name").getAsString(), "Subject", subject);
                    teachers.put(teacher.get("facultyId").getAsString(), row);
                } else {
                    row.addProperty("Subject", row.get("Subject").getAsString() + ", " + subject);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("Teachers", BackendStandIn.array(new ArrayList<>(teachers.values())));
            return new BackendStandIn.Response(200, answer.toString());
        });
        // a message to many students: MessageDetail JSON (with receivers) in the "message" header
        backend.route("message/sendBroadcast", request -> {
            JsonObject message = JsonParser.parseString(request.header("message")).getAsJsonObject();
            if (!message.has("receivers") || message.getAsJsonArray("receivers").size() == 0) {
                return BackendStandIn.status(true, "No receivers");
            }
            message.remove("file");
            message.addProperty("Id", backend.records("broadcasts").size() + 1);
            message.addProperty("DateTime", new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a").format(new Date()));
            attach(backend, message, parts(request));
            backend.add("broadcasts", message);
            return BackendStandIn.status(false, "Message sent to " + message.getAsJsonArray("receivers").size() + " students");
        });
        // staff: the broadcasts they sent; students (UserType 3): the broadcasts they received
        backend.route("message/getBroadcastMessage", request -> {
            String userId = request.query.get("UserId");
            boolean student = "3".equals(request.query.get("UserType"));
            JsonArray list = new JsonArray();
            for (JsonObject message : backend.records("broadcasts")) {
                boolean received = false;
                for (JsonElement receiver : message.getAsJsonArray("receivers")) {
                    received |= receiver.getAsString().equals(userId);
                }
                if (student ? received : message.get("FromId").getAsString().equals(userId)) {
                    JsonObject row = message.deepCopy();
                    row.remove("receivers");
                    list.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("MessageDetail", list);
            return new BackendStandIn.Response(200, answer.toString());
        });
        // who a broadcast went to, one row a receiver under FromName
        backend.route("message/getBroadcastMessageReceivers", request -> {
            JsonObject message = backend.find("broadcasts", "Id", request.query.get("messageId"));
            if (message == null) {
                return new BackendStandIn.Response(404, BackendStandIn.status(true, "No such message").body);
            }
            JsonArray list = new JsonArray();
            for (JsonElement receiver : message.getAsJsonArray("receivers")) {
                JsonObject student = backend.find("students", "regId", receiver.getAsString());
                list.add(School.record("Id", message.get("Id").getAsInt(), "FromId", receiver.getAsInt(),
                        "FromName", student != null ? student.get("name").getAsString() : receiver.getAsString()));
            }
            JsonObject answer = new JsonObject();
            answer.add("MessageDetail", list);
            return new BackendStandIn.Response(200, answer.toString());
        });
    }

    /** A student record under the wire names of StudentUniqueCode. */
    static JsonObject studentCode(BackendStandIn backend, JsonObject student) {
        String[] name = student.get("name").getAsString().split(" ", 2);
        JsonObject division = backend.find("divisions", "divId", student.get("divId").getAsString());
        return School.record("Id", student.get("studId").getAsInt(), "RegId", student.get("regId").getAsInt(),
                "UniqueCode", "STU" + student.get("studId").getAsString(),
                "FirstName", name[0], "LastName", name.length > 1 ? name[1] : "",
                "RollNo", student.get("rollNo").getAsString(), "Gender", student.has("gender") ? student.get("gender").getAsString() : "",
                "ClassId", student.get("classId").getAsInt(), "DivId", student.get("divId").getAsInt(),
                "ClassName", division.get("className").getAsString(), "DivName", division.get("divName").getAsString(),
                "SchoolId", Accounts.SCHOOL_ID, "IsLogin", student.get("regId").getAsInt() != 0, "Active", true, "IsEnable", true);
    }


    // ---------------------------------------------------------------- news

    private static void news(BackendStandIn backend) {
        // news JSON in the "news" header, the school in the CollegeId part, the image in the "file" part
        backend.route("News/SaveNews", request -> {
            JsonObject news = JsonParser.parseString(request.header("news")).getAsJsonObject();
            Map<String, String> parts = parts(request);
            if (blank(text(news, "News_Title")) || blank(text(news, "NewsExpiry_Date")) || !parts.containsKey("file")) {
                return BackendStandIn.status(true, "Title, expiry date and image are required");
            }
            JsonObject poster = HomeworkExams.userInfo(backend, "RegId", text(news, "UserId"));
            backend.add("news", School.record("NewsId", backend.records("news").size() + 1, "SchoolId", parts.get("CollegeId"),
                    "NewsTitle", text(news, "News_Title"), "NewsDescription", text(news, "News_Description"),
                    "ExpiryDate", text(news, "NewsExpiry_Date"), "FilePath", backend.url() + "files/" + parts.get("@filename"),
                    "UserName", poster != null ? text(poster, "UsersName") : ""));
            return BackendStandIn.status(false, "News saved");
        });
        // the school's news that has not expired, newest first
        backend.route("News/getNews", request -> {
            String today = LocalDate.now().toString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject news : backend.records("news")) {
                if (news.get("SchoolId").getAsString().equals(request.query.get("schoolid"))
                        && news.get("ExpiryDate").getAsString().compareTo(today) >= 0) {
                    list.add(0, news);
                }
            }
            if (list.isEmpty()) {
                return new BackendStandIn.Response(404, BackendStandIn.status(true, "News not found").body);
            }
            JsonObject answer = new JsonObject();
            answer.add("NewsDataList", BackendStandIn.array(list));
            return new BackendStandIn.Response(200, answer.toString());
        });
    }

    // ---------------------------------------------------------------- school events

    /**
     * How the server writes dates in the events it answers (one that java.util.Date(String), which
     * the app parses them with, reads); the records keep them as yyyy-MM-dd, and IS_EVENT_ACTIVE as
     * "1"/"0" (answered as "True"/"False").
     */
    private static final DateTimeFormatter EVENT_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");

    private static LocalDate eventDate(JsonObject event, String field) {
        return LocalDate.parse(event.get(field).getAsString());
    }

    private static void events(BackendStandIn backend) {
        backend.add("eventTypes", School.record("EventTypeId", "1", "EventTypeName", "Sports"));
        backend.add("eventTypes", School.record("EventTypeId", "2", "EventTypeName", "Cultural"));
        backend.add("eventTypes", School.record("EventTypeId", "3", "EventTypeName", "Academic"));
        backend.route("event/get_eventType", request -> {
            JsonObject answer = new JsonObject();
            answer.add("EventType", BackendStandIn.array(backend.records("eventTypes")));
            return new BackendStandIn.Response(200, answer.toString());
        });
        // creates an event, or changes the event CALID when IS_UPDATE is 1
        backend.route("Event/create_event_v2", request -> {
            JsonObject form = JsonParser.parseString(request.header("EVENT")).getAsJsonObject();
            LocalDate from, to;
            try {
                from = LocalDate.parse(text(form, "EVENT_DATE"));
                to = LocalDate.parse(text(form, "EVENT_TO_DATE"));
            } catch (RuntimeException e) {
                return BackendStandIn.status(true, "Dates must be given as yyyy-MM-dd");
            }
            if (blank(text(form, "EVENT_NAME")) || to.isBefore(from)) {
                return BackendStandIn.status(true, "Event name and a to date not before the from date are required");
            }
            boolean update = "1".equals(text(form, "IS_UPDATE"));
            JsonObject event = update ? backend.find("events", "CALID", text(form, "CALID")) : new JsonObject();
            if (event == null) {
                return BackendStandIn.status(true, "No such event");
            }
            if (!update) {
                JsonObject creator = HomeworkExams.userInfo(backend, "RegId", text(form, "USERID"));
                event.addProperty("CALID", String.valueOf(backend.records("events").size() + 1));
                event.addProperty("USERID", text(form, "USERID"));
                event.addProperty("FACULTYNAME", creator != null ? text(creator, "UsersName") : "");
                event.addProperty("SCHOOLID", text(form, "SCHOOLID"));
                event.addProperty("ATTSTATUS", "0");
                event.addProperty("CLASDIV", "");
                backend.add("events", event);
            }
            event.addProperty("EVENT_NAME", text(form, "EVENT_NAME"));
            event.addProperty("EVENT_DESCRIPT", text(form, "EVENT_DESCRIPT"));
            event.addProperty("EVENT_DATE", from.toString());
            event.addProperty("EVENT_TO_DATE", to.toString());
            event.addProperty("EVENTTYPE", text(form, "EVENT_TYPE"));
            event.addProperty("IS_EVENT_ACTIVE", "1".equals(text(form, "IS_EVENT_ACTIVE")) ? "1" : "0");
            return BackendStandIn.status(false, update ? "Event updated" : "Event created");
        });
        // the school's events on a day (SelectDate, else CurDate); students see active ones only
        backend.route("Event/get_event", request -> {
            String day = request.header("SelectDate");
            if (blank(day) || "0".equals(day)) {
                day = request.header("CurDate");
            }
            LocalDate date = LocalDate.parse(day.trim());
            boolean student = "3".equals(request.header("UaType"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject event : backend.records("events")) {
                if (event.get("SCHOOLID").getAsString().equals(request.header("SchoolId"))
                        && !date.isBefore(eventDate(event, "EVENT_DATE")) && !date.isAfter(eventDate(event, "EVENT_TO_DATE"))
                        && (!student || "1".equals(text(event, "IS_EVENT_ACTIVE")))) {
                    list.add(event);
                }
            }
            return eventList(list);
        });
        backend.route("Event/active_event", request -> {
            JsonObject event = backend.find("events", "CALID", request.header("EventId"));
            if (event == null || !event.get("SCHOOLID").getAsString().equals(request.header("SchoolId"))) {
                return BackendStandIn.status(true, "No such event");
            }
            boolean active = "1".equals(request.header("IsActive"));
            event.addProperty("IS_EVENT_ACTIVE", active ? "1" : "0");
            return BackendStandIn.status(false, active ? "Event activated" : "Event deactivated");
        });
        // the active events students can be registered for
        backend.route("Event/get_event_name", request -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject event : backend.records("events")) {
                if (event.get("SCHOOLID").getAsString().equals(request.header("SchoolId"))
                        && "1".equals(text(event, "IS_EVENT_ACTIVE"))
                        && !eventDate(event, "EVENT_TO_DATE").isBefore(LocalDate.now())) {
                    list.add(event);
                }
            }
            return eventList(list);
        });
        // a division's students, those registered for the event selected
        backend.route("Event/getStudentForEventRegister", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject student : backend.records("students")) {
                if (student.get("classId").getAsString().equals(request.header("class"))
                        && student.get("divId").getAsString().equals(request.header("div"))) {
                    JsonObject code = studentCode(backend, student);
                    code.addProperty("isSelected", registration(backend, request.header("eventId"), student) != null);
                    list.add(code);
                }
            }
            return new BackendStandIn.Response(200, list.toString());
        });
        // EventAttendanceRequest body: the students ticked (isSelected) are registered, the others not
        backend.route("Event/register_event", request -> {
            JsonObject form = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
            String eventId = text(form, "EventId");
            if (backend.find("events", "CALID", eventId) == null) {
                return BackendStandIn.status(true, "No such event");
            }
            int registered = 0;
            for (JsonElement element : form.getAsJsonArray("StudentUniqueCode")) {
                JsonObject code = element.getAsJsonObject();
                JsonObject student = backend.find("students", "studId", text(code, "Id"));
                JsonObject registration = registration(backend, eventId, student);
                boolean selected = code.has("isSelected") && code.get("isSelected").getAsBoolean();
                if (selected && registration == null) {
                    backend.add("eventRegistrations", School.record("EventId", eventId, "StudentId", text(code, "Id"),
                            "RegId", text(code, "RegId"), "ClassId", text(form, "ClassID"), "DivId", text(form, "DivId"),
                            "StudentName", student.get("name").getAsString(), "FacId", text(form, "UaId"),
                            "SchoolId", text(form, "SchoolId"), "RegDate", LocalDate.now().toString()));
                } else if (!selected && registration != null) {
                    backend.records("eventRegistrations").remove(registration);
                }
                registered += selected ? 1 : 0;
            }
            return BackendStandIn.status(false, registered + " students registered for the event");
        });
        // the students registered for an event, with their marks for the day AttDate (see Attendance)
        backend.route("Event/get_student_for_event_attendance", request -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject registration : backend.records("eventRegistrations")) {
                if (registration.get("EventId").getAsString().equals(request.header("EventId"))) {
                    list.add(Attendance.withMark(backend, registration, request.header("AttDate")));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("status", Attendance.eventStatuses(backend));
            answer.add("StudentForEventAttendance", BackendStandIn.array(list));
            return new BackendStandIn.Response(200, answer.toString());
        });
    }

    private static JsonObject registration(BackendStandIn backend, String eventId, JsonObject student) {
        for (JsonObject registration : backend.records("eventRegistrations")) {
            if (student != null && registration.get("EventId").getAsString().equals(eventId)
                    && registration.get("StudentId").getAsString().equals(student.get("studId").getAsString())) {
                return registration;
            }
        }
        return null;
    }

    private static BackendStandIn.Response eventList(List<JsonObject> events) {
        JsonArray list = new JsonArray();
        for (JsonObject event : events) {
            JsonObject row = event.deepCopy();
            row.addProperty("EVENT_DATE", eventDate(event, "EVENT_DATE").atStartOfDay().format(EVENT_DATE));
            row.addProperty("EVENT_TO_DATE", eventDate(event, "EVENT_TO_DATE").atStartOfDay().format(EVENT_DATE));
            row.addProperty("IS_EVENT_ACTIVE", "1".equals(text(event, "IS_EVENT_ACTIVE")) ? "True" : "False");
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("EventList", list);
        return new BackendStandIn.Response(200, answer.toString());
    }

    // ---------------------------------------------------------------- class activities (calendar)

    private static void activities(BackendStandIn backend) {
        // EVENT JSON in the header, an optional image as a file part
        backend.route("Event/create", request -> {
            JsonObject form = JsonParser.parseString(request.header("EVENT")).getAsJsonObject();
            LocalDate date;
            try {
                date = LocalDate.parse(text(form, "EVENT_DATE"));
            } catch (RuntimeException e) {
                return BackendStandIn.status(true, "The date must be given as yyyy-MM-dd");
            }
            if (blank(text(form, "EVENT_NAME"))) {
                return BackendStandIn.status(true, "The activity name is required");
            }
            JsonObject creator = HomeworkExams.userInfo(backend, "RegId", text(form, "USERID"));
            Map<String, String> parts = parts(request);
            backend.add("activities", School.record("CALID", String.valueOf(backend.records("activities").size() + 1),
                    "EVENT_NAME", text(form, "EVENT_NAME"), "EVENT_DESCRIPT", text(form, "EVENT_DESCRIPT"),
                    "EVENT_DATE", date.toString(), "EVENT_TO_DATE", date.toString(),
                    "CLASDIV", text(form, "CLSDIV"), "EVENTTYPE", text(form, "EVENTTYPE"), "UA_TYPE", text(form, "UA_TYPE"),
                    "SCHOOLID", text(form, "SCHOOLID"), "USERID", text(form, "USERID"), "IS_EVENT_ACTIVE", "1",
                    "FACULTYNAME", creator != null ? text(creator, "UsersName") : "", "ATTSTATUS", "0",
                    "HOME_IMAGE_URL", parts.containsKey("@filename") ? backend.url() + "files/" + parts.get("@filename") : ""));
            return BackendStandIn.status(false, "Activity created");
        });
        // activities of a day (current_date "0": from today on); a student sees the school's and
        // the public ones of the division; staff see the school's, the public ones and their own
        backend.route("Event/get", request -> {
            String day = request.header("current_date");
            boolean upcoming = blank(day) || "0".equals(day);
            LocalDate date = upcoming ? LocalDate.now() : LocalDate.parse(day.trim());
            boolean student = "3".equals(request.header("ua_type"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject activity : backend.records("activities")) {
                LocalDate on = eventDate(activity, "EVENT_DATE");
                boolean schoolWide = "0".equals(text(activity, "CLASDIV"));
                boolean visible = schoolWide || "1".equals(text(activity, "EVENTTYPE"))
                        && (!student || text(activity, "CLASDIV").equals(request.header("div_id")))
                        || text(activity, "USERID").equals(request.header("ua_id"));
                if (activity.get("SCHOOLID").getAsString().equals(request.header("school_id")) && visible
                        && (upcoming ? !on.isBefore(date) : on.equals(date))) {
                    list.add(activity);
                }
            }
            return eventList(list);
        });
    }

    // ---------------------------------------------------------------- leave

    private static void leave(BackendStandIn backend) {
        // LeaveApplication2 JSON in the "leave" header
        backend.route("leave/apply", request -> {
            JsonObject form = JsonParser.parseString(request.header("leave")).getAsJsonObject();
            JsonObject type = backend.find("leaveTypes", "leaveTypeId", text(form, "LeaveType"));
            if (type == null || blank(text(form, "LeaveFrom")) || blank(text(form, "LeaveReason"))) {
                return BackendStandIn.status(true, "Leave type, dates and reason are required");
            }
            backend.add("leaves", School.record("LeaveId", String.valueOf(backend.records("leaves").size() + 1),
                    "AppBy", text(form, "AppBy"), "SchoolId", text(form, "SchoolId"),
                    "LeaveTypeName", type.get("name").getAsString(), "LeaveFron", text(form, "LeaveFrom"),
                    "LeaveTo", text(form, "LeaveTo"), "LeaveDaysCount", text(form, "DayCount"),
                    "LeaveReason", text(form, "LeaveReason"), "ApplyDate", LocalDate.now().toString()));
            return BackendStandIn.status(false, "Leave applied for " + text(form, "DayCount") + " days");
        });
        // a student's leaves; ua_id is the student's unique code
        backend.route("leave/get", request -> {
            String code = String.valueOf(request.header("ua_id")).trim();
            JsonObject student = null;
            for (JsonObject candidate : backend.records("students")) {
                if (code.equals(text(candidate, "code")) || code.equals("STU" + candidate.get("studId").getAsString())) {
                    student = candidate;
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject leave : backend.records("leaves")) {
                if (student != null && leave.get("AppBy").getAsString().equals(student.get("regId").getAsString())) {
                    list.add(leaveAnswer(leave));
                }
            }
            return new BackendStandIn.Response(200, BackendStandIn.array(list).toString());
        });
    }

    /** A stored leave with its yyyy-MM-dd dates given in the server's form, which the app parses. */
    private static JsonObject leaveAnswer(JsonObject leave) {
        JsonObject answer = leave.deepCopy();
        for (String field : new String[]{"ApplyDate", "LeaveFron", "LeaveTo"}) {
            answer.addProperty(field, Attendance.dateTime(text(leave, field)));
        }
        return answer;
    }

    // ---------------------------------------------------------------- fees

    private static void fees(BackendStandIn backend) {
        // what a course costs (academic and registration fees, other heads) and what was paid
        backend.add("feeCourses", School.record("CourseId", 1, "CourseName", "Class V 2026-27", "classId", 5,
                "academic", 12000, "registration", 1000));
        backend.add("feeHeads", School.record("CourseId", 1, "CashBookName", "Transport", "amount", 3000));
        backend.add("feeReceipts", School.record("DcrId", "501", "studId", 31, "CourseId", 1, "kind", "academic",
                "Amount", "6000", "ReceiptNo", "R-501", "ReceiptDate", "2026-06-10", "PaymentMode", "Cash"));
        backend.add("feeReceipts", School.record("DcrId", "502", "studId", 31, "CourseId", 1, "kind", "registration",
                "Amount", "1000", "ReceiptNo", "R-502", "ReceiptDate", "2026-06-10", "PaymentMode", "Cash"));
        backend.add("feeReceipts", School.record("DcrId", "503", "studId", 31, "CourseId", 1, "kind", "Transport",
                "Amount", "1500", "ReceiptNo", "R-503", "ReceiptDate", "2026-07-01", "PaymentMode", "Online"));
        // the courses of a student (StudentId: the child's UaId)
        backend.route("Fees/StudentCourse", request -> {
            JsonObject student = feeStudent(backend, request.header("StudentId"));
            JsonArray courses = new JsonArray();
            for (JsonObject course : backend.records("feeCourses")) {
                if (student != null && course.get("classId").getAsInt() == student.get("classId").getAsInt()) {
                    courses.add(School.record("CourseId", course.get("CourseId").getAsInt(), "CourseName", text(course, "CourseName")));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("StudentCourses", courses);
            return new BackendStandIn.Response(200, answer.toString());
        });
        // applicable, paid and balance per kind of fee, with the receipts of each
        backend.route("Fees/StudentFeesDetails", request -> {
            JsonObject student = feeStudent(backend, request.header("StudentId"));
            JsonObject course = backend.find("feeCourses", "CourseId", String.valueOf(request.header("CourseId")).trim());
            if (student == null || course == null) {
                return new BackendStandIn.Response(404, BackendStandIn.status(true, "No fees found").body);
            }
            JsonObject answer = new JsonObject();
            answer.add("FeesDetails", feeTotals(backend, student, course, "academic", course.get("academic").getAsInt()));
            answer.add("RegFeesDetails", feeTotals(backend, student, course, "registration", course.get("registration").getAsInt()));
            JsonArray others = new JsonArray();
            JsonArray otherReceipts = new JsonArray();
            for (JsonObject head : backend.records("feeHeads")) {
                if (head.get("CourseId").getAsInt() == course.get("CourseId").getAsInt()) {
                    String name = text(head, "CashBookName");
                    JsonObject totals = feeTotals(backend, student, course, name, head.get("amount").getAsInt());
                    totals.addProperty("CashBookName", name);
                    others.add(totals);
                    receipts(backend, student, course, name).forEach(otherReceipts::add);
                }
            }
            answer.add("OtherFeesDetails", others);
            answer.add("ReceiptDetails", receipts(backend, student, course, "academic"));
            answer.add("RegReceiptDetails", receipts(backend, student, course, "registration"));
            answer.add("OtherReceiptDetails", otherReceipts);
            return new BackendStandIn.Response(200, answer.toString());
        });
        // one receipt as a (text-only) PDF; headers SchoolId and DcrId
        backend.route("Fees/ReceiptDetails", request -> {
            JsonObject receipt = backend.find("feeReceipts", "DcrId", String.valueOf(request.header("DcrId")).trim());
            if (receipt == null) {
                return new BackendStandIn.Response(404, "");
            }
            JsonObject student = backend.find("students", "studId", receipt.get("studId").getAsString());
            return new BackendStandIn.Response(200, pdf("Receipt " + text(receipt, "ReceiptNo") + " - " + student.get("name").getAsString()
                    + " - " + text(receipt, "kind") + " " + text(receipt, "Amount") + " (" + text(receipt, "PaymentMode")
                    + ", " + text(receipt, "ReceiptDate") + ")"));
        });
    }

    /** The student of the child account with the UaId (the app's SP_SEL_UA_ID). */
    private static JsonObject feeStudent(BackendStandIn backend, String uaId) {
        JsonObject info = HomeworkExams.userInfo(backend, "UaId", String.valueOf(uaId).trim());
        return info == null ? null : backend.find("students", "regId", info.get("RegId").getAsString());
    }

    private static JsonObject feeTotals(BackendStandIn backend, JsonObject student, JsonObject course, String kind, int applicable) {
        int paid = 0;
        for (JsonElement receipt : receipts(backend, student, course, kind)) {
            paid += receipt.getAsJsonObject().get("Amount").getAsInt();
        }
        return School.record("StudentId", student.get("studId").getAsInt(), "StudentName", student.get("name").getAsString(),
                "ClassName", backend.find("divisions", "divId", student.get("divId").getAsString()).get("className").getAsString(),
                "Applicable", String.valueOf(applicable), "Paid", String.valueOf(paid), "Balance", String.valueOf(applicable - paid));
    }

    private static JsonArray receipts(BackendStandIn backend, JsonObject student, JsonObject course, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject receipt : backend.records("feeReceipts")) {
            if (receipt.get("studId").getAsInt() == student.get("studId").getAsInt()
                    && receipt.get("CourseId").getAsInt() == course.get("CourseId").getAsInt() && text(receipt, "kind").equals(kind)) {
                list.add(School.record("DcrId", text(receipt, "DcrId"), "Amount", text(receipt, "Amount"),
                        "CollegeId", Accounts.SCHOOL_ID, "PaymentMode", text(receipt, "PaymentMode"),
                        "ReceiptDate", text(receipt, "ReceiptDate"), "ReceiptNo", text(receipt, "ReceiptNo")));
            }
        }
        return list;
    }

    /** A one-page PDF showing one line of (ASCII) text. */
    private static String pdf(String line) {
        String text = line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 12 Tf 40 780 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }

    private static String text(JsonObject record, String field) {
        return record == null || !record.has(field) || record.get(field).isJsonNull() ? "" : record.get(field).getAsString();
    }

    // ---------------------------------------------------------------- request helpers

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int number(String value) {
        return blank(value) ? 0 : Integer.parseInt(value.trim());
    }

    /**
     * Keeps the name of an attached file part (the first part with a file name) on the record, and
     * where the server would serve it (the stand-in keeps no file contents).
     */
    private static void attach(BackendStandIn backend, JsonObject record, Map<String, String> parts) {
        String fileName = parts.get("@filename");
        if (fileName != null) {
            record.addProperty("FileName", fileName);
            record.addProperty("FilePath", backend.url() + "files/" + fileName);
        }
    }

    /**
     * The text parts of a multipart body by name; the first file part's name is under "@filename", and every
     * part's presence under its own name.
     */
    static Map<String, String> parts(BackendStandIn.Request request) {
        Map<String, String> parts = new LinkedHashMap<>();
        for (HomeworkExams.Part part : HomeworkExams.multipart(request)) {
            if (part.name.isEmpty()) {
                continue;
            }
            if (part.filename != null && !parts.containsKey("@filename")) {
                parts.put("@filename", part.filename);
            }
            parts.put(part.name, part.text());
        }
        return parts;
    }
}
