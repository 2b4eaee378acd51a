/*
 * Loads a school's classes and divisions, groups the divisions by class name for a RecyclerView
 * adapter, and lets the user add a division to a class or submit a set of division choices. The
 * school id comes from the SP_USER_INFO preferences and is passed to DivisionConfigPresenter for
 * loading, for the duplicate check and for saving. The presenter reports back through the
 * ClassDivisionView methods: showMessage stores the all-configured flag in SP_CREDENTIALS,
 * showLoading and hideLoading drive a progress dialog, and showError shows an alert. The data is
 * reloaded whenever refreshDivisions runs, which happens in onCreateView and each time the
 * fragment becomes visible.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import ui.ClassDivisionView;

import app.adapter.SectionConfigurationAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util2.AppUtils;

import cb.BooleanCallback;
import dialog.DialogCallback;

import contract.DivisionPresenter;

import model.vo.ClassDivision2;
import model.vo.Medium;
import model.vo.ProgressDialogFragment;
import model.vo.StaffAllotment;

import app.callback2.DivisionConfigPresenter;

import entity.CategoryEntity;
import entity.ClassInfo2;
import entity.Division;

import app.parser.CategoryRepository;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;
import viewImpl.dialogFragment.ConfirmDialogFragment;
import viewImpl.dialogFragment.SectionDialogFragment;

public class SectionConfigurationFragment extends Fragment implements ClassDivisionView, View.OnClickListener {
    /**
     * Application context, used for preferences, the layout manager and the adapter.
     */
    private Context appContext;
    /**
     * Stays null until the add dialog has been opened once.
     */
    Dialog addDivisionDialog;
    int selectedClassId = 0;
    String selectedClassName = "";
    /**
     * Set by the Go button from divisionNames: 0 with an empty name when no division names are
     * loaded.
     */
    int selectedDivisionId = 0;
    String selectedDivisionName = "";
    private LinkedHashMap pendingDivisions;
    /**
     * Category name mapped to category id as a String; the insertion order is the order of the
     * division spinner.
     */
    private LinkedHashMap divisionNames;
    boolean hasPendingChanges = false;
    @BindView(R.id.rl_section_config)
    RelativeLayout rlSectionConfig;
    @BindView(R.id.rv_section_master)
    RecyclerView rvSectionMaster;
    @BindView(R.id.fab_add_section)
    FloatingActionButton fabAddSection;
    @BindView(R.id.btn_submit_section)
    Button btnSubmitSection;
    @BindView(R.id.tv_lbl_step)
    TextView tvSteps;
    @BindView(R.id.tv_lbl_step_desc)
    TextView tvStepsDesc;
    private View rootView;
    /**
     * Maps class name to a list of Division, in first-seen order. refreshDivisions replaces it on every
     * call so a reload does not append duplicates.
     */
    private LinkedHashMap divisionsByClass;
    /**
     * Used for the duplicate check in the add dialog, while sectionLoader handles the loading.
     */
    private DivisionPresenter sectionService;
    private DivisionPresenter sectionLoader;
    /**
     * Replaced on every refreshDivisions, so showLoading and hideLoading act on the newest dialog.
     */
    private ProgressDialogFragment sectionModel;
    private LinearLayoutManager layoutManager;
    private SectionConfigurationAdapter sectionAdapter;
    /**
     * Self reference handed to the adapter so that rows can call back into this fragment.
     */
    private SectionConfigurationFragment fragmentCallback;
    private SharedPreferences userPrefs;
    private SharedPreferences credentialsPrefs;
    /**
     * Names of the classes whose divisions all have status true; populateSections recomputes it.
     */
    private List fullClasses;
    /**
     * Class name mapped to class id as text, in the order getGrades returned them; it feeds the
     * class spinner and the id lookup on Go.
     */
    private LinkedHashMap classIdMap;
    /**
     * Translates the button and step labels in place.
     */
    private TranslationHelper stepIndicator;

    private void showAddDivisionDialog() {
        // With an empty division list the loop in populateSections never runs, so fullClasses
        // stays null and the alert is shown instead of the dialog.
        if (fullClasses == null || fullClasses.size() <= 0) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.title_attention))
                    .setMessage(getString(R.string.title_you_have_not_use_all_division_in_any_class))
                    .setPositiveButton(R.string.text_ok, null)
                    .show();
        } else {
            addDivisionDialog = new Dialog(getActivity());
            addDivisionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addDivisionDialog.setContentView(R.layout.dialog_add_division);
            Spinner spiMedium = addDivisionDialog.findViewById(R.id.spi_medium);
            Spinner divName = addDivisionDialog.findViewById(R.id.spi_div_name);
            TextView tvError = addDivisionDialog.findViewById(R.id.tv_error);
            Medium selectedMedium = ConfigurationActivity.getSelectedMedium();

            // Must run before divNames is taken, since the division spinner is built from the keys
            // of divisionNames.
            loadDivisionNames();
            ArrayList<String> divNames = new ArrayList<>(divisionNames.keySet());
            ArrayAdapter<String> divNameAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, divNames);
            divNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            divName.setAdapter(divNameAdapter);
            Spinner className = addDivisionDialog.findViewById(R.id.spi_class_name);
            Button btnGo = addDivisionDialog.findViewById(R.id.btn_go);

            // classIdMap is built in refreshDivisions, so the class spinner has items only once a
            // load has reached buildClassMap.
            if (classIdMap != null) {
                className.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, new ArrayList(classIdMap.keySet())));
            }

            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The class name and its id come from the spinner and classIdMap. The division
                    // id is the category id parsed to int, so a mapping of "A" to "3" gives
                    // selectedDivisionId 3.
                    String selectedClassName = (String) className.getSelectedItem();
                    String classUid = (String) classIdMap.get(selectedClassName);
                    if (divisionNames != null && divisionNames.size() > 0) {
                        selectedDivisionId = Integer.parseInt((String) divisionNames.get(divName.getSelectedItem().toString()));
                        selectedDivisionName = divName.getSelectedItem().toString();
                    } else {
                        selectedDivisionId = 0;
                        selectedDivisionName = "";
                    }
                    // The lookup key joins the class and division names with "- ", e.g. "5- A",
                    // under the school id (0 if none is stored). An existing key shows the inline
                    // error and saves nothing.
                    if (!sectionService.checkDivisionExists(userPrefs.getInt("SP_SCHOOL_ID", 0), selectedClassName + "- " + selectedDivisionName)) {
                        tvError.setVisibility(View.GONE);
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.title_attention))
                                .setMessage(getString(R.string.message_do_you_want_to_add_one_or_more_division) + " " + selectedClassName + " ?")
                                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The presenter's answer arrives in showMessage, which
                                        // also closes this dialog.
                                        saveSection(selectedClassName, selectedDivisionId, selectedDivisionName, classUid);
                                    }
                                })
                                .setNegativeButton(getString(R.string.no), null)
                                .show();
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(getString(R.string.error_division_already_exist));
                    }

                }
            });
            addDivisionDialog.show();
        }
    }

    /**
     * Wraps the chosen class and division into one ClassDivision2 with status false and no medium
     * (id 0, empty name), then submits it for the school and user ids in SP_USER_INFO.
     * currentClassUid must be decimal text, as buildClassMap stores it, or parseInt throws.
     */
    private void saveSection(String selectedClassName, int selectedDivisionId, String selectedDivisionName, String currentClassUid) {
        List loadedList = (List) divisionsByClass.get(selectedClassName);
        List<ClassDivision2> sectionsList = new ArrayList();
        ClassDivision2 sectionVO = new ClassDivision2();
        sectionVO.setClassId(Integer.parseInt(currentClassUid));
        sectionVO.setDivId(selectedDivisionId);
        sectionVO.setClassName(selectedClassName);
        sectionVO.setStatus(false);
        sectionVO.setDivName(selectedDivisionName);
        sectionVO.setMediumId(0);
        sectionVO.setMediumName("");
        sectionsList.add(sectionVO);
        DivisionConfigPresenter sectionPresenter = new DivisionConfigPresenter(this);
        sectionPresenter.configureDivisions(userPrefs.getInt("SP_SCHOOL_ID", 0), userPrefs.getInt("SP_UA_ID", 0), sectionsList);
    }


    /**
     * Returns false at the first Division whose status is false, and true otherwise, including for
     * an empty list. For example, statuses [true, false, true] return false after the second
     * element.
     */
    private boolean allSectionsConfigured(List sections) {
        Iterator iterator = sections.iterator();

        boolean allConfigured;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            Division division = (Division) iterator.next();
            allConfigured = division.isStatus();
        } while (allConfigured);

        return false;
    }

    /**
     * Adds each division to the list for its class, so it relies on refreshDivisions passing in a
     * freshly created map. It then shares the map with ConfigurationActivity and attaches a new
     * adapter, so each reload rebuilds the list view.
     */
    private void populateSections(List classDivision) {
        FragmentManager fragmentManager = this.getFragmentManager();
        Medium selectedMedium = ConfigurationActivity.getSelectedMedium();
        Iterator iterator = classDivision.iterator();

        // Group the divisions by their class name
        while (iterator.hasNext()) {
            Division division = (Division) iterator.next();
            // Within one class a LinkedList keeps divisions in the order they arrive.
            if (this.divisionsByClass.containsKey(division.getClassName())) {
                ((List) this.divisionsByClass.get(division.getClassName())).add(division);
            } else {
                LinkedList classes = new LinkedList();
                classes.add(division);
                this.divisionsByClass.put(division.getClassName(), classes);
            }

            // This runs after every division, so only the result after the last one remains.
            this.fullClasses = this.findFullClasses(this.divisionsByClass);
        }

        Set<String> keys = this.divisionsByClass.keySet();
        ConfigurationActivity.setSelectionMap(this.divisionsByClass);
        this.rvSectionMaster.setLayoutManager(this.layoutManager);
        // The adapter also gets the medium currently selected in ConfigurationActivity and the
        // fragment manager.
        this.sectionAdapter = new SectionConfigurationAdapter(this.appContext, this.fragmentCallback, this.divisionsByClass, selectedMedium, fragmentManager);
        this.rvSectionMaster.setAdapter(this.sectionAdapter);
    }

    /**
     * Replaces classIdMap on each call. A null list leaves it empty, and a repeated class name
     * keeps its first position but takes the later id.
     */
    private void buildClassMap(List classList) {
        this.classIdMap = new LinkedHashMap();
        if (classList != null) {
            Iterator iterator = classList.iterator();

            while (iterator.hasNext()) {
                ClassInfo2 className = (ClassInfo2) iterator.next();
                this.classIdMap.put(className.getClassName(), String.valueOf(className.getClassId()));
            }
        }

    }

    // Names of the classes whose divisions are all configured
    private List findFullClasses(LinkedHashMap divisionsByClass) {
        List classes = new ArrayList();

        // populateSections passes the field itself, which is what this loop reads; the i-th key is
        // the i-th class in first-seen order.
        for (int i = 0; i < this.divisionsByClass.size(); ++i) {
            List classesKey = new ArrayList(this.divisionsByClass.keySet());
            List sections = (List) this.divisionsByClass.get(classesKey.get(i));
            if (this.allSectionsConfigured(sections)) {
                // Every list in the map was created holding one Division, so get(0) is present.
                classes.add(((Division) sections.get(0)).getClassName());
            }
        }

        return classes;
    }

    /**
     * divisionNames is kept across calls, so reopening the dialog overwrites the same keys instead
     * of adding new spinner rows.
     */
    private void loadDivisionNames() {
        CategoryRepository repo = new CategoryRepository();
        List<CategoryEntity> categoryList = repo.getCategories();

        for (CategoryEntity categoryEntity : categoryList) {
            divisionNames.put(categoryEntity.getName(), categoryEntity.getId());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Views are bound first, and the layout manager, callback and context are set before refreshDivisions,
     * because populateSections uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_section_master, container, false);
        ButterKnife.bind(this, this.rootView);

        stepIndicator = new TranslationHelper(getActivity(), null);
        this.appContext = this.getActivity().getApplicationContext();
        this.userPrefs = this.appContext.getSharedPreferences("SP_USER_INFO", 0);
        this.sectionLoader = new DivisionConfigPresenter(this);
        this.layoutManager = new LinearLayoutManager(this.appContext);
        this.fragmentCallback = this;
        // Clearing the transformation method keeps the translated text from being changed by the
        // button's default all-caps style.
        btnSubmitSection.setTransformationMethod(null);
        // Submit is handled by this fragment's onClick, which reads AppUtils.loadedMap.
        this.btnSubmitSection.setOnClickListener(this);
        this.pendingDivisions = new LinkedHashMap();
        this.divisionNames = new LinkedHashMap();
        sectionService = new DivisionConfigPresenter(this);
        fabAddSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDivisionDialog();
            }
        });
        this.refreshDivisions();
        MyApplication.getInstance().trackScreenView("Section Configuration");
        stepIndicator.translateText(getString(R.string.title_submit), btnSubmitSection);
        stepIndicator.translateText(getString(R.string.step_2_of_5), tvSteps);
        stepIndicator.translateText(getString(R.string.title_select_division), tvStepsDesc);
        return this.rootView;
    }

    /**
     * Fetches divisions and grades for the school id, then rebuilds classIdMap and
     * divisionsByClass and the adapter. Any exception, for example from getActivity() returning
     * null while the fragment is detached, is swallowed and the work stops at the step that
     * failed, without a message.
     */
    @Override
    public void refreshDivisions() {
        try {
            this.sectionLoader = new DivisionConfigPresenter(this);
            SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("SP_USER_INFO", 0);
            List classDivisionList = this.sectionLoader.getDivisionList(sharedPreferences.getInt("SP_SCHOOL_ID", 0));
            List classList = this.sectionLoader.getGrades(sharedPreferences.getInt("SP_SCHOOL_ID", 0), 0);
            this.sectionModel = new ProgressDialogFragment();
            this.divisionsByClass = new LinkedHashMap();
            this.buildClassMap(classList);
            this.populateSections(classDivisionList);
        } catch (Exception exception) {
        }

    }

    @Override
    public void showMessage(String message, StaffAllotment confirmation) {
        // Only the add-division path has opened this dialog; Submit has not.
        if (addDivisionDialog != null)
            addDivisionDialog.dismiss();
        AppUtils.showAlertDialog(getActivity(), "", message, false, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
        // confirmation and its config status must be non-null. The flag goes to CONFIGURE_STATUS,
        // and apply writes it in the background.
        credentialsPrefs = getActivity().getSharedPreferences("SP_CREDENTIALS", 0);
        Log.d("STATUS_UP", String.valueOf(confirmation.getConfigStatus().isAllConfigured()));
        SharedPreferences.Editor editor = credentialsPrefs.edit();
        editor.putBoolean("CONFIGURE_STATUS", confirmation.getConfigStatus().isAllConfigured());
        editor.apply();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the fragment is shown. A call made before the views are bound fails
        // inside refreshDivisions and is absorbed by its catch.
        if (isVisibleToUser) {
            refreshDivisions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void hideLoading() {
        ProgressDialogFragment progressDialog = this.sectionModel;
        // sectionModel stays null until refreshDivisions has reached it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    /**
     * Dismisses any earlier showing of the progress dialog before showing it again under the tag
     * "section". A failure while dismissing is printed and does not stop the show.
     */
    @Override
    public void showLoading() {
        try {
            ProgressDialogFragment progressDialog = this.sectionModel;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        DialogFragment dialogFragment = this.sectionModel;
        if (dialogFragment != null) {
            FragmentManager fragmentManager = this.getFragmentManager();
            dialogFragment.show(fragmentManager, "section");
        }

    }

    @Override
    public void showError(String message) {
        // The alert's button only closes the alert.
        AppUtils.showAlertDialog(getActivity(), "", message, true, new DialogCallback() {
            @Override
            public void onAction(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only a true result dismisses the dialog here and reloads the division list.
     */
    public void openSectionDialog() {
        SectionDialogFragment dialog = new SectionDialogFragment();
        dialog.show2(this.getFragmentManager(), null, new BooleanCallback() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    refreshDivisions();
                }

            }
        });
    }

    /**
     * Runs only if called directly, because onCreateView replaces the fab listener that ButterKnife binds to
     * it.
     */
    @OnClick(R.id.fab_add_section)
    public void newSectionClick() {
        this.openSectionDialog();
    }

    /**
     * Builds one ClassDivision2 for each Division in AppUtils.loadedMap, copying the class,
     * division, status and medium values and following the map's key order; for example, two
     * classes with 2 and 3 divisions give 5 entries. loadedMap must be non-null.
     */
    @Override
    public void onClick(View view) {
        Map divisionMap = AppUtils.loadedMap;
        final List<ClassDivision2> selectedDivisions = new ArrayList();

        for (String keyItem : (Set<String>) divisionMap.keySet()) {
            for (int i = 0; i < ((List) divisionMap.get(keyItem)).size(); ++i) {
                ClassDivision2 vo = new ClassDivision2();
                vo.setClassId(((Division) ((List) divisionMap.get(keyItem)).get(i)).getClassId());
                vo.setClassName(((Division) ((List) divisionMap.get(keyItem)).get(i)).getClassName());
                vo.setStatus(((Division) ((List) divisionMap.get(keyItem)).get(i)).isStatus());
                vo.setDivId(((Division) ((List) divisionMap.get(keyItem)).get(i)).getDivId());
                vo.setDivName(((Division) ((List) divisionMap.get(keyItem)).get(i)).getDivName());
                vo.setMediumId(((Division) ((List) divisionMap.get(keyItem)).get(i)).getMediumId());
                vo.setMediumName(((Division) ((List) divisionMap.get(keyItem)).get(i)).getMediumName());
                selectedDivisions.add(vo);
            }
        }

        // A non-empty list is submitted for the school and user ids only after the user confirms,
        // and the list built at click time is the one sent.
        if (selectedDivisions.size() > 0) {
            new ConfirmDialogFragment(this.getString(R.string.title_new_division), this.getString(R.string.title_want_to_congfigure_division), this.getString(R.string.yes), this.getString(R.string.no), new BooleanCallback() {
                @Override
                public void onResult(boolean confirm) {
                    if (confirm) {
                        DivisionConfigPresenter submitPresenter = new DivisionConfigPresenter(SectionConfigurationFragment.this);
                        submitPresenter.configureDivisions(SectionConfigurationFragment.this.userPrefs.getInt("SP_SCHOOL_ID", 0), SectionConfigurationFragment.this.userPrefs.getInt("SP_UA_ID", 0), selectedDivisions);
                    }

                }
            }).show(this.getFragmentManager(), this.getString(R.string.title_confirm_section));
        } else {
            // With nothing selected, the user gets a prompt to choose at least one division.
            AppUtils.showAlertDialog(this.getActivity(), "", this.getString(R.string.please_select_at_least_one_division), true, new DialogCallback() {
                @Override
                public void onAction(Dialog confirm) {
                    confirm.dismiss();
                }
            });
        }

    }

}
