package app.model;

/**
 * Adds no fields to ServiceResponse. It is the reply of integration/getClass, allot/student and
 * trip/trackStop, so Gson must be able to build it.
 */
public class BaseResponse extends ServiceResponse {

}
