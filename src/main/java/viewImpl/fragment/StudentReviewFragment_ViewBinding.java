package viewImpl.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melmetra.des_atcovation.R;

import o0.c_2;

public class StudentReviewFragment_ViewBinding implements Unbinder {

    private StudentReviewFragment target;

    public StudentReviewFragment_ViewBinding(StudentReviewFragment target, View source) {
        this.target = target;
        target.rvStudentReview = c_2.d(source, R.id.rv_student_review, "field 'rvStudentReview'", RecyclerView.class);
    }
}
