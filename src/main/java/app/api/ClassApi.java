package app.api;

/**
 * Server requests made by ClassService.
 */
public interface ClassApi {
    void loadClassDivision(String orgId, String classId, String sectionId);
}
