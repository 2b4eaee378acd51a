/*
 * Shows a modal prompt to update the app, with an update link and a dismiss link. The update link
 * opens this app's store page, either through a store app or on the web. The dialog has no title
 * and ignores taps outside it, though Back still cancels it. The dismiss link finishes the
 * activity held in a field, but only when that field is not null.
 */
package viewImpl.fragment;

import app.callbacks.InitialListener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import viewImpl.activity.MyApplication;

public class AppUpdateDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_update_app)
    TextView tvUpdateApp;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    private AppCompatActivity hostActivity;

    /**
     * Tries the market: scheme first so that a store app can handle it. If no installed app can,
     * startActivity throws ActivityNotFoundException and the same details page opens as a web link
     * instead. Both use this app's own package name.
     */
    private void openAppStore() {
        String packageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));

        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_update_instruction, null);
        MyApplication.getInstance().trackScreenView("AppUpdateDialog");
        // Requested here, before the dialog's content is set, because a window feature must be
        // requested before its content exists.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Back still cancels the dialog; only taps outside it are blocked, by the line above.
        setCancelable(true);
        ButterKnife.bind(this, rootView);

        // Clearing the transformation method removes any all-caps transformation a style may
        // apply, so both links show their text exactly as written.
        tvUpdateApp.setTransformationMethod(null);
        tvDismiss.setTransformationMethod(null);
        tvUpdateApp.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dismiss:
                // Copied to a local before the null check. When no host activity is held, tapping
                // dismiss neither finishes it nor closes the dialog.
                Activity activity = hostActivity;
                if (activity != null) activity.finish();
                break;
            case R.id.tv_update_app:
                openAppStore();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Casts the attached activity to InitialListener, so an activity that does not implement
        // it makes this throw ClassCastException.
        InitialListener listener = (InitialListener) getActivity();
    }
}
