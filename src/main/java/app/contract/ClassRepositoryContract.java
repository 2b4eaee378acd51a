/*
 * Declares the code lookup for one school, class and division, and the code generation request.
 */
package app.contract;

import model.vo.UniqueCodeStatus;

/**
 * Server requests made by SchoolClassRepository.
 */
public interface ClassRepositoryContract {
    void loadCodes(int schoolId, int classId, int divId);
    void generateCode(UniqueCodeStatus uniqueCodeStatus, String message);
}
