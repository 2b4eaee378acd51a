package na;

import app.parser.ClassRepository;
import cb.DialogCallback;

/**
 * The class repository as the class dialog uses it: a save is reported to the dialog once it is
 * stored.
 */
public class ClassRepositoryImpl extends ClassRepository {
    private final DialogCallback callback;

    public ClassRepositoryImpl(DialogCallback callback) {
        this.callback = callback;
    }

    public void save(int classId, String className, int schoolId) {
        addClass(schoolId, className, classId);
        callback.onSuccess();
    }
}
