/*
 * Minimal request item that pairs a result detail id with new marks. Both are strings, serialized
 * by Gson under MarksObtained and ResultDetailId.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class MarksUpdate {
    @SerializedName(value = "MarksObtained")
    String marksObtained ;
    @SerializedName(value = "ResultDetailId")
    String resultDetailId;

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setResultDetailId(String resultDetailId) {
        this.resultDetailId = resultDetailId;
    }
}
