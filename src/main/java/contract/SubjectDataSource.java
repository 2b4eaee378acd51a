package contract;

import java.util.List;

/**
 * Subject configuration: local lookups plus the subjects sent to the server.
 */
public interface SubjectDataSource {
    List getGrades(int schoolId, int userId);
    void configureSubjects(int childId, int userId, List subList);
    List getReports(int schoolId);
    List getSubjectsByClass(int userId, String gradeId);
    List getSubjectsByClassMedium(int userId, int gradeId, int mediumId);
}
