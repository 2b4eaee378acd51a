/*
 * Shows a dialog that lists attendance statuses and asks the user to confirm them. The
 * three-argument constructor supplies the list, the context and the listener. onCreateView
 * translates the labels, wires both buttons and fills the list through AttendanceStatusAdapter. A
 * click reports yes or no to the listener and closes the dialog. When the system recreates the
 * dialog with the empty constructor, the listener is null and the dialog closes at once.
 */
package viewImpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.adapter.AttendanceStatusAdapter;

import java.util.LinkedList;

import viewImpl.activity.MyApplication;

public class ConfirmAttendanceDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tv_confirm_message)
    TextView tvConfirmMessage;
    @BindView(R.id.lv_confirm_status)
    ListView lvConfirmStatus;
    @BindView(R.id.tv_confirm_yes)
    TextView btnConfirmYes;
    @BindView(R.id.tv_confirm_no)
    TextView btnConfirmNo;

    private LinkedList attendanceList;
    private Context context;
    private TranslationHelper fontHelper;

    private ConfirmListener listener;

    /**
     * Receives true for yes and false for no, at most once per click and before the dialog closes.
     */
    public interface ConfirmListener {
        void onConfirmed(boolean isConfirm);
    }

    public ConfirmAttendanceDialogFragment() {
    }

    /**
     * The context is used for string lookup and the translation helper. fontHelper is only created
     * here, and onCreateView reaches it only when a listener was given.
     */
    public ConfirmAttendanceDialogFragment(Context context, LinkedList attendanceList, ConfirmListener listener) {
        this.attendanceList = attendanceList;
        this.context = context;
        this.listener=listener;
        fontHelper=new TranslationHelper(context,null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_attendance_confirm, null);
        // Opened again by the system after a restore, the dialog has lost its list and listener.
        if (listener == null) {
            dismiss();
            return rootView;
        }
        ButterKnife.bind(this, rootView);
        fontHelper.translateText(context.getString(R.string.message_confirm_attendance), tvConfirmMessage);
        fontHelper.translateText(context.getString(R.string.yes), btnConfirmYes);
        fontHelper.translateText(context.getString(R.string.no), btnConfirmNo);
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // Clearing the transformation method makes the translated text appear exactly as set, with
        // no all-caps or other style transformation.
        btnConfirmYes.setTransformationMethod(null);
        btnConfirmNo.setTransformationMethod(null);
        btnConfirmYes.setOnClickListener(this);
        btnConfirmNo.setOnClickListener(this);
        MyApplication.getInstance().trackScreenView(getString(R.string.title_confirm_dialog_fragment));

        // The list passed to the constructor is shown as given.
        AttendanceStatusAdapter attendanceStatusAdapter = new AttendanceStatusAdapter(context, attendanceList);
        lvConfirmStatus.setAdapter(attendanceStatusAdapter);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Yes reports true and no reports false. dismiss runs after every click, including clicks from
        // any other view.
        switch (v.getId()) {
            case R.id.tv_confirm_yes:
                listener.onConfirmed(true);
                break;
            case R.id.tv_confirm_no:
                listener.onConfirmed(false);
                break;
        }
        dismiss();
    }
}
