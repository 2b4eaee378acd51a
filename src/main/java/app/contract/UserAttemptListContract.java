package app.contract;

/**
 * Server requests made by UserAttemptListFetcher.
 */
public interface UserAttemptListContract {
    void fetchUserAttempts(String uaid);
}
