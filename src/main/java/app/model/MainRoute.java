package app.model;

import java.util.List;

import q5.c_2;

/**
 * The list getter returns a raw List, so callers see elements as Object and must cast them to
 * SubRoute themselves.
 */
public class MainRoute {

    @c_2("MainRouteId")
    private int mainRouteId;

    @c_2("RouteNo")
    private String routeNo;

    @c_2("RouteName")
    private String routeName;

    @c_2("IsActive")
    private boolean active;

    @c_2("RouteList")
    private List<SubRoute> routeList;

    @c_2("InstituteId")
    private int instituteId;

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
     * The list is null until assigned, because no constructor creates one.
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
