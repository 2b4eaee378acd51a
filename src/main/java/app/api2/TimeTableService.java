/*
 * Loads a teacher's timetable for a date with Retrofit and reports to the NoticeListener given at
 * construction, signalling onLoading before the call is enqueued.
 */
package app.api2;

import java.util.LinkedHashMap;
import java.util.List;

import app.api.TimeTableApi;
import app.contract.NoticeListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import model.vo.FacultyTimeTable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeTableService implements TimeTableApi {


    NoticeListener listener;

    public TimeTableService(NoticeListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadTimeTable(String orgId, String personId, String date) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("teacherId", personId);
        params.put("date", date);
        // teacherId and date go into the map handed to getClient, and the same values, with orgId,
        // are also passed as call arguments.
        ApiService apiService = ApiClient.getClient(params).create(ApiService.class);
        Call<List<FacultyTimeTable>> call = apiService.getTeacherTimeTable(orgId, personId, date);
        // onLoading fires after the call is built but before it is enqueued, so any result
        // callback always follows it.
        listener.onLoading();
        call.enqueue(new Callback<List<FacultyTimeTable>>() {
            @Override
            public void onResponse(Call<List<FacultyTimeTable>> call, Response<List<FacultyTimeTable>> response) {
                // Any exception in the success or error path, including one thrown by the
                // listener, is caught and reported as onFailure with ApiErrors.errorStatus, so one
                // call can reach both onTimeTableLoaded and onFailure.
                try {
                    if (response.isSuccessful()) {
                        listener.onTimeTableLoaded(response.body());
                    } else {
                        listener.onFailure(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    listener.onFailure(ApiErrors.errorStatus());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<List<FacultyTimeTable>> call, Throwable t) {
                listener.onFailure(ApiErrors.errorStatus());

            }
        });
    }
}
