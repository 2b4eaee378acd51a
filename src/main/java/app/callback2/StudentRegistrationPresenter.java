/*
 * Loads students' unique codes for a class and division, and registers a student, both through
 * SchoolClassRepository with this presenter as the callback. loadClasses leads to onCodesLoaded or
 * onCodesError. registerStudent sends the student as JSON along with a UniqueCodeStatus. The
 * generate callbacks pass the UniqueCodeStatus they receive on to the view with the result.
 */
package app.callback2;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import model.vo.Status;
import model.vo.StudentUniqueCode;
import model.vo.UniqueCodeStatus;

import app.api2.SchoolClassRepository;
import contract.ServiceView;
import com.google.gson.reflect.TypeToken;
import ui.StudentCodePresenter;

public class StudentRegistrationPresenter implements ServiceView {

    private final StudentCodePresenter view;

    public StudentRegistrationPresenter(StudentCodePresenter view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onCodesError(short code, String message) {
        view.hideLoading();

        // The code and message are not passed on.
        view.showFailure();

    }

    @Override
    public void onCodesLoaded(String response) {

        view.hideLoading();
        // A null response only hides the indicator.
        if(response != null) {
            Gson gson = new Gson();
            Type codeType = new TypeToken<List<StudentUniqueCode>>() {}.getType();
            List<StudentUniqueCode> notifications = gson.fromJson(response, codeType);
            view.showStudentCodes(notifications);
        }
    }

    @Override
    public void loadClasses( int schoolId, int classId, int divisionId) {

        SchoolClassRepository schoolClassRepository = new SchoolClassRepository(this);
        schoolClassRepository.loadCodes(schoolId, classId, divisionId);
    }

    @Override
    public void registerStudent(UniqueCodeStatus status, StudentUniqueCode study) {

        Gson gson = new Gson();
        String json = gson.toJson(study);
        // The serialised student is written to the Android log at error level before sending.
        Log.e("Json For Registration", json);

        SchoolClassRepository schoolClassRepository = new SchoolClassRepository(this);
        schoolClassRepository.generateCode(status,json);
    }


    @Override
    public void onCodeGenerateError(UniqueCodeStatus status, Short statusCode, String message) {
        view.hideLoading();

        // A null message hides the indicator and shows nothing. Otherwise the body must be Status
        // JSON, and only its message text is shown.
        if(message != null) {

            Gson gson = new Gson();
            Status statusResponse = gson.fromJson(message, Status.class);
            view.showStatusError(status, statusResponse.getMessage());
        }
    }

    @Override
    public void onCodeGenerated(UniqueCodeStatus status, String message) {
        view.hideLoading();

        // Unlike the error case, the whole parsed Status goes to the view.
        if(message != null) {

            Gson gson = new Gson();
            Status statusResponse = gson.fromJson(message, Status.class);
            view.showRegistrationResult(status, statusResponse);
        }

    }
}
