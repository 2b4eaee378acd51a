/*
 * Receives incoming Binder transactions for the sign-in callback interface and unparcels each
 * known payload in the order the sender wrote it. A SignInResponse is passed on to
 * onSignInResponse, which concrete subclasses implement. The constructor gives the base class the
 * descriptor string naming this interface.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends ipc.BaseStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only transaction 8 is forwarded; the other payloads are read and dropped.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Each case reads its arguments in the sender's order and then calls enforceNoDataAvail
        // after the last read; codes 4 and 6 share a single Status payload.
        switch (code) {
            case 3: {
                connection.ConnectionResult connectionResult = (connection.ConnectionResult) ipc.ParcelCodec.createParcelable(data, connection.ConnectionResult.CREATOR);
                SignInResult signInResult = (SignInResult) ipc.ParcelCodec.createParcelable(data, SignInResult.CREATOR);
                ipc.ParcelCodec.enforceNoDataAvail(data);
                break;
            }
            case 4:
            case 6: {
                Status status = (Status) ipc.ParcelCodec.createParcelable(data, Status.CREATOR);
                ipc.ParcelCodec.enforceNoDataAvail(data);
                break;
            }
            case 7: {
                Status status = (Status) ipc.ParcelCodec.createParcelable(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) ipc.ParcelCodec.createParcelable(data, GoogleSignInAccount.CREATOR);
                ipc.ParcelCodec.enforceNoDataAvail(data);
                break;
            }
            case 8: {
                SignInResponse response = (SignInResponse) ipc.ParcelCodec.createParcelable(data, SignInResponse.CREATOR);
                ipc.ParcelCodec.enforceNoDataAvail(data);
                this.onSignInResponse(response);
                break;
            }
            case 9: {
                TokenListResult tokenListResult = (TokenListResult) ipc.ParcelCodec.createParcelable(data, TokenListResult.CREATOR);
                ipc.ParcelCodec.enforceNoDataAvail(data);
                break;
            }
            // An unrecognised code returns false, and no reply is written.
            default:
                return false;
        }
        // Reached only for handled codes and only after the handler returns, so an exception
        // thrown from onSignInResponse leaves the reply unwritten.
        reply.writeNoException();
        return true;
    }
}
