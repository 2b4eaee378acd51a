/*
 * Serves a school registration screen through two callback interfaces, SchoolListener and
 * LoginListener. Each location request builds a new RegionService with this handler as its
 * callback. State, district and city lists come back as Address JSON, and code-bearing replies
 * come back as Status JSON shown through showCodeStatus. onSchoolLoaded creates the SchoolUploader
 * and uploads the School. Most result paths call the view's onClear.
 */
package app.api;

import com.google.gson.Gson;

import model.vo.Address;
import model.vo.Registration;
import model.vo.School;
import model.vo.Status;

import app.api2.RegionService;
import app.api2.SchoolUploader;
import app.callback.LoginListener;
import app.callback.SchoolListener;
import app.callbacks.RegistrationStatusListener;
import app.contract.SchoolUploadContract;

public class SchoolResponseHandler implements SchoolListener, LoginListener {


    /**
     * Null until onSchoolLoaded runs; each call there replaces it with a fresh SchoolUploader.
     */
    private SchoolUploadContract delegate;
    private RegistrationStatusListener view;

    public SchoolResponseHandler(RegistrationStatusListener view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.onReset();
    }

    @Override
    public void onFiveStrings(String classId, String divisionId, String schoolId, String schoolName, String classCode) {
        new RegionService(this).submitLocation(classId,divisionId,schoolId,schoolName,classCode);
    }

    @Override
    public void onMessage(String response) {
       new RegionService(this).loadStatesByCountry(response);
    }

    @Override
    public void onError(String error) {
        new RegionService(this).loadRegionById(error);
    }


    @Override
    public void onStatusChanged(short code, String response) {
        // Unlike onCode, this runs onClear only when a response is present.
        if (response!=null){
            view.onClear();
            Status status =new Gson().fromJson(response,Status.class);
            view.showCodeStatus(code,status);
        }
    }

    @Override
    public void onSchoolLoaded(School s) {
        delegate = new SchoolUploader(this);
        delegate.uploadSchool(s);
    }

    @Override
    public void onNotice3(String response) {
        Status status =new Gson().fromJson(response,Status.class);
        view.showStatusA(status);
        view.onClear();
    }

    /**
     * onClear runs before parsing, so the view is cleared even when the response is null.
     */
    @Override
    public void onCode(short code, String response) {
        view.onClear();
        if (response!=null){
            Status status =new Gson().fromJson(response,Status.class);
            view.showCodeStatus(code,status);
        }
    }

    /**
     * Public entry that onFailure also uses. The parsed Registration is shown only for a non-null
     * response, but onClear always runs.
     */
    public void saveRegistration(String response) {
        if (response!=null){
            Registration registration =new Gson().fromJson(response, Registration.class);
            view.showRegistration(registration);
        }
       view.onClear();
    }

    @Override
    public void onPrompt(String response) {
        if (response!=null){
            Address address =new Gson().fromJson(response,Address.class);
            // One Address reply fills three lists: states go to showListB, districts to showListC
            // and cities to showListA.
            view.showListB(address.getStateList());
            view.showListC(address.getDistrictsList());
            view.showListA(address.getCityList());
        }
        view.onClear();
    }

    /**
     * Delegates to onCode so that code replies from both interfaces take the same path.
     */
    @Override
    public void onResult(short code, String response) {
        onCode(code,response);
    }

    @Override
    public void onNotice(String response) {
        if (response!=null){
            Address address =new Gson().fromJson(response,Address.class);
            view.showListA(address.getCityList());
        }
        view.onClear();
    }

    @Override
    public void onFailure(String response) {
        saveRegistration(response);
    }
}
