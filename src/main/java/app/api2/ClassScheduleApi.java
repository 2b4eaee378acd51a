/*
 * Makes two timetable GET requests for a HomeWorkContract listener: one for a single timetable
 * entry and one for a class schedule. Both build a map with Object values, pass it in the third
 * ServiceRequestTask slot, and send the raw response to the same onScheduleLoaded callback, so the
 * listener gets both kinds of result through one method. Errors go to onError with the task's code
 * and message.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.presenter.HomeWorkContract;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import service.TimetableService;

public class ClassScheduleApi implements TimetableService {
    private final HomeWorkContract listener;

    public ClassScheduleApi(final HomeWorkContract listener) {
        this.listener = listener;
    }

    /**
     * Keys are filled from the arguments by position: schoolId goes as id, classider as tcsId,
     * divId as date and dayOfWeek as DivId.
     */
    @Override
    public void getTimetableEntry(int schoolId, String classider, String divId, String dayOfWeek) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", schoolId);
        params.put("tcsId", classider);
        params.put("date", divId);
        params.put("DivId", dayOfWeek);
        new ServiceRequestTask(url.getTimetableEntryUrl(), null, params, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                // Exceptions from the listener are printed and dropped here and in
                // getClassSchedule, so they stay inside the callback.
                try {
                    listener.onScheduleLoaded(message);
                } catch (Exception e_) {
                    e_.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }

    /**
     * Same pattern with five fields: schoolId goes as id, sessionId as classId, classider as
     * subjectId, divId as date and dayOfWeek as DivId.
     */
    @Override
    public void getClassSchedule(int schoolId, String sessionId, String classider, String divId, String dayOfWeek) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", schoolId);
        params.put("classId", sessionId);
        params.put("subjectId", classider);
        params.put("date", divId);
        params.put("DivId", dayOfWeek);
        new ServiceRequestTask(url.getClassScheduleUrl(), null, params, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    listener.onScheduleLoaded(message);
                } catch (Exception e_) {
                    e_.printStackTrace();
                }
            }

            @Override
            public void onError(short code, String message) {
                listener.onError(code, message);
            }
        }).execute(new String[0]);
    }
}
