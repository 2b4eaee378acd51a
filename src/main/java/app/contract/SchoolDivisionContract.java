package app.contract;

/**
 * Server requests made by SchoolDivisionFetcher.
 */
public interface SchoolDivisionContract {
    void fetchDivisions(int divId, int schoolId);
}
