package contract;

import model.vo.FacultyAllotment;
import java.util.List;
import java.util.Map;

/**
 * Class teacher allotment: local lookups plus the allotment sent to the server.
 */
public interface ClassTeacherPresenter {
    Map getFacultyMap(int schoolId);
    void saveClassTeacher(int schoolId, int userId, List<FacultyAllotment> allottedClasses);
    Map getTeacherMap(int schoolId);
    List getClassDetails(int schoolID, int classId);
    Map getFacultyDetails(int facultyId);
    Map getDivisionMap(int schoolId);
    Map getSecondaryTeacherMap(int facultyId);
}
