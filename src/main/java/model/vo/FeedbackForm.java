/*
 * Gson-mapped feedback submission carrying the sender's uaName, uaId and email, the feedback text
 * and a school id. It has only setters, so values are set in Java and sent on through
 * serialization. No field is validated here, so an empty email or empty text is kept as given.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

// Represents a feedback form submission
public class FeedbackForm {
    @SerializedName(value = "uaName")
    private String uaName;

    @SerializedName(value = "uaId")
    private int uaId;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "feedback")
    private String feedback;

    @SerializedName(value = "schoolId")
    private int schoolId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setUaId(int uaId) {
        this.uaId = uaId;
    }

    public void setUaName(String uaName) {
        this.uaName = uaName;
    }
}
