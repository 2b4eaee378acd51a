package app.contract;

/**
 * Server requests made by StudentRepository.
 */
public interface StudentRepositoryContract {
    void loadStudent(String id);
}
