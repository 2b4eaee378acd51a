/*
 * Fetches one calendar day by GET and passes the raw response text to a CalendarView, along with
 * start and error notices. The map is typed String to Object, so the int id goes in boxed rather
 * than converted to text first.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.presenter.CalendarView;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import service.CalendarService;

public class CalendarApi implements CalendarService {
    private final CalendarView listener;

    public CalendarApi(CalendarView listener) {
        this.listener = listener;
    }

    /**
     * sessionId goes under the key id. Any exception from onCalendarLoaded is printed and dropped
     * so it stays inside this callback.
     */
    @Override
    public void getCalendarDay(int sessionId, String date) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", sessionId);
        params.put("date", date);
        new ServiceRequestTask(url.getCalendarDayUrl(), null, params, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    listener.onCalendarLoaded(message);
                } catch (Exception e_) {
                    e_.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }
}
