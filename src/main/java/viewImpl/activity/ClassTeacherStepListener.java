/*
 * Fifth link of the tab chain started in ConfigurationActivity.setupPager: given the translated
 * class-teacher title, it adds a ClassTeacherAllotmentFragment tab and requests the week-off
 * title, passing itself to WeekOffStepListener.
 */
package viewImpl.activity;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.StringCallback;

import viewImpl.fragment.ClassTeacherAllotmentFragment;

class ClassTeacherStepListener implements StringCallback {
    /**
     * Link back to the previous step; the adapter and activity are reached through its chain of
     * fields rather than stored here.
     */
    final SubjectTeacherStepListener subjectTeacherListener;

    ClassTeacherStepListener(SubjectTeacherStepListener subjectTeacherListener) {
        this.subjectTeacherListener = subjectTeacherListener;
    }

    @Override
    public void onResult(String title) {
        // The adapter is the one stored in the first step, reached through four back links.
        subjectTeacherListener.facultyListener.subjectListener.sectionListener.fragmentAdapter.addFragment(title, new ClassTeacherAllotmentFragment());
        subjectTeacherListener.facultyListener.subjectListener.sectionListener.activity.uiHelper.translateWithCallback(subjectTeacherListener.facultyListener.subjectListener.sectionListener.activity.getString(R.string.title_week_off), new WeekOffStepListener(this));
    }
}
