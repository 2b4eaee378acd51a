/*
 * Handles a student's photo and profile records through form POSTs sent with ServiceRequestTask,
 * each reporting to the RecordListener held in view. Every method builds its own map and task, so
 * the calls are independent and share only the listener. Success handlers pass the raw response
 * text inside a try/catch that prints and swallows anything the listener throws. Error handlers
 * pass the code and text straight through.
 */
package app.api2;

import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import model.vo.StudentProfile;
import app.api.EditRegistrationPresenter;
import app.callback.RecordListener;
import app.contract.UserContract;

public class UserRemoteSource  implements UserContract {
    RecordListener view;
    /**
     * The constructor takes an EditRegistrationPresenter and stores it as a RecordListener, so
     * that presenter type has to implement RecordListener for this to compile; no other listener
     * type can be passed in.
     */
    public UserRemoteSource(EditRegistrationPresenter recordListener){
        this.view = recordListener;
    }
    @Override
    public void updatePhoto(String id, String type, String photo) {
        ServiceUrl serviceUrl=new  ServiceUrl();
        LinkedHashMap<String, String> postMap = new LinkedHashMap<>();
        postMap.put("type", type);
        postMap.put("id",id);
        postMap.put("photo",photo);
        // Unlike the other requests here, this one uses the four-argument ServiceRequestTask
        // constructor, with no null slot between the map and the method.
        new ServiceRequestTask(serviceUrl.updatePhotoUrl(), postMap, "POST",  new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String response) {
                // An exception from onPhotoUpdated is printed and dropped, so it never becomes an
                // onPhotoUpdateError call.
                try {
                    view.onPhotoUpdated(response);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String response) {
                view.onPhotoUpdateError(code, response);
            }
        }).execute(new String[0]);

    }

    @Override
    public void fetchPhoto(String id, String type, String schoolId) {
        ServiceUrl serviceUrl=new  ServiceUrl();
        LinkedHashMap<String, String> postMap = new LinkedHashMap<>();
        postMap.put("type", type);
        postMap.put("id",id);
        postMap.put("schoolid",schoolId);
        new ServiceRequestTask(serviceUrl.getPhotoUrl(), postMap, null, "POST",  new ServiceRequestTask.ResponseCallback() {
            // onStart is left empty, so fetching a photo gives the listener no start signal, only
            // onPhotoLoaded or onPhotoLoadError.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
               try {
                   view.onPhotoLoaded(response);
               }catch (Exception e){
                   e.printStackTrace();
               }
            }

            @Override
            public void onError(short code, String response) {
                view.onPhotoLoadError(code,response);
            }
        }).execute(new String[0]);
    }

    @Override
    public void saveStudentProfile(StudentProfile student) {

        Gson gson = new Gson();
        // The StudentProfile is sent as a single JSON string under info, the same shape
        // SchoolUploader uses.
        String json = gson.toJson(student);
        // The full profile JSON is written to the debug log on every save.
        Log.d("ResponseJson:", json);

        ServiceUrl serviceUrl=new  ServiceUrl();
        LinkedHashMap<String, String> postMap = new LinkedHashMap<>();
        postMap.put("info", json);
        new ServiceRequestTask(serviceUrl.editStudentUrl(), postMap, null, "POST",  new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String response) {
               try {
                   view.onProfileSaved(response);
               }catch (Exception e){
                   e.printStackTrace();
               }
            }

            @Override
            public void onError(short code, String response) {
                view.onProfileSaveError(code,response);
            }
        }).execute(new String[0]);
    }

    /**
     * Posts only the id; the raw reply goes to onStudentLoaded, or the code and text go to
     * onStudentLoadError.
     */
    @Override
    public void fetchStudent(String id) {
        ServiceUrl serviceUrl=new  ServiceUrl();
        LinkedHashMap<String, String> postMap = new LinkedHashMap<>();
        postMap.put("id", id);
        new ServiceRequestTask(serviceUrl.getStudentUrl(), postMap, null, "POST",  new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String response) {
               try {
                   view.onStudentLoaded(response);
               }catch (Exception e){
                   e.printStackTrace();
               }
            }

            @Override
            public void onError(short code, String response) {
                view.onStudentLoadError(code,response);
            }
        }).execute(new String[0]);
    }
}
