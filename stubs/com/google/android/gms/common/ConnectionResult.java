// Stand-in for Google Play services' ConnectionResult (play-services-basement), which can't run
// here: Play services needs Google's services app on a device. Why a connection failed.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + errorCode + "}";
    }
}
