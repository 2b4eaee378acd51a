/*
 * Shows attendance in two tabs, one to mark attendance and one to view it by month, both given the
 * extras of the launching intent. onCreate binds the views, sets a translated toolbar title with
 * an up button, and builds both fragments with the same bundle. It then asks TranslationHelper for
 * the two tab titles. Each callback adds its fragment to one shared adapter, and only the monthly
 * callback connects the tab layout and attaches the adapter to the pager.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.adapter.FragmentTabAdapter;

import viewImpl.fragment.AttendanceMarkFragment;
import viewImpl.fragment.CheckAttendanceFacultyMonthlyFragment;

public class AttendanceActivity extends AppCompatActivity {

    /**
     * Translates the toolbar title and the tab titles, passing results back through callbacks.
     */
    TranslationHelper tabHelper;
    @BindView(R.id.tbl_common_fragment)
    Toolbar tblAttendance;
    @BindView(R.id.tl_common_fragment)
    TabLayout tlAttendance;
    @BindView(R.id.vp_common_fragment)
    ViewPager vpAttendance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        MyApplication.getInstance().trackScreenView("AttendanceScreen");
        ButterKnife.bind(this);


        // Extras are required here: if the intent carries none, bundle is null and the next line
        // throws.
        Bundle bundle = getIntent().getExtras();
        bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");

        tabHelper = new TranslationHelper(this, null);

        setSupportActionBar(tblAttendance);
        tabHelper.translateToolbarTitle(getString(R.string.title_attendance), getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        CheckAttendanceFacultyMonthlyFragment monthlyFragment = new CheckAttendanceFacultyMonthlyFragment();
        monthlyFragment.setArguments(bundle);

        AttendanceMarkFragment markFragment = new AttendanceMarkFragment();
        markFragment.setArguments(bundle);

        // One adapter is shared by both callbacks, so each tab is added in the order its title
        // callback runs.
        FragmentTabAdapter mFragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        tabHelper.translateWithCallback(getString(R.string.title_mark_attendance), text -> addMarkFragment(mFragmentTabAdapter, markFragment, text));
        // Attaching the adapter happens in this callback, so the pager stays empty until the
        // monthly title arrives.
        tabHelper.translateWithCallback(getString(R.string.title_view_attendance), text -> addMonthlyFragment(mFragmentTabAdapter, monthlyFragment, text));
    }

    /**
     * Static because it touches only its arguments, not activity state.
     */
    private static void addMarkFragment(FragmentTabAdapter adapter, AttendanceMarkFragment fragment, String text) {
        adapter.addFragment(text, fragment);
    }


    /**
     * Besides adding the monthly tab, this links the tab strip to the pager and then gives the
     * pager its adapter, so the tabs are filled from the adapter's titles.
     */
    private void addMonthlyFragment(FragmentTabAdapter adapter, CheckAttendanceFacultyMonthlyFragment fragment, String text) {
        adapter.addFragment(text, fragment);
        tlAttendance.setupWithViewPager(vpAttendance);

        vpAttendance.setAdapter(adapter);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the screen; the event still goes on to the superclass.
        if (id == android.R.id.home) finish();

        return super.onOptionsItemSelected(item);
    }
}
