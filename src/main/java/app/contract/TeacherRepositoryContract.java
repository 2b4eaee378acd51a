package app.contract;

/**
 * Server requests made by TeacherRepository.
 */
public interface TeacherRepositoryContract {
    void loadTeacher(String id);
}
