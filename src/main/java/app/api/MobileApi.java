package app.api;

/**
 * Server requests made by MobileCheckService.
 */
public interface MobileApi {
    void checkMobileStatus(String mobile, String checkStatus, String userType);
}
