/*
 * Holds one fee record for a student, which Gson fills from JSON keys such as ClassName and
 * Balance. The fields are public and also have read-only getters. The applicable, paid and balance
 * amounts are kept as strings, so any arithmetic must parse them first.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FeesDetails implements Serializable {

    @SerializedName("ClassName")
    public String className;

    @SerializedName("StudentName")
    public String studentName;

    @SerializedName("StudentId")
    public int studentId;

    @SerializedName("Applicable")
    public String applicable;

    @SerializedName("Paid")
    public String paid;

    @SerializedName("Balance")
    public String balance;

    /**
     * The key CashBookName is stored as feesHead. Its initializer runs through the implicit no-arg
     * constructor, so when the key is absent getFeesHead returns an empty string rather than null.
     */
    @SerializedName("CashBookName")
    public String feesHead = "";



    public String getApplicable() {
        return applicable;
    }

    public String getBalance() {
        return balance;
    }

    public String getClassName() {
        return className;
    }

    public String getFeesHead() {
        return feesHead;
    }

    public String getPaid() {
        return paid;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }



}
