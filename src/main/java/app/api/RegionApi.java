/*
 * Declares the region lookups and one location submission, with every id passed as a string.
 */
package app.api;

/**
 * Server requests made by RegionService.
 */
public interface RegionApi {
    void loadRegionById(String id);
    void submitLocation(String country, String state, String type, String result, String id);
    void loadStatesByCountry(String countryCode);
}
