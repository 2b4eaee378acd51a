package model.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The reply every endpoint sends: a message, the error flag and the id of the record written. Most
 * replies extend it. Data holds a value the server made, such as a new unique code.
 */
public class Status implements Serializable {

    @SerializedName("IsError")
    private boolean error;

    @SerializedName("Id")
    private int id;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private String data;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }
}
