package contract;

/**
 * Notice presenter: the screen asks for notices and StatusApi answers here.
 */
public interface NoticeContract {
    void onStart();
    void loadNotices(String udiseCode, String userId);
    void loadUserNotices(int schoolId, String userId, String role);
    void onFeedLoaded(String response);
    void onStatusUpdated();
    void onError(short code, String message);
}
