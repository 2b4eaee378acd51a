package service;

import model.vo.LeaveApplication2;

/**
 * Server requests made by LeaveApi.
 */
public interface LeaveService {
    void applyLeave(LeaveApplication2 application);
}
