/*
 * Hosts a single admin form or list screen, chosen by the FRAGMENT_NAME extra. buildFragmentTabs
 * maps the name to one of seven fragments, gives it the TrackerUser and UserInfo extras as
 * arguments and wraps it in a one-item FragmentTab list. onCreate places that fragment in
 * fragment_holder.
 */
package com.melmetra.bustracking.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.melmetra.bustracking.model.TrackerUser;
import com.melmetra.bustracking.model.UserInfo;

import com.melmetra.des_atcovation.R;

import app.driver.fragments.RouteAssignFragment;
import app.driver.fragments.RouteRegistrationFragment;
import app.driver.fragments.SessionConfigFragment;
import app.driver.fragments.StaffListFragment;
import app.driver.fragments.StaffRegistrationFragment;
import app.driver.fragments.VehicleListFragment;
import app.driver.fragments.VehicleRegistrationFragment;

import java.util.ArrayList;
import java.util.List;

import app.model.FragmentTab;

public class RegistrationFormHolderActivity extends AppCompatActivity {

    /**
     * FRAGMENT_NAME must be one of the seven case keys; any other value leaves fragment null and
     * setArguments fails. The title doubles as the fragment transaction tag.
     */
    private List<FragmentTab> buildFragmentTabs() {
        String fragmentTitle = "";
        Fragment fragment = null;
        List<FragmentTab> fragmentTabs = new ArrayList<>();
        switch (getIntent().getStringExtra("FRAGMENT_NAME")) {
            case "staff":
                fragment = new StaffRegistrationFragment();
                fragmentTitle = "STAFF_REGISTRATION";
                break;
            case "modify_staff":
                fragment = new StaffListFragment();
                fragmentTitle = "MODIFY_STAFF";
                break;
            case "vehicle":
                fragment = new VehicleRegistrationFragment();
                fragmentTitle = "VEHICLE_REGISTRATION";
                break;
            case "modify_vehicle":
                fragment = new VehicleListFragment();
                fragmentTitle = "MODIFY_VEHICLE";
                break;
            case "route_register":
                fragment = new RouteRegistrationFragment();
                fragmentTitle = "ROUTE_REGISTRATION";
                break;
            case "assign_route":
                fragment = new RouteAssignFragment();
                fragmentTitle = "ASSIGN_ROUTE";
                break;
            case "session_configure":
                fragment = new SessionConfigFragment();
                fragmentTitle = "SESSION_CONFIGURE";
                break;
        }
        Bundle arguments = new Bundle();
        TrackerUser trackerUser = (TrackerUser) getIntent().getSerializableExtra("TrackerUser");
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        // Forwards the caller's extras unchanged so the chosen fragment can read the user objects
        // from its own arguments.
        arguments.putSerializable("TrackerUser", trackerUser);
        arguments.putSerializable("UserInfo", userInfo);
        fragment.setArguments(arguments);
        FragmentTab fragmentTab = new FragmentTab();
        fragmentTab.setFragment(fragment);
        fragmentTab.setTitle(fragmentTitle);

        fragmentTabs.add(fragmentTab);
        return fragmentTabs;
    }

    private void showFragment(Fragment fragment, String fragmentTag) {
        // Replace rather than add, so fragment_holder never holds more than one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, fragment, fragmentTag).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_form_holder);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.tbl_registration);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs on every creation, but the new fragment is shown only on first launch. After
        // recreation the fragment manager restores the existing fragment, and replacing it would
        // discard its state.
        List<FragmentTab> fragmentTabs = buildFragmentTabs();

        if (savedInstanceState == null)
            showFragment(fragmentTabs.get(0).getFragment(), fragmentTabs.get(0).getTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Up closes the activity; every item, including Up, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
