/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 *
 * The bus-tracking server ("tracker/..."): vehicles, drivers and conductors, routes with an up and
 * a down trip, their stops and paths, the allotment of staff and a vehicle to each trip, students'
 * boarding stops, and running trips with the points the bus sends. Records carry the wire names
 * of the app's bus models (VehicleModel, StaffRegistrationModel, MainRoute, SubRoute, RouteStop,
 * RoutePath, TripTrack, ...). The tracker users of the app's accounts (Accounts' TrackerUser) are
 * the institute's staff (drivers, conductors) and students as the tracker knows them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn.Request;
import backend.BackendStandIn.Response;

final class Bus {

    /** Tracker student ids of students without an app account of their own. */
    private static final int STUDENT_BASE = 600;

    private Bus() {
    }

    static void install(BackendStandIn backend) {
        // the drivers and conductors who sign in to the app are the institute's first staff
        for (JsonObject user : backend.records("users")) {
            JsonObject login = user.getAsJsonObject("login");
            int type = user.get("type").getAsInt();
            if (login.has("TrackerUser") && (type == Accounts.DRIVER || type == Accounts.ATTENDANT)) {
                JsonObject tracker = login.getAsJsonObject("TrackerUser");
                String[] name = login.getAsJsonObject("UserInfo").get("UsersName").getAsString().split(" ", 2);
                JsonObject staff = new JsonObject();
                staff.addProperty("StaffId", tracker.get("TrackerUserId").getAsString());
                staff.addProperty("Name", name[0]);
                staff.addProperty("LastName", name.length > 1 ? name[1] : "");
                staff.addProperty("StaffType", type == Accounts.DRIVER ? 1 : 2);
                staff.addProperty("ContactNo", "90000000" + tracker.get("TrackerUserId").getAsString().substring(1));
                staff.addProperty("InstituteId", tracker.get("TrackerInsId").getAsString());
                staff.addProperty("IsActive", true);
                backend.add("busStaff", staff);
            }
        }

        backend.route("tracker/vehicle/configure", request -> {
            JsonObject vehicle = json(request);
            String id = save(backend, "busVehicles", "VehicleId", vehicle);
            return reply("Vehicle saved successfully", id);
        });
        backend.route("tracker/staff/manage", request -> {
            JsonObject staff = json(request);
            String id = save(backend, "busStaff", "StaffId", staff);
            return reply("Staff saved successfully", id);
        });
        backend.route("tracker/config/session", request -> {
            JsonObject session = json(request);
            session.addProperty("SessionId", nextId(backend, "busSessions", "SessionId"));
            backend.add("busSessions", session);
            return reply("Session created successfully", session.get("SessionId").getAsString());
        });
        backend.route("tracker/config/get", request -> {
            Map<String, String> form = form(request);
            String institute = form.get("id");
            int filter = Integer.parseInt(form.get("filter"));
            JsonObject config = new JsonObject();
            config.addProperty("Message", "Success");
            if (filter == 0 || filter == 3) {
                config.add("VehicleList", BackendStandIn.array(ofInstitute(backend, "busVehicles", institute)));
            }
            if (filter == 0 || filter == 4) {
                config.add("StaffList", BackendStandIn.array(ofInstitute(backend, "busStaff", institute)));
            }
            return new Response(200, config.toString());
        });

        backend.route("tracker/route/setup", request -> {
            JsonObject overview = json(request);
            JsonObject main = overview.getAsJsonObject("MainRoute");
            main.addProperty("MainRouteId", nextId(backend, "busMainRoutes", "MainRouteId"));
            backend.add("busMainRoutes", main);
            for (JsonElement element : overview.getAsJsonArray("SubRouteList")) {
                JsonObject sub = element.getAsJsonObject();
                sub.addProperty("RouteId", nextId(backend, "busSubRoutes", "RouteId"));
                sub.addProperty("MainRouteId", main.get("MainRouteId").getAsInt());
                sub.addProperty("IsConfigured", false);
                sub.addProperty("IsAssigned", false);
                backend.add("busSubRoutes", sub);
            }
            overview.addProperty("Message", "Route registered successfully");
            overview.addProperty("IsErrorInService", false);
            return new Response(200, overview.toString());
        });
        BackendStandIn.Route routesOfInstitute = request -> {
            String institute = form(request).get("id");
            JsonObject overview = new JsonObject();
            JsonArray mains = new JsonArray();
            JsonArray subs = new JsonArray();
            JsonArray vehicles = new JsonArray();
            for (JsonObject main : ofInstitute(backend, "busMainRoutes", institute)) {
                JsonObject withTrips = main.deepCopy();
                JsonArray trips = new JsonArray();
                for (JsonObject sub : subRoutes(backend, main.get("MainRouteId").getAsString())) {
                    JsonObject withStops = sub.deepCopy();
                    withStops.add("StopList", BackendStandIn.array(ofRoute(backend, "busStops", sub)));
                    trips.add(withStops);
                    subs.add(withStops);
                    JsonObject vehicle = sub.has("VehicleId")
                            ? backend.find("busVehicles", "VehicleId", sub.get("VehicleId").getAsString()) : null;
                    if (vehicle != null && sub.get("IsAssigned").getAsBoolean()) {
                        // the vehicle as it runs this trip, with the students boarding it there
                        JsonObject onTrip = vehicle.deepCopy();
                        onTrip.addProperty("RouteId", sub.get("RouteId").getAsInt());
                        onTrip.addProperty("StudAllottedCount", ofRoute(backend, "busStudentAllotments", sub).size());
                        vehicles.add(onTrip);
                    }
                }
                withTrips.add("RouteList", trips);
                mains.add(withTrips);
            }
            overview.add("MainRouteList", mains);
            overview.add("SubRouteList", subs);
            overview.add("VehicleList", vehicles);
            overview.addProperty("Message", "Success");
            return new Response(200, overview.toString());
        };
        backend.route("tracker/route/byInstitute", routesOfInstitute);
        backend.route("tracker/route/detailByInstitute", routesOfInstitute);

        backend.route("tracker/allot/route", request -> {
            JsonObject allotment = json(request);
            JsonObject sub = backend.find("busSubRoutes", "RouteId", allotment.get("RouteId").getAsString());
            if (sub == null) {
                return new Response(404, error("No such route"));
            }
            int allotId = allotment.get("RouteAllotmentId").getAsInt();
            if (allotId == 0) {
                allotId = nextId(backend, "busSubRoutes", "RVAllotId");
            }
            sub.addProperty("RVAllotId", allotId);
            sub.addProperty("DriverId", allotment.get("DriverId").getAsInt());
            sub.addProperty("ConductorId", allotment.get("ConductorId").getAsInt());
            sub.addProperty("VehicleId", allotment.get("VehicleId").getAsInt());
            sub.addProperty("IsAssigned", true);
            return reply("Route assigned successfully", String.valueOf(allotId));
        });
        backend.route("tracker/route/config", request -> {
            JsonObject details = json(request);
            JsonObject sub = backend.find("busSubRoutes", "RouteId", details.get("RouteId").getAsString());
            if (sub == null) {
                return new Response(404, error("No such route"));
            }
            for (JsonElement element : details.getAsJsonArray("StopList")) {
                JsonObject stop = element.getAsJsonObject();
                stop.addProperty("StopId", nextId(backend, "busStops", "StopId"));
                stop.addProperty("RouteDetailId", stop.get("StopId").getAsInt());
                stop.addProperty("RouteId", sub.get("RouteId").getAsInt());
                backend.add("busStops", stop);
            }
            if (details.has("PathList")) {
                for (JsonElement element : details.getAsJsonArray("PathList")) {
                    JsonObject path = element.getAsJsonObject();
                    path.addProperty("PathId", nextId(backend, "busPaths", "PathId"));
                    path.addProperty("RouteId", sub.get("RouteId").getAsInt());
                    backend.add("busPaths", path);
                }
            }
            sub.addProperty("IsConfigured", true);
            return reply("Route configured successfully", sub.get("RouteId").getAsString());
        });
        backend.route("tracker/route/deleteRouteStops", request -> {
            JsonObject sub = backend.find("busSubRoutes", "RouteId", form(request).get("id"));
            if (sub == null) {
                return new Response(404, error("No such route"));
            }
            synchronized (backend) {
                backend.records("busStops").removeAll(ofRoute(backend, "busStops", sub));
                backend.records("busPaths").removeAll(ofRoute(backend, "busPaths", sub));
            }
            sub.addProperty("IsConfigured", false);
            return reply("Route stops deleted", sub.get("RouteId").getAsString());
        });
        backend.route("tracker/route/detail", request -> {
            JsonObject sub = backend.find("busSubRoutes", "RouteId", form(request).get("id"));
            if (sub == null) {
                return new Response(404, error("No such route"));
            }
            JsonObject details = new JsonObject();
            details.addProperty("RouteId", sub.get("RouteId").getAsInt());
            details.add("StopList", BackendStandIn.array(ofRoute(backend, "busStops", sub)));
            details.add("PathList", BackendStandIn.array(ofRoute(backend, "busPaths", sub)));
            details.addProperty("Message", "Success");
            return new Response(200, details.toString());
        });

        backend.route("tracker/route/byAdmin", request -> {
            String institute = form(request).get("id");
            List<JsonObject> trips = new ArrayList<>();
            for (JsonObject sub : ofInstitute(backend, "busSubRoutes", institute)) {
                if (sub.get("IsAssigned").getAsBoolean()) {
                    trips.add(allottedTrip(backend, sub));
                }
            }
            return routeDetails("AllottedRouteList", trips);
        });
        backend.route("tracker/route/byStaff", request -> {
            int staffId = Integer.parseInt(form(request).get("id"));
            List<JsonObject> trips = new ArrayList<>();
            for (JsonObject sub : new ArrayList<>(backend.records("busSubRoutes"))) {
                if (sub.get("IsAssigned").getAsBoolean() && (sub.get("DriverId").getAsInt() == staffId
                        || sub.get("ConductorId").getAsInt() == staffId)) {
                    trips.add(allottedTrip(backend, sub));
                }
            }
            return routeDetails("AllottedRouteList", trips);
        });

        backend.route("tracker/integration/getClass", request -> {
            // the school's students, if the tracker institute asked for is the school's
            String institute = form(request).get("id");
            JsonArray students = new JsonArray();
            for (JsonObject student : isSchool(backend, institute) ? backend.records("students") : List.<JsonObject>of()) {
                int trackerStudId = trackerStudentId(backend, student);
                List<JsonObject> allotments = allotmentsOf(backend, trackerStudId);
                for (JsonObject allotment : allotments) {
                    JsonObject info = studentInfo(backend, student, trackerStudId);
                    JsonObject sub = backend.find("busSubRoutes", "RouteId", allotment.get("RouteId").getAsString());
                    info.addProperty("IsAllotted", true);
                    info.addProperty("StudentAllotId", allotment.get("StudentAllotId").getAsInt());
                    info.addProperty("RVAllotId", allotment.get("RVAllotId").getAsInt());
                    info.addProperty("RouteId", sub.get("RouteId").getAsInt());
                    info.addProperty("MainRouteId", sub.get("MainRouteId").getAsInt());
                    info.addProperty("RouteType", sub.get("RouteType").getAsInt());
                    info.addProperty("StopId", allotment.get("StopId").getAsInt());
                    students.add(info);
                }
                if (allotments.isEmpty()) {
                    students.add(studentInfo(backend, student, trackerStudId));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Message", "Success");
            answer.add("StudentList", students);
            return new Response(200, answer.toString());
        });
        backend.route("tracker/allot/student", request -> {
            JsonObject allotment = json(request);
            for (JsonElement element : allotment.getAsJsonArray("StudentInfos")) {
                JsonObject info = element.getAsJsonObject();
                JsonObject sub = backend.find("busSubRoutes", "RVAllotId", info.get("RVAllotId").getAsString());
                if (sub == null) {
                    return new Response(404, error("The trip has no vehicle assigned"));
                }
                JsonObject record = null;
                for (JsonObject old : allotmentsOf(backend, info.get("TrackerStudId").getAsInt())) {
                    if (old.get("RouteType").getAsString().equals(sub.get("RouteType").getAsString())) {
                        record = old;
                    }
                }
                if (record == null) {
                    record = new JsonObject();
                    record.addProperty("StudentAllotId", nextId(backend, "busStudentAllotments", "StudentAllotId"));
                    record.addProperty("TrackerStudId", info.get("TrackerStudId").getAsInt());
                    record.addProperty("StudentId", info.get("StudentId").getAsInt());
                    backend.add("busStudentAllotments", record);
                }
                record.addProperty("RVAllotId", sub.get("RVAllotId").getAsInt());
                record.addProperty("RouteId", sub.get("RouteId").getAsInt());
                record.addProperty("RouteType", sub.get("RouteType").getAsString());
                record.addProperty("StopId", info.get("StopId").getAsInt());
            }
            return reply("Student allotted successfully", null);
        });
        backend.route("tracker/allot/student/{id}", request -> {
            int trackerStudId = Integer.parseInt(request.path.substring(request.path.lastIndexOf('/') + 1));
            List<JsonObject> allotments = allotmentsOf(backend, trackerStudId);
            synchronized (backend) {
                backend.records("busStudentAllotments").removeAll(allotments);
            }
            return reply(allotments.isEmpty() ? "The student has no allotment" : "Student deallocated successfully", null);
        });
        backend.route("tracker/route/byStudent", request -> {
            int trackerStudId = Integer.parseInt(form(request).get("id"));
            List<JsonObject> routes = new ArrayList<>();
            for (JsonObject allotment : allotmentsOf(backend, trackerStudId)) {
                JsonObject sub = backend.find("busSubRoutes", "RouteId", allotment.get("RouteId").getAsString());
                JsonObject route = allottedTrip(backend, sub);
                JsonObject main = backend.find("busMainRoutes", "MainRouteId", sub.get("MainRouteId").getAsString());
                route.addProperty("RouteName", main.get("RouteName").getAsString());
                route.addProperty("RouteNumber", main.get("RouteNo").getAsString());
                route.addProperty("StudAllotId", allotment.get("StudentAllotId").getAsInt());
                route.addProperty("StudId", allotment.get("StudentId").getAsInt());
                route.addProperty("RVAllotId", allotment.get("RVAllotId").getAsInt());
                JsonObject stop = backend.find("busStops", "StopId", allotment.get("StopId").getAsString());
                if (stop != null) {
                    route.addProperty("StopId", stop.get("StopId").getAsInt());
                    route.addProperty("StopName", stop.get("StopName").getAsString());
                    route.addProperty("Latitude", stop.get("Latitude").getAsDouble());
                    route.addProperty("Longitude", stop.get("Longitude").getAsDouble());
                }
                routes.add(route);
            }
            return routeDetails("StudentRoute", routes);
        });

        backend.route("tracker/trip/action", request -> {
            JsonObject action = json(request);
            JsonObject trip = backend.find("busTrips", "TripId", action.get("TripId").getAsString());
            if (trip != null && trip.get("TripStatus").getAsInt() == 1) {
                trip.addProperty("TripStatus", 2);
                trip.addProperty("TripEndTime", now());
                return reply("Trip ended", "0");
            }
            trip = new JsonObject();
            trip.addProperty("TripId", nextId(backend, "busTrips", "TripId"));
            for (String field : new String[]{"RouteId", "VehicleId", "DriverId", "ConductorId"}) {
                trip.add(field, action.get(field));
            }
            trip.addProperty("TripStatus", 1);
            trip.addProperty("TripStartTime", now());
            backend.add("busTrips", trip);
            return reply("Trip started", trip.get("TripId").getAsString());
        });
        backend.route("tracker/trip/track", request -> {
            for (JsonElement element : json(request).getAsJsonArray("TripList")) {
                JsonObject point = element.getAsJsonObject();
                point.addProperty("TripDetailId", nextId(backend, "busTripPoints", "TripDetailId"));
                point.addProperty("TripDateTime", now());
                backend.add("busTripPoints", point);
            }
            return reply("Location saved", null);
        });
        backend.route("tracker/trip/trackStop", request -> {
            for (JsonElement element : json(request).getAsJsonArray("TripList")) {
                JsonObject transition = element.getAsJsonObject();
                transition.addProperty("TripDateTime", now());
                backend.add("busStopTransitions", transition);
            }
            return reply("Stop status saved", null);
        });
        backend.route("tracker/trip/detail", request -> {
            Map<String, String> form = form(request);
            int tripId = Integer.parseInt(form.get("id"));
            int after = Integer.parseInt(form.get("tdId"));
            JsonArray points = new JsonArray();
            for (JsonObject point : new ArrayList<>(backend.records("busTripPoints"))) {
                if (point.get("TripId").getAsInt() == tripId && point.get("TripDetailId").getAsInt() > after) {
                    points.add(point);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("TripList", points);
            return new Response(200, answer.toString());
        });
    }

    /** A trip of a route as the trip lists show it: stops, staff, vehicle and today's trip. */
    private static JsonObject allottedTrip(BackendStandIn backend, JsonObject sub) {
        JsonObject trip = new JsonObject();
        for (String field : new String[]{"RouteId", "RouteType", "FromStop", "ToStop", "DriverId", "ConductorId",
                "VehicleId", "InstituteId"}) {
            trip.add(field, sub.get(field));
        }
        staff(backend, trip, "Driver", sub.get("DriverId").getAsString());
        staff(backend, trip, "Conductor", sub.get("ConductorId").getAsString());
        JsonObject vehicle = backend.find("busVehicles", "VehicleId", sub.get("VehicleId").getAsString());
        if (vehicle != null) {
            trip.add("VehicleName", vehicle.get("VehicleName"));
            trip.add("VehicleNumber", vehicle.get("VehicleNo"));
            trip.add("VehicleType", vehicle.get("VehicleType"));
            trip.add("Capacity", vehicle.get("Capacity"));
        }
        JsonObject last = null;
        for (JsonObject run : backend.records("busTrips")) {
            if (run.get("RouteId").getAsInt() == sub.get("RouteId").getAsInt()) {
                last = run;
            }
        }
        trip.addProperty("TripId", last == null ? 0 : last.get("TripId").getAsInt());
        trip.addProperty("TripStatus", last == null ? 0 : last.get("TripStatus").getAsInt());
        if (last != null) {
            trip.add("TripStartTime", last.get("TripStartTime"));
            if (last.has("TripEndTime")) {
                trip.add("TripEndTime", last.get("TripEndTime"));
            }
        }
        return trip;
    }

    private static void staff(BackendStandIn backend, JsonObject trip, String role, String staffId) {
        JsonObject staff = backend.find("busStaff", "StaffId", staffId);
        if (staff != null) {
            trip.addProperty(role + "Name", staff.get("Name").getAsString() + " " + staff.get("LastName").getAsString());
            trip.add(role + "ContactNo", staff.get("ContactNo"));
        }
    }

    /** The tracker's id of a student: the tracker user of the student's app account, if any. */
    private static int trackerStudentId(BackendStandIn backend, JsonObject student) {
        for (JsonObject user : backend.records("users")) {
            JsonObject login = user.getAsJsonObject("login");
            if (login.has("TrackerUser")
                    && login.getAsJsonObject("UserInfo").get("RegId").getAsInt() == student.get("regId").getAsInt()) {
                return login.getAsJsonObject("TrackerUser").get("TrackerUserId").getAsInt();
            }
        }
        return STUDENT_BASE + student.get("studId").getAsInt();
    }

    /** Whether a tracker institute is the school's: the tracker users of its accounts name it. */
    private static boolean isSchool(BackendStandIn backend, String institute) {
        for (JsonObject user : backend.records("users")) {
            JsonObject login = user.getAsJsonObject("login");
            if (login.has("TrackerUser")
                    && login.getAsJsonObject("TrackerUser").get("TrackerInsId").getAsString().equals(institute)) {
                return true;
            }
        }
        return false;
    }

    /** A student as the allotment screen lists it, with the class and division it is grouped by. */
    private static JsonObject studentInfo(BackendStandIn backend, JsonObject student, int trackerStudId) {
        JsonObject division = backend.find("divisions", "divId", student.get("divId").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("StudentId", student.get("studId").getAsInt());
        info.addProperty("StudentName", student.get("name").getAsString());
        info.addProperty("TrackerStudId", trackerStudId);
        info.addProperty("ClassId", student.get("classId").getAsInt());
        info.addProperty("DivId", student.get("divId").getAsInt());
        info.addProperty("ClassName", division.get("className").getAsString());
        info.addProperty("DivName", division.get("divName").getAsString());
        info.addProperty("IsActive", true);
        info.addProperty("IsAllotted", false);
        return info;
    }

    private static List<JsonObject> allotmentsOf(BackendStandIn backend, int trackerStudId) {
        List<JsonObject> allotments = new ArrayList<>();
        for (JsonObject allotment : new ArrayList<>(backend.records("busStudentAllotments"))) {
            if (allotment.get("TrackerStudId").getAsInt() == trackerStudId) {
                allotments.add(allotment);
            }
        }
        return allotments;
    }

    private static List<JsonObject> subRoutes(BackendStandIn backend, String mainRouteId) {
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject sub : new ArrayList<>(backend.records("busSubRoutes"))) {
            if (sub.get("MainRouteId").getAsString().equals(mainRouteId)) {
                subs.add(sub);
            }
        }
        return subs;
    }

    /** Records of a kind that belong to a trip (their RouteId is the trip's). */
    private static List<JsonObject> ofRoute(BackendStandIn backend, String kind, JsonObject sub) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : new ArrayList<>(backend.records(kind))) {
            if (item.get("RouteId").getAsInt() == sub.get("RouteId").getAsInt()) {
                items.add(item);
            }
        }
        return items;
    }

    private static List<JsonObject> ofInstitute(BackendStandIn backend, String kind, String institute) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : new ArrayList<>(backend.records(kind))) {
            if (item.has("InstituteId") && item.get("InstituteId").getAsString().equals(institute)) {
                items.add(item);
            }
        }
        return items;
    }

