/*
 * Second link of the tab chain: adds a SubjectConfigurationFragment under the translated subject
 * title, then requests the teacher-registration title and hands a FacultyStepListener a link back
 * to this step.
 */
package viewImpl.activity;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.StringCallback;

import viewImpl.fragment.SubjectConfigurationFragment;

class SubjectStepListener implements StringCallback {

	/**
	 * Gives access to the activity, adapter and pager stored in the first step.
	 */
	final SectionStepListener sectionListener;


	 SubjectStepListener(SectionStepListener sectionListener) {
		 this.sectionListener = sectionListener;
	}

	@Override
	public void onResult(String title) {
		sectionListener.fragmentAdapter.addFragment(title, new SubjectConfigurationFragment());
		sectionListener.activity.uiHelper.translateWithCallback(sectionListener.activity.getString(R.string.title_register_teacher), new FacultyStepListener(this));
	}
}
