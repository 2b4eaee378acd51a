/*
 * Requests a student's result report and passes either the raw response body or a message to a
 * ResponseListener. All request parameters travel in the map given to ApiClient.getClient, because
 * getStudentResult takes no arguments.
 */
package app.api2;

import app.callback.ResponseListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import java.util.LinkedHashMap;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportDownloader {

    ResponseListener view;

    public ReportDownloader(ResponseListener view) {
        this.view = view;
    }

    /**
     * reportType is sent under the reportFormat key and reportId under examSectionId.
     */
    public void downloadReport(String studentId, String collegeId, String sessionId, String classId, String reportType, String reportId) {

        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        map.put("studentId", studentId);
        map.put("sessionId", sessionId);
        map.put("classId", classId);
        map.put("reportFormat", reportType);
        map.put("examSectionId", reportId);

        ApiService service = ApiClient.getClient(map).create(ApiService.class);
        service.getStudentResult().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        view.onResponse(response.body());
                    } else {
                        view.onMessage("Result not Found ");
                    }
                } catch (Exception e) {
                    // Unlike the other downloaders, an exception here reports its own message.
                    // That message can be null for exceptions created without one.
                    view.onMessage(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or transport failures with no HTTP response end here with a fixed
                // message.
                view.onMessage("Internal Server Error ");
            }
        });
    }
}
