package contract;

import entity.Division;
import model.vo.ClassDivision2;
import java.util.List;

/**
 * Division configuration: local lookups plus the divisions sent to the server.
 */
public interface DivisionPresenter {
    List getGrades(int childId, int schoolId);
    boolean checkDivisionExists(int classId, String sectionName);
    List<Division> getDivisionsByClass(int schoolId, int classId);
    List getDivisionList(int userId);
    void configureDivisions(int childId, int userId, List<ClassDivision2> divisions);
}
