/*
 * Extends Status with a first-login flag and ActualTestTime, the latter kept as a raw string, both
 * behind read-only getters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class LatestExamTime extends Status {

    @SerializedName("IsFirstTimeLogin")
    private boolean isFirstTimeLogin;

    @SerializedName("ActualTestTime")
    private String actualTestTime;

    public String getActualTestTime() {
        return actualTestTime;
    }

    public boolean isFirstTimeLogin() {
        return isFirstTimeLogin;
    }

}
