package app.listener;

import android.content.Context;
import android.view.View;

import app.callback2.StudentCodeListCallback;
import app.view.StudentBlockListener;
import model.vo.StudentUniqueCode;

/**
 * Handles a tap on a student's block switch: flips the student's login flag and posts it as the
 * new status ("true" lets the student log in, "false" blocks); the reply reaches the screen.
 */
public class BlockToggleListener implements View.OnClickListener {

    private final StudentUniqueCode student;
    private final StudentBlockListener view;
    private final Context context;

    public BlockToggleListener(StudentUniqueCode student, StudentBlockListener view, Context context) {
        this.student = student;
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        boolean login = !student.isLogin();
        student.setLogin(login);
        new StudentCodeListCallback(view).updateStatus(student.getStudentUniqueCode(), String.valueOf(login));
    }
}
