/*
 * Service reply for one route. Beyond the message and error flag from ServiceResponse, it carries
 * the route and institute ids and four lists: allotted routes, path points, stops and student
 * routes, each decoded by Gson from its own key.
 */
package app.model;

import com.melmetra.bustracking.model.AllottedRouteModel;
import com.melmetra.bustracking.model.StudentRouteModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RouteDetails extends ServiceResponse {

    @SerializedName("RouteId")
    private int routeId;

    /**
     * The key is InstituteID with a capital D, unlike InstituteId in the sibling models, so the
     * JSON must use this spelling.
     */
    @SerializedName("InstituteID")
    private int instituteId;

    @SerializedName("AllottedRouteList")
    private List<AllottedRouteModel> allottedRouteList;

    @SerializedName("PathList")
    private List<RoutePath> pathList;

    @SerializedName("StopList")
    private List<RouteStop> stopList;

    @SerializedName("StudentRoute")
    private List<StudentRouteModel> studentRoute;

    public RouteDetails() {
    }

    /**
     * These getters return raw Lists. The elements are the types declared on the fields, for
     * example RoutePath for getPathList and RouteStop for getStopList.
     */
    public List getAllottedRouteList() {
        return allottedRouteList;
    }

    public List getPathList() {
        return pathList;
    }

    public List getStopList() {
        return stopList;
    }

    public List getStudentRoute() {
        return studentRoute;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    /**
     * The setters take raw Lists and store them without copying, so the compiler does not check
     * element types.
     */
    public void setPathList(List pathList) {
        this.pathList = pathList;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setStopList(List stopList) {
        this.stopList = stopList;
    }
}
