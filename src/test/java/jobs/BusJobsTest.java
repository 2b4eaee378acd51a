/*
 * Robolectric tests that drive the bus-tracking module's screens through whole jobs against an
 * HTTP backend started before each test. Each job logs in as a role, opens a screen from a drawer
 * or button, types and taps, and then checks the toasts, the view state and the records the
 * backend holds. The given helpers skip earlier jobs by posting those jobs' JSON straight to the
 * tracker endpoints, in the order later steps depend on: route, stops, vehicle, trip assignment,
 * running trip. Screens started from other screens are collected in a static list and destroyed
 * after each test. Nearly every action is followed by Backend.idle or Backend.await, so queued
 * main-thread work and network replies settle before anything is asserted.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Views.text;
import static testsupport.Views.type;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melmetra.bustracking.activity.AdminTripActivity;
import com.melmetra.bustracking.activity.DriverMapActivity;
import com.melmetra.bustracking.activity.LaunchingActivity;
import com.melmetra.bustracking.activity.ManualRouteActivity;
import com.melmetra.bustracking.activity.ParentMapActivity;
import com.melmetra.bustracking.activity.RegistrationFormHolderActivity;
import com.melmetra.bustracking.activity.RouteConfigurationActivity;
import com.melmetra.bustracking.activity.StudentAllotmentActivity;
import com.melmetra.bustracking.activity.StudentTripActivity;
import com.melmetra.bustracking.activity.TripActivity;
import com.melmetra.bustracking.activity.TripMapActivity;
import com.melmetra.bustracking.service.GeofenceTransitionsIntentService;
import com.melmetra.bustracking.model.TrackerUser;
import com.melmetra.des_atcovation.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.tracker.data.UserSessionStore;
import backend.BackendStandIn;
import model.vo.InitialResponse;
import model.vo.SessionHolder;
import testsupport.App;
import testsupport.Backend;

/**
 * The Robolectric runner runs each test on the JVM against shadowed Android classes, which is what
 * makes shadowOf, ShadowToast, recorded intents and simulated locations available here.
 */
@RunWith(RobolectricTestRunner.class)
public class BusJobsTest {

    /**
     * Reassigned before every test; it builds the URL that tracker posts to and answers the find
     * and records reads that check what the screens saved.
     */
    private BackendStandIn backend;
    /** The screens a test opened from other screens; closed after it (the live maps poll on a timer). */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void closeScreens() {
        // Controllers go through pause, stop and destroy in that order, so each screen gets the
        // same callbacks it would get when leaving it on a device.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        // The list is static and outlives the test instance, so it is cleared here; otherwise the
        // next test's teardown would try to destroy these controllers a second time.
        opened.clear();
    }

    /** Logs in and opens the bus module's home from Home's drawer. */
    private static LaunchingActivity busHome(String user, String password) {
        // App.home logs in with the given credentials and returns the Home screen, and
        // openDrawerItem taps its bus entry; the assertion fails fast if that entry starts some
        // other screen.
        Intent intent = App.openDrawerItem(App.home(user, password), R.id.nav_mi_bus_track);
        assertEquals(LaunchingActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its role-dependent menu
        // and buttons exist before idle lets whatever it queued on start finish.
        LaunchingActivity home = Robolectric.buildActivity(LaunchingActivity.class, intent).setup().get();
        Backend.idle();
        return home;
    }

    /** Opens a drawer item of the bus home; returns the intent it starts. */
    private static Intent openDrawerItem(LaunchingActivity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's handler as a tap would; Robolectric records the
        // activity the handler starts instead of launching it, and getNextStartedActivity hands
        // that intent back, or null if nothing was started.
        drawer.getMenu().performIdentifierAction(itemId, 0);
        Backend.idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens a tracker admin's form from the bus drawer. */
    private static RegistrationFormHolderActivity adminForm(int itemId) {
        // Always the admin's login, so every form test runs with the admin's role and institute.
        Intent form = openDrawerItem(busHome("admin", "admin123"), itemId);
        assertEquals(RegistrationFormHolderActivity.class.getName(), form.getComponent().getClassName());
        RegistrationFormHolderActivity screen = Robolectric.buildActivity(RegistrationFormHolderActivity.class, form).setup().get();
        Backend.idle();
        return screen;
    }

    private static void click(Activity screen, int id) {
        // performClick goes through the view's click listener as a tap does; the idle after it
        // lets any request the click sent, and its reply handler, run before the caller asserts.
        screen.findViewById(id).performClick();
        Backend.idle();
    }

    private static void awaitToast(String text) {
        // It polls rather than reading once, because a toast raised by a network reply only
        // appears after the reply arrives; only the latest toast is compared, which is why tests
        // reset ShadowToast before looking for a text already shown earlier.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Both logins run in one test, each through a fresh bus home; every assertion reads the screen
     * of the role it names, the admin first and then the driver.
     */
    @Test
    public void busHomeShowsTheRolesMenuAndButtons() {
        LaunchingActivity admin = busHome("admin", "admin123");
        NavigationView drawer = admin.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_mi_vehicle).isVisible());
        assertEquals(View.VISIBLE, admin.findViewById(R.id.bt_view_trip).getVisibility());
        assertEquals(View.GONE, admin.findViewById(R.id.bt_parent_view).getVisibility());

        LaunchingActivity driver = busHome("driver", "driver123");
        drawer = driver.findViewById(R.id.nav_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_mi_staff_trip).isVisible());
        assertEquals(View.GONE, driver.findViewById(R.id.bt_manual_route).getVisibility());
    }

