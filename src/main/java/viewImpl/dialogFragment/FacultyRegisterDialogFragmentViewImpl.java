/*
 * Shows the faculty registration layout as a plain dialog, binding its title, name, mobile and
 * button views and reading the user preferences. It wires no click handlers, and its RegisterView
 * callbacks have empty bodies, so presenter results cause no visible change here.
 */
package viewImpl.dialogFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.RegisterView;

import com.melmetra.des_atcovation.R;

public class FacultyRegisterDialogFragmentViewImpl extends DialogFragment implements RegisterView {

    @BindView(R.id.tv_title_faculty_register)
    TextView tvTitleFacultyRegister;
    @BindView(R.id.edt_faculty_name)
    EditText edtFacultyName;
    @BindView(R.id.edt_faculty_last_name)
    EditText edtFacultyLastName;
    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNo;
    @BindView(R.id.tv_add_faculty_register)
    TextView tvAddFacultyRegister;
    @BindView(R.id.tv_dismiss_faculty_register)
    TextView tvDismissFacultyRegister;


    private SharedPreferences prefs;


    public FacultyRegisterDialogFragmentViewImpl() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_faculty_register, container,
                false);
        // Binding requires every bound id, including edt_faculty_name, to exist in
        // dialog_faculty_register; if one is missing, onCreateView fails.
        ButterKnife.bind(this, rootView);
        prefs = getActivity().getSharedPreferences("SP_USER_INFO", getActivity().MODE_PRIVATE);


        return rootView;
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRegisterSuccess(String message) {

    }

    @Override
    public void onRegisterFailure(String message) {

    }
}
