/*
 * Fragment that lists a school's media and lets the user add one by name. When it is created, it
 * calls presenter.addMedium with an empty name and the school id from the SP_USER_INFO
 * preferences, and the submit button calls it again with the typed name. Every reply lands in
 * showMedium, where awaitingSubmit separates a submit reply, whose message is shown in an alert,
 * from the earlier call. Each successful reply refreshes the list, stores the medium in
 * ConfigurationActivity and clears the input.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.MediumAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import dialog.DialogCallback;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import ui.MediumFormView;

import model.vo.Medium;
import model.vo.ProgressDialogFragment;

import contract.MediumView;

import app.callback2.MediumPresenter;

import app.util2.AppUtils;

import viewImpl.activity.ConfigurationActivity;

public class MediumConfigrationFragment extends Fragment implements View.OnClickListener, MediumFormView {
   private MediumView presenter;
   /**
    * Read for SP_SCHOOL_ID, which defaults to 0 when absent.
    */
   private SharedPreferences preferences;
   private TranslationHelper hintStyler;
   /**
    * Tells showMedium whether a result answers a submit, which shows its message, or the
    * initial load.
    */
   private boolean awaitingSubmit = false;
   @BindView(R.id.edt_medium_name)
   EditText edtMediumName;
   @BindView(R.id.btn_submit_medium)
   Button btnSubmitMedium;
   @BindView(R.id.lv_medium_list)
   ListView lvMediumList;
   @BindView(R.id.tv_lbl_step)
   TextView tvSteps;
   @BindView(R.id.tv_lbl_step_desc)
   TextView tvStepsDesc;
   private ProgressDialogFragment progressDialog;
   @BindView(R.id.ll_medium_view)
   LinearLayout llMediumView;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_medium_configration, container, false);
      ButterKnife.bind(this, rootView);
      this.hintStyler = new TranslationHelper(this.getActivity(), null);
      this.btnSubmitMedium.setOnClickListener(this);
      this.progressDialog = new ProgressDialogFragment();
      this.preferences = this.getActivity().getSharedPreferences("SP_USER_INFO", 0);
      this.presenter = new MediumPresenter(this);
      // This call goes out while awaitingSubmit is still false, so its reply is treated as a list
      // load rather than a submit result.
      this.presenter.addMedium("", this.preferences.getInt("SP_SCHOOL_ID", 0));
      this.hintStyler.translateEditHint(this.getString(R.string.hint_enter_medium_name), this.edtMediumName);
      this.hintStyler.translateText(this.getString(R.string.title_submit), this.btnSubmitMedium);
      this.hintStyler.translateText(this.getString(R.string.step_1_of_5), this.tvSteps);
      this.hintStyler.translateText(this.getString(R.string.title_select_medium_in_each_class), this.tvStepsDesc);
      return rootView;
   }

   @Override
   public void showMedium(Medium medium) {
      // An error reply always shows its message in an alert. A successful reply shows an alert
      // only when it answers a submit, and otherwise fills the list right away.
      if (!medium.isError()) {
         if (!this.awaitingSubmit) {
            ConfigurationActivity.setSelectedMedium(medium);
            MediumAdapter mediumAdapter = new MediumAdapter(medium.getMediumList(), this.getActivity());
            this.lvMediumList.setAdapter(mediumAdapter);
            this.edtMediumName.setText("");
         } else {
            androidx.fragment.app.FragmentActivity activity = this.getActivity();
            String message = medium.getMessage();
            boolean error = medium.isError();
            AppUtils.showAlertDialog(activity, "", message, error, new DialogCallback() {
               @Override
               public void onAction(Dialog dialog) {
                  dialog.dismiss();
               }
            });
         }
      } else {
         androidx.fragment.app.FragmentActivity activity = this.getActivity();
         String message = medium.getMessage();
         boolean error = medium.isError();
         AppUtils.showAlertDialog(activity, "", message, error, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
               dialog.dismiss();
            }
         });
      }

      // Cleared after every reply, so a later reply counts as a submit result only if onClick sets
      // the flag again.
      if (this.awaitingSubmit) {
         this.awaitingSubmit = false;
      }

      // Every successful reply, from a submit or not, rebuilds the adapter from the returned list
      // and empties the name field.
      if (!medium.isError()) {
         ConfigurationActivity.setSelectedMedium(medium);
         MediumAdapter adapter = new MediumAdapter(medium.getMediumList(), this.getActivity());
         this.lvMediumList.setAdapter(adapter);
         this.edtMediumName.setText("");
      }
   }

   @Override
   public void hideLoading() {
      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

   }

   @Override
   public void showLoading() {
      if (this.progressDialog != null) {
         this.progressDialog.show(this.getFragmentManager(), "");
      }

   }

   @Override
   public void onClick(View v) {
      // Only the submit button is registered, so every click is a submit. A blank or
      // whitespace-only name shows a field error and sends nothing. Otherwise the flag is set
      // before the request so its reply is shown as a message, and the untrimmed text is sent.
      if (this.edtMediumName.getText().toString().trim().equals("")) {
         this.edtMediumName.setError(this.getString(R.string.error_entre_medium_name));
         this.edtMediumName.requestFocus();
      } else {
         this.awaitingSubmit = true;
         this.presenter.addMedium(this.edtMediumName.getText().toString(), this.preferences.getInt("SP_SCHOOL_ID", 0));
      }

   }
}
