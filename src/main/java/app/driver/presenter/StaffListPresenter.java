package app.driver.presenter;

public interface StaffListPresenter {
    /**
     * Loads config/get for the institute; filter 4 lists staff, 3 lists vehicles.
     */
    void loadStaffList(int instituteId, int filter, int active, int assign);
}
