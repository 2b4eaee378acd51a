/*
 * Holds a photo-related server reply: photo fields, a registration id, an id, an error flag and a
 * message.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ProfileImageModel {

    @SerializedName("Photos")
    private String photos;

    @SerializedName("RegId")
    private String regId;

    /**
     * Typed Object, so Gson stores whatever JSON shape arrives, such as a map, list, string or
     * number.
     */
    @SerializedName("Photo")
    private Object photo;

    @SerializedName("Data")
    private Object data;

    @SerializedName("Id")
    private Integer id;

    @SerializedName("IsError")
    private Boolean isError;

    @SerializedName("Message")
    private String message;

    public String getPhotos() {
        return photos;
    }

    /**
     * Strings are wrapped in single quotes, so a null photos field prints as photos='null'.
     */
    @Override
    public String toString() {
        return "ProfileImageModel{" +
                "photos='" + photos + '\'' +
                ", regId='" + regId + '\'' +
                ", photo=" + photo +
                ", data=" + data +
                ", id=" + id +
                ", isError=" + isError +
                ", message='" + message + '\'' +
                '}';
    }
}
