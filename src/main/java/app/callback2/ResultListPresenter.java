/*
 * Loads calendar entries for a school between two dates through CalendarApi2, with this presenter
 * as the callback. onCalendarLoaded parses the reply as HomeworkResponse JSON and passes its
 * homework list to the view's onEventsLoaded. onError only hides the loading indicator, so the
 * view is not told of a failure.
 */
package app.callback2;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import model.vo.HomeworkResponse;

import app.api2.CalendarApi2;
import contract.ResultFetcher;
import com.google.gson.reflect.TypeToken;
import ui.ResultListView;

public class ResultListPresenter implements ResultFetcher
{
    private final ResultListView view;

    public ResultListPresenter(ResultListView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onCalendarLoaded(String response) {
        view.hideLoading();
        Gson gson = new Gson();
        // For a non-generic class, this type token resolves to HomeworkResponse itself.
        Type listType = new TypeToken<HomeworkResponse>() {}.getType();
       HomeworkResponse hmResponse = gson.fromJson(response, listType);
        List hmList = hmResponse.getHomework();
        view.onEventsLoaded(hmList);
    }

    @Override
    public void fetchResults(int schoolId, String fromDate, String toDate) {
        CalendarApi2 apiClient = new CalendarApi2(this);
        apiClient.loadCalendar(schoolId, fromDate, toDate);
    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();
    }
}
