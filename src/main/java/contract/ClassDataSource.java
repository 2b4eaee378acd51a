package contract;

import java.util.List;

/**
 * Local class lookups for the class configuration screen.
 */
public interface ClassDataSource {
    List getClasses(int schoolId);
    boolean hasClass(int schoolId);
}
