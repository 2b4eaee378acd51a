/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 * Admin: institute, teacher and student registration, subscriptions, the school configuration
 * wizard (mediums, divisions, subjects, teachers and their allotments, week offs), student
 * profiles, student codes and blocking.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Random;

final class Admin {

    /** Config ids of config/configureV2 (model.vo.Configuration; subjects are posted as 3). */
    private static final int DIVISIONS = 1, CLASS_TEACHERS = 2, SUBJECTS = 3, FACULTY_STATUS = 4, SUBJECT_TEACHERS = 5;
    /** Kinds of registration/generateCode (model.vo.UniqueCodeStatus). */
    private static final int NEW_CODE = 1, EDIT_STUDENT = 2, DELETE_CODE = 3, SEND_CODE = 4;

    private Admin() {
    }

    static void install(BackendStandIn backend) {
        seed(backend);
        regions(backend);
        institutes(backend);
        registrations(backend);
        configuration(backend);
        weekOff(backend);
        studentCodes(backend);
        profiles(backend);
    }

    // ---------------------------------------------------------------- seed

    private static void seed(BackendStandIn backend) {
        backend.add("countries", School.record("countryId", "1", "countryName", "India", "countryCode", "IN"));
        backend.add("states", School.record("StateId", 1, "StateName", "Maharashtra", "CountryId", 1));
        backend.add("states", School.record("StateId", 2, "StateName", "Karnataka", "CountryId", 1));
        backend.add("cities", School.record("CityId", 1, "CityName", "Mumbai", "StateId", 1));
        backend.add("cities", School.record("CityId", 2, "CityName", "Pune", "StateId", 1));
        backend.add("cities", School.record("CityId", 3, "CityName", "Bengaluru", "StateId", 2));
        backend.add("societies", School.record("SocietyId", "1", "SocietyName", "Green Valley Society"));
        backend.add("subscriptions", School.record("Id", "1", "SubscriptionName", "Free trial", "TimePeriod", "30"));
        backend.add("subscriptions", School.record("Id", "2", "SubscriptionName", "Paid plan", "TimePeriod", "365"));
        backend.add("plans", School.record("Id", 1, "SubsPlan", "Yearly", "SubPlanCode", "Y1", "NoOfDays", 365,
                "CurrencyName", "USD", "PerStudentAmt", 2.5));
        backend.add("plans", School.record("Id", 2, "SubsPlan", "Half-yearly", "SubPlanCode", "H1", "NoOfDays", 182,
                "CurrencyName", "USD", "PerStudentAmt", 1.5));
        backend.add("designations", School.record("DesignationId", 1, "DesignationName", "Teacher"));
        backend.add("designations", School.record("DesignationId", 2, "DesignationName", "Head of department"));
        backend.add("sections", School.record("SectionId", "1", "SectionName", "A"));
        backend.add("sections", School.record("SectionId", "2", "SectionName", "B"));
        backend.add("sections", School.record("SectionId", "3", "SectionName", "C"));
        backend.add("subjectTypes", School.record("SubjectTypeId", "1", "SubjectTypeName", "Theory"));
        backend.add("subjectTypes", School.record("SubjectTypeId", "2", "SubjectTypeName", "Practical"));
        backend.add("mediums", School.record("MediumId", "1", "MediumName", "English"));
        // the seed school: its code (short name) lets teachers register, its plan ends in ten days
        backend.add("schools", School.record("SchoolId", Accounts.SCHOOL_ID, "SchoolName", "Green Valley School",
                "SchoolShortName", "GVS", "SocietyName", "Green Valley Society", "UniqueId", "GVS0000011",
                "Active", true, "SubscriptionEnd", LocalDate.now().plusDays(10).toString()));
        // every student has a code to register with; a student with a RegId has registered
        for (JsonObject student : backend.records("students")) {
            String[] name = student.get("name").getAsString().split(" ", 2);
            student.addProperty("firstName", name[0]);
            student.addProperty("lastName", name.length > 1 ? name[1] : "");
            student.addProperty("code", "STU" + student.get("studId").getAsInt());
            student.addProperty("active", true);
            student.addProperty("login", true);
        }
    }

