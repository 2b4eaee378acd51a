/*
 * Confirmation dialog with a message, an optional title and two labelled buttons. The user's
 * choice goes to a BooleanCallback: true for the positive button, false for the negative. Texts
 * and callback come only through the five-argument constructor. onCreateView binds the views,
 * makes the dialog non-cancellable, and fills them in through setupViews.
 */
package viewImpl.dialogFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cb.BooleanCallback;

import com.melmetra.des_atcovation.R;

public class ConfirmDialogFragment extends DialogFragment {

    @BindView(R.id.tv_positive)
    TextView tvPositive;
    @BindView(R.id.tv_negative)
    TextView tvNegative;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_message)
    TextView tvDialogMessage;
    private String title, positiveLabel, negativeLabel, message;
    private BooleanCallback listener;

    /**
     * The system recreates fragments through this empty constructor, which leaves every text and
     * the listener null.
     */
    public ConfirmDialogFragment() {
    }

    public ConfirmDialogFragment(String title, String message, String positiveLabel, String negativeLabel, BooleanCallback listener) {
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.listener = listener;
    }

    private void setupViews() {
        tvPositive.setText(positiveLabel);
        tvNegative.setText(negativeLabel);
        tvDialogMessage.setText(message);
        Log.e("Dialog fragment","Dialog");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A null title hides the title view; the message and labels are set as given, even when
        // null.
        if (title == null) {
            tvDialogTitle.setVisibility(View.GONE);
        } else {
            tvDialogTitle.setVisibility(View.VISIBLE);
            tvDialogTitle.setText(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_confirm_user_action, container, false);
        // Opened again by the system after a restore, the dialog has lost its texts and listener.
        if (listener == null) {
            dismiss();
            return rootView;
        }
        ButterKnife.bind(this, rootView);
        // Back presses and touches outside do not close it, so the two buttons are how the user
        // answers.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        setupViews();
        return rootView;
    }

    /**
     * No ids are listed here; the binding class wires this method to the positive and negative
     * views.
     */
    @OnClick
    public void onButtonClick(TextView view) {
        switch (view.getId()) {
            case R.id.tv_positive:
                // In both branches the dialog is dismissed before the callback runs.
                dismiss();
                listener.onResult(true);
                break;
            case R.id.tv_negative:
                dismiss();
                listener.onResult(false);
                break;
        }
    }

}
