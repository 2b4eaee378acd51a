package presenter;

import java.util.List;
import java.util.Map;

/**
 * Subject teacher allotment: local lookups plus the allotments sent to the server.
 */
public interface AllotmentDataSource {
    Map getTeacherMap(int schoolId);
    List getClassList(int schoolId, int subjectId);
    void saveAllotments(int schoolId, int userId, List allotments);
}
