/*
 * Part of the backend stand-in (see BackendStandIn): the school's own records that several parts
 * read (classes, divisions, subjects, teachers, students), seeded with one small school. Records
 * keep their own field names; each route writes them under the wire names its endpoint uses.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class School {

    private School() {
    }

    static void install(BackendStandIn backend) {
        backend.add("classes", record("classId", 5, "className", "V"));
        backend.add("divisions", record("divId", 1, "divName", "A", "classId", 5, "className", "V", "facultyId", 2));
        backend.add("subjects", record("subjectId", 1, "subjectName", "Mathematics", "classId", 5));
        backend.add("subjects", record("subjectId", 2, "subjectName", "English", "classId", 5));
        backend.add("teachers", record("facultyId", 2, "uaId", 2, "name", "Tara Teacher", "mobile", "9000000002",
                "regId", 102, "gender", "F", "email", "tara@gvs.edu", "address", "12 Lake Road",
                "dob", "1985-04-12", "doj", "2015-06-01", "designationId", 1, "cityId", 2));
        // who teaches which subject to which division (TcsId, the app's teacher-class-subject id)
        backend.add("teaching", record("tcsId", 21, "facultyId", 2, "divId", 1, "subjectId", 1));
        backend.add("teaching", record("tcsId", 22, "facultyId", 2, "divId", 1, "subjectId", 2));
        backend.add("students", record("studId", 31, "regId", 103, "name", "Priya Parent", "rollNo", 1, "classId", 5, "divId", 1, "gender", "FEMALE",
                "Dob", "21-08-2014", "MotherName", "Meera Parent", "FatherMobileNo", "9000000103",
                "EmailId", "priya@gvs.edu", "Address", "4 Hill Street", "City", "2"));
        backend.add("students", record("studId", 32, "regId", 0, "name", "Rahul Rao", "rollNo", 2, "classId", 5, "divId", 1, "gender", "MALE"));
        backend.add("students", record("studId", 33, "regId", 0, "name", "Sara Shah", "rollNo", 3, "classId", 5, "divId", 1, "gender", "FEMALE"));
        backend.add("leaveTypes", record("leaveTypeId", 1, "name", "Sick leave"));
        backend.add("leaveTypes", record("leaveTypeId", 2, "name", "Casual leave"));
    }

    /** The login's FacultySubjectList: what a teacher teaches (facultyId 0: every division's subjects). */
    static JsonArray facultySubjects(BackendStandIn backend, int facultyId) {
        JsonArray list = new JsonArray();
        for (JsonObject teaching : backend.records("teaching")) {
            if (facultyId != 0 && teaching.get("facultyId").getAsInt() != facultyId) {
                continue;
            }
            JsonObject division = backend.find("divisions", "divId", teaching.get("divId").getAsString());
            JsonObject subject = backend.find("subjects", "subjectId", teaching.get("subjectId").getAsString());
            list.add(record("ClassId", division.get("classId").getAsString(), "ClassName", division.get("className").getAsString(),
                    "DivId", division.get("divId").getAsString(),
                    "DivName", division.get("className").getAsString() + "-" + division.get("divName").getAsString(),
                    "SubId", subject.get("subjectId").getAsString(), "SubName", subject.get("subjectName").getAsString(),
                    "SubCode", subject.get("subjectName").getAsString().substring(0, 3).toUpperCase(),
                    "TcsId", teaching.get("tcsId").getAsString()));
        }
        return list;
    }

    /** The login's FacultyClassList: the divisions a teacher teaches (facultyId 0: every division). */
    static JsonArray facultyClasses(BackendStandIn backend, int facultyId) {
        JsonArray list = new JsonArray();
        for (JsonObject division : backend.records("divisions")) {
            boolean teaches = facultyId == 0;
            for (JsonObject teaching : backend.records("teaching")) {
                teaches |= teaching.get("facultyId").getAsInt() == facultyId
                        && teaching.get("divId").getAsInt() == division.get("divId").getAsInt();
            }
            if (teaches) {
                list.add(record("ClassId", division.get("classId").getAsInt(),
                        "ClassName", division.get("className").getAsString() + "-" + division.get("divName").getAsString(),
                        "DivId", division.get("divId").getAsInt(), "DivName", division.get("divName").getAsString(),
                        "SepClassName", division.get("className").getAsString()));
            }
        }
        return list;
    }

    /** The login's LeaveType list. */
    static JsonArray leaveTypes(BackendStandIn backend) {
        JsonArray list = new JsonArray();
        for (JsonObject leaveType : backend.records("leaveTypes")) {
            list.add(record("LeaveTypeId", leaveType.get("leaveTypeId").getAsString(),
                    "LeaveTypeName", leaveType.get("name").getAsString(), "LeaveUaType", "3"));
        }
        return list;
    }

    /** A record from name, value pairs. */
    static JsonObject record(Object... pairs) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Number) {
                record.addProperty((String) pairs[i], (Number) value);
            } else if (value instanceof Boolean) {
                record.addProperty((String) pairs[i], (Boolean) value);
            } else {
                record.addProperty((String) pairs[i], String.valueOf(value));
            }
        }
        return record;
    }
}