    /** What the admin's login tells of the school's subscription (from its stored end date and today) and mediums. */
    static void subscription(BackendStandIn backend, JsonObject admin) {
        JsonObject school = backend.find("schools", "SchoolId", String.valueOf(Accounts.SCHOOL_ID));
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(school.get("SubscriptionEnd").getAsString()));
        admin.addProperty("IsSubscriptionSchool", true);
        admin.addProperty("SubscriptionStatus", days >= 0);
        admin.addProperty("SubscriptionExpiaryDate", school.get("SubscriptionEnd").getAsString());
        admin.addProperty("SubMessage", days >= 0 ? "Your subscription expires in " + days + " days" : "Your subscription has expired");
        admin.getAsJsonObject("UserInfo").addProperty("UniqueId", school.get("UniqueId").getAsString());
        admin.add("Medium", mediums(backend));
    }

    // ---------------------------------------------------------------- countries, states, cities

    private static void regions(BackendStandIn backend) {
        backend.route("base/stateV2", request -> {
            JsonObject address = new JsonObject();
            address.add("States", select(backend, "states", "CountryId", request.header("countryId")));
            return ok(address);
        });
        backend.route("base/city", request -> {
            JsonObject address = new JsonObject();
            address.add("Cities", select(backend, "cities", "StateId", request.header("id")));
            return ok(address);
        });
    }

    /** Countries, and the states and cities of the named (or first) country and state. */
    private static JsonObject address(BackendStandIn backend, String countryName, String stateName) {
        JsonObject country = firstOr(backend, "countries", "countryName", countryName);
        JsonArray states = select(backend, "states", "CountryId", country.get("countryId").getAsString());
        JsonObject state = states.size() == 0 ? null : states.get(0).getAsJsonObject();
        for (JsonElement each : states) {
            if (each.getAsJsonObject().get("StateName").getAsString().equals(stateName)) {
                state = each.getAsJsonObject();
            }
        }
        JsonObject address = new JsonObject();
        address.add("Country", BackendStandIn.array(backend.records("countries")));
        address.add("States", states);
        address.add("Districts", new JsonArray());
        address.add("Cities", state == null ? new JsonArray() : select(backend, "cities", "StateId", state.get("StateId").getAsString()));
        return address;
    }

    // ---------------------------------------------------------------- institutes and subscriptions

    private static void institutes(BackendStandIn backend) {
        // what a new institute registers with, for the place the device is at
        backend.route("base/checkAddressInDB", request -> {
            JsonObject registration = new JsonObject();
            registration.add("Society", BackendStandIn.array(backend.records("societies")));
            registration.add("Address", address(backend, request.header("country"), request.header("state")));
            registration.add("Subscription", BackendStandIn.array(backend.records("subscriptions")));
            return ok(registration);
        });
        // a new institute; one on a paid plan stays inactive until its payment arrives
        backend.route("school/registerV4", request -> {
            JsonObject info = json(request.header("info"));
            if (backend.find("schools", "UniqueId", text(info, "UniqueId")) != null) {
                return refuse("This institute is already registered");
            }
            JsonObject payment = info.has("SubscriptionPayment") ? info.getAsJsonObject("SubscriptionPayment") : new JsonObject();
            boolean paidPlan = payment.has("PlanId");
            info.addProperty("SchoolId", nextId(backend, "schools", "SchoolId"));
            info.addProperty("Active", !paidPlan);
            backend.add("schools", info);
            return BackendStandIn.status(false, paidPlan
                    ? "Institute registered; it is activated once the payment is received"
                    : "Institute registered successfully; the sign-in details are sent to " + text(info, "EmailId"));
        });
        backend.route("school/getSubscriptionPlan", request -> {
            JsonObject plans = new JsonObject();
            plans.add("SubscriptionPlan", BackendStandIn.array(backend.records("plans")));
            return ok(plans);
        });
        // the payment page's return: the institute is activated only for a received payment
        backend.route("school/activateSchool", request -> {
            JsonObject school = backend.find("schools", "UniqueId", String.valueOf(request.header("uniqueId")));
            if (school == null) {
                return BackendStandIn.status(true, "No institute with this id");
            }
            if (backend.find("payments", "UniqueId", school.get("UniqueId").getAsString()) == null) {
                return BackendStandIn.status(true, "No payment received for this institute");
            }
            school.addProperty("Active", true);
            school.addProperty("IsSchoolVerified", Boolean.parseBoolean(request.header("isSchoolVerified")));
            return BackendStandIn.status(false, "Institute activated; the sign-in details are sent to its e-mail");
        });
        backend.route("school/renew_subscription", request -> {
            JsonObject payment = json(request.header("info"));
            JsonObject school = backend.find("schools", "UniqueId", text(payment, "UniqueId"));
            if (school == null) {
                return BackendStandIn.status(true, "No institute with this id");
            }
            JsonObject received = backend.find("payments", "UniqueId", school.get("UniqueId").getAsString());
            if (received == null) {
                return BackendStandIn.status(true, "No payment received; the subscription is not renewed");
            }
            JsonObject plan = backend.find("plans", "Id", text(payment, "PlanId"));
            LocalDate end = LocalDate.parse(school.get("SubscriptionEnd").getAsString());
            school.addProperty("SubscriptionEnd", end.plusDays(plan.get("NoOfDays").getAsInt()).toString());
            backend.records("payments").remove(received);
            return BackendStandIn.status(false, "Subscription renewed until " + school.get("SubscriptionEnd").getAsString());
        });
    }

    // ---------------------------------------------------------------- teacher and student self-registration

    private static void registrations(BackendStandIn backend) {
        // type 2: a teacher's school code (the school's short name); type 3: a student's code
        backend.route("base/registerV2", request -> {
            JsonObject registration = new JsonObject();
            String code = String.valueOf(request.header("id")).trim();
            if ("2".equals(request.header("type"))) {
                JsonObject school = backend.find("schools", "SchoolShortName", code);
                registration.add("School", school == null ? School.record("SchoolId", 0) : School.record(
                        "SchoolId", school.get("SchoolId").getAsInt(), "SchoolName", text(school, "SchoolName"),
                        "SocietyName", text(school, "SocietyName")));
                registration.add("Designation", BackendStandIn.array(backend.records("designations")));
            } else {
                JsonObject student = backend.find("students", "code", code);
                JsonObject info = new JsonObject();
                if (student != null) {
                    JsonObject division = division(backend, student.get("divId").getAsInt());
                    info = School.record("StdId", student.get("studId").getAsString(),
                            "FirstName", text(student, "firstName"), "LastName", text(student, "lastName"),
                            "MobileNo", text(student, "mobile"), "CountryCode", text(student, "countryCode"),
                            "SchoolId", String.valueOf(Accounts.SCHOOL_ID), "SchoolName", "Green Valley School",
                            "ClassId", student.get("classId").getAsString(), "StudentClass", text(division, "className"),
                            "DivisionId", student.get("divId").getAsString(), "StudentDivision", text(division, "divName"),
                            "RegistrationStatus", student.get("regId").getAsInt() != 0);
                }
                registration.add("StudentRegistrationInfo", info);
            }
            registration.add("Address", address(backend, null, null));
            return ok(registration);
        });
        // a teacher joins the school (the admin activates a self-registered one in the configuration)
        backend.route("registration/facultyV2", request -> {
            JsonObject info = json(request.header("info"));
            boolean byAdmin = request.intHeader("uaType") == Accounts.ADMIN;
            if (info.has("FacultyId") && info.get("FacultyId").getAsInt() != 0) {
                return Profiles.editFaculty(backend, info);
            }
            if (backend.find("teachers", "mobile", text(info, "MobileNumber")) != null) {
                return refuse("A teacher with this mobile number is already registered");
            }
            backend.add("teachers", School.record("facultyId", nextId(backend, "teachers", "facultyId"), "uaId", 0,
                    "name", text(info, "FacultyName"), "mobile", text(info, "MobileNumber"),
                    "email", text(info, "EmailAddress"), "countryCode", text(info, "CountryCode"),
                    "designationId", text(info, "DesignationId"), "cityId", text(info, "CityId"), "active", byAdmin));
            return BackendStandIn.status(false, byAdmin ? "Teacher registered; the sign-in details are sent to " + text(info, "MobileNumber")
                    : "Registration complete; the school will activate your account");
        });
        backend.route("registration/studentV2", request -> {
            JsonObject info = json(request.header("reginfo"));
            JsonObject student = backend.find("students", "studId", text(info, "RegId"));
            if (student == null) {
                return refuse("Unknown student");
            }
            if (student.get("regId").getAsInt() != 0) {
                return refuse("This student is already registered");
            }
            student.addProperty("name", text(info, "FirstName") + " " + text(info, "LastName"));
            for (String field : new String[]{"FirstName", "MiddleName", "LastName", "MotherName", "Gender", "Dob",
                    "EmailId", "FatherMobileNo", "MotherMobileNo", "Address", "AddressLineSecond", "LandMark", "City",
                    "CountryCode"}) {
                if (info.has(field)) {
                    student.add(field, info.get(field));
                }
            }
            // set last: the record reads as registered only once every field is stored
            student.addProperty("regId", nextId(backend, "students", "regId"));
            return BackendStandIn.status(false, "Registration complete; the sign-in details are sent to " + text(info, "EmailId"));
        });
    }

    // ---------------------------------------------------------------- configuration wizard

    private static void configuration(BackendStandIn backend) {
        backend.route("config/configure_medium", request -> {
            String name = String.valueOf(request.header("mediumName")).trim();
            if (name.isEmpty()) {
                return ok(mediums(backend));
            }
            if (backend.find("mediums", "MediumName", name) != null) {
                JsonObject medium = mediums(backend);
                medium.addProperty("IsError", true);
                medium.addProperty("Message", "Medium " + name + " already exists");
                return ok(medium);
            }
            backend.add("mediums", School.record("MediumId", String.valueOf(nextId(backend, "mediums", "MediumId")), "MediumName", name));
            JsonObject medium = mediums(backend);
            medium.addProperty("Message", "Medium " + name + " added");
            return ok(medium);
        });
        // the school's masters and allotments, as the wizard keeps them on the device
        backend.route("config/get", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("SchoolId", Integer.parseInt(request.header("id")));
            JsonArray classes = new JsonArray();
            for (JsonObject grade : backend.records("classes")) {
                classes.add(School.record("SchoolId", Accounts.SCHOOL_ID, "ClassId", grade.get("classId").getAsInt(),
                        "ClassName", text(grade, "className")));
            }
            data.add("Class", classes);
            data.add("Section", BackendStandIn.array(backend.records("sections")));
            data.add("ClassDivision", classDivisions(backend));
            JsonArray subjects = new JsonArray();
            for (JsonObject subject : backend.records("subjects")) {
                subjects.add(subject(backend, subject));
            }
            data.add("Subject", subjects);
            JsonArray faculty = new JsonArray();
            for (JsonObject teacher : backend.records("teachers")) {
                faculty.add(School.record("FacultyId", teacher.get("facultyId").getAsInt(), "FacultyName", text(teacher, "name"),
                        "ActiveStatus", !teacher.has("active") || teacher.get("active").getAsBoolean()));
            }
            data.add("Faculty", faculty);
            data.add("SecondaryTeacher", faculty);
            data.add("AllottedClass", classTeachers(backend));
            data.add("AllottedSubject", subjectTeachers(backend));
            JsonArray types = new JsonArray();
            for (JsonObject type : backend.records("subjectTypes")) {
                types.add(School.record("SchoolId", String.valueOf(Accounts.SCHOOL_ID), "SubjectTypeId", text(type, "SubjectTypeId"),
                        "SubjectTypeName", text(type, "SubjectTypeName")));
            }
            data.add("SubjectType", types);
            data.add("ConfigStatus", configStatus(backend));
            return ok(data);
        });
        // one step of the wizard; the answer echoes what was stored, with the new ids
        backend.route("config/configureV2", request -> {
            int id = Integer.parseInt(request.header("id"));
            JsonObject value = json(request.header("value"));
            JsonObject echo = School.record("SchoolId", value.get("SchoolId").getAsInt(), "UserId", value.get("UserId").getAsInt());
            switch (id) {
                case DIVISIONS:
                    echo.add("ClassDivision", saveDivisions(backend, value.getAsJsonArray("ClassDivision")));
                    break;
                case SUBJECTS:
                    echo.add("Subject", saveSubjects(backend, value.getAsJsonArray("Subject")));
                    break;
                case FACULTY_STATUS:
                    JsonObject status = value.getAsJsonObject("FacultyStatus");
                    JsonObject teacher = backend.find("teachers", "facultyId", text(status, "Id"));
                    if (teacher == null) {
                        return BackendStandIn.status(true, "Unknown teacher");
                    }
                    teacher.addProperty("active", status.get("FacultyState").getAsInt() == 1);
                    echo.add("FacultyStatus", status);
                    break;
                case CLASS_TEACHERS:
                    for (JsonElement each : value.getAsJsonArray("AllottedClass")) {
                        JsonObject allotted = each.getAsJsonObject();
                        JsonObject division = division(backend, allotted.get("DivId").getAsInt());
                        if (division != null) {
                            division.addProperty("facultyId", allotted.get("FacultyId").getAsInt());
                            division.addProperty("secondaryFacultyId", text(allotted, "SecondaryFacultyId"));
                        }
                    }
                    echo.add("AllottedClass", classTeachers(backend));
                    break;
                case SUBJECT_TEACHERS:
                    JsonArray saved = new JsonArray();
                    for (JsonElement each : value.getAsJsonArray("AllottedSubject")) {
                        JsonObject allotted = each.getAsJsonObject();
                        JsonObject teaching = null;
                        for (JsonObject row : backend.records("teaching")) {
                            if (row.get("divId").getAsInt() == allotted.get("DivId").getAsInt()
                                    && row.get("subjectId").getAsInt() == allotted.get("SubId").getAsInt()) {
                                teaching = row;
                            }
                        }
                        if (teaching == null) {
                            teaching = School.record("tcsId", nextId(backend, "teaching", "tcsId"),
                                    "divId", allotted.get("DivId").getAsInt(), "subjectId", allotted.get("SubId").getAsInt());
                            backend.add("teaching", teaching);
                        }
                        teaching.addProperty("facultyId", allotted.get("FacultyId").getAsInt());
                        allotted.addProperty("TcsId", teaching.get("tcsId").getAsInt());
                        allotted.addProperty("Status", 1);
                        saved.add(allotted);
                    }
                    echo.add("AllottedSubject", saved);
                    break;
                default:
                    return BackendStandIn.status(true, "Unknown configuration " + id);
            }
            echo.add("ConfigStatus", configStatus(backend));
            return ok(echo);
        });
    }

    /** Every class's divisions: the used ones from the records, the unused sections as not configured. */
    private static JsonArray classDivisions(BackendStandIn backend) {
        JsonArray list = new JsonArray();
        for (JsonObject grade : backend.records("classes")) {
            for (JsonObject section : backend.records("sections")) {
                JsonObject division = null;
                for (JsonObject each : backend.records("divisions")) {
                    if (each.get("classId").getAsInt() == grade.get("classId").getAsInt()
                            && text(each, "divName").equals(text(section, "SectionName"))) {
                        division = each;
                    }
                }
                JsonObject row = School.record("ClassId", grade.get("classId").getAsInt(), "ClassName", text(grade, "className"),
                        "DivName", text(section, "SectionName"));
                row.addProperty("MediumId", division != null && division.has("mediumId") ? division.get("mediumId").getAsInt() : firstMedium(backend));
                row.addProperty("DivId", division == null ? 0 : division.get("divId").getAsInt());
                row.addProperty("Status", division != null && (!division.has("status") || division.get("status").getAsBoolean()));
                if (division != null) {
                    addTeacher(backend, row, division.has("facultyId") ? division.get("facultyId").getAsInt() : 0);
                }
                list.add(row);
            }
        }
        return list;
    }

    /** Stores the divisions sent; answers the configured ones with their ids. */
    private static JsonArray saveDivisions(BackendStandIn backend, JsonArray sent) {
        JsonArray configured = new JsonArray();
        for (JsonElement each : sent) {
            JsonObject row = each.getAsJsonObject();
            JsonObject division = null;
            for (JsonObject existing : backend.records("divisions")) {
                if (existing.get("classId").getAsInt() == row.get("ClassId").getAsInt()
                        && text(existing, "divName").equals(text(row, "DivName"))) {
                    division = existing;
                }
            }
            boolean status = row.get("Status").getAsBoolean() || division == null;
            if (division == null) {
                division = School.record("divId", nextId(backend, "divisions", "divId"), "divName", text(row, "DivName"),
                        "classId", row.get("ClassId").getAsInt(), "className", text(row, "ClassName"));
                backend.add("divisions", division);
            }
            division.addProperty("status", status);
            division.addProperty("mediumId", row.has("MediumId") ? row.get("MediumId").getAsInt() : 0);
            if (status) {
                row.addProperty("DivId", division.get("divId").getAsInt());
                row.addProperty("Status", true);
                configured.add(row);
            }
        }
        return configured;
    }

    /**
     * Configures the subjects sent for their classes: a ticked one comes by name and code, a new one
     * (from the add dialog) with its class and gets an id. Answers them with their ids.
     */
    private static JsonArray saveSubjects(BackendStandIn backend, JsonArray sent) {
        JsonArray saved = new JsonArray();
        for (JsonElement each : sent) {
            JsonObject row = each.getAsJsonObject();
            JsonObject subject = null;
            for (JsonObject existing : backend.records("subjects")) {
                boolean sameId = row.has("SubId") && row.get("SubId").getAsInt() == existing.get("subjectId").getAsInt();
                boolean sameName = text(existing, "subjectName").equals(text(row, "SubName"))
                        && code(existing).equals(text(row, "SubCode"))
                        && (text(row, "ClassId").isEmpty() || text(row, "ClassId").equals(existing.get("classId").getAsString()));
                if (sameId || sameName) {
                    subject = existing;
                }
            }
            if (subject == null) {
                if (text(row, "ClassId").isEmpty()) {
                    continue;
                }
                subject = School.record("subjectId", nextId(backend, "subjects", "subjectId"), "subjectName", text(row, "SubName"),
                        "code", text(row, "SubCode"), "classId", Integer.parseInt(text(row, "ClassId")),
                        "mediumId", row.has("MediumId") ? row.get("MediumId").getAsInt() : 0,
                        "subjectType", text(row, "SubjectType"),
                        "compulsory", row.has("IsCompulsory") && row.get("IsCompulsory").getAsBoolean());
                backend.add("subjects", subject);
            }
            subject.addProperty("status", true);
            saved.add(subject(backend, subject));
        }
        return saved;
    }

    private static String code(JsonObject subject) {
        return subject.has("code") ? text(subject, "code") : text(subject, "subjectName").substring(0, 3).toUpperCase();
    }

    private static JsonObject subject(BackendStandIn backend, JsonObject subject) {
        String name = text(subject, "subjectName");
        JsonObject grade = backend.find("classes", "classId", subject.get("classId").getAsString());
        return School.record("SubId", subject.get("subjectId").getAsInt(),
                "SubCode", code(subject),
                "SubName", name, "Status", !subject.has("status") || subject.get("status").getAsBoolean(),
                "MediumId", subject.has("mediumId") ? subject.get("mediumId").getAsInt() : firstMedium(backend),
                "ClassId", subject.get("classId").getAsString(), "ClassName", text(grade, "className"),
                "SubjectType", subject.has("subjectType") ? text(subject, "subjectType") : "1",
                "IsCompulsory", !subject.has("compulsory") || subject.get("compulsory").getAsBoolean());
    }

    /** The class teacher (and the second teacher) of each division that has one. */
    private static JsonArray classTeachers(BackendStandIn backend) {
        JsonArray list = new JsonArray();
        for (JsonObject division : backend.records("divisions")) {
            int facultyId = division.has("facultyId") ? division.get("facultyId").getAsInt() : 0;
            if (facultyId == 0) {
                continue;
            }
            JsonObject row = School.record("AllottedId", division.get("divId").getAsInt(),
                    "ClassId", division.get("classId").getAsInt(), "ClassName", text(division, "className"),
                    "DivId", division.get("divId").getAsInt(), "DivName", text(division, "divName"), "Status", 1);
            addTeacher(backend, row, facultyId);
            String second = division.has("secondaryFacultyId") ? text(division, "secondaryFacultyId") : "";
            JsonObject secondTeacher = backend.find("teachers", "facultyId", second);
            row.addProperty("SecondaryFacultyId", second);
            row.addProperty("SecondaryFacultyName", secondTeacher == null ? "" : text(secondTeacher, "name"));
            list.add(row);
        }
        return list;
    }

    /** Who teaches which subject to which division. */
    private static JsonArray subjectTeachers(BackendStandIn backend) {
        JsonArray list = new JsonArray();
        for (JsonObject teaching : backend.records("teaching")) {
            JsonObject division = division(backend, teaching.get("divId").getAsInt());
            JsonObject subject = backend.find("subjects", "subjectId", teaching.get("subjectId").getAsString());
            if (division == null || subject == null) {
                continue;
            }
            JsonObject row = School.record("TcsId", teaching.get("tcsId").getAsInt(),
                    "DivId", division.get("divId").getAsInt(), "DivName", text(division, "divName"),
                    "ClassId", division.get("classId").getAsInt(), "ClassName", text(division, "className"),
                    "SubId", subject.get("subjectId").getAsInt(), "SubName", text(subject, "subjectName"), "Status", 1);
            addTeacher(backend, row, teaching.get("facultyId").getAsInt());
            list.add(row);
        }
        return list;
    }

    private static void addTeacher(BackendStandIn backend, JsonObject row, int facultyId) {
        JsonObject teacher = backend.find("teachers", "facultyId", String.valueOf(facultyId));
        row.addProperty("FacultyId", facultyId);
        row.addProperty("FacultyName", teacher == null ? "" : text(teacher, "name"));
    }

    /** The school's configuration state, kept in the configStatus record the admin's login reads. */
    private static JsonObject configStatus(BackendStandIn backend) {
        int divisions = 0, classTeachers = 0, activeTeachers = 0;
        for (JsonObject division : backend.records("divisions")) {
            if (!division.has("status") || division.get("status").getAsBoolean()) {
                divisions++;
                classTeachers += division.has("facultyId") && division.get("facultyId").getAsInt() != 0 ? 1 : 0;
            }
        }
        for (JsonObject teacher : backend.records("teachers")) {
            activeTeachers += !teacher.has("active") || teacher.get("active").getAsBoolean() ? 1 : 0;
        }
        int subjects = backend.records("subjects").size(), subjectTeachers = backend.records("teaching").size();
        boolean all = divisions > 0 && subjects > 0 && activeTeachers > 0 && classTeachers == divisions && subjectTeachers > 0;
        JsonObject status = backend.records("configStatus").get(0);
        status.addProperty("AllConfigured", all);
        status.addProperty("DivisionCount", divisions);
        status.addProperty("SubjectCount", subjects);
        status.addProperty("FacultyCount", activeTeachers);
        status.addProperty("ClassTeacherCount", classTeachers);
        status.addProperty("SubjectTeacherCount", subjectTeachers);
        status.addProperty("StudentCount", backend.records("students").size());
        status.addProperty("Message", all ? "School configured" : "Configuration incomplete");
        return status;
    }

    /** The medium a class or subject is taught in unless told otherwise. */
    private static int firstMedium(BackendStandIn backend) {
        return backend.records("mediums").get(0).get("MediumId").getAsInt();
    }

    private static JsonObject mediums(BackendStandIn backend) {
        JsonObject medium = new JsonObject();
        medium.addProperty("IsError", false);
        medium.addProperty("IsMedium", true);
        medium.add("MediumLists", BackendStandIn.array(backend.records("mediums")));
        return medium;
    }

    // ---------------------------------------------------------------- week offs

    private static void weekOff(BackendStandIn backend) {
        String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        for (int day = 1; day <= days.length; day++) {
            backend.add("weekDays", School.record("DAYNO", day, "DAYNAME", days[day - 1], "ACTIVEDAYNO", day == 1));
        }
        backend.route("WeekOff/getWeekOff", request -> {
            JsonObject answer = School.record("SchoolId", Integer.parseInt(request.query.get("schoolId")),
                    "SessionId", Integer.parseInt(request.query.get("sessionId")), "IsLock", locked(backend) ? 1 : 0);
            JsonArray list = new JsonArray();
            for (JsonObject day : backend.records("weekDays")) {
                JsonObject row = day.deepCopy();
                row.addProperty("SCHOOLID", answer.get("SchoolId").getAsInt());
                row.addProperty("WEEKLYOFF", day.get("ACTIVEDAYNO").getAsBoolean() ? 1 : 0);
                row.addProperty("LOCK", locked(backend));
                list.add(row);
            }
            answer.add("WeekOff", list);
            return ok(answer);
        });
        backend.route("WeekOff/insertWeeklyOff", request -> {
            if (locked(backend)) {
                return BackendStandIn.status(true, "Week offs are locked for this session");
            }
            JsonObject sent = json(request.header("WEEKOFF"));
            for (JsonElement each : sent.getAsJsonArray("WeekOff")) {
                JsonObject day = backend.find("weekDays", "DAYNO", text(each.getAsJsonObject(), "DAYNO"));
                day.addProperty("ACTIVEDAYNO", each.getAsJsonObject().has("ACTIVEDAYNO")
                        && each.getAsJsonObject().get("ACTIVEDAYNO").getAsBoolean());
            }
            return BackendStandIn.status(false, "Week offs saved");
        });
        backend.route("WeekOff/lock", request -> {
            backend.add("weekOffLocks", School.record("SchoolId", request.query.get("schoolId"), "SessionId", request.query.get("sessionId")));
            return BackendStandIn.status(false, "Week offs locked");
        });
    }

    private static boolean locked(BackendStandIn backend) {
        return !backend.records("weekOffLocks").isEmpty();
    }

    // ---------------------------------------------------------------- student codes and blocking

    private static void studentCodes(BackendStandIn backend) {
        backend.route("registration/getCode", request -> ok(codes(backend, request)));
        backend.route("registration/StudentForBlocking", request -> ok(codes(backend, request)));
        backend.route("registration/generateCode", request -> {
            int type = Integer.parseInt(request.header("type"));
            JsonObject info = json(request.header("info"));
            JsonObject student = backend.find("students", "studId", text(info, "Id"));
            if (type != NEW_CODE && student == null) {
                return refuse("Unknown student");
            }
            JsonObject status;
            switch (type) {
                case NEW_CODE:
                    student = School.record("studId", nextId(backend, "students", "studId"), "regId", 0,
                            "classId", info.get("ClassId").getAsInt(), "divId", info.get("DivId").getAsInt(),
                            "code", newCode(backend), "active", true, "login", true);
                    student.addProperty("rollNo", rollNumbers(backend, student.get("divId").getAsInt()) + 1);
                    update(student, info);
                    backend.add("students", student);
                    status = School.record("IsError", false, "Message", "Code generated", "Id", student.get("studId").getAsInt(),
                            "Data", text(student, "code"));
                    break;
                case EDIT_STUDENT:
                    update(student, info);
                    student.addProperty("active", info.has("Active") && info.get("Active").getAsBoolean());
                    status = School.record("IsError", false, "Message", "Student updated", "Id", student.get("studId").getAsInt());
                    break;
                case DELETE_CODE:
                    if (student.get("regId").getAsInt() != 0) {
                        return refuse("A registered student can't be deleted");
                    }
                    backend.records("students").remove(student);
                    status = School.record("IsError", false, "Message", "Student deleted", "Id", student.get("studId").getAsInt());
                    break;
                case SEND_CODE:
                    backend.add("sms", School.record("to", text(student, "mobile"),
                            "text", "Use code " + text(student, "code") + " to register in the school app"));
                    student.addProperty("smsSent", true);
                    status = School.record("IsError", false, "Message", "Code sent", "Id", student.get("studId").getAsInt());
                    break;
                default:
                    return refuse("Unknown request " + type);
            }
            return ok(status);
        });
        // lets a student sign in again (status "true") or blocks it ("false")
        backend.route("registration/UpdateLoginStatus", request -> {
            JsonObject student = backend.find("students", "code", String.valueOf(request.header("uniqueid")));
            if (student == null) {
                return refuse("Unknown student code");
            }
            boolean login = Boolean.parseBoolean(request.header("status"));
            student.addProperty("login", login);
            return BackendStandIn.status(false, text(student, "name") + (login ? " can sign in again" : " is blocked"));
        });
    }

    /** The students of one division of the school, with their codes. */
    private static JsonArray codes(BackendStandIn backend, BackendStandIn.Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject student : backend.records("students")) {
            if (!String.valueOf(student.get("classId").getAsInt()).equals(request.header("class"))
                    || !String.valueOf(student.get("divId").getAsInt()).equals(request.header("div"))) {
                continue;
            }
            JsonObject division = division(backend, student.get("divId").getAsInt());
            list.add(School.record("Id", student.get("studId").getAsInt(), "RegId", student.get("regId").getAsInt(),
                    "UniqueCode", text(student, "code"), "ClassId", student.get("classId").getAsInt(),
                    "DivId", student.get("divId").getAsInt(), "ClassName", text(division, "className"),
                    "DivName", text(division, "divName"), "FirstName", text(student, "firstName"),
                    "LastName", text(student, "lastName"), "MobileNo", text(student, "mobile"),
                    "CountryCode", text(student, "countryCode"), "RollNo", student.get("rollNo").getAsString(),
                    "SchoolId", Accounts.SCHOOL_ID, "RegistrationStatus", student.get("regId").getAsInt() != 0,
                    "IsLogin", student.get("login").getAsBoolean(), "Active", student.get("active").getAsBoolean(),
                    "SmsStatus", student.has("smsSent") && student.get("smsSent").getAsBoolean(), "IsEnable", true));
        }
        return list;
    }

    private static void update(JsonObject student, JsonObject info) {
        student.addProperty("firstName", text(info, "FirstName"));
        student.addProperty("lastName", text(info, "LastName"));
        student.addProperty("name", text(info, "FirstName") + " " + text(info, "LastName"));
        student.addProperty("mobile", text(info, "MobileNo"));
        student.addProperty("countryCode", text(info, "CountryCode"));
    }

    private static String newCode(BackendStandIn backend) {
        Random random = new Random();
        String code;
        do {
            code = "STU" + (10000 + random.nextInt(90000));
        } while (backend.find("students", "code", code) != null);
        return code;
    }

    private static int rollNumbers(BackendStandIn backend, int divId) {
        int count = 0;
        for (JsonObject student : backend.records("students")) {
            count += student.get("divId").getAsInt() == divId ? 1 : 0;
        }
        return count;
    }

    // ---------------------------------------------------------------- student profile

    private static void profiles(BackendStandIn backend) {
        // by a student's id or by the id of the student's own account
        backend.route("StudentInformation/StudentInfo", request -> {
            String id = request.header("studentId");
            JsonObject student = backend.find("students", "studId", id);
            if (student == null) {
                for (JsonObject user : backend.records("users")) {
                    JsonObject info = user.getAsJsonObject("login").getAsJsonObject("UserInfo");
                    if (info.get("UaId").getAsString().equals(id)) {
                        student = backend.find("students", "regId", info.get("RegId").getAsString());
                    }
                }
            }
            if (student == null) {
                return refuse("No such student");
            }
            JsonObject division = division(backend, student.get("divId").getAsInt());
            JsonObject information = new JsonObject();
            information.add("StudentInfo", pairs(null, "Name", text(student, "name"), "Class", text(division, "className"),
                    "Division", text(division, "divName"), "Roll no", student.get("rollNo").getAsString(),
                    "Gender", text(student, "Gender"), "Date of birth", text(student, "Dob"),
                    "Mother's name", text(student, "MotherName")));
            information.add("ContactInfo", pairs(null, "Father's mobile", text(student, "FatherMobileNo"),
                    "Mother's mobile", text(student, "MotherMobileNo"), "E-mail", text(student, "EmailId")));
            JsonArray postal = pairs("3", "Address", text(student, "Address"), "Address line 2", text(student, "AddressLineSecond"),
                    "Landmark", text(student, "LandMark"));
            postal.addAll(pairs("4", "Address", text(student, "Address")));
            postal.addAll(pairs("5", "Guardian's mobile", text(student, "FatherMobileNo")));
            information.add("PostalInfo", postal);
            return ok(information);
        });
    }

    /** Key/value rows (model.vo.Data), of one type when given. */
    private static JsonArray pairs(String type, String... keysAndValues) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            JsonObject row = School.record("Key", keysAndValues[i], "Value", keysAndValues[i + 1]);
            if (type != null) {
                row.addProperty("Type", type);
            }
            list.add(row);
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    /** A refused request: an error status the app reports as a failure. */
    private static BackendStandIn.Response refuse(String message) {
        return new BackendStandIn.Response(400, BackendStandIn.status(true, message).body);
    }

    private static BackendStandIn.Response ok(JsonElement body) {
        return new BackendStandIn.Response(200, body.toString());
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** A field as text, "" when absent or null. */
    private static String text(JsonObject record, String field) {
        return record == null || !record.has(field) || record.get(field).isJsonNull() ? "" : record.get(field).getAsString();
    }

    private static JsonObject division(BackendStandIn backend, int divId) {
        return backend.find("divisions", "divId", String.valueOf(divId));
    }

    private static JsonArray select(BackendStandIn backend, String kind, String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonObject record : backend.records(kind)) {
            if (record.get(field).getAsString().equals(value)) {
                list.add(record);
            }
        }
        return list;
    }

    private static JsonObject firstOr(BackendStandIn backend, String kind, String field, String value) {
        JsonObject found = value == null ? null : backend.find(kind, field, value);
        return found != null ? found : backend.records(kind).get(0);
    }

    private static int nextId(BackendStandIn backend, String kind, String field) {
        int max = 0;
        List<JsonObject> records = backend.records(kind);
        for (JsonObject record : records) {
            if (record.has(field)) {
                max = Math.max(max, record.get(field).getAsInt());
            }
        }
        return max + 1;
    }
}
