/*
 * Wraps a version number and an AccountRequest as a safe-parcelable request, writing them as
 * fields 1 and 2 of a SafeParcel object header; SessionRequestCreator reads the same field IDs
 * back, so the IDs must stay in step between the two classes.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import auth.AccountRequest;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SessionRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SessionRequest> CREATOR = new SessionRequestCreator();

    final int version;

    final AccountRequest account;

    SessionRequest(int version, AccountRequest account) {
        this.version = version;
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int blobStartPos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        // With the last argument false, a null account is left out of the parcel instead of being
        // written, and the creator then keeps its default of null.
        SafeParcelWriter.writeParcelable(dest, 2, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, blobStartPos);
    }
}
