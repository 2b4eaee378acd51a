package app.api2;

import app.util2.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import java.io.IOException;
import java.lang.annotation.Annotation;
import model.vo.Status;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Static helpers that build the Status objects the clients pass to listeners when a call fails.
 */
public abstract class ApiErrors {

    /**
     * Used when no response arrived, so there is no server error body to read.
     */
    public static Status errorStatus() {
        Status status = new Status();
        status.setMessage("Unable to process your request, Please try again later");
        status.setError(true);
        return status;
    }

    /**
     * Reads a raw error body as a Status. A body that is not JSON gives errorStatus().
     */
    public static Status parseStatus(String body) {
        try {
            return new Gson().fromJson(body, Status.class);
        } catch (JsonParseException e) {
            return errorStatus();
        }
    }

    // Reads the error body of an unsuccessful response as a Status.
    public static Status parseErrorStatus(Response<?> response) {
        Converter<ResponseBody, Status> converter =
                ApiClient.retrofit.responseBodyConverter(Status.class, new Annotation[0]);
        try {
            return converter.convert(response.errorBody());
        } catch (IOException e) {
            // If the error body can't be read, callers get a bare Status with nothing set here.
            return new Status();
        }
    }
}
