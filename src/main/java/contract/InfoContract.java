package contract;

/**
 * Server requests made by InfoClient.
 */
public interface InfoContract {
    void registerFaculty(String faculty);
}
