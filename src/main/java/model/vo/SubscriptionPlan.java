/*
 * Describes one subscription plan for Gson and Java serialization: ids, name, code, length in
 * days, currency and price per student. An isSelected flag adds local selection state. Several
 * fields take JSON keys unlike their names: currency comes from "CurrencyName", subPlan from
 * "SubsPlan" and masterId from "SMasterID".
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SubscriptionPlan implements Serializable {
    @SerializedName("Id")
    int id;
    @SerializedName("SMasterID")
    int masterId;
    @SerializedName("SubsPlan")
    String subPlan;
    @SerializedName("SubPlanCode")
    String subPlanCode;
    @SerializedName("NoOfDays")
    int noOfDays;
    @SerializedName("CurrencyName")
    String currency;
    /**
     * A double, so totals over many students can carry binary rounding; for example, 0.1 times 3
     * is not exactly 0.3.
     */
    @SerializedName("PerStudentAmt")
    double perStudentAmt;
    /**
     * Has no annotation and no initializer, so it is false unless the JSON has an "isSelected" key
     * or setSelected is called.
     */
    boolean isSelected;

    public String getCurrency() {
        return currency;
    }

    public int getId() {
        return id;
    }

    public int getMasterId() {
        return masterId;
    }

    public int getNoOfDays() {
        return noOfDays;
    }

    public double getPerStudentAmt() {
        return perStudentAmt;
    }

    public String getSubPlan() {
        return subPlan;
    }

    public String getSubPlanCode() {
        return subPlanCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setPerStudentAmt(double perStudentAmt) {
        this.perStudentAmt = perStudentAmt;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubPlan(String subPlan) {
        this.subPlan = subPlan;
    }

    public void setSubPlanCode(String subPlanCode) {
        this.subPlanCode = subPlanCode;
    }
}
