/*
 * Updates a student's photo and loads a student's details through Retrofit, reporting to a
 * StudentInfoListener. Both methods call onStart and enqueue their call, then pass the body on for
 * a 2xx response. Otherwise they pass the HTTP status code with a Status read from the error body,
 * or on a network failure a fixed code of 500 with ApiErrors.errorStatus.
 */
package app.api2;

import app.callback.StudentInfoListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import contract.StudentInfoContract;
import java.util.LinkedHashMap;
import model.vo.Status;
import model.vo.StudentInformation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentInfoClient implements StudentInfoContract {

    private final StudentInfoListener view;

    public StudentInfoClient(StudentInfoListener view) {
        this.view = view;
    }

    @Override
    public void updatePhoto(LinkedHashMap map, String studentId, String base64Image, String fileExtension) {
        view.onStart();
        // getClient receives a new empty map, and the photo is sent as the base64 string and file
        // extension call arguments.
        ApiService service = ApiClient.getClient(new LinkedHashMap()).create(ApiService.class);
        service.updatePhoto(studentId, base64Image, fileExtension).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    view.onStatusReceived(response.body());
                } else {
                    view.onCodeStatus(response.code(), ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                // 500 stands in for a failure that produced no HTTP response, so the listener sees
                // the same code as for a real server error.
                view.onCodeStatus(500, ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void loadStudentInfo(LinkedHashMap map, int studentId) {
        view.onStart();
        // The id is sent twice: as the studentId entry in the map given to getClient, and as the
        // int argument of getStudentInfo.
        LinkedHashMap<String, String> map1 = new LinkedHashMap();
        map1.put("studentId", String.valueOf(studentId));
        ApiService service = ApiClient.getClient(map1).create(ApiService.class);
        service.getStudentInfo(studentId).enqueue(new Callback<StudentInformation>() {
            @Override
            public void onResponse(Call<StudentInformation> call, Response<StudentInformation> response) {
                if (response.isSuccessful()) {
                    view.onStudentLoaded(response.body());
                } else {
                    view.onCodeStatus(response.code(), ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<StudentInformation> call, Throwable t) {
                view.onCodeStatus(500, ApiErrors.errorStatus());
            }
        });
    }


}