    /**
     * The InstituteId of 50 is never typed into the form, so it has to come from the logged-in
     * admin; the capacity typed as the text 40 is stored as a number.
     */
    @Test
    public void adminRegistersAVehicle() {
        RegistrationFormHolderActivity form = adminForm(R.id.nav_mi_vehicle);
        type(form, R.id.et_vehicle_name, "Yellow Bus");
        type(form, R.id.et_vehicle_no, "MH12 AB 1234");
        type(form, R.id.et_capacity, "40");
        click(form, R.id.bt_save_vehicle_register);
        awaitToast("Vehicle saved successfully");
        JsonObject vehicle = backend.find("busVehicles", "VehicleNo", "MH12 AB 1234");
        assertEquals(40, vehicle.get("Capacity").getAsInt());
        assertEquals("50", vehicle.get("InstituteId").getAsString());
    }

    /**
     * Only the vehicle number is filled, so the save stops at the name check: the field gets the
     * error string and no vehicle reaches the backend, as the empty collection shows.
     */
    @Test
    public void aVehicleNeedsAName() {
        RegistrationFormHolderActivity form = adminForm(R.id.nav_mi_vehicle);
        type(form, R.id.et_vehicle_no, "MH12 AB 1234");
        click(form, R.id.bt_save_vehicle_register);
        assertEquals(form.getString(R.string.error_vehicle_name), ((EditText) form.findViewById(R.id.et_vehicle_name)).getError());
        assertTrue(backend.records("busVehicles").isEmpty());
    }

    /**
     * The record is looked up by the mobile number typed; Name holds just the typed first name,
     * and StaffType is 1 for a staff member saved from this drawer item.
     */
    @Test
    public void adminRegistersADriver() {
        RegistrationFormHolderActivity form = adminForm(R.id.nav_mi_configure_driver);
        type(form, R.id.et_first_name, "Ravi");
        type(form, R.id.et_last_name, "Kumar");
        type(form, R.id.et_email_id, "ravi@example.com");
        type(form, R.id.et_mobile_no, "9000000042");
        type(form, R.id.et_address, "7 Station Road");
        click(form, R.id.bt_save_staff_register);
        awaitToast("Staff saved successfully");
        JsonObject staff = backend.find("busStaff", "ContactNo", "9000000042");
        assertEquals("Ravi", staff.get("Name").getAsString());
        assertEquals(1, staff.get("StaffType").getAsInt());
    }

    /**
     * The first-name check fires even though another field is filled, and the error lands on the
     * first-name field itself.
     */
    @Test
    public void staffNeedsAFirstName() {
        RegistrationFormHolderActivity form = adminForm(R.id.nav_mi_configure_driver);
        type(form, R.id.et_last_name, "Kumar");
        click(form, R.id.bt_save_staff_register);
        assertEquals(form.getString(R.string.error_first_name), ((EditText) form.findViewById(R.id.et_first_name)).getError());
    }

