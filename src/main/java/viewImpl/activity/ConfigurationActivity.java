/*
 * Hosts the school configuration screen as a tabbed ViewPager. onCreate reads the login response
 * from the intent, asks MediumPresenter to add a medium when the response's medium flag is set,
 * and loads school data through ProfilePresenter. onRefresh then wires the tabs and calls
 * setupPager, which adds tabs through a chain of translation callbacks ending in
 * WeekOffStepListener. Static fields with static getters and setters hold the current selections
 * (medium, class, section, subject, teachers) for any caller, and onDestroy clears part of them. A
 * flip menu item changes label and icon with the framework fragment back stack, and a one-time
 * tooltip points at it.
 */
package viewImpl.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentTabAdapter;
import app.api.ProfilePresenter;
import app.callbacks.RefreshListener;
import app.util2.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import contract.MediumView;

import ui.MediumFormView;

import model.vo.InitialResponse;
import model.vo.Medium;
import model.vo.ProgressDialogFragment;

import app.callback2.MediumPresenter;

import viewImpl.fragment.MediumConfigrationFragment;

public class ConfigurationActivity extends AppCompatActivity implements RefreshListener, FragmentManager.OnBackStackChangedListener, MediumFormView {
	ViewPager pager;
	TranslationHelper uiHelper;
	private ImageView serviceErrorView;
	private boolean hasBackStack = false;
	private ProgressDialogFragment loadingDialog;
	private MediumView schoolPresenter;
	private MenuItem flipMenuItem;
	/**
	 * Static, so it outlives this instance; each onCreate overwrites it and setupPager reads its
	 * medium flag.
	 */
	private static InitialResponse initialResponse;
	/**
	 * True only when created without saved state; the tooltip runnable sets it back to false, so
	 * the tip appears once per fresh start.
	 */
	private boolean firstRun = false;
	private Handler handler = new Handler();


	//Config variables
	private static LinkedHashMap selectionMap;
	/**
	 * These selections are static and survive the activity; onDestroy empties only the teacher
	 * list, leaving these values in place for the next instance.
	 */
	private static Medium mSelectedMedium;
	private static int mediumId;
	private static int classId;
	private static List sections;
	private static int subjectId;
	private static String sectionName;
	private static String subjectName;
	private static List teacherList;


	/**
	 * The two AppUtils resets run first; if teacherList was never set, clear() throws
	 * NullPointerException, which is caught and logged, so the call still returns normally.
	 */
	public static void clearCachedData() {
		try {
			AppUtils.pendingMap = new HashMap<>();
			AppUtils.loadedList.clear();
			teacherList.clear();
		} catch (NullPointerException e) {
			Log.e("Configuration ", "NullPointer Exception");
		}

	}

	public static List getTeacherList() {
		return teacherList;
	}

	public static Medium getSelectedMedium() {
		return mSelectedMedium;
	}

	public static int getMediumId() {
		return mediumId;
	}

	public static String getSectionName() {
		return sectionName;
	}

	public static int getSubjectId() {
		return subjectId;
	}

	public static int getClassId() {
		return classId;
	}

	public static String getSubjectName() {
		return subjectName;
	}

	public static List getSections() {
		return sections;
	}


	/**
	 * Builds a new ProfilePresenter with this activity for each call and asks it for the given
	 * school's data.
	 */
	public void loadSections(int schoolId) {
		new ProfilePresenter(this).loadSchoolData(schoolId);
	}

	/**
	 * Adds a new MediumConfigrationFragment under the translated title; setupPager uses it only
	 * when the login response has the medium flag.
	 */
	private static void addMediumPage(FragmentTabAdapter pagerAdapter, String title) {
		MediumConfigrationFragment classDetailFragment = new MediumConfigrationFragment();
		pagerAdapter.addFragment(title, classDetailFragment);
	}

	public static void setTeacherList(List teachers) {
		teacherList = teachers;
	}

	public static void setSelectionMap(LinkedHashMap selectionMap2) {
		selectionMap = selectionMap2;
	}

	public static void setSelectedMedium(Medium selectedMedium) {
		  mSelectedMedium = selectedMedium;
	}

	public static void setMediumId(int mediumId0) {
		mediumId = mediumId0;
	}

	public static void setSectionName(String sectionName0) {
		sectionName = sectionName0;
	}

	public static void setSubjectId(int subjectId) {
		ConfigurationActivity.subjectId = subjectId;
	}

	public static void setClassId(int classId0) {
		classId = classId0;
	}

	public static void setSubjectName(String subjectName0) {
		subjectName = subjectName0;
	}

	public static void setSections(List sectionList) {
		sections = sectionList;
	}

	public void onLoadStarted() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showMedium(Medium selectedMedium) {
		// An error result is ignored, so the previously stored medium, possibly null, stays
		// selected.
		if (!selectedMedium.isError()) {
			setSelectedMedium(selectedMedium);
		}
	}

	@Override
	public void showLoading() {
		if(loadingDialog!=null)
			loadingDialog.dismiss();
	}

