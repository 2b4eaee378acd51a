/*
 * Dialog for entering a subject code and name, titled for adding or for editing depending on
 * whether it holds a SubjectEntity. onCreateView binds the views, takes the application context
 * and sets the title. The add text view runs saveSubject, which checks that both fields are
 * filled. The dismiss text view reports false to the BooleanCallback. The SubjectView methods have
 * empty bodies, so messages, errors and progress sent to this view show nothing.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cb.BooleanCallback;
import cb.SubjectView;

import com.melmetra.des_atcovation.R;

import entity.SubjectEntity;

import app.parser.SubjectRepository;

@Deprecated
public class SubjectDialogFragment extends DialogFragment implements SubjectView, View.OnClickListener {

    private BooleanCallback resultListener;
    private SubjectEntity subject;

    @BindView(R.id.tv_subject_dialog_title)
    TextView tvSubjectDialogTitle;
    @BindView(R.id.edt_subject_code)
    EditText edtSubjectCode;
    @BindView(R.id.edt_subject_name)
    EditText edtSubjectName;
    @BindView(R.id.tv_dismiss_subject)
    TextView tvDismissSubject;
    @BindView(R.id.tv_add_subject)
    TextView tvAddSubject;
    private android.view.View rootView;
    /**
     * Application context, assigned in onCreateView and used by updateTitle() to load the title
     * strings.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_subject_master, container, false);
        ButterKnife.bind(this, rootView);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must be set before updateTitle() runs below, because that method reads this field.
        context = getActivity().getApplicationContext();

        tvAddSubject.setOnClickListener(this);
        tvDismissSubject.setOnClickListener(this);
        updateTitle();
        return rootView;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showError(String message) {

    }

    /**
     * A null subject selects the add title; any other value selects the edit title.
     */
    private void updateTitle() {
        tvSubjectDialogTitle.setText(subject == null ?
                context.getString(R.string.title_add_new_subject) :
                context.getString(R.string.title_edit_subject));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_add_subject:

                saveSubject();
                break;
            case R.id.tv_dismiss_subject:
                // This branch only reports false to the callback and does not close the dialog
                // itself.
                resultListener.onResult(false);
                break;
        }

    }

    public void saveSubject() {
        String subjectCode = edtSubjectCode.getText().toString().trim();
        String subjectName = edtSubjectName.getText().toString().trim();
        // The values are trimmed first, so a field holding only spaces counts as empty. The code
        // is checked before the name, so only the first missing value gets an error.
        if (subjectCode.isEmpty()) {
            edtSubjectCode.setError("Enter subject Code");
            edtSubjectCode.requestFocus();
        } else if (subjectName.isEmpty()) {
            // Unlike the code field, the name field does not get focus when it shows its error.
            edtSubjectName.setError("Enter subject Name");
        } else {
            new SubjectRepository();
            getActivity().getApplicationContext().getString(0);
        }
    }
}