    /** Stores a new record (id "0" or none) under the next id, or updates the one with its id. */
    private static String save(BackendStandIn backend, String kind, String idField, JsonObject record) {
        String id = record.has(idField) ? record.get(idField).getAsString() : "0";
        JsonObject old = id.equals("0") ? null : backend.find(kind, idField, id);
        if (old == null) {
            id = String.valueOf(nextId(backend, kind, idField));
            record.addProperty(idField, id);
            backend.add(kind, record);
        } else {
            for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                old.add(field.getKey(), field.getValue());
            }
        }
        return id;
    }

    private static synchronized int nextId(BackendStandIn backend, String kind, String idField) {
        int max = 0;
        for (JsonObject record : backend.records(kind)) {
            if (record.has(idField)) {
                max = Math.max(max, record.get(idField).getAsInt());
            }
        }
        return max + 1;
    }

    private static Response routeDetails(String listName, List<JsonObject> items) {
        JsonObject details = new JsonObject();
        details.add(listName, BackendStandIn.array(items));
        details.addProperty("Message", items.isEmpty() ? "No trip found" : "Success");
        return new Response(200, details.toString());
    }

    /** The tracker's ServiceResponse. */
    private static Response reply(String message, String id) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Message", message);
        if (id != null) {
            answer.addProperty("Id", id);
        }
        answer.addProperty("IsErrorInService", false);
        return new Response(200, answer.toString());
    }

    private static String error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Message", message);
        answer.addProperty("IsErrorInService", true);
        return answer.toString();
    }

    private static JsonObject json(Request request) {
        return JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> form(Request request) {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(request.body, StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] parts = pair.split("=", 2);
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
