/*
 * Requests an academic calendar for a college, course and section, and passes either the raw
 * response body or a fixed message to a ResponseTripleListener. The request runs asynchronously
 * through Retrofit's enqueue, so downloadCalendar returns before either callback runs.
 */
package app.api2;

import app.callback.ResponseTripleListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import java.util.LinkedHashMap;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarDownloader {

    private ResponseTripleListener view;

    public CalendarDownloader(ResponseTripleListener view) {
        this.view = view;
    }

    /**
     * The three ids reach the request only through the map given to ApiClient.getClient, because
     * getAcademicCalendar takes no arguments. sessionId is stored under the courseId key and
     * classId under sectionId.
     */
    public void downloadCalendar(String collegeId, String sessionId, String classId) {

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("collegeId", collegeId);
        map.put("courseId", sessionId);
        map.put("sectionId", classId);

        ApiService service = ApiClient.getClient(map).create(ApiService.class);
        service.getAcademicCalendar().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // isSuccessful covers status codes 200 to 299. Any other status, such as 404
                    // or 500, gives the Calendar not Found message, and the error body is not
                    // read.
                    if (response.isSuccessful()) {
                        view.onResponse(response.body());
                    } else {
                        view.onMessage("Calendar not Found ");
                    }
                } catch (Exception e) {
                    view.onMessage("Calendar not Found");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.onMessage("Internal Server Error ");
            }
        });
    }
}
