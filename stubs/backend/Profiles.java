/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 * Profiles: profile photos, a student's and a teacher's profile edit, and the password change.
 * (A teacher's day and lecture notes and the password check before mark entry are in Results; the
 * student profile view, teacher registration and the subscriptions are in Admin.)
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import backend.BackendStandIn.Response;

final class Profiles {

    private Profiles() {
    }

    static void install(BackendStandIn backend) {
        photos(backend);
        students(backend);
        faculty(backend);
        passwords(backend);
    }

    // ---------------------------------------------------------------- photos

    private static void photos(BackendStandIn backend) {
        // type 2: a teacher (id = RegId); type 3: a student (by any of the student's ids)
        backend.route("registration/getphoto", request -> {
            JsonObject owner = photoOwner(backend, request.header("type"), request.header("id"));
            JsonObject reply = new JsonObject();
            reply.addProperty("Id", request.intHeader("id"));
            reply.addProperty("RegId", request.header("id"));
            if (owner == null || !owner.has("photo")) {
                reply.addProperty("IsError", true);
                reply.addProperty("Message", "No photo");
            } else {
                reply.addProperty("Photos", owner.get("photo").getAsString());
                reply.addProperty("IsError", false);
                reply.addProperty("Message", "Photo found");
            }
            return new Response(200, reply.toString());
        });
        // {type, id, photo} as a JSON body or as form fields; photo is Base64
        backend.route("registration/updatephoto", request -> {
            String body = new String(request.body, java.nio.charset.StandardCharsets.UTF_8).trim();
            String type, id, photo;
            if (body.startsWith("{")) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                type = text(json, "type");
                id = text(json, "id");
                photo = text(json, "photo");
            } else {
                Map<String, String> form = HomeworkExams.form(request);
                type = form.get("type");
                id = form.get("id");
                photo = form.get("photo");
            }
            JsonObject owner = photoOwner(backend, type, id);
            if (owner == null) {
                return BackendStandIn.status(true, "No such user");
            }
            if (photo == null || photo.trim().isEmpty()) {
                return BackendStandIn.status(true, "Photo is empty");
            }
            owner.addProperty("photo", photo.replaceAll("\\s", ""));
            return BackendStandIn.status(false, "Profile photo updated");
        });
    }

    private static JsonObject photoOwner(BackendStandIn backend, String type, String id) {
        if ("2".equals(type)) {
            return teacher(backend, id);
        }
        return "3".equals(type) ? student(backend, id) : null;
    }

    /** A teacher by RegId (the teacher's own screens) or by facultyId (the admin's teacher list). */
    static JsonObject teacher(BackendStandIn backend, String id) {
        JsonObject teacher = backend.find("teachers", "regId", String.valueOf(id).trim());
        return teacher != null ? teacher : backend.find("teachers", "facultyId", String.valueOf(id).trim());
    }

    /** A student by studId, by RegId, or by the UaId of the student's own account. */
    static JsonObject student(BackendStandIn backend, String id) {
        if (id == null || id.trim().isEmpty() || "0".equals(id.trim())) {
            return null;
        }
        JsonObject student = backend.find("students", "studId", id.trim());
        if (student == null) {
            student = backend.find("students", "regId", id.trim());
        }
        return student != null ? student : HomeworkExams.studentOfUser(backend, id.trim());
    }

    // ---------------------------------------------------------------- a student's profile

    private static void students(BackendStandIn backend) {
        // the edit form of a student (id = the UaId of the student's account, or the studId); the
        // profile fields are kept under the names the student registration (Admin) stores
        backend.route("registration/getStudent", request -> {
            JsonObject student = student(backend, request.header("id"));
            if (student == null) {
                return BackendStandIn.status(true, "Student not found");
            }
            JsonObject division = backend.find("divisions", "divId", student.get("divId").getAsString());
            String[] names = text(student, "name").split(" ", 2);
            JsonObject profile = School.record("StudId", text(student, "studId"), "FirstName", names[0],
                    "MiddleName", text(student, "MiddleName"), "LastName", names.length > 1 ? names[1] : "",
                    "Gender", text(student, "gender").startsWith("F") ? "F" : "M", "Dob", text(student, "Dob"),
                    "MotherName", text(student, "MotherName"), "FMobileNo", text(student, "FatherMobileNo"),
                    "MMobileNo", text(student, "MotherMobileNo"), "LAddress", text(student, "Address"),
                    "LCityId", text(student, "City"), "Email", text(student, "EmailId"), "RollNo", text(student, "rollNo"),
                    "ClassId", text(student, "classId"), "ClassName", division.get("className").getAsString(),
                    "DivId", text(student, "divId"), "DivName", division.get("divName").getAsString(),
                    "SchoolId", String.valueOf(Accounts.SCHOOL_ID));
            JsonObject registration = new JsonObject();
            registration.add("StudentInfo", profile);
            String stateId = stateOfCity(backend, text(student, "City"));
            registration.add("State", states(backend, stateId));
            registration.add("City", cities(backend, stateId, text(student, "City")));
            return new Response(200, registration.toString());
        });
        // info = the edited StudentProfile
        backend.route("registration/editStudent", request -> {
            JsonObject profile = JsonParser.parseString(String.valueOf(request.header("info"))).getAsJsonObject();
            JsonObject student = backend.find("students", "studId", text(profile, "StudId"));
            if (student == null) {
                return BackendStandIn.status(true, "Student not found");
            }
            String[][] fields = {{"FirstName", "firstName"}, {"MiddleName", "MiddleName"}, {"LastName", "lastName"},
                    {"MotherName", "MotherName"}, {"Dob", "Dob"}, {"RollNo", "rollNo"}, {"LCityId", "City"}, {"PCityId", "City"},
                    {"FMobileNo", "FatherMobileNo"}, {"MMobileNo", "MotherMobileNo"}, {"Email", "EmailId"}, {"LAddress", "Address"}};
            for (String[] field : fields) {
                if (profile.has(field[0]) && !profile.get(field[0]).isJsonNull()) {
                    student.addProperty(field[1], profile.get(field[0]).getAsString());
                }
            }
            if (!text(profile, "FirstName").isEmpty()) {
                student.addProperty("name", (text(profile, "FirstName") + " " + text(profile, "LastName")).trim());
            }
            if (!text(profile, "Gender").isEmpty()) {
                student.addProperty("gender", text(profile, "Gender").startsWith("F") ? "FEMALE" : "MALE");
            }
            return BackendStandIn.status(false, "Student details updated");
        });
    }

    /** The states (with the given one selected), from the region records (Admin). */
    private static JsonArray states(BackendStandIn backend, String selectedId) {
        JsonArray list = new JsonArray();
        for (JsonObject state : backend.records("states")) {
            JsonObject copy = state.deepCopy();
            copy.addProperty("Selected", text(state, "StateId").equals(selectedId));
            list.add(copy);
        }
        return list;
    }

    private static JsonArray cities(BackendStandIn backend, String stateId, String selectedId) {
        JsonArray list = new JsonArray();
        for (JsonObject city : backend.records("cities")) {
            if (text(city, "StateId").equals(stateId)) {
                JsonObject copy = city.deepCopy();
                copy.addProperty("Selected", text(city, "CityId").equals(selectedId));
                list.add(copy);
            }
        }
        return list;
    }

    private static String stateOfCity(BackendStandIn backend, String cityId) {
        JsonObject city = backend.find("cities", "CityId", cityId);
        return city == null ? "" : text(city, "StateId");
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ---------------------------------------------------------------- a teacher's profile

    private static void faculty(BackendStandIn backend) {
        // the edit form of a teacher (id = the teacher's RegId, or facultyId from the admin's list)
        backend.route("registration/editfaculty", request -> {
            JsonObject teacher = teacher(backend, request.header("id"));
            if (teacher == null) {
                return BackendStandIn.status(true, "Teacher not found");
            }
            JsonObject registration = new JsonObject();
            registration.add("FacultyRegistration", School.record("FacultyId", request.intHeader("id"),
                    "FacultyName", text(teacher, "name"), "MobileNumber", text(teacher, "mobile"),
                    "CountryCode", text(teacher, "countryCode"), "EmailAddress", text(teacher, "email"),
                    "Address", text(teacher, "address"), "DateOfBirth", text(teacher, "dob"),
                    "DateOfJoining", text(teacher, "doj"), "Gender", text(teacher, "gender"),
                    "DesignationId", text(teacher, "designationId"), "CityId", text(teacher, "cityId"),
                    "SchoolId", Accounts.SCHOOL_ID));
            JsonArray designations = new JsonArray();
            for (JsonObject designation : backend.records("designations")) {
                JsonObject copy = designation.deepCopy();
                copy.addProperty("Selected", text(designation, "DesignationId").equals(text(teacher, "designationId")));
                designations.add(copy);
            }
            registration.add("Designation", designations);
            String stateId = stateOfCity(backend, text(teacher, "cityId"));
            registration.add("State", states(backend, stateId));
            registration.add("City", cities(backend, stateId, text(teacher, "cityId")));
            return new Response(200, registration.toString());
        });
    }

    /** registration/facultyV2 for a registered teacher (FacultyId as in editfaculty): the edit. */
    static Response editFaculty(BackendStandIn backend, JsonObject registration) {
        JsonObject teacher = teacher(backend, text(registration, "FacultyId"));
        if (teacher == null) {
            return BackendStandIn.status(true, "Teacher not found");
        }
        String[][] fields = {{"FacultyName", "name"}, {"MobileNumber", "mobile"}, {"CountryCode", "countryCode"},
                {"EmailAddress", "email"}, {"Address", "address"}, {"DateOfBirth", "dob"},
                {"DateOfJoining", "doj"}, {"Gender", "gender"}, {"DesignationId", "designationId"}, {"CityId", "cityId"}};
        for (String[] field : fields) {
            if (registration.has(field[0]) && !registration.get(field[0]).isJsonNull()) {
                teacher.addProperty(field[1], registration.get(field[0]).getAsString());
            }
        }
        return BackendStandIn.status(false, "Profile updated successfully");
    }

    // ---------------------------------------------------------------- passwords

    private static void passwords(BackendStandIn backend) {
        // uaId = the user's RegId
        backend.route("initial/change", request -> {
            JsonObject user = userByRegId(backend, request.header("uaId"));
            if (user == null) {
                return BackendStandIn.status(true, "User not found");
            }
            if (!user.get("password").getAsString().equals(request.header("current"))) {
                return BackendStandIn.status(true, "Current password is wrong");
            }
            user.addProperty("password", String.valueOf(request.header("new")));
            return BackendStandIn.status(false, "Password changed, please log in again");
        });
    }

    private static JsonObject userByRegId(BackendStandIn backend, String regId) {
        for (JsonObject user : backend.records("users")) {
            if (user.getAsJsonObject("login").getAsJsonObject("UserInfo").get("RegId").getAsString().equals(String.valueOf(regId).trim())) {
                return user;
            }
        }
        return null;
    }


}
