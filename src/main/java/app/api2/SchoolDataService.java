/*
 * Loads admin dashboard data for a school and reports each result to the AdminDashboardPresenter
 * given at construction. The dashboard uses a form POST through ServiceRequestTask. Attendance
 * mail, homework list, attendance-not-taken, event list and attendance-by-date use Retrofit calls
 * enqueued on a fresh ApiService. Retrofit non-2xx replies become a status through
 * ApiErrors.parseErrorStatus, and transport failures become ApiErrors.errorStatus; saveRecord
 * sends both to onSaveFailed and the four fetch methods send them to onFailure. Only
 * loadUserSchool forwards a start signal.
 */
package app.api2;

import com.google.gson.JsonSyntaxException;

import java.util.LinkedHashMap;

import app.api.SchoolApi;
import app.presenter.AdminDashboardPresenter;
import app.util2.ApiClient;
import app.util2.ApiService;
import model.vo.AttendanceNotTakenRequest;
import model.vo.AttendanceReport;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import model.vo.Status;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolDataService implements SchoolApi {

    AdminDashboardPresenter listener;

    public SchoolDataService(AdminDashboardPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void loadUserSchool(int schoolId, int selectedSchoolId) {

        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // schoolId is sent as userId and selectedSchoolId as schoolId, both as decimal text, for
        // example 42 becomes "42".
        params.put("userId", String.valueOf(schoolId));
        params.put("schoolId", String.valueOf(selectedSchoolId));

        ServiceRequestTask requestTask = new ServiceRequestTask(
                serviceUrl.adminDashboardUrl(), params, null, "POST",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Only JsonSyntaxException and IllegalStateException from
                        // onDashboardLoaded are caught and printed, and the listener then gets no
                        // error callback; any other runtime exception propagates into the task.
                        try {
                            listener.onDashboardLoaded(response);
                        } catch (JsonSyntaxException | IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(short errorCode, String errorMessage) {
                        listener.onDashboardError(errorCode, errorMessage);
                    }
                }
        );

        requestTask.execute();

    }

    @Override
    public void saveRecord(AttendanceNotTakenRequest attendanceNotTakenRequest) {
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        Call<Status> call = apiService.sendAttendanceEmail(attendanceNotTakenRequest);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    // body() is null for an empty 2xx reply and is passed to onMailSent as is.
                    listener.onMailSent(response.body());
                } else {
                    // A non-2xx reply and a transport failure both reach onSaveFailed, so only the
                    // status content tells them apart.
                    listener.onSaveFailed(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                listener.onSaveFailed(ApiErrors.errorStatus());

            }
        });
    }

    @Override
    public void fetchSchoolRecord(String schoolId) {
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        // fetchSchoolRecord, fetchSchoolInfo and fetchSchoolData differ only in endpoint and
        // success callback; all three parse an AttendanceReport and share onFailure for errors.
        Call<AttendanceReport> call = apiService.getHomeWorkList(schoolId);
        call.enqueue(new Callback<AttendanceReport>() {
            @Override
            public void onResponse(Call<AttendanceReport> call, Response<AttendanceReport> response) {
                if (response.isSuccessful()) {
                    listener.onHomeworkListLoaded(response.body());
                } else {
                    listener.onFailure(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<AttendanceReport> call, Throwable t) {
                listener.onFailure(ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void fetchSchoolInfo(String schoolId) {
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        Call<AttendanceReport> call = apiService.getAttendanceNotTaken(schoolId);
        call.enqueue(new Callback<AttendanceReport>() {
            @Override
            public void onResponse(Call<AttendanceReport> call, Response<AttendanceReport> response) {
                if (response.isSuccessful()) {
                    listener.onAttendanceNotTakenLoaded(response.body());
                } else {
                    listener.onFailure(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<AttendanceReport> call, Throwable t) {
                listener.onFailure(ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void fetchSchoolData(String schoolId) {
        ApiService apiService = ApiClient.getClient(null).create(ApiService.class);
        Call<AttendanceReport> call = apiService.getEventList(schoolId);
        call.enqueue(new Callback<AttendanceReport>() {
            @Override
            public void onResponse(Call<AttendanceReport> call, Response<AttendanceReport> response) {
                if (response.isSuccessful()) {
                    // Events go to onEventListLoaded; schoolId is the only request parameter.
                    listener.onEventListLoaded(response.body());
                } else {
                    listener.onFailure(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<AttendanceReport> call, Throwable t) {
                listener.onFailure(ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void fetchAttendanceByDate(String orgId, String personId) {
        // The two values go only into the map given to getClient, since getAttendanceDetails takes
        // no arguments; personId is placed under Date and orgId under SchoolId.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("Date", personId);
        map.put("SchoolId", orgId);
        ApiService apiService = ApiClient.getClient(map).create(ApiService.class);
        Call<AttendanceReport> call = apiService.getAttendanceDetails();
        call.enqueue(new Callback<AttendanceReport>() {
            @Override
            public void onResponse(Call<AttendanceReport> call, Response<AttendanceReport> response) {
                if (response.isSuccessful()) {
                    listener.onAttendanceLoaded(response.body());
                } else {
                    listener.onFailure(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<AttendanceReport> call, Throwable t) {
                listener.onFailure(ApiErrors.errorStatus());
            }
        });
    }
}
