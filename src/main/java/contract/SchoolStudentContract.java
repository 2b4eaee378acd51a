package contract;

/**
 * Server requests made by SchoolStudentClient.
 */
public interface SchoolStudentContract {
    void loadRemarks(int schoolId, int studentId);
}
