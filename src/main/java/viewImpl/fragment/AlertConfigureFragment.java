/*
 * Shows a screen asking whether to configure alerts, with a GIF, and on either button replaces the
 * navigation frame with the home info screen. The login response comes in through the arguments
 * and is passed on unchanged to the home screen. Configure also starts the configuration activity,
 * which gets the session-wide response from SessionHolder instead.
 */
package viewImpl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import model.vo.InitialResponse;
import model.vo.SessionHolder;

import pl.droidsonroids.gif.GifImageView;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;

public class AlertConfigureFragment extends Fragment  implements View.OnClickListener{

    @BindView(R.id.btn_configure)
    Button btnConfigure;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.gif_iv)
    GifImageView imageView;
    /**
     * Read from the arguments in onCreateView and forwarded to the home screen; it stays null
     * until then.
     */
    InitialResponse loginResponse;

    /**
     * Puts a new home info screen, tagged HOME_FRAGMENT, in place of whatever fills the navigation
     * frame, and adds the change to the back stack so Back can return here. It needs the fragment
     * to be attached, because it uses getActivity() directly.
     */
    private void openHomeFragment()
    {
        Fragment newFragment = new HomeInfoFragment();
       Bundle bundle =  new Bundle();

        // Uses the same key this fragment reads its own argument from.
        bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", loginResponse);

        newFragment.setArguments(bundle);


        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.navigation_frame, newFragment, "HOME_FRAGMENT").addToBackStack(null).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.alert_configure, null);
        MyApplication.getInstance().trackScreenView("AlertConfigurationDialog");
        // Binding has to come before the listeners below, because the button fields stay null
        // until bind fills them.
        ButterKnife.bind(this,rootView);
        // Expects the arguments to have been set with this key; without arguments, getArguments()
        // returns null and this line throws.
        loginResponse = (InitialResponse) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");

        btnConfigure.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Re-layout the GIF view shortly after the view is created
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable runs on the UI thread 200 ms after being posted, so the GIF view
                // measures again after its first layout.
                imageView.requestLayout();
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.btn_configure:
                // The home screen is committed first and the configuration activity then opens on
                // top of it, so coming back from that activity shows the home screen, not this
                // one.
                openHomeFragment();
                Bundle bundle2 = new Bundle();
                // Takes the response from SessionHolder rather than from the loginResponse field,
                // so the two screens may get different objects.
                bundle2.putSerializable("BUNDLE_LOGIN_RESPONSE", SessionHolder.initialResponse);
                Intent i = new Intent(getActivity(), ConfigurationActivity.class);
                i.putExtras(bundle2);
                startActivity(i);

                break;

            case R.id.btn_cancel:
                openHomeFragment();

                break;

        }

    }
}
