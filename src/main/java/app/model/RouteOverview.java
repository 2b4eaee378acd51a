/*
 * Service reply that bundles one main route with lists of sub-routes, main routes and vehicles,
 * all decoded by Gson from the keys on the fields.
 */
package app.model;

import com.melmetra.bustracking.model.VehicleModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RouteOverview extends ServiceResponse {

    @SerializedName("MainRoute")
    private MainRoute mainRoute;

    @SerializedName("SubRouteList")
    private List<SubRoute> subRouteList;

    @SerializedName("MainRouteList")
    private List<MainRoute> mainRouteList;

    @SerializedName("VehicleList")
    private List<VehicleModel> vehicleList;



    public RouteOverview() {
    }

    public MainRoute getMainRoute() {
        return mainRoute;
    }

    /**
     * Returns a raw List whose elements are MainRoute objects when Gson fills the field.
     */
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

    /**
     * Replaces the sub-route list with the given raw List as it is, with no copy and no check of
     * element types.
     */
    public void setSubRouteList(List subRouteList) {
        this.subRouteList = subRouteList;
    }
}
