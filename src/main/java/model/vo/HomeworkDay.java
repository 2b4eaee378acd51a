/*
 * A date and whether homework was assigned on that day.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class HomeworkDay {

    @SerializedName("Date")
    private String date;
    /**
     * This Boolean wrapper stays null if the key is absent, so unboxing it to boolean can throw.
     */
    @SerializedName("IsHomeworkAssigned")
    private Boolean homeworkAssigned;

    public String getDate() {
        return date;
    }

    public Boolean getHomeworkAssigned() {
        return homeworkAssigned;
    }
}
