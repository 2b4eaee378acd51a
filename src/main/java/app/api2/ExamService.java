/*
 * Lookup methods copy their selectors into an ordered map, build an ApiService from
 * ApiClient.getClient with that map and enqueue one call; the two StudentListRequest posts pass
 * null and fetchMarkSheet passes an empty map. Every onResponse wraps its work in try/catch, so a
 * listener or parsing exception becomes ApiErrors.errorStatus. submitMarks, loadSubjects,
 * updateMarks, verifyPassword and loadMarkList call showProgress, while the four MarkEntry fetches
 * do not, so the listener cannot count on a progress call before each result.
 */
package app.api2;

import android.util.Log;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.callback.MarkEntryListener;
import contract.ExamContract;
import model.vo.MarkEntry;
import model.vo.PasswordVerify;
import model.vo.Status;
import model.vo.StudentListRequest;
import app.util2.ApiClient;
import app.util2.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends exam and mark requests through Retrofit and reports each outcome to the single listener
 * given at construction. Success delivers a typed result. Anything else goes to onStatus, or to
 * onPasswordError for verifyPassword, with an ApiErrors value that does not say which request it
 * came from.
 */
public class ExamService implements ExamContract {

    /**
     * The one listener for every result and error; it is package-visible and not final, so a
     * pending response reports to whatever listener the field holds when it arrives.
     */
    MarkEntryListener view;

    public ExamService(MarkEntryListener view) {
        this.view = view;
    }

