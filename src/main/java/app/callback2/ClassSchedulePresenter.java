/*
 * Loads a class schedule for a user, class and division over a date range. onStart shows the
 * loading indicator. fetchSchedule hands the five strings unchanged to UserAttemptFetcher, with
 * this presenter as the callback. The reply arrives in onSchedule, parsed as ClassShedule JSON, or
 * in onError.
 */
package app.callback2;

import com.google.gson.Gson;

import model.vo.ClassShedule;

import app.api2.UserAttemptFetcher;
import contract.ClassScheduleContract;
import ui.ClassScheduleView;

public class ClassSchedulePresenter implements ClassScheduleContract
{
    ClassScheduleView view;

    public ClassSchedulePresenter(ClassScheduleView view)
    {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void fetchSchedule(String userId, String classId, String divId, String fromDate, String toDate) {
        UserAttemptFetcher apiClient = new UserAttemptFetcher(this);

        apiClient.fetchClassSchedule(userId, classId, divId, fromDate, toDate);
    }

    @Override
    public void onSchedule(String response) {
        view.hideLoading();
        Gson gson = new Gson();
        ClassShedule schedule = gson.fromJson(response, ClassShedule.class);
        view.showSchedule(schedule);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        view.hideLoading();
        // The error code and raw message go to the view as received, without parsing.
        view.showError(errorCode, errorMessage);
    }
}
