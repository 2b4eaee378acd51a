package app.model;

/**
 * Adds no fields to ServiceResponse. Being abstract, it exists only as a base for subclasses.
 */
public abstract class BaseResponse extends ServiceResponse {

}
