/*
 * Base reply shared by the service models: a message, an id and an error flag. Gson reads them
 * into subclasses such as Session, RouteDetails and StudentInfo.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ServiceResponse {

    @SerializedName("Message")
    private String message;

    /**
     * Id is kept as a String, while the other ids in these models are ints.
     */
    @SerializedName("Id")
    private String id;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The field is declared after the getters, but Gson maps it by its annotation, so the order
     * has no effect.
     */
    @SerializedName("IsErrorInService")
    private boolean errorInService;

    public boolean isErrorInService() {
        return errorInService;
    }

    public void setErrorInService(boolean errorInService) {
        this.errorInService = errorInService;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
