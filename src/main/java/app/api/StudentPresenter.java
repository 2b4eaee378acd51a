package app.api;

import com.google.gson.Gson;

import app.api2.RegionService;
import app.api2.RegistrationClient;
import app.callback.LoginListener;
import app.callback.StudentRegistrationListener;
import app.callbacks.ListActionListener;
import model.vo.Address;
import model.vo.Status;
import model.vo.StudentRegistration;

/**
 * Student registration screen: loads the states of a country and the cities of a state
 * (RegionService), sends the registration (RegistrationClient) and hands the answers to the
 * screen. The screen's onDismiss shows its loading dialog and showLoading hides it.
 */
public class StudentPresenter implements StudentRegistrationListener, LoginListener {

    private final ListActionListener view;

    public StudentPresenter(ListActionListener view) {
        this.view = view;
    }

    @Override
    public void onRegistrationSaved(StudentRegistration registration) {
        new RegistrationClient(this).registerStudent(registration);
    }

    /** Loads the cities of the state with this id. */
    @Override
    public void onInfo(String stateId) {
        new RegionService(this).loadRegionById(stateId);
    }

    /** Loads the states of the country with this id. */
    @Override
    public void onWarning(String countryId) {
        new RegionService(this).loadStatesByCountry(countryId);
    }

    @Override
    public void onStart() {
        view.onDismiss();
    }

    /** The registration answer (Status as JSON). */
    @Override
    public void onError(String message) {
        view.showLoading();
        Status status = new Gson().fromJson(message, Status.class);
        if (status != null && !status.isError()) {
            view.onEmpty();
        } else {
            view.showMessage("0");
        }
    }

    /** A request failed; the screen shows its try-again message for code "0". */
    @Override
    public void onStatusChanged(short code, String message) {
        view.showLoading();
        view.showMessage("0");
    }

    @Override
    public void onResult(short code, String message) {
        onStatusChanged(code, message);
    }

    /** Cities (Address as JSON). */
    @Override
    public void onNotice(String message) {
        view.showLoading();
        if (message != null) {
            view.showFirstList(new Gson().fromJson(message, Address.class).getCityList());
        }
    }

    /** States, districts and cities of a country (Address as JSON). */
    @Override
    public void onPrompt(String message) {
        view.showLoading();
        if (message != null) {
            Address address = new Gson().fromJson(message, Address.class);
            view.showSecondList(address.getStateList());
            view.showThirdList(address.getDistrictsList());
            view.showFirstList(address.getCityList());
        }
    }

    @Override
    public void onFailure(String message) {
        view.showLoading();
    }
}