    /**
     * Sends five selectors as the map for getSubjectData and delivers a successful MarkEntry to
     * onMarkDeleted.
     */
    @Override
    public void fetchMarkEntry(String endpoint, String subjectID, String sessionID, String examTypeID, String courseID, String sectionID, String mediumID) {
        final AbstractMap<String, String> headers = new LinkedHashMap<>();
        headers.put("ExamSessionId", sessionID);
        headers.put("CBSEExamTypeId", examTypeID);
        headers.put("CourseId", courseID);
        headers.put("SectionId", sectionID);
        headers.put("MediumId", mediumID);

        ApiService service = ApiClient.getClient(headers).create(ApiService.class);
        service.getSubjectData(endpoint).enqueue(new Callback<MarkEntry>() {
            @Override
            public void onResponse(Call<MarkEntry> call, Response<MarkEntry> response) {
                // Any exception from the listener or from ApiErrors.parseErrorStatus is caught
                // here. The listener then still receives the default error rather than the
                // callback ending with no report.
                try {
                    if (response.isSuccessful()) {
                        // Retrofit gives a null body for a successful 204 or 205 response, so the
                        // listener may receive null here.
                        view.onMarkDeleted(response.body());
                    } else {
                        view.onStatus(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    view.onStatus(ApiErrors.errorStatus());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MarkEntry> call, Throwable t) {
                // Without an HTTP response there is no server error body to parse, so the default
                // error is sent.
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Posts the request body with no extra map entries; the call object exists before
     * showProgress, but nothing is sent until enqueue.
     */
    @Override
    public void submitMarks(StudentListRequest body) {
        ApiService service = ApiClient.getClient(null).create(ApiService.class);
        Call<Status> post = service.saveExamMark(body);
        view.showProgress();
        post.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                try {
                    if (response.isSuccessful()) {
                        view.onStatusReceived(response.body());
                    } else {
                        view.onStatus(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    view.onStatus(ApiErrors.errorStatus());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Shows progress, sends four selectors to getClassSubExams and delivers the body to
     * onListLoaded.
     */
    @Override
    public void loadSubjects(String endpoint, String subjectID, String sessionID, String examTypeID, String courseID) {
        view.showProgress();
        final AbstractMap<String, String> headers = new LinkedHashMap<>();
        headers.put("SubjectId", subjectID);
        headers.put("ExamSessionId", sessionID);
        headers.put("CBSEExamtypeId", examTypeID);
        headers.put("CourseId", courseID);
        ApiService service = ApiClient.getClient(headers).create(ApiService.class);
        service.getClassSubExams(endpoint).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        // The raw Callback leaves the body untyped; if it is not a List the cast
                        // throws ClassCastException, which the catch turns into the default error,
                        // while a null body passes the cast as null.
                        view.onListLoaded((List) response.body());
                    } else {
                        view.onStatus(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    view.onStatus(ApiErrors.errorStatus());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Same flow as submitMarks but through lockExamMark; the argument named endpoint is the
     * request body.
     */
    @Override
    public void updateMarks(StudentListRequest endpoint) {
        ApiService service = ApiClient.getClient(null).create(ApiService.class);
        Call<Status> post = service.lockExamMark(endpoint);
        view.showProgress();
        post.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                try {
                    if (response.isSuccessful()) {
                        view.onStatusReceived(response.body());
                    } else {
                        view.onStatus(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    view.onStatus(ApiErrors.errorStatus());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Like fetchMarkEntry without MediumId, using getMediumSubjectData and reporting to
     * onMarkLoaded.
     */
    @Override
    public void fetchMarkDetail(String endpoint, String subjectID, String sessionID, String examTypeID, String courseID, String sectionID) {
        final AbstractMap<String, String> headers = new LinkedHashMap<>();
        headers.put("ExamSessionId", sessionID);
        headers.put("CBSEExamTypeId", examTypeID);
        headers.put("CourseId", courseID);
        headers.put("SectionId", sectionID);
        ApiService service = ApiClient.getClient(headers).create(ApiService.class);
        service.getMediumSubjectData(endpoint).enqueue(new Callback<MarkEntry>() {
            @Override
            public void onResponse(Call<MarkEntry> call, Response<MarkEntry> response) {
                try {
                    if (response.isSuccessful()) {
                        view.onMarkLoaded(response.body());
                    } else {
                        view.onStatus(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    view.onStatus(ApiErrors.errorStatus());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MarkEntry> call, Throwable t) {
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * The password travels in the map given to getClient, not in the endpoint string. Every
     * outcome other than success, network failure included, goes to onPasswordError rather than
     * onStatus.
     */
    @Override
    public void verifyPassword(String endpoint, String subjectID, String password) {
        view.showProgress();
        final AbstractMap<String, String> headers = new LinkedHashMap<>();
        headers.put("password", password);
        ApiService service = ApiClient.getClient(headers).create(ApiService.class);
        service.verifyPassword(endpoint).enqueue(new Callback<PasswordVerify>() {
            @Override
            public void onResponse(Call<PasswordVerify> call, Response<PasswordVerify> response) {
                try {
                    if (response.isSuccessful()) {
                        view.onPasswordVerified(response.body());
                    } else {
                        view.onPasswordError(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    view.onPasswordError(ApiErrors.errorStatus());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PasswordVerify> call, Throwable t) {
                view.onPasswordError(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Sends eight selectors, in insertion order, as the map for getStudentData and delivers the
     * list to onListSaved.
     */
    @Override
    public void loadMarkList(String listUrl, String examTypeID, String courseID, String sessionID, String classExamID, String classSubExamID, String subjectID, String sectionID, String mediumID, String sortBy) {
        final AbstractMap<String, String> headers = new LinkedHashMap<>();
        headers.put("CourseId", courseID);
        headers.put("ExamSessionId", sessionID);
        headers.put("ClassExamId", classExamID);
        headers.put("ClassSubExamId", classSubExamID);
        headers.put("SubjectId", subjectID);
        headers.put("SectionId", sectionID);
        headers.put("MediumId", mediumID);
        headers.put("OrderBy", sortBy);

        // LinkedHashMap.toString keeps insertion order, so the verbose log reads {CourseId=...,
        // ExamSessionId=..., ..., OrderBy=...}.
        Log.v("HEADER PARAM", headers.toString());

        view.showProgress();
        ApiService service = ApiClient.getClient(headers).create(ApiService.class);
        service.getStudentData(listUrl).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        view.onListSaved((List) response.body());
                    } else {
                        view.onStatus(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    view.onStatus(ApiErrors.errorStatus());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }

    /**
     * Sends course, session and exam type to getSectionAndExams and reports success to
     * onMarkVerified.
     */
    @Override
    public void fetchMarkSummary(String listUrl, String subjectID, String courseID, String sessionID, String examTypeID) {
        final AbstractMap<String, String> headers = new LinkedHashMap<>();
        headers.put("CourseId", courseID);
        headers.put("ExamSessionId", sessionID);
        headers.put("CBSEExamTypeId", examTypeID);
        ApiService service = ApiClient.getClient(headers).create(ApiService.class);
        service.getSectionAndExams(listUrl).enqueue(new Callback<MarkEntry>() {
            @Override
            public void onResponse(Call<MarkEntry> call, Response<MarkEntry> response) {
                try {
                    if (response.isSuccessful()) {
                        view.onMarkVerified(response.body());
                    } else {
                        view.onStatus(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    view.onStatus(ApiErrors.errorStatus());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MarkEntry> call, Throwable t) {
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }

    @Override
    public void fetchMarkSheet(String markId, String endpoint) {
        // markId is the only value passed to getLoadData, and an empty map stands in for null;
        // success goes to onMarkUpdated.
        ApiService service = ApiClient.getClient(new LinkedHashMap<String, String>()).create(ApiService.class);
        service.getLoadData(markId).enqueue(new Callback<MarkEntry>() {
            @Override
            public void onResponse(Call<MarkEntry> call, Response<MarkEntry> response) {
                try {
                    if (response.isSuccessful()) {
                        view.onMarkUpdated(response.body());
                    } else {
                        view.onStatus(ApiErrors.parseErrorStatus(response));
                    }
                } catch (Exception e) {
                    view.onStatus(ApiErrors.errorStatus());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MarkEntry> call, Throwable t) {
                view.onStatus(ApiErrors.errorStatus());
            }
        });
    }

}
