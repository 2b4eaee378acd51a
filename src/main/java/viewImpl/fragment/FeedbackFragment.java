/*
 * Shows a feedback form with an email field and a message field, checks both on submit, and passes
 * a FeedbackForm to a StatusPresenter when the device reports a network connection. onCreateView
 * must run first. It binds the views, reads the login response from the arguments, and creates the
 * presenter, progress dialog, device info and translation helper. It also pre-fills the email from
 * the stored account name. A click on the submit button runs submitFeedback, and the FeedbackView
 * methods show or dismiss the progress dialog and report a returned Status in a snackbar.
 */
package viewImpl.fragment;

import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.callback2.StatusPresenter;
import app.util2.AppUtils;

import ui.FeedbackView;

import model.vo.DeviceInfo;
import model.vo.FeedbackForm;
import model.vo.InitialResponse;
import model.vo.ProgressDialogFragment;
import model.vo.Status;
import model.vo.UserInfo;

import viewImpl.activity.MyApplication;

public class FeedbackFragment extends Fragment implements FeedbackView, View.OnClickListener {
    @BindView(R.id.edt_feedback_email)
    EditText edtFeedbackEmail;
    @BindView(R.id.edt_feedback_message)
    EditText edtFeedbackMessage;
    @BindView(R.id.sv_feedback)
    ScrollView svFeedback;
    @BindView(R.id.btn_feedback_submit)
    Button btnFeedbackSubmit;
    @BindView(R.id.tv_screen_title)
    TextView tvScreenTitle;
    /**
     * Read from the "BUNDLE_LOGIN_RESPONSE" argument; submitFeedback takes the user id, name and
     * school id from its UserInfo, so the arguments must carry it before a valid submit.
     */
    private InitialResponse initialResponse;
    /**
     * Supplies the stored account name used to pre-fill the email and the connectivity check made
     * before submitting.
     */
    private DeviceInfo sessionManager;
    /**
     * Built with this fragment as its view.
     */
    private StatusPresenter presenter;
    /**
     * Null until onCreateView runs, which is why showLoading and hideLoading check it before use.
     */
    private ProgressDialogFragment progressDialog;
    private TranslationHelper labelHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_feedback_form, null);
        // Binding has to happen before any of the annotated view fields are touched below.
        ButterKnife.bind(this, rootView);
        labelHelper = new TranslationHelper(getActivity(), null);
        Context context = getActivity().getApplicationContext();
        progressDialog = new ProgressDialogFragment();
        // getArguments() must not be null here, and the cast below expects an InitialResponse
        // stored under that key.
        Bundle arguments = getArguments();
        MyApplication.getInstance().trackScreenView("Feedback");
        initialResponse = (InitialResponse) arguments.getSerializable("BUNDLE_LOGIN_RESPONSE");
        // A null transformation method stops the button from applying its theme's text
        // transformation, such as all caps, so the translated label shows exactly as set.
        btnFeedbackSubmit.setTransformationMethod(null);
        btnFeedbackSubmit.setOnClickListener(this);
        sessionManager = new DeviceInfo(context);
        presenter = new StatusPresenter(this);
        final String email = sessionManager.getAccountName();
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            labelHelper.translateToolbarTitle(getString(R.string.title_help), supportActionBar);

        }
        // An account name of "NA" counts as no account: focus starts on the empty email field;
        // otherwise the email is filled in and focus goes straight to the message.
        if (email != null && !email.equals("NA")) {
            edtFeedbackEmail.setText(email);
            edtFeedbackMessage.requestFocus();
        } else {
            edtFeedbackEmail.requestFocus();
        }
        applyHints();
        return rootView;
    }


    /**
     * Replaces both hints, the button label and the screen title with the translated versions of
     * their string resources; it writes into bound views, so it runs only after binding.
     */
    private void applyHints() {
        labelHelper.translateEditHint(getString(R.string.title_your_email), edtFeedbackEmail);
        labelHelper.translateEditHint(getString(R.string.hint_write_feedback), edtFeedbackMessage);
        labelHelper.translateText(getString(R.string.title_submit), btnFeedbackSubmit);
        labelHelper.translateText(getString(R.string.title_write_feedback), tvScreenTitle);
    }

    @Override
    public void showStatusResult(Status status) {
        // A null status is ignored; on a result the message is cleared and refocused while the
        // email stays for another submission.
        if (status != null) {
            AppUtils.showSnackbar(svFeedback, status.getMessage(), Snackbar.LENGTH_SHORT);
            edtFeedbackMessage.setText("");
            edtFeedbackMessage.requestFocus();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) progressDialog.dismiss();

    }


    public void submitFeedback() {
        String email = edtFeedbackEmail.getText().toString().trim();
        if (email.length() < 1) {
            edtFeedbackEmail.setError(getString(R.string.error_emailId));
            edtFeedbackEmail.requestFocus();
        } else if (!AppUtils.isValidEmail(email)) {
            edtFeedbackEmail.setError(getString(R.string.error_valid_email));
            edtFeedbackEmail.requestFocus();
            // Moves the cursor to the end of the rejected address so the user can edit it
            // directly.
            edtFeedbackEmail.setSelection(email.length());
        } else if (edtFeedbackMessage.getText().toString().length() < 1) {
            edtFeedbackMessage.requestFocus();
            edtFeedbackMessage.setError(getString(R.string.error_feedback));
        } else {
            // This is the only place initialResponse is dereferenced, so a missing login response
            // surfaces on the first submit that passes validation.
            UserInfo userInfo = initialResponse.getUserInfo();
            FeedbackForm form = new FeedbackForm();
            form.setUaId(userInfo.getRegId());
            form.setUaName(userInfo.getUserName());
            form.setEmail(email);
            form.setFeedback(edtFeedbackMessage.getText().toString().trim());
            form.setSchoolId(userInfo.getSchoolId());
            // Without a connection nothing is sent and both fields keep their text.
            if (sessionManager.isNetworkConnected()) {
                presenter.submitStatus(form);
            } else {
                AppUtils.showSnackbar(svFeedback, getActivity().getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void showLoading() {
        // Any dialog already showing is dismissed first; an exception from that dismiss is printed
        // and ignored so the show below still runs.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
        if (progressDialog != null)

            progressDialog.show(this.getFragmentManager(), "show");
    }

    @Override
    public void onClick(View v) {
        // Only the submit button registers this listener, and any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.btn_feedback_submit:
                submitFeedback();
                break;

        }
    }


}
