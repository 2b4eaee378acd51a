/*
 * Binds the remark RecyclerView of StudentReviewFragment from its inflated layout and clears it
 * again on unbind; ButterKnife.bind creates this binding for the fragment.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import butterknife.internal.Utils;

public class StudentReviewFragment_ViewBinding implements Unbinder {

    private StudentReviewFragment target;

    public StudentReviewFragment_ViewBinding(StudentReviewFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when no view with this id exists or when the view is not a
        // RecyclerView.
        target.rvStudentReview = Utils.findRequiredViewAsType(source, R.id.rv_student_review, "field 'rvStudentReview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StudentReviewFragment target = this.target;
        // Because the first unbind nulls target, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStudentReview = null;
    }
}
