/*
 * Represents one message, mapped by Gson from the keys in each annotation. It holds sender and
 * recipient ids and names, subject, text, a type code, a timestamp, a photo, and an attachment
 * name and path. Every field has a getter and a setter, so the same object can be parsed from a
 * reply or filled in code. A receivers list and a local File sit alongside the single ToId and the
 * FilePath string.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.File;
import java.io.Serializable;
import java.util.List;

public class MessageDetail implements Serializable {


    @SerializedName("DateTime")
    private String datetime;

    /**
     * file has no SerializedName, so Gson uses the field name file as its key. It is separate from
     * fileName and filePath, and nothing here keeps the three consistent.
     */
    private File file;

    @SerializedName("FileName")
    private String fileName;

    @SerializedName("FilePath")
    private String filePath;

    /**
     * FromId and ToId are ints, so an absent key reads as zero, which cannot be told apart from an
     * id of zero.
     */
    @SerializedName("FromId")
    private int fromId;

    @SerializedName("FromName")
    private String fromName;

    @SerializedName("Id")
    private int id;

    @SerializedName("MessageText")
    private String message;

    /**
     * MessageType is a plain int, and this class defines no named constants for its values.
     */
    @SerializedName("MessageType")
    private int messageType;

    @SerializedName("Photo")
    private String photo;

    /**
     * The key receivers is lowercase, unlike the others, and holds integer ids; a missing key
     * leaves the list null rather than empty.
     */
    @SerializedName("receivers")
    private List<Integer> receivers;

    @SerializedName("Subject")
    private String subject;

    @SerializedName("ToId")
    private int toId;

    @SerializedName("ToUserName")
    private String toUserName;

    public String getDatetime() {
        return datetime;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFromId() {
        return fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getPhoto() {
        return photo;
    }

    public List<Integer> getReceivers() {
        return receivers;
    }

    public String getSubject() {
        return subject;
    }

    public int getToId() {
        return toId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setReceivers(List<Integer> receivers) {
        this.receivers = receivers;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
