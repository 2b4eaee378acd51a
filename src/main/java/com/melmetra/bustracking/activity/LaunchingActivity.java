/*
 * Home screen that receives a TrackerUser and UserInfo as JSON string extras, applies an optional
 * language, sets the default Realm configuration and saves both users to local stores. It then
 * fits the buttons and the drawer menu to the user's role number from UserInfo. Drawer items start
 * other screens with both user objects as extras, and the registration items share one holder
 * activity told which form to show through FRAGMENT_NAME. onCreateOptionsMenu relies on onCreate
 * having already bound navigationView and parsed userInfo.
 */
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
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.melmetra.bustracking.model.TrackerUser;
import com.melmetra.bustracking.model.UserInfo;
import com.melmetra.bustracking.modules.TrackingRealmModule;

import com.melmetra.des_atcovation.R;

import app.tracker.data.AppSettingsStore;
import app.tracker.data.UserSessionStore;

import io.realm.RealmConfiguration;
import io.realm.Realm;

import java.util.Locale;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class LaunchingActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {


    private FloatingActionButton infoFab;
    private MaterialTapTargetPrompt infoTour;
    private Button manualRouteButton, parentViewButton, viewTripButton;
    private UserInfo userInfo;
    private TrackerUser trackerUser;
    private NavigationView navigationView;

    private void applyRoleVisibility() {
        // Roles other than 1, 3, 5 and 6 change nothing, so every button keeps its layout
        // visibility. For example, role 3 hides only the manual-route button.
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
                // Role 1 is the only case that makes the view-trip button visible here.
                viewTripButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The last three items leave type null, so no FRAGMENT_NAME extra is added. An unmatched
        // id starts nothing, but the drawer still closes and true is returned.
        String type = null;
        Class activityToLunch = null;
        if (id == R.id.nav_mi_vehicle) {
            type = "vehicle";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == R.id.nav_mi_configure_driver) {
            type = "staff";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == R.id.nav_mi_route) {
            type = "route_register";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == R.id.nav_mi_session) {
            type = "session_configure";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == R.id.nav_mi_bus_allotment) {
            type = "assign_route";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == R.id.nav_modify_staff) {
            type = "modify_staff";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == R.id.nav_modify_vehicle) {
            type = "modify_vehicle";
            activityToLunch = RegistrationFormHolderActivity.class;
        } else if (id == R.id.nav_mi_staff_trip) {
            activityToLunch = TripActivity.class;
        } else if (id == R.id.nav_mi_student_assignment) {
            activityToLunch = StudentAllotmentActivity.class;
        } else if (id == R.id.nav_mi_parents_trip) {
            activityToLunch = StudentTripActivity.class;
        }
        if (activityToLunch != null) {
            Intent intent = new Intent(this, activityToLunch);
            intent.putExtra("TrackerUser", trackerUser);
            intent.putExtra("UserInfo", userInfo);
            if (type != null) {
                intent.putExtra("FRAGMENT_NAME", type);
            }
            startActivity(intent);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer closes whether or not an activity was started.
        drawer.closeDrawer(Gravity.START);
        return true;
    }


    public void showWelcomeTour() {
        // Stops a second prompt from being built while one is still showing.
        if (infoTour != null) return;
        infoTour = new MaterialTapTargetPrompt.Builder(LaunchingActivity.this)
                .setTarget(findViewById(R.id.fab_info))
                .setPrimaryText(getString(R.string.title_wellcome))
                .setSecondaryText(getString(R.string.title_tap_to_check_feture))
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                    @Override
                    public void onPromptStateChanged(MaterialTapTargetPrompt tapTargetView, int intAction) {
                        // Release the prompt so it can be shown again.
                        if (intAction == 3) {
                            infoTour = null;
                        }

                    }
                }).create();
        infoTour.show();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Auto route and view trip start without user extras; AdminTripActivity reads its user
        // from UserSessionStore, which onCreate fills.
        if (view.getId() == R.id.bt_auto_route) {
            intent = new Intent(this, DriverMapActivity.class);
        } else if (view.getId() == R.id.bt_manual_route) {
            intent = new Intent(this, RouteConfigurationActivity.class);
            intent.putExtra("TrackerUser", trackerUser);
            intent.putExtra("UserInfo", userInfo);
        } else if (view.getId() == R.id.bt_parent_view) {
            intent = new Intent(this, StudentTripActivity.class);
            intent.putExtra("TrackerUser", trackerUser);
            intent.putExtra("UserInfo", userInfo);
        } else if (view.getId() == R.id.bt_view_trip) {
            intent = new Intent(this, AdminTripActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launching);
        String trackUser = getIntent().getStringExtra("TrackerUser");
        String userInfo = getIntent().getStringExtra("UserInfo");
        String languageCode = getIntent().getStringExtra("LanguageCode");
        // An empty code keeps the current locale; any other value becomes the default locale, and
        // the layout is inflated again so its strings come from the new locale's resources.
        if (!languageCode.equals("")) {
            Locale myLocale = new Locale(languageCode);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            setContentView(R.layout.activity_launching);
        }

        // Realm configuration named library.bus.tracking with the tracking module. It is passed to
        // Realm.setDefaultConfiguration before any other screen is opened from here.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("library.bus.tracking")
                .modules(new TrackingRealmModule())
                .schemaVersion(0L)
                .deleteRealmIfMigrationNeeded()
                .build();
        // With deleteRealmIfMigrationNeeded, a schema that differs from the stored file makes
        // Realm delete the file instead of migrating it, so local data is lost.
        Realm.setDefaultConfiguration(config);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Button autoRouteButton = (Button) findViewById(R.id.bt_auto_route);
        manualRouteButton = (Button) findViewById(R.id.bt_manual_route);
        parentViewButton = (Button) findViewById(R.id.bt_parent_view);
        viewTripButton = (Button) findViewById(R.id.bt_view_trip);
        infoFab = (FloatingActionButton) findViewById(R.id.fab_info);
        autoRouteButton.setOnClickListener(this);
        manualRouteButton.setOnClickListener(this);
        parentViewButton.setOnClickListener(this);
        viewTripButton.setOnClickListener(this);
        infoFab.setOnClickListener(this);
        Gson gson = new Gson();
        // Gson returns null for a null JSON string, so a missing extra leaves the field null and
        // its save below is skipped.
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
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);
        // Must come after the buttons are bound and userInfo is parsed above, because it reads
        // both.
        applyRoleVisibility();
        // Shown on every creation, including when the activity is recreated.
        showWelcomeTour();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fill the navigation drawer with the menu for the user's role.
        int role = userInfo.getUaType();
        // Roles other than 1, 3, 5 and 6 keep whatever menu the drawer already has.
        switch (role) {
            case 5:
            case 6:
                navigationView.getMenu().clear();
                navigationView.inflateMenu(R.menu.menu_driver);
                break;

            case 3:
                navigationView.getMenu().clear();
                navigationView.inflateMenu(R.menu.menu_bus_parents);
                break;

            case 1:
                navigationView.getMenu().clear();
                navigationView.inflateMenu(R.menu.menu_bus_tracker_admin);
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed, so the call to super is skipped for it.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
