/*
 * Loads exam class, grade card, session and section data for a student with ServiceRequestTask GET
 * requests, each built from a LinkedHashMap of ids, and forwards the results to a ProfileListener.
 * Each method maps the task's three callbacks onto different listener methods. A caller must
 * therefore read success strings from onWarning, onError, onMessage or onInfo depending on which
 * method was called, and errors arrive through either onStatusChanged or onCodeChanged.
 */
package app.api2;

import app.callback.ProfileListener;
import java.util.LinkedHashMap;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class StudentSessionClient {

    ProfileListener view;

    public StudentSessionClient(ProfileListener view) {
        this.view = view;
    }

    /**
     * Queries examClassUrl with studentId, sessionId and collegeId entries. Success goes to
     * onWarning and errors to onStatusChanged.
     */
    public void loadStudentSession(String studentId, String collegeId,String sessionId) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("studentId", studentId);
        map.put("sessionId", collegeId);
        map.put("collegeId", sessionId);

        new ServiceRequestTask(
                url.examClassUrl(), map, null, "GET",
                new ServiceRequestTask.ResponseCallback() {
                    // None of these methods calls view.onStart directly; it is reached only
                    // through the task's onStart callback.
                    @Override
                    public void onStart() {
                        view.onStart();
                    }

                    @Override
                    public void onSuccess(String message) {
                        view.onWarning(message);
                    }

                    @Override
                    public void onError(short code, String message) {
                        view.onStatusChanged(code, message);
                    }
                }
        ).execute();
    }

    /**
     * Queries examGradeCardUrl and sends classId under the lower-case courseid key. Success
     * strings go to onError and coded errors to onCodeChanged.
     */
    public void loadCourse(String studentId, String sessionId, String collegeId, String classId) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("studentId", studentId);
        map.put("collegeId", sessionId);
        map.put("sessionId", collegeId);
        map.put("courseid", classId);
        new ServiceRequestTask(
                url.examGradeCardUrl(), map, null, "GET",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        view.onStart();
                    }

                    @Override
                    public void onSuccess(String message) {
                        view.onError(message);
                    }

                    @Override
                    public void onError(short code, String message) {
                        view.onCodeChanged(code, message);
                    }
                }
        ).execute();
    }

    /**
     * Needs only the student and college ids to query examSessionUrl. Success goes to onMessage
     * and errors to onStatusChanged.
     */
    public void loadStudentCollege(String studentId, String collegeId) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("studentId", studentId);
        map.put("collegeId", collegeId);
        new ServiceRequestTask(
                url.examSessionUrl(), map, null, "GET",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        view.onStart();
                    }

                    @Override
                    public void onSuccess(String message) {
                        view.onMessage(message);
                    }

                    @Override
                    public void onError(short code, String message) {
                        view.onStatusChanged(code, message);
                    }
                }
        ).execute();
    }

    /**
     * Queries examSectionUrl with four id entries. Success goes to onInfo and errors to
     * onCodeChanged.
     */
    public void loadClassInfo(String studentId, String collegeId, String sessionId, String classId) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("studentId", studentId);
        map.put("sessionId", collegeId);
        map.put("collegeId", sessionId);
        map.put("classId", classId);

        new ServiceRequestTask(
                url.examSectionUrl(), map, null, "GET",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        view.onStart();
                    }

                    @Override
                    public void onSuccess(String message) {
                        view.onInfo(message);
                    }

                    @Override
                    public void onError(short code, String message) {
                        view.onCodeChanged(code, message);
                    }
                }
        ).execute();

    }
}
