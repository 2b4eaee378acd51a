/*
 * Adds a medium for a school. showProgress shows the loading indicator, and addMedium sends the
 * name and school id through MediumService, which calls back onMediumAdded or onError. Either
 * callback hides the indicator and reads the body as Medium JSON.
 */
package app.callback2;

import com.google.gson.Gson;

import model.vo.Medium;

import app.api2.MediumService;
import contract.MediumView;
import ui.MediumFormView;

/**
 * Presenter for adding a medium. Both the success and the error callbacks render the parsed Medium
 * the same way.
 */
public class MediumPresenter implements MediumView {

    MediumFormView view;

    public MediumPresenter(MediumFormView view) {
        this.view = view;
    }

    @Override
    public void showProgress() {

        view.showLoading();
    }

    @Override
    public void addMedium(String mediumName, int schoolId) {
        MediumService mediumFetcher = new MediumService(this);

        mediumFetcher.addMedium(mediumName,schoolId);
    }

    @Override
    public void onMediumAdded(String response) {
        view.hideLoading();
        Gson gson = new Gson();
        Medium medium = gson.fromJson(response, Medium.class);
        view.showMedium(medium);
    }

    @Override
    public void onError(short medId, String response) {
        view.hideLoading();
        Gson gson = new Gson();
        Medium medium = gson.fromJson(response, Medium.class);
        view.showMedium(medium);

    }
}
