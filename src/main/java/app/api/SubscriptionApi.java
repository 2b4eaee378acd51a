package app.api;

/**
 * Server requests made by SubscriptionService.
 */
public interface SubscriptionApi {
    void updateSchoolVerification(String schoolId, boolean isVerified);
    void submitSchoolInfo(String jsonData);
    void fetchSubscriptionPlans(String schoolId);
}
