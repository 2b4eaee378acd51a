/*
 * Loads and registers faculty records and loads or updates a photo, all through ServiceRequestTask
 * POST requests whose result strings go to a FacultyRegistrationView. Each method fills a
 * LinkedHashMap of form parameters and builds a task whose callback maps onStart, onSuccess and
 * onError onto view methods, then calls execute. Each success handler catches and prints any
 * exception the view throws, so a failing view callback does not propagate out of the task
 * callback.
 */
package app.api2;

import android.util.Log;

import com.google.gson.Gson;
import contract.FacultyContract;
import java.util.LinkedHashMap;
import model.vo.FacultyRegistration;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import view.FacultyRegistrationView;

public class FacultyClient implements FacultyContract {
    private final FacultyRegistrationView view;

    public FacultyClient(FacultyRegistrationView view) {
        this.view = view;
    }

    @Override
    public void loadFaculty(int navigationId, int schoolId) {
        model.vo.ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Both ints are sent as decimal strings: navigationId 7 and schoolId 12 give id=7 and
        // schoolid=12.
        map.put("id", Integer.toString(navigationId));
        map.put("schoolid", Integer.toString(schoolId));

        ServiceRequestTask task = new ServiceRequestTask(url.editFacultyUrl(),
                map, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    view.onFacultyLoaded(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                view.onError(code, message);
            }
        });

        task.execute();
    }

    @Override
    public void registerFaculty(FacultyRegistration registration) {
        Gson gson = new Gson();
        String requestToApi = gson.toJson(registration);
        // The whole registration is serialised by Gson into one JSON string, logged, and then sent
        // as the single info parameter.
        Log.d("ResponseJson:", requestToApi);

        model.vo.ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("info", requestToApi);

        ServiceRequestTask task = new ServiceRequestTask(url.facultyRegistrationUrl(),
                map, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    view.onRegistered(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                view.onError(code, message);
            }
        });

        task.execute();
    }

    @Override
    public void loadPhoto(String studentId, String type, int schoolId) {
        model.vo.ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", type);
        map.put("id", studentId);
        map.put("schoolid", String.valueOf(schoolId));

        ServiceRequestTask task = new ServiceRequestTask(url.getPhotoUrl(),
                map, null, "POST", new ServiceRequestTask.ResponseCallback() {
            // This onStart is empty, so fetching a photo does not trigger the view's start
            // callback. Its errors go to onPhotoLoadError rather than onError.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String message) {
                try {
                    view.onPhotoLoaded(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {

                view.onPhotoLoadError(code, message);

            }
        });

        task.execute();
    }

    @Override
    public void updatePhoto(String id, String url, String image) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The url argument is sent as the type parameter and image as photo.
        map.put("type", url);
        map.put("id", id);
        map.put("photo", image);

        // This constructor call takes four arguments, with no null before the method string,
        // unlike the other requests in this class.
        ServiceRequestTask task = new ServiceRequestTask(serviceUrl.updatePhotoUrl(),
                map, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    view.onPhotoUpdated(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                // Update failures go to onPhotoUpdateError, which keeps them apart from photo load
                // failures and general errors.
                view.onPhotoUpdateError(code, message);

            }
        });

        task.execute();
    }
}
