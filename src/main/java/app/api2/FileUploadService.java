/*
 * Wraps three Retrofit calls for assignment records and one multipart reply upload, reporting each
 * to the ExamActionListener supplied at construction. Every method first calls listener.onStart,
 * then builds a fresh ApiService from ApiClient.getClient(null) and enqueues the call, so results
 * arrive later through Retrofit callbacks. A 2xx response goes to a method-specific success
 * callback with the parsed body. A non-2xx response is turned into a status by
 * ApiErrors.parseErrorStatus, and a transport failure into ApiErrors.errorStatus; each method
 * sends both to its one failure callback.
 */
package app.api2;

import java.io.File;

import app.api.AssignmentService;
import app.callback.ExamActionListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import model.vo.AssignmentResponse;
import model.vo.Status;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileUploadService implements AssignmentService {
    private ExamActionListener listener;

    public FileUploadService(ExamActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void uploadFile(String orgId, String studentId, String testCheckApi, String option) {
        listener.onStart();
        ApiService apiService = ApiClient.getClient(null)
                .create(ApiService.class);
        Call<AssignmentResponse> call = apiService.getStudentAssignment(orgId, studentId, testCheckApi, option);
        call.enqueue(new Callback<AssignmentResponse>() {
            @Override
            public void onResponse(Call<AssignmentResponse> call, Response<AssignmentResponse> response) {
                if (response.isSuccessful()) {
                    // body() can be null for a 2xx reply with no content, and it is passed on as
                    // is.
                    listener.onRecordLoaded(response.body());
                } else {
                    listener.onFinished(ApiErrors.parseErrorStatus(response));

                }
            }

            @Override
            public void onFailure(Call<AssignmentResponse> call, Throwable t) {
                listener.onFinished(ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void submitForm(String selectedStudentIds, String assignmentId, String rowNumberId, String groupId, String username, String paperId) {
        listener.onStart();
        ApiService apiService = ApiClient.getClient(null)
                .create(ApiService.class);
        // This calls the same endpoint as submitApplication, with the six arguments filling its
        // parameters in this order; success is reported as onRecordDeleted.
        Call<AssignmentResponse> call = apiService.getStudentAssignmentById(selectedStudentIds, assignmentId, rowNumberId, groupId, username, paperId);
        call.enqueue(new Callback<AssignmentResponse>() {
            @Override
            public void onResponse(Call<AssignmentResponse> call, Response<AssignmentResponse> response) {
                if (response.isSuccessful()) {
                    listener.onRecordDeleted(response.body());
                } else {
                    listener.onFinished(ApiErrors.parseErrorStatus(response));

                }
            }

            @Override
            public void onFailure(Call<AssignmentResponse> call, Throwable t) {
                listener.onFinished(ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void submitApplication(String u, String p, String orgId, String userId, String topicIdInt, String uaType) {
        listener.onStart();
        ApiService apiService = ApiClient.getClient(null)
                .create(ApiService.class);
        // Reuses getStudentAssignmentById positionally with u, p, orgId, userId, topicIdInt and
        // uaType; success goes to onRecordSaved rather than onRecordDeleted, which is how the
        // listener tells the two calls apart.
        Call<AssignmentResponse> call = apiService.getStudentAssignmentById(u, p, orgId, userId, topicIdInt, uaType);
        call.enqueue(new Callback<AssignmentResponse>() {
            @Override
            public void onResponse(Call<AssignmentResponse> call, Response<AssignmentResponse> response) {
                if (response.isSuccessful()) {
                    listener.onRecordSaved(response.body());
                } else {
                    listener.onFinished(ApiErrors.parseErrorStatus(response));

                }
            }

            @Override
            public void onFailure(Call<AssignmentResponse> call, Throwable t) {
                listener.onFinished(ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void uploadFileWithForm(String schoolId, String assignId, String email, String msg, String ext, String path) {
        listener.onStart();
        // Stays null when path is null and is then handed to replyAssignment as null; otherwise it
        // carries the file under the form field name file, named after the last path segment, for
        // example /tmp/a.pdf gives a.pdf.
        MultipartBody.Part imagePart = null;
        if (path != null) {
            // The File is only wrapped here; OkHttp reads its bytes when the request body is
            // written, so a missing file fails at send time and surfaces through onFailure as
            // onUpdated.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
            imagePart = MultipartBody.Part.createFormData("file",
                    new File(path).getName(), requestBody);
        }
        MediaType formType = MultipartBody.FORM;
        // RequestBody.create dereferences its String content, so schoolId, assignId, email, msg
        // and ext must be non-null or this method throws after onStart has already fired.
        RequestBody schoolIdBody = RequestBody.create(formType, schoolId);
        RequestBody assignmentIdBody = RequestBody.create(formType, assignId);
        RequestBody emailBody = RequestBody.create(formType, email);
        RequestBody messageBody = RequestBody.create(formType, msg);
        RequestBody extensionBody = RequestBody.create(formType, ext);
        ApiService apiService = ApiClient.getClient(null)
                .create(ApiService.class);
        Call<Status> call = apiService.replyAssignment(schoolIdBody, assignmentIdBody, emailBody, messageBody, extensionBody, imagePart);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                // Success goes to onStatusRetrieved. HTTP errors and transport failures both go to
                // onUpdated.
                if (response.isSuccessful()) {
                    listener.onStatusRetrieved(response.body());
                } else {
                    listener.onUpdated(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                listener.onUpdated(ApiErrors.errorStatus());
            }
        });
    }
}
