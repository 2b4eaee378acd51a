/*
 * One listener instance serves one faculty row, and the tapped view's id picks the action. Both
 * actions end in saveStatus, which builds a status record for this faculty and posts it with the
 * stored user id.
 */
package listener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;
import com.melmetra.des_atcovation.R;

import app.callback2.FacultyStatusPresenter;
import entity.FacultyDetail;
import model.vo.FacultyStatusRecord;
import ui.ClassDivisionView;

/**
 * Handles a faculty row's status switch and delete icon. The switch posts the faculty's new
 * state; the delete icon, after a confirmation, posts the faculty as inactive (the status record
 * is the only faculty change the configuration call carries).
 */
public class FacultyClickListener implements View.OnClickListener {

    private final Context context;
    private final ClassDivisionView view;
    private final FacultyDetail faculty;

    public FacultyClickListener(Context context, ClassDivisionView view, FacultyDetail faculty) {
        this.context = context;
        this.view = view;
        this.faculty = faculty;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the switch is treated as the delete icon.
        if (v.getId() == R.id.sw_change_faculty_status) {
            // Reads the switch's state after the tap, so it sends the value the user just set.
            saveStatus(((SwitchButton) v).isChecked());
        } else {
            new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.msg_delete_faculty))
                    .setPositiveButton(context.getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletion sends the inactive state. Cancel just closes the dialog and
                            // sends nothing.
                            saveStatus(false);
                        }
                    })
                    .setNegativeButton(context.getString(R.string.cancel), null)
                    .show();
        }
    }

    private void saveStatus(boolean active) {
        FacultyStatusRecord record = new FacultyStatusRecord();
        record.setRecordId(faculty.getFacultyId());
        // Maps the boolean to 1 for active and 0 for inactive, the form the record carries.
        record.setFacultyState(active ? 1 : 0);
        // Reads the logged-in user id from shared preferences. It falls back to 0 when the key is
        // absent.
        int userId = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).getInt("SP_UA_ID", 0);
        // A new presenter per save. Its results reach the screen through view.
        new FacultyStatusPresenter(view).saveFacultyStatus(faculty.getSchoolId(), userId, record);
    }
}
