/*
 * Binds the app selection activity's four card views and two linear layouts from an inflated
 * layout by resource id, and unbind nulls the same six fields again; the constructor belongs on
 * the UI thread and unbind may be called once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.des_atcovation.R;

public class AppSelectActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which makes a repeated unbind throw.
     */
    private AppSelectActivity target;

    @UiThread
    public AppSelectActivity_ViewBinding(AppSelectActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this lookup fail with an exception naming
        // the quoted field.
        target.cvStudent = Utils.findRequiredViewAsType(source, R.id.cv_student, "field 'cvStudent'", CardView.class);
        target.cvTeacher = Utils.findRequiredViewAsType(source, R.id.cv_teacher, "field 'cvTeacher'", CardView.class);
        target.cvSchool = Utils.findRequiredViewAsType(source, R.id.cv_school, "field 'cvSchool'", CardView.class);
        target.cvCollege = Utils.findRequiredViewAsType(source, R.id.cv_college, "field 'cvCollege'", CardView.class);
        target.llSchoolCollege = Utils.findRequiredViewAsType(source, R.id.ll_school_col, "field 'llSchoolCollege'", LinearLayout.class);
        target.llStudTeacher = Utils.findRequiredViewAsType(source, R.id.ll_stud_teacher, "field 'llStudTeacher'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AppSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared fields mark the views as no longer bound.
        target.cvStudent = null;
        target.cvTeacher = null;
        target.cvSchool = null;
        target.cvCollege = null;
        target.llSchoolCollege = null;
        target.llStudTeacher = null;
    }
}
