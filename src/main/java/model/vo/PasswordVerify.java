/*
 * Adds to Status the "IsVerified" flag, which reads false when the key is absent.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class PasswordVerify extends Status {
    @SerializedName("IsVerified")
    private boolean isVerified;

    public boolean isVerified() {
        return isVerified;
    }
}
