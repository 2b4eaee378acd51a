package model.vo;

import java.io.Serializable;
import q5.c_2;

/**
 * No setters exist here. Amount and DcrId are kept as strings, while collegeId is an int that
 * reads 0 when unset.
 */
public class ReceiptDetails implements Serializable {
    @c_2("Amount")
    String Amount;

    @c_2("CollegeId")
    int collegeId;

    @c_2("DcrId")
    String DcrId;

    @c_2("PaymentMode")
    String paymentMode;

    @c_2("ReceiptDate")
    String ReceiptDate;

    @c_2("ReceiptNo")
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
