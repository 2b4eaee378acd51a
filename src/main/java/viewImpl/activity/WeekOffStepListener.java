/*
 * Last link of the tab chain: adds the WeekOffFragment tab, then sets the adapter stored in the
 * first step on the pager stored there. No further title is requested, so the chain ends here.
 */
package viewImpl.activity;

import com.melmetra.des_atcovation.StringCallback;

import viewImpl.fragment.WeekOffFragment;

class WeekOffStepListener implements StringCallback {
    final ClassTeacherStepListener classTeacherListener;

    WeekOffStepListener(ClassTeacherStepListener classTeacherListener) {
        this.classTeacherListener = classTeacherListener;
    }

    @Override
    public void onResult(String title) {
        classTeacherListener.subjectTeacherListener.facultyListener.subjectListener.sectionListener.fragmentAdapter.addFragment(title, new WeekOffFragment());
        // Setting the adapter only after the final addFragment means the pager first sees every
        // tab the chain has added.
        classTeacherListener.subjectTeacherListener.facultyListener.subjectListener.sectionListener.pager.setAdapter(classTeacherListener.subjectTeacherListener.facultyListener.subjectListener.sectionListener.fragmentAdapter);
    }
}
