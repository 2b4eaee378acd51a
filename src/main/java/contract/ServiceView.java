package contract;

import model.vo.StudentUniqueCode;
import model.vo.UniqueCodeStatus;

/**
 * Student code generator presenter: the screen asks for codes and SchoolClassRepository answers
 * here.
 */
public interface ServiceView {
    void onStart();
    void loadClasses(int schoolId, int classId, int divisionId);
    void registerStudent(UniqueCodeStatus status, StudentUniqueCode study);
    void onCodesLoaded(String response);
    void onCodesError(short code, String message);
    void onCodeGenerated(UniqueCodeStatus status, String message);
    void onCodeGenerateError(UniqueCodeStatus status, Short statusCode, String message);
}
