package com.melmetra.bustracking.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.melmetra.bustracking.model.TrackerUser;
import com.melmetra.bustracking.model.UserInfo;
import com.melmetra.bustracking.modules.TrackingRealmModule;

import resources.GeofenceStringRes;

import app.tracker.data.AppSettingsStore;
import app.tracker.data.UserSessionStore;

import io.realm.RealmConfiguration;
import io.realm.w_2;

import java.util.Locale;

import va.b_2;

/**
 * Home screen after login. It reads the user objects from JSON extras, stores them, and sets up
 * the drawer and buttons according to the user's role.
 */
public class LaunchingActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {


    private FloatingActionButton infoFab;
    private b_2 infoTour;
    private Button manualRouteButton, parentViewButton, viewTripButton;
    private UserInfo userInfo;
    private TrackerUser trackerUser;
    private NavigationView navigationView;

    /**
     * Role codes come from getUaType: 5 and 6 for drivers, 3 for parents, 1 for the tracker admin.
     * Any other value leaves the buttons as the layout defines them. Keep this switch in step with
     * the one in onCreateOptionsMenu.
     */
    private void applyRoleVisibility() {
        int role = userInfo.getUaType();
        switch (role) {
            // roles that get the driver menu
            case 5:
            case 6:
                manualRouteButton.setVisibility(View.GONE);
                parentViewButton.setVisibility(View.GONE);
                break;

            // role that gets the parents menu
            case 3:
                manualRouteButton.setVisibility(View.GONE);
                break;

            // role that gets the tracker admin menu
            case 1:
                parentViewButton.setVisibility(View.GONE);
                viewTripButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // type stays null for the trip and allotment screens, so they get no FRAGMENT_NAME extra.
        // Only the registration holder screen receives one.
        String type = null;
        Class activityToLunch = null;
        if (id == resources.ResourceId.nav_mi_vehicle) {
            type = "vehicle";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == resources.ResourceId.nav_mi_configure_driver) {
            type = "staff";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == resources.ResourceId.nav_mi_route) {
            type = "route_register";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == resources.ResourceId.nav_mi_session) {
            type = "session_configure";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == resources.ResourceId.nav_mi_bus_allotment) {
            type = "assign_route";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == resources.ResourceId.nav_modify_staff) {
            type = "modify_staff";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == resources.ResourceId.nav_modify_vehicle) {
            type = "modify_vehicle";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == resources.ResourceId.nav_mi_staff_trip) {
            activityToLunch = TripActivity.class;
        } else if (id == resources.ResourceId.nav_mi_student_assignment) {
            activityToLunch = StudentAllotmentActivity.class;
        } else if (id == resources.ResourceId.nav_mi_parents_trip) {
            activityToLunch = StudentTripActivity.class;
        }
        if (activityToLunch != null) {
            Intent intent = new Intent(this, activityToLunch);
            // These are passed as parsed objects, not as the JSON strings this activity itself
            // receives.
            intent.putExtra("TrackerUser", trackerUser);
            intent.putExtra("UserInfo", userInfo);
            if (type != null) {
                intent.putExtra("FRAGMENT_NAME", type);
            }
            startActivity(intent);
        }
        // The drawer closes after any item, including ones that match no branch.
        DrawerLayout drawer = (DrawerLayout) findViewById(resources.ResourceId.drawer_layout);
        drawer.d(Gravity.START);
        return true;
    }


    public void showWelcomeTour() {
        // Only one welcome prompt exists at a time, and the callback clears it when the prompt is
        // released.
        if (infoTour != null) return;
        infoTour = new b_2.m_2(LaunchingActivity.this)
                .R(findViewById(resources.ResourceId.fab_info))
                .O(getString(GeofenceStringRes.title_wellcome))
                .Q(getString(GeofenceStringRes.title_tap_to_check_feture))
                .N(new d0.b_2())
                .P(new b_2.n_2() {
                    @Override
                    public void a(b_2 tapTargetView, int intAction) {
                        // Release the prompt so it can be shown again.
                        if (intAction == 3) {
                            infoTour = null;
                        }

                    }
                }).a();
        infoTour.o();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(resources.ResourceId.drawer_layout);
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // closed.
        if (drawer.C(Gravity.START)) {
            drawer.d(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // The auto-route and view-trip screens get no user extras. AdminTripActivity reads the
        // user from the session store instead. A click on fab_info matches no branch and starts
        // nothing.
        Intent intent = null;
        if (view.getId() == resources.ResourceId.bt_auto_route) {
            intent = new Intent(this, DriverMapActivity.class);
        } else if (view.getId() == resources.ResourceId.bt_manual_route) {
            intent = new Intent(this, RouteConfigurationActivity.class);
            intent.putExtra("TrackerUser", trackerUser);
            intent.putExtra("UserInfo", userInfo);
        } else if (view.getId() == resources.ResourceId.bt_parent_view) {
            intent = new Intent(this, StudentTripActivity.class);
            intent.putExtra("TrackerUser", trackerUser);
            intent.putExtra("UserInfo", userInfo);
        } else if (view.getId() == resources.ResourceId.bt_view_trip) {
            intent = new Intent(this, AdminTripActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(resources.ResourceLayout.activity_launching);
        String trackUser = getIntent().getStringExtra("TrackerUser");
        String userInfo = getIntent().getStringExtra("UserInfo");
        String languageCode = getIntent().getStringExtra("LanguageCode");
        // An empty code keeps the current locale. Otherwise the default locale and resources are
        // switched and the layout is inflated again. The views are looked up below this point, so
        // they come from the layout in the new language.
        if (!languageCode.equals("")) {
            Locale myLocale = new Locale(languageCode);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(resources.ResourceLayout.activity_launching);
        }

        // Realm configuration named library.bus.tracking with the tracking module. It is passed to
        // w_2.D before any other screen is opened from here.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .g("library.bus.tracking")
                .f(new TrackingRealmModule())
                .h(0L)
                .d()
                .b();
        w_2.D(config);

        Toolbar toolbar = (Toolbar) findViewById(resources.ResourceId.toolbar);
        setSupportActionBar(toolbar);
        Button autoRouteButton = (Button) findViewById(resources.ResourceId.bt_auto_route);
        manualRouteButton = (Button) findViewById(resources.ResourceId.bt_manual_route);
        parentViewButton = (Button) findViewById(resources.ResourceId.bt_parent_view);
        viewTripButton = (Button) findViewById(resources.ResourceId.bt_view_trip);
        infoFab = (FloatingActionButton) findViewById(resources.ResourceId.fab_info);
        autoRouteButton.setOnClickListener(this);
        manualRouteButton.setOnClickListener(this);
        parentViewButton.setOnClickListener(this);
        viewTripButton.setOnClickListener(this);
        infoFab.setOnClickListener(this);
        Gson gson = new Gson();
        // Gson returns null for a null string, and only non-null results are saved. A missing
        // extra therefore keeps whatever the stores already hold.
        this.trackerUser = gson.fromJson(trackUser, TrackerUser.class);
        this.userInfo = gson.fromJson(userInfo, UserInfo.class);
        if (this.trackerUser != null) {
            UserSessionStore sessionStore = new UserSessionStore();
            sessionStore.save(this.trackerUser);
        }
        if (this.userInfo != null) {
            AppSettingsStore settingsStore = new AppSettingsStore();
            settingsStore.save(this.userInfo);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(resources.ResourceId.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, GeofenceStringRes.navigation_drawer_open, GeofenceStringRes.navigation_drawer_close);
        drawer.a(drawerToggle);
        drawerToggle.j();
        navigationView = (NavigationView) findViewById(resources.ResourceId.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the menu icons in their own colours.
        navigationView.setItemIconTintList(null);
        // applyRoleVisibility and the options menu both read userInfo, so the UserInfo extra must
        // parse to a non-null object.
        applyRoleVisibility();
        showWelcomeTour();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fill the navigation drawer with the menu for the user's role.
        int role = userInfo.getUaType();
        // Roles outside these cases keep the menu the drawer was inflated with.
        switch (role) {
            case 5:
            case 6:
                navigationView.getMenu().clear();
                navigationView.j(resources.ResourceMenu.menu_driver);
                break;

            case 3:
                navigationView.getMenu().clear();
                navigationView.j(resources.ResourceMenu.menu_bus_parents);
                break;

            case 1:
                navigationView.getMenu().clear();
                navigationView.j(resources.ResourceMenu.menu_bus_tracker_admin);
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action.
        if (id == resources.ResourceId.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
