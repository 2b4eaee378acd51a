package app.repository;

/**
 * Routes allotted under an admin (route/byAdmin); results go to the callback given to the
 * implementation.
 */
public interface NotificationRepository {

    void fetchAllottedRoutes(int adminId);
}
