package service;

/**
 * Server requests made by SchoolClassApi.
 */
public interface SchoolClassService {
    void assignClassDivision(int standardId, int classId, int divId);
    void updateStatus(String uniqueId, String status);
}
