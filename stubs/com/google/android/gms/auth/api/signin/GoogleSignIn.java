// Stand-in for Google Sign-In (play-services-auth), which can't run here: it needs Google's
// services app and a Google account on the device. Nobody is signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** No Google account can sign in here, so there is never a last signed-in account. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }
}
