package app.model;

import com.melmetra.bustracking.model.VehicleModel;

import java.util.List;

import q5.c_2;

/**
 * Holds one MainRoute plus lists of SubRoute, MainRoute and VehicleModel, returned as raw Lists.
 * Each list is null until assigned.
 */
public class RouteOverview extends ServiceResponse {

    @c_2("MainRoute")
    private MainRoute mainRoute;

    @c_2("SubRouteList")
    private List<SubRoute> subRouteList;

    @c_2("MainRouteList")
    private List<MainRoute> mainRouteList;

    @c_2("VehicleList")
    private List<VehicleModel> vehicleList;



    public RouteOverview() {
    }

    public MainRoute getMainRoute() {
        return mainRoute;
    }

    public List getMainRouteList() {
        return mainRouteList;
    }


    public List getSubRouteList() {
        return subRouteList;
    }

    public List getVehicleList() {
        return vehicleList;
    }

    public void setMainRoute(MainRoute mainRoute) {
        this.mainRoute = mainRoute;
    }

    public void setSubRouteList(List subRouteList) {
        this.subRouteList = subRouteList;
    }
}
