/*
 * Wraps a fee reply on top of the fields inherited from Status. It holds a main and a registration
 * FeesDetails, a list of other FeesDetails, three parallel lists of ReceiptDetails, and the
 * student's courses. It has only getters, so it is read-only once parsed. Any key missing from the
 * JSON leaves its field null, so callers must check before iterating.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FeesDetailsResponse extends Status {

    @SerializedName("FeesDetails")
    FeesDetails feesDetails;

    @SerializedName("RegFeesDetails")
    FeesDetails regFeesDetails;

    @SerializedName("OtherFeesDetails")
    List<FeesDetails> otherFeesDetails;

    @SerializedName("ReceiptDetails")
    List<ReceiptDetails> receiptDetails;

    @SerializedName("RegReceiptDetails")
    List<ReceiptDetails> regReceiptDetails;

    @SerializedName("OtherReceiptDetails")
    List<ReceiptDetails> otherReceiptDetails;

    @SerializedName("StudentCourses")
    List<CourseList> courseLists;

    public List<CourseList> getCourseLists() {
        return courseLists;
    }

    public FeesDetails getFeesDetails() {
        return feesDetails;
    }

    public List<FeesDetails> getOtherFeesDetails() {
        return otherFeesDetails;
    }

    public List<ReceiptDetails> getOtherReceiptDetails() {
        return otherReceiptDetails;
    }

    public List<ReceiptDetails> getReceiptDetails() {
        return receiptDetails;
    }

    public FeesDetails getRegFeesDetails() {
        return regFeesDetails;
    }

    public List<ReceiptDetails> getRegReceiptDetails() {
        return regReceiptDetails;
    }
}