	@Override
	public void onDismiss() {
		// Dismiss failures are printed and ignored; the dialog is then shown again with the tag
		// "config", outside any try.
		try {
			if(loadingDialog!=null)
				loadingDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(loadingDialog!=null)
			loadingDialog.show(getSupportFragmentManager(), "config");
	}

	@Override
	public void onBackStackChanged() {
		// Uses the framework FragmentManager from getFragmentManager, not the support one;
		// invalidateOptionsMenu makes onCreateOptionsMenu run again with the new flag.
		hasBackStack = getFragmentManager().getBackStackEntryCount() > 0;
		invalidateOptionsMenu();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Every creation sets the layout, reads the login response and starts loading. Only a
		// fresh start tracks the screen and shows the tip; on recreation the back-stack flag is
		// recomputed.
		{
			//initialize view objects
			setContentView(R.layout.activity_master_configuration);
			// Screen tracking happens only on a fresh start, not after recreation.
			if (savedInstanceState == null) {
				MyApplication.getInstance().trackScreenView(getString(R.string.configurationScreen));
			}

			serviceErrorView = findViewById(R.id.iv_service_error);
			firstRun = savedInstanceState == null;

			loadingDialog = new ProgressDialogFragment();
			SharedPreferences sp = getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
			// The intent must carry extras with BUNDLE_LOGIN_RESPONSE; without extras getExtras()
			// returns null and this line throws.
			initialResponse = (InitialResponse) getIntent().getExtras().getSerializable("BUNDLE_LOGIN_RESPONSE");
			Toolbar toolbar = findViewById(R.id.tbl_config);
			uiHelper= new TranslationHelper(this,null);

			setSupportActionBar(toolbar);
			uiHelper.translateToolbarTitle(getString(R.string.title_configure_school),getSupportActionBar());
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			schoolPresenter = new MediumPresenter(this);
				// With the medium flag set, a medium is requested with an empty first argument for
				// the stored school id, which is 0 when none is stored.
				if (initialResponse.getMedium().isMedium) {
					schoolPresenter.addMedium("", sp.getInt("SP_SCHOOL_ID", 0));
				}
			// School data is loaded on every creation, using the same stored school id.
			loadSections(sp.getInt("SP_SCHOOL_ID", 0));

		}
		// After recreation the flag is rebuilt from the restored back stack so the menu shows the
		// matching label.
		if (savedInstanceState != null) {
			hasBackStack = getFragmentManager().getBackStackEntryCount() > 0;
		}
		getFragmentManager().addOnBackStackChangedListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		//Creating instance of the menu to be added or dismissed
		flipMenuItem = menu.add(Menu.NONE, R.id.action_flip, Menu.NONE, hasBackStack ? R.string.action_photo : R.string.action_info);
		flipMenuItem.setIcon(hasBackStack ? android.R.drawable.ic_menu_revert : R.drawable.ic_dialog_info);
		flipMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

//on a fresh start of this screen a tip for the flip menu item is shown
		if (firstRun) {
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					firstRun = false;
					final View view = findViewById(R.id.action_flip);
					try
					{
						uiHelper.translateWithCallback(getString(R.string.click_for_details_text), description -> b(view, description));
					} catch (Exception e)
					{
					}
				}
				// The tooltip is anchored on the menu item's view, opens toward the start side,
				// animates, and puts no overlay over the rest of the screen.
				private void b(View view, String description) {
					new SimpleTooltip.Builder(ConfigurationActivity.this).anchorView(view).text(description).gravity(Gravity.START).animated(true).transparentOverlay(false).build().show();
				}
			});

		}
		return true;
	}

	/* Setting pager adapter to use fragment view pager
	*/
	public void setupPager(ViewPager pager) {
		// A fresh adapter is built per call and filled through callbacks; the pager only receives
		// it in WeekOffStepListener, after the last tab of the chain is added.
		FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
		// The medium tab is requested separately from the chain, so its place among the tabs
		// depends on when its translation callback runs.
		if (initialResponse.getMedium().isMedium)
			uiHelper.translateWithCallback(getString(R.string.title_medium), title -> addMediumPage(pagerAdapter, title));
						// The chain starts here: division, subject, teacher registration, subject
						// teacher, class teacher and week off, each step adding one tab and
						// requesting the next title.
						uiHelper.translateWithCallback(getString(R.string.title_division), new SectionStepListener(this, pagerAdapter, pager));
	}

	@Override
	public void onRefresh() {
		// Hides the error image and links the tab strip to the pager before any adapter is set on
		// it.
		serviceErrorView.setVisibility(View.GONE);
		pager = (ViewPager) findViewById(R.id.vp_pager_master);
		TabLayout tabs = findViewById(R.id.tl_master);
		tabs.setupWithViewPager(pager);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		setupPager(pager);
	}

	@Override
	public void showEmpty() {
		serviceErrorView.setVisibility(View.VISIBLE);
		flipMenuItem.setVisible(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets AppUtils' pending list and cached map and empties the teacher list; the other
		// static selections keep their values.
		AppUtils.pendingList = new ArrayList();
		clearCachedData();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The flip item is consumed here with no further action.
		if (id == R.id.action_flip) {
			return true;
		}
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
