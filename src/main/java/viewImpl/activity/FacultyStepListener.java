/*
 * Third link of the tab chain: receives the translated teacher-registration title, adds a
 * FacultyConfigurationFragment tab, and requests the subject-teacher title with a
 * SubjectTeacherStepListener that keeps a link back to this step.
 */
package viewImpl.activity;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.StringCallback;

import viewImpl.fragment.FacultyConfigurationFragment;

class FacultyStepListener implements StringCallback {
	/**
	 * Previous step; the shared adapter and activity are reached through its sectionListener
	 * field.
	 */
	final SubjectStepListener subjectListener;

	FacultyStepListener(SubjectStepListener subjectListener) {
		this.subjectListener = subjectListener;
	}

	 @Override
	 public void onResult(String title) {
		subjectListener.sectionListener.fragmentAdapter.addFragment(title, new FacultyConfigurationFragment());
		subjectListener.sectionListener.activity.uiHelper.translateWithCallback(subjectListener.sectionListener.activity.getString(R.string.title_subject_teacher), new SubjectTeacherStepListener(this));
	 }
}
