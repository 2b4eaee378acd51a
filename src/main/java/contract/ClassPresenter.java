package contract;

import java.util.LinkedHashMap;

/**
 * Local class and section lookups for the section dialog.
 */
public interface ClassPresenter {
    /**
     * Class name to its ClassEntity, in stored order.
     */
    LinkedHashMap loadClasses(int schoolId);
    boolean sectionExists(int schoolId, int classId, String sectionName);
    void addSection(int schoolId, int classId, int divisionId, String sectionCode, String sectionName);
}
