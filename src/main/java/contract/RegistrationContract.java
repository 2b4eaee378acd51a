package contract;

import model.vo.StudentRegistration;

/**
 * Server requests made by RegistrationClient.
 */
public interface RegistrationContract {
    void registerStudent(StudentRegistration registration);
}
