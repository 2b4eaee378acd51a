package app.requests;

/**
 * Server requests made by ClassDivisionApi.
 */
public interface ClassDivisionRequests {
    void loadClassDivision(int schoolId, int classId, int division);
}
