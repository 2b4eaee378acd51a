/*
 * Fetches a user's calendar for one month and passes the raw response text to a ResultFetcher. The
 * lookup values go in the query string and the header map is left empty, while start and error
 * events go to the fetcher unchanged.
 */
package app.api2;

import java.util.LinkedHashMap;

import contract.ResultFetcher;
import app.requests.CalendarRequests;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class CalendarApi2 implements CalendarRequests {
    private final ResultFetcher fetcher;

    public CalendarApi2(ResultFetcher fetcher) {
        this.fetcher = fetcher;
    }
    @Override
    public void loadCalendar(int userId, String month, String year) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();

        // Values are joined without URL encoding in the order id, year, month, so month and year
        // must already be query-safe.
        String serviceUrl = ser.getCalendarUrl() + "?id=" + userId + "&year=" + year +"&month=" + month;

        new ServiceRequestTask(serviceUrl, headerParam, null, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exception thrown while the fetcher handles the result is printed and
                // swallowed rather than reaching the request task.
                try {
                    fetcher.onCalendarLoaded(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                fetcher.onError(responseCode, errorMsg);
            }

            @Override
            public void onStart() {
                fetcher.onStart();
            }
        }).execute(new String[0]);
    }

}
