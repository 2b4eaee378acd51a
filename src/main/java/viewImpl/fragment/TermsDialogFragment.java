/*
 * Shows the terms layout in a dialog with no title that can be closed only with its close button,
 * and records a "Terms And Condition" screen view each time the view is created.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import viewImpl.activity.MyApplication;

public class TermsDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.btn_terms_close)
    Button btnTermsClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_terms_condtion, null);
        ButterKnife.bind(this, root);
        // With no transformation method, the button shows its label exactly as written in the
        // resources.
        btnTermsClose.setTransformationMethod(null);
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // With setCancelable(false), the back key and outside touches do not close the dialog, so
        // the close button is the only way out.
        setCancelable(false);
        btnTermsClose.setOnClickListener(this);
        MyApplication.getInstance().trackScreenView("Terms And Condition");
        return root;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_terms_close:
                dismiss();
                break;
        }
    }
}
