/*
 * Holds one subscription payment's amount, plan id, unique id, plan status, total student count
 * and payment name as Gson-mapped, Java-serializable strings. Every value is kept as text, numeric
 * ones included, so any arithmetic needs parsing by the caller.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SubscriptionPayment implements Serializable {
    /**
     * If the JSON sends a number for this key, Gson stores its literal text, so 1500.50 stays
     * "1500.50".
     */
    @SerializedName("Amount")
    String amount;
    @SerializedName("PlanId")
    String planId;
    @SerializedName("UniqueId")
    String uniqueId;
    @SerializedName("PlanStatus")
    String planStatus;
    @SerializedName("TotalStudent")
    String totalStudent;
    @SerializedName("PaymentName")
    String paymentName;

    public String getAmount() {
        return amount;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getTotalStudent() {
        return totalStudent;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setTotalStudent(String totalStudent) {
        this.totalStudent = totalStudent;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
