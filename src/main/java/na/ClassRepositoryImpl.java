package na;

import app.parser.ClassRepository;
import cb.DialogCallback;
import entity.ClassEntity;

/**
 * The class repository as the class dialog uses it: a save is reported to the dialog once it is
 * stored.
 */
public class ClassRepositoryImpl extends ClassRepository {
    private final DialogCallback callback;

    public ClassRepositoryImpl(DialogCallback callback) {
        this.callback = callback;
    }

    /** A new class (id 0) is stored under one more than the school's highest class id. */
    public void save(int classId, String className, int schoolId) {
        if (classId == 0) {
            for (ClassEntity stored : getClassesBySchool(schoolId)) {
                classId = Math.max(classId, stored.getClassId());
            }
            classId++;
        }
        addClass(schoolId, className, classId);
        callback.onSuccess();
    }
}
