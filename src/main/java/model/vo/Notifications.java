/*
 * Holds one notification as Gson reads it from JSON, with each annotated field bound to the key
 * named in its @SerializedName, and the getters and setters giving plain access. Keys are matched
 * by exact case, so "Message" fills the text field message while lowercase "message" fills the
 * nested MessageDetail object, and both can arrive in one payload.
 */
package model.vo;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class Notifications implements Serializable {
    @SerializedName("Action")
    private String action;

    @SerializedName("ImgUrl")
    private String imgUrl;

    @SerializedName("Message")
    private String message;

    @SerializedName("Title")
    private String messageTitle;

    /**
     * This key differs from "Message" above only by case; if the payload puts a string here where
     * an object is expected, Gson throws while parsing.
     */
    @SerializedName("message")
    private MessageDetail messageDetail;

    @SerializedName("Type")
    private String notType;

    private String dateTime;

    private int notId;

    /**
     * Stored as an int, so when the key is absent the field keeps Java's default of 0.
     */
    private int readFlag;

    @SerializedName("UserId")
    private String userId;

    public String getAction() {
        return action;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMessage() {
        return message;
    }

    public MessageDetail getMessageDetail() {
        return messageDetail;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public int getNotId() {
        return notId;
    }

    public String getNotType() {
        return notType;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setNotId(int notId) {
        this.notId = notId;
    }

    public void setNotType(String notType) {
        this.notType = notType;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
