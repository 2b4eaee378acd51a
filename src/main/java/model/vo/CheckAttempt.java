/*
 * Adds a TestAttempt boolean from the JSON to Status; the flag stays false when the key is absent.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class CheckAttempt extends Status {
    @SerializedName("TestAttempt")
    private  boolean testAttempt;

    public CheckAttempt() {
    }

    public boolean isTestAttempt() {
        return testAttempt;
    }
}
