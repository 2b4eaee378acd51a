/*
 * Binder interface through which a SignInResponse is handed back to the caller of a sign-in.
 */
package app.signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {

    void onSignInResponse(SignInResponse signInResponse);

}
