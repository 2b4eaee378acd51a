/*
 * Part of the backend stand-in (see BackendStandIn): the users of each role, login (built when
 * asked from the current records, with the school's feature switches, configuration state and any
 * offered app update), the push-token registration, the sign-in help (credentials by mobile/e-mail,
 * password reset) and the admin overview's list of today's events (records "events", kept as the
 * Attendance part describes).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

final class Accounts {

    static final int ADMIN = 1, TEACHER = 2, PARENT = 3, SOCIETY_ADMIN = 4, DRIVER = 5, ATTENDANT = 6;
    static final int SCHOOL_ID = 11, SESSION_ID = 2026;

    private Accounts() {
    }

    static void install(BackendStandIn backend) {
        addUser(backend, "admin", "admin123", ADMIN, 1, "Asha Admin", "F");
        addUser(backend, "teacher", "teacher123", TEACHER, 2, "Tara Teacher", "F");
        addUser(backend, "parent", "parent123", PARENT, 3, "Pavan Parent", "M");
        addUser(backend, "society", "society123", SOCIETY_ADMIN, 4, "Sunil Society", "M");
        addUser(backend, "driver", "driver123", DRIVER, 5, "Dinesh Driver", "M");
        addUser(backend, "attendant", "attendant123", ATTENDANT, 6, "Anita Attendant", "F");

        // the school's feature switches (AppFeature ids) and its configuration state
        for (int feature = 1; feature <= 9; feature++) {
            backend.add("features", School.record("Id", feature, "Visibility", true));
        }
        backend.add("configStatus", School.record("AllConfigured", true));

        backend.route("initial/auth", request -> {
            JsonObject user = backend.find("users", "username", String.valueOf(request.header("username")));
            if (user == null || !user.get("password").getAsString().equals(request.header("password"))) {
                return new BackendStandIn.Response(401, "");
            }
            JsonObject login = login(backend, user);
            if (login == null) {
                return new BackendStandIn.Response(401, "");
            }
            login.add("Features", BackendStandIn.array(backend.records("features")));
            if (user.get("type").getAsInt() == ADMIN) {
                login.add("ConfigStatus", backend.records("configStatus").get(0));
            }
            // the newest update offered (an appUpdate record: VersionCode, Message, WhatsNew, IsForceUpdate)
            List<JsonObject> updates = backend.records("appUpdate");
            if (!updates.isEmpty()) {
                login.add("AppUpdate", updates.get(updates.size() - 1));
            }
            return new BackendStandIn.Response(200, login.toString());
        });
        // sends a user of the given type, found by mobile (ChkStatus 1) or e-mail (2), the sign-in details
        backend.route("initial/getUserNameAndPassword", request -> {
            String field = "1".equals(request.header("ChkStatus")) ? "mobile" : "email";
            JsonObject user = findUser(backend, field, request.header("mobile"), request.header("UserType"));
            if (user == null) {
                return BackendStandIn.status(true, "No user found for " + request.header("mobile"));
            }
            backend.add("credentialsSent", School.record("username", user.get("username").getAsString(),
                    "to", request.header("mobile")));
            return BackendStandIn.status(false, "Username and password sent to " + request.header("mobile"));
        });
        // sends a reset link to the e-mail of a teacher (ua_type 2) or parent (3)
        backend.route("initial/forgot_password", request -> {
            JsonObject user = findUser(backend, "email", request.header("emailId"), request.header("ua_type"));
            if (user == null) {
                return BackendStandIn.status(true, "E-mail id not registered");
            }
            backend.add("passwordResets", School.record("username", user.get("username").getAsString(),
                    "email", request.header("emailId")));
            return BackendStandIn.status(false, "Password reset link sent to " + request.header("emailId"));
        });
        // the admin's overview: the school's events running today
        backend.route("AtcovationDashboard/GetEventList", request -> {
            String today = java.time.LocalDate.now().toString();
            JsonArray events = new JsonArray();
            for (JsonObject event : backend.records("events")) {
                String from = event.get("EVENT_DATE").getAsString();
                String to = event.has("EVENT_TO_DATE") ? event.get("EVENT_TO_DATE").getAsString() : from;
                if (!event.get("SCHOOLID").getAsString().equals(request.header("SchoolId"))
                        || "0".equals(event.has("IS_EVENT_ACTIVE") ? event.get("IS_EVENT_ACTIVE").getAsString() : "1")
                        || today.compareTo(from) < 0 || today.compareTo(to) > 0) {
                    continue;
                }
                String author = event.has("FACULTYNAME") ? event.get("FACULTYNAME").getAsString() : "";
                for (JsonObject user : backend.records("users")) {
                    JsonObject info = user.getAsJsonObject("login").getAsJsonObject("UserInfo");
                    if (author.isEmpty() && event.has("USERID") && info.get("RegId").getAsString().equals(event.get("USERID").getAsString())) {
                        author = info.get("UsersName").getAsString();
                    }
                }
                events.add(School.record("EventName", event.get("EVENT_NAME").getAsString(), "CreatedBy", author,
                        "FromDate", from, "ToDate", to));
            }
            JsonObject reply = new JsonObject();
            reply.add("GeEventData", events);
            return new BackendStandIn.Response(200, reply.toString());
        });
        backend.route("notice/register", request -> {
            String info = request.header("gcminfo");
            if (info == null) {
                return BackendStandIn.status(true, "gcminfo missing");
            }
            JsonObject token = JsonParser.parseString(info).getAsJsonObject();
            backend.add("pushTokens", token);
            return BackendStandIn.status(false, "Registered");
        });
    }

    /**
     * The login answer, built from the current records on the user's stored account: the teacher's
     * or the children's names and classes as last edited, the school's lists, the admin's
     * subscription and the school's tracking session; null for a student whose access is blocked.
     */
    private static JsonObject login(BackendStandIn backend, JsonObject user) {
        JsonObject login = user.get("login").getAsJsonObject().deepCopy();
        JsonObject info = login.getAsJsonObject("UserInfo");
        int type = user.get("type").getAsInt();
        if (type == TEACHER || type == ADMIN) {
            JsonObject teacher = type == TEACHER ? Profiles.teacher(backend, info.get("RegId").getAsString()) : null;
            int facultyId = teacher == null ? 0 : teacher.get("facultyId").getAsInt();
            if (teacher != null) {
                info.addProperty("UsersName", teacher.get("name").getAsString());
            }
            login.add("FacultySubjectList", School.facultySubjects(backend, facultyId));
            login.add("FacultyClassList", School.facultyClasses(backend, facultyId));
            login.add("FacultyAllotedClassList", School.facultyClasses(backend, facultyId));
        }
        if (type == ADMIN) {
            Admin.subscription(backend, login);
        }
        if (type == PARENT) {
            JsonObject student = backend.find("students", "regId", info.get("RegId").getAsString());
            if (student != null && student.has("login") && !student.get("login").getAsBoolean()) {
                return null;
            }
            login.add("LeaveType", School.leaveTypes(backend));
            child(backend, info);
            for (JsonElement child : login.getAsJsonArray("ChildrenList")) {
                child(backend, child.getAsJsonObject());
            }
        }
        if (login.has("TrackerUser")) {
            JsonObject tracker = login.getAsJsonObject("TrackerUser");
            for (JsonObject session : backend.records("busSessions")) {
                if (session.get("InstituteId").getAsString().equals(tracker.get("TrackerInsId").getAsString())) {
                    tracker.addProperty("TrackerSession", session.get("SessionId").getAsInt());
                }
            }
        }
        return login;
    }

    /** A child's name, class and division (in UserInfo or ChildrenList) from the student record of its RegId. */
    private static void child(BackendStandIn backend, JsonObject child) {
        JsonObject student = backend.find("students", "regId", child.get("RegId").getAsString());
        JsonObject division = student == null ? null : backend.find("divisions", "divId", student.get("divId").getAsString());
        if (division != null) {
            child.addProperty("StudentName", student.get("name").getAsString());
            child.addProperty("StudClassId", student.get("classId").getAsInt());
            child.addProperty("StudClassName", division.get("className").getAsString());
            child.addProperty("StudDivId", student.get("divId").getAsInt());
            child.addProperty("StudDivName", division.get("divName").getAsString());
        }
    }

    private static JsonObject findUser(BackendStandIn backend, String field, String value, String type) {
        for (JsonObject user : backend.records("users")) {
            if (user.has(field) && user.get(field).getAsString().equalsIgnoreCase(String.valueOf(value).trim())
                    && user.get("type").getAsString().equals(String.valueOf(type).trim())) {
                return user;
            }
        }
        return null;
    }

    private static void addUser(BackendStandIn backend, String username, String password, int type, int id, String name,
            String gender) {
        JsonObject info = new JsonObject();
        info.addProperty("UaId", id);
        info.addProperty("RegId", 100 + id);
        info.addProperty("UaType", type);
        info.addProperty("UsersName", name);
        info.addProperty("Gender", gender);
        info.addProperty("SchoolId", SCHOOL_ID);
        info.addProperty("SessionId", SESSION_ID);
        info.addProperty("SchoolName", "Green Valley School");
        info.addProperty("SchoolShortName", "GVS");
        info.addProperty("IsFirstLog", false);
        info.addProperty("NoticeCount", 0);
        if (type == PARENT) {
            info.addProperty("StudentName", "Priya Parent");
            info.addProperty("StudClassId", "5");
            info.addProperty("StudClassName", "V");
            info.addProperty("StudDivId", "1");
        }

        JsonObject login = new JsonObject();
        login.add("UserInfo", info);
        if (type == ADMIN || type == PARENT || type == DRIVER || type == ATTENDANT) {
            JsonObject tracker = new JsonObject();
            tracker.addProperty("TrackerUserId", 500 + id);
            tracker.addProperty("TrackerInsId", 50);
            tracker.addProperty("AppInsId", SCHOOL_ID);
            tracker.addProperty("Token", "token-" + username);
            login.add("TrackerUser", tracker);
        }

        if (type == SOCIETY_ADMIN) {
            JsonObject school = new JsonObject();
            school.addProperty("SchoolId", SCHOOL_ID);
            school.addProperty("SchoolName", "Green Valley School");
            school.addProperty("SocietyId", "1");
            school.addProperty("SocietyName", "Green Valley Society");
            JsonArray schools = new JsonArray();
            schools.add(school);
            login.add("SocietySchool", schools);
        }
        if (type == PARENT) {
            // the child whose account this is (its RegId is the user's)
            JsonObject child = new JsonObject();
            child.addProperty("UserId", id);
            child.addProperty("RegId", 100 + id);
            child.addProperty("SchoolId", SCHOOL_ID);
            child.addProperty("SchoolName", "Green Valley School");
            child.addProperty("StudentName", "Priya Parent");
            child.addProperty("StudClassId", 5);
            child.addProperty("StudClassName", "V");
            child.addProperty("StudDivId", 1);
            child.addProperty("StudDivName", "A");
            child.addProperty("StudGender", "FEMALE");
            JsonArray children = new JsonArray();
            children.add(child);
            login.add("ChildrenList", children);
        }

        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("type", type);
        user.addProperty("mobile", String.format("90000001%02d", id));
        user.addProperty("email", username + "@gvs.edu");
        user.add("login", login);
        backend.add("users", user);
    }
}
