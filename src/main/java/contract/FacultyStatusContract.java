package contract;

import java.util.List;
import model.vo.FacultyStatusRecord;

/**
 * Switching a faculty on or off, plus the local faculty list.
 */
public interface FacultyStatusContract {
    void saveFacultyStatus(int schoolId, int userId, FacultyStatusRecord status);
    List getFaculties(int schoolId);
}
