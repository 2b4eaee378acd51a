/*
 * First link of the tab chain started by ConfigurationActivity.setupPager, and the only step that
 * stores the activity, the tab adapter and the pager; later steps reach them through their back
 * links. It adds a SectionConfigurationFragment under the translated division title and requests
 * the subject title.
 */
package viewImpl.activity;

import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentTabAdapter;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.StringCallback;

import viewImpl.fragment.SectionConfigurationFragment;

class SectionStepListener implements StringCallback {

	/**
	 * Its uiHelper and getString are used by each later step to request the next title.
	 */
	final ConfigurationActivity activity;
	final FragmentTabAdapter fragmentAdapter;
	/**
	 * Held for the last step, which sets the adapter on it.
	 */
	final ViewPager pager;


	SectionStepListener(ConfigurationActivity activity, FragmentTabAdapter fragmentAdapter, ViewPager pager) {
		this.activity = activity;
		this.fragmentAdapter = fragmentAdapter;
		this.pager = pager;
	}

	@Override
	public void onResult(String title) {
		fragmentAdapter.addFragment(title, new SectionConfigurationFragment());
		activity.uiHelper.translateWithCallback(activity.getString(R.string.title_subject), new SubjectStepListener(this));
	}
}
