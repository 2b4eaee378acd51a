/*
 * One topic entry with subject, topic, class name, creator and date, all strings filled by Gson
 * and exposed read-only.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class TopicDetails {

    @SerializedName("CreatedBy")
    private String createdBy;

    @SerializedName("Date")
    private String date;


    public String getSubject() {
        return subject;
    }

    public String getTopic() {
        return topic;
    }

    public String getClassName() {
        return className;
    }

    @SerializedName("Subject")
    private String subject;

    @SerializedName("Topic")
    private String topic;

    /**
     * The JSON key Class maps to className because class is a Java keyword and cannot name a
     * field.
     */
    @SerializedName("Class")
    private String className;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDate() {
        return date;
    }
}
