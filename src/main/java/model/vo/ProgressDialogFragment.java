package model.vo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.d_2;

public class ProgressDialogFragment extends d_2 {

    private View progressView;

    public ProgressDialogFragment() {
    }

    @Override
    public View H2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Show the dialog without a title bar
        h4().requestWindowFeature(Window.FEATURE_NO_TITLE);

        o4(false);

        // attachToRoot is false. The container only supplies layout params, and the returned view
        // is added by the caller.
        progressView = inflater.inflate(com.melmetra.des_atcovation.R.layout.dialog_progress, container, false);
        return progressView;

    }


    @Override
    public void e4() {
        // Any exception from super.e4() is swallowed here. It is logged only as "Exception",
        // without a stack trace, so the caller never sees it.
        try {
            super.e4();
        } catch (Exception e) {
            Log.e("Error", "Exception");
        }
    }
}
