package service;

/**
 * Server requests made by LoginApi.
 */
public interface LoginService {
    void login(String username, String password);
}
