/*
 * Lists the classes for the school id stored in "SP_USER_INFO" in a RecyclerView, loading them
 * synchronously from ClassDataProvider. Adding goes through ClassDialogFragment and deleting
 * through ConfirmDialogFragment. After a successful add or a confirmed delete, refreshDivisions
 * builds a new adapter over a freshly read list. The adapter is handed this fragment, and
 * confirmDelete is public for callers outside this class.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.R;

import app.adapter.ClassConfigAdapter;
import app.callback2.ClassDataProvider;
import app.util2.AppUtils;

import cb.BooleanCallback;

import ui.ClassDivisionView;

import java.util.List;

import model.vo.StaffAllotment;

import viewImpl.activity.MyApplication;
import viewImpl.dialogFragment.ClassDialogFragment;
import viewImpl.dialogFragment.ConfirmDialogFragment;

/**
 * Shows the configured classes in a recycler view.
 * Classes can be added and deleted.
 */
public class ClassConfigurationFragment extends androidx.fragment.app.Fragment implements ClassDivisionView {

    private View rootView;
    private Context context;
    /**
     * Holds this fragment so anonymous callbacks can pass it on, because inside them this is the
     * callback.
     */
    private ClassConfigurationFragment fragment;

    @BindView(R.id.rv_class_master)
    RecyclerView rvClassMaster;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_class_master, container, false);
        ButterKnife.bind(this, rootView);

        // The application context is kept for the layout manager and the snackbar text.
        context = getActivity().getApplicationContext();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvClassMaster.setLayoutManager(linearLayoutManager);

        fragment = this;
        MyApplication.getInstance().trackScreenView("Class Configuration");
        // Needs the layout manager already set and the fragment field assigned, since both are
        // used once the list is shown.
        refreshDivisions();
        setupAddButton();

        return rootView;
    }

    @Override
    public void refreshDivisions() {
        // Preferences are read on every refresh, so a changed school id takes effect on the next
        // reload. A missing id gives 0.
        SharedPreferences prefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);

        int schoolId = prefs.getInt("SP_SCHOOL_ID", 0);

        ClassDataProvider provider = new ClassDataProvider(this);
        List<StaffAllotment> list = provider.getClasses(schoolId);

        // A new adapter replaces the old one on each refresh rather than updating its data.
        ClassConfigAdapter adapter = new ClassConfigAdapter(this, list);
        rvClassMaster.setAdapter(adapter);
    }

    /**
     * The ClassDivisionView callbacks from here to showError have no effect in this fragment.
     */
    @Override
    public void showMessage(String msg, StaffAllotment classDetail) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Looks the button up through rootView, so it must run after onCreateView has inflated the
     * layout.
     */
    public void setupAddButton() {
        FloatingActionButton fabAdd = rootView.findViewById(R.id.fab_add_class);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the fragment field; dismiss below acts on the dialog.
                final ClassDialogFragment fragment = new ClassDialogFragment();
                // The callback reports true only when a class was inserted. fragment.dismiss() runs in
                // both cases.
                fragment.showClassDialog(getFragmentManager(), null, new BooleanCallback() {
                    @Override
                    public void onResult(boolean param) {
                        // Reload list only when class is inserted
                        if(param) {
                            refreshDivisions();
                            AppUtils.showSnackbar(rvClassMaster, context.getString(R.string.msg_class_insert), Snackbar.LENGTH_SHORT);
                        }
                        fragment.dismiss();
                    }
                });
            }
        });
    }

    /**
     * position is passed straight to hasClass, which deletes that class, and the list is reloaded only after the user
     * confirms.
     */
    public void confirmDelete(final int position) {
        String msg = getString(R.string.msg_delete_class);
        String title = getString(R.string.title_delete);
        // The dialog's confirm label uses the title_dismiss string.
        String ok = getString(R.string.title_dismiss);

        ConfirmDialogFragment dialog = new ConfirmDialogFragment(null, msg, title, ok, new BooleanCallback() {
            @Override
            public void onResult(boolean param) {
                // Ok click delete the record and refresh list
                if(param) {
                    // The outer fragment field is passed because this here would be the
                    // BooleanCallback. The list is reloaded right after the call.
                    new ClassDataProvider(fragment).hasClass(position);
                    refreshDivisions();
                }
            }
        });

        // The dialog is shown under the delete-confirm tag through the fragment's fragment
        // manager.
        dialog.show(getFragmentManager(), getString(R.string.tag_delete_confirm));
    }
}
