/*
 * Non-cancelable dialog that shows an AppUpdate's message and its list of what's new, and reports
 * the user's choice to UpdateListener as an UpdateStatus. show() stores the update and the
 * listener. onCreateView binds the views, blocks back-press and outside-tap dismissal, clears the
 * window background and fills the views. The update button always reports UPDATE. The second
 * button reports CLOSE for a forced update and CANCEL otherwise, with its label set to match.
 */
package viewImpl.dialogFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import app.adapter.WhatsNewAdapter;

import java.util.List;

import model.vo.AppUpdate;
import model.vo.UpdateStatus;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_update_message)
    TextView tvUpdateMessage;
    @BindView(R.id.lv_whats_new)
    ListView lvWhatsNew;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_update_cancel)
    TextView tvUpdateCancel;
    /**
     * listener and appUpdate come from show(). A dialog the system opens again after a restore has
     * neither, and closes itself.
     */
    private UpdateListener listener;
    private AppUpdate appUpdate;
    /**
     * Status reported by the second button; set in updateViews() and read in onClick().
     */
    private UpdateStatus status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_update_available, null);
        if (appUpdate == null) {
            dismiss();
            return root;
        }
        ButterKnife.bind(this, root);
        // Back presses and taps outside do not close the dialog, so the user leaves only through
        // the two buttons, and each of them reports a status.
        setCancelable(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the layout's own drawing show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tvUpdate.setOnClickListener(this);
        tvUpdateCancel.setOnClickListener(this);
        updateViews();

        return root;
    }

    private void updateViews() {
        // An IllegalStateException raised while the views are filled is printed to standard
        // output. The dialog stays open with whatever was set before the exception.
        try {
            tvUpdateMessage.setText(appUpdate.getMessage());
            List<String> list = appUpdate.getWhatsNewList();
            WhatsNewAdapter adapter = new WhatsNewAdapter(getActivity(), list);
            lvWhatsNew.setAdapter(adapter);
            // A forced update can only be closed, not postponed
            if (appUpdate.isForceUpdate()) {
                status = UpdateStatus.CLOSE;
                tvUpdateCancel.setText("Close");
            } else {
                tvUpdateCancel.setText("Cancel");
                status = UpdateStatus.CANCEL;
            }
        } catch (IllegalStateException e) {
            System.out.println("EMM: " + e);
        }
    }

    @Override
    public void onClick(View v) {
        // For both buttons, dismiss() runs before the listener is called.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_update:
                listener.onStatusSelected(UpdateStatus.UPDATE);
                break;
            case R.id.tv_update_cancel:
                listener.onStatusSelected(status);
                break;
        }
    }

    public void show(FragmentManager fragmentManager, AppUpdate update, UpdateListener listener) {
        // show() commits the fragment transaction asynchronously, so onCreateView runs later and
        // still sees the listener and update that are set on the next lines.
        this.show(fragmentManager, "update");
        this.listener = listener;
        appUpdate = update;
    }

    /**
     * Receives one status for each button press: UPDATE, or CLOSE or CANCEL depending on whether
     * the update is forced.
     */
    public interface UpdateListener {
        void onStatusSelected(UpdateStatus status);
    }
}
