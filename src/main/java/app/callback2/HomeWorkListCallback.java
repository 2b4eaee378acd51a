/*
 * Fetches one day of homework for a student through CalendarApi and shows the reply as a HomeWork
 * list on a HomeWorkListView. The view's loading indicator is switched on at the start and off at
 * the reply or error.
 */
package app.callback2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.presenter.CalendarView;

import model.vo.HomeWork;

import app.api2.CalendarApi;

import app.view.HomeWorkListView;

public class HomeWorkListCallback implements CalendarView {
    private final HomeWorkListView view;

    public HomeWorkListCallback(HomeWorkListView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onCalendarLoaded(String result) {
        view.hideLoading();
        Type listType = new TypeToken<List<HomeWork>>(){}.getType();
        // The reply must be a JSON array of HomeWork objects, and the TypeToken keeps that element
        // type for Gson.
        List<HomeWork> list = new Gson().fromJson(result,listType);
        view.showHomeWorkList(list);
    }

    @Override
    public void onError(short statusCode, String message) {
        // Errors hide the loading indicator and do nothing else.
        view.hideLoading();
    }

    public void fetchHomeworkList(int studentId, String date) {
        // Each call creates its own CalendarApi bound to this callback.
        CalendarApi service = new CalendarApi(this);
        service.getCalendarDay(studentId, date);
    }
}
