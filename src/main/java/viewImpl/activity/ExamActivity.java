/*
 * Shows a subject's exams for one session as three tabs: upcoming, completed and expired. Each tab
 * is a fragment built from the subject and session ids in the launch intent. onCreate binds the
 * views, sets up the toolbar with a translated title and reads the two ids. onResume then builds a
 * fresh tab adapter. It asks the translation helper for each tab title and adds the matching
 * fragment inside that title's callback. The pager receives the adapter only in the expired tab's
 * callback.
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

import viewImpl.fragment.CompletedExamFragment;
import viewImpl.fragment.ExpireExamFragment;
import viewImpl.fragment.UpcomingExamFragment;

public class ExamActivity extends AppCompatActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tab_layout)
  TabLayout tlCommonFragment;
  @BindView(R.id.view_pager)
  ViewPager vpCommonFragment;
  /**
   * Built twice in onCreate: first with the activity for the toolbar title, then with the
   * application context for everything after.
   */
  TranslationHelper uiHelper;
  private String subjectId;
  private String sessionId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exam);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    uiHelper = new TranslationHelper(this, null);
    uiHelper.translateToolbarTitle(getString(R.string.title_my_test), getSupportActionBar());
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // Replaces the helper created above. The toolbar title request has already gone through the
    // first one.
    uiHelper = new TranslationHelper(getApplicationContext(), null);
    // The launch intent must carry extras, or getExtras() is null here. A missing key gives a null
    // id, and that null is passed on to all three tab fragments.
    subjectId = getIntent().getExtras().getString("SUBJECTID");
    sessionId = getIntent().getExtras().getString("SESSIONID");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow closes this screen. The event still goes on to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A new adapter is made on every resume, so the tabs are rebuilt each time the screen comes
    // back to the foreground, not only on first launch.
    FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
    uiHelper.translateWithCallback(getString(R.string.title_upcoming), upcomingTitle ->
        addUpcomingTab(adapter, upcomingTitle));
    uiHelper.translateWithCallback(getString(R.string.title_completed), completedTitle ->
        addCompletedTab(adapter, completedTitle));
    uiHelper.translateWithCallback(getString(R.string.title_expired), expiredTitle ->
        addExpiredTab(adapter, expiredTitle));
  }

  private void addUpcomingTab(FragmentTabAdapter adapter, String tabTitle) {
    // Each tab fragment receives the same subject and session ids that onCreate read from the
    // intent.
    adapter.addFragment(tabTitle, UpcomingExamFragment.newInstance(subjectId, sessionId));
  }

  private void addCompletedTab(FragmentTabAdapter adapter, String tabTitle) {
    adapter.addFragment(tabTitle, CompletedExamFragment.newInstance(subjectId, sessionId));
  }

  // The expired tab is added last, so the pager is wired up here.
  private void addExpiredTab(FragmentTabAdapter adapter, String tabTitle) {
    adapter.addFragment(tabTitle, ExpireExamFragment.newInstance(subjectId, sessionId));
    tlCommonFragment.setupWithViewPager(vpCommonFragment);
    vpCommonFragment.setAdapter(adapter);
  }
}
