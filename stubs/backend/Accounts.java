/*
 * Part of the backend stand-in (see BackendStandIn): the users of each role, login and the
 * push-token registration.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Accounts {

    static final int ADMIN = 1, TEACHER = 2, PARENT = 3, SOCIETY_ADMIN = 4, DRIVER = 5, ATTENDANT = 6;
    static final int SCHOOL_ID = 11, SESSION_ID = 2026;

    private Accounts() {
    }

    static void install(BackendStandIn backend) {
        addUser(backend, "admin", "admin123", ADMIN, 1, "Asha Admin");
        addUser(backend, "teacher", "teacher123", TEACHER, 2, "Tara Teacher");
        addUser(backend, "parent", "parent123", PARENT, 3, "Pavan Parent");
        addUser(backend, "society", "society123", SOCIETY_ADMIN, 4, "Sunil Society");
        addUser(backend, "driver", "driver123", DRIVER, 5, "Dinesh Driver");
        addUser(backend, "attendant", "attendant123", ATTENDANT, 6, "Anita Attendant");

        backend.route("initial/auth", request -> {
            JsonObject user = backend.find("users", "username", String.valueOf(request.header("username")));
            if (user == null || !user.get("password").getAsString().equals(request.header("password"))) {
                return new BackendStandIn.Response(401, "");
            }
            return new BackendStandIn.Response(200, user.get("login").toString());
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

    private static void addUser(BackendStandIn backend, String username, String password, int type, int id, String name) {
        JsonObject info = new JsonObject();
        info.addProperty("UaId", id);
        info.addProperty("RegId", 100 + id);
        info.addProperty("UaType", type);
        info.addProperty("UsersName", name);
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
        JsonArray features = new JsonArray();
        for (int feature = 1; feature <= 9; feature++) {
            JsonObject visible = new JsonObject();
            visible.addProperty("Id", feature);
            visible.addProperty("Visibility", true);
            features.add(visible);
        }
        login.add("Features", features);
        if (type == ADMIN) {
            JsonObject config = new JsonObject();
            config.addProperty("AllConfigured", true);
            login.add("ConfigStatus", config);
        }
        if (type == DRIVER || type == ATTENDANT) {
            JsonObject tracker = new JsonObject();
            tracker.addProperty("TrackerUserId", 500 + id);
            tracker.addProperty("TrackerInsId", 50);
            tracker.addProperty("AppInsId", SCHOOL_ID);
            tracker.addProperty("Token", "token-" + username);
            login.add("TrackerUser", tracker);
        }

        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("type", type);
        user.add("login", login);
        backend.add("users", user);
    }
}
