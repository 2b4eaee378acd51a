/*
 * Connects a homework screen to ClassScheduleApi. Each request method creates a ClassScheduleApi
 * bound to this instance, and its replies come back as onStart, onScheduleLoaded or onError. Those
 * drive the HomeWorkView loading indicator and the homework list.
 */
package app.callback2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import model.vo.HomeWork;

import app.api2.ClassScheduleApi;

import app.presenter.HomeWorkContract;

import app.view.HomeWorkView;

public class HomeWorkCallback implements HomeWorkContract {
    private final HomeWorkView view;

    public HomeWorkCallback(HomeWorkView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onScheduleLoaded(String result) {
        view.hideLoading();
        // The TypeToken keeps the element type, so Gson builds HomeWork objects rather than maps.
        Type listType = new TypeToken<List<HomeWork>>(){}.getType();
        List<HomeWork> list = new Gson().fromJson(result,listType);
        view.showHomeWorks(list);
    }

    @Override
    public void onError(short statusCode, String message) {
        // Errors only hide the loading indicator. The status code and message are not shown.
        view.hideLoading();
    }

    @Override
    public void requestHomeWork(int userId, String userType, String updateTime, String schoolCode) {
        // This calls getTimetableEntry with the user id, user type, update time and school code.
        ClassScheduleApi api = new ClassScheduleApi(this);
        api.getTimetableEntry(userId, userType, updateTime, schoolCode);
    }

    @Override
    public void requestHomeWorkSubmit(int studentId, String schoolId, String signature, String date, String token) {
        // Go by the call: the values go to getClassSchedule.
        ClassScheduleApi api = new ClassScheduleApi(this);
        api.getClassSchedule(studentId, schoolId, signature, date, token);
    }
}
