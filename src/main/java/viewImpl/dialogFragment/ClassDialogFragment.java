/*
 * Dialog for adding a class, or renaming an existing one, for the school id stored in the user's
 * preferences. showClassDialog takes the class to edit (or null to add) and the caller's result
 * listener. onCreateView then binds the views, reads the school id, and sets the title and button
 * text for the chosen mode. The add button runs saveClass, which checks the name and hands it to
 * the class repository. The repository is given this fragment, which implements DialogCallback
 * through onSuccess and showMessage. The dismiss button closes the dialog and reports false.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cb.BooleanCallback;
import cb.DialogCallback;

import com.melmetra.des_atcovation.R;

import io.realm.RealmModel;

import na.ClassRepositoryImpl;

import entity.ClassEntity;

public class ClassDialogFragment extends DialogFragment implements DialogCallback, View.OnClickListener {
    @BindView(R.id.edt_class_name)
    EditText edtClassName;
    @BindView(R.id.tv_add_class)
    TextView tvAddClass;
    @BindView(R.id.tv_class_dialog_title)
    TextView tvClassDialogTitle;
    @BindView(R.id.tv_class_dialog_message)
    TextView tvClassDialogMessage;

    /**
     * Only set by showClassDialog. Callbacks skip it when it is absent.
     */
    private BooleanCallback listener;
    private View rootView;
    private Context appContext;
    /**
     * Null in add mode; otherwise the class being edited, as set by showClassDialog.
     */
    private ClassEntity classEntity;
    /**
     * Falls back to 0 when the preference is missing.
     */
    private int schoolId;
    private SharedPreferences userPrefs;

    private void setupViews() {
        // The dismiss button has no bound field, so it is looked up directly.
        TextView tvDismissClass = rootView.findViewById(R.id.tv_dismiss_class);
        tvAddClass = rootView.findViewById(R.id.tv_add_class);
        tvAddClass.setOnClickListener(this);
        tvDismissClass.setOnClickListener(this);
        updateHeader(classEntity);
    }

    private void updateHeader(RealmModel object) {
        if (object == null) {
            tvClassDialogTitle.setText(appContext.getString(R.string.title_add_new_class));
            tvAddClass.setText(appContext.getString(R.string.title_add));
        } else {
            ClassEntity classEntity = (ClassEntity) object;
            edtClassName.setText(classEntity.getClassName());
            // Puts the cursor after the prefilled name, for example at 3 for a three-character
            // name.
            edtClassName.setSelection(classEntity.getClassName().length());
            tvClassDialogTitle.setText(appContext.getString(R.string.title_edit_class));
            tvAddClass.setText(appContext.getString(R.string.title_edit));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_class_master, container, false);
        ButterKnife.bind(this, rootView);
        // A window feature has to be requested before the dialog's content is set, which is why
        // this sits in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        appContext = getActivity().getApplicationContext();
        userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        schoolId = userPrefs.getInt("SP_SCHOOL_ID", 0);
        setupViews();
        return rootView;
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onResult(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_class:
                saveClass();
                break;
            case R.id.tv_dismiss_class:
                dismiss();
                if (listener != null) {
                    listener.onResult(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        tvClassDialogMessage.setVisibility(View.VISIBLE);
        tvClassDialogMessage.setText(message);
    }

    public void saveClass() {
        ClassRepositoryImpl classRepository = new ClassRepositoryImpl(this);
        String className = edtClassName.getText().toString().trim();
        // Hides any message left from an earlier attempt before this one is checked.
        tvClassDialogMessage.setVisibility(View.GONE);
        if (className.isEmpty()) {
            // An empty or whitespace-only name stops here, since the text is trimmed first.
            edtClassName.setError("Please enter Class name");
        } else if (classRepository.classNameExists(className, schoolId)) {
            edtClassName.setError("Entered class already exists");
        } else {
            // An edit replaces the class's row under its own id, so its sections stay with it
            if (classEntity != null) {
                classRepository.hasClass(classEntity.getClassId());
            }
            // An id of 0 is sent when adding; when editing, the class's own id is sent.
            classRepository.save(classEntity == null ? 0 : classEntity.getClassId(), className, schoolId);
        }
    }

    public void showClassDialog(FragmentManager fragmentManager, RealmModel object, BooleanCallback listener) {
        // show commits its fragment transaction later, so onCreateView, which reads listener and
        // classEntity, runs after both are set below.
        super.show(fragmentManager, "classShow");
        this.listener = listener;
        classEntity = (ClassEntity) object;
    }
}
