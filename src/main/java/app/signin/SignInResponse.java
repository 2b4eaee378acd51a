/*
 * Immutable safe-parcelable holding a version, a ConnectionResult and an AccountResolveResult;
 * SignInCallbacksStub unparcels it for transaction 8. Its fields are written as IDs 1 to 3, and
 * SignInResponseCreator matches the same IDs when it reads them back.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import auth.AccountResolveResult;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    final int version;

    private final connection.ConnectionResult connectionResult;

    private final AccountResolveResult resolveResult;

    SignInResponse(int version, connection.ConnectionResult connectionResult, AccountResolveResult resolveResult) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.resolveResult = resolveResult;
    }

    public final connection.ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public final AccountResolveResult getResolveResult() {
        return resolveResult;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int blobStartPos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        // A null connectionResult or resolveResult is left out of the parcel rather than written,
        // so the getters on a rebuilt copy return null for it.
        SafeParcelWriter.writeParcelable(dest, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.resolveResult, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, blobStartPos);
    }

}
