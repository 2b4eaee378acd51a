/*
 * Shows the exit confirmation straight from the constructor, so building an instance is the whole
 * use and the object need not be kept.
 */
package dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.melmetra.des_atcovation.R;

/**
 * Asks whether to leave the app, as soon as it is built. Yes closes every screen of the task.
 */
public class ExitDialog {

    public ExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.message_exit_app))
                .setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog before finishing, so it is not left attached to an
                        // activity that is going away.
                        dialog.dismiss();
                        // finishAffinity ends this activity together with those below it in the
                        // task that share its affinity.
                        activity.finishAffinity();
                    }
                })
                .setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No only closes the dialog and leaves the current screen as it was.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
