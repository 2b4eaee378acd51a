package app.requests;

/**
 * Server requests made by PasswordApi.
 */
public interface PasswordRequests {
    void changePassword(int uaId, String oldPassword, String newPassword);
}
