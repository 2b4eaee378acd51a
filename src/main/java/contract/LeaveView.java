package contract;

import model.vo.LeaveApplication2;

/**
 * Leave presenter: the screen applies for leave and LeaveApi answers here.
 */
public interface LeaveView {
    void onStart();
    void applyLeave(LeaveApplication2 request);
    void onLeaveApplied(String response);
    void onError(short code, String message);
}
