/*
 * Runs event and attendance requests through AttendanceService and turns the string replies into
 * model objects for the screen. Each request method builds a new AttendanceService bound to this
 * instance, so the service reports back through this class's on* methods. Several request names
 * differ from the service method they call: fetchSchoolEventList calls syncAttendance, and
 * fetchEventById calls saveEvent. Replies are parsed with a fresh Gson each time and passed to one
 * EventView method, and most of them hide the loading indicator first. onEventActivated is the one
 * reply that goes to the ExamActionHandler instead.
 */
package app.callback2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import model.vo.Status;
import model.vo.StudentUniqueCode;
import model.vo.AttendanceResponse;
import model.vo.EventList;
import model.vo.EventTypeList;

import app.handler.ExamActionHandler;

import app.presenter.EventPresenter;

import app.view.EventView;

import app.api2.ApiErrors;
import app.api2.AttendanceService;

/**
 * Event and attendance presenter with two modes: built with an EventView for screen updates, or
 * with an ExamActionHandler for onEventActivated only. The unused field stays null, so each
 * instance must receive only the callbacks of its own mode.
 */
public class ExamCallback implements EventPresenter {
    private ExamActionHandler handler;
    private EventView view;

    public ExamCallback(ExamActionHandler handler) {
        this.handler = handler;
    }

    public ExamCallback(EventView view) {
        this.view = view;
    }

    @Override
    public void showProgress() {
        view.showLoading();
    }

    @Override
    public void onEventsLoaded(String result) {
        view.hideLoading();
        Type listType = new TypeToken<EventList>() {
        }.getType();
        EventList list = new Gson().fromJson(result, listType);
        // Only a non-empty parsed list is shown. A null response, missing events or an empty list
        // fall back to the events of a fresh EventList.
        if (list != null && list.getEvents() != null && list.getEvents().size() > 0) {
            List events = list.getEvents();
            view.showEvents(events);
        } else {
            view.showEvents(new EventList().getEvents());
        }
    }

    @Override
    public void markAttendance(String classId, String divId, String date, String schoolId) {
        // A new service per call means requests share no state, and each reply is routed back to
        // this instance.
        AttendanceService service = new AttendanceService(this);
        service.markAttendance(classId, divId, date, schoolId);
    }

    @Override
    public void fetchSelectedAttendance(String date, String from, String to, String schoolId, String classId) {
        AttendanceService service = new AttendanceService(this);
        service.fetchSelectedAttendance(date, from, to, schoolId, classId);
    }

    @Override
    public void onError(short statusCode, String message) {
        // Without a view, as in handler mode, errors are dropped entirely, including the loading
        // state.
        if (view != null) {
            view.hideLoading();
            Gson gson = new Gson();
            Status status;
            // Fall back to a generic status when the body is empty or not valid JSON
            try {
                if (message != null && !message.equals("")) {
                    status = gson.fromJson(message, Status.class);
                } else {
                    status = ApiErrors.errorStatus();
                }
            } catch (Exception e) {
                status = ApiErrors.errorStatus();
            }
            view.showStatus(status);
        }
    }

    @Override
    public void fetchAttendanceEvents(int userId, int schoolId) {
        AttendanceService service = new AttendanceService(this);
        service.fetchAttendanceEvents(userId, schoolId);
    }

    @Override
    public void fetchEvent(String id) {
        AttendanceService service = new AttendanceService(this);
        service.fetchEvent(id);
    }

    /**
     * This forwards to syncAttendance, not to a service method of the same name.
     */
    @Override
    public void fetchSchoolEventList(String schoolId) {
        AttendanceService service = new AttendanceService(this);
        service.syncAttendance(schoolId);
    }

    /**
     * The event id and class id go to fetchEventStatus.
     */
    @Override
    public void fetchClassEvent(int eventId, int classId) {
        AttendanceService service = new AttendanceService(this);
        service.fetchEventStatus(eventId, classId);
    }

    /**
     * This forwards to fetchEventAttendance with the user and school ids.
     */
    @Override
    public void fetchUserEvents(String userId, String schoolId) {
        AttendanceService service = new AttendanceService(this);
        service.fetchEventAttendance(userId, schoolId);
    }

    /**
     * Go by the call: this hands the id to AttendanceService.saveEvent.
     */
    @Override
    public void fetchEventById(String id) {
        AttendanceService service = new AttendanceService(this);
        service.saveEvent(id);
    }

    @Override
    public void fetchClassAttendance(String date, String schoolId, String classId, String divId) {
        AttendanceService service = new AttendanceService(this);
        service.fetchClassAttendance(date, schoolId, classId, divId);
    }

