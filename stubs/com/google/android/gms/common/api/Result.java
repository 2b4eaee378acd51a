// Stand-in for Google Play services' Result (play-services-base), which can't run here: Play
// services needs Google's services app on a device. Anything a Play services call answers with.
package com.google.android.gms.common.api;

public interface Result {

    Status getStatus();
}
