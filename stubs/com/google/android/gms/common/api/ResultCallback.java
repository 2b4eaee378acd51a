// Stand-in for Google Play services' ResultCallback (play-services-base), which can't run here:
// Play services needs Google's services app on a device. Receives a PendingResult's answer on the
// main thread.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {

    void onResult(R result);
}
