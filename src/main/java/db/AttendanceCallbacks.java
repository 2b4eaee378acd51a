package db;

/**
 * A home-screen fragment that shows data of the selected child. HomeActivity calls refresh()
 * after the child selection dialog closes, so the fragment reloads for the new child.
 */
public interface AttendanceCallbacks {
    void refresh();
}
