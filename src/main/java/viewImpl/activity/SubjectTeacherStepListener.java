/*
 * Fourth link of the tab chain: adds a SubjectTeacherAllotmentFragment tab under the translated
 * subject-teacher title and asks for the class-teacher title, passing itself to
 * ClassTeacherStepListener.
 */
package viewImpl.activity;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.StringCallback;

import viewImpl.fragment.SubjectTeacherAllotmentFragment;

class SubjectTeacherStepListener implements StringCallback {
    final FacultyStepListener facultyListener;

    SubjectTeacherStepListener(FacultyStepListener facultyListener) {
        this.facultyListener = facultyListener;
    }

    @Override
    public void onResult(String title) {
        // The adapter is reached through three back links to the first step.
        facultyListener.subjectListener.sectionListener.fragmentAdapter.addFragment(title, new SubjectTeacherAllotmentFragment());
        facultyListener.subjectListener.sectionListener.activity.uiHelper.translateWithCallback(facultyListener.subjectListener.sectionListener.activity.getString(R.string.title_class_teacher), new ClassTeacherStepListener(this));
    }
}
