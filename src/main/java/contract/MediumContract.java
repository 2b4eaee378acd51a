package contract;

/**
 * Server requests made by MediumService.
 */
public interface MediumContract {
    void addMedium(String name, int schoolId);
}
