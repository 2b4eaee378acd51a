/*
 * Builds the ServiceResponse values that the API clients pass to their error callbacks: either a
 * fixed fallback, or one decoded from a failed HTTP response's error body.
 */
package app.remote;

import java.io.IOException;
import java.lang.annotation.Annotation;

import app.model.ServiceResponse;

import retrofit2.Converter;
import retrofit2.Response;

public abstract class ApiErrorHelper {

    static ServiceResponse defaultErrorResponse() {
        ServiceResponse serviceResponse = new ServiceResponse();
        serviceResponse.setMessage("Unable to process your request, Please try again later");
        serviceResponse.setErrorInService(true);
        return serviceResponse;
    }

    /**
     * Decodes with the Retrofit that RetrofitProvider.createRetrofit built most recently, which
     * each calling client builds before it enqueues. An IOException yields a blank
     * ServiceResponse, not the fallback message.
     */
    static ServiceResponse parseErrorResponse(Response<?> response) {
        Converter errorConverter =
                RetrofitProvider.retrofit.responseBodyConverter(ServiceResponse.class, new Annotation[0]);
        try {
            return (ServiceResponse) errorConverter.convert(response.errorBody());
        } catch (IOException e) {
            return new ServiceResponse();
        }
    }
}
