/*
 * Calls the lecture endpoints through Retrofit rather than ServiceRequestTask. ApiClient.getClient
 * builds a client from an optional string map, ApiService declares the calls, and each call is
 * enqueued with a Callback. The listener's onCancelled runs synchronously before each request is
 * enqueued. A successful body reaches the listener as a typed object. A non-successful HTTP
 * response becomes a Status through ApiErrors.parseErrorStatus and a transport failure becomes
 * ApiErrors.errorStatus; both are delivered through onStatusUpdated.
 */
package app.api2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.callback.LectureListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import model.vo.FacultyLectureDetails;
import model.vo.ProfileDetails;
import model.vo.Status;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import service.LectureService;

public class LectureApi implements LectureService {
    LectureListener listener;

    public LectureApi(LectureListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps the arguments as form-type text bodies. getLectureDetails receives the teacherId,
     * standardId and month bodies in that order, and getClient is given null instead of a map.
     */
    @Override
    public void fetchLectureDetails(String sessionId, String teacherId, String standardId, String month) {

        MediaType bodyType = MultipartBody.FORM;
        RequestBody schoolId = RequestBody.create(bodyType,sessionId);
        RequestBody SchoolClassId = RequestBody.create(bodyType,teacherId);
        RequestBody SchoolClassDivisionId = RequestBody.create(bodyType, standardId);
        RequestBody SessionId = RequestBody.create(bodyType, month);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(bodyType);
        listener.onCancelled();
        ApiClient.getClient(null).create(ApiService.class).getLectureDetails(SchoolClassId,SchoolClassDivisionId,SessionId).enqueue(new Callback<FacultyLectureDetails>() {
            @Override
            public void onResponse(Call<FacultyLectureDetails> call, Response<FacultyLectureDetails> response) {
                // isSuccessful means an HTTP 2xx code. Other codes still arrive in onResponse and
                // are handled here; onFailure is only for calls that produced no response.
                if (response.isSuccessful()) {
                    listener.onLectureLoaded(response.body());
                } else {
                    listener.onStatusUpdated(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<FacultyLectureDetails> call, Throwable t) {
                listener.onStatusUpdated(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Uploads a lecture with attachments. Each non-null entry of getItems becomes a multipart
     * part, and the lecture fields travel as a string map given to getClient. The ProfileDetails
     * getters map to keys with other names, for example getCode to Description and getImageUrl to
     * LectureDetailId. getUrl becomes the one form body passed to createLectureEvent.
     */
    @Override
    public void uploadLecture(ProfileDetails lectureDetails) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        String fileName = "";
        for (int i = 0; i < lectureDetails.getItems().size(); i++) {
            // The cast throws ClassCastException if an entry is not a File; null entries are
            // skipped by the check below.
            File file = (File) lectureDetails.getItems().get(i);
            if (file != null) {
                // Each part name holds a timestamp in day, month, year, 12-hour hour, minute and
                // second order. The same stamp is put in front of the file name recorded in
                // fileName.
                String d = new SimpleDateFormat("ddMMyyyyhhmmss").format(new Date());
                MediaType mediaType = MediaType.parse("multipart/form-data");
                RequestBody requestFile = RequestBody.create(mediaType, file);
                parts.add(MultipartBody.Part.createFormData("my_file[" + d + "]", file.getName(), requestFile));
                // With stamp T and files a.pdf and b.jpg, fileName grows to "Ta.pdf;Tb.jpg;", and
                // the trailing separator is cut below to leave "Ta.pdf;Tb.jpg".
                fileName += d + file.getName() + ";";
            }
        }

        // Skipped when no file was added, because substring with length minus one on an empty
        // string would throw.
        if (!fileName.equals("")) fileName = fileName.substring(0, fileName.length() - 1);
        LinkedHashMap<String, String> partMap = new LinkedHashMap<>();
        partMap.put("IsClassTaken", String.valueOf(lectureDetails.isActive()));
        partMap.put("Topic", lectureDetails.getTitle());
        partMap.put("Description", lectureDetails.getCode());
        partMap.put("TimeLine", lectureDetails.getMode());
        partMap.put("IsSendNotification", String.valueOf(lectureDetails.isLocked()));
        partMap.put("StandardId", lectureDetails.getLabel());
        partMap.put("SubjectId", lectureDetails.getDescription());
        partMap.put("IsActive", "true");
        partMap.put("LectureDetailId", lectureDetails.getImageUrl());
        partMap.put("WebLink", lectureDetails.getRemarks());
        partMap.put("CurrentDate", lectureDetails.getName());
        partMap.put("ClassNo", lectureDetails.getReference());
        // The file key is sent only when at least one part was built, which is exactly when
        // fileName is non-empty.
        if (parts.size() > 0) partMap.put("file", fileName);

        MediaType bodyType = MultipartBody.FORM;
        RequestBody requestBody = RequestBody.create(bodyType,lectureDetails.getUrl());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(bodyType);
        listener.onCancelled();
        ApiClient.getClient(partMap).create(ApiService.class).createLectureEvent(requestBody,parts).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    listener.onStatusLoaded(response.body());
                } else {
                    listener.onStatusUpdated(ApiErrors.parseErrorStatus(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                listener.onStatusUpdated(ApiErrors.errorStatus());
            }
        });
    }
}
