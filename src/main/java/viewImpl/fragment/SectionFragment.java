/*
 * Inflates the section-master layout, binds only the add button, and implements ClassDivisionView
 * with empty callbacks, so any message, error or loading signal sent to this view is dropped.
 * Clicking the add button opens a SectionDialogFragment, and a confirmed result dismisses it. A
 * screen view named "Section Fragment" is recorded on each onCreateView.
 */
package viewImpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.des_atcovation.R;

import ui.ClassDivisionView;

import contract.DivisionPresenter;

import cb.BooleanCallback;

import model.vo.StaffAllotment;

import app.callback2.DivisionConfigPresenter;

import viewImpl.activity.MyApplication;
import viewImpl.dialogFragment.SectionDialogFragment;

public class SectionFragment extends Fragment implements ClassDivisionView {
    @BindView(R.id.fab_add_section)
    FloatingActionButton fabAddSection;
    private View rootView;
    private Context appContext;
    private DivisionPresenter sectionService;
    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_section_master, container, false);
        ButterKnife.bind(this, this.rootView);
        // Application context for the layout manager, so that it does not hold the activity.
        this.appContext = this.getActivity().getApplicationContext();
        this.sectionService = new DivisionConfigPresenter(this);
        this.layoutManager = new LinearLayoutManager(this.appContext);
        MyApplication.getInstance().trackScreenView("Section Fragment");
        // refreshDivisions has no body in this class, so this call and the reload after a confirm do
        // nothing.
        this.refreshDivisions();
        return this.rootView;
    }

    @Override
    public void refreshDivisions() {
    }

    /**
     * Empty, so a presenter result sent to this view shows nothing.
     */
    @Override
    public void showMessage(String message, StaffAllotment confirmation) {
    }

    @Override
    public void hideLoading() {
    }

    public void openSectionDialog() {
        SectionDialogFragment dialog = new SectionDialogFragment();
        // show2 gets a null second argument, and only a true result is acted on.
        dialog.show2(this.getFragmentManager(), null, new BooleanCallback() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    SectionFragment.this.refreshDivisions();
                }

            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String message) {
    }

    /**
     * The generated binding sets up this click handler with debouncing; nothing else in this class
     * sets a listener on the button.
     */
    @OnClick(R.id.fab_add_section)
    public void newSectionClick() {
        this.openSectionDialog();
    }
}
