package app.api;

import com.google.gson.Gson;

import app.api2.InfoClient;
import app.api2.RegionService;
import app.callback.FacultyRegistrationListener;
import app.callback.LoginListener;
import app.callbacks.ExamListListener;
import model.vo.Address;
import model.vo.FacultyRegistration;
import model.vo.Status;

/**
 * Presenter of the faculty registration form. onRegistrationLoaded posts the form through
 * InfoClient, onMessage asks RegionService for a country's states and onError for a state's
 * cities; the replies are parsed here for the ExamListListener view (showListB states, showListA
 * cities, showStatus the registration result).
 */
public class FacultyRegistrationPresenter implements FacultyRegistrationListener {

    private final ExamListListener view;

    /**
     * Region replies come here, apart from the registration's own callbacks.
     */
    private final LoginListener regionListener = new LoginListener() {
        @Override
        public void onStart() {
            view.onDismiss();
        }

        @Override
        public void onStatusChanged(short code, String message) {
            showCodeStatus(code, message);
        }

        @Override
        public void onPrompt(String message) {
            view.showLoading();
            if (message != null) {
                view.showListB(new Gson().fromJson(message, Address.class).getStateList());
            }
        }

        @Override
        public void onResult(short code, String message) {
            showCodeStatus(code, message);
        }

        @Override
        public void onNotice(String message) {
            if (message != null) {
                view.showListA(new Gson().fromJson(message, Address.class).getCityList());
            }
        }

        @Override
        public void onFailure(String message) {
        }
    };

    public FacultyRegistrationPresenter(ExamListListener view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.onDismiss();
    }

    /**
     * The selected country's id: its states are loaded.
     */
    @Override
    public void onMessage(String countryId) {
        new RegionService(regionListener).loadStatesByCountry(countryId);
    }

    /**
     * The selected state's id: its cities are loaded.
     */
    @Override
    public void onError(String stateId) {
        new RegionService(regionListener).loadRegionById(stateId);
    }

    @Override
    public void onStatusChanged(short code, String message) {
        showCodeStatus(code, message);
    }

    @Override
    public void onWarning(String message) {
        view.showLoading();
        view.showStatus(new Gson().fromJson(message, Status.class));
    }

    @Override
    public void onRegistrationLoaded(FacultyRegistration registration) {
        new InfoClient(this).registerFaculty(new Gson().toJson(registration));
    }

    /**
     * A null body only ends the loading state.
     */
    private void showCodeStatus(short code, String message) {
        view.showLoading();
        if (message != null) {
            view.showCodeStatus(code, new Gson().fromJson(message, Status.class));
        }
    }
}
