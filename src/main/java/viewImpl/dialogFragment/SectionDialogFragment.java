/*
 * Offers a dialog for adding a section to a class of the user's school. On creation it asks a
 * SectionPresenter for the school's classes, fills the spinner with the class names, and shows the
 * add or edit title depending on the model passed to show2. Add validates the input and asks the
 * presenter to store the section; a save reports true to the listener. Dismiss reports false and
 * does not close the dialog itself.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cb.BooleanCallback;
import callback.SectionView;

import com.melmetra.des_atcovation.R;

import contract.ClassPresenter;

import entity.ClassEntity;
import entity.SectionEntity;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import presenter.SectionPresenter;

public class SectionDialogFragment extends DialogFragment implements SectionView {

    @BindView(R.id.tv_section_dialog_title)
    TextView tvSectionDialogTitle;
    @BindView(R.id.tv_section_dialog_message)
    TextView tvSectionDialogMessage;
    @BindView(R.id.spi_class_name)
    Spinner spiClassName;
    @BindView(R.id.edt_section_name)
    EditText edtSectionName;
    @BindView(R.id.tv_dismiss_section)
    TextView tvDismissSection;
    @BindView(R.id.tv_add_section)
    TextView tvAddSection;
    private View rootView;
    /**
     * Set by show2 before the dialog is shown; both result paths skip it when it is null.
     */
    private BooleanCallback listener;
    /**
     * When show2 receives a model the dialog shows the edit title; with null it shows the add
     * title.
     */
    private SectionEntity sectionModel;

    private ClassPresenter classPresenter;
    /**
     * Maps class names, used as spinner entries, to their class objects. Its key order sets the
     * order of the spinner entries.
     */
    private LinkedHashMap classMap;
    private SharedPreferences prefs;
    private Context context;

    public SectionDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_section_master, container, false);
        context = getActivity().getApplicationContext();
        // Preferences are read before initViews, because the class list is loaded using the school
        // id stored in them.
        prefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }


    private void initViews() {
        // These lookups fetch again four views that ButterKnife.bind has already assigned.
        tvSectionDialogTitle = (TextView) rootView.findViewById(R.id.tv_section_dialog_title);
        edtSectionName = (EditText) rootView.findViewById(R.id.edt_section_name);
        tvDismissSection = (TextView) rootView.findViewById(R.id.tv_dismiss_section);
        tvAddSection = (TextView) rootView.findViewById(R.id.tv_add_section);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The presenter must exist before populateClassSpinner, which calls it.
        classPresenter = new SectionPresenter(this);

        populateClassSpinner();
        updateTitle();
    }

    private void populateClassSpinner() {
        // Uses the school id from preferences, or 0 if none is stored; the map's keys become the
        // spinner items in their iteration order.
        classMap = classPresenter.loadClasses(prefs.getInt("SP_SCHOOL_ID", 0));
        List<String> classList = new ArrayList<>(classMap.keySet());
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context,
                R.layout.style_listview, classList);

        spiClassName.setAdapter(spinnerAdapter);
    }

    /**
     * Reads sectionModel, which show2 sets before the view is created, so the title matches what
     * was passed in.
     */
    private void updateTitle() {
        if (sectionModel == null) {
            tvSectionDialogTitle.setText(context.getString(R.string.title_add_new_section));
        } else {
            tvSectionDialogTitle.setText(context.getString(R.string.title_edit_section));
        }
    }

    @Override
    public void onSectionSaved() {
        if (listener != null) {
            listener.onResult(true);
        }
    }

    @Override
    public void onSectionError(String error) {

    }

    @OnClick({R.id.tv_add_section, R.id.tv_dismiss_section})
    protected void textViewOnCLick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_section:
                saveSection();
                break;
            case R.id.tv_dismiss_section:
                // Reports a cancel to the listener; closing the dialog is not done here.
                if (listener != null) {
                    listener.onResult(false);
                }
                break;
        }
    }

    /**
     * An empty class map shows "No Class found" and nothing else. Otherwise the checks run in
     * order: empty name, no spinner selection, then a duplicate name within the chosen class,
     * using that class's school and class ids. The save itself passes the school id from
     * preferences and a section id of 0.
     */
    public void saveSection() {
        if (classMap == null || classMap.isEmpty()) {
            tvSectionDialogMessage.setVisibility(View.VISIBLE);
            tvSectionDialogMessage.setText("No Class found");
        } else {
            String sectionName = edtSectionName.getText().toString().trim();
            // The class object is looked up by the selected spinner text, which is one of the
            // map's keys.
            ClassEntity classModel = (ClassEntity)
                    classMap.get(spiClassName.getSelectedItem().toString());
            if (sectionName.isEmpty()) {
                edtSectionName.setError("Please enter section name");
            } else if (spiClassName.getSelectedItemPosition() < 0) {
                Toast.makeText(context, "Please select class name", Toast.LENGTH_SHORT).show();
            } else if (classPresenter.sectionExists(classModel.getSchoolId(), classModel.getClassId(), sectionName)) {
                edtSectionName.setError("Section already exists in selected class");
            } else {
                classPresenter.addSection(prefs.getInt("SP_SCHOOL_ID", 0),
                        classModel.getClassId(), 0, classModel.getClassName(), sectionName);
            }
        }
    }


    /**
     * The model is cast to SectionEntity, so any other model type throws a ClassCastException;
     * null keeps the dialog in add mode. The dialog is shown under the tag "classShow".
     */
    public void show2(FragmentManager fm, RealmModel model, BooleanCallback listener2) {
        listener = listener2;
        sectionModel = (SectionEntity) model;
        super.show(fm, "classShow");
    }
}
