/*
 * Gson model of a main route: its id, number, name, active flag and institute, plus the sub-routes
 * grouped under it, each read from the serialized name on its field.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MainRoute {

    @SerializedName("MainRouteId")
    private int mainRouteId;

    @SerializedName("RouteNo")
    private String routeNo;

    @SerializedName("RouteName")
    private String routeName;

    @SerializedName("IsActive")
    private boolean active;

    /**
     * Only Gson fills this list, because the class has no setter for it, so it stays null when the
     * JSON has no RouteList key.
     */
    @SerializedName("RouteList")
    private List<SubRoute> routeList;

    @SerializedName("InstituteId")
    private int instituteId;

    /**
     * Gson can build instances through this no-argument constructor and then fill the fields from
     * the JSON keys.
     */
    public MainRoute() {
    }

    public int getMainRouteId() {
        return mainRouteId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteNo() {
        return routeNo;
    }

    /**
     * Returns a raw List, so elements come back typed as Object even though Gson fills the field
     * with SubRoute entries.
     */
    public List getRouteList() {
        return routeList;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setMainRouteId(int mainRouteId) {
        this.mainRouteId = mainRouteId;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }
}
