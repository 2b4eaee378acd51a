/*
 * Carries one payment receipt as parsed by Gson and exposes it read-only through getters. There
 * are no setters, so the package-private fields get their values from deserialization or from code
 * in the same package.
 */
package model.vo;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class ReceiptDetails implements Serializable {
    /**
     * The amount stays the raw string from JSON, so any arithmetic on it needs parsing first.
     */
    @SerializedName("Amount")
    String Amount;

    @SerializedName("CollegeId")
    int collegeId;

    @SerializedName("DcrId")
    String DcrId;

    @SerializedName("PaymentMode")
    String paymentMode;

    @SerializedName("ReceiptDate")
    String ReceiptDate;

    @SerializedName("ReceiptNo")
    String ReceiptNo;

    public String getAmount() {
        return Amount;
    }

    public int getCollegeId() {
        return collegeId;
    }

    public String getDcrId() {
        return DcrId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }
}
