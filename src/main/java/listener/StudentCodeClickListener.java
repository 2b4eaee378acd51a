/*
 * One listener instance serves one student-code row. Each tap creates a status presenter and
 * passes it the action and the row's StudentUniqueCode object. The confirmation dialog and the
 * edit dialog use the same presenter through their callbacks. A tap on a view whose id matches
 * none of the four branches does nothing.
 */
package listener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.melmetra.des_atcovation.R;

import app.callback2.StudentRegistrationPresenter;
import cb.BooleanCallback;
import contract.ServiceView;
import model.vo.Medium;
import model.vo.StudentUniqueCode;
import model.vo.UniqueCodeStatus;
import ui.StudentCodePresenter;
import viewImpl.dialogFragment.StudentUniqueCodeGenerationDialogFragment;

/**
 * Handles the four actions of a student-code row, told apart by the tapped view's id: the status
 * switch and the edit icon update the student, the delete icon deletes the code after a
 * confirmation, and the SMS icon sends the code. Results reach the screen through
 * StudentRegistrationPresenter. The context must be the hosting activity.
 */
public class StudentCodeClickListener implements View.OnClickListener {

    private final Context context;
    private final StudentCodePresenter presenter;
    private final StudentUniqueCode studentCode;
    /**
     * Stored from the constructor. onClick does not read it.
     */
    private final Medium medium;

    public StudentCodeClickListener(Context context, StudentCodePresenter presenter, StudentUniqueCode studentCode, Medium medium) {
        this.context = context;
        this.presenter = presenter;
        this.studentCode = studentCode;
        this.medium = medium;
    }

    @Override
    public void onClick(View view) {
        // Final so the dialog callbacks below can use the same presenter created for this tap.
        final ServiceView service = new StudentRegistrationPresenter(presenter);
        int id = view.getId();
        if (id == R.id.sw_change_student_status) {
            // Changes the row's own object before the request is sent, using the switch's state
            // after the tap.
            studentCode.setActiveStatus(((Switch) view).isChecked());
            service.registerStudent(UniqueCodeStatus.EDIT_STUDENT, studentCode);
        } else if (id == R.id.iv_delete_student) {
            new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.msg_delete_student))
                    .setPositiveButton(context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs only on OK. Cancel dismisses the dialog without a request.
                            service.registerStudent(UniqueCodeStatus.DELETE_UNIQUE_CODE, studentCode);
                        }
                    })
                    .setNegativeButton(context.getString(R.string.cancel), null)
                    .show();
        } else if (id == R.id.iv_unique_sms) {
            service.registerStudent(UniqueCodeStatus.SEND_UNIQUE_CODE, studentCode);
        } else if (id == R.id.iv_edit_unique_student) {
            // The cast throws a ClassCastException if the context is not a FragmentActivity.
            new StudentUniqueCodeGenerationDialogFragment().show(((FragmentActivity) context).getSupportFragmentManager(),
                    studentCode, new BooleanCallback() {
                        @Override
                        public void onResult(boolean result) {
                            // Sends the edit only when the dialog reports true. It passes the same
                            // studentCode object the dialog was given.
                            if (result) {
                                service.registerStudent(UniqueCodeStatus.EDIT_STUDENT, studentCode);
                            }
                        }
                    });
        }
    }
}
