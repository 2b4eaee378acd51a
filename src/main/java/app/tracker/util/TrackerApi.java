/*
 * Retrofit service interface for the tracking backend; Retrofit builds an implementation whose
 * methods each return a Call that performs one HTTP request. Methods marked FormUrlEncoded send
 * their Field arguments as a form body, and Body arguments are serialized by the converter the
 * Retrofit instance is configured with.
 */
package app.tracker.util;

import com.melmetra.bustracking.model.StaffRegistrationModel;
import com.melmetra.bustracking.model.VehicleModel;

import app.model.AllotmentRequest;
import app.model.BaseResponse;
import app.model.BaseRouteResponse;
import app.model.RouteAllotment;
import app.model.RouteDetails;
import app.model.RouteOverview;
import app.model.ServiceResponse;
import app.model.Session;
import app.model.TripTrackList;
import app.model.TripUpdate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TrackerApi {

    /**
     * Paths have no leading slash, so they resolve relative to the base URL's path.
     */
    @POST("trip/trackStop")
    Call<BaseResponse> recordTrackStop(@Body TripTrackList trackList);

    /**
     * Sends id, tdId and multiple as form fields, and the reply body is read as a TripTrackList.
     */
    @FormUrlEncoded
    @POST("trip/detail")
    Call<TripTrackList> getTripDetail(@Field("id") int id,
                                      @Field("tdId") int tdId,
                                      @Field("multiple") int multiple);

    @FormUrlEncoded
    @POST("integration/getClass")
    Call<BaseResponse> getIntegrationClass(@Field("id") int id);

    @FormUrlEncoded
    @POST("route/deleteRouteStops")
    Call<ServiceResponse> deleteRouteStops(@Field("id") int id);

    @POST("config/session")
    Call<ServiceResponse> updateSession(@Body Session session);

    @FormUrlEncoded
    @POST("route/detailByInstitute")
    Call<RouteOverview> getRouteDetailByInstitute(@Field("id") int id);

    @FormUrlEncoded
    @POST("route/byStudent")
    Call<RouteDetails> getRoutesByStudent(@Field("id") int id);

    @POST("staff/manage")
    Call<ServiceResponse> manageStaff(@Body StaffRegistrationModel model);

    @POST("route/config")
    Call<ServiceResponse> configureRoute(@Body RouteDetails routeDetails);

    @POST("trip/action")
    Call<ServiceResponse> performTripAction(@Body TripUpdate tripUpdate);

    @POST("trip/track")
    Call<ServiceResponse> trackTrip(@Body TripTrackList tripTrackList);

    /**
     * The allotment id replaces {id} in the path, so an id of 42 requests allot/student/42.
     */
    @DELETE("allot/student/{id}")
    Call<ServiceResponse> deleteStudentAllotment(@Path("id") int allotmentId);

    /**
     * All four filter values go as integers in a single form body.
     */
    @FormUrlEncoded
    @POST("config/get")
    Call<BaseRouteResponse> getConfig(@Field("id") int id,
                                      @Field("filter") int filter,
                                      @Field("active") int active,
                                      @Field("assign") int assign);

    @FormUrlEncoded
    @POST("route/byInstitute")
    Call<RouteOverview> getRoutesByInstitute(@Field("id") int instituteId);

    @POST("allot/route")
    Call<ServiceResponse> allotRoute(@Body RouteAllotment allotment);

    @FormUrlEncoded
    @POST("route/byStaff")
    Call<RouteDetails> getRoutesByStaff(@Field("id") int staffId);

    @POST("vehicle/configure")
    Call<ServiceResponse> configureVehicle(@Body VehicleModel model);

    @FormUrlEncoded
    @POST("route/byAdmin")
    Call<RouteDetails> getRoutesByAdmin(@Field("id") int instituteId);

    @POST("route/setup")
    Call<RouteOverview> setupRoute(@Body RouteOverview routeOverview);

    /**
     * busId is sent as the field id and routeId as the field active.
     */
    @FormUrlEncoded
    @POST("route/detail")
    Call<RouteDetails> getRouteDetail(@Field("id") int busId, @Field("active") int routeId);

    @POST("allot/student")
    Call<BaseResponse> allotStudent(@Body AllotmentRequest allotmentRequest);

}
