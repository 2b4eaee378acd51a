/*
 * Shows subject-wise attendance as two tabs: marking first, then viewing. Both fragments get the
 * launching intent's extras. Unlike AttendanceActivity, the titles are plain string resources and
 * everything is set up synchronously in onCreate, so both tabs exist before the pager gets its
 * adapter.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.des_atcovation.R;

import app.adapter.FragmentTabAdapter;

import viewImpl.fragment.MarkAttendanceBySubject;
import viewImpl.fragment.ViewAttendanceBySubject;

public class AttendanceBySubject extends AppCompatActivity {

    @BindView(R.id.tbl_common_fragment)
    Toolbar tblAttendance;
    @BindView(R.id.tl_common_fragment)
    TabLayout tlAttendance;
    @BindView(R.id.vp_common_fragment)
    ViewPager vpAttendance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_by_subject);
        MyApplication.getInstance().trackScreenView("AttendanceBySubjectScreen");
        ButterKnife.bind(this);

        // Extras must be present; with none, bundle is null and the following call throws.
        Bundle bundle = getIntent().getExtras();
        bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");

        setSupportActionBar(tblAttendance);
        getSupportActionBar().setTitle(getString(R.string.title_attendance_by_subject));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Fragment fragmentView = new ViewAttendanceBySubject();
        fragmentView.setArguments(bundle);

        Fragment fragmentEdit = new MarkAttendanceBySubject();
        fragmentEdit.setArguments(bundle);

        // The tab strip is linked before the adapter is set; the tabs take their titles from the
        // adapter once it is attached below.
        tlAttendance.setupWithViewPager(vpAttendance);

        FragmentTabAdapter mFragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Insertion order sets tab order: Mark is tab 0 and View is tab 1, even though the view
        // fragment was created first.
        mFragmentTabAdapter.addFragment(getString(R.string.title_mark_attendance), fragmentEdit);
        mFragmentTabAdapter.addFragment(getString(R.string.title_view_attendance), fragmentView);

        vpAttendance.setAdapter(mFragmentTabAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow finishes the activity, and the event still goes to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
