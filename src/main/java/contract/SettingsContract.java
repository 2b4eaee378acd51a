package contract;

/**
 * Received-messages presenter: the screen asks for messages and SchoolDivisionFetcher answers
 * here.
 */
public interface SettingsContract {
    void onStart();
    void fetchDivisions(int userId, int schoolId);
    void onResponse(String response);
    void onError(int code, String response);
}
