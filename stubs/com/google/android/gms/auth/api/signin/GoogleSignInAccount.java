// Stand-in for Google Sign-In (play-services-auth), which can't run here: it needs Google's
// services app and a Google account on the device. A signed-in Google account; with no Google
// account on this device none is ever made.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private GoogleSignInAccount() {
    }
}
