package model.vo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {

    private View progressView;

    public ProgressDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Show the dialog without a title bar
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCancelable(false);

        // attachToRoot is false. The container only supplies layout params, and the returned view
        // is added by the caller.
        progressView = inflater.inflate(com.melmetra.des_atcovation.R.layout.dialog_progress, container, false);
        return progressView;

    }


    @Override
    public void dismiss() {
        // Any exception from super.dismiss() is swallowed here. It is logged only as "Exception",
        // without a stack trace, so the caller never sees it.
        try {
            super.dismiss();
        } catch (Exception e) {
            Log.e("Error", "Exception");
        }
    }
}
