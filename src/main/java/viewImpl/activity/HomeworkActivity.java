/*
 * Shows two homework tabs in a ViewPager under a toolbar: one for assigning homework and one for
 * viewing it. onCreate gives the intent's extras to both fragments as their arguments, then asks
 * the translation helper for each tab title. The callbacks add the fragments to a shared adapter,
 * and the second callback also links the tab strip to the pager and attaches the adapter.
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

import viewImpl.fragment.HomeworkAssignmentFragment;
import viewImpl.fragment.ViewHomeworkFacultyFragment;

public class HomeworkActivity extends AppCompatActivity {

  @BindView(R.id.tbl_common_fragment)
  Toolbar tblCommonFragment;
  @BindView(R.id.tl_common_fragment)
  TabLayout tlCommonFragment;
  @BindView(R.id.vp_common_fragment)
  ViewPager vpCommonFragment;
  private TranslationHelper uiHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses the attendance layout, which must provide the three ids bound below.
    setContentView(R.layout.activity_attendance);
    MyApplication.getInstance().trackScreenView(getString(R.string.screen_homework));
    ButterKnife.bind(this);
    Bundle bundle = getIntent().getExtras();
    bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
    uiHelper = new TranslationHelper(this, null);
    setSupportActionBar(tblCommonFragment);
    uiHelper.translateToolbarTitle(getString(R.string.title_homework),
        getSupportActionBar());
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    HomeworkAssignmentFragment assignmentFragment = new HomeworkAssignmentFragment();
    // Both fragments are given the intent's extras bundle as their arguments.
    assignmentFragment.setArguments(bundle);
    ViewHomeworkFacultyFragment viewHomeworkFragment = new ViewHomeworkFacultyFragment();
    viewHomeworkFragment.setArguments(bundle);

    FragmentTabAdapter adapter = new FragmentTabAdapter(
        getSupportFragmentManager());

    // The pager is attached once the second tab title is available
    uiHelper.translateWithCallback(getString(R.string.title_assign_homework),
        title -> addAssignmentTab(adapter, assignmentFragment, title));
    uiHelper.translateWithCallback(getString(R.string.title_homework_view),
        title -> addViewHomeworkTab(adapter, viewHomeworkFragment, title));
  }

  /**
   * Only adds a tab; the adapter is attached to the pager only in addViewHomeworkTab, so the tabs
   * appear from that point on.
   */
  private static void addAssignmentTab(FragmentTabAdapter adapter, HomeworkAssignmentFragment assignmentFragment, String title) {
    adapter.addFragment(title, assignmentFragment);
  }

  private void addViewHomeworkTab(FragmentTabAdapter adapter, ViewHomeworkFacultyFragment viewHomeworkFragment, String title) {
    adapter.addFragment(title, viewHomeworkFragment);
    // The tab strip is linked before the pager has an adapter; TabLayout rebuilds its tabs from
    // the adapter's page titles once setAdapter runs on the next line.
    tlCommonFragment.setupWithViewPager(vpCommonFragment);
    vpCommonFragment.setAdapter(adapter);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int i = item.getItemId();
    // The toolbar's up arrow closes this screen.
    if (i == android.R.id.home) {
      this.finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
