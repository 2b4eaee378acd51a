/*
 * Adds an OTP data string and a service-error flag to what Status provides; the flag defaults to
 * false when its key is absent.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class VerifyOtp extends Status {

    @SerializedName("OTPData")
    private String otpData;

    public String getOtpData() {
        return otpData;
    }

    public boolean isErrorInService() {
        return isErrorInService;
    }

    @SerializedName("IsErrorInService")
    private boolean isErrorInService;
}
