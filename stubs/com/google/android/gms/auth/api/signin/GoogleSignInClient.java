// Stand-in for Google Sign-In (play-services-auth), which can't run here: it needs Google's
// services app and a Google account on the device. A client for the options it was made with.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }
}
