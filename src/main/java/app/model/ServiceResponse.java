package app.model;

import q5.c_2;

/**
 * Fields shared by replies. id is held as a String, and errorInService is false on a new instance.
 */
public class ServiceResponse {

    @c_2("Message")
    private String message;

    @c_2("Id")
    private String id;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    @c_2("IsErrorInService")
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
