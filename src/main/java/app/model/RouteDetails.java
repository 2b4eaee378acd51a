package app.model;

import com.melmetra.bustracking.model.AllottedRouteModel;
import com.melmetra.bustracking.model.StudentRouteModel;

import java.util.List;

import q5.c_2;

/**
 * Carries the message, id and error flag from ServiceResponse. Its key "InstituteID" differs in
 * case from the "InstituteId" used by the other models.
 */
public class RouteDetails extends ServiceResponse {

    @c_2("RouteId")
    private int routeId;

    @c_2("InstituteID")
    private int instituteId;

    @c_2("AllottedRouteList")
    private List<AllottedRouteModel> allottedRouteList;

    @c_2("PathList")
    private List<RoutePath> pathList;

    @c_2("StopList")
    private List<RouteStop> stopList;

    @c_2("StudentRoute")
    private List<StudentRouteModel> studentRoute;

    public RouteDetails() {
    }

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
     * The setters take a raw List, so the compiler does not check element types.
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
