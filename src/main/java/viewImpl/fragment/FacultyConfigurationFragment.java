/*
 * Shows a school's faculty list during a setup step, together with the school code, a way to share
 * it and a button to add a faculty. onCreateView binds the views, creates a ProgressDialogFragment
 * for loading and reads the user-info preferences, then calls refreshDivisions. onResume and a
 * successful registration also call refreshDivisions. It reads the faculty list through a
 * FacultyStatusPresenter, styles the school code, wires the share icon, and either shows the
 * empty-state image or fills the RecyclerView. As a ClassDivisionView, the fragment receives
 * showLoading, hideLoading, showMessage and showError callbacks to display progress, results and
 * errors.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import app.adapter.FacultyConfigAdapter;

import dialog.DialogCallback;
import cb.RegisterResultListener;

import ui.ClassDivisionView;

import app.util2.AppUtils;

import java.util.List;

import model.vo.ProgressDialogFragment;
import model.vo.StaffAllotment;

import app.callback2.FacultyStatusPresenter;

import viewImpl.activity.MyApplication;
import viewImpl.dialogFragment.FacultyRegisterDialogFragment;

public class FacultyConfigurationFragment extends Fragment implements ClassDivisionView{
    @BindView(R.id.rv_faculty_configuration)
    RecyclerView rvFacultyConfiguration;
    @BindView(R.id.rl_faculty_config)
    RelativeLayout rlFacultyConfig;
    @BindView(R.id.iv_new_faculty)
    ImageView ivNewFaculty;
    @BindView(R.id.tv_school_code)
    TextView tvSchoolCode;
    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;
    @BindView(R.id.tv_lbl_step)
    TextView tvSteps;
    @BindView(R.id.tv_lbl_step_desc)
    TextView tvStepsDesc;

    /**
     * Shown by showLoading and dismissed by hideLoading; both check for null, so nothing happens
     * if they run before onCreateView assigns it.
     */
    private ProgressDialogFragment presenter;
    private SharedPreferences userInfoPrefs;
    private TranslationHelper labelHelper;

    /**
     * Kept so setupAddFacultyButton can look up the floating add button, which is not a bound
     * field.
     */
    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the root element of the XML are not
        // resolved against a container.
        rootView =  inflater.inflate(R.layout.fragment_faculty_configuration, null);
        MyApplication.getInstance().trackScreenView("Faculty Configuration");
        ButterKnife.bind(this,rootView);
        labelHelper = new TranslationHelper(getActivity(), null);

        // This field is a ProgressDialogFragment. It is separate from the local
        // FacultyStatusPresenter created in refreshDivisions.
        presenter = new ProgressDialogFragment();
        userInfoPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        // Must run after userInfoPrefs is assigned, because refreshDivisions reads it.
        refreshDivisions();
        labelHelper.translateText(getString(R.string.step_4_of_5), tvSteps);
        labelHelper.translateText(getString(R.string.title_select_faculty), tvStepsDesc);
        return rootView;
    }

    @Override
    public void refreshDivisions() {
        // Nothing below runs unless isAdded() returns true.
        if (isAdded()) {
            FacultyStatusPresenter presenter = new FacultyStatusPresenter(this);
            // The school id defaults to 0 when not stored; a null result from getFaculties is the
            // no-faculty case handled below.
            List facultyList = presenter.getFaculties(userInfoPrefs.getInt("SP_SCHOOL_ID", 0));
            String schoolCode = userInfoPrefs.getString("SP_SCHOOL_CODE", "NA");
            String schoolID = Integer.toString(userInfoPrefs.getInt("SP_SCHOOL_ID", 0));
            // The share text is the instruction string, the school code and the closing string
            // joined by single spaces; the code falls back to "NA" when it is not stored.
            String shareReg = getString(R.string.title_use_this_code) + " " + schoolCode + " " + getString(R.string.to_register_your_self);


            String label = getActivity().getString(R.string.msg_code_instruction);
            String msg;
            String mObject = schoolCode;
            msg = label + " " + mObject;
            Spannable wordtoSpan = new SpannableString(msg);
            // Example: with label "Code:" (5 chars) and code "AB12", msg is "Code: AB12", start is
            // 5, len is 5 and end is 10. Both spans therefore cover indices 6 to 10, which is
            // exactly the code after the space.
            int start = label.length();
            int len = mObject.length() + 1;
            int end = start + len;
            wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.peach_color)), start+1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start+1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvSchoolCode.setText(wordtoSpan);

            // setOnClickListener replaces the previous listener, so each refresh leaves exactly
            // one share handler holding the latest text.
            ivShareCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT, shareReg);
                    i.setType("text/plain");
                    startActivity(i);
                }
            });
            // Only a null list shows the add image; an empty but non-null list still hides it and
            // gets an adapter.
            if (facultyList == null) {

                ivNewFaculty.setVisibility(View.VISIBLE);
            } else {
                ivNewFaculty.setVisibility(View.GONE);
                FacultyConfigAdapter adapter=new FacultyConfigAdapter(getActivity(), this, facultyList);
                // The layout manager and adapter are rebuilt on every refresh, so the list always
                // reflects the latest fetch.
                rvFacultyConfiguration.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                rvFacultyConfiguration.setAdapter(adapter);
            }
            // Runs on every refresh, replacing the floating button's listener each time.
            setupAddFacultyButton();
        }
    }

    @Override
    public void showMessage(String message, StaffAllotment selectedFaculty) {
        // Before alerting, stores whether the selected faculty's configuration is complete under
        // CONFIGURE_STATUS in the credentials preferences; apply writes asynchronously.
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("SP_CREDENTIALS",Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor=sharedPreferences.edit();
        mEditor.putBoolean("CONFIGURE_STATUS",selectedFaculty.getConfigStatus().isAllConfigured());
        mEditor.apply();
        AppUtils.showAlertDialog(getActivity(),"",message,false, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Reloads the list every time onResume runs, after the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshDivisions();
    }

    @Override
    public void hideLoading() {
        if(presenter!=null){
            presenter.dismiss();
        }
    }

    public void setupAddFacultyButton() {
        FloatingActionButton fabAddFaculty = rootView.findViewById(R.id.fab_add_faculty);
        fabAddFaculty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FacultyRegisterDialogFragment registerDialog = new FacultyRegisterDialogFragment();
                // Status 1 means success and 2 means failure; any other value only dismisses the
                // registration dialog.
                registerDialog.show(getFragmentManager(), new RegisterResultListener() {
                    @Override
                    public void onResult(int status) {
                        registerDialog.dismiss();
                        if (status == 1) {//Success
                            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.message_faculty_register_success), false, new DialogCallback() {
                                @Override
                                public void onAction(Dialog alertDialog) {
                                    alertDialog.dismiss();
                                }
                            });
                            // Reloads the list so the new faculty appears; this runs right after
                            // the alert is shown, not when it is dismissed.
                            refreshDivisions();
                        } else if (status == 2) {
                            AppUtils.showAlertDialog(getActivity(), "", getString(R.string.error_faculty_register), true, new DialogCallback() {
                                @Override
                                public void onAction(Dialog alertDialog) {
                                    alertDialog.dismiss();
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showLoading() {
        // Dismisses any earlier showing of the same dialog instance before showing it again; an
        // exception from that dismiss is printed and ignored.
        try {
            if(presenter!=null){
                presenter.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        if(presenter!=null){
            // Shown through getFragmentManager() under the tag "faculty".
            presenter.show(getFragmentManager(), "faculty");
        }
    }

    @Override
    public void showError(String message) {
        AppUtils.showAlertDialog(getActivity(),"",message,true, new DialogCallback() {
            @Override
            public void onAction(Dialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }
}
