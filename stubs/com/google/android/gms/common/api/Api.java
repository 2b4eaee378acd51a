// Stand-in for Google Play services' Api (play-services-base), which can't run here: Play services
// needs Google's services app on a device. Names one service a GoogleApiClient is built for.
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