    /**
     * The list arrives asynchronously, so the test waits for the RecyclerView to get an adapter
     * before counting; the two rows are the driver and the attendant the backend already knows.
     * Rows reuse the trip row ids: tv_trip_route holds the name and tv_trip_vehicle the mobile
     * number, which a tap copies into the same screen's edit form.
     */
    @Test
    public void adminListsTheStaffAndOpensOneForEditing() {
        RegistrationFormHolderActivity list = adminForm(R.id.nav_modify_staff);
        Backend.await(() -> ((RecyclerView) list.findViewById(R.id.rv_staff_list)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_staff_list)).getAdapter().getItemCount());
        assertEquals("Dinesh Driver", text(row(list, R.id.rv_staff_list, 0), R.id.tv_trip_route));
        View anita = row(list, R.id.rv_staff_list, 1);
        assertEquals("Anita Attendant", text(anita, R.id.tv_trip_route));
        anita.performClick();
        Backend.idle();
        assertEquals("Anita", text(list, R.id.et_first_name));
        assertEquals(text(anita, R.id.tv_trip_vehicle), text(list, R.id.et_mobile_no));
    }

    /**
     * One test covers both cases: an empty list shows the toast and a visible message view, then
     * two vehicles are posted and a newly opened list shows them in posting order.
     */
    @Test
    public void adminListsTheVehicles() throws IOException {
        RegistrationFormHolderActivity empty = adminForm(R.id.nav_modify_vehicle);
        awaitToast("No vehicle found");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_vehicle_error_message).getVisibility());
        assertEquals("No vehicle found", text(empty, R.id.tv_vehicle_error_message));

        givenVehicle();
        // Posted with VehicleType 2, unlike givenVehicle, so the list is shown holding a second
        // vehicle of another type; as row 1 it shows its name in tv_trip_route.
        tracker("vehicle/configure", "{\"VehicleId\":\"0\",\"VehicleName\":\"White Van\",\"VehicleNo\":\"MH12 CD 5678\","
                + "\"Capacity\":12,\"VehicleType\":2,\"InstituteId\":\"50\",\"IsActive\":true}");
        // A second admin form is opened rather than refreshing the first, so the list is loaded
        // again after both vehicles exist.
        RegistrationFormHolderActivity list = adminForm(R.id.nav_modify_vehicle);
        Backend.await(() -> ((RecyclerView) list.findViewById(R.id.rv_vehicle_list)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_vehicle_list)).getAdapter().getItemCount());
        assertEquals("MH12 AB 1234", text(row(list, R.id.rv_vehicle_list, 0), R.id.tv_trip_vehicle));
        assertEquals("White Van", text(row(list, R.id.rv_vehicle_list, 1), R.id.tv_trip_route));
    }

    /**
     * A single save writes one main route and two trips: the up trip from the first pair of From
     * and To fields, and the down trip, whose RouteType is stored as the string 2.
     */
    @Test
    public void adminRegistersARoute() {
        RegistrationFormHolderActivity form = adminForm(R.id.nav_mi_route);
        type(form, R.id.et_route_name, "Hill Route");
        type(form, R.id.et_route_no, "R1");
        type(form, R.id.et_from_up, "Depot");
        type(form, R.id.et_to_up, "School");
        type(form, R.id.et_from_down, "School");
        type(form, R.id.et_to_down, "Depot");
        click(form, R.id.bt_save_route_register);
        awaitToast("Route registered successfully");
        assertEquals("Hill Route", backend.records("busMainRoutes").get(0).get("RouteName").getAsString());
        List<JsonObject> trips = backend.records("busSubRoutes");
        assertEquals(2, trips.size());
        assertEquals("Depot", trips.get(0).get("FromStop").getAsString());
        assertEquals("2", trips.get(1).get("RouteType").getAsString());
    }

    /**
     * The route number alone is not enough; the save stops with the error set on the route-name
     * field.
     */
    @Test
    public void aRouteNeedsAName() {
        RegistrationFormHolderActivity form = adminForm(R.id.nav_mi_route);
        type(form, R.id.et_route_no, "R1");
        click(form, R.id.bt_save_route_register);
        assertEquals(form.getString(R.string.error_route_name), ((EditText) form.findViewById(R.id.et_route_name)).getError());
    }

    /** Picks a date in the date dialog a date field opens. */
    private static void pickDate(RegistrationFormHolderActivity form, int fieldId, Calendar date) {
        // The click on the field opens the dialog; updateDate sets the picker and the positive
        // button fires the date-set listener as OK would, which is what fills the field.
        click(form, fieldId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
    }

    /**
     * Dates are relative to today, starting tomorrow and ending ten months later, so the screen's
     * date checks pass whatever day the test runs. The test waits until the session id kept by
     * UserSessionStore is non-zero and then checks that it equals the SessionId the backend
     * assigned.
     */
    @Test
    public void adminCreatesATrackingSession() {
        RegistrationFormHolderActivity form = adminForm(R.id.nav_mi_session);
        type(form, R.id.et_session_name, "2026-27");
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 10);
        pickDate(form, R.id.et_start_date, start);
        pickDate(form, R.id.et_end_date, end);
        click(form, R.id.bt_save);
        // A new UserSessionStore is built on every check, so the value it reads is stored state
        // that the screen wrote, not a field of one store object.
        Backend.await(() -> new UserSessionStore().getTrackerUser().getTrackerSession() != 0);
        JsonObject session = backend.records("busSessions").get(0);
        assertEquals("2026-27", session.get("SessionName").getAsString());
        assertEquals(session.get("SessionId").getAsInt(), new UserSessionStore().getTrackerUser().getTrackerSession());
        // the next login carries it: the bus home opened again keeps the same session
        busHome("admin", "admin123");
        // busHome logs in again here, so this checks that a fresh login leaves the saved session
        // id unchanged.
        assertEquals(session.get("SessionId").getAsInt(), new UserSessionStore().getTrackerUser().getTrackerSession());
    }

    /**
     * Start and end are the same day; that is rejected, so an end date must be strictly later. The
     * toast appears without waiting, and no session reaches the backend.
     */
    @Test
    public void aSessionMustEndAfterItStarts() {
        RegistrationFormHolderActivity form = adminForm(R.id.nav_mi_session);
        type(form, R.id.et_session_name, "2026-27");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(form, R.id.et_start_date, day);
        pickDate(form, R.id.et_end_date, day);
        click(form, R.id.bt_save);
        assertEquals(form.getString(R.string.error_end_date_not_big), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.records("busSessions").isEmpty());
    }

    // What earlier jobs leave at the stand-in, posted as their screens post it.

    private void tracker(String path, String json) throws IOException {
        // The URL is the backend's url() followed by tracker/ and the path, so url() has to end
        // with a slash for the address to be well formed.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "tracker/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // Closing the stream completes the request body; getResponseCode then sends it and reads
        // the status, and any status other than 200 fails the test inside this helper.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    /** Route R1 "Hill Route": up trip (RouteId 1) Depot - School, down trip (2) School - Depot. */
    private void givenRoute() throws IOException {
        // Ids posted as 0 come back as the numbers the comment above gives (up trip 1, down trip
        // 2, by posting order), and later helpers refer to the trips by those numbers.
        tracker("route/setup", "{\"MainRoute\":{\"MainRouteId\":0,\"RouteNo\":\"R1\",\"RouteName\":\"Hill Route\","
                + "\"IsActive\":true,\"InstituteId\":50},\"SubRouteList\":["
                + "{\"RouteId\":0,\"RouteType\":\"1\",\"FromStop\":\"Depot\",\"ToStop\":\"School\",\"IsActive\":true,\"InstituteId\":50},"
                + "{\"RouteId\":0,\"RouteType\":\"2\",\"FromStop\":\"School\",\"ToStop\":\"Depot\",\"IsActive\":true,\"InstituteId\":50}]}");
    }

    /** The up trip drawn: stops Depot (StopId 1) and School (2) with a path point between. */
    private void givenStops() throws IOException {
        // Stops and path points share one order sequence (Depot 1, path point 2, School 3), the
        // same numbers adminDrawsATripsStops gets from its three taps on the map.
        tracker("route/config", "{\"RouteId\":1,\"StopList\":["
                + "{\"StopName\":\"Depot\",\"Latitude\":18.52,\"Longitude\":73.85,\"OrderOfStop\":1,\"IsActive\":true},"
                + "{\"StopName\":\"School\",\"Latitude\":18.53,\"Longitude\":73.86,\"OrderOfStop\":3,\"IsActive\":true}],"
                + "\"PathList\":[{\"RouteId\":1,\"Latitude\":18.525,\"Longitude\":73.855,\"OrderOfPath\":2}]}");
    }

    /**
     * VehicleId and InstituteId go as strings, as the vehicle screen posts them; this becomes
     * vehicle 1, the VehicleId the allotments name, with a capacity of 40 seats.
     */
    private void givenVehicle() throws IOException {
        tracker("vehicle/configure", "{\"VehicleId\":\"0\",\"VehicleName\":\"Yellow Bus\",\"VehicleNo\":\"MH12 AB 1234\","
                + "\"Capacity\":40,\"InstituteId\":\"50\",\"IsActive\":true}");
    }

    /** The up trip run by the vehicle with driver Dinesh (505) and conductor Anita (506). */
    private void givenAssignedTrip() throws IOException {
        // The order matters: the allotment names RouteId 1 and VehicleId 1, which exist only after
        // the three earlier posts, and 505 and 506 are the staff ids the backend already holds.
        givenRoute();
        givenStops();
        givenVehicle();
        tracker("allot/route", "{\"RouteAllotmentId\":0,\"VehicleId\":1,\"RouteId\":1,\"SessionId\":0,\"InstituteId\":50,"
                + "\"IsActive\":true,\"DriverId\":505,\"ConductorId\":506}");
    }

    /** Both trips run by the vehicle; the down trip's stops are School (StopId 3) and Depot (4). */
    private void givenAssignedTrips() throws IOException {
        givenAssignedTrip();
        // This configures only RouteId 2, without a PathList; its stops follow on from the up
        // trip's two stops, as the comment above gives.
        tracker("route/config", "{\"RouteId\":2,\"StopList\":["
                + "{\"StopName\":\"School\",\"Latitude\":18.53,\"Longitude\":73.86,\"OrderOfStop\":1,\"IsActive\":true},"
                + "{\"StopName\":\"Depot\",\"Latitude\":18.52,\"Longitude\":73.85,\"OrderOfStop\":2,\"IsActive\":true}]}");
        tracker("allot/route", "{\"RouteAllotmentId\":0,\"VehicleId\":1,\"RouteId\":2,\"SessionId\":0,\"InstituteId\":50,"
                + "\"IsActive\":true,\"DriverId\":505,\"ConductorId\":506}");
    }

    /**
     * The admin allots the parent's child, Priya Parent (class V, division A, the first student),
     * to both trips on the allotment screen, boarding the up trip at School; the screen then loads
     * again and shows her allotted.
     */
    private static StudentAllotmentActivity allotPriya() {
        // The admin's drawer opens the allotment screen; the spinners start on their first
        // entries, which is how Priya ends up selected without any choosing.
        Intent allotment = openDrawerItem(busHome("admin", "admin123"), R.id.nav_mi_student_assignment);
        StudentAllotmentActivity screen = Robolectric.buildActivity(StudentAllotmentActivity.class, allotment).setup().get();
        Backend.idle();
        assertEquals("V", ((Spinner) screen.findViewById(R.id.sp_class)).getSelectedItem());
        assertEquals("A", ((Spinner) screen.findViewById(R.id.sp_division)).getSelectedItem());
        assertEquals("Priya Parent", ((Spinner) screen.findViewById(R.id.sp_student)).getSelectedItem());
        // Available seats start at 40, the vehicle's capacity from givenVehicle; one allotment
        // brings the count to 39.
        assertEquals("40", text(screen, R.id.tv_available_up));
        // Position 1 of the up-stop spinner is School, so the saved up allotment gets StopId 2.
        select(screen, R.id.sp_stop_up, 1);
        click(screen, R.id.bt_save);
        awaitToast("Student allotted successfully");
        String update = screen.getString(R.string.title_update);
        // After the save the screen loads again, so the test waits until both the button reads
        // Update and the seat count has dropped from 40 to 39.
        Backend.await(() -> update.equals(text(screen, R.id.bt_save)) && "39".equals(text(screen, R.id.tv_available_up)));
        return screen;
    }

    /** The up trip under way, with the bus's first point. */
    private void givenRunningTrip() throws IOException {
        // TripId 0 with TrimAction 0 opens a trip for route 1 and vehicle 1, which becomes trip 1;
        // the tracked point then names TripId 1. The speed is sent as the string 42.50, and the
        // map screens show it exactly so.
        tracker("trip/action", "{\"TripId\":0,\"RouteId\":1,\"VehicleId\":1,\"DriverId\":505,\"ConductorId\":506,\"TrimAction\":0}");
        tracker("trip/track", "{\"TripList\":[{\"Latitude\":18.526,\"Longitude\":73.856,\"Speed\":\"42.50\",\"TripId\":1}]}");
    }

    /** Starts the activity a screen started, with the intent it built. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each screen can be started from
        // a given intent only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Kept in the static list so closeScreens destroys it after the test, since nothing else
        // finishes these screens.
        opened.add(controller);
        Backend.idle();
        return controller.get();
    }

    private static GoogleMap mapOf(androidx.appcompat.app.AppCompatActivity screen) {
        // getMapAsync answers through a callback, and a lambda can only assign into a captured
        // array; the idle lets the callback run, and if it has not run by then null is returned.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Backend.idle();
        return map[0];
    }

    private static List<String> titles(GoogleMap map) {
        // Titles follow the order of getMarkers, which adminViewsADrawnTripOnTheMap relies on when
        // it compares the whole list, and parentTracksTheChildsBus when it indexes markers by
        // title.
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    private static void select(Activity screen, int spinnerId, int position) {
        ((Spinner) screen.findViewById(spinnerId)).setSelection(position);
        // setSelection calls the selection listener by way of the looper; the idle runs it and any
        // load it starts, such as filling the next spinner.
        Backend.idle();
    }

    /** The trip list's row at position, laid out. */
    private static View row(Activity screen, int listId, int position) {
        // A RecyclerView creates row views only during layout, so the list is measured and laid
        // out at a fixed 1080 by 1920 size; findViewByPosition returns null for a position that
        // does not fit in that area.
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A GPS fix, two seconds after the previous one. */
    private static void fix(double latitude, double longitude, float accuracy) {
        // Moving the main looper's clock forward two seconds first makes each fix later than the
        // previous one, and the elapsed-realtime stamp is read after the advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to listeners registered with the LocationManager; the
        // idle then lets the screen act on it, for example sending points.
        shadowOf(manager).simulateLocation(location);
        Backend.idle();
    }

    /**
     * The stop name is typed before the first and the third tap only, and the result is two stops
     * and one path point with orders 1, 2 and 3 taken from the single sequence of taps. Saving
     * also marks trip 1 as configured.
     */
    @Test
    public void adminDrawsATripsStops() throws IOException {
        givenRoute();
        LaunchingActivity home = busHome("admin", "admin123");
        click(home, R.id.bt_manual_route);
        RouteConfigurationActivity routes = started(home, RouteConfigurationActivity.class);
        select(routes, R.id.sp_route_name, 1);
        click(routes, R.id.radio_up);
        assertEquals("Depot - School", ((RadioButton) routes.findViewById(R.id.radio_up)).getText().toString());
        click(routes, R.id.bt_proceed);
        ManualRouteActivity drawing = started(routes, ManualRouteActivity.class);
        GoogleMap map = mapOf(drawing);
        type(drawing, R.id.et_stop_name, "Depot");
        map.click(new LatLng(18.52, 73.85));
        map.click(new LatLng(18.525, 73.855));
        type(drawing, R.id.et_stop_name, "School");
        map.click(new LatLng(18.53, 73.86));
        click(drawing, R.id.bt_save_route);
        awaitToast("Route configured successfully");
        assertEquals("Depot", backend.find("busStops", "OrderOfStop", "1").get("StopName").getAsString());
        assertEquals("School", backend.find("busStops", "OrderOfStop", "3").get("StopName").getAsString());
        assertEquals(1, backend.records("busPaths").size());
        assertTrue(backend.find("busSubRoutes", "RouteId", "1").get("IsConfigured").getAsBoolean());
    }

    /**
     * Only the route exists and nothing has been drawn, so asking to draw the down trip gives the
     * configure-the-up-route message from the route screen.
     */
    @Test
    public void theDownTripWaitsForTheUpTrip() throws IOException {
        givenRoute();
        LaunchingActivity home = busHome("admin", "admin123");
        click(home, R.id.bt_manual_route);
        RouteConfigurationActivity routes = started(home, RouteConfigurationActivity.class);
        select(routes, R.id.sp_route_name, 1);
        click(routes, R.id.radio_down);
        click(routes, R.id.bt_proceed);
        assertEquals(routes.getString(R.string.message_configure_up_route), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The View button shows only for a trip with drawn stops, which givenAssignedTrip provides.
     * The map waits for the School marker and then holds exactly the two stop markers in stop
     * order, with no bus marker because no trip is running.
     */
    @Test
    public void adminViewsADrawnTripOnTheMap() throws IOException {
        givenAssignedTrip();
        LaunchingActivity home = busHome("admin", "admin123");
        click(home, R.id.bt_manual_route);
        RouteConfigurationActivity routes = started(home, RouteConfigurationActivity.class);
        select(routes, R.id.sp_route_name, 1);
        click(routes, R.id.radio_up);
        assertEquals(View.VISIBLE, routes.findViewById(R.id.bt_view_route).getVisibility());
        click(routes, R.id.bt_view_route);
        ParentMapActivity map = started(routes, ParentMapActivity.class);
        Backend.await(() -> titles(mapOf(map)).contains("School"));
        assertEquals(List.of("Depot", "School"), titles(mapOf(map)));
    }

    /**
     * Position 1 of each spinner picks the first real entry: vehicle 1, driver Dinesh (505) and
     * the first conductor, who turns out to be 506. The save writes those ids onto trip 1 and
     * marks it assigned.
     */
    @Test
    public void adminAssignsStaffAndAVehicleToATrip() throws IOException {
        givenRoute();
        givenStops();
        givenVehicle();
        RegistrationFormHolderActivity form = adminForm(R.id.nav_mi_bus_allotment);
        select(form, R.id.sp_route_name, 1);
        click(form, R.id.radio_up);
        select(form, R.id.sp_vehicle, 1);
        select(form, R.id.sp_driver, 1);
        select(form, R.id.sp_conductor, 1);
        assertEquals("Dinesh Driver", ((Spinner) form.findViewById(R.id.sp_driver)).getSelectedItem().toString());
        click(form, R.id.bt_save);
        awaitToast("Route assigned successfully");
        JsonObject trip = backend.find("busSubRoutes", "RouteId", "1");
        assertTrue(trip.get("IsAssigned").getAsBoolean());
        assertEquals(505, trip.get("DriverId").getAsInt());
        assertEquals(506, trip.get("ConductorId").getAsInt());
        assertEquals(1, trip.get("VehicleId").getAsInt());
    }

    /**
     * A route is chosen but neither the up nor the down radio is, so the save stops with the
     * please-select-route-type toast.
     */
    @Test
    public void anAssignmentNeedsATrip() throws IOException {
        givenRoute();
        givenStops();
        givenVehicle();
        RegistrationFormHolderActivity form = adminForm(R.id.nav_mi_bus_allotment);
        select(form, R.id.sp_route_name, 1);
        click(form, R.id.bt_save);
        assertEquals(form.getString(R.string.label_please_select_route_type), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Saving at the up trip's School (StopId 2) also allots her on the down trip at that trip's
     * School (StopId 3). Even so, the student spinner has three entries, with Priya listed once.
     */
    @Test
    public void adminAllotsAStudentToATrip() throws IOException {
        givenAssignedTrips();
        StudentAllotmentActivity screen = allotPriya();
        assertEquals("Depot - School", ((RadioButton) screen.findViewById(R.id.radio_up)).getText().toString());
        assertEquals("MH12 AB 1234", text(screen, R.id.tv_vehicle_number_up));
        // her two trips count once in the student list
        assertEquals(3, ((Spinner) screen.findViewById(R.id.sp_student)).getCount());
        JsonObject up = backend.find("busStudentAllotments", "RouteType", "1");
        assertEquals(503, up.get("TrackerStudId").getAsInt());
        assertEquals(2, up.get("StopId").getAsInt());
        JsonObject down = backend.find("busStudentAllotments", "RouteType", "2");
        assertEquals(503, down.get("TrackerStudId").getAsInt());
        assertEquals(3, down.get("StopId").getAsInt());

        // the next student, once saved, stays shown with the saved stop and the seat counts reloaded
        ShadowToast.reset();
        // ShadowToast was reset just before this, so the same success text seen for Priya cannot
        // satisfy the next awaitToast. A new student shows Save, not Update.
        select(screen, R.id.sp_student, 1);
        assertEquals(screen.getString(R.string.title_save), text(screen, R.id.bt_save));
        select(screen, R.id.sp_stop_up, 1);
        click(screen, R.id.bt_save);
        awaitToast("Student allotted successfully");
        // Worked count: 40 seats minus Priya and Rahul gives 38, and the button turns to Update
        // once the reload finishes; the final idle settles any selection events the reload caused.
        Backend.await(() -> "38".equals(text(screen, R.id.tv_available_up))
                && screen.getString(R.string.title_update).equals(text(screen, R.id.bt_save)));
        Backend.idle();
        assertEquals("Rahul Rao", ((Spinner) screen.findViewById(R.id.sp_student)).getSelectedItem());
        assertEquals(1, ((Spinner) screen.findViewById(R.id.sp_stop_up)).getSelectedItemPosition());

        // deallocating him keeps him shown, with Save and his seat free again
        click(screen, R.id.bt_deallocate);
        // Deallocation frees Rahul's seat, 38 back to 39, and the screen stays on him with the
        // button back to Save.
        awaitToast("Student deallocated successfully");
        assertEquals("Rahul Rao", ((Spinner) screen.findViewById(R.id.sp_student)).getSelectedItem());
        assertEquals(screen.getString(R.string.title_save), text(screen, R.id.bt_save));
        assertEquals("39", text(screen, R.id.tv_available_up));
    }

    /**
     * Only the up allotment is posted (StopId 2 on RVAllotId 1), so the screen opens on Priya with
     * Update. Saving writes the down-trip record for her too, and no record is left with
     * TrackerStudId 0.
     */
    @Test
    public void aStudentAllottedOneWayIsSavedForTheOtherWayToo() throws IOException {
        givenAssignedTrips();
        tracker("allot/student", "{\"StudentInfos\":[{\"RVAllotId\":1,\"TrackerStudId\":503,\"StudentId\":31,\"StopId\":2}]}");
        Intent allotment = openDrawerItem(busHome("admin", "admin123"), R.id.nav_mi_student_assignment);
        StudentAllotmentActivity screen = Robolectric.buildActivity(StudentAllotmentActivity.class, allotment).setup().get();
        Backend.idle();
        assertEquals("Priya Parent", ((Spinner) screen.findViewById(R.id.sp_student)).getSelectedItem());
        assertEquals(screen.getString(R.string.title_update), text(screen, R.id.bt_save));
        click(screen, R.id.bt_save);
        awaitToast("Student allotted successfully");
        assertEquals(503, backend.find("busStudentAllotments", "RouteType", "2").get("TrackerStudId").getAsInt());
        assertEquals(null, backend.find("busStudentAllotments", "TrackerStudId", "0"));
    }

    /**
     * The row joins the vehicle's name and number in one text and names the driver; a tap starts
     * the trip map, and only the intent's target is checked here.
     */
    @Test
    public void driverSeesTheTripsAssignedToHim() throws IOException {
        givenAssignedTrip();
        Intent trips = openDrawerItem(busHome("driver", "driver123"), R.id.nav_mi_staff_trip);
        TripActivity screen = Robolectric.buildActivity(TripActivity.class, trips).setup().get();
        Backend.await(() -> ((RecyclerView) screen.findViewById(R.id.rv_route_by_staff)).getAdapter() != null);
        View trip = row(screen, R.id.rv_route_by_staff, 0);
        assertEquals("Depot - School", text(trip, R.id.tv_trip_route));
        assertEquals("Yellow Bus MH12 AB 1234", text(trip, R.id.tv_trip_vehicle));
        assertEquals("Dinesh Driver", text(trip, R.id.tv_trip_driver));
        trip.performClick();
        Intent run = shadowOf(screen).getNextStartedActivity();
        assertEquals(TripMapActivity.class.getName(), run.getComponent().getClassName());
    }

    /**
     * The attendant has no trip assigned; the message arrives after the trip request answers, so
     * the test waits for the toast.
     */
    @Test
    public void staffWithoutTripsIsTold() {
        Intent trips = openDrawerItem(busHome("attendant", "attendant123"), R.id.nav_mi_staff_trip);
        TripActivity screen = Robolectric.buildActivity(TripActivity.class, trips).setup().get();
        Backend.await(() -> screen.getString(R.string.error_no_trip_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The map holds the two stop markers and two circles, as many as the trip's stops. Ten fixes
     * before Start send nothing, while the same ten after Start end with points posted for trip 1.
     * Start sets TripStatus 1 and End sets 2, after which the action button is hidden.
     */
    @Test
    public void driverRunsATrip() throws IOException {
        givenAssignedTrip();
        Intent trips = openDrawerItem(busHome("driver", "driver123"), R.id.nav_mi_staff_trip);
        TripActivity list = Robolectric.buildActivity(TripActivity.class, trips).setup().get();
        Backend.await(() -> ((RecyclerView) list.findViewById(R.id.rv_route_by_staff)).getAdapter() != null);
        row(list, R.id.rv_route_by_staff, 0).performClick();
        TripMapActivity screen = started(list, TripMapActivity.class);
        GoogleMap map = mapOf(screen);
        Backend.await(() -> titles(map).contains("School"));
        assertEquals(2, map.getCircles().size());
        // before Start nothing is recorded
        for (int i = 0; i < 10; i++) {
            fix(18.52, 73.85 + i * 0.00001, 8f);
        }
        assertTrue(backend.records("busTripPoints").isEmpty());

        click(screen, R.id.bt_trip_action);
        Button action = screen.findViewById(R.id.bt_trip_action);
        Backend.await(() -> screen.getString(R.string.title_end_trip).equals(action.getText().toString()));
        assertEquals(1, backend.find("busTrips", "TripId", "1").get("TripStatus").getAsInt());

        // the bus waits at the depot: ten fixes, then the points go to the server
        for (int i = 0; i < 10; i++) {
            fix(18.52, 73.85 + i * 0.00001, 8f);
        }
        Backend.await(() -> !backend.records("busTripPoints").isEmpty());
        assertEquals(1, backend.records("busTripPoints").get(0).get("TripId").getAsInt());
        // the depot's geofence reports the bus inside it
        Intent entered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(entered);
        Robolectric.buildService(GeofenceTransitionsIntentService.class, entered).create().startCommand(0, 1);
        Backend.await(() -> !backend.records("busStopTransitions").isEmpty());
        JsonObject transition = backend.records("busStopTransitions").get(0);
        assertEquals("Depot", transition.get("StopName").getAsString());
        // The transition is saved for the Depot stop, the one the fixes sit at, with FenceStatus
        // 1.
        assertEquals(1, transition.get("FenceStatus").getAsInt());

        click(screen, R.id.bt_trip_action);
        Backend.await(() -> action.getVisibility() == View.GONE);
        assertEquals(2, backend.find("busTrips", "TripId", "1").get("TripStatus").getAsInt());
    }

    /**
     * The admin reaches the running trip from the trip-view button. The bus-is-here marker appears
     * once the tracked point loads, and the speed shows the posted 42.50 unchanged.
     */
    @Test
    public void adminWatchesARunningTrip() throws IOException {
        givenAssignedTrip();
        givenRunningTrip();
        LaunchingActivity home = busHome("admin", "admin123");
        click(home, R.id.bt_view_trip);
        AdminTripActivity trips = started(home, AdminTripActivity.class);
        View trip = row(trips, R.id.rv_admin_trip, 0);
        assertEquals("Depot - School", text(trip, R.id.tv_trip_route));
        trip.performClick();
        ParentMapActivity screen = started(trips, ParentMapActivity.class);
        GoogleMap map = mapOf(screen);
        Backend.await(() -> titles(map).contains(screen.getString(R.string.title_bus_is_here)));
        assertEquals("42.50", ((TextView) screen.findViewById(R.id.tv_tbl_speed)).getText().toString());
    }

    /**
     * Priya was allotted at School, so on the parent's map the School marker carries the my-stop
     * icon. The bus marker and the 42.50 speed come from givenRunningTrip, as on the admin's map.
     */
    @Test
    public void parentTracksTheChildsBus() throws IOException {
        givenAssignedTrips();
        allotPriya();
        givenRunningTrip();
        LaunchingActivity home = busHome("parent", "parent123");
        click(home, R.id.bt_parent_view);
        StudentTripActivity trips = started(home, StudentTripActivity.class);
        View trip = row(trips, R.id.rv_route_by_staff, 0);
        assertEquals("Depot - School", text(trip, R.id.tv_trip_route));
        trip.performClick();
        ParentMapActivity screen = started(trips, ParentMapActivity.class);
        GoogleMap map = mapOf(screen);
        Backend.await(() -> titles(map).contains("School"));
        // Markers are matched by index, which works because titles lists them in getMarkers order.
        Marker myStop = map.getMarkers().get(titles(map).indexOf("School"));
        assertEquals(R.drawable.ic_my_stop_marker, myStop.getIconResourceId());
        Backend.await(() -> titles(map).contains(screen.getString(R.string.title_bus_is_here)));
        assertEquals("42.50", ((TextView) screen.findViewById(R.id.tv_tbl_speed)).getText().toString());
    }

    /** A device without a geocoder service, whose lookups answer null. */
    @Implements(Geocoder.class)
    public static class NoGeocoderService {
        /**
         * With this shadow in a test's Config, every address lookup answers null, which lets
         * driverTagsAStopWhereHeStands see the stop dialog show the raw coordinates.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return null;
        }
    }

    /**
     * A fab tap before any fix opens no stop dialog. After a fix, the dialog shows the coordinates
     * as latitude , longitude. Naming the stop and tapping Go closes the dialog and brings the fab
     * back.
     */
    @Test
    @Config(shadows = NoGeocoderService.class)
    public void driverTagsAStopWhereHeStands() {
        LaunchingActivity home = busHome("driver", "driver123");
        click(home, R.id.bt_auto_route);
        DriverMapActivity screen = started(home, DriverMapActivity.class);
        click(screen, R.id.fab);
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("TAG_STOP"));
        fix(18.52, 73.85, 5f);
        click(screen, R.id.fab);
        assertEquals("18.52 , 73.85", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());
        type(screen, R.id.et_stop_name, "Depot");
        click(screen, R.id.btn_go);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab).getVisibility());
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("TAG_STOP"));
    }

    /**
     * This runs without the geocoder shadow; after a fix the dialog opens, and Go with the name
     * left empty is refused with the add-pickup-point toast.
     */
    @Test
    public void aTaggedStopNeedsAName() {
        LaunchingActivity home = busHome("driver", "driver123");
        click(home, R.id.bt_auto_route);
        DriverMapActivity screen = started(home, DriverMapActivity.class);
        fix(18.52, 73.85, 5f);
        click(screen, R.id.fab);
        click(screen, R.id.btn_go);
        assertEquals(screen.getString(R.string.title_please_add_pickup_point), ShadowToast.getTextOfLatestToast());
    }
}
