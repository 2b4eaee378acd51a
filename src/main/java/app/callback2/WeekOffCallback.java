package app.callback2;

import com.google.gson.Gson;

import app.presenter.SchoolSessionView;

import model.vo.Status;
import model.vo.WeekOffResponse;

import app.api2.SchoolSessionApi;

import app.view.WeekOffView;

/**
 * Session and week-off presenter. Each fetch builds a new SchoolSessionApi bound to this instance.
 */
public class WeekOffCallback implements SchoolSessionView {
    WeekOffView view;

    public WeekOffCallback(WeekOffView view) {
        this.view = view;
    }

    /**
     * The answer to fetchSchoolDetails (WeekOff/getWeekOff): the school's week days.
     */
    @Override
    public void onSchoolDetailsLoaded(String result) {
        // Loading is hidden before parsing, so malformed JSON still ends the loading state.
        view.hideLoading();
        WeekOffResponse responseMessage = new Gson().fromJson(result, WeekOffResponse.class);
        view.showWeekOff(responseMessage);
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void fetchSchoolDetails(String schoolId, String sessionId) {
        SchoolSessionApi schoolSessionApi = new SchoolSessionApi(this);
        schoolSessionApi.fetchSchoolDetails(schoolId, sessionId);
    }

    @Override
    public void fetchWeekOff(String schoolId) {
        SchoolSessionApi schoolSessionApi = new SchoolSessionApi(this);
        schoolSessionApi.fetchWeekOff(schoolId);
    }

    @Override
    public void fetchSessionDetails(int studentId, int schoolId) {
        SchoolSessionApi schoolSessionApi = new SchoolSessionApi(this);
        schoolSessionApi.fetchSessionDetails(studentId, schoolId);
    }

    @Override
    public void onError(short statusCode, String message) {
        view.hideLoading();
        // Status code and message are passed through unparsed.
        view.showError(statusCode, message);
    }

    /**
     * The answer to fetchWeekOff (WeekOff/insertWeeklyOff): the status of the submit, after
     * which the week offs can be locked.
     */
    @Override
    public void onWeekOffLoaded(String result) {
        view.hideLoading();
        // onWeekOffLoaded and onSessionDetailsLoaded parse the same Status shape but go to
        // different view methods, so the view can tell the two replies apart.
        Status response = new Gson().fromJson(result, Status.class);
        view.showStatusCheck(response);
    }

    /**
     * The answer to fetchSessionDetails (WeekOff/lock): the week offs are locked.
     */
    @Override
    public void onSessionDetailsLoaded(String result) {
        view.hideLoading();
        Status response = new Gson().fromJson(result, Status.class);
        view.showStatus(response);
    }
}
