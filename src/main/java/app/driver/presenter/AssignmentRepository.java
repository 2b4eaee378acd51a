package app.driver.presenter;

/**
 * Loads the institute's configuration lists (config/get) for the route assignment screen.
 */
public interface AssignmentRepository {
    void loadAssignments(int instituteId, int filter, int active, int assign);
}
