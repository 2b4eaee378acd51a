package app.api;

/**
 * Server requests made by EmailRegistrar.
 */
public interface EmailApi {
    void registerEmail(String email, int uaType);
}