    /**
     * The admin, event and school ids go to setEventActive in that order.
     */
    @Override
    public void updateEventStatus(String adminId, String eventId, String schoolId) {
        AttendanceService service = new AttendanceService(this);
        service.setEventActive(adminId, eventId, schoolId);
    }

    @Override
    public void fetchSchoolEvents(int eventId) {
        AttendanceService service = new AttendanceService(this);
        service.fetchSchoolEvents(eventId);
    }

    /**
     * One day's events for the user (a parent passes the child's id and division); "0" as date
     * asks for the current ones.
     */
    @Override
    public void loadEvents(int uaType, int uaId, int schoolId, int divId, String date) {
        AttendanceService service = new AttendanceService(this);
        service.fetchAttendance(uaType, uaId, schoolId, divId, date);
    }

    @Override
    public void onEventTypesLoaded(String result) {
        view.hideLoading();
        EventTypeList eventTypes = new Gson().fromJson(result, EventTypeList.class);
        // A null or empty result parses to null. In that case nothing is shown, but loading is
        // still hidden.
        if (eventTypes != null) {
            view.showEventTypes(eventTypes.getEventTypes());
        }
    }

    @Override
    public void onAttendanceStudentsLoaded(String result) {
        view.hideLoading();
        // A null result leaves the detail view unchanged.
        if (result != null) {
            AttendanceResponse response = new Gson().fromJson(result, AttendanceResponse.class);
            view.showEventDetail(response);
        }
    }

    @Override
    public void onEventCreated(String result) {
        if (view != null) {
            view.hideLoading();
        }
        Gson gson = new Gson();
        Status status = gson.fromJson(result,Status.class);
        view.showStatus(status);
    }

    @Override
    public void onAttendanceMarked(String result) {
        view.hideLoading();
        // The result is parsed as a Status and shown through showSaveStatus.
        if(result!=null){
            Gson gson = new Gson();
            Status status = gson.fromJson(result, Status.class);
            view.showSaveStatus(status);
        }
    }

    @Override
    public void onEventRegistered(String result) {
        view.hideLoading();
        // Registration replies are shown through showSubmitStatus.
        if(result!=null){
            Gson gson = new Gson();
            Status status = gson.fromJson(result, Status.class);
            view.showSubmitStatus(status);
        }
    }

    @Override
    public void onRegisteredStudentsLoaded(String result) {
        view.hideLoading();
        if(result!=null) {
            // A TypeToken is needed because List<StudentUniqueCode>.class cannot be written. With
            // it, Gson builds StudentUniqueCode elements rather than maps.
            Type listType = new TypeToken<List<StudentUniqueCode>>() {
            }.getType();
            List<StudentUniqueCode> list = new Gson().fromJson(result, listType);
            view.showStudentCodes(list);
        }
    }

    @Override
    public void onEventActivated(String result) {
        // The parsed Status is handed to the handler whole, and no view method is touched.
        Gson gson = new Gson();
        Status status = gson.fromJson(result, Status.class);
        handler.handleStatus(status);
    }

    @Override
    public void onEventNamesLoaded(String result) {
        view.hideLoading();
        // Event names here and event details in onEventDetailsLoaded are parsed the same way, and
        // both are shown through showEventList.
        EventList list = new Gson().fromJson(result, EventList.class);
        view.showEventList(list);
    }

    @Override
    public void onAttendanceLocked(String result) {
        view.hideLoading();
        if(result!=null) {
            Gson gson = new Gson();
            Status status = gson.fromJson(result, Status.class);
            // A lock reply is shown through showRemoveStatus.
            view.showRemoveStatus(status);
        }
    }

    @Override
    public void onEventDetailsLoaded(String result) {
        view.hideLoading();
        EventList list = new Gson().fromJson(result, EventList.class);
        view.showEventList(list);
    }

    /**
     * The file path, token and signature go to uploadAttendanceFile, and the reply comes back
     * through this instance.
     */
    public void uploadFile(String filePath, String authToken, String signature) {
        AttendanceService service = new AttendanceService(this);
        service.uploadAttendanceFile(filePath, authToken, signature);
    }

    /**
     * This sends the same request as loadEvents, with the same arguments in the same order.
     */
    public void requestAttendance(int uaType, int uaId, int schoolId, int divId, String date) {
        AttendanceService service = new AttendanceService(this);
        service.fetchAttendance(uaType, uaId, schoolId, divId, date);
    }
}
