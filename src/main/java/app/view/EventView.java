package app.view;

import java.util.List;
import model.vo.AttendanceResponse;
import model.vo.EventList;
import model.vo.Status;

/**
 * Screen of the event presenter.
 */
public interface EventView {
    void showLoading();
    void hideLoading();
    void showEvents(List events);
    void showStatus(Status status);
    void showEventTypes(List eventTypes);
    void showEventDetail(AttendanceResponse response);
    void showSaveStatus(Status status);
    void showSubmitStatus(Status status);
    void showStudentCodes(List studentCodes);
    void showEventList(EventList eventList);
    void showRemoveStatus(Status status);
    /**
     * A student's box in the event's student list was ticked or cleared; count is the number of
     * rows. Only the registration screen keeps track, so the others ignore it.
     */
    default void onStudentChecked(boolean isChecked, int count) {
    }
}
