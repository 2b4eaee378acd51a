/*
 * Robolectric journeys through admin, teacher and parent jobs: registering an institute, a teacher
 * and a student, paying for and renewing a plan, the configuration wizard's pages, student codes,
 * blocking a student, and class and section masters stored on the device. Each test gets a fresh
 * backend handle from Backend.start and uses it to seed records with add and to check stored
 * results with find and records. Screens are reached by clicking views and opening started intents
 * or drawer items, with Backend.idle or Backend.await before each check. Two geocoder shadows
 * decide whether the school's name resolves to a place.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.App.openDrawerItem;
import static testsupport.Views.open;
import static testsupport.Views.snackbarText;
import static testsupport.Views.type;
import static testsupport.Views.viewWithText;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmetra.des_atcovation.R;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ListView;
import androidx.fragment.app.DialogFragment;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.BackendStandIn;
import model.InstantAutoComplete;
import testsupport.Backend;
import viewImpl.activity.AppSelectActivity;
import viewImpl.activity.FacultyRegistrationActivity;
import viewImpl.activity.FetchFacultyRegistrationActivity;
import viewImpl.activity.FetchStudentRegistrationActivity;
import viewImpl.activity.SchoolRegistrationActivity;
import viewImpl.activity.StudentRegistrationActivity;
import viewImpl.activity.SubscriptionPlanActivity;
import viewImpl.activity.HomeActivity;
import viewImpl.activity.ConfigurationActivity;
import viewImpl.fragment.AlertConfigureFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.util2.AppUtils;
import testsupport.App;

/**
 * Every test runs with the same 411 by 891 dp screen qualifiers, so each layout inflates from the
 * same resources on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AdminJobsTest {

    /**
     * Replaced before each test; tests seed collections through it and read stored records back by
     * field name and value.
     */
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // Called before every test, so each test works against the handle returned here and not
        // against the previous test's handle.
        backend = Backend.start();
    }

    /** The device's geocoder: the school stands in Pune, where the device is. */
    @Implements(Geocoder.class)
    public static class PuneGeocoder {
        /**
         * Both lookups return the same single address, so the device position and the school's
         * name resolve to the same place. Its coordinates equal the last known location that
         * chooseOnRegister sets.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return Collections.singletonList(pune());
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            return Collections.singletonList(pune());
        }

        /**
         * Builds a new Address on each call; UnmappedSchoolGeocoder reuses it for the device
         * position.
         */
        private static Address pune() {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "12 FC Road, Pune");
            address.setCountryName("India");
            address.setAdminArea("Maharashtra");
            address.setLocality("Pune");
            address.setLatitude(18.5204);
            address.setLongitude(73.8567);
            return address;
        }
    }

    /** The device's geocoder finds where the device is, but not the school by its name. */
    @Implements(Geocoder.class)
    public static class UnmappedSchoolGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return Collections.singletonList(PuneGeocoder.pune());
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // An empty result means the school's name finds no place, which is what drives the
            // unverified registration path.
            return Collections.emptyList();
        }
    }

    /** The pre-login chooser (the "Register" launcher entry); taps a card, returns what it starts. */
    private static Intent chooseOnRegister(int card) {
        // Permission and a last known GPS fix are set before the chooser is built, because the
        // school form's address and city are expected to come from this position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // setup() takes the chooser through create, start and resume, so its cards are laid out
        // and respond to performClick.
        AppSelectActivity chooser = Robolectric.buildActivity(AppSelectActivity.class).setup().get();
        chooser.findViewById(card).performClick();
        // Takes and removes the intent the card started; it is null if the click started nothing.
        return shadowOf(chooser).getNextStartedActivity();
    }

    /** The institute registration form, filled in and waiting for its lists. */
    private SchoolRegistrationActivity schoolForm() {
        // Opens the institute form through the chooser's school card, just as a user would.
        SchoolRegistrationActivity form = open(chooseOnRegister(R.id.cv_school), SchoolRegistrationActivity.class);
        Spinner plans = form.findViewById(R.id.spi_subscription);
        // The plan spinner gets its adapter only once the plan list has arrived. Typing waits
        // until then so that the loaded data does not change the form after it is filled.
        Backend.await(() -> plans.getAdapter() != null);
        type(form, R.id.edt_school_reg_society_name, "Sunrise Trust");
        type(form, R.id.edt_school_name, "Sunrise School");
        type(form, R.id.edt_school_short_name, "SRS");
        type(form, R.id.edt_registration_number, "MH-2041");
        type(form, R.id.edt_establish_year, "1998");
        type(form, R.id.edt_mobile_no, "9822000011");
        type(form, R.id.edt_std_code, "020");
        type(form, R.id.edt_phone_no, "24451234");
        type(form, R.id.edt_email, "office@sunrise.org");
        type(form, R.id.edt_school_postal_code, "411004");
        return form;
    }

    @Test
    @Config(shadows = PuneGeocoder.class)
    public void jRegSchool_instituteRegistersOnTheFreePlan() {
        SchoolRegistrationActivity form = schoolForm();
        // the address and city come from where the device is
        assertEquals("12 FC Road, Pune", ((EditText) form.findViewById(R.id.edt_school_address)).getText().toString());
        assertEquals("Pune", ((InstantAutoComplete) form.findViewById(R.id.spi_city)).getText().toString());
        // With no selection made, the spinner shows the free trial.
        // jSubNew_aPaidPlanWaitsForThePayment picks position 1 instead, and registering then opens
        // the plan screen rather than finishing.
        assertEquals("Free trial", ((Spinner) form.findViewById(R.id.spi_subscription)).getSelectedItem());

        form.findViewById(R.id.btn_school_register).performClick();
        // The record exists only after the server call completes. The find is repeated afterwards
        // because the condition's result is not kept.
        Backend.await(() -> backend.find("schools", "SchoolName", "Sunrise School") != null);
        JsonObject school = backend.find("schools", "SchoolName", "Sunrise School");
        // The stored city id is derived from the city the form filled in from the device position;
        // the unverified test expects the same value.
        assertEquals("2", school.get("CityId").getAsString());
        // A school whose name the geocoder finds is saved verified and active.
        assertTrue(school.get("IsSchoolVerified").getAsBoolean());
        assertTrue(school.get("Active").getAsBoolean());
        assertTrue(snackbarText(form).startsWith("Institute registered successfully"));
        // The register button stays disabled after a successful registration.
        assertFalse(form.findViewById(R.id.btn_school_register).isEnabled());
    }

    @Test
    @Config(shadows = UnmappedSchoolGeocoder.class)
    public void jRegSchool_aSchoolTheMapDoesNotFindRegistersUnverified() {
        SchoolRegistrationActivity form = schoolForm();
        form.findViewById(R.id.btn_school_register).performClick();
        // This registration stops at a not-verified alert instead of saving. The idle lets the
        // alert be shown before it is read as the latest dialog.
        Backend.idle();
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.error_title_school_not_verified),
                ((TextView) alert.findViewById(R.id.alertTitle)).getText().toString());
        // The positive button goes on with registration despite the warning, and the record is
        // then saved with IsSchoolVerified false.
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        Backend.await(() -> backend.find("schools", "SchoolName", "Sunrise School") != null);
        JsonObject school = backend.find("schools", "SchoolName", "Sunrise School");
        assertFalse(school.get("IsSchoolVerified").getAsBoolean());
        assertEquals("2", school.get("CityId").getAsString());
        assertTrue(snackbarText(form).startsWith("Institute registered successfully"));
    }

    @Test
    @Config(shadows = PuneGeocoder.class)
    public void jRegSchool_anEmptyNameIsRefused() {
        SchoolRegistrationActivity form = schoolForm();
        // schoolForm filled every field, so after clearing only the name, any error must come from
        // the name.
        type(form, R.id.edt_school_name, "");
        form.findViewById(R.id.btn_school_register).performClick();
        Backend.idle();
        assertNotNull(((EditText) form.findViewById(R.id.edt_school_name)).getError());
        // The school count stays at the one school the backend held before the test, so nothing
        // was saved.
        assertEquals(1, backend.records("schools").size());
    }

    @Test
    public void jRegFac_teacherRegistersWithTheSchoolCode() {
        FetchFacultyRegistrationActivity code = open(chooseOnRegister(R.id.cv_teacher),
                FetchFacultyRegistrationActivity.class);
        // GVS is a school code the backend knows. The lookup starts the teacher form with that
        // school's name filled in.
        type(code, R.id.edt_registration_id, "GVS");
        code.findViewById(R.id.btn_get_registration).performClick();
        // peek leaves the started intent in place, so getNextStartedActivity can take it on the
        // next line.
        Backend.await(() -> shadowOf(code).peekNextStartedActivity() != null);
        FacultyRegistrationActivity form = open(shadowOf(code).getNextStartedActivity(),
                FacultyRegistrationActivity.class);
        // The form shows the school name that came from the code lookup, not anything the user
        // typed.
        assertEquals("Green Valley School", ((EditText) form.findViewById(R.id.edt_school_name)).getText().toString());

        type(form, R.id.edt_faculty_name, "Kiran Kulkarni");
        type(form, R.id.edt_mobile_no, "9822000022");
        type(form, R.id.edt_faculty_email, "kiran@mail.org");
        type(form, R.id.edt_faculty_address, "4 Hill Road");
        type(form, R.id.edt_address_line_second, "Kothrud");
        type(form, R.id.edt_land_mark, "Near the park");
        type(form, R.id.edt_date_of_birth, "05-03-1990");
        type(form, R.id.edt_date_of_joining, "01-06-2020");
        ((InstantAutoComplete) form.findViewById(R.id.spi_city)).setText("Pune");
        form.findViewById(R.id.rb_female).performClick();
        form.findViewById(R.id.btn_faculty_register).performClick();

        // The mobile number is the value this test entered, so it is used to find the new record.
        Backend.await(() -> backend.find("teachers", "mobile", "9822000022") != null);
        JsonObject teacher = backend.find("teachers", "mobile", "9822000022");
        assertEquals("Kiran Kulkarni", teacher.get("name").getAsString());
        // A teacher who registers by school code is stored inactive.
        // jCfgFacList_adminActivatesASelfRegisteredTeacher covers the admin switching such a
        // teacher on.
        assertFalse(teacher.get("active").getAsBoolean());
        assertTrue(snackbarText(form).startsWith("Registration complete"));
    }

    @Test
    public void jRegFac_anUnknownCodeIsRefused() {
        FetchFacultyRegistrationActivity code = open(chooseOnRegister(R.id.cv_teacher),
                FetchFacultyRegistrationActivity.class);
        type(code, R.id.edt_registration_id, "NOPE");
        code.findViewById(R.id.btn_get_registration).performClick();
        // An unknown code starts nothing, so there is no condition to await. idle runs the pending
        // work before the snackbar and the started intent are read.
        Backend.idle();
        // No form opens for an unknown code.
        assertNull(shadowOf(code).getNextStartedActivity());
        assertEquals(code.getString(R.string.error_faculty_registration), snackbarText(code));
    }

    /** Looks a student code up; returns the fetch screen. */
    private FetchStudentRegistrationActivity lookUpStudentCode(String studentCode) {
        // Depending on the code, the fetch screen either starts the registration form or shows a
        // snackbar, so it only idles and callers check which one happened.
        FetchStudentRegistrationActivity code = open(chooseOnRegister(R.id.cv_student),
                FetchStudentRegistrationActivity.class);
        type(code, R.id.edt_registration_id, studentCode);
        code.findViewById(R.id.btn_get_registration).performClick();
        Backend.idle();
        return code;
    }

    @Test
    public void jRegStu_parentRegistersWithTheStudentCode() {
        // STU32 is not yet registered, so the lookup starts the form filled in with the student's
        // first name and class from the code's record.
        FetchStudentRegistrationActivity code = lookUpStudentCode("STU32");
        StudentRegistrationActivity form = open(shadowOf(code).getNextStartedActivity(),
                StudentRegistrationActivity.class);
        assertEquals("Rahul", ((EditText) form.findViewById(R.id.edt_first_name)).getText().toString());
        assertEquals("V", ((EditText) form.findViewById(R.id.edt_student_class)).getText().toString());

        type(form, R.id.edt_middle_name, "Mohan");
        type(form, R.id.edt_mother_name, "Meera Rao");
        form.findViewById(R.id.rb_male).performClick();
        type(form, R.id.edt_student_dob, "14-08-2014");
        type(form, R.id.edt_father_mobile_no, "9822000033");
        type(form, R.id.edt_email_address, "rao@mail.org");
        type(form, R.id.edt_address, "7 Lake View");
        type(form, R.id.edt_address_line_second, "Baner");
        type(form, R.id.edt_land_mark, "Opposite the library");
        ((InstantAutoComplete) form.findViewById(R.id.spi_city)).setText("Pune");
        // The terms box is ticked right before the submit click.
        form.findViewById(R.id.chk_terms_condition).performClick();
        form.findViewById(R.id.btn_submit_registration).performClick();

        // The record is found once, and its regId is read again on every check of the condition;
        // zero means the registration has not been stored yet.
        JsonObject student = backend.find("students", "code", "STU32");
        Backend.await(() -> student.get("regId").getAsInt() != 0);
        assertEquals("Meera Rao", student.get("MotherName").getAsString());
        assertEquals(form.getString(R.string.registration_complete_success), snackbarText(form));
    }

    @Test
    public void jRegStu_anAlreadyRegisteredCodeIsRefused() {
        // STU31 is already registered, so no form is started and the fetch screen reports this
        // instead.
        FetchStudentRegistrationActivity code = lookUpStudentCode("STU31");
        assertNull(shadowOf(code).getNextStartedActivity());
        assertEquals(code.getString(R.string.error_already_register), snackbarText(code));
    }

    /** Picks the first plan, enters the number of students and presses Next. */
    private static void choosePlan(SubscriptionPlanActivity plans, String students) {
        // The plan rows come from a server call, so the first row is tapped only once at least one
        // row is laid out.
        RecyclerView list = plans.findViewById(R.id.rv_plan);
        Backend.await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.cb_plan_type).performClick();
        type(plans, R.id.et_number_of_student, students);
        // Next either computes the amount and loads the payment page, or refuses counts under a
        // hundred with a snackbar, as jSubRenew_fewerThanAHundredStudentsAreRefused shows.
        plans.findViewById(R.id.btn_next).performClick();
        Backend.idle();
    }

    /** The PayPal page returns to the app's return address, as after a payment. */
    private static void paymentPageReturns(SubscriptionPlanActivity plans) {
        WebView page = plans.findViewById(R.id.payment_web_view);
        // Only the page finish is simulated: the web client is told the return address has loaded,
        // as a browser would report it after paying, and nothing else reports a payment.
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://payment-return.example/");
        Backend.idle();
    }

    @Test
    @Config(shadows = PuneGeocoder.class)
    public void jSubNew_aPaidPlanWaitsForThePayment() {
        SchoolRegistrationActivity form = schoolForm();
        ((Spinner) form.findViewById(R.id.spi_subscription)).setSelection(1);
        // With a paid plan chosen, the register click saves the school and starts the plan screen
        // instead of only showing a snackbar.
        form.findViewById(R.id.btn_school_register).performClick();
        Backend.idle();
        SubscriptionPlanActivity plans = open(shadowOf(form).getNextStartedActivity(), SubscriptionPlanActivity.class);
        choosePlan(plans, "150");
        // 150 students on the first plan cost 375.0 USD, or 2.5 per student; the renewal test gets
        // 300.0 for 120 at the same rate.
        assertTrue(((TextView) plans.findViewById(R.id.tv_amount)).getText().toString().endsWith("375.0 USD"));

        JsonObject school = backend.find("schools", "SchoolName", "Sunrise School");
        // The chosen plan is recorded on the school before any payment, while Active stays false.
        assertEquals("1", school.getAsJsonObject("SubscriptionPayment").get("PlanId").getAsString());
        assertFalse(school.get("Active").getAsBoolean());
        String payPal = shadowOf((WebView) plans.findViewById(R.id.payment_web_view)).getLastLoadedUrl();
        // The payment URL carries the school's UniqueId as first_name and the amount, which tie
        // the payment to this institute.
        assertTrue(payPal.contains("first_name=" + school.get("UniqueId").getAsString()));
        assertTrue(payPal.contains("amount=375.0"));

        // the payment stand-in has received nothing: the institute stays inactive
        paymentPageReturns(plans);
        // Read again from the backend after the return page: only the page finish was simulated,
        // so the institute stays inactive.
        assertFalse(backend.find("schools", "SchoolName", "Sunrise School").get("Active").getAsBoolean());
    }

    /** The admin's dashboard; the Buy button opens the plans to renew with. */
    private SubscriptionPlanActivity renewalPlans() {
        // The admin's school has 10 days of subscription left, and the dashboard states this.
        HomeActivity home = App.home("admin", "admin123");
        Fragment dashboard = home.getSupportFragmentManager().findFragmentByTag("ADMIN_DASH");
        assertEquals("Your subscription expires in 10 days",
                ((TextView) dashboard.getView().findViewById(R.id.tv_sub_days_msg)).getText().toString());
        dashboard.getView().findViewById(R.id.btn_buy).performClick();
        Intent renew = shadowOf(home).getNextStartedActivity();
        // ISRENEW true marks the plan screen as renewing the existing school rather than paying
        // for a new one.
        assertTrue(renew.getBooleanExtra("ISRENEW", false));
        return open(renew, SubscriptionPlanActivity.class);
    }

    @Test
    public void jSubRenew_theRenewalNeedsAPayment() {
        SubscriptionPlanActivity plans = renewalPlans();
        // The end date is read before a plan is chosen so that it can be compared after the unpaid
        // return.
        String end = backend.find("schools", "UniqueId", "GVS0000011").get("SubscriptionEnd").getAsString();
        choosePlan(plans, "120");
        String payPal = shadowOf((WebView) plans.findViewById(R.id.payment_web_view)).getLastLoadedUrl();
        assertTrue(payPal.contains("first_name=GVS0000011"));
        // 120 students at 2.5 each give 300.0.
        assertTrue(payPal.contains("amount=300.0"));

        // unpaid: the subscription keeps its end date
        paymentPageReturns(plans);
        // With no payment made, SubscriptionEnd is unchanged.
        assertEquals(end, backend.find("schools", "UniqueId", "GVS0000011").get("SubscriptionEnd").getAsString());
    }

    @Test
    public void jSubRenew_fewerThanAHundredStudentsAreRefused() {
        SubscriptionPlanActivity plans = renewalPlans();
        // 50 is under the hundred-student minimum.
        choosePlan(plans, "50");
        assertEquals(plans.getString(R.string.error_student_not_less), snackbarText(plans));
        // The payment page never loads a URL when the count is refused.
        assertNull(shadowOf((WebView) plans.findViewById(R.id.payment_web_view)).getLastLoadedUrl());
    }

    /** The configuration wizard as the drawer's Configure item opens it. */
    private ConfigurationActivity wizard() {
        HomeActivity home = App.home("admin", "admin123");
        ConfigurationActivity wizard = open(openDrawerItem(home, R.id.nav_mi_configure), ConfigurationActivity.class);
        // The pager gets its adapter only after the configuration data loads. The extra idle then
        // runs work posted after that before any page is used.
        androidx.viewpager.widget.ViewPager pager = wizard.findViewById(R.id.vp_pager_master);
        Backend.await(() -> pager.getAdapter() != null);
        Backend.idle();
        return wizard;
    }

    private static List<String> tabs(ConfigurationActivity wizard) {
        androidx.viewpager.widget.ViewPager pager = wizard.findViewById(R.id.vp_pager_master);
        List<String> titles = new java.util.ArrayList<>();
        // Collecting titles through the adapter lets tests find pages by title rather than by
        // fixed index.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    @Test
    public void jCfgOpen_theDrawerOpensTheWizard() {
        ConfigurationActivity wizard = wizard();
        // The first three pages are medium, division and subject, in that order.
        assertEquals(java.util.Arrays.asList(wizard.getString(R.string.title_medium), wizard.getString(R.string.title_division),
                wizard.getString(R.string.title_subject)), tabs(wizard).subList(0, 3));
        // The wizard has seven pages in all.
        assertEquals(7, tabs(wizard).size());
    }

    @Test
    public void jCfgOpen_anUnconfiguredSchoolAsksToConfigure() {
        // Marks the school unconfigured in the config status record the backend already holds.
        backend.records("configStatus").get(0).addProperty("AllConfigured", false);
        // With the school unconfigured and yesFlag set to YES, logging in shows the configure
        // alert in Home's frame.
        AppUtils.yesFlag = "YES";
        HomeActivity home = App.home("admin", "admin123");
        Fragment alert = home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
        assertTrue(alert instanceof AlertConfigureFragment);
        alert.getView().findViewById(R.id.btn_configure).performClick();
        Backend.idle();
        assertEquals(ConfigurationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void jCfgOpen_attendanceWaitsForTheConfiguration() {
        backend.records("configStatus").get(0).addProperty("AllConfigured", false);
        // With yesFlag set to NO, the alert appears only once the admin tries a job that needs the
        // configuration.
        AppUtils.yesFlag = "NO";
        HomeActivity home = App.home("admin", "admin123");
        // openDrawerItem gives null when the item starts no activity; attendance shows the
        // configure alert in Home's frame instead.
        assertNull(openDrawerItem(home, R.id.nav_mi_attendance));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame) instanceof AlertConfigureFragment);
    }

    /** Shows the wizard's page at this tab; returns the page's view. */
    private static View page(ConfigurationActivity wizard, String title) {
        androidx.viewpager.widget.ViewPager pager = wizard.findViewById(R.id.vp_pager_master);
        // The page is selected and the idle runs before the page's view is read, so its fragment
        // has been created by then.
        int index = tabs(wizard).indexOf(title);
        pager.setCurrentItem(index);
        Backend.idle();
        // Returns the view of the adapter's item at the tab's index.
        return ((app.adapter.FragmentTabAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The message of the alert the app shows last (AppUtils.showAlertDialog). */
    private static String alertMessage() {
        Backend.idle();
        // The idle lets a pending alert be shown first. Only dialogs that hold R.id.error_message
        // fit this helper.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.error_message)).getText().toString();
    }

    /** Answers Yes on the confirmation the app shows (ConfirmDialogFragment). */
    private static void confirm(ConfigurationActivity wizard, String tag) {
        Backend.idle();
        // Confirmations are found by the tag they were shown with. Tags differ by page: a string
        // resource for divisions and "Show" for subjects.
        DialogFragment dialog = (DialogFragment) wizard.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(R.id.tv_positive).performClick();
        Backend.idle();
    }

    @Test
    public void jCfgMedium_adminAddsAMedium() {
        ConfigurationActivity wizard = wizard();
        View medium = page(wizard, wizard.getString(R.string.title_medium));
        type(wizard, R.id.edt_medium_name, "Marathi");
        medium.findViewById(R.id.btn_submit_medium).performClick();
        // The medium is saved on the server before the success alert is read.
        Backend.await(() -> backend.find("mediums", "MediumName", "Marathi") != null);
        assertEquals("Medium Marathi added", alertMessage());
        // The list shows the new medium next to the one the backend held before.
        assertEquals(2, ((ListView) medium.findViewById(R.id.lv_medium_list)).getAdapter().getCount());
    }

    @Test
    public void jCfgMedium_anEmptyNameIsRefused() {
        ConfigurationActivity wizard = wizard();
        View medium = page(wizard, wizard.getString(R.string.title_medium));
        medium.findViewById(R.id.btn_submit_medium).performClick();
        assertNotNull(((EditText) medium.findViewById(R.id.edt_medium_name)).getError());
        // The medium count stays at its starting one, so nothing was saved.
        assertEquals(1, backend.records("mediums").size());
    }

    @Test
    public void jCfgDiv_adminAddsADivisionToAClass() {
        ConfigurationActivity wizard = wizard();
        View divisions = page(wizard, wizard.getString(R.string.title_division));
        RecyclerView classes = divisions.findViewById(R.id.rv_section_master);
        Backend.await(() -> classes.getChildCount() > 0);
        // Tapping B in the first class row starts adding that division to the class.
        viewWithText(classes.getChildAt(0), "B").performClick();
        // the division is taught in a medium
        Backend.idle();
        // A division needs a medium, picked from a dialog tagged MEDIUM_PICKER.
        DialogFragment mediums = (DialogFragment) wizard.getSupportFragmentManager().findFragmentByTag("MEDIUM_PICKER");
        ListView list = (ListView) mediums.getView();
        // Picks the first medium in the list; the saved division gets mediumId 1.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Backend.idle();
        divisions.findViewById(R.id.btn_submit_section).performClick();
        confirm(wizard, wizard.getString(R.string.title_confirm_section));

        Backend.await(() -> backend.find("divisions", "divName", "B") != null);
        JsonObject division = backend.find("divisions", "divName", "B");
        // classId 5 is the class shown in the first row, the same class that the subject tests'
        // records call V.
        assertEquals(5, division.get("classId").getAsInt());
        assertEquals(1, division.get("mediumId").getAsInt());
        assertEquals("Division configured successfully", alertMessage());
    }

    @Test
    public void jCfgSubj_adminConfiguresASubjectForAClass() {
        // the school's subject master offers Science to class V, not configured yet
        JsonObject science = new JsonObject();
        science.addProperty("subjectId", 3);
        science.addProperty("subjectName", "Science");
        science.addProperty("code", "SCI");
        science.addProperty("classId", 5);
        science.addProperty("status", false);
        // Added before the wizard opens so that the subject page loads it along with the backend's
        // own subjects.
        backend.add("subjects", science);
        ConfigurationActivity wizard = wizard();
        View subjects = page(wizard, wizard.getString(R.string.title_subject));
        RecyclerView list = subjects.findViewById(R.id.rv_subject_master);
        // Three rows for the selected class, Science among them, unticked because its status is
        // false.
        Backend.await(() -> list.getChildCount() == 3);
        CheckBox scienceBox = (CheckBox) viewWithText(list, "Science");
        assertFalse(scienceBox.isChecked());
        scienceBox.performClick();
        subjects.findViewById(R.id.btn_submit_subject).performClick();
        // The subject confirmation is tagged "Show".
        confirm(wizard, "Show");

        // The wait reads status on the same object that was handed to add.
        Backend.await(() -> science.get("status").getAsBoolean());
        assertEquals("Subject configured successfully", alertMessage());

        // a new subject is added for a class, picked by the class's name
        subjects.findViewById(R.id.fab_add_subject).performClick();
        Backend.idle();
        Dialog add = ShadowDialog.getLatestDialog();
        Spinner classes = add.findViewById(R.id.spi_class);
        // Exactly one class is offered, V, and the new subject is saved under its id 5.
        assertEquals(1, classes.getAdapter().getCount());
        assertEquals("V", classes.getSelectedItem());
        ((EditText) add.findViewById(R.id.et_subject_name)).setText("Drawing");
        ((EditText) add.findViewById(R.id.et_subject_code)).setText("DRW");
        add.findViewById(R.id.btn_submit).performClick();
        Backend.await(() -> backend.find("subjects", "subjectName", "Drawing") != null);
        // The new subject goes to the class picked by name, whose id is 5.
        assertEquals(5, backend.find("subjects", "subjectName", "Drawing").get("classId").getAsInt());
        assertEquals("Subject configured successfully", alertMessage());
    }

    @Test
    public void jCfgSubj_aClassWithoutSubjectsSavesNothingOfTheLastClass() {
        // Class VI is added with no subjects; Science is offered to V.
        backend.add("classes", record("classId", 6, "className", "VI"));
        backend.add("subjects", record("subjectId", 3, "subjectName", "Science", "code", "SCI", "classId", 5, "status", false));
        ConfigurationActivity wizard = wizard();
        View subjects = page(wizard, wizard.getString(R.string.title_subject));
        RecyclerView list = subjects.findViewById(R.id.rv_subject_master);
        Backend.await(() -> list.getChildCount() == 3);
        viewWithText(list, "Science").performClick();
        ((Spinner) subjects.findViewById(R.id.spi_class)).setSelection(1);
        // Science was ticked under V, but the spinner now shows VI, which has no subjects.
        // Submitting therefore opens no confirmation and shows an error instead.
        subjects.findViewById(R.id.btn_submit_subject).performClick();
        Backend.idle();
        // No "Show" confirmation was ever added.
        assertNull(wizard.getSupportFragmentManager().findFragmentByTag("Show"));
        assertEquals(wizard.getString(R.string.error_select_at_least_one_student), alertMessage());
    }

    @Test
    public void jCfgFacAdd_adminRegistersATeacher() {
        ConfigurationActivity wizard = wizard();
        View teachers = page(wizard, wizard.getString(R.string.title_register_teacher));
        // The faculty form opens as a dialog fragment tagged faculty.
        teachers.findViewById(R.id.fab_add_faculty).performClick();
        Backend.idle();
        DialogFragment sheet = (DialogFragment) wizard.getSupportFragmentManager().findFragmentByTag("faculty");
        View form = sheet.getView();
        ((EditText) form.findViewById(R.id.edt_faculty_first_name)).setText("Nina");
        ((EditText) form.findViewById(R.id.edt_faculty_last_name)).setText("Naik");
        ((EditText) form.findViewById(R.id.edt_mobile_no)).setText("9822000044");
        ((EditText) form.findViewById(R.id.edt_email_id)).setText("nina@mail.org");
        form.findViewById(R.id.tv_add_faculty_register).performClick();

        Backend.await(() -> backend.find("teachers", "mobile", "9822000044") != null);
        JsonObject teacher = backend.find("teachers", "mobile", "9822000044");
        assertEquals("Nina Naik", teacher.get("name").getAsString());
        // A teacher the admin adds is stored active, unlike one who registers with the school
        // code.
        assertTrue(teacher.get("active").getAsBoolean());
        assertEquals(wizard.getString(R.string.message_faculty_register_success), alertMessage());
        RecyclerView list = teachers.findViewById(R.id.rv_faculty_configuration);
        // The list reloads after the save, and the new name must appear in it.
        Backend.await(() -> viewWithText(list, "Nina Naik") != null);
    }

    @Test
    public void jCfgFacList_adminActivatesASelfRegisteredTeacher() {
        // a teacher who registered with the school code waits for the admin
        JsonObject kiran = new JsonObject();
        kiran.addProperty("facultyId", 3);
        kiran.addProperty("uaId", 0);
        kiran.addProperty("name", "Kiran Kulkarni");
        kiran.addProperty("mobile", "9822000022");
        kiran.addProperty("active", false);
        backend.add("teachers", kiran);
        ConfigurationActivity wizard = wizard();
        View teachers = page(wizard, wizard.getString(R.string.title_register_teacher));
        // The page shows the school code that teachers enter on the fetch screen.
        assertTrue(((TextView) teachers.findViewById(R.id.tv_school_code)).getText().toString().endsWith("GVS"));
        RecyclerView list = teachers.findViewById(R.id.rv_faculty_configuration);
        // Two rows: the teacher the backend already held, and the one added here, which comes
        // second.
        Backend.await(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("Kiran Kulkarni", ((TextView) viewWithText(row, "Kiran Kulkarni")).getText().toString());
        // Flipping the switch sends the status change, and the wait reads active on the added
        // object.
        row.findViewById(R.id.sw_change_faculty_status).performClick();

        Backend.await(() -> kiran.get("active").getAsBoolean());
        assertEquals("Faculty status changed successfully", alertMessage());

        // the school code goes out to teachers through any app that sends text
        teachers.findViewById(R.id.iv_share_code).performClick();
        // Sharing starts an ACTION_SEND intent carrying the code in its text, and leaves the
        // choice of app to the system.
        Intent share = shadowOf(wizard).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text holds the school code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("GVS"));
    }

    /** A stand-in record from name, value pairs. */
    private static JsonObject record(Object... pairs) {
        JsonObject record = new JsonObject();
        // Arguments alternate name and value. For example, record("classId", 6, "className", "VI")
        // gives {"classId":6,"className":"VI"}. An odd count fails on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            // Numbers and booleans keep their JSON types, so the backend compares them as numbers
            // and booleans rather than as strings.
            if (pairs[i + 1] instanceof Number) {
                record.addProperty((String) pairs[i], (Number) pairs[i + 1]);
            } else if (pairs[i + 1] instanceof Boolean) {
                record.addProperty((String) pairs[i], (Boolean) pairs[i + 1]);
            } else {
                // Any value that is neither Number nor Boolean is cast to String, so other types
                // throw ClassCastException here.
                record.addProperty((String) pairs[i], (String) pairs[i + 1]);
            }
        }
        return record;
    }

    /** Taps the item of a list or grid that shows this text. */
    private static void clickItem(android.widget.AbsListView list, String text) {
        // Waits until the text shows anywhere in the list, then clicks the first child that holds
        // it.
        Backend.await(() -> viewWithText(list, text) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), text) != null) {
                // performItemClick takes the adapter position, which is the first visible position
                // plus the child's index: first visible 4 and child 2 give position 6.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                Backend.idle();
                return;
            }
        }
    }

    private static View shown(ConfigurationActivity wizard, String tag) {
        // The allotment pickers and confirmation are separate fragments found by tag; a tag with
        // no fragment throws here.
        return wizard.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void jCfgSubTeach_adminAllotsASubjectTeacher() {
        // Science is configured for class V and has no teacher yet
        JsonObject science = record("subjectId", 3, "subjectName", "Science", "code", "SCI", "classId", 5, "status", true);
        backend.add("subjects", science);
        ConfigurationActivity wizard = wizard();
        View allotment = page(wizard, wizard.getString(R.string.title_subject_teacher));
        // The teacher spinner starts on the teacher the backend already held.
        assertEquals("Tara Teacher", ((Spinner) allotment.findViewById(R.id.spi_teacher_name)).getSelectedItem());
        allotment.findViewById(R.id.edt_class_name).performClick();
        Backend.idle();
        // Class, subject and division are chosen in turn through pickers tagged CLASS_NAME,
        // SUBJECT and CLASS_DIVISION, each opened by the one before.
        clickItem(shown(wizard, "CLASS_NAME").findViewById(R.id.gv_class_name), "V");
        clickItem(shown(wizard, "SUBJECT").findViewById(R.id.listview_subject_teacher), "Science");
        ListView divisions = shown(wizard, "CLASS_DIVISION").findViewById(R.id.listview_subject_teacher);
        Backend.await(() -> divisions.getChildCount() > 0);
        // The first division of class V is A.
        CheckBox a = divisions.getChildAt(0).findViewById(R.id.checkbox_division_sub_teacher);
        assertEquals("A", a.getText().toString());
        a.performClick();
        allotment.findViewById(R.id.btn_subject_allotment_submit).performClick();
        Backend.idle();
        shown(wizard, "CONFIRM").findViewById(R.id.btn_confirm_subject_allotment).performClick();

        // The backend held two teaching records. The third one is the new allotment of subject 3
        // in division 1 to faculty 2.
        Backend.await(() -> backend.records("teaching").size() == 3);
        JsonObject teaching = backend.records("teaching").get(2);
        assertEquals(1, teaching.get("divId").getAsInt());
        assertEquals(3, teaching.get("subjectId").getAsInt());
        assertEquals(2, teaching.get("facultyId").getAsInt());
        assertEquals("Subject teacher configured successfully", alertMessage());
    }

    @Test
    public void jCfgClassTeach_adminAllotsAClassTeacher() {
        // V-B has no class teacher; Kiran teaches Mathematics there
        backend.add("divisions", record("divId", 2, "divName", "B", "classId", 5, "className", "V", "facultyId", 0, "status", true));
        backend.add("teachers", record("facultyId", 3, "uaId", 0, "name", "Kiran Kulkarni", "mobile", "9822000022", "active", true));
        backend.add("teaching", record("tcsId", 23, "facultyId", 3, "divId", 2, "subjectId", 1));
        ConfigurationActivity wizard = wizard();
        View allotment = page(wizard, wizard.getString(R.string.title_class_teacher));
        Spinner teachers = allotment.findViewById(R.id.spi_teacher_name);
        // Two teachers: the one the backend held and faculty 3 added here.
        assertEquals(2, teachers.getAdapter().getCount());
        teachers.setSelection(1);
        Backend.idle();
        assertEquals("Kiran Kulkarni", teachers.getSelectedItem());
        RecyclerView classes = allotment.findViewById(R.id.rv_class_teacher_allotment);
        Backend.await(() -> classes.getChildCount() > 0);
        CheckBox a = (CheckBox) viewWithText(classes, "A");
        // Division A already has a class teacher, so its box shows checked and is disabled.
        assertTrue(a.isChecked());
        assertFalse(a.isEnabled());
        viewWithText(classes, "B").performClick();
        allotment.findViewById(R.id.btn_class_teacher_allotment_submit).performClick();

        JsonObject b = backend.find("divisions", "divId", "2");
        // The allotment stores facultyId 3 on division B, which the wait reads from the found
        // record.
        Backend.await(() -> b.get("facultyId").getAsInt() == 3);
        assertEquals(wizard.getString(R.string.class_teacher_configration_change_success), alertMessage());
    }

    /** The row of the week-off list that shows this day, scrolled into view. */
    private static View dayRow(View weekOff, String day) {
        // The adapter is set once the week days load.
        ListView days = weekOff.findViewById(R.id.lv_weak_off);
        Backend.await(() -> days.getAdapter() != null);
        // A ListView builds rows only for visible positions. The loop moves the selection one
        // position at a time until the day's text is laid out or the positions run out.
        for (int position = 0; viewWithText(days, day) == null && position < days.getAdapter().getCount(); position++) {
            days.setSelection(position);
            Backend.idle();
        }
        // The checkbox sits in the same row as the day's label, so the row is the label's parent.
        return (View) viewWithText(days, day).getParent();
    }

    /** Ticks the day's "off" box. */
    private static void tickDayOff(View weekOff, String day) {
        // Each tick takes effect at once, which lets the tick limit be checked per tick.
        dayRow(weekOff, day).findViewById(R.id.ck_active).performClick();
        Backend.idle();
    }

    @Test
    public void jCfgWeekOff_adminSetsAndLocksTheWeekOffs() {
        ConfigurationActivity wizard = wizard();
        View weekOff = page(wizard, wizard.getString(R.string.title_week_off));
        tickDayOff(weekOff, "Saturday");
        weekOff.findViewById(R.id.btn_submit).performClick();
        // Saving sets ACTIVEDAYNO on Saturday's record.
        Backend.await(() -> backend.find("weekDays", "DAYNAME", "Saturday").get("ACTIVEDAYNO").getAsBoolean());
        assertEquals("Week offs saved", alertMessage());
        // The lock button shows after the week offs are saved.
        assertEquals(View.VISIBLE, weekOff.findViewById(R.id.btn_lock).getVisibility());

        weekOff.findViewById(R.id.btn_lock).performClick();
        // Locking shows a message, stores a lock record and hides submit, so the week offs can no
        // longer be changed from this page.
        Backend.await(() -> weekOff.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
        assertFalse(backend.records("weekOffLocks").isEmpty());
        assertEquals(View.GONE, weekOff.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void jCfgWeekOff_aFourthDayOffIsRefused() {
        ConfigurationActivity wizard = wizard();
        View weekOff = page(wizard, wizard.getString(R.string.title_week_off));
        tickDayOff(weekOff, "Monday");
        tickDayOff(weekOff, "Tuesday");
        tickDayOff(weekOff, "Wednesday");
        // Monday and Tuesday are accepted and Wednesday is refused as a fourth day, so one day off
        // was already set before the test began.
        assertEquals("A week can have at most 3 days off", ShadowToast.getTextOfLatestToast());
        // The refused box is left unticked.
        assertFalse(((CheckBox) dayRow(weekOff, "Wednesday").findViewById(R.id.ck_active)).isChecked());
    }

    /** Opens a Home drawer item that shows its screen in Home's frame; returns that screen. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T showInHome(HomeActivity home, int itemId) {
        // Checks that the item started no activity, and so showed its screen in Home's frame
        // instead.
        assertNull(openDrawerItem(home, itemId));
        // The cast is unchecked; a wrong fragment type fails at the caller's assignment.
        return (T) home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
    }

    @Test
    public void jStuProfile_parentSeesTheChildsDetails() {
        HomeActivity home = App.home("parent", "parent123");
        // My info starts an activity of its own, unlike the items shown in Home's frame.
        viewImpl.activity.StudentInformationActivity profile = open(openDrawerItem(home, R.id.nav_my_info),
                viewImpl.activity.StudentInformationActivity.class);
        assertEquals("Priya Parent", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
        // Personal and postal details each start their own screen from the profile.
        profile.findViewById(R.id.ll_personal_details).performClick();
        viewImpl.fragment.PersonalInfoFragment personal = open(shadowOf(profile).getNextStartedActivity(),
                viewImpl.fragment.PersonalInfoFragment.class);
        RecyclerView rows = personal.findViewById(R.id.rv_attendance_detail);
        Backend.await(() -> viewWithText(rows, "Priya Parent") != null);
        assertNotNull(viewWithText(rows, "V"));

        profile.findViewById(R.id.ll_postal_details).performClick();
        viewImpl.fragment.PostalInfoFragment postal = open(shadowOf(profile).getNextStartedActivity(),
                viewImpl.fragment.PostalInfoFragment.class);
        assertNotNull(viewWithText(postal.findViewById(R.id.rv_attendance_detail), "Local Address"));
    }

    @Test
    public void jStuCodes_adminGeneratesAndSendsACode() {
        HomeActivity home = App.home("admin", "admin123");
        viewImpl.fragment.StudentUniqueCodeGeneratorFragment codes = showInHome(home, R.id.nav_mi_student_code);
        RecyclerView list = codes.getView().findViewById(R.id.rv_student_unique_code);
        // Three codes are listed before any is added, STU32 among them.
        Backend.await(() -> list.getChildCount() == 3);
        assertNotNull(viewWithText(list, "STU32"));

        codes.getView().findViewById(R.id.fab_add_unique_code_generation).performClick();
        Backend.idle();
        View form = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("newUniqueCode")).getView();
        ((EditText) form.findViewById(R.id.edt_first_name)).setText("Tanvi");
        ((EditText) form.findViewById(R.id.edt_last_name)).setText("Tiwari");
        ((EditText) form.findViewById(R.id.edt_mobile_no)).setText("9822000055");
        form.findViewById(R.id.tv_submit_unique_code_generation).performClick();
        // The generated code is read from the stored record, because it is made while saving
        // rather than typed.
        Backend.await(() -> backend.find("students", "firstName", "Tanvi") != null);
        JsonObject tanvi = backend.find("students", "firstName", "Tanvi");
        assertEquals(home.getString(R.string.message_code_generate_success), snackbarText(home));
        // The new code is fourth, at position 3; scrolling there makes the RecyclerView lay out
        // its row so its text can be found.
        list.scrollToPosition(3);
        Backend.await(() -> viewWithText(list, tanvi.get("code").getAsString()) != null);

        View row = (View) viewWithText(list, tanvi.get("code").getAsString()).getParent();
        // Climbs from the code's text view up through its parents to the row that holds the SMS
        // button.
        while (row.findViewById(R.id.iv_unique_sms) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_unique_sms).performClick();
        Backend.await(() -> !backend.records("sms").isEmpty());
        // The SMS goes to the mobile number typed in the form and contains the generated code.
        assertEquals("9822000055", backend.records("sms").get(0).get("to").getAsString());
        assertTrue(backend.records("sms").get(0).get("text").getAsString().contains(tanvi.get("code").getAsString()));
    }

    @Test
    public void jStuCodes_aRegisteredStudentCantBeDeleted() {
        HomeActivity home = App.home("admin", "admin123");
        viewImpl.fragment.StudentUniqueCodeGeneratorFragment codes = showInHome(home, R.id.nav_mi_student_code);
        RecyclerView list = codes.getView().findViewById(R.id.rv_student_unique_code);
        Backend.await(() -> list.getChildCount() == 3);
        // Priya (STU31) has registered
        list.getChildAt(0).findViewById(R.id.iv_delete_student).performClick();
        Backend.idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.idle();
        // Deleting a student who has registered is refused with this message.
        assertEquals(home.getString(R.string.error_delete_student_info), snackbarText(home));
        // The record remains after the refusal.
        assertNotNull(backend.find("students", "code", "STU31"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void jStuCodes_aRotationClosesTheCodeForm() {
        HomeActivity home = App.home("admin", "admin123");
        viewImpl.fragment.StudentUniqueCodeGeneratorFragment codes = showInHome(home, R.id.nav_mi_student_code);
        codes.getView().findViewById(R.id.fab_add_unique_code_generation).performClick();
        Backend.idle();

        // recreate builds a new Home instance, as a rotation would.
        home.recreate();
        Backend.idle();
        // The new instance is reached through the shadow's controller field by reflection.
        HomeActivity rotated = ((ActivityController<HomeActivity>) ReflectionHelpers.getField(shadowOf(home), "controller")).get();
        assertNotSame(home, rotated);
        // The code form shown with tag newUniqueCode does not come back after the rotation.
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("newUniqueCode"));
    }

    @Test
    public void jBlock_adminBlocksAStudent() {
        HomeActivity home = App.home("admin", "admin123");
        viewImpl.fragment.BlockStudentFragment block = showInHome(home, R.id.nav_mi_block_student);
        RecyclerView list = block.getView().findViewById(R.id.rv_student_list);
        Backend.await(() -> list.getChildCount() == 3);
        View row = list.getChildAt(0);
        assertEquals("STU31", ((TextView) row.findViewById(R.id.tv_unique_code)).getText().toString());
        row.findViewById(R.id.sw_change_student_status).performClick();

        JsonObject priya = backend.find("students", "code", "STU31");
        // Blocking clears login on STU31's record, and the wait reads that field.
        Backend.await(() -> !priya.get("login").getAsBoolean());
        assertEquals("Priya Parent is blocked", snackbarText(home));
        // The row shows blocked after the change.
        assertEquals(home.getString(R.string.blocked), ((TextView) list.getChildAt(0).findViewById(R.id.tv_student_registration_status)).getText().toString());

        // Priya's account is refused at login, as a wrong password is
        viewImpl.activity.LoginActivity login = Robolectric.buildActivity(viewImpl.activity.LoginActivity.class).setup().get();
        // A fresh login with the right password for the blocked account is refused with the
        // invalid username or password message, and no activity starts.
        type(login, R.id.edt_login_username, "parent");
        type(login, R.id.edt_login_password, "parent123");
        login.findViewById(R.id.btn_log_in).performClick();
        // The wait needs a dialog that holds the error text, not just any dialog.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.error_message) != null);
        assertEquals(login.getString(R.string.invali_username_password),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_message)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void jCfgLocal_adminAddsAClassOnTheDevice() {
        HomeActivity home = App.home("admin", "admin123");
        viewImpl.fragment.ClassConfigurationFragment classes = showInHome(home, R.id.nav_mi_class_master);
        // addLocalClass checks that the class appears in the list; the snackbar is checked after
        // the first insert only.
        addLocalClass(home, classes, "VI");
        assertEquals(home.getString(R.string.msg_class_insert), snackbarText(home));
        addLocalClass(home, classes, "VII");

        // a section of the same name goes under each class
        viewImpl.fragment.SectionFragment sections = showInHome(home, R.id.nav_mi_section_master);
        addLocalSection(home, sections, 0, "VI");
        addLocalSection(home, sections, 1, "VII");
        // Realm holds two sections named D, one under each class, so the same section name may be
        // used under different classes.
        assertEquals(2, io.realm.Realm.getDefaultInstance().where(entity.SectionEntity.class)
                .equalTo("sectionName", "D").count());

        // VI renamed VIII keeps its class id
        classes = showInHome(home, R.id.nav_mi_class_master);
        RecyclerView list = classes.getView().findViewById(R.id.rv_class_master);
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        // VI's id is read before the rename so that it can be compared afterwards.
        int sixth = realm.where(entity.ClassEntity.class).equalTo("className", "VI").findAll().get(0).getClassId();
        ((View) viewWithText(list, "VI").getParent()).findViewById(R.id.iv_edit_class_master).performClick();
        Backend.idle();
        // Editing reuses the add dialog's classShow tag, with the current name filled in.
        View form = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("classShow")).getView();
        assertEquals("VI", ((EditText) form.findViewById(R.id.edt_class_name)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_class_name)).setText("VIII");
        form.findViewById(R.id.tv_add_class).performClick();
        Backend.idle();
        assertNotNull(viewWithText(list, "VIII"));
        assertNull(viewWithText(list, "VI"));
        // No class named VI remains, and VIII keeps VI's id, so the edit changed the class in
        // place instead of adding a new one.
        assertEquals(0, realm.where(entity.ClassEntity.class).equalTo("className", "VI").count());
        assertEquals(sixth, realm.where(entity.ClassEntity.class).equalTo("className", "VIII").findAll().get(0).getClassId());

        // deleting VII keeps VIII
        ((View) viewWithText(list, "VII").getParent()).findViewById(R.id.iv_delete_class_master).performClick();
        Backend.idle();
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.tag_delete_confirm)))
                .getDialog().findViewById(R.id.tv_positive).performClick();
        Backend.idle();
        // Only the deleted class leaves the list.
        assertNull(viewWithText(list, "VII"));
        assertNotNull(viewWithText(list, "VIII"));
    }

    private static void addLocalClass(HomeActivity home, viewImpl.fragment.ClassConfigurationFragment classes, String name) {
        // Opens the add dialog, types the name and saves it, then checks that the name shows in
        // the class list.
        classes.getView().findViewById(R.id.fab_add_class).performClick();
        Backend.idle();
        View form = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("classShow")).getView();
        ((EditText) form.findViewById(R.id.edt_class_name)).setText(name);
        form.findViewById(R.id.tv_add_class).performClick();
        Backend.idle();
        assertNotNull(viewWithText(classes.getView().findViewById(R.id.rv_class_master), name));
    }

    /** Adds section D under the class at the given place of the dialog's class list. */
    private static void addLocalSection(HomeActivity home, viewImpl.fragment.SectionFragment sections, int position, String className) {
        sections.getView().findViewById(R.id.fab_add_section).performClick();
        Backend.idle();
        View sectionForm = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("classShow")).getView();
        Spinner classNames = sectionForm.findViewById(R.id.spi_class_name);
        // The dialog lists classes in the order they were added, VI at 0 and VII at 1; the assert
        // fails if that order changes.
        classNames.setSelection(position);
        assertEquals(className, classNames.getSelectedItem());
        ((EditText) sectionForm.findViewById(R.id.edt_section_name)).setText("D");
        sectionForm.findViewById(R.id.tv_add_section).performClick();
        Backend.idle();
        // A successful save closes the dialog, so no classShow fragment remains.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("classShow"));
    }
}
