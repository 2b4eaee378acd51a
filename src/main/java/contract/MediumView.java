package contract;

/**
 * Medium presenter: the screen adds a medium and MediumService answers here.
 */
public interface MediumView {
    void showProgress();
    void addMedium(String mediumName, int schoolId);
    void onMediumAdded(String response);
    void onError(short status, String message);
}
