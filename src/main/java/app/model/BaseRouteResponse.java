package app.model;

/**
 * Adds nothing to ServiceResponse. Being abstract, it can only be used through subclasses.
 */
public abstract class BaseRouteResponse extends ServiceResponse {
}
